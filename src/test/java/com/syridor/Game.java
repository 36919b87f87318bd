package com.syridor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/** Starts the game as Android does, and reads what reached the native stand-in. */
public final class Game {

    /**
     * The environment variable must be set, or this class fails to load. The native side writes
     * its received lines to this file.
     */
    private static final Path NATIVE_LOG = Paths.get(System.getenv("GAME_NATIVE_LOG"));

    public static ActivityController<GameActivity> start() {
        // setup runs create, start, resume and visible, as Android does.
        return Robolectric.buildActivity(GameActivity.class).setup();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The lines that the native game has received since the last call. */
    static List<String> nativeLines() throws Exception {
        if (!Files.exists(NATIVE_LOG))
            return Arrays.asList();
        String text = new String(Files.readAllBytes(NATIVE_LOG), StandardCharsets.UTF_8);
        // Deleted after reading, so each call returns only the lines since the previous call.
        Files.delete(NATIVE_LOG);
        // A missing or empty file gives an empty list, not a list holding one empty line.
        return text.isEmpty() ? Arrays.<String>asList() : Arrays.asList(text.split("\n"));
    }
}

/*
 * Checks start-up under Robolectric. The package's launcher intent must name GameActivity.
 * Building that activity with setup() (create, start, resume) must then leave a GameApplication
 * registered as BaseApplication's instance, an existing bitmap cache directory, and the activity
 * held by GameJni.
 */
package com.syridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorvalia.one.BaseApplication;
import com.dorvalia.one.GameApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheGameAndJoinsItsParts() {
        // The intent is null when no launcher activity is declared, and then the test fails with a
        // NullPointerException on the next line rather than an assertion.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.syridor");
        assertEquals(GameActivity.class.getName(), launch.getComponent().getClassName());

        GameActivity activity = Robolectric.buildActivity(GameActivity.class, launch).setup().get();

        assertTrue(activity.getApplication() instanceof GameApplication);
        assertSame(activity.getApplication(), BaseApplication.getInstance());
        assertTrue(new File(GameApplication.BITMAPCACHE).isDirectory());
        assertSame(activity, GameJni.mActivity);
    }
}

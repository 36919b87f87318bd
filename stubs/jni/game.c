/*
 * Stand-in for the game's native library (C++, not in this repository). It implements only the
 * native method that the Java half calls, GameJni.sayPropSailResult, and writes what reached the
 * game to stderr, one line a call; where GAME_NATIVE_LOG names a file, the line is appended there too.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

JNIEXPORT void JNICALL Java_com_syridor_GameJni_sayPropSailResult(JNIEnv *env, jclass cls,
                                                                  jstring propKey, jboolean result) {
    const char *key = propKey ? (*env)->GetStringUTFChars(env, propKey, NULL) : NULL;
    const char *path = getenv("GAME_NATIVE_LOG");
    FILE *log = path ? fopen(path, "a") : NULL;
    fprintf(stderr, "sayPropSailResult %s %s\n", key ? key : "null", result ? "true" : "false");
    if (log) {
        fprintf(log, "sayPropSailResult %s %s\n", key ? key : "null", result ? "true" : "false");
        fclose(log);
    }
    if (key)
        (*env)->ReleaseStringUTFChars(env, propKey, key);
}

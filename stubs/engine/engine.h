/*
 * Stand-in for the game's native engine (the real C++ library is not part of this project).
 * Each JNI function prints one line "engine: Class.method(arg, ...)" to standard error
 * and returns a plain value; nothing is rendered and no game is played.
 */
#ifndef ENGINE_STANDIN_H
#define ENGINE_STANDIN_H

#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

/* Prints "engine: " and the formatted call on one line to standard error. */
static inline void engine_log(const char *fmt, ...) {
    va_list args;
    va_start(args, fmt);
    fputs("engine: ", stderr);
    vfprintf(stderr, fmt, args);
    fputc('\n', stderr);
    fflush(stderr);
    va_end(args);
}

/* A Java string as UTF-8 for printing; release it with engine_release. */
static inline const char *engine_str(JNIEnv *env, jstring s) {
    return s == NULL ? "null" : (*env)->GetStringUTFChars(env, s, NULL);
}

static inline void engine_release(JNIEnv *env, jstring s, const char *chars) {
    if (s != NULL) (*env)->ReleaseStringUTFChars(env, s, chars);
}

#endif

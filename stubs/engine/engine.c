/*
 * Stand-in for the native game engine (a C++ library that is not part of this tree).
 *
 * Built by the Maven build (process-classes) from stubs/engine/*.c into target/native/libgame.so,
 * the library that the launch activity loads. It defines the JNI functions of the `native`
 * methods that the Java side declares. Each call prints one line to standard error,
 *     engine: Class.method(arg, ...)
 * and returns a plain value (false, 0, null, or an obvious echo of an argument). It plays no
 * game and renders nothing. Standard error only: native stdout would corrupt surefire's channel.
 *
 * To add a function (here or in another .c file of this folder that includes engine.h): write
 * the JNI symbol Java_<package>_<Class>_<method> (dots as '_', a '_' in a name as "_1", a '$'
 * as "_00024"), print the call through engine_log, return a plain value. For example:
 *
 *     JNIEXPORT jboolean JNICALL
 *     Java_vellaVia_deBracketExp_endForwarding_suMost_kqNOocv(JNIEnv *env, jclass cls, jboolean z)
 *     {
 *         engine_log("suMost.kqNOocv(%d)", z);
 *         return JNI_FALSE;
 *     }
 *
 * Strings: engine_str(env, s) gives UTF-8 to print; hand it back with engine_release(env, s, c).
 */
#include "engine.h"

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    (void) vm;
    (void) reserved;
    engine_log("JNI_OnLoad()");
    return JNI_VERSION_1_6;
}

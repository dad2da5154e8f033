/* Engine stand-in: natives of the hubs (daSuspend.initializeFieldLink) and of the engine screens they serve. */
#include "engine.h"

JNIEXPORT void JNICALL
Java_vellaVia_functorCaRaw_daSuspend_initializeFieldLink_dispatchEvent(JNIEnv *env, jclass cls, jstring name, jstring value)
{
    const char *n = engine_str(env, name), *v = engine_str(env, value);
    engine_log("initializeFieldLink.dispatchEvent(%s, %s)", n, v);
    engine_release(env, name, n);
    engine_release(env, value, v);
}

JNIEXPORT void JNICALL
Java_vellaVia_functorCaRaw_daSuspend_initializeFieldLink_suspendOperation(JNIEnv *env, jclass cls, jstring name, jint code)
{
    const char *n = engine_str(env, name);
    engine_log("initializeFieldLink.suspendOperation(%s, %d)", n, (int) code);
    engine_release(env, name, n);
}

JNIEXPORT void JNICALL
Java_vellaVia_functorCaRaw_daSuspend_initializeFieldLink_dispatchCountedEvent(JNIEnv *env, jclass cls, jstring name, jstring value, jint count)
{
    const char *n = engine_str(env, name), *v = engine_str(env, value);
    engine_log("initializeFieldLink.dispatchCountedEvent(%s, %s, %d)", n, v, (int) count);
    engine_release(env, name, n);
    engine_release(env, value, v);
}

JNIEXPORT void JNICALL
Java_vellaVia_functorCaRaw_daSuspend_initializeFieldLink_moduDeferBuild(JNIEnv *env, jclass cls, jstring text)
{
    const char *t = engine_str(env, text);
    engine_log("initializeFieldLink.moduDeferBuild(%s)", t);
    engine_release(env, text, t);
}

JNIEXPORT void JNICALL
Java_vellaVia_functorCaRaw_daSuspend_radFlagArr_mePr(JNIEnv *env, jclass cls, jint id, jint button)
{
    engine_log("radFlagArr.mePr(%d, %d)", (int) id, (int) button);
}

JNIEXPORT void JNICALL
Java_vellaVia_functorCaRaw_daSuspend_mostEncConcept_PhotoHelper_flePor(JNIEnv *env, jclass cls, jstring path)
{
    const char *p = engine_str(env, path);
    engine_log("PhotoHelper.flePor(%s)", p);
    engine_release(env, path, p);
}

JNIEXPORT void JNICALL
Java_vellaVia_functorCaRaw_daSuspend_soFunctor_settLinkHardware(JNIEnv *env, jclass cls)
{
    engine_log("soFunctor.settLinkHardware()");
}

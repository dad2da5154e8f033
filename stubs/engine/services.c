/*
 * Stand-in natives of the engine services in app.sellaVel.softwarePale: audio focus, sensors,
 * edit boxes, video, downloader and the two natives of compileInitDocument and iterateComp.
 * Each prints one line "engine: Class.method(args)" and returns a plain value.
 */
#include "engine.h"

#define PALE(name) Java_app_sellaVel_softwarePale_##name

JNIEXPORT void JNICALL PALE(iterativeOverflowGua_idenDerived)(JNIEnv *env, jclass cls, jint state)
{
    engine_log("iterativeOverflowGua.idenDerived(%d)", state);
}

JNIEXPORT void JNICALL PALE(imagEqual_linkOnlineCommand)(JNIEnv *env, jclass cls, jfloat x, jfloat y, jfloat z, jlong timestamp)
{
    engine_log("imagEqual.linkOnlineCommand(%g, %g, %g, %lld)", x, y, z, (long long) timestamp);
}

JNIEXPORT void JNICALL PALE(paneRegisterClass_notifyPanel)(JNIEnv *env, jclass cls, jint key)
{
    engine_log("paneRegisterClass.notifyPanel(%d)", key);
}

JNIEXPORT void JNICALL PALE(paneRegisterClass_changeText)(JNIEnv *env, jclass cls, jint key, jstring text)
{
    const char *s = engine_str(env, text);
    engine_log("paneRegisterClass.changeText(%d, %s)", key, s);
    engine_release(env, text, s);
}

JNIEXPORT void JNICALL PALE(paneRegisterClass_sendText)(JNIEnv *env, jclass cls, jint key, jstring text, jint action)
{
    const char *s = engine_str(env, text);
    engine_log("paneRegisterClass.sendText(%d, %s, %d)", key, s, action);
    engine_release(env, text, s);
}

JNIEXPORT void JNICALL PALE(chainFunctionInst_instanceInfrTar)(JNIEnv *env, jclass cls, jint index, jint event)
{
    engine_log("chainFunctionInst.instanceInfrTar(%d, %d)", index, event);
}

JNIEXPORT void JNICALL PALE(callSoException_progressImpl)(JNIEnv *env, jclass cls, jint target, jint id,
                                                          jlong received, jlong total, jlong expected)
{
    engine_log("callSoException.progressImpl(%d, %d, %lld, %lld, %lld)", target, id,
               (long long) received, (long long) total, (long long) expected);
}

JNIEXPORT void JNICALL PALE(callSoException_hierarchyImpl)(JNIEnv *env, jclass cls, jint target, jint id,
                                                           jint errorCode, jstring errorText, jbyteArray data)
{
    const char *s = engine_str(env, errorText);
    engine_log("callSoException.hierarchyImpl(%d, %d, %d, %s, %d bytes)", target, id, errorCode, s,
               data == NULL ? 0 : (int) (*env)->GetArrayLength(env, data));
    engine_release(env, errorText, s);
}

JNIEXPORT void JNICALL PALE(compileInitDocument_ovAssertSus)(JNIEnv *env, jclass cls, jstring name, jint count,
                                                             jint index, jfloat scale, jboolean enabled)
{
    const char *s = engine_str(env, name);
    engine_log("compileInitDocument.ovAssertSus(%s, %d, %d, %g, %d)", s, count, index, scale, enabled);
    engine_release(env, name, s);
}

JNIEXPORT void JNICALL PALE(compileInitDocument_illinoisPixeImmu)(JNIEnv *env, jclass cls, jstring text, jint value)
{
    const char *s = engine_str(env, text);
    engine_log("compileInitDocument.illinoisPixeImmu(%s, %d)", s, value);
    engine_release(env, text, s);
}

JNIEXPORT jint JNICALL PALE(iterateComp_reIter)(JNIEnv *env, jclass cls, jstring postURL)
{
    const char *s = engine_str(env, postURL);
    engine_log("iterateComp.reIter(%s)", s);
    engine_release(env, postURL, s);
    return 0;
}

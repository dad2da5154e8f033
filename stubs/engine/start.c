/*
 * Engine stand-in: natives of the start and input path (slAssociative, the GL view's renderer,
 * the engine helper recoCleanup and the text-input overlay immutableDereference).
 */
#include "engine.h"

#define PKG(cls, m) Java_app_sellaVel_softwarePale_##cls##_##m

/* Prints "Class.method(n=<count>, id:(x,y) ...)" for the pointers of a touch. */
static void log_points(JNIEnv *env, const char *method, jintArray ids, jfloatArray xs, jfloatArray ys)
{
    char buf[900] = "";
    jsize n = ids == NULL ? 0 : (*env)->GetArrayLength(env, ids);
    jint *id = n ? (*env)->GetIntArrayElements(env, ids, NULL) : NULL;
    jfloat *x = n ? (*env)->GetFloatArrayElements(env, xs, NULL) : NULL;
    jfloat *y = n ? (*env)->GetFloatArrayElements(env, ys, NULL) : NULL;
    size_t len = 0;
    for (jsize i = 0; i < n && len < sizeof buf - 64; i++) {
        len += snprintf(buf + len, sizeof buf - len, ", %d:(%.1f,%.1f)", id[i], x[i], y[i]);
    }
    if (n) {
        (*env)->ReleaseIntArrayElements(env, ids, id, JNI_ABORT);
        (*env)->ReleaseFloatArrayElements(env, xs, x, JNI_ABORT);
        (*env)->ReleaseFloatArrayElements(env, ys, y, JNI_ABORT);
    }
    engine_log("%s(n=%d%s)", method, (int) n, buf);
}

static void log_text(JNIEnv *env, const char *method, jstring text)
{
    const char *s = engine_str(env, text);
    engine_log("%s(%s)", method, s);
    engine_release(env, text, s);
}

JNIEXPORT jintArray JNICALL PKG(slAssociative, createDelegation)(JNIEnv *env, jclass cls)
{
    engine_log("slAssociative.createDelegation()");
    return NULL;
}

JNIEXPORT void JNICALL PKG(ChildRenderer, nativeInit)(JNIEnv *env, jclass cls)
{
    engine_log("ChildRenderer.nativeInit()");
}

JNIEXPORT void JNICALL PKG(ChildRenderer, nativeResize)(JNIEnv *env, jclass cls, jint w, jint h)
{
    engine_log("ChildRenderer.nativeResize(%d, %d)", w, h);
}

JNIEXPORT void JNICALL PKG(ChildRenderer, nativeRender)(JNIEnv *env, jclass cls)
{
    engine_log("ChildRenderer.nativeRender()");
}

JNIEXPORT void JNICALL PKG(ChildRenderer, nativeTouchDown)(JNIEnv *env, jclass cls, jint id, jfloat x, jfloat y)
{
    engine_log("ChildRenderer.nativeTouchDown(%d, %.1f, %.1f)", id, x, y);
}

JNIEXPORT void JNICALL PKG(ChildRenderer, nativeTouchUp)(JNIEnv *env, jclass cls, jint id, jfloat x, jfloat y)
{
    engine_log("ChildRenderer.nativeTouchUp(%d, %.1f, %.1f)", id, x, y);
}

JNIEXPORT void JNICALL PKG(ChildRenderer, nativeTouchMove)(JNIEnv *env, jclass cls, jintArray ids, jfloatArray xs, jfloatArray ys)
{
    log_points(env, "ChildRenderer.nativeTouchMove", ids, xs, ys);
}

JNIEXPORT void JNICALL PKG(ChildRenderer, nativeTouchCancel)(JNIEnv *env, jclass cls, jintArray ids, jfloatArray xs, jfloatArray ys)
{
    log_points(env, "ChildRenderer.nativeTouchCancel", ids, xs, ys);
}

JNIEXPORT void JNICALL PKG(ChildRenderer, nativeKeyDown)(JNIEnv *env, jclass cls, jint key)
{
    engine_log("ChildRenderer.nativeKeyDown(%d)", key);
}

JNIEXPORT void JNICALL PKG(ChildRenderer, nativeKeyUp)(JNIEnv *env, jclass cls, jint key)
{
    engine_log("ChildRenderer.nativeKeyUp(%d)", key);
}

JNIEXPORT void JNICALL PKG(ChildRenderer, nativePause)(JNIEnv *env, jclass cls)
{
    engine_log("ChildRenderer.nativePause()");
}

JNIEXPORT void JNICALL PKG(ChildRenderer, nativeResume)(JNIEnv *env, jclass cls)
{
    engine_log("ChildRenderer.nativeResume()");
}

JNIEXPORT void JNICALL PKG(ChildRenderer, nativeInsertText)(JNIEnv *env, jclass cls, jstring text)
{
    log_text(env, "ChildRenderer.nativeInsertText", text);
}

JNIEXPORT void JNICALL PKG(ChildRenderer, nativeDeleteBackward)(JNIEnv *env, jclass cls)
{
    engine_log("ChildRenderer.nativeDeleteBackward()");
}

JNIEXPORT void JNICALL PKG(recoCleanup, intContainerBracket)(JNIEnv *env, jclass cls, jboolean lowLatency, jint rate, jint frames)
{
    engine_log("recoCleanup.intContainerBracket(%s, %d, %d)", lowLatency ? "true" : "false", rate, frames);
}

JNIEXPORT void JNICALL PKG(recoCleanup, interactsException)(JNIEnv *env, jclass cls, jobject context, jobject assets)
{
    engine_log("recoCleanup.interactsException(%s, %s)", context ? "context" : "null", assets ? "assets" : "null");
}

JNIEXPORT void JNICALL PKG(recoCleanup, saveHard)(JNIEnv *env, jclass cls, jbyteArray bytes)
{
    engine_log("recoCleanup.saveHard(%d bytes)", bytes == NULL ? 0 : (int) (*env)->GetArrayLength(env, bytes));
}

JNIEXPORT void JNICALL PKG(immutableDereference, characterRelationalQual)(JNIEnv *env, jclass cls, jstring text)
{
    log_text(env, "immutableDereference.characterRelationalQual", text);
}

JNIEXPORT void JNICALL PKG(immutableDereference, generateScrollDe)(JNIEnv *env, jclass cls, jstring text)
{
    log_text(env, "immutableDereference.generateScrollDe", text);
}

JNIEXPORT void JNICALL PKG(immutableDereference, overMarshalMen)(JNIEnv *env, jclass cls, jstring text)
{
    log_text(env, "immutableDereference.overMarshalMen", text);
}

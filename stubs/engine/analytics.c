/* Natives of the analytics area (vellaVia.filePointerPro.paDereference.flasGenDe). */
#include "engine.h"

JNIEXPORT void JNICALL
Java_vellaVia_filePointerPro_paDereference_flasGenDe_covPr(JNIEnv *env, jclass cls, jstring tag, jint type, jstring msg)
{
    (void) cls;
    const char *t = engine_str(env, tag);
    const char *m = engine_str(env, msg);
    engine_log("flasGenDe.covPr(%s, %d, %s)", t, (int) type, m);
    engine_release(env, tag, t);
    engine_release(env, msg, m);
}

JNIEXPORT void JNICALL
Java_vellaVia_filePointerPro_paDereference_flasGenDe_headerExplicitPr(JNIEnv *env, jclass cls)
{
    (void) env;
    (void) cls;
    engine_log("flasGenDe.headerExplicitPr()");
}

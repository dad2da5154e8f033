/* Engine stand-in: the natives of vellaVia.deBracketExp.endForwarding.suMost (see engine.h). */
#include "engine.h"

JNIEXPORT jboolean JNICALL
Java_vellaVia_deBracketExp_endForwarding_suMost_kqNOocv(JNIEnv *env, jclass cls, jboolean z)
{
    engine_log("suMost.kqNOocv(%s)", z ? "true" : "false");
    return z;
}

JNIEXPORT void JNICALL
Java_vellaVia_deBracketExp_endForwarding_suMost_X3tNIlxL_1PEEG3X(JNIEnv *env, jclass cls)
{
    engine_log("suMost.X3tNIlxL_PEEG3X()");
}

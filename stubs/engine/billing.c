/*
 * Engine stand-in: the natives of scrCompiler (vellaVia.deBracketExp.locSpecializationEq), through which the
 * billing bridge hands its results to the game. Each prints one line "engine: scrCompiler.method(args)".
 */
#include "engine.h"

#define SCR(name) Java_vellaVia_deBracketExp_locSpecializationEq_scrCompiler_##name

/* No-argument natives: billing connected, product query done, purchase dialog dismissed. */
#define NOARG(name) \
    JNIEXPORT void JNICALL SCR(name)(JNIEnv *env, jclass cls) \
    { \
        (void) env; \
        (void) cls; \
        engine_log("scrCompiler." #name "()"); \
    }

NOARG(arrayExprDer)
NOARG(itemSave)
NOARG(evEvaluateOperator)

/* (int code, String message) natives: the error and result reports. */
#define CODE_MESSAGE(name) \
    JNIEXPORT void JNICALL SCR(name)(JNIEnv *env, jclass cls, jint code, jstring message) \
    { \
        (void) cls; \
        const char *m = engine_str(env, message); \
        engine_log("scrCompiler." #name "(%d, %s)", (int) code, m); \
        engine_release(env, message, m); \
    }

CODE_MESSAGE(compositionRuntimeHandler)
CODE_MESSAGE(rvPa)
CODE_MESSAGE(compatibleRegister)
CODE_MESSAGE(functionalityEsca)
CODE_MESSAGE(bandwidthLink)
CODE_MESSAGE(inPrefixBin)

/* A purchase delivered: receipt JSON, signature, product id, order id, developer payload. */
JNIEXPORT void JNICALL SCR(endPane)(JNIEnv *env, jclass cls, jstring purchaseJson, jstring signature,
                                    jstring productId, jstring orderId, jstring developerPayload)
{
    (void) cls;
    const char *a = engine_str(env, purchaseJson);
    const char *b = engine_str(env, signature);
    const char *c = engine_str(env, productId);
    const char *d = engine_str(env, orderId);
    const char *e = engine_str(env, developerPayload);
    engine_log("scrCompiler.endPane(%s, %s, %s, %s, %s)", a, b, c, d, e);
    engine_release(env, purchaseJson, a);
    engine_release(env, signature, b);
    engine_release(env, productId, c);
    engine_release(env, orderId, d);
    engine_release(env, developerPayload, e);
}

/* A purchase consumed or acknowledged. */
JNIEXPORT void JNICALL SCR(drivRobustness)(JNIEnv *env, jclass cls, jstring first, jstring second, jstring third)
{
    (void) cls;
    const char *a = engine_str(env, first);
    const char *b = engine_str(env, second);
    const char *c = engine_str(env, third);
    engine_log("scrCompiler.drivRobustness(%s, %s, %s)", a, b, c);
    engine_release(env, first, a);
    engine_release(env, second, b);
    engine_release(env, third, c);
}

/* A product's details: id, price, title, description. */
JNIEXPORT void JNICALL SCR(portMethodComp)(JNIEnv *env, jclass cls, jstring sku, jstring price, jstring title,
                                           jstring description)
{
    (void) cls;
    const char *a = engine_str(env, sku);
    const char *b = engine_str(env, price);
    const char *c = engine_str(env, title);
    const char *d = engine_str(env, description);
    engine_log("scrCompiler.portMethodComp(%s, %s, %s, %s)", a, b, c, d);
    engine_release(env, sku, a);
    engine_release(env, price, b);
    engine_release(env, title, c);
    engine_release(env, description, d);
}

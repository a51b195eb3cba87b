/*
 * Stand-in for the native child sign-in SDK (account_sdk and childsdk), which is not available
 * here. It implements only the native methods of ChildAccount that the project calls, keeps the
 * values set on it, and answers request2DBarCode by calling back
 * ChildAccountCallback.onRequstSessionId with a session id made from them. It contacts nothing.
 */
#include <jni.h>
#include <stdio.h>

static char pushServer[256], httpServer[256], appId[128], secretKey[128], deviceId[128];
static long requests;

static void keep(JNIEnv *env, jstring value, char *into, size_t size) {
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    snprintf(into, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
}

JNIEXPORT void JNICALL Java_com_dratavia_ptchildpassport_ChildAccount_setHostServer(
        JNIEnv *env, jobject self, jstring push, jstring http) {
    keep(env, push, pushServer, sizeof pushServer);
    keep(env, http, httpServer, sizeof httpServer);
}

JNIEXPORT void JNICALL Java_com_dratavia_ptchildpassport_ChildAccount_setAppId(
        JNIEnv *env, jobject self, jstring id) {
    keep(env, id, appId, sizeof appId);
}

JNIEXPORT void JNICALL Java_com_dratavia_ptchildpassport_ChildAccount_setSecretKey(
        JNIEnv *env, jobject self, jstring secret) {
    keep(env, secret, secretKey, sizeof secretKey);
}

JNIEXPORT void JNICALL Java_com_dratavia_ptchildpassport_ChildAccount_setDeviceId(
        JNIEnv *env, jobject self, jstring id) {
    keep(env, id, deviceId, sizeof deviceId);
}

JNIEXPORT void JNICALL Java_com_dratavia_ptchildpassport_ChildAccount_request2DBarCode(
        JNIEnv *env, jobject self, jstring token, jstring scale, jstring border, jstring qrType,
        jstring expireTime, jstring validTime) {
    char sessionId[768];
    snprintf(sessionId, sizeof sessionId, "%s/%s/%s/%ld", pushServer, appId, deviceId, ++requests);
    jclass type = (*env)->FindClass(env, "com/dratavia/ptchildpassport/ChildAccountCallback");
    jobject callback = (*env)->NewObject(env, type, (*env)->GetMethodID(env, type, "<init>", "()V"));
    jmethodID onSessionId = (*env)->GetMethodID(env, type, "onRequstSessionId", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, callback, onSessionId, (*env)->NewStringUTF(env, sessionId));
}

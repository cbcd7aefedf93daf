/* Stand-in for the app's missing native-lib: builds server URLs from the Java system
 * property "videomaker.server" (base URL of a local test server); "" when it is unset. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

/* Returns base (with a trailing "/") + suffix as a new Java string, or "" if unset. */
static jstring server_url(JNIEnv *env, const char *suffix)
{
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    if (sys == NULL) return NULL;
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    if (get == NULL) return NULL;
    jstring key = (*env)->NewStringUTF(env, "videomaker.server");
    if (key == NULL) return NULL;
    jstring val = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, key);
    (*env)->DeleteLocalRef(env, key);
    (*env)->DeleteLocalRef(env, sys);
    if ((*env)->ExceptionCheck(env)) return NULL;
    if (val == NULL) return (*env)->NewStringUTF(env, "");

    const char *base = (*env)->GetStringUTFChars(env, val, NULL);
    if (base == NULL) return NULL;
    size_t n = strlen(base);
    if (n == 0) {
        (*env)->ReleaseStringUTFChars(env, val, base);
        return (*env)->NewStringUTF(env, "");
    }
    int slash = base[n - 1] != '/';
    char *buf = malloc(n + slash + strlen(suffix) + 1);
    jstring out = NULL;
    if (buf != NULL) {
        strcpy(buf, base);
        if (slash) strcat(buf, "/");
        strcat(buf, suffix);
        out = (*env)->NewStringUTF(env, buf);
        free(buf);
    }
    (*env)->ReleaseStringUTFChars(env, val, base);
    (*env)->DeleteLocalRef(env, val);
    return out;
}

JNIEXPORT jstring JNICALL
Java_world_media_event_invitation_videomaker_SplashActivity_stringWorldMediaSticker(JNIEnv *env, jclass cls)
{ return server_url(env, ""); }

JNIEXPORT jstring JNICALL
Java_world_media_event_invitation_videomaker_SplashActivity_stringWorldMediaStickerApi(JNIEnv *env, jclass cls)
{ return server_url(env, "stickers.json"); }

JNIEXPORT jstring JNICALL
Java_world_media_event_invitation_videomaker_SplashActivity_stringWorldMediaVideoApi(JNIEnv *env, jclass cls)
{ return server_url(env, "videos.json"); }

JNIEXPORT jstring JNICALL
Java_world_media_event_invitation_videomaker_SplashActivity_stringWorldMediaPrivacy(JNIEnv *env, jclass cls)
{ return server_url(env, "privacy.html"); }

JNIEXPORT jstring JNICALL
Java_world_media_event_invitation_videomaker_SplashActivity_stringWorldMediaExit(JNIEnv *env, jclass cls)
{ return server_url(env, "exit"); }

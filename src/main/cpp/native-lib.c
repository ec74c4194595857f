#include <jni.h>

/* AdConstants: the ad identifiers are not carried here; each function returns an empty string. */

JNIEXPORT jstring JNICALL
Java_com_albevio_compressphoto_utils_AdConstants_strADFULL(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_albevio_compressphoto_utils_AdConstants_strADVideo(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_albevio_compressphoto_utils_AdConstants_strAdAppOpen(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_albevio_compressphoto_utils_AdConstants_strAdNative(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_albevio_compressphoto_utils_AdConstants_strPublisherId(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "");
}

/* CompressImageActivity */

static void callBack(JNIEnv *env, jobject thiz, const char *name, jint width, jint height) {
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jmethodID mid = (*env)->GetMethodID(env, cls, name, "(II)V");
    if (mid != NULL) {
        (*env)->CallVoidMethod(env, thiz, mid, width, height);
    }
    (*env)->DeleteLocalRef(env, cls);
}

JNIEXPORT void JNICALL
Java_com_albevio_compressphoto_activities_CompressImageActivity_customWidthFirst(JNIEnv *env, jobject thiz,
                                                                                  jint width, jint height) {
    callBack(env, thiz, "setWidthFirst", width, height);
}

/* a * b / c rounded to the nearest whole number, for positive values. */
static jint scale(jint a, jint b, jint c) {
    return (jint) (((long long) a * b * 2 + c) / ((long long) c * 2));
}

/*
 * The largest size with the image's own aspect ratio that fits inside dataWidth x dataHeight.
 * Target 1024 x 768: 4000 x 3000 gives 1024 x 768, 3000 x 4000 gives 576 x 768.
 */
JNIEXPORT void JNICALL
Java_com_albevio_compressphoto_activities_CompressImageActivity_customWidth(JNIEnv *env, jobject thiz,
                                                                             jint dataWidth, jint dataHeight,
                                                                             jint width, jint height) {
    jint newWidth, newHeight;
    if ((long long) dataWidth * height <= (long long) dataHeight * width) {
        newWidth = dataWidth;
        newHeight = scale(height, dataWidth, width);
    } else {
        newHeight = dataHeight;
        newWidth = scale(width, dataHeight, height);
    }
    callBack(env, thiz, "setWidth", newWidth, newHeight);
}

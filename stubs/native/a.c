/*
 * Stand-in for the native security library "a" (liba.so) that
 * it.iks.xsmashmobile.android.CFSecurityLibraryRawChecks loads; the real library can't be had here.
 * XSecCheckOSIntegrity reports an intact device; XSecCreateSmashPkt returns its payload unchanged.
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL
Java_it_iks_xsmashmobile_android_CFSecurityLibraryRawChecks_XSecCheckOSIntegrity(JNIEnv *env, jobject self, jobject activity)
{
	(void) env; (void) self; (void) activity;
	return JNI_TRUE;
}

JNIEXPORT jstring JNICALL
Java_it_iks_xsmashmobile_android_CFSecurityLibraryRawChecks_XSecCreateSmashPkt(JNIEnv *env, jobject self, jobject activity, jstring payload)
{
	(void) env; (void) self; (void) activity;
	return payload;
}

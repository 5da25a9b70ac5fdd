/*
 * Stand-in for the native game library libthieves (the game engine and renderer are not rebuilt).
 * Each native method that the Java side calls prints one line with its name and arguments to
 * stderr (stdout would corrupt surefire's channel) and returns a plain value. When the
 * environment variable THIEVES_LOG names a file, the same lines are appended to it, so that
 * tests can read what reached the game.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void say(const char *fmt, ...)
{
	char line[2048];
	va_list args;
	va_start(args, fmt);
	vsnprintf(line, sizeof line, fmt, args);
	va_end(args);
	fprintf(stderr, "libthieves: %s\n", line);
	fflush(stderr);
	const char *path = getenv("THIEVES_LOG");
	if (path != NULL && *path != '\0') {
		FILE *log = fopen(path, "a");
		if (log != NULL) {
			fprintf(log, "%s\n", line);
			fclose(log);
		}
	}
}

/* Copies a Java string into buf, "null" for null. */
static const char *text(JNIEnv *env, jstring s, char *buf, size_t size)
{
	if (s == NULL) {
		snprintf(buf, size, "null");
		return buf;
	}
	const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
	snprintf(buf, size, "%s", chars);
	(*env)->ReleaseStringUTFChars(env, s, chars);
	return buf;
}

/* The simple class name of an object, "null" for null. */
static const char *kind(JNIEnv *env, jobject o, char *buf, size_t size)
{
	if (o == NULL) {
		snprintf(buf, size, "null");
		return buf;
	}
	jclass cls = (*env)->GetObjectClass(env, o);
	jclass clsClass = (*env)->GetObjectClass(env, cls);
	jmethodID getSimpleName = (*env)->GetMethodID(env, clsClass, "getSimpleName", "()Ljava/lang/String;");
	return text(env, (jstring) (*env)->CallObjectMethod(env, cls, getSimpleName), buf, size);
}

/* ZRenderer */

JNIEXPORT void JNICALL Java_com_app_bridge_ZRenderer_nativeViewCreated(JNIEnv *env, jobject self, jobject registry, jobject assets)
{
	char a[128], b[128];
	say("nativeViewCreated(%s, %s)", kind(env, registry, a, sizeof a), kind(env, assets, b, sizeof b));
}

JNIEXPORT void JNICALL Java_com_app_bridge_ZRenderer_nativeSurfaceCreated(JNIEnv *env, jobject self)
{
	say("nativeSurfaceCreated()");
}

JNIEXPORT void JNICALL Java_com_app_bridge_ZRenderer_nativeSurfaceChanged(JNIEnv *env, jobject self, jlong width, jlong height)
{
	say("nativeSurfaceChanged(%lld, %lld)", (long long) width, (long long) height);
}

JNIEXPORT void JNICALL Java_com_app_bridge_ZRenderer_nativeDrawFrame(JNIEnv *env, jobject self, jlong dt)
{
	say("nativeDrawFrame(%lld)", (long long) dt);
}

JNIEXPORT void JNICALL Java_com_app_bridge_ZRenderer_nativePassAccelerometer(JNIEnv *env, jobject self, jfloat x, jfloat y, jfloat z)
{
	say("nativePassAccelerometer(%g, %g, %g)", x, y, z);
}

JNIEXPORT void JNICALL Java_com_app_bridge_ZRenderer_nativePassTouch(JNIEnv *env, jobject self, jfloat x, jfloat y, jint id, jint phase)
{
	say("nativePassTouch(%g, %g, %d, %d)", x, y, id, phase);
}

JNIEXPORT jboolean JNICALL Java_com_app_bridge_ZRenderer_nativeBackPressed(JNIEnv *env, jobject self)
{
	say("nativeBackPressed()");
	return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_app_bridge_ZRenderer_nativeMenuPressed(JNIEnv *env, jobject self)
{
	say("nativeMenuPressed()");
	return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_app_bridge_ZRenderer_nativeOnPause(JNIEnv *env, jobject self)
{
	say("nativeOnPause()");
}

JNIEXPORT void JNICALL Java_com_app_bridge_ZRenderer_nativeOnResume(JNIEnv *env, jobject self)
{
	say("nativeOnResume()");
}

JNIEXPORT void JNICALL Java_com_app_bridge_ZRenderer_nativeOnDestroy(JNIEnv *env, jobject self)
{
	say("nativeOnDestroy()");
}

JNIEXPORT void JNICALL Java_com_app_bridge_ZRenderer_nativeSaveState(JNIEnv *env, jobject self, jobject bundle)
{
	char a[128];
	say("nativeSaveState(%s)", kind(env, bundle, a, sizeof a));
}

JNIEXPORT void JNICALL Java_com_app_bridge_ZRenderer_nativeRestoreState(JNIEnv *env, jobject self, jobject bundle)
{
	char a[128];
	say("nativeRestoreState(%s)", kind(env, bundle, a, sizeof a));
}

/* ZKeyboardManager */

JNIEXPORT jboolean JNICALL Java_com_app_bridge_ZKeyboardManager_nativeShouldChangeText(JNIEnv *env, jobject self, jlong handle, jstring newText, jint location, jint length)
{
	char a[1024];
	say("nativeShouldChangeText(%lld, %s, %d, %d)", (long long) handle, text(env, newText, a, sizeof a), location, length);
	return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_app_bridge_ZKeyboardManager_nativeTextChanged(JNIEnv *env, jobject self, jlong handle, jstring newText)
{
	char a[1024];
	say("nativeTextChanged(%lld, %s)", (long long) handle, text(env, newText, a, sizeof a));
}

JNIEXPORT void JNICALL Java_com_app_bridge_ZKeyboardManager_nativeReturnPressed(JNIEnv *env, jobject self, jlong handle)
{
	say("nativeReturnPressed(%lld)", (long long) handle);
}

/* ZReviewRequest */

JNIEXPORT void JNICALL Java_com_app_bridge_ZReviewRequest_pressedYes(JNIEnv *env, jobject self)
{
	say("pressedYes()");
}

JNIEXPORT void JNICALL Java_com_app_bridge_ZReviewRequest_pressedRemindMeLater(JNIEnv *env, jobject self)
{
	say("pressedRemindMeLater()");
}

JNIEXPORT void JNICALL Java_com_app_bridge_ZReviewRequest_pressedDontAsk(JNIEnv *env, jobject self)
{
	say("pressedDontAsk()");
}

/* ZURLLoader */

JNIEXPORT void JNICALL Java_com_app_bridge_ZURLLoader_nativeAsyncLoadFinished(JNIEnv *env, jobject self, jbyteArray data, jint requestId, jint code)
{
	char body[1024] = "null";
	if (data != NULL) {
		jsize length = (*env)->GetArrayLength(env, data);
		if (length > (jsize) sizeof body - 1) {
			length = sizeof body - 1;
		}
		(*env)->GetByteArrayRegion(env, data, 0, length, (jbyte *) body);
		body[length] = '\0';
	}
	say("nativeAsyncLoadFinished(%s, %d, %d)", body, requestId, code);
}

/* ZActivities */

JNIEXPORT void JNICALL Java_com_app_bridge_ZActivities_systemOKCancelPopupFinished(JNIEnv *env, jobject self, jboolean result)
{
	say("systemOKCancelPopupFinished(%s)", result ? "true" : "false");
}

JNIEXPORT void JNICALL Java_com_app_bridge_ZActivities_systemTextPopupFinished(JNIEnv *env, jobject self, jstring result)
{
	char a[1024];
	say("systemTextPopupFinished(%s)", text(env, result, a, sizeof a));
}

JNIEXPORT jboolean JNICALL Java_com_app_bridge_ZActivities_nativeShouldChangeText(JNIEnv *env, jobject self, jstring current, jstring replacement, jint start, jint length)
{
	char a[1024], b[1024];
	say("nativeShouldChangeText(%s, %s, %d, %d)", text(env, current, a, sizeof a), text(env, replacement, b, sizeof b), start, length);
	return JNI_TRUE;
}

/* ZFacebook */

JNIEXPORT void JNICALL Java_com_zf_socialgamingnetwork_ZFacebook_onLoggedIn(JNIEnv *env, jobject self, jstring token)
{
	char a[1024];
	say("onLoggedIn(%s)", text(env, token, a, sizeof a));
}

JNIEXPORT void JNICALL Java_com_zf_socialgamingnetwork_ZFacebook_onLoggedOut(JNIEnv *env, jobject self)
{
	say("onLoggedOut()");
}

JNIEXPORT void JNICALL Java_com_zf_socialgamingnetwork_ZFacebook_userInfoLoaded(JNIEnv *env, jobject self, jstring id, jstring firstName, jstring birthday, jstring gender)
{
	char a[256], b[256], c[256], d[256];
	say("userInfoLoaded(%s, %s, %s, %s)", text(env, id, a, sizeof a), text(env, firstName, b, sizeof b),
			text(env, birthday, c, sizeof c), text(env, gender, d, sizeof d));
}

/* Walks the iterator and prints each friend's id and name. */
JNIEXPORT void JNICALL Java_com_zf_socialgamingnetwork_ZFacebook_friendsListLoaded(JNIEnv *env, jobject self, jobject friends)
{
	char line[1536] = "";
	jclass iteratorClass = (*env)->FindClass(env, "java/util/Iterator");
	jmethodID hasNext = (*env)->GetMethodID(env, iteratorClass, "hasNext", "()Z");
	jmethodID next = (*env)->GetMethodID(env, iteratorClass, "next", "()Ljava/lang/Object;");
	while (friends != NULL && (*env)->CallBooleanMethod(env, friends, hasNext)) {
		jobject entry = (*env)->CallObjectMethod(env, friends, next);
		jclass entryClass = (*env)->GetObjectClass(env, entry);
		jfieldID idField = (*env)->GetFieldID(env, entryClass, "id", "Ljava/lang/String;");
		jfieldID nameField = (*env)->GetFieldID(env, entryClass, "name", "Ljava/lang/String;");
		char id[128], name[256];
		text(env, (jstring) (*env)->GetObjectField(env, entry, idField), id, sizeof id);
		text(env, (jstring) (*env)->GetObjectField(env, entry, nameField), name, sizeof name);
		size_t used = strlen(line);
		snprintf(line + used, sizeof line - used, "%s%s %s", used ? ", " : "", id, name);
	}
	say("friendsListLoaded([%s])", line);
}

JNIEXPORT void JNICALL Java_com_zf_socialgamingnetwork_ZFacebook_inviteSent(JNIEnv *env, jobject self, jobjectArray sent)
{
	char line[1536] = "";
	jsize count = sent != NULL ? (*env)->GetArrayLength(env, sent) : 0;
	for (jsize i = 0; i < count; i++) {
		char id[128];
		size_t used = strlen(line);
		text(env, (jstring) (*env)->GetObjectArrayElement(env, sent, i), id, sizeof id);
		snprintf(line + used, sizeof line - used, "%s%s", i ? ", " : "", id);
	}
	say("inviteSent([%s])", line);
}

JNIEXPORT void JNICALL Java_com_zf_socialgamingnetwork_ZFacebook_inviteError(JNIEnv *env, jobject self)
{
	say("inviteError()");
}

JNIEXPORT void JNICALL Java_com_zf_socialgamingnetwork_ZFacebook_userDataLoaded(JNIEnv *env, jobject self, jstring id, jstring name)
{
	char a[256], b[256];
	say("userDataLoaded(%s, %s)", text(env, id, a, sizeof a), text(env, name, b, sizeof b));
}

JNIEXPORT void JNICALL Java_com_zf_socialgamingnetwork_ZFacebook_userDataLoadError(JNIEnv *env, jobject self)
{
	say("userDataLoadError()");
}

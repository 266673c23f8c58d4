/*
 * Names the platform an SDK runs on: unknown, or the Firebase-based Android one.
 */
package unnamed;

public enum SdkPlatform {
    UNKNOWN,
    ANDROID_FIREBASE
}

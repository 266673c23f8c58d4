/*
 * Static one-line wrappers over Android platform APIs for building credential requests, creating a
 * grapheme cluster segment finder and adding visible line bounds to cursor anchor info. Three of
 * the methods have empty bodies.
 */
package unnamed;

import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class PlatformApiHelper {
   public static void noOp() {
   }

   public static void idle() {
   }

   public static CredentialOption.Builder setSystemProviderRequired(CredentialOption.Builder builder) {
      // Marks the option as requiring a system credential provider and returns the builder for
      // chaining.
      return builder.setIsSystemProviderRequired(true);
   }

   public static CredentialOption.Builder newGoogleIdTokenOption(Bundle requestData, Bundle candidateQueryData) {
      // Creates an option of the Google ID token credential type, carrying the request bundle and
      // the bundle used when querying candidate credentials.
      return new CredentialOption.Builder("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", requestData, candidateQueryData);
   }

   public static GetCredentialRequest.Builder newRequestBuilder(Bundle data) {
      return new GetCredentialRequest.Builder(data);
   }

   public static GraphemeClusterSegmentFinder newGraphemeClusterSegmentFinder(CharSequence text, TextPaint paint) {
      return new GraphemeClusterSegmentFinder(text, paint);
   }

   public static SegmentFinder asSegmentFinder(Object finder) {
      // Throws ClassCastException when finder is not a SegmentFinder.
      return (SegmentFinder)finder;
   }

   public static void skip() {
   }

   public static void addCredentialOption(GetCredentialRequest.Builder builder, CredentialOption option) {
      builder.addCredentialOption(option);
   }

   public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
      builder.addVisibleLineBounds(left, top, right, bottom);
   }
}

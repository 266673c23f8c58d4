/*
 * Compares Authorization header values against an expected bearer token, and masks bearer tokens
 * and token query parameters in text.
 */
package unnamed;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class AuthRedactor {
   public static final Regex AUTH_HEADER_PATTERN = new Regex("(Authorization:\\s*Bearer\\s+)\\S+");
   /**
    * Matches token= or access_token= after ? or &, up to whitespace or the next &.
    */
   public static final Regex TOKEN_PARAM_PATTERN = new Regex("([?&](?:access_)?token=)[^\\s&]+");

   public static final boolean matchesBearer(String header, String token) {
      if (header != null) {
         // The prefix is removed only when present, so a bare token also matches; blank values or
         // a null token never match.
         String value = StringsKt.removePrefix(header, "Bearer ");
         if (StringsKt.isBlank(value)) {
            value = null;
         }

         if (value != null && token != null && value.equals(token)) {
            return true;
         }
      }

      return false;
   }

   public static final String redact(String text) {
      // Header tokens are redacted first, then query parameters; the captured prefix is kept.
      String partial = AUTH_HEADER_PATTERN.replace(text, match -> match.getGroupValues().get(1) + "<redacted>");
      return TOKEN_PARAM_PATTERN.replace(partial, match -> match.getGroupValues().get(1) + "<redacted>");
   }
}

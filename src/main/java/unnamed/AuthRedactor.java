package unnamed;

public abstract class AuthRedactor {
   /**
    * Group 1 captures the header prefix, so only the token after it is replaced.
    */
   public static final SafeNamePattern AUTH_HEADER_PATTERN = new SafeNamePattern("(Authorization:\\s*Bearer\\s+)\\S+", 0);
   /**
    * Matches token or access_token after ? or &; the value ends at whitespace or &.
    */
   public static final SafeNamePattern TOKEN_PARAM_PATTERN = new SafeNamePattern("([?&](?:access_)?token=)[^\\s&]+", 0);

   public static final boolean matchesBearer(String header, String token) {
      if (header != null) {
         String value = StringUtil.removePrefix(header, "Bearer ");
         // A blank token never matches.
         if (StringUtil.isBlank(value)) {
            value = null;
         }

         if (value != null && token != null && value.equals(token)) {
            return true;
         }
      }

      return false;
   }

   public static final String redact(String text) {
      SecretRedactor headerRedactor = new SecretRedactor(12);
      // Header tokens are redacted first, then query parameters.
      String partial = AUTH_HEADER_PATTERN.replace(text, headerRedactor);
      SecretRedactor paramRedactor = new SecretRedactor(13);
      return TOKEN_PARAM_PATTERN.replace(partial, paramRedactor);
   }
}

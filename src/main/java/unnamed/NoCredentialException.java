/*
 * Credential exception for the case where no credential is available; it fixes its type string.
 */
package unnamed;

public final class NoCredentialException extends CredentialException {
    public NoCredentialException(CharSequence errorMessage) {
        super(errorMessage, "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL");
    }
}

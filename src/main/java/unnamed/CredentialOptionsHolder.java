/*
 * Wraps a list of credential options and refuses to build when the list is empty.
 */
package unnamed;

import java.util.List;

public final class CredentialOptionsHolder {
    public final List credentialOptions;

    /**
     * The field is set before validation, and a null list fails at isEmpty with
     * NullPointerException.
     */
    public CredentialOptionsHolder(List credentialOptions) {
        this.credentialOptions = credentialOptions;
        if (credentialOptions.isEmpty()) {
            // An empty list never yields an instance: vz.o receives the message and the
            // constructor then throws.
            vz.o("credentialOptions should not be empty");
            throw null;
        } else if (credentialOptions.size() > 1) {
            // Both passes only walk the options; nothing is collected from them.
            if (!credentialOptions.isEmpty()) {
                for (ix1 option : (List<ix1>) credentialOptions) {
                }
            }
            for (ix1 option : (List<ix1>) this.credentialOptions) {
            }
        }
    }
}

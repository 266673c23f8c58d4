/*
 * Single method that maps one X509 certificate to another.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface s26 {
   X509Certificate a(X509Certificate certificate);
}

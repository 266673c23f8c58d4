/*
 * Three choices: Inherit, or an explicit SecureOn or SecureOff.
 */
package unnamed;

public enum SecureMode {
    Inherit,
    SecureOn,
    SecureOff
}

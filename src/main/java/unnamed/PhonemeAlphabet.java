/*
 * Lists the two phoneme notations available: ARPABET and IPA.
 */
package unnamed;

public enum PhonemeAlphabet {
    ARPABET,
    IPA;

    private PhonemeAlphabet() {
    }
}

/*
 * Counts the UTF-8 bytes a Java string would encode to, and selects a shared `Utf8Codec` once at
 * class load.
 */
package unnamed;

public abstract class Utf8Length {

    public static final AgentLookup encoder;

    public static int utf8Length(String string) {
        int utf16Length = string.length();
        int utf8Length = utf16Length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < utf16Length && string.charAt(i) < 0x80) {
            i++;
        }

        // This loop optimizes for chars less than 0x800.
        for (; i < utf16Length; i++) {
            char c = string.charAt(i);
            if (c < 0x800) {
                // A char from 0x80 to 0x7FF makes 0x7f - c negative, so the unsigned shift yields
                // 1 and adds the second byte. For "é" (0xE9) the total is 2, and ASCII adds 0.
                utf8Length += ((0x7f - c) >>> 31);  // branch free!
            } else {
                // The rest of the string, from the first char of 0x800 or more, is counted by the
                // general routine, which handles surrogates.
                utf8Length += encodedLengthGeneral(string, i);
                break;
            }
        }

        if (utf8Length < utf16Length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException(
                    "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    private static int encodedLengthGeneral(String sequence, int start) {
        int utf16Length = sequence.length();
        int utf8Length = 0;
        for (int i = start; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                utf8Length += (0x7f - c) >>> 31;  // branch free!
            } else {
                // Chars of 0x800 or more start with 2 extra bytes (3 in total). A valid surrogate
                // pair gets 2 on its high half and skips the low half, so two chars count as 4
                // bytes.
                utf8Length += 2;
                if ('\ud800' <= c && c <= '\udfff') {
                    // Check that we have a well-formed surrogate pair.
                    int cp = Character.codePointAt(sequence, i);
                    if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        // A lone or reversed surrogate cannot be encoded, so the index and length
                        // are reported in the exception.
                        throw new UnpairedSurrogateException(i, utf16Length);
                    }
                    i++;
                }
            }
        }
        return utf8Length;
    }

    static {
        AgentLookup dv;
        // The variant built with 1 is chosen only when both unsafe array and buffer access are
        // available and the runtime is not Android; otherwise the variant built with 0 is used.
        if (UnsafeSupport.arrays && UnsafeSupport.buffers && !AndroidCheck.isAndroid()) {
            dv = new Utf8Codec(1);
        } else {
            dv = new Utf8Codec(0);
        }
        encoder = dv;
    }
}

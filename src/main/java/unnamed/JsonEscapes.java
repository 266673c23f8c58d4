/*
 * Writes strings as quoted JSON text and parses booleans. Class loading fills escapeTable, mapping
 * control characters, quote and backslash to replacement text, and fills escapeFlags alongside it;
 * appendEscaped reads only escapeTable.
 */
package unnamed;

public abstract class JsonEscapes {
    public static final String[] escapeTable;
    public static final byte[] escapeFlags = new byte[93];

    static {
        byte[] bArr = escapeFlags;
        String[] strArr = new String[93];
        // control characters are written as \\uXXXX unless a short escape replaces them below
        for (int i = 0; i < 32; i++) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("\\u");
            stringBuilder.append(hexDigit(i >> 12));
            stringBuilder.append(hexDigit(i >> 8));
            stringBuilder.append(hexDigit(i >> 4));
            stringBuilder.append(hexDigit(i));
            strArr[i] = stringBuilder.toString();
        }
        // Because these run after the loop, they replace the six-character escapes for tab,
        // backspace, newline, carriage return and form feed.
        strArr[34] = "\\\"";
        strArr[92] = "\\\\";
        strArr[9] = "\\t";
        strArr[8] = "\\b";
        strArr[10] = "\\n";
        strArr[13] = "\\r";
        strArr[12] = "\\f";
        escapeTable = strArr;
        for (int i2 = 0; i2 < 32; i2++) {
            bArr[i2] = (byte) 1;
        }
        bArr[34] = (byte) 34;
        bArr[92] = (byte) 92;
        bArr[9] = (byte) 116;
        bArr[8] = (byte) 98;
        bArr[10] = (byte) 110;
        bArr[13] = (byte) 114;
        bArr[12] = (byte) 102;
    }

    public static final void appendEscaped(StringBuilder sb, String value) {
        value.getClass();
        // last marks where the run not yet copied begins, so plain text is appended in blocks
        // between escapes.
        int last = 0;
        sb.append('\"');
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char ch = value.charAt(i);
            // Characters at or beyond index 93 always pass through unchanged.
            String substitution = ch < escapeTable.length && escapeTable[ch] != null ? escapeTable[ch] : null;
            if (substitution != null) {
                sb.append(value, last, i);
                sb.append(substitution);
                last = i + 1;
            }
        }
        // If last is still 0, nothing was escaped, so the whole string goes out in one append.
        if (last != 0) {
            sb.append(value, last, value.length());
        } else {
            sb.append(value);
        }
        sb.append('\"');
    }

    /**
     * Any casing of the two words is accepted; any other input, empty included, yields null.
     */
    public static final Boolean parseBoolean(String str) {
        str.getClass();
        if (str.equalsIgnoreCase("true")) {
            return Boolean.TRUE;
        }
        if (str.equalsIgnoreCase("false")) {
            return Boolean.FALSE;
        }
        return null;
    }

    public static final char hexDigit(int num) {
        // Only the low four bits count; for 10 this adds 87, giving 97, which is 'a'.
        int value = num & 15;
        return (char) (value < 10 ? value + '0' : value + 87);
    }
}

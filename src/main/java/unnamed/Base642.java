/*
 * Holds the UTF-8 bytes of the standard 64-character Base64 alphabet, ending in plus and slash,
 * built once at class load.
 */
package unnamed;

public abstract class Base642 {
    public static final byte[] BASE64_ALPHABET;

    static {
        ByteString byteString = ByteString.EMPTY;
        BASE64_ALPHABET = EmptyMarker.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        EmptyMarker.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}

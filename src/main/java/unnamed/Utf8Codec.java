/*
 * Converts between byte ranges and Java strings under UTF-8 rules, with mode picking one of two
 * implementations for each direction. In mode 0, decode checks every multi-byte sequence by hand
 * and builds a char array, while encode writes into the array with indexing. In the other mode,
 * decode uses the String constructor plus a re-encode check, and encode writes through
 * UnsafeAccess.putByte after an up-front size check. Malformed bytes throw the exception from
 * mb2.a(), unpaired surrogates throw u76, and lack of room throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class Utf8Codec extends AgentLookup {
    // 0 works on the array directly; any other value goes through UnsafeAccess
    public final int mode;

    public Utf8Codec(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final String decode(byte[] bytes, int offset, int count) throws mb2 {
        switch (mode) {
            case 0: {
                // ORing offset, count and the room left after the range is negative exactly when
                // any of them is negative, so one test catches all three errors. Example: length
                // 10, offset 8, count 4 gives 10 - 8 - 4 = -2 and throws.
                if ((offset | count | bytes.length - offset - count) < 0) {
                    throw new ArrayIndexOutOfBoundsException(String.format(
                            "buffer length=%d, index=%d, size=%d", bytes.length, offset, count));
                }
                int end = offset + count;
                // count chars is always enough: each byte yields at most one char, and a four-byte
                // sequence yields two.
                char[] chars = new char[count];
                int charPos = 0;

                // Fast path that copies leading ASCII bytes one for one and stops at the first
                // byte with the high bit set, leaving offset on it.
                while (offset < end) {
                    byte b = bytes[offset];
                    if (b < 0) {
                        break;
                    }
                    offset++;
                    chars[charPos++] = (char) b;
                }

                while (offset < end) {
                    int pos = offset + 1;
                    byte b = bytes[offset];
                    if (b >= 0) {
                        chars[charPos++] = (char) b;
                        while (pos < end) {
                            byte b2 = bytes[pos];
                            if (b2 < 0) {
                                break;
                            }
                            pos++;
                            chars[charPos++] = (char) b2;
                        }
                        offset = pos;
                    } else if (b < -32) {
                        if (pos >= end) {
                            throw mb2.a();
                        }
                        offset += 2;
                        byte b2 = bytes[pos];
                        if (b < -62 || NumberUtils.isNotContinuation(b2)) {
                            throw mb2.a();
                        }
                        chars[charPos++] = (char) (b2 & 0x3F | (b & 0x1F) << 6);
                    } else if (b < -16) {
                        // Needs two bytes after the lead. A lead of -32 (0xE0) with a second byte
                        // below 0xA0 is an overlong form, and -19 (0xED) with 0xA0 or above
                        // encodes a surrogate; both throw.
                        if (pos >= end - 1) {
                            throw mb2.a();
                        }
                        int pos2 = offset + 2;
                        byte b2 = bytes[pos];
                        offset += 3;
                        byte b3 = bytes[pos2];
                        if (NumberUtils.isNotContinuation(b2) || b == -32 && b2 < -96 || b == -19 && b2 >= -96 ||
                                NumberUtils.isNotContinuation(b3)) {
                            throw mb2.a();
                        }
                        chars[charPos++] = (char) ((b2 & 63) << 6 | (b & 15) << 12 | b3 & 63);
                    } else {
                        if (pos >= end - 2) {
                            throw mb2.a();
                        }
                        byte b2 = bytes[pos];
                        int pos2 = offset + 3;
                        byte b3 = bytes[offset + 2];
                        offset += 4;
                        byte b4 = bytes[pos2];
                        int sp = charPos + 1;
                        // One shift test rejects overlong forms and values above U+10FFFF. For
                        // lead 0xF0 the second byte must be at least 0x90; for example, 0x80 gives
                        // -16 >> 30 = -1 and throws. For lead 0xF4 it must be below 0x90, and
                        // leads 0xF5 and up always give a nonzero result.
                        if (NumberUtils.isNotContinuation(b2) || b2 + 112 + (b << 28) >> 30 != 0 ||
                                NumberUtils.isNotContinuation(b3) || NumberUtils.isNotContinuation(b4)) {
                            throw mb2.a();
                        }
                        int cp = (b2 & 63) << 12 | (b & 7) << 18 | (b3 & 63) << 6 | b4 & 63;
                        // Splits the code point into a surrogate pair; for example, U+1F600 gives
                        // 0xD7C0 + 0x7D = 0xD83D and 0xDC00 + 0x200 = 0xDE00.
                        chars[charPos] = (char) (55232 + (cp >>> 10));   // 0xD7C0 + (cp >>> 10)
                        chars[sp] = (char) (56320 + (cp & 1023));         // 0xDC00 | (cp & 0x3FF)
                        charPos += 2;
                    }
                }
                return new String(chars, 0, charPos);
            }
            default: {
                Charset charset = CharsetConstants.UTF_8;
                String result = new String(bytes, offset, count, charset);
                // A U+FFFD in the result is either a real character in the input or a substitution
                // for bad bytes. Re-encoding and comparing with a copy of the original slice tells
                // the two apart, and only a mismatch throws.
                if (result.indexOf('\ufffd') >= 0) {
                    byte[] reEncoded = result.getBytes(charset);
                    byte[] original = Arrays.copyOfRange(bytes, offset, offset + count);
                    if (!Arrays.equals(reEncoded, original)) {
                        throw mb2.a();
                    }
                }
                return result;
            }
        }
    }

    @Override
    public final int encode(String str, byte[] bytes, int offset, int limit) {
        switch (mode) {
            case 0: {
                int strLen = str.length();
                // limit is a length, so end is the exclusive index after the writable range; the
                // return value is the index just past the last written byte.
                int end = limit + offset;
                int i;
                for (i = 0; i < strLen && i + offset < end; i++) {
                    char c = str.charAt(i);
                    if (c >= 0x80) {
                        break;
                    }
                    bytes[offset + i] = (byte) c;
                }
                // If the ASCII loop stopped because end was reached, the general loop below throws
                // at the first char that no longer fits.
                if (i == strLen) {
                    offset += strLen;
                } else {
                    offset += i;
                    while (i < strLen) {
                        char c = str.charAt(i);
                        if (c < 0x80 && offset < end) {
                            bytes[offset++] = (byte) c;
                        } else if (c < 0x800 && offset <= end - 2) {
                            // Two-byte form. The cast keeps only the low 8 bits, so 0x3C0 acts as
                            // the lead marker 0xC0; for example, é (0xE9) becomes 0xC3 0xA9.
                            bytes[offset++] = (byte) (0x3C0 | c >>> 6);
                            bytes[offset++] = (byte) (0x80 | 0x3F & c);
                        } else if ((c < 0xD800 || 0xDFFF < c) && offset <= end - 3) {
                            // Three-byte form for chars outside the surrogate range, where 0x1E0
                            // leaves 0xE0 after the cast; for example, U+20AC becomes 0xE2 0x82
                            // 0xAC.
                            bytes[offset++] = (byte) ((c >>> 12) | 0x1E0);
                            bytes[offset++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                            bytes[offset++] = (byte) (0x80 | (0x3F & c));
                        } else if (offset <= end - 4) {
                            int nextIdx = i + 1;
                            if (nextIdx == str.length()) {
                                throw new u76(i - 1, strLen);
                            }
                            char c2 = str.charAt(nextIdx);
                            if (!Character.isSurrogatePair(c, c2)) {
                                throw new u76(i, strLen);
                            }
                            int cp = Character.toCodePoint(c, c2);
                            bytes[offset++] = (byte) ((cp >>> 18) | 0xF0);
                            bytes[offset++] = (byte) (0x80 | (0x3F & (cp >>> 12)));
                            bytes[offset++] = (byte) (0x80 | (0x3F & (cp >>> 6)));
                            bytes[offset++] = (byte) (0x80 | (0x3F & cp));
                            i = nextIdx;
                        } else {
                            // Out of room: a lone or mismatched surrogate throws u76 ahead of the
                            // index exception, so bad input is reported before lack of space.
                            if (c >= 0xD800 && c <= 0xDFFF) {
                                int nextIdx = i + 1;
                                if (nextIdx == str.length() || !Character.isSurrogatePair(c, str.charAt(nextIdx))) {
                                    throw new u76(i, strLen);
                                }
                            }
                            throw new ArrayIndexOutOfBoundsException(
                                    "Failed writing " + c + " at index " + offset);
                        }
                        i++;
                    }
                }
                return offset;
            }
            default: {
                long off = offset;
                long free = off + limit;
                int strLen = str.length();
                // Enters only when strLen is at most limit and limit bytes fit after offset;
                // otherwise it throws below, naming the last char. Because strLen <= limit, the
                // ASCII loop needs no per-byte room check.
                if (strLen <= limit && bytes.length - limit >= offset) {
                    int i;
                    for (i = 0; i < strLen; i++) {
                        char c = str.charAt(i);
                        if (c >= 0x80) {
                            break;
                        }
                        UnsafeAccess.putByte(bytes, off, (byte) c);
                        off++;
                    }
                    if (i == strLen) {
                        return (int) off;
                    }
                    // Same branch order and byte layouts as mode 0, with the long position off
                    // checked against free, the exclusive end.
                    while (i < strLen) {
                        char c = str.charAt(i);
                        if (c < 0x80 && off < free) {
                            UnsafeAccess.putByte(bytes, off, (byte) c);
                            off++;
                        } else if (c < 0x800 && off <= free - 2) {
                            UnsafeAccess.putByte(bytes, off, (byte) (0x3C0 | (c >>> 6)));
                            UnsafeAccess.putByte(bytes, off + 1, (byte) (0x80 | (0x3F & c)));
                            off += 2;
                        } else if ((c < 0xD800 || 0xDFFF < c) && off <= free - 3) {
                            UnsafeAccess.putByte(bytes, off, (byte) ((c >>> 12) | 0x1E0));
                            UnsafeAccess.putByte(bytes, off + 1, (byte) (0x80 | (0x3F & (c >>> 6))));
                            UnsafeAccess.putByte(bytes, off + 2, (byte) (0x80 | (0x3F & c)));
                            off += 3;
                        } else if (off <= free - 4) {
                            int nextIdx = i + 1;
                            if (nextIdx == strLen) {
                                throw new u76(i - 1, strLen);
                            }
                            char c2 = str.charAt(nextIdx);
                            if (!Character.isSurrogatePair(c, c2)) {
                                throw new u76(i, strLen);
                            }
                            int cp = Character.toCodePoint(c, c2);
                            UnsafeAccess.putByte(bytes, off, (byte) ((cp >>> 18) | 0xF0));
                            UnsafeAccess.putByte(bytes, off + 1, (byte) (0x80 | (0x3F & (cp >>> 12))));
                            UnsafeAccess.putByte(bytes, off + 2, (byte) (0x80 | (0x3F & (cp >>> 6))));
                            UnsafeAccess.putByte(bytes, off + 3, (byte) (0x80 | (0x3F & cp)));
                            off += 4;
                            i = nextIdx;
                        } else {
                            if (c >= 0xD800 && c <= 0xDFFF) {
                                int nextIdx = i + 1;
                                if (nextIdx == strLen || !Character.isSurrogatePair(c, str.charAt(nextIdx))) {
                                    throw new u76(i, strLen);
                                }
                            }
                            throw new ArrayIndexOutOfBoundsException(
                                    "Failed writing " + c + " at index " + off);
                        }
                        i++;
                    }
                    return (int) off;
                }
                throw new ArrayIndexOutOfBoundsException(
                        "Failed writing " + str.charAt(strLen - 1) + " at index " + (offset + limit));
            }
        }
    }
}

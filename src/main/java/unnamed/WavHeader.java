/*
 * Writes the fixed 44-byte header placed before raw PCM audio of a given size, using little-endian
 * integer helpers. buildHeader copies in the fixed tag bytes and the numeric fields for one
 * channel at 24000 Hz with 16-bit samples. Only the two size fields depend on dataSize.
 */
package unnamed;

public final class WavHeader {
   /**
    * Stores the lowest byte first: 24000 (0x5DC0) is written as 0xC0, 0x5D, 0, 0.
    */
   public static void writeIntLe(byte[] bytes, int offset, int value) {
      bytes[offset] = (byte)(value & 255);
      bytes[offset + 1] = (byte)(value >> 8 & 255);
      bytes[offset + 2] = (byte)(value >> 16 & 255);
      bytes[offset + 3] = (byte)(value >> 24 & 255);
   }

   /**
    * Only the low byte is taken from value and the high byte is always 0, so values must lie
    * between 0 and 255; every call below passes 1, 2 or 16.
    */
   public static void writeShortLe(byte[] bytes, int offset, int value) {
      bytes[offset] = (byte)(value & 255);
      bytes[offset + 1] = 0;
   }

   // 44-byte PCM WAV header: mono, 24000 Hz, 16-bit samples.
   public static final byte[] buildHeader(WavHeader header, int dataSize) {
      byte[] bytes = new byte[44];
      bytes[0] = (byte)82;
      bytes[1] = (byte)73;
      bytes[2] = (byte)70;
      bytes[3] = (byte)70;
      // The first size field counts everything after its own eight bytes: dataSize + 36, because
      // the header is 44 bytes long.
      writeIntLe(bytes, 4, dataSize + 36);
      bytes[8] = (byte)87;
      bytes[9] = (byte)65;
      bytes[10] = (byte)86;
      bytes[11] = (byte)69;
      bytes[12] = (byte)102;
      bytes[13] = (byte)109;
      bytes[14] = (byte)116;
      bytes[15] = (byte)32;
      // 16 is the size of the format block that follows, and the two 1s are the format code and
      // the channel count.
      writeIntLe(bytes, 16, 16);
      writeShortLe(bytes, 20, 1);
      writeShortLe(bytes, 22, 1);
      writeIntLe(bytes, 24, 24000);
      // The byte rate of 48000 is 24000 samples per second times 2 bytes per mono 16-bit sample;
      // the block align of 2 below is the same per-frame size.
      writeIntLe(bytes, 28, 48000);
      writeShortLe(bytes, 32, 2);
      writeShortLe(bytes, 34, 16);
      bytes[36] = (byte)100;
      bytes[37] = (byte)97;
      bytes[38] = (byte)116;
      bytes[39] = (byte)97;
      // The last field holds dataSize itself, the byte length of the sample data.
      writeIntLe(bytes, 40, dataSize);
      return bytes;
   }
}

/*
 * Cuts a time window out of a PCM WAV source and saves it as a new WAV file in the app cache,
 * returning that file's URI string. cutWordToWav loads the whole source into memory from a file,
 * http/https or content URI, reading streams through readBytes, and stores each loaded array in
 * the shared cache keyed by URL. It then walks the RIFF chunks with matchesAt to find the format
 * and data chunks, converts the millisecond window to frames, fades 16-bit clips at both ends, and
 * writes a fresh 44-byte header. Unreadable, oversized or unsupported input gives null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class AudioClipUtils {

    /**
     * Shared by every call and keyed by the URL string alone, so a later call with the same URL
     * but another bearer value reuses the stored bytes without a request.
     */
    public static final RecentBytesCache cache = new RecentBytesCache(3, 1.0f, true);

    /**
     * Compares the bytes at offset with the low byte of each character of ascii. A window that
     * runs past the end gives false, and an empty string always matches; for example,
     * matchesAt(data, 8, "WAVE") checks data[8] to data[11].
     */
    public static boolean matchesAt(byte[] data, int offset, String ascii) {
        if (offset + ascii.length() > data.length) return false;
        IntSpan range = new IntRangeValue(0, ascii.length() - 1, 1);
        if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
            Iterator it = range.iterator();
            while (((IntIter) it).hasMore) {
                int index = ((IntValueIterator) it).nextInt();
                if (data[offset + index] != ((byte) ascii.charAt(index))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns null rather than throwing for an unknown scheme, a missing or oversized source, a
     * non-200 response, a non-WAV or unsupported format, or an empty window. I/O errors while
     * reading still propagate. Each successful call first deletes the files already in word-cuts,
     * so a URI returned earlier stops pointing at a file.
     */
    public static String cutWordToWav(Context context,
                                      String url,
                                      String bearer,
                                      long offsetMs,
                                      long durationMs) throws IOException {
        // A cache hit skips loading entirely; only non-null results are stored below, so a failed
        // load is tried again on the next call.
        byte[] wholeFile = (byte[]) cache.get(url);
        if (wholeFile == null) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme != null) {
                switch (scheme) {
                    case "file": {
                        File fileCandidate = null;
                        String path = uri.getPath();
                        if (path != null) {
                            File file = new File(path);
                            // Paths that are not regular files, or files over 8388608 bytes (the
                            // same limit readBytes applies to streams), give null.
                            fileCandidate = file.isFile() && ((long) file.length()) <= 8388608 ? file : null;
                        }
                        if (fileCandidate == null) {
                            wholeFile = null;
                            break;
                        }
                        FileInputStream input = new FileInputStream(fileCandidate);
                        try {
                            long length = fileCandidate.length();
                            if (length > 2147483647L) {
                                throw new OutOfMemoryError("File " + fileCandidate + " is too big (" + length + " bytes) to fit in memory.");
                            }
                            int initialCapacity = (int) length;
                            byte[] buffer = new byte[initialCapacity];
                            int offset = 0;
                            int remaining = initialCapacity;
                            // read may return fewer bytes than requested, so the loop continues
                            // until the expected size is filled or the stream ends early.
                            while (remaining > 0) {
                                int bytesRead = input.read(buffer, offset, remaining);
                                if (bytesRead < 0) {
                                    break;
                                }
                                remaining -= bytesRead;
                                offset += bytesRead;
                            }
                            if (remaining > 0) {
                                // The stream ended before the recorded length, so the buffer is
                                // trimmed to the bytes actually read.
                                buffer = Arrays.copyOf(buffer, offset);
                            } else {
                                // The file grew after its size was read: collect the rest
                                int extra = input.read();
                                if (extra != -1) {
                                    GrowableByteStream overflow = new GrowableByteStream(8193);
                                    overflow.write(extra);
                                    Equality.copyStream(input, overflow);
                                    // A negative newSize means the int sum overflowed.
                                    int newSize = overflow.size() + initialCapacity;
                                    if (newSize < 0) {
                                        throw new OutOfMemoryError("File " + fileCandidate + " is too big to fit in memory.");
                                    }
                                    byte[] overflowBytes = overflow.rawBuffer();
                                    buffer = Arrays.copyOf(buffer, newSize);
                                    ArrayUtils.copyBytesInto(initialCapacity, 0, overflow.size(), overflowBytes, buffer);
                                }
                            }
                            wholeFile = buffer;
                        } catch (Throwable th) {
                            SetUtils.closeFinally(input, th);
                            throw th;
                        }
                        // The stream is closed here on success and inside the catch on failure.
                        input.close();
                        break;
                    }
                    case "http":
                    case "https": {
                        URLConnection urlConnection = new URL(url).openConnection();
                        HttpURLConnection connection = (HttpURLConnection) urlConnection;
                        try {
                            connection.setConnectTimeout(8000);
                            connection.setReadTimeout(8000);
                            if (bearer != null) {
                                // The bearer value is sent unchanged as the whole Authorization
                                // header, so any scheme prefix must already be part of it.
                                connection.setRequestProperty("Authorization", bearer);
                            }
                            // Any status other than 200, including other 2xx codes, counts as no
                            // data.
                            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                                wholeFile = null;
                            } else {
                                InputStream input = connection.getInputStream();
                                try {
                                    // readBytes returns null above 8 MiB, which leaves wholeFile
                                    // null and uncached.
                                    wholeFile = readBytes(input);
                                } catch (Throwable th) {
                                    SetUtils.closeFinally(input, th);
                                    throw th;
                                }
                                input.close();
                            }
                        } catch (Throwable th2) {
                            // Disconnect runs both on the error path and after a normal read.
                            connection.disconnect();
                            throw th2;
                        }
                        connection.disconnect();
                        break;
                    }
                    case "content": {
                        InputStream input = context.getContentResolver().openInputStream(uri);
                        // The resolver can return a null stream; that counts as no data rather
                        // than an error.
                        if (input == null) {
                            wholeFile = null;
                            break;
                        }
                        try {
                            wholeFile = readBytes(input);
                        } catch (Throwable th3) {
                            SetUtils.closeFinally(input, th3);
                            throw th3;
                        }
                        input.close();
                        break;
                    }
                    default:
                        wholeFile = null;
                        break;
                }
            } else {
                wholeFile = null;
            }

            if (wholeFile != null) {
                cache.put(url, wholeFile);
            } else {
                wholeFile = null;
            }
        }
        byte[] wholeFileBytes = wholeFile;

        if (wholeFileBytes == null) {
            return null;
        }

        byte[] data = wholeFileBytes;
        SpanHolder dataChunk = null;
        // A usable file needs at least 44 bytes, with RIFF at 0 and WAVE at 8. The chunk scan
        // starts at 12, right after that preamble.
        if (data.length >= 44 && matchesAt(data, 0, "RIFF") && matchesAt(data, 8, "WAVE")) {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            int offset = 12;
            WavFormat fmt = null;
            // Walk the RIFF chunks until the data chunk is found
            while (true) {
                // Each chunk is an 8-byte header (a 4-byte id and a 4-byte little-endian size)
                // followed by its payload. The scan stops when even the header no longer fits.
                int payloadStart = offset + 8;
                if (payloadStart > data.length) {
                    break;
                }
                // Masking reads the size as unsigned, so sizes above Integer.MAX_VALUE do not turn
                // negative.
                long chunkSize = ((long) buffer.getInt(offset + 4)) & 0xffff_ffffL;
                if (matchesAt(data, offset, "data")) {
                    // A declared size of zero, or one larger than what remains, falls back to
                    // everything after the header. For example, a data chunk at 36 in a 1,044-byte
                    // file that claims 0 bytes gets payloadSize 1,044 - 44 = 1,000.
                    int payloadSize = data.length - payloadStart;
                    if (chunkSize != 0L && chunkSize <= payloadSize) {
                        payloadSize = (int) chunkSize;
                    }
                    // A data chunk seen before any fmt chunk gives no result, since frames cannot
                    // be measured without the format.
                    if (fmt != null) {
                        dataChunk = new SpanHolder(0);
                        dataChunk.tag = fmt;
                        dataChunk.start = payloadStart;
                        dataChunk.length = payloadSize;
                    } else {
                        dataChunk = null;
                    }
                    break;
                }
                // The check offset + 24 covers the fields read below, which sit at fixed distances
                // from the chunk id: encoding at +8, channels at +10, sample rate at +12, block
                // align at +20 and bits per sample at +22.
                if (matchesAt(data, offset, "fmt ") && offset + 24 <= data.length) {
                    int rawEncoding = buffer.getShort(payloadStart) & 0xFFFF;
                    // Only encodings 1 and 65534 are accepted; any other value clears fmt, and the
                    // break below ends the scan without a data chunk.
                    if (rawEncoding != 1 && rawEncoding != 65534) {
                        fmt = null;
                    } else {
                        short channels = buffer.getShort(offset + 10);
                        short bitsPerSample = buffer.getShort(offset + 22);
                        short blockAlignValue = buffer.getShort(offset + 20);
                        Integer blockAlign = (int) blockAlignValue;
                        if (blockAlignValue <= 0) {
                            blockAlign = null;
                        }
                        // A non-positive block align is replaced by channels * bitsPerSample / 8;
                        // for example, 2 channels of 16 bits give 4 bytes per frame.
                        int frameSize = blockAlign != null ? blockAlign.intValue() : channels * bitsPerSample / 8;
                        fmt = new WavFormat(channels, buffer.getInt(offset + 12), bitsPerSample, frameSize);
                    }
                    if (fmt == null) {
                        break;
                    }
                }
                // A chunk that claims more bytes than remain moves offset to the end, so the next
                // bounds check stops the scan.
                if (chunkSize > data.length - payloadStart) {
                    offset = data.length;
                    continue;
                }
                int size = (int) chunkSize;
                // Chunks are padded to an even length, so an odd size skips one extra byte: a
                // 17-byte chunk at offset 12 puts the next chunk at 12 + 8 + 17 + 1 = 38.
                offset = payloadStart + size + (size & 1);
            }
        }
        if (dataChunk != null) {
            WavFormat header = (WavFormat) dataChunk.tag;
            // A block align of zero would divide by zero below, and zero or negative channels or
            // sample rate are rejected in the same check, so such headers give null.
            if (header.channels <= 0 || header.sampleRate <= 0 || header.blockAlign <= 0) {
                dataChunk = null;
            }
        }
        if (dataChunk == null) {
            return null;
        }

        WavFormat format = (WavFormat) dataChunk.tag;
        SpanHolder audioData = dataChunk;

        int bytesPerFrame = format.blockAlign;
        int channelCount = format.channels;
        int bitsPerSample = format.bitsPerSample;
        int sampleRate = format.sampleRate;

        // Integer division drops any trailing partial frame.
        int totalFrames = audioData.length / bytesPerFrame;

        // Milliseconds become frames as ms * sampleRate / 1000, and a negative offset counts as 0
        // for both bounds. At 44,100 Hz, an offset of 1,500 ms with a duration of 500 ms gives
        // frames 66,150 to 88,200; each is then passed through RangeMath.clamp with totalFrames as
        // the upper bound.
        int startFrame = RangeMath.clamp(((int) ((offsetMs < 0L ? 0L : offsetMs) * ((long) sampleRate) / 1000L)), 0, totalFrames);
        int endFrame = RangeMath.clamp(((int) (((offsetMs >= 0L ? offsetMs : 0L) + durationMs) * ((long) sampleRate) / 1000L)), startFrame, totalFrames);

        // A zero or negative duration, or an offset past the end, leaves no frames and returns
        // null.
        if (endFrame <= startFrame) return null;

        // Adding the data chunk's start turns frame indexes back into byte positions inside the
        // source array.
        byte[] slicedData = ArrayUtils.sliceBytes(data,
                startFrame * bytesPerFrame + audioData.start,
                endFrame * bytesPerFrame + audioData.start
        );

        // The fade writes 2-byte samples at channel * 2 within each frame, so it runs only for
        // 16-bit audio; other bit depths are copied unchanged.
        if (bitsPerSample == 16) {
            int segmentFrames = slicedData.length / bytesPerFrame;
            // The fade lasts 5 ms worth of frames (220 at 44,100 Hz), capped at half the clip so
            // the two fades never overlap.
            int fadeFrames = (int)((sampleRate * 5L) / 1000);
            if (fadeFrames > segmentFrames / 2) {
                fadeFrames = segmentFrames / 2;
            }
            if (fadeFrames > 0) {
                int fadeFrames2 = fadeFrames;

                byte[] pcmData = slicedData;
                ByteBuffer pcmBuffer = ByteBuffer.wrap(pcmData).order(ByteOrder.LITTLE_ENDIAN);
                int totalFrameCount = segmentFrames;
                int fadeDurationFrames = fadeFrames2;
                int frameWidth = bytesPerFrame;
                int channelNum = channelCount;
                // Linear fade over the first and last frames
                int i = 0;
                while (i < fadeDurationFrames) {
                    // Gain rises from 0 at i = 0 toward 1, so the first and last frames become
                    // silent. The same gain applies to frame i from the start and to frame i from
                    // the end.
                    float gain = i / ((float) fadeDurationFrames);
                    for (int channelOffset = 0; channelOffset < channelNum; channelOffset++) {
                        int frameOffset = i * frameWidth + channelOffset * 2;
                        pcmBuffer.putShort(frameOffset, (short)(pcmBuffer.getShort(frameOffset) * gain));
                        int offsetFromEnd = (totalFrameCount - 1 - i) * frameWidth + channelOffset * 2;
                        pcmBuffer.putShort(offsetFromEnd, (short)(pcmBuffer.getShort(offsetFromEnd) * gain));
                    }
                    i++;
                }
            }
        }

        byte[] pcm = slicedData;
        int dataSize = pcm.length;
        // The new header's bytes per second is sampleRate * blockAlign, for example 44,100 * 4 =
        // 176,400.
        int bytesPerSecond = sampleRate * bytesPerFrame;

        // Write WAV header
        ByteBuffer headerBuffer = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        headerBuffer.put("RIFF".getBytes(CharsetTable.usAscii));
        // The RIFF size counts everything after its own id and size fields: the remaining 36
        // header bytes plus the data.
        headerBuffer.putInt(dataSize + 36);
        headerBuffer.put("WAVE".getBytes(CharsetTable.usAscii));
        // The output always declares encoding 1 with a 16-byte fmt chunk, even when the source
        // used 65534. Channel count, rate, block align and bit depth are copied from the source.
        headerBuffer.put("fmt ".getBytes(CharsetTable.usAscii));
        headerBuffer.putInt(16);              // PCM format chunk size
        headerBuffer.putShort((short) 1);     // PCM linear quantization
        headerBuffer.putShort((short) channelCount);
        headerBuffer.putInt(sampleRate);
        headerBuffer.putInt(bytesPerSecond);
        headerBuffer.putShort((short) bytesPerFrame);
        headerBuffer.putShort((short) bitsPerSample);
        headerBuffer.put("data".getBytes(CharsetTable.usAscii));
        headerBuffer.putInt(dataSize);

        byte[] header = (byte[]) headerBuffer.array();
        header.getClass();

        byte[] headerBytes = header;
        int headerLength = headerBytes.length;
        byte[] pcmData = (byte[]) pcm;
        int pcmLength = pcmData.length;
        // The copy grows the header array to its full length, and the PCM bytes are then placed
        // right after byte 44.
        byte[] wavBytes = Arrays.copyOf(headerBytes, headerLength + pcmLength);
        System.arraycopy(pcmData, 0, wavBytes, headerLength, pcmLength);
        byte[] output = wavBytes;

        // Save to a file in the cache directory and return its URI string
        File cacheDirectory = new File(context.getCacheDir(), "word-cuts");
        // The mkdirs result is not checked; if the directory is missing, listFiles returns null
        // and the cleanup is skipped.
        cacheDirectory.mkdirs();
        File[] existingFiles = cacheDirectory.listFiles();
        if (existingFiles != null) {
            for (File f : existingFiles) f.delete();
        }
        // The file name is built by HashUtils2.wrapNumber from System.nanoTime() with the "word-"
        // and ".wav" strings.
        File tmpFile = new File(cacheDirectory, HashUtils2.wrapNumber(System.nanoTime(), "word-", ".wav"));
        FileWriting.writeBytes(tmpFile, output);
        return Uri.fromFile(tmpFile).toString();
    }

    /**
     * Reads the stream to its end in 8,192-byte chunks. Once more than 8 * 1024 * 1024 bytes have
     * been collected it returns null without draining the stream; closing is left to the caller.
     */
    public static byte[] readBytes(InputStream input) throws IOException {
        int n;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        while ((n = input.read(chunk)) >= 0) {
            out.write(chunk, 0, n);
            if (out.size() > 8 * 1024 * 1024) return null;
        }
        return out.toByteArray();
    }
}

package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import timber.log.Timber;

/**
 * Storage for call turn audio clips.
 *
 * <p>Two complementary caches:
 * <ul>
 *   <li><b>In-memory</b> ({@link #putClip}/{@link #getClip}/{@link #takeClip}) —
 *       per-call map; accessed clips expire after {@link #MEMORY_TTL}.</li>
 *   <li><b>On-disk</b> ({@link #saveClip}) — written as
 *       {@code <files>/call_turns/<callId>/<turnId>.wav}.</li>
 * </ul>
 *
 * <p>Threading: the in-memory cache takes {@link #lock} around its mutating ops.</p>
 */
public final class CallTurnAudioStore {

    /**
     * Per-call limit on clips held in memory.
     */
    private static final int MEMORY_CAP   = 64;
    /**
     * Time to live for clips that have been accessed: 5 minutes, or 300000 ms.
     */
    private static final long MEMORY_TTL  = 5L * 60L * 1000L;
    /**
     * Number of call directories left on disk after pruning.
     */
    private static final int KEEP_CALLS   = 8;
    /**
     * Any character outside this set becomes "_" in path names. For example, "a/b" becomes "a_b",
     * so an id cannot add directory levels.
     */
    public static final Regex unsafeCharsRegex = new Regex("[^A-Za-z0-9_.-]");

    public final Context context;
    public final ClockSource clock;
    public final LinkedHashMap clipsByCall;
    public final Object lock;

    public CallTurnAudioStore(Context context) {
        context.getClass();
        ClockSource now = ClockSource.INSTANCE;
        this.context = context;
        this.clock   = now;
        this.clipsByCall = new LinkedHashMap();
        this.lock = new Object();
    }

    /**
     * Callers hold lock. Clips never accessed (null lastAccess) never expire by time. A clip last
     * accessed exactly TTL ago is removed, and empty per-call maps are dropped.
     */
    public final void evictExpired() {
        long expired = ((Number)this.clock.invoke()).longValue() - MEMORY_TTL;
        Iterator i$ = clipsByCall.entrySet().iterator();
        while(i$.hasNext()) {
            Map.Entry entry = (Map.Entry)i$.next();
            LinkedHashMap perCall = (LinkedHashMap)entry.getValue();
            Iterator i$2 = perCall.entrySet().iterator();
            while(i$2.hasNext()) {
                Map.Entry entry3 = (Map.Entry)i$2.next();
                Long lastAccess = ((CachedClip)(entry3.getValue())).lastAccess;
                if (lastAccess != null && lastAccess.longValue() <= expired) i$2.remove();}
            if (perCall.isEmpty()) {
                i$.remove();
            }
        }
    }

    /**
     * A hit stamps lastAccess, which makes the clip subject to the TTL. turnId is boxed to
     * Integer, the same key type that putClip uses.
     */
    public final byte[] getClip(int turnId, String callId) {
        callId.getClass();
        synchronized (lock) {
            this.evictExpired();
            LinkedHashMap clips = (LinkedHashMap)clipsByCall.get(callId);
            if (clips != null) {
                CachedClip clip = (CachedClip)clips.get(turnId);
                if (clip != null) {
                    clip.lastAccess = (Long)clock.invoke();
                    return clip.pcm;
                }
                return null;
            } else {
                return null;
            }
        }
    }

    public final void removeClip(int turnId, String callId) {
        callId.getClass();
        synchronized (lock) {
            this.takeClip(turnId, callId);
        }
    }

    /**
     * Takes no lock itself; removeClip and saveClip call it while holding lock. Drops the call's
     * map once it is empty.
     */
    public final byte[] takeClip(int turnId, String callId) {
        LinkedHashMap clips = (LinkedHashMap)clipsByCall.get(callId);
        byte[] bRes = null;
        if (clips != null) {
            CachedClip removed = (CachedClip)clips.remove(Integer.valueOf(turnId));
            if (clips.isEmpty()) {
                clipsByCall.remove(callId);
            }
            bRes = removed != null ? removed.pcm : null;
        }
        return bRes;
    }

    /**
     * A blank callId or an empty pcm is ignored. Putting an existing turnId replaces the clip but
     * keeps its original position in insertion order.
     */
    public final void putClip(byte[] pcm, int turnId, String callId) {
        callId.getClass();
        if (!StringsKt.isBlank(callId) && pcm.length != 0) {
            synchronized (lock) {
                this.evictExpired();
                LinkedHashMap clips = (LinkedHashMap)clipsByCall.get(callId);
                if (clips == null) {
                    clips = new LinkedHashMap();
                    clipsByCall.put(callId, clips);
                }
                LinkedHashMap pcmBuffer = clips;
                pcmBuffer.put(turnId, new CachedClip(pcm));
                // Over the cap, the earliest inserted clip that was never accessed is removed. If
                // every clip has been accessed, the method returns and the map stays above the
                // cap.
                while(pcmBuffer.size() > MEMORY_CAP) {
                    Set entry = pcmBuffer.entrySet();
                    Iterator i$ = entry.iterator();
                    // first clip that was never played
                    Object v;
                    do {
                        if (!i$.hasNext()) { v = null; break; }
                        v = i$.next();
                        Map.Entry entry_ = (Map.Entry) v;

                        if (((CachedClip)(entry_.getValue())).lastAccess == null) break;
                    } while(true);
                    Map.Entry oldest =(Map.Entry) v;
                    Integer key;
                    if (oldest == null || (key = (Integer)oldest.getKey()) == null) return;

                    pcmBuffer.remove(key);
                }
            }
        }
    }

    /**
     * Drops every clip of this call that has never been read.
     */
    public final void evictUnusedTurns(String callId) {
        callId.getClass();
        synchronized (lock) {
            this.evictExpired();
            LinkedHashMap clips = (LinkedHashMap)clipsByCall.get(callId);
            if (clips != null) {
                Set entry = clips.entrySet();
                entry.getClass();
                Iterator i$ = ((Iterable)entry).iterator();
                while(i$.hasNext()) {
                    Map.Entry entry_ = (Map.Entry)i$.next();
                    if ((((CachedClip)(entry_.getValue())).lastAccess == null ? 1 : 0) == 1) i$.remove();
                }

                if (clips.isEmpty()) {
                    clipsByCall.remove(callId);
                }
            }
        }
    }

    /**
     * Returns the file only if it is longer than the 44-byte header. A header-only file counts as
     * absent.
     */
    public final File getClipFile(String callId, String turnId) {
        callId.getClass();
        turnId.getClass();
        if (!StringsKt.isBlank(callId) && !StringsKt.isBlank(turnId)) {
            Regex matcher = unsafeCharsRegex;
            File bRes = new File(new File(new File(context.getFilesDir(), "call_turns"), matcher.replace(callId, "_")), matcher.replace(turnId, "_").concat(".wav"));
            if (bRes.exists() && bRes.length() > 44L) {
                return bRes;
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * The int turnId keys the memory cache, and turnId2 names the file. The clip is taken out of
     * memory before writing, so a failed write loses it. Pruning runs only after a clip was taken.
     */
    public final void saveClip(String callId, int turnId, String turnId2) {
        callId.getClass();
        turnId2.getClass();
        if (!StringsKt.isBlank(callId) && !StringsKt.isBlank(turnId2)) {
            byte[] bRes2;
            synchronized (lock) {
                bRes2 = this.takeClip(turnId, callId);
            }
            if (bRes2 != null) {
                try {
                    Regex matcher = unsafeCharsRegex;
                    File fSafe = new File(new File(context.getFilesDir(), "call_turns"), matcher.replace(callId, "_"));
                    fSafe.mkdirs();

                    FileOutputStream fileOutputStream = new FileOutputStream(new File(fSafe, matcher.replace(turnId2, "_").concat(".wav")));
                    try {
                        // On a write failure the stream is closed with the cause attached and the
                        // error rethrown. The catch below logs it.
                        fileOutputStream.write(CallTurnAudioStore.toWavBytes(bRes2));
                    } catch (Throwable cause) {
                        CloseableKt.closeFinally(fileOutputStream, cause);
                        throw cause;
                    }
                    fileOutputStream.close();

                    Timber.d("CallTurnAudioStore committed clip call=%s turn=%s bytes=%d", callId, turnId2, bRes2.length);
                } catch (Exception e) {
                    Timber.e(e, "CallTurnAudioStore failed to write clip call=%s turn=%s", callId, turnId2);
                }

                // keep only the most recent call directories
                try {
                    File[] callDirs = new File(context.getFilesDir(), "call_turns").listFiles(new ClipFileFilter(4));
                    if (callDirs != null) {
                        List callDirList = ArraysKt.toList(callDirs);
                        if (callDirList.size() > KEEP_CALLS) {
                            // Sorts the directories with the comparator, keeps the first
                            // KEEP_CALLS and deletes the rest recursively.
                            Iterator i$ = CollectionsKt.drop(CollectionsKt.sortedWith(callDirList, new ClipAgeComparator(18)), KEEP_CALLS).iterator();
                            while(i$.hasNext()) {
                                File element = (File)i$.next();
                                element.getClass();
                                FilesKt.deleteRecursively(element);
                            }
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e, "CallTurnAudioStore prune failed");
                }
            }
        }
    }

    /**
     * Wraps 16 kHz mono 16-bit PCM in a 44-byte WAV header.
     */
    public static byte[] toWavBytes(byte[] pcm) {
        // Byte rate is 16000 × 1 channel × 2 bytes = 32000, and block align is 2. Example: 32000
        // PCM bytes (1 s) give a 32044-byte array whose RIFF size field reads 32036.
        int dataSize   = pcm.length;
        byte[] out = new byte[dataSize + 44];
        CallTurnAudioStore.putAscii(out, 0, "RIFF");
        putIntLe(out, 4, dataSize + 36);
        CallTurnAudioStore.putAscii(out, 8, "WAVE");
        CallTurnAudioStore.putAscii(out, 12, "fmt ");
        CallTurnAudioStore.putIntLe(out, 16, 16);
        CallTurnAudioStore.putShortLe(out, 20, 1);
        CallTurnAudioStore.putShortLe(out, 22, 1);
        CallTurnAudioStore.putIntLe(out, 24, 16000);
        CallTurnAudioStore.putIntLe(out, 28, 32000);
        CallTurnAudioStore.putShortLe(out, 32, 2);
        CallTurnAudioStore.putShortLe(out, 34, 16);
        CallTurnAudioStore.putAscii(out, 36, "data");
        CallTurnAudioStore.putIntLe(out, 40, dataSize);
        ArraysKt.copyInto(pcm, out, 44, 0, pcm.length);
        return out;
    }
    public static final void putAscii(byte[] $this$putAscii, int offset, String s) {
        int stringLen = s.length();
        for (int i = 0; i < stringLen; i++) {
            // Each char is cast to a byte, which is exact only for ASCII tags such as "RIFF".
            $this$putAscii[offset + i] = (byte) s.charAt(i);
        }
    }

    public static final void putIntLe(byte[] $this$putIntLe, int offset, int v) {
        $this$putIntLe[offset] = (byte) (v & 255);
        $this$putIntLe[offset + 1] = (byte) (v >> 8 & 255);
        $this$putIntLe[offset + 2] = (byte) (v >> 16 & 255);
        $this$putIntLe[offset + 3] = (byte) (v >> 24 & 255);
    }

    /**
     * Writes only the low byte; the high byte is always 0. That holds for the values used here (1,
     * 2, 16), all below 256.
     */
    public static final void putShortLe(byte[] $this$putShortLe, int offset, int v) {
        $this$putShortLe[offset] = (byte) (v & 255);
        $this$putShortLe[offset + 1] = 0;
    }

    public static final CompanionHolder Companion = new CompanionHolder();
}

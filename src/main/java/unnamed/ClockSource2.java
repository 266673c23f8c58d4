/*
 * Combines a clock with several static helpers that share no state and work only on their
 * arguments. An instance reads boot-relative time for kind 6 and wall-clock time otherwise. As a
 * TimeSpanSource it reports zero seconds and snaps from one value to another. The static methods
 * build a ModelProvider from a store owner, merge copy-on-write maps, and turn a throwable's cause
 * chain into an exception payload map. They also pack four 15-bit fields into one long and convert
 * an object to a CharSequence.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ClockSource2 implements TimeProvider, TimeSpanSource {
    /**
     * Selects the clock used by currentTime; only 6 is treated specially.
     */
    public final int kind;

    public ClockSource2(int index) {
        this.kind = index;
    }

    /**
     * elapsedRealtime counts from boot, including deep sleep, and does not move when the wall
     * clock is changed; every other kind gives epoch milliseconds.
     */
    public long currentTime() {
        return switch (this.kind) {
            case 6 -> SystemClock.elapsedRealtime();
            default -> System.currentTimeMillis();
        };
    }

    @Override // unnamed.TimeSpanSource
    public TimeValue velocityAt(long time, TimeValue timeValue, TimeValue timeValue2, TimeValue timeValue3) {
        // The time and the first two values are ignored; the third is returned as given.
        return timeValue3;
    }

    @Override // unnamed.TimeSpanSource
    public int leadSeconds() {
        return 0;
    }

    @Override // unnamed.TimeSpanSource
    public int baseSeconds() {
        return 0;
    }

    @Override // unnamed.TimeSpanSource
    public TimeValue valueAt(long time, TimeValue timeValue, TimeValue timeValue2, TimeValue timeValue3) {
        // Negative times give the first value, and zero or later gives the second; for example, -1
        // yields timeValue and 0 yields timeValue2.
        return time < 0 ? timeValue : timeValue2;
    }

    /**
     * Extras are chosen by the owner's type alone, whatever the flags. For example, flags 2 with a
     * plain StoreOwner gives DefaultProviderFactory.INSTANCE and NullContentSource.INSTANCE.
     */
    public static ModelProvider createModelProvider(StoreOwner storeOwner, ProviderFactory factory, int flags) {
        ProviderFactory providerFactory;
        ModelCreationExtras creationExtras;
        // bit 2 of flags: ignore the given factory and use the owner's default one
        if ((flags & 2) != 0) {
            if (storeOwner instanceof ExtrasOwner) {
                providerFactory = ((ExtrasOwner) storeOwner).getDefaultViewModelProviderFactory();
            } else {
                providerFactory = DefaultProviderFactory.INSTANCE;
            }
        } else {
            // With the bit clear, the caller's factory is used even when the owner offers a
            // default one.
            providerFactory = factory;
        }
        if (storeOwner instanceof ExtrasOwner) {
            creationExtras = ((ExtrasOwner) storeOwner).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = NullContentSource.INSTANCE;
        }

        // Each getClass call throws NullPointerException on null. A null factory passed without
        // bit 2, or null default extras, therefore fails here before any ModelProvider is built.
        providerFactory.getClass();
        creationExtras.getClass();
        return new ModelProvider(storeOwner.getViewModelStore(), providerFactory, creationExtras);
    }

    /**
     * Both arguments must be CopyOnWriteMap, or the casts throw ClassCastException. An empty
     * overlay returns head itself. A head that is not owned is replaced by a fresh map, empty or
     * copied from it, so the original is left unmodified. An owned head is written in place and
     * returned.
     */
    public static final CopyOnWriteMap mergeMaps(Object head, Object tail) {
        CopyOnWriteMap merged = (CopyOnWriteMap) head;
        CopyOnWriteMap overlay = (CopyOnWriteMap) tail;

        if (overlay.isEmpty()) {
            return merged;
        }
        if (!merged.owned) {
            if (merged.isEmpty()) {
                merged = new CopyOnWriteMap();
            } else {
                merged = new CopyOnWriteMap(merged);
                merged.owned = true;
            }
        }
        merged.ensureWritable();
        if (!overlay.isEmpty()) {
            merged.putAll(overlay);
        }
        return merged;
    }

    /**
     * Returns a map that always has $exception_level. $exception_list is added only when the cause
     * chain is non-empty, with one entry per throwable from outermost to innermost.
     */
    public static LinkedHashMap buildExceptionPayload(Throwable throwable, List appPrefixes, String anrHashId) {
        boolean fatal;
        Throwable current;
        boolean handled;
        Long threadId;
        String mechanismType;
        throwable.getClass();
        ArrayList exceptions = new ArrayList();
        ArrayList chain = new ArrayList();
        HashSet seen = new HashSet();
        // The wrapper gets no entry of its own. The chain starts at its cause, and fatal,
        // mechanism and thread come from the wrapper with handled false. A wrapper without a cause
        // yields a payload that holds only the level.
        if (throwable instanceof WrappedException) {
            WrappedException wrappedException = (WrappedException) throwable;
            fatal = wrappedException.fatal;
            mechanismType = wrappedException.mechanismType;
            current = throwable.getCause();
            threadId = Long.valueOf(wrappedException.thread.getId());
            handled = false;
        } else {
            Thread currentThread = Thread.currentThread();
            currentThread.getClass();
            threadId = currentThread.getId();
            mechanismType = "generic";
            handled = true;
            fatal = false;
            current = throwable;
        }
        // walk the cause chain, stopping at a cycle
        while (current != null && seen.add(current)) {
            chain.add(current);
            current = current.getCause();
        }
        Iterator it = chain.iterator();
        while (it.hasNext()) {
            Throwable exception = (Throwable) it.next();
            Package pkg = exception.getClass().getPackage();
            String typeName = exception.getClass().getName();
            // Strips the package prefix, so java.lang.IllegalStateException gets type
            // IllegalStateException and module java.lang. A class in the unnamed package has no
            // package, so it keeps its full name and gets no module.
            if (pkg != null) {
                typeName = StringMatchUtils.replace(typeName, pkg.getName() + ".", "");
            }
            String moduleName = pkg != null ? pkg.getName() : null;
            StackTraceElement[] stackTrace = exception.getStackTrace();
            Map stacktraceMap = new LinkedHashMap();
            if (stackTrace.length != 0) {
                ArrayList frames = new ArrayList();
                int length = stackTrace.length;
                int i = 0;
                while (i < length) {
                    StackTraceElement element = stackTrace[i];
                    Map frame = new LinkedHashMap();
                    frame.put("module", element.getClassName());
                    frame.put("function", element.getMethodName());
                    frame.put("platform", "java");
                    // A non-empty id is copied onto every frame of every exception.
                    if (anrHashId != null && anrHashId.length() != 0) {
                        frame.put("map_id", anrHashId);
                    }
                    // Negative line numbers, which the platform uses for unknown or native frames,
                    // are left out.
                    if (element.getLineNumber() >= 0) {
                        frame.put("lineno", Integer.valueOf(element.getLineNumber()));
                    }
                    String fileName = element.getFileName();
                    if (fileName != null && fileName.length() > 0) {
                        frame.put("filename", fileName);
                    }
                    String className = element.getClassName();
                    boolean inApp;
                    // An empty prefix list marks every frame in-app. Otherwise a frame is in-app
                    // when its class name starts with any prefix. This is a plain prefix test, so
                    // prefix app matches both app.Main and application.Main.
                    if (!appPrefixes.isEmpty()) {
                        Iterator prefixes = appPrefixes.iterator();
                        while (true) {
                            if (!prefixes.hasNext()) {
                                inApp = false;
                                break;
                            }
                            if (StringMatchUtils.startsWith(className, (String) prefixes.next(), false)) {
                                inApp = true;
                                break;
                            }
                        }
                    } else {
                        inApp = true;
                    }
                    frame.put("in_app", Boolean.valueOf(inApp));
                    frames.add(frame);
                    i++;
                }
                // frames is non-empty whenever stackTrace is, so the stacktrace key appears
                // exactly when the throwable has frames.
                if (!frames.isEmpty()) {
                    stacktraceMap.put("frames", frames);
                    stacktraceMap.put("type", "raw");
                }
            }
            // handled, mechanism type and thread id are the same for every entry in the chain, and
            // synthetic is always false.
            Map exceptionMap = MapFactory.linkedMapOf(new KeyValue[]{new KeyValue("type", typeName), new KeyValue("mechanism", MapFactory.mapOf(new KeyValue[]{new KeyValue("handled", Boolean.valueOf(handled)), new KeyValue("synthetic", Boolean.FALSE), new KeyValue("type", mechanismType)})), new KeyValue("thread_id", threadId)});
            String message = exception.getMessage();
            // Null and empty messages are omitted.
            if (message != null && message.length() > 0) {
                exceptionMap.put("value", exception.getMessage());
            }
            if (moduleName != null && moduleName.length() > 0) {
                exceptionMap.put("module", moduleName);
            }
            if (!stacktraceMap.isEmpty()) {
                exceptionMap.put("stacktrace", stacktraceMap);
            }
            exceptions.add(exceptionMap);
        }
        String level = fatal ? "fatal" : "error";
        LinkedHashMap payload = MapFactory.linkedMapOf(new KeyValue("$exception_level", level));
        if (!exceptions.isEmpty()) {
            payload.put("$exception_list", exceptions);
        }
        return payload;
    }

    /**
     * Each argument keeps its low 15 bits, so 32768 becomes 0. Year occupies bits 0 to 14, month
     * 15 to 29, day 30 to 44 and hour 45 to 59. Long.MIN_VALUE sets the top bit, making every
     * result negative. For example, packFields(3, 2, 1, 0) equals MIN_VALUE | 1<<30 | 2<<15 | 3.
     */
    public static long packFields(int yearOrDefault, int monthOrDefault, int dayOrDefault, int hourOrDefault) {
        return ((long) (monthOrDefault & 32767) << 15) | (yearOrDefault & 32767) | ((long) (dayOrDefault & 32767) << 30) | ((long) (hourOrDefault & 32767) << 45) | Long.MIN_VALUE;
    }

    public static final int extractField(long packed, int shift) {
        int marker = PackedValue.DEFAULT;
        // shift is a field index from 0 to 3 and is multiplied by 15 to reach that field's bits.
        // For example, shift 1 reads the month stored by packFields.
        int i = 15 * shift;

        return ((int) (packed >> i)) & 32767;
    }

    public static final CharSequence toCharSequence(Object charSequenceOrNull) {
        // Null throws NullPointerException. A CharSequence is returned as the same instance, so a
        // StringBuilder stays mutable; anything else becomes its toString result.
        Objects.requireNonNull(charSequenceOrNull);
        if (charSequenceOrNull instanceof CharSequence) {
            return (CharSequence) charSequenceOrNull;
        }
        return charSequenceOrNull.toString();
    }
}

/*
 * Gathers unrelated static helpers: a cookie-date parser and its delimiter scanner, Compose
 * runtime utilities for remembered values and slot checks, a font-request front end, clipboard
 * serialization of styled text, direct-boot error wrapping, reflection-based platform shims, and
 * search and graph routines over sorted lists. Most of the remaining methods are composable
 * functions (a review disclosure, a bento tile, day and hint chips, a meeting picker sheet with
 * its body and footer, a section header and a typing indicator). They share one protocol: open a
 * restart group, fold argument changes into dirty bit words, emit layout nodes only when
 * shouldExecute allows, then hand the returned scope a lambda that calls the function again.
 * MeetingPickerContent calls MeetingPickerBody and ScheduleFooter, and ModeContent calls
 * TypingIndicator, repacking dirty bits at each hop. The only mutable shared state is the barrier
 * method cache used by setDepthEnabled.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;
import android.util.Log;

import com.fennolor.aimatee.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ComposeUtils2 {

    /**
     * Cached reflective handle for the canvas reorder barrier. setDepthEnabled fills it at most
     * once on releases below API 29. It stays null when the lookup fails, and enable calls then do
     * nothing.
     */
    public static Method reorderBarrierMethod;

    /**
     * Counterpart of reorderBarrierMethod for the inorder barrier, invoked when depth is disabled
     * below API 29; null makes disable calls do nothing.
     */
    public static Method inorderBarrierMethod;

    /**
     * Set after the first lookup attempt, even when one of the caught reflection exceptions cut it
     * short, so the lookup is not tried again.
     */
    public static boolean barrierInitialized;

    public static final Continuation2[] EMPTY_ARRAY = new Continuation2[0];

    public static final IntKey KEY_ZERO = new IntKey(0);

    public static final IntKey KEY_ONE = new IntKey(1);

    public static final ComposableLambda cache;

    public static final ProviderFactory defaultProvider;

    public static final ShapeHolder defaultShape;

    public static final StackTraceElement[] EMPTY_TRACE;

    public static final LayoutHolder defaultLayout;

    public static final ColorRole primaryColorRole;

    public static final TypeRole labelLargeStyle;

    public static final ColorRole inverseSurfaceRole;

    public static final float minimumPadding;

    public static final CornerSize defaultCornerSize;

    public static final ColorRole inverseOnSurfaceRole;

    /**
     * Holds the same role object as inverseOnSurfaceRole, since the static block assigns it from
     * that field.
     */
    public static final ColorRole defaultColorRole;

    public static final TypeRole bodyMediumStyle;

    public static final float minTouchTarget;

    public static final float minTouchTargetLarge;

    public static final Object LOCK;

    static {
        ComposableBlock cacheBlock = new ComposableBlock(16);
        cache = new ComposableLambda(cacheBlock, false, 1608559062);
        defaultProvider = new ProviderFactory(1);
        defaultShape = new ShapeHolder(false);
        EMPTY_TRACE = new StackTraceElement[0];
        defaultLayout = new LayoutHolder(2);
        primaryColorRole = ColorRole.InversePrimary;
        labelLargeStyle = TypeRole.LabelLarge;
        inverseSurfaceRole = ColorRole.InverseSurface;
        minimumPadding = 6.0f;
        defaultCornerSize = CornerSize.CornerExtraSmall;
        inverseOnSurfaceRole = ColorRole.InverseOnSurface;
        // Must stay after the assignment of inverseOnSurfaceRole: reading a blank static final
        // before it is assigned does not compile.
        defaultColorRole = inverseOnSurfaceRole;
        bodyMediumStyle = TypeRole.BodyMedium;
        minTouchTarget = 48.0f;
        minTouchTargetLarge = 68.0f;
        LOCK = new Object();
    }

    // Parses a cookie date between 0 and end into epoch millis (UTC).
    public static long parseExpires(int end, String value) {
        // Skips leading delimiters so position lands on the first token character. If the range
        // holds only delimiters the result is end, the loop never runs, every field stays -1, and
        // the range check below fails.
        int position = indexOfDelimiter(value, 0, end, false);
        Matcher matcher = CookieFormats.TIME_PATTERN.matcher(value);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        int tokenEnd;
        // Each pass handles one token: tokenEnd is the next delimiter, and the update expression
        // jumps to the next token start. Each field is taken only once, and the tests run in a
        // fixed order (time, day of month, month, year). While no day has been seen, a token that
        // fits the day pattern becomes the day, even if it could also be a year.
        for (; position < end; position = indexOfDelimiter(value, tokenEnd, end, false)) {
            tokenEnd = indexOfDelimiter(value, position + 1, end, true);
            // Limiting the region makes matches() test only the current token rather than the
            // whole string.
            matcher.region(position, tokenEnd);
            matched: {
                // usePattern swaps the pattern but keeps the region, so one Matcher serves all
                // four patterns.
                if (hour == -1 && matcher.usePattern(CookieFormats.TIME_PATTERN).matches()) {
                    hour = Integer.parseInt(matcher.group(1));
                    minute = Integer.parseInt(matcher.group(2));
                    second = Integer.parseInt(matcher.group(3));
                } else if (dayOfMonth == -1 && matcher.usePattern(CookieFormats.DAY_OF_MONTH_PATTERN).matches()) {
                    dayOfMonth = Integer.parseInt(matcher.group(1));
                } else {
                    if (month == -1) {
                        Pattern monthPattern = CookieFormats.MONTH_PATTERN;
                        if (matcher.usePattern(monthPattern).matches()) {
                            String monthName = matcher.group(1).toLowerCase(Locale.US);
                            // The month number comes from where the lowercased name occurs inside
                            // the month pattern's own source text, divided by 4. The calendar
                            // below is given month - 1, so this value is treated as one-based.
                            month = TextSearch.indexOf(monthPattern.pattern(), monthName, 0, false, 6) / 4;
                            // Leaving the labelled block skips the year test, so a token read as a
                            // month is not also read as a year.
                            break matched;
                        }
                    }
                    if (year == -1 && matcher.usePattern(CookieFormats.YEAR_PATTERN).matches()) {
                        year = Integer.parseInt(matcher.group(1));
                    }
                }
            }
            // Steps past the delimiter that ended the token. When tokenEnd already equals end, the
            // next scan returns end and the loop stops.
            tokenEnd++;
        }
        // Two-digit years are widened: 70 to 99 become 1970 to 1999, so 98 becomes 1998. The test
        // that follows no longer matches a widened value.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        // 0 to 69 become 2000 to 2069, so 25 becomes 2025; four-digit years pass through both
        // tests unchanged.
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // Rejects missing or out-of-range fields; the 1601 floor also catches a year never found,
        // which is still -1. Day 31 passes here even for short months, and the non-lenient
        // calendar decides whether the date exists. If requireFailed returns instead of throwing,
        // the method yields 0.
        if (year < 1601 || month == -1 || dayOfMonth < 1 || dayOfMonth >= 32 || hour < 0 || hour >= 24
                || minute < 0 || minute >= 60 || second < 0 || second >= 60) {
            ThrowingHelpers.requireFailed("Failed requirement.");
            return 0L;
        }
        // The calendar is UTC and non-lenient. An impossible date such as 31 April makes
        // getTimeInMillis throw IllegalArgumentException instead of rolling over into May.
        Calendar calendar = new GregorianCalendar(TimeZones.UTC);
        calendar.setLenient(false);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Remembers one AudioPlayer per Context read from the local context, then a disposable effect
     * keyed on that player. Each rememberedValue call reads the next remembered slot, so the two
     * reads must keep this order. A changed context builds a new player on the application
     * context, and changed(player) then rebuilds the effect lambda too.
     */
    public static final AudioPlayer rememberContextHolder(Composer composer) {
        CompositionLocalKey localContext = AndroidLocals.LOCAL_CONTEXT;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Context context = (Context) composerImpl.consume(localContext);
        boolean contextChanged = composerImpl.changed(context);
        Object remembered = composerImpl.rememberedValue();
        EmptyMarker empty = ComposerEmpty.INSTANCE;
        if (contextChanged || remembered == empty) {
            remembered = new AudioPlayer(Objects.requireNonNull(context.getApplicationContext()));
            composerImpl.updateRememberedValue(remembered);
        }
        AudioPlayer player = (AudioPlayer) remembered;
        boolean playerChanged = composerImpl.changed(player);
        Object effect = composerImpl.rememberedValue();
        if (playerChanged || effect == empty) {
            effect = new PlayerUpdateLambda(5, player);
            composerImpl.updateRememberedValue(effect);
        }
        // Registers the remembered lambda as a disposable effect keyed on the player, so a new
        // player instance restarts it.
        CallbackBase.disposableEffect(player, (Callback1) effect, composerImpl);
        return player;
    }

    /**
     * Keeps a CompositionHolder in its own group (key 206), creating it on first composition and
     * reusing it afterwards. Each call overwrites the holder's composition locals with the map
     * current at this call.
     */
    public static final CompositionHolder rememberStateHolder(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(206, ComposeDebug.reference);
        if (composerImpl.inserting) {
            SlotTable.validateWriteable(composerImpl.writer);
        }
        Object slot = composerImpl.nextSlot();
        RetainedHolder holder;
        // Any slot content that is not a RetainedHolder, including the empty marker on first
        // composition, counts as absent and is replaced.
        if (slot instanceof RetainedHolder) {
            holder = (RetainedHolder) slot;
        } else {
            holder = null;
        }
        if (holder == null) {
            // The new holder is seeded with the composer's compound key hash, recompose-scope and
            // source-marker flags, and the composition's observer holder, then written into the
            // slot just read.
            holder = new RetainedHolderImpl(new HolderWrapper(new CompositionHolder(composerImpl,
                    composerImpl.compoundKeyHash, composerImpl.forceRecomposeScopes, composerImpl.sourceMarkersEnabled,
                    composerImpl.composition.observerHolder)), -1);
            composerImpl.updateValue(holder);
        }
        RetainedRef ref = holder.ref;
        CompositionHolder compositionHolder = ((HolderWrapper) ref).holder;
        CompositionContext2 locals = composerImpl.currentCompositionLocalMap();
        compositionHolder.compositionLocals.setValue(locals);
        composerImpl.end(false);
        return compositionHolder;
    }

    /**
     * Consumes the slot mapped from index, resetting it to the empty marker before the comparison,
     * so the slot is cleared even when the check fails. The comparison is by identity (==), so an
     * equal but distinct object still reaches ComposeDebug.fail with both values in the message.
     */
    public static final void validateSlot(SlotTable slotTable, int index, Object expected) {
        int slotIndex = slotTable.groupIndexOf(index);
        Object[] slots = slotTable.slots;
        Object actual = slots[slotIndex];
        slots[slotIndex] = ComposerEmpty.INSTANCE;
        if (expected == actual) {
            return;
        }
        ComposeDebug.fail("Slot table is out of sync (expected " + expected + ", got " + actual + ")");
    }

    /**
     * Resolves a typeface either synchronously (blocking mode or a cache hit) or by starting a
     * background fetch and returning null. Results and failures reach the callback through the
     * handler-backed executor or through the listener that wraps it with the same callback.
     */
    public static Typeface requestFont(Context context, List requests, int style, boolean blocking, int timeoutMillis,
            Handler handler, CallbackBase callback) {
        HandlerExecutor executor = new HandlerExecutor(handler);
        ActionModeListener listener = new ActionModeListener(callback, 14, executor);
        if (blocking) {
            // Blocking mode accepts at most one request; more go to the requireFailed call below.
            // The request is read with get(0), so the list must not be empty.
            if (requests.size() <= 1) {
                Object[] single = new Object[1];
                FontRequest request = (FontRequest) requests.get(0);
                single[0] = request;
                ArrayList singleList = new ArrayList<>(1);
                Object first = single[0];
                Objects.requireNonNull(first);
                singleList.add(first);
                // The key comes from style and a one-element unmodifiable list of the request, and
                // the same key serves the cache read and the fetch below.
                String key = FontRequestStore.createKey(style, Collections.unmodifiableList(singleList));
                Typeface typeface = (Typeface) FontRequestStore.CACHE.get(key);
                if (typeface != null) {
                    // On a hit the callback is still notified through the executor, and the
                    // typeface is also returned directly.
                    executor.execute(new TypefaceRunnable(callback, 5, typeface));
                    return typeface;
                }
                // -1 means no timeout: the fetch runs on the calling thread, and its result goes
                // to the listener before the typeface is returned.
                if (timeoutMillis == -1) {
                    Object[] fallback = {request};
                    ArrayList fallbackList = new ArrayList<>(1);
                    Object fallbackRequest = fallback[0];
                    Objects.requireNonNull(fallbackRequest);
                    fallbackList.add(fallbackRequest);
                    FontResult result = FontRequestStore.fetchSync(key, context, Collections.unmodifiableList(fallbackList), style);
                    listener.onResult(result);
                    return result.typeface;
                }
                // Any other timeout runs the fetch on FontRequestStore.EXECUTOR and waits at most
                // timeoutMillis milliseconds; 500 waits half a second before giving up.
                FontFetchTask task = new FontFetchTask(key, context, request, style, 0);
                try {
                    Future future = FontRequestStore.EXECUTOR.submit(task);
                    long timeout = timeoutMillis;
                    Object fetched;
                    try {
                        fetched = future.get(timeout, TimeUnit.MILLISECONDS);
                    } catch (ExecutionException e) {
                        // A failure inside the task is rethrown unchecked and escapes this method;
                        // only interrupts and timeouts become a failure callback.
                        throw new RuntimeException(e);
                    } catch (InterruptedException e) {
                        throw e;
                    } catch (TimeoutException e) {
                        throw new InterruptedException("timeout");
                    }
                    FontResult result = (FontResult) fetched;
                    listener.onResult(result);
                    return result.typeface;
                } catch (InterruptedException e) {
                    HandlerExecutor replyExecutor = (HandlerExecutor) listener.executor;
                    CallbackBase replyCallback = (CallbackBase) listener.callback;
                    // Posts failure code -3 through the listener's executor to its callback, and
                    // the caller gets null.
                    replyExecutor.execute(new FailureRunnable(replyCallback, -3, 0));
                    return null;
                }
            }
            ThrowingHelpers.requireFailed("Fallbacks with blocking fetches are not supported for performance reasons");
            return null;
        }
        // Non-blocking path: the key covers the whole request list, and the shared cache is
        // checked as in the blocking path.
        String key = FontRequestStore.createKey(style, requests);
        Typeface typeface = (Typeface) FontRequestStore.CACHE.get(key);
        if (typeface != null) {
            executor.execute(new TypefaceRunnable(callback, 5, typeface));
            return typeface;
        }
        FontReplyConsumer consumer = new FontReplyConsumer(0, listener);
        // Requests for one key are merged under FontRequestStore.LOCK. If a fetch for the key is
        // already pending, this caller's consumer joins its waiting list and no second fetch
        // starts. Holding the lock across the check and the put keeps two callers from both seeing
        // no entry.
        synchronized (FontRequestStore.LOCK) {
            PendingRequestMap pending = FontRequestStore.PENDING;
            ArrayList waiting = (ArrayList) pending.get(key);
            if (waiting != null) {
                waiting.add(consumer);
                return null;
            }
            // The first caller for a key creates the waiting list with its own consumer, then
            // starts the fetch once the lock is released.
            ArrayList callbacks = new ArrayList<>();
            callbacks.add(consumer);
            pending.put(key, callbacks);
        }
        FontFetchTask fetchTask = new FontFetchTask(key, context, requests, style, 1);
        ThreadPoolExecutor pool = FontRequestStore.EXECUTOR;
        FontReplyConsumer reply = new FontReplyConsumer(1, key);
        // The reply goes to this thread's looper when it has one. A thread without a looper gets a
        // handler on the main looper, since new Handler() throws on such a thread.
        Handler replyHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
        FontRequestRunnable fontRequestRunnable = new FontRequestRunnable();
        fontRequestRunnable.fetchTask = fetchTask;
        fontRequestRunnable.callback = reply;
        fontRequestRunnable.handler = replyHandler;
        // The fetch runs on the pool and null is returned at once; the typeface arrives later
        // through the callback.
        pool.execute(fontRequestRunnable);
        return null;
    }

    /**
     * Codes 0 to 4 each select one config; any other code, such as -1 or 7, also yields ARGB_8888,
     * the config for code 0.
     */
    public static final Bitmap.Config toBitmapConfig(int n) {
        if (n == 0) {
            return Bitmap.Config.ARGB_8888;
        }
        if (n == 1) {
            return Bitmap.Config.ALPHA_8;
        }
        if (n == 2) {
            return Bitmap.Config.RGB_565;
        }
        if (n == 3) {
            return Bitmap.Config.RGBA_F16;
        }
        if (n == 4) {
            return Bitmap.Config.HARDWARE;
        }
        return Bitmap.Config.ARGB_8888;
    }

    // Serializes span styles into annotations so they survive a copy to the clipboard.
    public static final ClipDataHolder toClipData(AnnotatedText annotatedText) {
        // A null input gives a null holder, not an empty clip.
        if (annotatedText == null) {
            return null;
        }
        List spanStyles = annotatedText.spanStyles;
        EmptyItems empty = EmptyItems.INSTANCE;
        // A null style list is treated as empty, and the text is then copied without styles.
        List styles = spanStyles == null ? empty : spanStyles;
        CharSequence text = annotatedText.text;
        if (!styles.isEmpty()) {
            SpannableString spannable = new SpannableString(text);
            ParcelWriter writer = new ParcelWriter();
            // This first parcel is recycled at the start of the first loop pass. Each span then
            // gets a fresh parcel, so one annotation never carries fields of the span before it.
            writer.parcel = Parcel.obtain();
            if (spanStyles == null) {
                spanStyles = empty;
            }
            int size = spanStyles.size();
            // Each span style becomes one Annotation over the same start and end, holding a tagged
            // record. A tag byte from 1 to 12 precedes each field that is set, and unset or null
            // fields write nothing. A span with only a font weight of 700 encodes as tag 3
            // followed by the int 700.
            for (int index = 0; index < size; index++) {
                Range range = (Range) spanStyles.get(index);
                SpanStyleData style = (SpanStyleData) range.item;
                int start = range.start;
                int end = range.end;
                writer.parcel.recycle();
                writer.parcel = Parcel.obtain();
                ForegroundStyle foreground = style.foreground;
                long background = style.background;
                long letterSpacing = style.letterSpacing;
                long fontSize = style.fontSize;
                long foregroundColor = foreground.color();
                long unspecifiedColor = ColorUtils.UNSPECIFIED;
                // Tag 1 is written only when the foreground color differs from the unspecified
                // color.
                if (!ColorUtils.sameColor(foregroundColor, unspecifiedColor)) {
                    writer.writeByte((byte) 1);
                    long color = style.foreground.color();
                    writer.parcel.writeLong(color);
                }
                long unspecifiedUnit = SpacingUtils.UNSPECIFIED;
                boolean fontSizeUnspecified = SpacingUtils.same(fontSize, unspecifiedUnit);
                int synthesisCode = 2;
                // Text units (tag 2 font size, tag 7 letter spacing) go through writeTextUnit and
                // are skipped when equal to SpacingUtils.UNSPECIFIED.
                if (!fontSizeUnspecified) {
                    writer.writeByte((byte) 2);
                    writer.writeTextUnit(fontSize);
                }
                FontWeightValue fontWeight = style.fontWeight;
                if (fontWeight != null) {
                    writer.writeByte((byte) 3);
                    int weight = fontWeight.weight;
                    writer.parcel.writeInt(weight);
                }
                FontStyleValue fontStyle = style.fontStyle;
                if (fontStyle != null) {
                    int value = fontStyle.value;
                    writer.writeByte((byte) 4);
                    // The style becomes one byte: 1 only when the value is exactly 1, and 0 for 0
                    // or any other value.
                    writer.writeByte(value == 0 || value != 1 ? (byte) 0 : (byte) 1);
                }
                FontSynthesisValue fontSynthesis = style.fontSynthesis;
                if (fontSynthesis != null) {
                    int value = fontSynthesis.value;
                    writer.writeByte((byte) 5);
                    // Synthesis values map to codes: 0 to 0, 65535 to 1, 1 keeps the default 2, 2
                    // to 3, and anything else to 0. synthesisCode is declared inside the loop, so
                    // every span starts again from 2.
                    if (value != 0) {
                        if (value == 65535) {
                            synthesisCode = 1;
                        } else if (value != 1) {
                            if (value == 2) {
                                synthesisCode = 3;
                            } else {
                                synthesisCode = 0;
                            }
                        }
                    } else {
                        synthesisCode = 0;
                    }
                    writer.writeByte((byte) synthesisCode);
                }
                String fontFeatureSettings = style.fontFeatureSettings;
                if (fontFeatureSettings != null) {
                    writer.writeByte((byte) 6);
                    writer.parcel.writeString(fontFeatureSettings);
                }
                if (!SpacingUtils.same(letterSpacing, unspecifiedUnit)) {
                    writer.writeByte((byte) 7);
                    writer.writeTextUnit(letterSpacing);
                }
                DensityValue baselineShift = style.baselineShift;
                if (baselineShift != null) {
                    float multiplier = baselineShift.multiplier;
                    writer.writeByte((byte) 8);
                    writer.writeFloat(multiplier);
                }
                GeometricTransform transform = style.geometricTransform;
                if (transform != null) {
                    writer.writeByte((byte) 9);
                    writer.writeFloat(transform.scaleX);
                    writer.writeFloat(transform.skewX);
                }
                if (!ColorUtils.sameColor(background, unspecifiedColor)) {
                    writer.writeByte((byte) 10);
                    writer.parcel.writeLong(background);
                }
                LocaleListValue decoration = style.textDecoration;
                if (decoration != null) {
                    writer.writeByte((byte) 11);
                    int mask = decoration.mask;
                    writer.parcel.writeInt(mask);
                }
                ShadowData shadow = style.shadow;
                if (shadow != null) {
                    writer.writeByte((byte) 12);
                    long shadowColor = shadow.color;
                    writer.parcel.writeLong(shadowColor);
                    long offset = shadow.offset;
                    // The offset packs two floats in one long, the first in the high 32 bits and
                    // the second in the low 32 bits. Each is recovered by reinterpreting its bits
                    // with Float.intBitsToFloat.
                    writer.writeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                    writer.writeFloat(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                    writer.writeFloat(shadow.blurRadius);
                }
                // The record is marshalled to bytes and Base64-encoded with flag 0 (DEFAULT),
                // because an Annotation value is a string.
                String encoded = Base64.encodeToString(writer.parcel.marshall(), 0);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the range stays outside the annotation.
                spannable.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33);
            }
            text = spannable;
        }
        // With no styles the clip holds the original CharSequence; otherwise it holds the
        // annotated SpannableString.
        ClipData plainText = ClipData.newPlainText("plain text", text);
        return new ClipDataHolder(plainText);
    }

    // Wraps the error when credential-encrypted storage is still locked.
    public static final Exception checkDirectBootException(String pathname, FileNotFoundException ex) {
        // Starts false, so any failure in the property lookup counts as storage not available and
        // leads to the file probe.
        boolean ceAvailable = false;
        try {
            // SystemProperties is not public API, so get(String, String) is found by reflection; a
            // missing class or method lands in the outer catch.
            Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            int userId;
            try {
                // The current user id is the first int a UserHandle writes to a parcel; if that
                // fails, user 0 is assumed.
                Parcel parcel = Parcel.obtain();
                android.os.Process.myUserHandle().writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                userId = parcel.readInt();
            } catch (Throwable readError) {
                Log.d("DirectBootExceptionUtil", "Error when reading current user id. Selected default user id `0`.");
                userId = 0;
            }
            // Reads sys.user.<id>.ce_available with default "false"; for user 10 the key is
            // sys.user.10.ce_available, and only the exact string true counts.
            Object invoke = method.invoke(null, "sys.user." + userId + ".ce_available", "false");
            ceAvailable = ((String) invoke).equals("true");
        } catch (Throwable lookupError) {
            // The lookup error is attached to the original exception as suppressed, not thrown, so
            // the caller still receives ex or its wrapper.
            Specs.addSuppressed(ex, lookupError);
        }
        // If credential-encrypted storage is reported available, or there is no path to probe, the
        // original exception comes back unchanged.
        if (ceAvailable || pathname == null) {
            return ex;
        }
        // Probes the directory by creating a throwaway file in it. A leftover copy from an earlier
        // probe is deleted first, so createNewFile starts from a missing file.
        File file = new File(pathname, "siblingTestFile.txt");
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException createError) {
            // Failing to create the probe counts as locked storage, so the original exception is
            // wrapped. The finally block still deletes the probe on this path.
            return new DirectBootException(ex);
        } finally {
            file.delete();
        }
        // The probe could be created, so the original exception is returned as is.
        return ex;
    }

    /**
     * Draws a full-width column with a clickable header row (title and a rotating chevron) and,
     * below it, content that fades in and out as an expanded flag toggles. The flag is held
     * through ApiHelpers.rememberSaveable, and the restart lambda calls this function again with
     * the same arguments.
     */
    public static final void ReviewDisclosure(String title, Modifier modifier, ComposableLambda content, Composer composer,
            int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1421677293);
        // Each argument owns a bit field in dirty, set to 4 if changed and 2 if not; an unchanged
        // title adds 2.
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2);
        // Bit 2 of defaults means modifier was not supplied. Its field is then set to 0x30 without
        // comparing, and the companion modifier is used below.
        int modifierDefault = defaults & 2;
        int dirtyAll;
        Modifier current;
        if (modifierDefault != 0) {
            dirtyAll = dirty | 0x30;
            current = modifier;
        } else {
            current = modifier;
            dirtyAll = dirty | (composerImpl.changed(modifier) ? 32 : 16);
        }
        // 0x93 keeps bit 0 plus the low bit of the title (0x2), modifier (0x10) and content (0x80)
        // fields. Skipping needs the result 0x92 (146). An unchanged title (2), a defaulted
        // modifier (0x30) and caller bits 0x80 give 0xB2, which masks to 0x92.
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                current = companion;
            }
            PaywallColors colors = (PaywallColors) composerImpl.consume(LocalColors.current);
            Object[] inputs = new Object[0];
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.INSTANCE;
            // The saveable initializer is remembered once with no keys, so it is built only on
            // first composition.
            if (remembered == empty) {
                remembered = new SlotLambda(8);
                composerImpl.updateRememberedValue(remembered);
            }
            ExpandState expanded = (ExpandState) ApiHelpers.rememberSaveable(inputs, (Action) remembered, composerImpl, 48);
            // 180 when expanded and 0 when collapsed; animateFloat moves the chevron between them
            // using the theme's standard spec.
            float rotation = ((Boolean) expanded.getValue()).booleanValue() ? 180.0F : 0.0F;
            CompositionLocalKey motionKey = MotionSpecs.current;
            RememberedAnimation chevronRotation = CountUpAnimations.animateFloat(rotation,
                    ((ThemeTokens) composerImpl.consume(motionKey)).standardSpec, "AimateeReviewDisclosure.chevron",
                    composerImpl, 3072, 20);
            Modifier columnModifier = SizeModifiers.fillMaxWidth(current, 1.0F);
            RememberedValue columnPolicy = RememberBrush.columnPolicy(Arrangements.TOP, AlignmentHolder.START, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 locals = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ChatComposables.materialize(composerImpl, columnModifier);
            ReflectiveLookup constructor = ComposeFoundationFlags.CONSTRUCTOR;
            // Node emission: a node is created on first insertion and reused afterwards. The
            // measure policy, composition locals, key hash, init hook and modifier are then
            // applied in that order, and every layout node in this file repeats this sequence.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeFoundationFlags.SET_MEASURE_POLICY;
            ComposerSetters.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = ComposeFoundationFlags.SET_LOCALS;
            ComposerSetters.set(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeFoundationFlags.SET_KEY_HASH;
            ComposerSetters.setCompositeKeyHash(composerImpl, keyHashValue, setKeyHash);
            NodeInitializer onInit = ComposeFoundationFlags.ON_INIT;
            ComposerSetters.init(composerImpl, onInit);
            NodeSetter setModifier = ComposeFoundationFlags.SET_MODIFIER;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            // Header: full width, clipped to the card shape, painted in the surface color, with
            // heightIn bounds of 48 and NaN.
            Modifier header = SizeModifiers.heightIn(LocalKeyStub.background(CallbackBase.clip(
                    SizeModifiers.fillMaxWidth(companion, 1.0F),
                    ((Dimens) composerImpl.consume(LocalDimens.current)).cardShape), colors.surface,
                    ComposeUtils2.defaultLayout), 48.0F, Float.NaN);
            NodeEmitter role = new NodeEmitter(0);
            // The toggle lambda is rebuilt on first composition or when changed(expanded) reports
            // a different state.
            boolean expandedChanged = composerImpl.changed(expanded);
            Object toggle = composerImpl.rememberedValue();
            if (expandedChanged || toggle == empty) {
                toggle = new ContentLambda(expanded, 2);
                composerImpl.updateRememberedValue(toggle);
            }
            Modifier clickableHeader = ClickModifiers.clickable(header, false, null, role, (Action) toggle, 11);
            composerImpl.consume(LocalConfig.current);
            Modifier paddedHeader = PaddingModifiers.paddingAll(clickableHeader, 14.0F);
            VerticalAlignment centerVertically = AlignmentHolder.CENTER_VERTICALLY;
            // Row children are spread to both ends and centered vertically, putting the title at
            // the start and the chevron at the end.
            RowPolicy rowPolicy = ColumnLayout.rowPolicy(Arrangements.SPACE_BETWEEN, centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 rowLocals = composerImpl.currentCompositionLocalMap();
            Modifier rowMaterialized = ChatComposables.materialize(composerImpl, paddedHeader);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setMeasurePolicy, rowPolicy);
            ComposerSetters.set(composerImpl, setLocals, rowLocals);
            ComposeHelpers.setKeyHashAndInit(rowKeyHash, composerImpl, setKeyHash, composerImpl, onInit);
            ComposerSetters.set(composerImpl, setModifier, rowMaterialized);
            TextStyle2 titleStyle = TextStyle2.copy(
                    ((PaywallTypography) composerImpl.consume(LocalPaywallTypography.current)).titleSmall,
                    colors.onSurface, 0L, FontWeightValue.SEMI_BOLD, null, null, 0L, null, 0, 0L, null, 16777210);
            // The title's own field (dirtyAll & 0xe) is forwarded so the text can skip when the
            // title is unchanged.
            PaywallText.Text(title, new ElevationElement(1.0F, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    titleStyle, composerImpl, dirtyAll & 0xe, 0, 131068);
            IconPainter chevron = ResourceProvider.painterResource(composerImpl, R.drawable.ic_ms_expand_more);
            long tint = colors.onSurfaceVariant;
            IconComposables.icon(chevron, null, RotateModifiers.rotate(SizeModifiers.size(companion, 20.0F),
                    ((Number) chevronRotation.getValue()).floatValue()), tint, composerImpl, 56);
            // Closes the header row; the column closes only after the animated body.
            composerImpl.end(true);
            boolean isExpanded = (Boolean) expanded.getValue();
            ColorHolderCi enter = WeightHelper.fadeIn(((ThemeTokens) composerImpl.consume(motionKey)).standardSpec, 2);
            ShapeSpecNj exit = WeightHelper.fadeOut(((ThemeTokens) composerImpl.consume(motionKey)).standardSpec, 2);
            // The content is wrapped in a lambda remembered under its own key before being handed
            // to the animated container.
            ComposableLambda body = CallbackBase.rememberLambda(-986065567, new ContentCapture(content, 0), composerImpl);
            Scaffold.animatedVisibilityInColumn(ColumnContent.INSTANCE, isExpanded, null, enter, exit, null, body,
                    composerImpl, 1572870, 18);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope is returned, it gets a lambda that calls this function again with the same
        // title, content and flags and the effective modifier.
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ReviewDisclosureUpdate(title, current, content, changed, defaults, 3);
        }
    }

    /**
     * Shows nothing for NodeModeNone and a TypingIndicator for a NodeModeOther's persona. Any
     * other mode makes invalidBranch build an exception, which is thrown.
     */
    public static final void ModeContent(NodeMode nodeMode, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1777148937);
        // 0x30 marks the modifier field as unchanged without comparing it; only nodeMode is
        // compared.
        int dirty = (composerImpl.changed(nodeMode) ? 4 : 2) | changed | 0x30;
        // Skippable only when dirty masked with 0x13 equals 0x12: nodeMode unchanged (2), the
        // fixed modifier bit, and bit 0 clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (nodeMode.equals(NodeModeNone.INSTANCE)) {
                // This empty replace group gives the None branch a group of its own to match the
                // group opened in the other branch.
                composerImpl.startReplaceGroup(1556859995);
                composerImpl.end(false);
            } else {
                if (!(nodeMode instanceof NodeModeOther)) {
                    throw GroupErrors.invalidBranch(composerImpl, 1556858674, false);
                }
                composerImpl.startReplaceGroup(1556861525);
                TypingIndicator(((NodeModeOther) nodeMode).persona, composerImpl, 48);
                composerImpl.end(false);
            }
            modifier = ModifierCompanion.INSTANCE;
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ModeContentUpdate(nodeMode, modifier, changed, 7);
        }
    }

    /**
     * Draws a tile that shrinks slightly while pressed, with an optional border and a pointer
     * handler when onClick is given. The content is drawn with the tile's content color provided.
     */
    public static final void BentoTile(Modifier modifier, Action onClick, String label, boolean enabled, float padding,
            ComposableLambda content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-625705668);
        // onClick, label and enabled are compared, and 0x580000 marks two further fields as
        // unchanged without comparing. The modifier field comes only from the caller's changed
        // bits.
        int dirty = changed | (composerImpl.changedInstance(onClick) ? 2048 : 1024)
                | (composerImpl.changed(label) ? 16384 : 8192) | (composerImpl.changed(enabled) ? 131072 : 65536)
                | 0x580000;
        // The body may be skipped only when all eight fields read as unchanged (0x2492492) and bit
        // 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            composerImpl.startDefaults();
            // In a forced skip with valid defaults the passed padding is kept; otherwise padding
            // becomes 22 before it is used below.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                padding = 22.0F;
            }
            composerImpl.endDefaults();
            PaywallColors colors = (PaywallColors) composerImpl.consume(LocalColors.current);
            CornerShape shape = ((Dimens) composerImpl.consume(LocalDimens.current)).tileShape;
            long background = colors.background;
            long border = colors.border;
            // When the background equals the border color, an outline would not show, so zero
            // width and transparent replace 1.5 in the border color.
            boolean sameAsBorder = ColorUtils.sameColor(background, border);
            long tileBackground = colors.tileBackground;
            long tileContent = colors.tileContent;
            RuStub borderSpec;
            if (!sameAsBorder) {
                ShadowSpec width = new ShadowSpec(1.5F);
                ColorUtils color = new ColorUtils(border);
                borderSpec = new RuStub(width, color);
            } else {
                ShadowSpec width = new ShadowSpec(0.0F);
                long transparent = ColorUtils.TRANSPARENT;
                ColorUtils color = new ColorUtils(transparent);
                borderSpec = new RuStub(width, color);
            }
            float borderWidth = ((ShadowSpec) borderSpec.first).value;
            long borderColor = ((ColorUtils) borderSpec.second).value;
            Object remembered = composerImpl.rememberedValue();
            // The interaction source comes from the helper only while the slot is empty; later
            // runs reuse the remembered instance.
            AnimSpec interactions = (AnimSpec) (remembered == ComposerEmpty.INSTANCE
                    ? ComposeHelpers.rememberInteractionSource(composerImpl) : remembered);
            // Target scale is 0.96 only while pressed, enabled and given a click action, and 1
            // otherwise; the press spec animates between them.
            float scale = ((Number) CountUpAnimations.animateFloat(
                    ((Boolean) ProgressHolder.collectPressed(interactions, composerImpl).getValue()).booleanValue()
                            && enabled && onClick != null ? 0.96F : 1.0F,
                    ((ThemeTokens) composerImpl.consume(MotionSpecs.current)).pressSpec, "BentoTile.scale",
                    composerImpl, 3072, 20).getValue()).floatValue();
            Modifier tile = LocalKeyStub.background(CallbackBase.clip(ScreenLayout.scale(modifier, scale, scale), shape),
                    tileBackground, shape);
            // The border modifier is added only for a positive width, so the zero-width choice
            // above leaves the companion in its place.
            int widthSign = ShadowSpec.compare(borderWidth, 0.0F);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier bordered = tile.then(widthSign > 0 ? BorderModifiers.border(companion, borderWidth, borderColor, shape) : companion);
            // Pointer handling is attached only when there is a click action. The handler is built
            // from the interaction source, enabled flag, action and label.
            if (onClick != null) {
                bordered = bordered.then(ChatComposables.pointerInput(companion,
                        new ModifierLambda(interactions, enabled, onClick, label, 0)));
            }
            Modifier padded = PaddingModifiers.paddingAll(bordered, padding);
            BoxMeasurePolicy boxPolicy = Divider.boxPolicy(AlignmentHolder.TOP_START, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 locals = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ChatComposables.materialize(composerImpl, padded);
            ReflectiveLookup constructor = ComposeFoundationFlags.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, ComposeFoundationFlags.SET_MEASURE_POLICY, boxPolicy);
            ComposerSetters.set(composerImpl, ComposeFoundationFlags.SET_LOCALS, locals);
            ComposerSetters.setCompositeKeyHash(composerImpl, keyHash, ComposeFoundationFlags.SET_KEY_HASH);
            ComposerSetters.init(composerImpl, ComposeFoundationFlags.ON_INIT);
            ComposerSetters.set(composerImpl, ComposeFoundationFlags.SET_MODIFIER, materialized);
            // Content runs with the tile content color provided as the local content color, inside
            // a lambda remembered under its own key.
            WeightHelper2.provide(ContentColorLocal.LOCAL.provides(new ColorUtils(tileContent)),
                    CallbackBase.rememberLambda(-873150078, new UpdateLambda(content, 2), composerImpl), composerImpl, 56);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new LabeledContent(modifier, onClick, label, enabled, padding, content, changed);
        }
    }

    /**
     * Draws a pill chip holding a 24-size badge and the persona's display name. The badge shows a
     * check mark on the persona's color when selected, and the persona's initial otherwise.
     */
    public static final void DayChip(Persona persona, boolean selected, Action onClick, boolean highlighted,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1808605045);
        // The persona is compared by ordinal, so only a switch to another constant counts as a
        // change.
        int dirty = changed | (composerImpl.changed(persona.ordinal()) ? 4 : 2) | (composerImpl.changed(selected) ? 32 : 16)
                | (composerImpl.changedInstance(onClick) ? 256 : 128) | (composerImpl.changed(highlighted) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            PaywallColors colors = (PaywallColors) composerImpl.consume(LocalColors.current);
            PaywallTypography typography = (PaywallTypography) composerImpl.consume(LocalPaywallTypography.current);
            // Selected chips use the accent color at 18% alpha; others use surfaceVariant.
            long background = selected ? ColorUtils.withAlpha(0.18F, colors.accent) : colors.surfaceVariant;
            // The label uses onSurface when the chip is selected or highlighted, and textSecondary
            // otherwise.
            long labelColor = selected ? colors.onSurface : highlighted ? colors.onSurface : colors.textSecondary;
            String initial;
            // Ordinals 0 to 5 each map to a fixed initial; any other ordinal reaches noWhenBranch
            // and the method returns.
            switch (persona.ordinal()) {
                case 0:
                    initial = "S";
                    break;
                case 1:
                    initial = "J";
                    break;
                case 2:
                    initial = "P";
                    break;
                case 3:
                    initial = "E";
                    break;
                case 4:
                    initial = "C";
                    break;
                case 5:
                    initial = "A";
                    break;
                default:
                    ThrowingHelpers.noWhenBranch();
                    return;
            }
            long badgeColor;
            // The badge color follows the same ordinal order as the initial, one palette entry per
            // persona.
            switch (persona.ordinal()) {
                case 0:
                    badgeColor = colors.personaS;
                    break;
                case 1:
                    badgeColor = colors.personaJ;
                    break;
                case 2:
                    badgeColor = colors.personaP;
                    break;
                case 3:
                    badgeColor = colors.personaE;
                    break;
                case 4:
                    badgeColor = colors.personaC;
                    break;
                case 5:
                    badgeColor = colors.personaA;
                    break;
                default:
                    ThrowingHelpers.noWhenBranch();
                    return;
            }
            VerticalAlignment centerVertically = AlignmentHolder.CENTER_VERTICALLY;
            CompositionLocalKey dimensKey = LocalDimens.current;
            CornerShape pill = ((Dimens) composerImpl.consume(dimensKey)).pillShape;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier clipped = CallbackBase.clip(companion, pill);
            LayoutHolder rectangle = ComposeUtils2.defaultLayout;
            Modifier withBackground = LocalKeyStub.background(clipped, background, rectangle);
            Modifier outline;
            // Each branch opens a replace group with its own key, so the slots read in the
            // selected branch stay apart from the unselected one. Only the selected branch adds a
            // 1.5 accent border in the pill shape.
            if (selected) {
                composerImpl.startReplaceGroup(-210520090);
                outline = BorderModifiers.border(companion, 1.5F, colors.accent, ((Dimens) composerImpl.consume(dimensKey)).pillShape);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-210413667);
                composerImpl.end(false);
                outline = companion;
            }
            Modifier chip = withBackground.then(outline);
            // The click modifier receives an enabled flag that is true only when the chip is
            // highlighted or selected.
            boolean clickEnabled = highlighted || selected;
            Modifier padded = PaddingModifiers.paddingEach(
                    ClickModifiers.clickable(chip, clickEnabled, null, new NodeEmitter(1), onClick, 10), 4.0F, 4.0F, 12.0F, 4.0F);
            // Row children are spaced 8 apart and centered vertically.
            RowPolicy rowPolicy = ColumnLayout.rowPolicy(new ShapeSpecHolder(8.0F, true, new CornerSpec(26)),
                    centerVertically, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 locals = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ChatComposables.materialize(composerImpl, padded);
            ReflectiveLookup constructor = ComposeFoundationFlags.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeFoundationFlags.SET_MEASURE_POLICY;
            ComposerSetters.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = ComposeFoundationFlags.SET_LOCALS;
            ComposerSetters.set(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeFoundationFlags.SET_KEY_HASH;
            ComposerSetters.setCompositeKeyHash(composerImpl, keyHashValue, setKeyHash);
            NodeInitializer onInit = ComposeFoundationFlags.ON_INIT;
            ComposerSetters.init(composerImpl, onInit);
            NodeSetter setModifier = ComposeFoundationFlags.SET_MODIFIER;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            Modifier badge = LocalKeyStub.background(CallbackBase.clip(SizeModifiers.size(companion, 24.0F),
                    ((Dimens) composerImpl.consume(dimensKey)).pillShape), badgeColor, rectangle);
            BoxMeasurePolicy boxPolicy = Divider.boxPolicy(AlignmentHolder.CENTER, false);
            int badgeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 badgeLocals = composerImpl.currentCompositionLocalMap();
            Modifier badgeMaterialized = ChatComposables.materialize(composerImpl, badge);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setMeasurePolicy, boxPolicy);
            ComposerSetters.set(composerImpl, setLocals, badgeLocals);
            ComposeHelpers.setKeyHashAndInit(badgeKeyHash, composerImpl, setKeyHash, composerImpl, onInit);
            ComposerSetters.set(composerImpl, setModifier, badgeMaterialized);
            String badgeText = selected ? "\u2713" : initial;
            PaywallText.Text(badgeText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(typography.labelSmall, colors.personaInitial, 0L, null, null, null, 0L, null, 0, 0L, null,
                            16777214), composerImpl, 0, 0, 131070);
            // The first end closes the badge box; the later one closes the chip row.
            composerImpl.end(true);
            PaywallText.Text(persona.displayName, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(typography.labelMedium, labelColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    composerImpl, 0, 0, 131070);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionInvoker(persona, selected, onClick, highlighted, changed);
        }
    }

    /**
     * Shows the meeting picker over the full size of the modifier while sheetState.visible is
     * true. It fades in with the theme's enter spec and out with its standard spec. A remembered
     * lambda builds the sheet from the callbacks, selection and ranges.
     */
    public static final void MeetingPickerSheet(SheetState sheetState, Action onDismiss, Callback1 onKindSelected,
            Callback1 onParticipantToggled, Callback1 onDraftChanged, Action onSchedule, Action onCancel, Modifier modifier,
            SlotSelection selection, Ranges ranges, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(95529958);
        int dirty;
        // A nonzero field in changed means the caller already knows whether that argument changed,
        // so it is compared here only when the field is 0. The same guard repeats for each
        // argument.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(sheetState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onKindSelected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onParticipantToggled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onDraftChanged) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onSchedule) ? 131072 : 65536;
        }
        // onCancel gets the same guard, then 0xc00000 marks the modifier field as unchanged, since
        // the defaults block below settles the modifier.
        int dirtyAll = ((0x180000 & changed) == 0 ? dirty | (composerImpl.changedInstance(onCancel) ? 1048576 : 524288) : dirty)
                | 0xc00000;
        if ((0x6000000 & changed) == 0) {
            dirtyAll |= composerImpl.changed(selection) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirtyAll |= composerImpl.changed(ranges) ? 536870912 : 268435456;
        }
        Modifier current;
        // Skipping needs every field to read as unchanged (0x12492492) and bit 0 clear.
        if (composerImpl.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            composerImpl.startDefaults();
            // On a forced skip with valid defaults the passed modifier is kept; otherwise the
            // companion modifier is used.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                current = modifier;
            } else {
                current = ModifierCompanion.INSTANCE;
            }
            composerImpl.endDefaults();
            composerImpl.consume(LocalColors.current);
            CompositionLocalKey motionKey = MotionSpecs.current;
            TweenConfig enterSpec = ((ThemeTokens) composerImpl.consume(motionKey)).enterSpec;
            TweenConfig standardSpec = ((ThemeTokens) composerImpl.consume(motionKey)).standardSpec;
            // A tween is built from the enter spec's duration and easing with 2 as its middle
            // argument, and passed to the sheet lambda along with the enter spec.
            TweenConfig delayedSpec = Specs.tween(enterSpec.duration, 2, enterSpec.easing);
            boolean visible = sheetState.visible;
            ColorHolderCi enter = WeightHelper.fadeIn(enterSpec, 2);
            ShapeSpecNj exit = WeightHelper.fadeOut(standardSpec, 2);
            Scaffold.animatedVisibility(visible, current.then(SizeModifiers.FILL_MAX_SIZE), enter, exit, null,
                    CallbackBase.rememberLambda(1182258366, new PickerLambda(onDismiss, sheetState, delayedSpec, enterSpec,
                            selection, ranges, onKindSelected, onParticipantToggled, onDraftChanged, onSchedule, onCancel),
                            composerImpl), composerImpl, 196608, 16);
        } else {
            composerImpl.skipToGroupEnd();
            current = modifier;
        }
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the effective modifier, so a restart reuses the one
            // picked in the defaults block.
            scope.block = new PickerParams(sheetState, onDismiss, onKindSelected, onParticipantToggled, onDraftChanged,
                    onSchedule, onCancel, current, selection, ranges, changed);
        }
    }

    /**
     * Lays out the sheet panel: a height-bounded, surface-colored column with MeetingPickerBody in
     * its scrolling part and ScheduleFooter at its bottom. The 22 arguments do not fit one dirty
     * word. Change bits are spread over dirty, dirtyHigh and dirtyLast, then repacked into the
     * layouts the body and footer expect.
     */
    public static final void MeetingPickerContent(MeetingKind kind, ParticipantList participants, TimeQuota quota,
            SlotOptions slotOptions, boolean showSlots, SlotSelection selection, MeetingDraft draft, boolean locked,
            Ranges ranges, int minParticipants, int participantLimit, ParticipantList contacts, ParticipantList personas,
            boolean scheduling, boolean canSchedule, Callback1 onKindSelected, Callback1 onParticipantToggled,
            Callback1 onDraftChanged, Action onPickTime, Action onSchedule, Action onCancel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-599940657);
        // A null kind is compared as -1 so it can still be tracked by ordinal. Every argument is
        // compared here, whatever the caller's bits say.
        int dirty = changed | (composerImpl.changed(kind == null ? -1 : kind.ordinal()) ? 4 : 2)
                | (composerImpl.changed(participants) ? 32 : 16) | (composerImpl.changedInstance(quota) ? 256 : 128)
                | (composerImpl.changed(slotOptions) ? 2048 : 1024) | (composerImpl.changed(showSlots) ? 16384 : 8192);
        dirty |= composerImpl.changed(selection) ? 131072 : 65536;
        dirty |= composerImpl.changed(draft) ? 1048576 : 524288;
        dirty |= composerImpl.changed(locked) ? 8388608 : 4194304;
        dirty |= composerImpl.changed(ranges) ? 67108864 : 33554432;
        dirty |= composerImpl.changed(minParticipants) ? 536870912 : 268435456;
        int dirtyHigh = (composerImpl.changed(participantLimit) ? 4 : 2) | (composerImpl.changed(contacts) ? 32 : 16)
                | (composerImpl.changed(personas) ? 256 : 128) | (composerImpl.changed(scheduling) ? 2048 : 1024)
                | (composerImpl.changed(canSchedule) ? 16384 : 8192)
                | (composerImpl.changedInstance(onKindSelected) ? 131072 : 65536)
                | (composerImpl.changedInstance(onParticipantToggled) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onDraftChanged) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onPickTime) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onSchedule) ? 536870912 : 268435456);
        int dirtyLast;
        if (composerImpl.changedInstance(onCancel)) {
            dirtyLast = 4;
        } else {
            dirtyLast = 2;
        }
        // The body runs when any of the three words shows a changed argument or bit 0 is set.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378
                || (dirtyHigh & 0x12492493) != 306783378 || (dirtyLast & 3) != 2)) {
            PaywallColors colors = (PaywallColors) composerImpl.consume(LocalColors.current);
            CornerShape sheetShape = CornerShapes.of(24.0F, 24.0F);
            float bottomInset = ((ShadowSpec) composerImpl.consume(BottomBarLocals.HEIGHT)).value;
            // Bottom padding is the bottom bar height, or 84 when that height is zero or less,
            // plus 12: a bar of 56 gives 68, and no bar gives 96.
            float bottomPadding = ShadowSpec.compare(bottomInset, 0.0F) <= 0 ? 84.0F : bottomInset;
            ScrollPosition scroll = ScrollHelpers.rememberScroll(composerImpl);
            // The panel fills the width with a height between 320 and 620, clipped to the sheet
            // shape and painted with the surface color.
            Modifier sheet = LocalKeyStub.background(CallbackBase.clip(SizeModifiers.heightIn(
                    SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 320.0F, 620.0F), sheetShape),
                    colors.surface, ComposeUtils2.defaultLayout);
            Object remembered = composerImpl.rememberedValue();
            // The click lambda is remembered once with no keys.
            if (remembered == ComposerEmpty.INSTANCE) {
                remembered = new ScrollLambda(7);
                composerImpl.updateRememberedValue(remembered);
            }
            // The panel is made clickable with that lambda, and only the bottom padding is
            // nonzero.
            Modifier sheetModifier = PaddingModifiers.paddingEachDefault(
                    ClickModifiers.clickable(sheet, false, null, null, (Action) remembered, 14), 0.0F, 0.0F, 0.0F,
                    bottomPadding + 12.0F, 7);
            HorizontalAlignment start = AlignmentHolder.START;
            RememberedValue columnPolicy = RememberBrush.columnPolicy(Arrangements.TOP, start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 locals = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ChatComposables.materialize(composerImpl, sheetModifier);
            ReflectiveLookup constructor = ComposeFoundationFlags.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeFoundationFlags.SET_MEASURE_POLICY;
            ComposerSetters.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = ComposeFoundationFlags.SET_LOCALS;
            ComposerSetters.set(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeFoundationFlags.SET_KEY_HASH;
            ComposerSetters.setCompositeKeyHash(composerImpl, keyHashValue, setKeyHash);
            NodeInitializer onInit = ComposeFoundationFlags.ON_INIT;
            ComposerSetters.init(composerImpl, onInit);
            NodeSetter setModifier = ComposeFoundationFlags.SET_MODIFIER;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            // The scrolling content gets padding of 20, 14, 20 and 14.
            Modifier scrollContent = PaddingModifiers.paddingEach(ScrollHelpers.scroll(new ElevationElement(1.0F, false),
                    scroll, true, true, true), 20.0F, 14.0F, 20.0F, 14.0F);
            // Children of the scrolling column are spaced 14 apart.
            RememberedValue spacedPolicy = RememberBrush.columnPolicy(new ShapeSpecHolder(14.0F, true, new CornerSpec(26)),
                    start, composerImpl, 6);
            int contentKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 contentLocals = composerImpl.currentCompositionLocalMap();
            Modifier contentMaterialized = ChatComposables.materialize(composerImpl, scrollContent);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setMeasurePolicy, spacedPolicy);
            ComposerSetters.set(composerImpl, setLocals, contentLocals);
            ComposeHelpers.setKeyHashAndInit(contentKeyHash, composerImpl, setKeyHash, composerImpl, onInit);
            ComposerSetters.set(composerImpl, setModifier, contentMaterialized);
            // Repacking for MeetingPickerBody: every argument takes a 3-bit field, and the body
            // has an extra first argument, the column scope. This function's fields therefore move
            // up one slot (<< 3), and 6 fills slot 0 for the scope.
            int shifted = dirty << 3;
            int shiftedHigh = dirtyHigh << 3;
            // The body's second word has no fields for scheduling and canSchedule.
            // participantLimit, contacts and personas move up one slot, and onKindSelected through
            // onPickTime move down one. onKindSelected, for example, goes from slot 5 (bits 16 to
            // 18) to slot 4 (bits 13 to 15).
            int shiftedDown = dirtyHigh >> 3;
            // Slot 0 of the second word is minParticipants, taken from the first word. Its field
            // sits in bits 28 to 30, and shifting right by 27 with mask 0xe lands it in bits 1 to
            // 3.
            MeetingPickerBody(kind, participants, quota, slotOptions, showSlots, selection, draft, locked, ranges,
                    minParticipants, participantLimit, contacts, personas, onKindSelected, onParticipantToggled,
                    onDraftChanged, onPickTime, composerImpl,
                    shifted & 0x70 | 6 | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000 | shifted & 0x70000
                    | shifted & 0x380000 | shifted & 0x1c00000 | 0xe000000 & shifted | shifted & 0x70000000,
                    dirty >> 27 & 0xe | shiftedHigh & 0x70 | shiftedHigh & 0x380 | shiftedHigh & 0x1c00
                    | shiftedDown & 0xe000 | 0x70000 & shiftedDown | shiftedDown & 0x380000 | shiftedDown & 0x1c00000);
            composerImpl.end(true);
            // The footer's first two arguments are computed here, so their fields stay 0 and the
            // footer compares them itself. scheduling moves from dirtyHigh slot 3 to slot 2,
            // onSchedule from slot 9 to slot 3 (>> 18), and onCancel from dirtyLast slot 0 to slot
            // 4 (<< 12).
            ScheduleFooter(scroll.canScrollForward(), canSchedule && !scheduling, scheduling, onSchedule, onCancel,
                    composerImpl, shiftedDown & 0x380 | dirtyHigh >> 18 & 0x1c00 | 0xe000 & dirtyLast << 12);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart lambda gets the caller's changed value, not the computed words, so a restart
        // repeats the comparisons.
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new MeetingContentUpdate(kind, participants, quota, slotOptions, showSlots, selection, draft,
                    locked, ranges, minParticipants, participantLimit, contacts, personas, scheduling, canSchedule,
                    onKindSelected, onParticipantToggled, onDraftChanged, onPickTime, onSchedule, onCancel, changed);
        }
    }

    /**
     * Draws a pill chip with the given text. Selecting it swaps the colors: an onSurface
     * background with background-colored text instead of surfaceVariant with onSurface text.
     */
    public static final void HintText(String text, boolean selected, Action onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1795023225);
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2) | (composerImpl.changed(selected) ? 32 : 16)
                | (composerImpl.changedInstance(onClick) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            PaywallColors colors = (PaywallColors) composerImpl.consume(LocalColors.current);
            PaywallTypography typography = (PaywallTypography) composerImpl.consume(LocalPaywallTypography.current);
            long background = selected ? colors.onSurface : colors.surfaceVariant;
            long textColor = selected ? colors.background : colors.onSurface;
            CornerShape pill = ((Dimens) composerImpl.consume(LocalDimens.current)).pillShape;
            Modifier chip = PaddingModifiers.paddingSymmetric(ClickModifiers.clickable(LocalKeyStub.background(
                    CallbackBase.clip(ModifierCompanion.INSTANCE, pill), background, defaultLayout), false, null,
                    new NodeEmitter(0), onClick, 11), 12.0F, 6.0F);
            BoxMeasurePolicy boxPolicy = Divider.boxPolicy(AlignmentHolder.TOP_START, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 locals = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ChatComposables.materialize(composerImpl, chip);
            ReflectiveLookup constructor = ComposeFoundationFlags.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, ComposeFoundationFlags.SET_MEASURE_POLICY, boxPolicy);
            ComposerSetters.set(composerImpl, ComposeFoundationFlags.SET_LOCALS, locals);
            ComposerSetters.setCompositeKeyHash(composerImpl, keyHash, ComposeFoundationFlags.SET_KEY_HASH);
            ComposerSetters.init(composerImpl, ComposeFoundationFlags.ON_INIT);
            ComposerSetters.set(composerImpl, ComposeFoundationFlags.SET_MODIFIER, materialized);
            // The text's own field is forwarded so the text can skip when unchanged.
            PaywallText.Text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(typography.labelMedium, textColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    composerImpl, dirty & 0xe, 0, 131070);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new HintTextUpdate(text, selected, onClick, changed, 1);
        }
    }

    /**
     * Builds the scrolling picker content in this order: drag handle, title, kind chips, animated
     * draft section, optional slot picker, participant header, summary and chips, shortfall hint,
     * then time and quota lines. MeetingPickerContent calls it with the change bits already
     * repacked into two words.
     */
    public static final void MeetingPickerBody(MeetingKind kind, ParticipantList participants, TimeQuota quota,
            SlotOptions slotOptions, boolean showSlots, SlotSelection selection, MeetingDraft draft, boolean locked,
            Ranges ranges, int minParticipants, int participantLimit, ParticipantList contacts, ParticipantList personas,
            Callback1 onKindSelected, Callback1 onParticipantToggled, Callback1 onDraftChanged, Action onPickTime,
            Composer composer, int changed, int changed1) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1233725476);
        ColumnContent columnScope = ColumnContent.INSTANCE;
        int dirty;
        if ((changed & 6) == 0) {
            // The column scope is compared only when the caller leaves its field empty;
            // MeetingPickerContent fills that field with 6, so there it is not compared.
            dirty = (composerImpl.changed(columnScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(kind == null ? -1 : kind.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(participants) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(quota) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(slotOptions) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changed(showSlots) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(selection) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changed(draft) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changed(locked) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changed(ranges) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = (composerImpl.changed(minParticipants) ? 4 : 2) | changed1;
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.changed(participantLimit) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composerImpl.changed(contacts) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composerImpl.changed(personas) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composerImpl.changedInstance(onKindSelected) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composerImpl.changedInstance(onParticipantToggled) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composerImpl.changedInstance(onDraftChanged) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composerImpl.changedInstance(onPickTime) ? 8388608 : 4194304;
        }
        // dirty1 carries eight fields, so its unchanged pattern is 0x492492; its bit 0 is tested
        // as well.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x492493) != 4793490)) {
            PaywallColors colors = (PaywallColors) composerImpl.consume(LocalColors.current);
            PaywallTypography typography = (PaywallTypography) composerImpl.consume(LocalPaywallTypography.current);
            CompositionLocalKey motionKey = MotionSpecs.current;
            TweenConfig enterSpec = ((ThemeTokens) composerImpl.consume(motionKey)).enterSpec;
            TweenConfig delayedSpec = Specs.tween(enterSpec.duration, 2, enterSpec.easing);
            HorizontalAlignment centerHorizontally = AlignmentHolder.CENTER_HORIZONTALLY;
            BiasModifier handleAlignment = new BiasModifier(centerHorizontally);
            ModifierCompanion.INSTANCE.then(handleAlignment);
            // Drag handle: a 44 by 4 pill in the divider color, centered horizontally by its bias
            // modifier.
            Divider.box(LocalKeyStub.background(CallbackBase.clip(SizeModifiers.height(
                    SizeModifiers.width(handleAlignment, 44.0F), 4.0F),
                    ((Dimens) composerImpl.consume(LocalDimens.current)).pillShape), colors.divider, defaultLayout),
                    composerImpl, 0);
            String title = StringUtils.stringResource(composerImpl, R.string.meeting_picker_title);
            TextStyle2 titleLarge = typography.titleLarge;
            TextStyle2 bodySmall = typography.bodySmall;
            PaywallText.Text(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(titleLarge, colors.onSurface, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    composerImpl, 0, 0, 131070);
            // interview switches the section and hint strings below between panel wording and
            // participant wording.
            boolean interview = kind == MeetingKind.INTERVIEW;
            SectionHeader(StringUtils.stringResource(composerImpl, R.string.meeting_picker_pick_type), composerImpl, 0);
            // Kind chips wrap across lines with spacing 8 both ways. The chip lambda receives
            // kind, locked, ranges, personas, onPickTime and onKindSelected.
            ColumnMeasure.flowRow(null, new ShapeSpecHolder(8.0F, true, new CornerSpec(26)),
                    new ShapeSpecHolder(8.0F, true, new CornerSpec(26)), null, 0, 0,
                    CallbackBase.rememberLambda(-1527137911, new PersonaChipsLambda(interview, locked, ranges, onPickTime,
                            personas, kind, onKindSelected), composerImpl), composerImpl, 1573296, 57);
            // lastDraft is created from the first draft seen and afterwards updated only with
            // non-null drafts. It keeps the latest draft after draft turns null, and the content
            // lambda receives both values.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == ComposerEmpty.INSTANCE) {
                remembered = StringUtils.mutableStateOf(draft);
                composerImpl.updateRememberedValue(remembered);
            }
            ExpandState lastDraft = (ExpandState) remembered;
            if (draft != null) {
                lastDraft.setValue(draft);
            }
            // The draft section shows while draft is non-null; it fades and expands in, then fades
            // and shrinks out.
            Scaffold.animatedVisibilityInColumn(columnScope, draft != null, null,
                    WeightHelper.fadeIn(((ThemeTokens) composerImpl.consume(motionKey)).enterSpec, 2)
                            .plus(WeightHelper.expandIn(delayedSpec, 14)),
                    WeightHelper.fadeOut(((ThemeTokens) composerImpl.consume(motionKey)).standardSpec, 2)
                            .plus(WeightHelper.shrinkOut(delayedSpec, 14)), null,
                    CallbackBase.rememberLambda(-1113224964, new DraftContentLambda(2, onPickTime, draft, ranges,
                            onDraftChanged, lastDraft), composerImpl), composerImpl, dirty & 0xe | 0x180000, 18);
            // Replace groups on both branches keep the group structure the same whether or not the
            // slot picker is shown.
            if (showSlots) {
                composerImpl.startReplaceGroup(1884309516);
                // Slot picker bits: slotOptions moves from slot 4 to 0 (>> 12), selection from
                // slot 6 to 1 (>> 15), and onPickTime from dirty1 slot 7 to slot 2 (>> 15).
                TitleAndSubtitle.slotPicker(slotOptions, selection, onPickTime, composerImpl,
                        dirty >> 12 & 0xe | dirty >> 15 & 0x70 | dirty1 >> 15 & 0x380);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1884449822);
                composerImpl.end(false);
            }
            SectionHeader(StringUtils.stringResource(composerImpl,
                    interview ? R.string.meeting_picker_pick_panel : R.string.meeting_picker_pick_participants),
                    composerImpl, 0);
            Object[] summaryArgs = new Object[2];
            // The summary reads count and count + 1; for 2 participants the arguments are 2 and 3.
            summaryArgs[0] = ((BaseList) participants).count();
            BaseList participantList = (BaseList) participants;
            summaryArgs[1] = participantList.count() + 1;
            PaywallText.Text(StringUtils.formatResource(R.string.meeting_picker_participants_summary, summaryArgs, composerImpl),
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(bodySmall, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    composerImpl, 0, 0, 131070);
            ColumnMeasure.flowRow(null, new ShapeSpecHolder(8.0F, true, new CornerSpec(26)),
                    new ShapeSpecHolder(8.0F, true, new CornerSpec(26)), null, 0, 0,
                    CallbackBase.rememberLambda(1380761472, new ListUpdate(contacts, participants, participantLimit,
                            onParticipantToggled, 1), composerImpl), composerImpl, 1573296, 57);
            // The warning-colored hint appears only while fewer participants are picked than
            // minParticipants, for example 1 picked against a minimum of 2.
            if (participantList.count() < minParticipants) {
                composerImpl.startReplaceGroup(1885462685);
                PaywallText.Text(StringUtils.stringResource(composerImpl,
                        interview ? R.string.meeting_picker_interview_panel_hint : R.string.meeting_picker_participants_hint),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(bodySmall, colors.warning, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                        composerImpl, 0, 0, 131070);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1885801918);
                composerImpl.end(false);
            }
            SectionHeader(StringUtils.stringResource(composerImpl, R.string.meeting_time_picker_label), composerImpl, 0);
            // Shows the quota duration in whole minutes (1800 seconds gives 30), or 20 when there
            // is no quota.
            PaywallText.Text(StringUtils.formatResource(R.string.meeting_time_picker_hint,
                    new Object[]{quota != null ? quota.durationSeconds / 60 : 20}, composerImpl), null, 0L, 0L,
                    null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(bodySmall, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    composerImpl, 0, 0, 131070);
            if (quota != null) {
                composerImpl.startReplaceGroup(1886422476);
                String quotaText;
                // hasEnough picks both the message and its color: onSurfaceVariant when enough
                // time remains, warning otherwise.
                if (quota.hasEnough()) {
                    composerImpl.startReplaceGroup(1886469007);
                    quotaText = StringUtils.formatResource(R.string.meeting_time_picker_left,
                            new Object[]{quota.remainingLabel()}, composerImpl);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(1886588357);
                    // (remainingSeconds + 59) / 60 rounds up to whole minutes: 61 seconds gives 2,
                    // 60 gives 1, and 0 gives 0.
                    quotaText = StringUtils.formatResource(R.string.meeting_time_quota_low,
                            new Object[]{quota.remainingLabel(), (quota.remainingSeconds + 59) / 60}, composerImpl);
                    composerImpl.end(false);
                }
                PaywallText.Text(quotaText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(bodySmall, quota.hasEnough() ? colors.onSurfaceVariant : colors.warning, 0L, null,
                                null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1886962558);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Both original words, changed and changed1, are kept for the restart.
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new MeetingBodyUpdate(kind, participants, quota, slotOptions, showSlots, selection, draft, locked,
                    ranges, minParticipants, participantLimit, contacts, personas, onKindSelected, onParticipantToggled,
                    onDraftChanged, onPickTime, changed, changed1);
        }
    }

    /**
     * Draws the sheet footer. A 1-high divider's alpha animates between 0 and 1 with showDivider,
     * then come a full-width 48-high schedule button and a centered cancel text.
     */
    public static final void ScheduleFooter(boolean showDivider, boolean enabled, boolean scheduling, Action onSchedule,
            Action onCancel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1479212467);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(showDivider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(scheduling) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onSchedule) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onCancel) ? 16384 : 8192;
        }
        // Five fields plus bit 0: the footer may skip only when all read unchanged (0x2492).
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            PaywallColors colors = (PaywallColors) composerImpl.consume(LocalColors.current);
            PaywallTypography typography = (PaywallTypography) composerImpl.consume(LocalPaywallTypography.current);
            RememberedAnimation dividerAlpha = CountUpAnimations.animateFloat(showDivider ? 1.0F : 0.0F,
                    ((ThemeTokens) composerImpl.consume(MotionSpecs.current)).standardSpec, "SchedulePicker.footerDivider",
                    composerImpl, 3072, 20);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier footer = SizeModifiers.fillMaxWidth(companion, 1.0F);
            HorizontalAlignment start = AlignmentHolder.START;
            RememberedValue columnPolicy = RememberBrush.columnPolicy(Arrangements.TOP, start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 locals = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ChatComposables.materialize(composerImpl, footer);
            ReflectiveLookup constructor = ComposeFoundationFlags.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeFoundationFlags.SET_MEASURE_POLICY;
            ComposerSetters.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = ComposeFoundationFlags.SET_LOCALS;
            ComposerSetters.set(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeFoundationFlags.SET_KEY_HASH;
            ComposerSetters.setCompositeKeyHash(composerImpl, keyHashValue, setKeyHash);
            NodeInitializer onInit = ComposeFoundationFlags.ON_INIT;
            ComposerSetters.init(composerImpl, onInit);
            NodeSetter setModifier = ComposeFoundationFlags.SET_MODIFIER;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            Modifier dividerLine = SizeModifiers.height(SizeModifiers.fillMaxWidth(companion, 1.0F), 1.0F);
            boolean alphaChanged = composerImpl.changed(dividerAlpha);
            Object remembered = composerImpl.rememberedValue();
            // The draw-behind lambda captures the alpha animation and is rebuilt when changed
            // reports a different animation object.
            if (alphaChanged || remembered == ComposerEmpty.INSTANCE) {
                remembered = new ProgressLambda(dividerAlpha, 2);
                composerImpl.updateRememberedValue(remembered);
            }
            Modifier fadingLine = BorderModifiers.drawBehind(dividerLine, (Callback1) remembered);
            long dividerColor = colors.divider;
            LayoutHolder rectangle = ComposeUtils2.defaultLayout;
            Divider.box(LocalKeyStub.background(fadingLine, dividerColor, rectangle), composerImpl, 0);
            Modifier actions = PaddingModifiers.paddingEachDefault(SizeModifiers.fillMaxWidth(companion, 1.0F), 20.0F, 12.0F,
                    20.0F, 0.0F, 8);
            RememberedValue actionsPolicy = RememberBrush.columnPolicy(new ShapeSpecHolder(6.0F, true, new CornerSpec(26)),
                    start, composerImpl, 6);
            int actionsKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 actionsLocals = composerImpl.currentCompositionLocalMap();
            Modifier actionsMaterialized = ChatComposables.materialize(composerImpl, actions);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setMeasurePolicy, actionsPolicy);
            ComposerSetters.set(composerImpl, setLocals, actionsLocals);
            ComposeHelpers.setKeyHashAndInit(actionsKeyHash, composerImpl, setKeyHash, composerImpl, onInit);
            ComposerSetters.set(composerImpl, setModifier, actionsMaterialized);
            // When enabled, the button is accent-colored and takes clicks; when disabled it uses
            // surfaceVariant. Its label switches to the scheduling text while scheduling is true.
            Modifier button = ClickModifiers.clickable(LocalKeyStub.background(CallbackBase.clip(
                    SizeModifiers.height(SizeModifiers.fillMaxWidth(companion, 1.0F), 48.0F),
                    ((Dimens) composerImpl.consume(LocalDimens.current)).buttonShape),
                    enabled ? colors.accent : colors.surfaceVariant, rectangle), enabled, null, new NodeEmitter(0),
                    onSchedule, 10);
            BoxMeasurePolicy centered = Divider.boxPolicy(AlignmentHolder.CENTER, false);
            int buttonKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 buttonLocals = composerImpl.currentCompositionLocalMap();
            Modifier buttonMaterialized = ChatComposables.materialize(composerImpl, button);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setMeasurePolicy, centered);
            ComposerSetters.set(composerImpl, setLocals, buttonLocals);
            ComposeHelpers.setKeyHashAndInit(buttonKeyHash, composerImpl, setKeyHash, composerImpl, onInit);
            ComposerSetters.set(composerImpl, setModifier, buttonMaterialized);
            PaywallText.Text(StringUtils.stringResource(composerImpl,
                    scheduling ? R.string.meeting_picker_scheduling : R.string.meeting_picker_schedule_cta), null, 0L,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(typography.labelLarge, enabled ? colors.onAccent : colors.onSurfaceVariant, 0L, null,
                            null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            composerImpl.end(true);
            HorizontalAlignment centerHorizontally = AlignmentHolder.CENTER_HORIZONTALLY;
            Modifier cancel = PaddingModifiers.paddingAll(ClickModifiers.clickable(new BiasModifier(centerHorizontally),
                    false, null, new NodeEmitter(0), onCancel, 11), 8.0F);
            BoxMeasurePolicy topStart = Divider.boxPolicy(AlignmentHolder.TOP_START, false);
            int cancelKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 cancelLocals = composerImpl.currentCompositionLocalMap();
            Modifier cancelMaterialized = ChatComposables.materialize(composerImpl, cancel);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setMeasurePolicy, topStart);
            ComposerSetters.set(composerImpl, setLocals, cancelLocals);
            ComposeHelpers.setKeyHashAndInit(cancelKeyHash, composerImpl, setKeyHash, composerImpl, onInit);
            ComposerSetters.set(composerImpl, setModifier, cancelMaterialized);
            PaywallText.Text(StringUtils.stringResource(composerImpl, R.string.meeting_picker_cancel), null, 0L, 0L, null,
                    0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(typography.labelMedium, colors.onSurfaceVariant, 0L, null, null, null, 0L, null, 0, 0L,
                            null, 16777214), composerImpl, 0, 0, 131070);
            // Closes the cancel box, the actions column and the footer column in one call.
            GroupEnds.endNodes(composerImpl, true, true, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScheduleFooterUpdate(showDivider, enabled, scheduling, onSchedule, onCancel, changed);
        }
    }

    public static final void SectionHeader(String text, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-393129226);
        int dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Locale.ROOT keeps uppercasing independent of the device language; under a Turkish
            // default locale, i would otherwise become a dotted capital I.
            String upperCase = text.toUpperCase(Locale.ROOT);
            PaywallText.Text(upperCase, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(((PaywallTypography) composerImpl.consume(LocalPaywallTypography.current)).labelSmall,
                            ((PaywallColors) composerImpl.consume(LocalColors.current)).onSurfaceVariant, 0L, null, null,
                            null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionHeaderUpdate(text, changed, 11);
        }
    }

    /**
     * Shows a row with the persona's avatar, an 8-wide gap and a surface-colored bubble of typing
     * dots. The row's semantics lambda is built from a label formatted with the persona's name.
     */
    public static final void TypingIndicator(Persona persona, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-99755877);
        int dirty;
        if ((changed & 6) == 0) {
            // A null persona is compared as -1.
            dirty = (composerImpl.changed(persona == null ? -1 : persona.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierBits = changed & 0x30;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // The modifier is fixed to the companion and compared only when the caller left its field
        // empty.
        if (modifierBits == 0) {
            dirty |= composerImpl.changed(companion) ? 32 : 16;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            PaywallColors colors = (PaywallColors) composerImpl.consume(LocalColors.current);
            String name;
            if (persona != null) {
                name = persona.displayName;
            } else {
                name = null;
            }
            // With no persona name, a fallback string resource is read inside its own group. The
            // other branch opens an empty group so both paths leave the same group structure.
            if (name == null) {
                name = ComposeHelpers.groupedStringResource(composerImpl, -1376110550, R.string.ui_thread_aimatee_name,
                        composerImpl, false);
            } else {
                composerImpl.startReplaceGroup(-1376111294);
                composerImpl.end(false);
            }
            String label = StringUtils.formatResource(R.string.ui_typing_one, new Object[]{name}, composerImpl);
            Modifier row = SizeModifiers.fillMaxWidth(companion, 1.0F);
            // The semantics lambda is rebuilt whenever the formatted label changes.
            boolean labelChanged = composerImpl.changed(label);
            Object remembered = composerImpl.rememberedValue();
            if (labelChanged || remembered == ComposerEmpty.INSTANCE) {
                remembered = new TypingLabelLambda(label, 7);
                composerImpl.updateRememberedValue(remembered);
            }
            Modifier semantics = SemanticsModifiers.semantics(row, false, (Callback1) remembered);
            VerticalAlignment centerVertically = AlignmentHolder.CENTER_VERTICALLY;
            RowPolicy rowPolicy = ColumnLayout.rowPolicy(Arrangements.START, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 locals = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ChatComposables.materialize(composerImpl, semantics);
            ReflectiveLookup constructor = ComposeFoundationFlags.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeFoundationFlags.SET_MEASURE_POLICY;
            ComposerSetters.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = ComposeFoundationFlags.SET_LOCALS;
            ComposerSetters.set(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeFoundationFlags.SET_KEY_HASH;
            ComposerSetters.setCompositeKeyHash(composerImpl, keyHashValue, setKeyHash);
            NodeInitializer onInit = ComposeFoundationFlags.ON_INIT;
            ComposerSetters.init(composerImpl, onInit);
            NodeSetter setModifier = ComposeFoundationFlags.SET_MODIFIER;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            // The persona's field (dirty & 0xe) is forwarded to the avatar.
            Scaffold.avatar(persona, null, 0.0F, null, null, composerImpl, dirty & 0xe, 30);
            Spacers.spacer(composerImpl, SizeModifiers.width(companion, 8.0F));
            Modifier bubble = PaddingModifiers.paddingSymmetric(LocalKeyStub.background(CallbackBase.clip(companion,
                    ((Dimens) composerImpl.consume(LocalDimens.current)).bubbleShape), colors.surface,
                    ComposeUtils2.defaultLayout), 14.0F, 10.0F);
            BoxMeasurePolicy boxPolicy = Divider.boxPolicy(AlignmentHolder.TOP_START, false);
            int bubbleKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 bubbleLocals = composerImpl.currentCompositionLocalMap();
            Modifier bubbleMaterialized = ChatComposables.materialize(composerImpl, bubble);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setMeasurePolicy, boxPolicy);
            ComposerSetters.set(composerImpl, setLocals, bubbleLocals);
            ComposeHelpers.setKeyHashAndInit(bubbleKeyHash, composerImpl, setKeyHash, composerImpl, onInit);
            ComposerSetters.set(composerImpl, setModifier, bubbleMaterialized);
            ChatComposables.TypingDots(null, 0.0F, 0L, composerImpl, 0, 7);
            // Ends the bubble box; the next end closes the row.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new PersonaUpdate(persona, changed);
        }
    }

    // Removes entries from the search position of start while their position is below end.
    public static final void removeBelow(List list, int start, int end) {
        // A miss returns -(insertion point + 1), and adding one then negating restores the
        // insertion point. For positions [2, 5, 9], start 4 gives -2, so index becomes 1.
        int index = binarySearch(start, list);
        if (index < 0) {
            index++;
            index = -index;
        }
        // Removing at index shifts the next entry into place, so index stays put. With end 9 the
        // example removes 5 and stops at 9, leaving [2, 9]. The list must be sorted by position
        // for the search to hold.
        while (index < list.size() && ((IndexedEntry) list.get(index)).position < end) {
            list.remove(index);
        }
    }

    /**
     * Returns the wrapped bitmap; a null holder fails the instanceof test and goes to unsupported.
     */
    public static final Bitmap toBitmap(ImageHolder imageHolder) {
        if (imageHolder instanceof ImageHolder) {
            return imageHolder.bitmap;
        }
        ThrowingHelpers.unsupported("Unable to obtain android.graphics.Bitmap");
        return null;
    }

    /**
     * Returns quietly on true and calls StateChecks.fail on false.
     */
    public static void checkFlag(boolean flag) {
        if (flag) {
            return;
        }
        StateChecks.fail();
    }

    /**
     * Walks a flat group array of five ints per group, where offset 3 holds the group's size
     * counting itself. A node group is added without descending. Otherwise children are visited by
     * jumping by each child's size: with sizes 4 for group 0, 2 for group 1 and 1 for group 3,
     * group 0's children are 1 and 3.
     */
    public static final void collectLeaves(Tree tree, ArrayList list, int index) {
        boolean isNode = tree.isNode(index);
        int[] groups = tree.groups;
        if (isNode) {
            list.add(tree.node(index));
            return;
        }
        int end = groups[index * 5 + 3] + index;
        for (int child = index + 1; child < end; child += groups[child * 5 + 3]) {
            collectLeaves(tree, list, child);
        }
    }

    /**
     * Returns a Handler on looper whose messages are asynchronous. API 28 and up use the public
     * factory; earlier releases call the hidden three-argument constructor with async set to true.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerHelper.createAsync(looper);
        }
        try {
            Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
            return (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // If the constructor cannot be reached, the failure is logged and a plain Handler
            // without the asynchronous flag is returned.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // An exception thrown by the constructor itself is unwrapped: runtime exceptions and
            // errors are rethrown as they are, and anything else is wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    // Returns the first index at which a character is (invert == false) or is not a date delimiter.
    public static int indexOfDelimiter(String s, int start, int end, boolean invert) {
        // A character counts as token content when it is a control character other than tab, 0x7F
        // or above, a digit, an ASCII letter or a colon. Space, comma, slash and the like are
        // delimiters. invert false returns the first token character, invert true the first
        // delimiter, and end if there is none. For "09 Jun" from 0 with invert true, the result is
        // 2.
        for (; start < end; start++) {
            char c = s.charAt(start);
            if ((c < ' ' && c != '\t' || c >= '\u007f' || '0' <= c && c < ':'
                    || 'a' <= c && c < '{' || 'A' <= c && c < '[' || c == ':') == !invert) {
                return start;
            }
        }
        return end;
    }

    // Verifies the component graph has no cycles, using Kahn's topological sort.
    public static void sortByDependencies(ArrayList list) {
        // Groups nodes by provided key: a Key2 of interface plus a flag.
        HashMap map = new HashMap<>(list.size());
        Iterator iterator = list.iterator();
        int visited;
        while (true) {
            boolean hasNext = iterator.hasNext();
            visited = 0;
            if (!hasNext) {
                break;
            }
            ComponentBase component = (ComponentBase) iterator.next();
            Node2 node = new Node2(component);
            for (Key anInterface : (Set<Key>) component.providedInterfaces) {
                boolean isValue;
                // isValue is true for type 0 components, and the key's flag is its negation, so
                // type 0 and other types providing one interface land in separate sets.
                Key2 key = new Key2(anInterface, !(isValue = component.type == 0));
                if (!map.containsKey(key)) {
                    map.put(key, new HashSet<>());
                }
                Set set = (Set) map.get(key);
                // A key may have only one type 0 provider; a second one is passed to
                // ErrorHelpers.illegalArgument and the method returns. Components of other types
                // may share a key, and each is added.
                if (!set.isEmpty() && isValue) {
                    ErrorHelpers.illegalArgument(anInterface, ".", "Multiple components provide ");
                    return;
                }
                set.add(node);
            }
        }
        Iterator nodeSets = map.values().iterator();
        while (nodeSets.hasNext()) {
            for (Node2 node : (Set<Node2>) nodeSets.next()) {
                for (Dependency dependency : (Set<Dependency>) node.component.dependencies) {
                    // Only dependencies with injection 0 become edges, looked up with the flag set
                    // when the dependency type is 2. A dependency with no provider is skipped, not
                    // reported.
                    if (dependency.injection == 0) {
                        Set set = (Set) map.get(new Key2(dependency.anInterface, dependency.type == 2));
                        if (set == null) {
                            continue;
                        }
                        for (Node2 provider : (Set<Node2>) set) {
                            // Edges are stored both ways: the node records the provider as a
                            // dependency, and the provider records the node as a dependent.
                            node.dependencies.add(provider);
                            provider.dependents.add(node);
                        }
                    }
                }
            }
        }
        HashSet allNodes = new HashSet<>();
        for (Set nodeSet : (Collection<Set>) map.values()) {
            allNodes.addAll(nodeSet);
        }
        // Walking starts from nodes that nothing depends on.
        HashSet roots = new HashSet<>();
        for (Node2 node : (HashSet<Node2>) allNodes) {
            if (node.dependents.isEmpty()) {
                roots.add(node);
            }
        }
        // Visiting a node removes it from each dependency's dependents, and a dependency left with
        // none becomes a new start node. Nodes on a cycle never lose all their dependents, so they
        // are never visited.
        while (!roots.isEmpty()) {
            Node2 node = (Node2) roots.iterator().next();
            roots.remove(node);
            visited++;
            for (Node2 dependency : (HashSet<Node2>) node.dependencies) {
                dependency.dependents.remove(node);
                if (dependency.dependents.isEmpty()) {
                    roots.add(dependency);
                }
            }
        }
        // Returns normally only when the visit count equals the number of components in the list.
        if (visited == list.size()) {
            return;
        }
        // The report lists components whose nodes still have edges in both directions after the
        // walk.
        ArrayList cycle = new ArrayList<>();
        for (Node2 node : (HashSet<Node2>) allNodes) {
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                cycle.add(node.component);
            }
        }
        throw new CyclicDependencyException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()));
    }

    // Toggles Z ordering; before API 29 this goes through the hidden barrier methods.
    public static void setDepthEnabled(Canvas canvas, boolean enabled) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29) {
            if (enabled) {
                canvas.enableZ();
                return;
            }
            canvas.disableZ();
            return;
        }
        // The barrier methods are looked up at most once per process; if the lookup fails, the
        // fields stay null and the calls below do nothing.
        if (!barrierInitialized) {
            try {
                // On API 28 getDeclaredMethod is itself fetched by reflection and invoked on
                // Canvas.class to get the two methods; older releases ask Canvas for them
                // directly.
                if (sdk == 28) {
                    Method declaredMethod = Class.class
                            .getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                    ComposeUtils2.reorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                    ComposeUtils2.inorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                } else {
                    ComposeUtils2.reorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", null);
                    ComposeUtils2.inorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", null);
                }
                AccessibleObject reorderBarrier = ComposeUtils2.reorderBarrierMethod;
                if (reorderBarrier != null) {
                    reorderBarrier.setAccessible(true);
                }
                AccessibleObject inorderBarrier = ComposeUtils2.inorderBarrierMethod;
                if (inorderBarrier != null) {
                    inorderBarrier.setAccessible(true);
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {}
            barrierInitialized = true;
        }
        try {
            // Enabling inserts a reorder barrier and disabling an inorder barrier; reflection
            // errors from the call are ignored.
            if (enabled) {
                Method reorderBarrier = ComposeUtils2.reorderBarrierMethod;
                if (reorderBarrier != null) {
                    reorderBarrier.invoke(canvas, null);
                }
            }
            if (!enabled) {
                Method inorderBarrier = ComposeUtils2.inorderBarrierMethod;
                if (inorderBarrier != null) {
                    inorderBarrier.invoke(canvas, null);
                }
            }
        } catch (IllegalAccessException | InvocationTargetException e) {}
    }

    // Returns the index of value, or -(insertion point + 1) when absent.
    public static final int binarySearch(int value, List list) {
        // Searches a list sorted by IndexedEntry.position; the unsigned shift halves low + high
        // correctly even if the sum overflows. For positions [2, 5, 9]: value 5 returns 1, value 4
        // ends with low 1 and returns -2, and value 10 returns -4.
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            int comparison = Equality.compare(((IndexedEntry) list.get(mid)).position, value);
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        low++;
        return -low;
    }

    /**
     * Folds the 64-bit compound key hash to an int the same way the composables above compute
     * their node key hashes.
     */
    public static final int currentKey(Composer composer) {
        return Long.hashCode(((ComposerImpl) composer).compoundKeyHash);
    }

    /**
     * Reads the platform emoji consistency set by reflection. A null result, any element that is
     * not an int[], or any failure gives an empty set.
     */
    public static Set loadEmojiSet() {
        try {
            Object invoke = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null)
                    .invoke(null, null);
            if (invoke == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) invoke;
            Iterator iterator = set.iterator();
            // The set is returned only after every element has passed the int[] test; an empty set
            // passes at once.
            do {
                if (!iterator.hasNext()) {
                    return set;
                }
            } while (iterator.next() instanceof int[]);
            set = Collections.EMPTY_SET;
            return set;
        } catch (Throwable t) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * Returns the id of a WrappedValue kept as parent data, or null when parent data is absent or
     * of another type.
     */
    public static final Object getWrappedValue(SlotValue slotValue) {
        Object parentData = slotValue.getParentData();
        WrappedValue wrappedValue;
        if (parentData instanceof WrappedValue) {
            wrappedValue = (WrappedValue) parentData;
        } else {
            wrappedValue = null;
        }
        if (wrappedValue != null) {
            return wrappedValue.id;
        }
        return null;
    }

    /**
     * From API 34 the typed Bundle lookup is used. Earlier, the untyped value is returned only if
     * it is an instance of clazz, so a wrong type or a missing key gives null.
     */
    public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleHelper.getParcelable(bundle, key, clazz);
        }
        Parcelable parcelable = bundle.getParcelable(key);
        if (clazz.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    // Finds key among entries sharing the given hash; returns ~insertionPoint when absent.
    public static final int indexOfKey(SlotMap slotMap, Object key, int hash) {
        // An empty map returns -1, which equals ~0, meaning insertion at the start.
        int size = slotMap.size;
        if (size == 0) {
            return -1;
        }
        int found;
        try {
            // hashes is sorted, so the search finds some entry with this hash, not necessarily
            // key's own. An index error during the search is reported as a concurrent
            // modification.
            found = LocalKeyStub.binarySearch(size, hash, slotMap.hashes);
        } catch (IndexOutOfBoundsException e) {
            ThrowingHelpers.concurrentModification();
            return 0;
        }
        if (found < 0 || Equality.areEqual(key, slotMap.keys[found])) {
            return found;
        }
        int after;
        // Entries with equal hashes sit next to each other, so entries after the hit are checked
        // first, then entries before it.
        for (after = found + 1; after < size && slotMap.hashes[after] == hash; after++) {
            if (Equality.areEqual(key, slotMap.keys[after])) {
                return after;
            }
        }
        found--;
        for (; found >= 0 && slotMap.hashes[found] == hash; found--) {
            if (Equality.areEqual(key, slotMap.keys[found])) {
                return found;
            }
        }
        // Not found: ~after equals -(after + 1), with after just past the equal-hash run. For
        // hashes [3, 7, 7, 9] and hash 7 with no matching key, after is 3 and the result is -4.
        return ~after;
    }

    /**
     * Appends a layout id element carrying key after the existing modifiers in the chain.
     */
    public static final Modifier withKey(Modifier modifier, Object key) {
        return modifier.then(new LayoutIdElement(key));
    }
}

/*
 * Packs many small one-argument callbacks into one class. Each instance carries a kind number and
 * two captured objects, and invoke switches on the kind to cast those objects and its argument to
 * the types that branch expects. The branches cover several jobs: font resolution with a weighted
 * search and a cache lookup, layout placement and drawing, state toggles, loading a cache file,
 * filtering expired entries, and writing analytics payloads as JSON onto an output stream. The
 * kind given at construction must match the captured objects, because each branch casts them
 * directly and a mismatch fails with a ClassCastException. Every throwable raised inside invoke
 * leaves through sneakyThrow without being wrapped.
 */
package unnamed;

import android.graphics.Typeface;

import com.fennolor.aimatee.data.cache.CachedMessage;
import com.posthog.internal.PostHogBatchEvent;

import io.ktor.http.HeaderValueParam;
import io.ktor.http.auth.HeaderValueEncoding;
import io.ktor.http.auth.HttpAuthHeader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.mp.KoinPlatform;

/**
 * Implements the project's one-argument function interface. The value returned by invoke is the
 * callback's result, and branches that only cause side effects return UnitValue.INSTANCE.
 */
public final class MultiLambda implements UnaryFunction {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases; any other value, negative
     * ones included, falls to the default case, which writes a list as JSON.
     */
    public final int kind;
    /**
     * First captured object, cast in invoke to whatever the chosen kind expects. Examples are the
     * font request state for kind 1 and the upload queue for kind 27 and the default case.
     */
    public final Object first;
    /**
     * Second captured object. Together with first and kind it is the whole state of the callback,
     * and all three are final, so a callback never changes what it acts on.
     */
    public final Object second;

    /**
     * Builds the kind 18 callback that refreshes a text layout range. Only the layout state and
     * the scroll target are kept, as first and second.
     */
    public MultiLambda(FontStateContext fontstatecontext, TextLayoutState layoutState, ScrollTarget scrolltarget) {
        this.kind = 18;
        this.first = layoutState;
        this.second = scrolltarget;
    }

    /**
     * Kind-first form. The two objects are kept in the given order as first and second.
     */
    public MultiLambda(int t, Object obj0, Object obj1, String label) {
        this.kind = t;
        this.first = obj0;
        this.second = obj1;
    }

    /**
     * Same as the other general constructor but with the kind between the two objects. Whatever
     * the argument position, first is obj0 and second is obj1.
     */
    public MultiLambda(Object obj0, int t, Object obj1) {
        this.kind = t;
        this.first = obj0;
        this.second = obj1;
    }

    /**
     * Casts the captured objects and the argument according to kind and runs that branch. The
     * surrounding try covers every branch, so checked exceptions from file reads or stream flushes
     * can leave without being declared.
     */
    @Override
    public final Object invoke(Object obj0) {
        try {
            switch (this.kind) {
                case 0: {
                    // Kind 0 does not examine the throwable. The token is released from the
                    // cleaner in every case, so the release is the same whether an error is passed
                    // or not.
                    Cleaner cleaner = (Cleaner) this.first;
                    Token token = (Token) this.second;
                    Throwable it = (Throwable) obj0;
                    cleaner.release(token);
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    // Kind 1 resolves a typeface for a request. For a family source it narrows the
                    // family's fonts by weight and style, looks each candidate up in the font
                    // cache, and either returns a ready value or starts an asynchronous loader.
                    // Other sources are handled by the platform typeface factory further down.
                    FontRequestState fontrequeststate = (FontRequestState) this.first;
                    TypefaceQuery typefacerequest = (TypefaceQuery) this.second;
                    // The function argument is used only when some candidates were not cached; in
                    // that case it is handed to FontLoader.
                    UnaryFunction function1 = (UnaryFunction) obj0;
                    Object s;
                    FontContext fontcontext = fontrequeststate.context;
                    ZipContent zipcontent = fontrequeststate.content;
                    FallbackResolver fallback = fontrequeststate.fallback;
                    // Each getClass call here only dereferences the reference, so a null context
                    // throws NullPointerException before any matching starts.
                    fontcontext.getClass();
                    FontSource fontSource = typefacerequest.source;
                    // Only family sources go through matching. Any other source leaves s null and
                    // is handled by the factory block after this if.
                    if (fontSource instanceof FamilySource) {
                        List fonts = ((FamilySource) fontSource).fonts;
                        WeightLevel requestedWeight = typefacerequest.weight;
                        int requestedStyle = typefacerequest.style;
                        // The first pass keeps fonts whose weight and style both equal the
                        // request. If any font matches, the whole weight search below is skipped
                        // and these fonts become the candidates.
                        ArrayList fontsByStyle = new ArrayList(fonts.size());
                        int ai = fonts.size();
                        for (int i = 0; i < ai; i++) {
                            Object obj = fonts.get(i);
                            FontEntry fontEntry = (FontEntry) obj;
                            if (Equality.areEqual(fontEntry.weight, requestedWeight) && fontEntry.style == requestedStyle) {
                                fontsByStyle.add(obj);
                            }
                        }
                        // There is no exact match. The list is narrowed to the requested style
                        // when at least one font has that style; otherwise the whole family is
                        // kept so that a weight can still be chosen.
                        if (fontsByStyle.isEmpty()) {
                            ArrayList arraylist = new ArrayList(fonts.size());
                            int ai2 = fonts.size();
                            for (int l = 0; l < ai2; l++) {
                                Object obj = fonts.get(l);
                                if (((FontEntry) obj).style == requestedStyle) {
                                    arraylist.add(obj);
                                }
                            }
                            if (!arraylist.isEmpty()) {
                                fonts = arraylist;
                            }
                            // The numeric weight that every scan below compares against. Which
                            // scan runs depends on where the requested weight lies relative to
                            // WeightLevel.LOWER_BOUND and UPPER_BOUND.
                            int target = requestedWeight.value;
                            // Each scan tracks the nearest weight below the target in lower and
                            // the nearest weight above it in higher. An equal weight sets both and
                            // stops the scan. Example: target 300 with weights 100, 200 and 500
                            // leaves lower 200 and higher 500, and this branch keeps 200.
                            if (requestedWeight.compareTo(WeightLevel.LOWER_BOUND) < 0) {
                                // Prefer the closest lighter weight, else the closest heavier one
                                int ai3 = fonts.size();
                                WeightLevel lower = null;
                                WeightLevel higher = null;
                                for (int l2 = 0; l2 < ai3; l2++) {
                                    WeightLevel weight = ((FontEntry) fonts.get(l2)).weight;
                                    int value = weight.value;
                                    if (Equality.compare(value, target) < 0) {
                                        if (lower == null || Equality.compare(value, lower.value) > 0) {
                                            lower = weight;
                                        }
                                    } else {
                                        // This test is reached only when value is not below the
                                        // target, so it succeeds only on equality. An exact weight
                                        // wins immediately and ends the loop.
                                        if (Equality.compare(value, target) <= 0) {
                                            lower = weight;
                                            higher = lower;
                                            break;
                                        }
                                        if (higher == null || Equality.compare(value, higher.value) < 0) {
                                            higher = weight;
                                        }
                                    }
                                }
                                // No lighter weight exists, so the closest heavier one is used. If
                                // the list is empty, both stay null, the filter below matches
                                // nothing, and fontsByStyle ends up empty.
                                if (lower == null) {
                                    lower = higher;
                                }
                                // Collects every font whose weight equals the chosen one. Several
                                // files sharing that weight all become candidates, in their list
                                // order.
                                fontsByStyle = new ArrayList(fonts.size());
                                int ai4 = fonts.size();
                                for (int l3 = 0; l3 < ai4; l3++) {
                                    Object obj = fonts.get(l3);
                                    if (Equality.areEqual(((FontEntry) obj).weight, lower)) {
                                        fontsByStyle.add(obj);
                                    }
                                }
                            } else {
                                WeightLevel upper = WeightLevel.UPPER_BOUND;
                                // Requests heavier than the upper bound run the same scan, but the
                                // decision afterwards is reversed. Example: target 800 with
                                // weights 400, 600 and 900 gives lower 600 and higher 900, and 900
                                // is kept.
                                if (requestedWeight.compareTo(upper) > 0) {
                                    // Prefer the closest heavier weight, else the closest lighter one
                                    int ai5 = fonts.size();
                                    WeightLevel lower = null;
                                    WeightLevel higher = null;
                                    for (int l4 = 0; l4 < ai5; l4++) {
                                        WeightLevel weight = ((FontEntry) fonts.get(l4)).weight;
                                        int value = weight.value;
                                        if (Equality.compare(value, target) < 0) {
                                            if (lower == null || Equality.compare(value, lower.value) > 0) {
                                                lower = weight;
                                            }
                                        } else {
                                            if (Equality.compare(value, target) <= 0) {
                                                lower = weight;
                                                higher = lower;
                                                break;
                                            }
                                            if (higher == null || Equality.compare(value, higher.value) < 0) {
                                                higher = weight;
                                            }
                                        }
                                    }
                                    // Overwriting lower lets one filter loop serve both outcomes.
                                    // When nothing heavier exists, lower keeps the closest lighter
                                    // weight.
                                    if (higher != null) {
                                        lower = higher;
                                    }
                                    fontsByStyle = new ArrayList(fonts.size());
                                    int ai6 = fonts.size();
                                    for (int l5 = 0; l5 < ai6; l5++) {
                                        Object obj = fonts.get(l5);
                                        if (Equality.areEqual(((FontEntry) obj).weight, lower)) {
                                            fontsByStyle.add(obj);
                                        }
                                    }
                                } else {
                                    // Only weights up to the upper bound, heavier preferred
                                    int ai7 = fonts.size();
                                    WeightLevel lower = null;
                                    WeightLevel higher = null;
                                    for (int l6 = 0; l6 < ai7; l6++) {
                                        WeightLevel weight = ((FontEntry) fonts.get(l6)).weight;
                                        // Fonts heavier than UPPER_BOUND are skipped in this scan.
                                        // They are considered only by the second scan below, and
                                        // only if this one yields no candidates.
                                        if (Equality.compare(weight.value, upper.value) <= 0) {
                                            int value = weight.value;
                                            if (Equality.compare(value, target) < 0) {
                                                if (lower == null || Equality.compare(value, lower.value) > 0) {
                                                    lower = weight;
                                                }
                                            } else {
                                                if (Equality.compare(value, target) <= 0) {
                                                    lower = weight;
                                                    higher = lower;
                                                    break;
                                                }
                                                if (higher == null || Equality.compare(value, higher.value) < 0) {
                                                    higher = weight;
                                                }
                                            }
                                        }
                                    }
                                    if (higher != null) {
                                        lower = higher;
                                    }
                                    fontsByStyle = new ArrayList(fonts.size());
                                    int ai8 = fonts.size();
                                    for (int l7 = 0; l7 < ai8; l7++) {
                                        Object obj = fonts.get(l7);
                                        if (Equality.areEqual(((FontEntry) obj).weight, lower)) {
                                            fontsByStyle.add(obj);
                                        }
                                    }
                                    // Empty when the scan above found no usable weight at or below
                                    // the upper bound, for example when every font in the list is
                                    // heavier than it.
                                    if (fontsByStyle.isEmpty()) {
                                        // Fall back to weights from the upper bound on
                                        WeightLevel minimum = WeightLevel.UPPER_BOUND;
                                        int ai9 = fonts.size();
                                        WeightLevel lower2 = null;
                                        WeightLevel higher2 = null;
                                        for (int l8 = 0; l8 < ai9; l8++) {
                                            WeightLevel weight = ((FontEntry) fonts.get(l8)).weight;
                                            if (minimum == null || Equality.compare(weight.value, minimum.value) >= 0) {
                                                int value = weight.value;
                                                if (Equality.compare(value, target) < 0) {
                                                    if (lower2 == null || Equality.compare(value, lower2.value) > 0) {
                                                        lower2 = weight;
                                                    }
                                                } else {
                                                    if (Equality.compare(value, target) <= 0) {
                                                        lower2 = weight;
                                                        higher2 = lower2;
                                                        break;
                                                    }
                                                    if (higher2 == null || Equality.compare(value, higher2.value) < 0) {
                                                        higher2 = weight;
                                                    }
                                                }
                                            }
                                        }
                                        // As in the scans above, a heavier candidate replaces the
                                        // lighter one before the final filter.
                                        if (higher2 != null) {
                                            lower2 = higher2;
                                        }
                                        fontsByStyle = new ArrayList(fonts.size());
                                        int ai10 = fonts.size();
                                        for (int l9 = 0; l9 < ai10; l9++) {
                                            Object obj = fonts.get(l9);
                                            if (Equality.areEqual(((FontEntry) obj).weight, lower2)) {
                                                fontsByStyle.add(obj);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Each candidate is now looked up in the font cache in list order. The
                        // loop ends at the first cached typeface or after the last candidate, and
                        // it remembers the fonts that were not cached.
                        StateBundle cache3 = fontcontext.cacheState;
                        int lruCacheSize = fontsByStyle.size();
                        List mismatchedEntries = null;
                        int l10 = 0;
                        while (true) {
                            KeyValue pair;
                            if (l10 < lruCacheSize) {
                                FontEntry fontEntry = (FontEntry) fontsByStyle.get(l10);
                                fontEntry.getClass();
                                cache3.getClass();
                                zipcontent.getClass();
                                FontKey key = new FontKey(fontEntry);
                                FontCacheEntry value;
                                // Both cache levels are read while holding the lock object kept in
                                // the bundle's third slot. The recent cache is consulted first,
                                // and the second store only on a miss.
                                synchronized ((LockObject) cache3.third) {
                                    value = (FontCacheEntry) ((RecentCache) cache3.first).get(key);
                                    if (value == null) {
                                        value = (FontCacheEntry) ((FontFallback) cache3.second).lookup(key);
                                    }
                                }
                                // A miss is recorded in mismatchedEntries, which is created on the
                                // first miss. If the list is still null afterwards, no examined
                                // candidate was missing from the cache.
                                if (value == null) {
                                    if (mismatchedEntries == null) {
                                        mismatchedEntries = ListFactory.mutableOf(new FontEntry[] { fontEntry });
                                    } else {
                                        mismatchedEntries.add(fontEntry);
                                    }
                                    l10++;
                                    continue;
                                }
                                Object loadedTypeface = value.value;
                                // A cache entry whose value is null is skipped without being added
                                // to the uncached list. Such a font is neither used here nor
                                // handed to the loader.
                                if (loadedTypeface == null) {
                                    l10++;
                                    continue;
                                }
                                // The first cached typeface is passed to the synthesizer with the
                                // request's synthesis setting, weight and style. Its result ends
                                // the search.
                                Object familyMatch = TypefaceSynthesizer.synthesize(typefacerequest.synthesis, loadedTypeface,
                                        fontEntry, typefacerequest.weight, typefacerequest.style);
                                pair = new KeyValue(mismatchedEntries, familyMatch);
                            } else {
                                // Every candidate missed or held no typeface, so the request's
                                // fallback resolver supplies the typeface. It is paired with the
                                // uncached fonts, which may be null.
                                Object fallbackTypeface = fallback.invoke(typefacerequest);
                                pair = new KeyValue(mismatchedEntries, fallbackTypeface);
                            }
                            List unmatchedFonts = (List) pair.key;
                            Object matchedTypeface = pair.value;
                            // With no uncached fonts the result is final. It is wrapped in a
                            // FixedValue with true, just as the factory block below does.
                            if (unmatchedFonts == null) {
                                s = new FixedValue(matchedTypeface, true);
                                break;
                            }
                            // Otherwise FontLoader receives the uncached fonts, the typeface found
                            // so far, the request, the same cache bundle, the function argument
                            // and the zip content. AsyncFont wraps that loader as the result.
                            StateBundle loaderCache = fontcontext.cacheState;
                            FontLoader fontLoader = new FontLoader(unmatchedFonts, matchedTypeface, typefacerequest,
                                    loaderCache, function1, zipcontent);
                            // The loader runs inside a RecordLoop launched in the font context's
                            // scope. The launch happens before AsyncFont is returned to the
                            // caller.
                            CommonUtils.launch(fontcontext.scope, null, StartMode.UNDISPATCHED,
                                    new RecordLoop(fontLoader, null, 6), 1);
                            s = new AsyncFont(fontLoader);
                            break;
                        }
                    } else {
                        s = null;
                    }
                    // Only non-family sources reach here with s null. A missing source or a
                    // LocalFontSource gets the default typeface for the weight and style, and a
                    // ResourceFontSource is loaded from its resource.
                    if (s == null) {
                        TypefaceFactory fontFactory = (TypefaceFactory) fontrequeststate.typefaceHolder.factory;
                        FontSource fontSource2 = typefacerequest.source;
                        int style = typefacerequest.style;
                        WeightLevel weight = typefacerequest.weight;
                        FixedValue fixedValue = null;
                        if (fontSource2 == null || fontSource2 instanceof LocalFontSource) {
                            Typeface typeface = fontFactory.createDefault(weight, style);
                            fixedValue = new FixedValue(typeface, true);
                        } else if (fontSource2 instanceof ResourceFontSource) {
                            Typeface typeface = fontFactory.createFromResource((ResourceFontSource) fontSource2, weight, style);
                            fixedValue = new FixedValue(typeface, true);
                        }
                        if (fixedValue != null) {
                            s = fixedValue;
                        } else {
                            // Any other source type reaches Checks.fail with this message. If that
                            // call returns, s stays null and null is returned.
                            Checks.fail("Could not load font");
                            s = null;
                        }
                    }
                    return s;
                }
                case 2: {
                    // Kind 2 ignores the throwable and removes the runnable from the host's
                    // handler. Any pending post of it is dropped, whether an error was passed or
                    // not.
                    Host host = (Host) this.first;
                    RunnableWrapper runnableWrapper = (RunnableWrapper) this.second;
                    Throwable it = (Throwable) obj0;
                    host.handler.removeCallbacks(runnableWrapper);
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    // Kind 3 tracks the span covered by successive messages. The first counter
                    // takes the start of the first span, since -1 marks it unset; the second
                    // always moves to one past the latest end. Spans 4..9 then 12..15 leave 4 and
                    // 16.
                    CounterState counterstate = (CounterState) this.first;
                    CounterState counterstate2 = (CounterState) this.second;
                    LogMessage logmessage = (LogMessage) obj0;
                    int i = counterstate.value;
                    if (i == -1) {
                        counterstate.value = ((ParsedLog) logmessage).span().start;
                    }
                    counterstate2.value = ((ParsedLog) logmessage).span().end + 1;
                    // Each message yields an empty string, whatever its span.
                    return "";
                }
                case 4: {
                    // Kind 4 stores the captured string under ConfigSource.KEY through the
                    // accessor, then calls apply on the config source with that accessor and the
                    // same string. The put always runs before apply.
                    ConfigSource configsource = (ConfigSource) this.first;
                    String ignoredValue = (String) this.second;
                    ConfigAccessor accessor = (ConfigAccessor) obj0;
                    accessor.put(ConfigSource.KEY, ignoredValue);
                    configsource.apply(accessor, ignoredValue);
                    return null;
                }
                case 5: {
                    // Kind 5 passes the auth header, the encoding and each parameter argument to a
                    // static helper of the header class and returns that helper's result
                    // unchanged.
                    HttpAuthHeader.Parameterized parameterized = (HttpAuthHeader.Parameterized) this.first;
                    HeaderValueEncoding encoding = (HeaderValueEncoding) this.second;
                    HeaderValueParam param = (HeaderValueParam) obj0;
                    return HttpAuthHeader.Parameterized.a(parameterized, encoding, param);
                }
                case 6: {
                    // Kind 6 ignores the argument. It adds the target to the holder's queue and
                    // sets pending to true before returning a BoundFunction built with 5 over the
                    // same two objects.
                    PendingStateHolder pendingStateHolder = (PendingStateHolder) this.first;
                    AsyncTarget asyncTarget = (AsyncTarget) this.second;
                    Object ignored = obj0;
                    pendingStateHolder.queue.add(asyncTarget);
                    pendingStateHolder.pending.setValue(Boolean.TRUE);
                    return new BoundFunction(pendingStateHolder, 5, asyncTarget);
                }
                case 7: {
                    // Kind 7 passes the captured Koin level and list, along with the application
                    // argument, to a static KoinPlatform helper and returns its result.
                    Level level = (Level) this.first;
                    List list = (List) this.second;
                    KoinApplication koinapplication = (KoinApplication) obj0;
                    return KoinPlatform.a(level, list, koinapplication);
                }
                case 8: {
                    // Kind 8 ignores the argument. It registers the captured object with the
                    // holder's listeners and returns a BoundFunction built with 6 over the holder
                    // and that object.
                    MapHolder mapholder = (MapHolder) this.first;
                    Object obj2 = this.second;
                    Object ignored = obj0;
                    mapholder.listeners.register(obj2);
                    return new BoundFunction(mapholder, 6, obj2);
                }
                case 9: {
                    // Kind 9 builds a new MapHolder for each map argument. The argument is placed
                    // between the captured owner and options in the constructor call.
                    MapOwner o1 = (MapOwner) this.first;
                    MapOptions o2 = (MapOptions) this.second;
                    Map map = (Map) obj0;
                    return new MapHolder(o1, map, o2);
                }
                case 10: {
                    // Kind 10 places layout items. The action's mapper pairs each list item with
                    // an optional offset thunk; an item without one is placed at packed offset 0,
                    // and a null mapped list places nothing.
                    List list = (List) this.first;
                    Action target = (Action) this.second;
                    DrawContext drawcontext = (DrawContext) obj0;
                    Thunk transform = (Thunk) target.mapper;
                    ArrayList mappedList = CommonUtils.mapPairs(list, transform);
                    if (mappedList != null) {
                        int mi = mappedList.size();
                        for (int idx = 0; idx < mi; idx++) {
                            KeyValue mapped = (KeyValue) mappedList.get(idx);
                            LayoutItem key = (LayoutItem) mapped.key;
                            Thunk func = (Thunk) mapped.value;
                            long packedValue = 0L;
                            if (func != null) {
                                // The thunk is evaluated during this placement pass, not when the
                                // callback was built, so the offset reflects the state at
                                // placement time.
                                PackedLong result = (PackedLong) func.invoke();
                                packedValue = result.packed;
                            }
                            DrawContext.placeWithOffset(drawcontext, key, packedValue);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 11: {
                    // Kind 11 fills the scope with the accent colour, and the alpha grows with the
                    // count-up value p. The value p is scaled by 2.8 and clamped to 0..1, then
                    // alpha is 0.55 plus 0.45 times its square root. Example: p 0.1 gives 0.28,
                    // sqrt about 0.529, alpha about 0.788. From p about 0.357 on, alpha is 1; at p
                    // 0 it is 0.55.
                    CountUpState countupstate = (CountUpState) this.first;
                    FocalColors colors = (FocalColors) this.second;
                    PaintScope drawscope = (PaintScope) obj0;
                    drawscope.getClass();
                    float alphaBase = ((Number) countupstate.getValue()).floatValue() * 2.8f;
                    float clamped = ComposeUiHelpers.coerceIn(alphaBase, 0.0f, 1.0f);
                    float introFactor = ((float) Math.sqrt(clamped)) * 0.45f;
                    float alpha = introFactor + 0.55f;
                    long withAlpha = ColorUtils.withAlpha(alpha, colors.accent);
                    PaintScope.drawFill(drawscope, withAlpha, 0.0f, 0L, 126);
                    return UnitValue.INSTANCE;
                }
                case 12: {
                    // Kind 12 builds the description from the icon text, adding ". " and the
                    // state's description when that description is not null. Example: "Play" with
                    // "paused" gives "Play. paused", and with null it gives just "Play".
                    String iconDesc = (String) this.first;
                    IconState state = (IconState) this.second;
                    DescriptionTarget builder = (DescriptionTarget) obj0;
                    builder.getClass();
                    String info = state.description;
                    String suffix = info != null ? ". ".concat(info) : "";
                    String fullDesc = iconDesc + suffix;
                    Modules.describe(builder, fullDesc);
                    return UnitValue.INSTANCE;
                }
                case 13: {
                    // Kind 13 looks up the settings item at the index argument and calls onToggle
                    // with it. When ListOps.getOrNull gives null, onToggle is not called and the
                    // result is still UnitValue.INSTANCE.
                    SettingsState settingsstate = (SettingsState) this.first;
                    UnaryFunction onToggle = (UnaryFunction) this.second;
                    Integer index = (Integer) obj0;
                    ItemGroup item = (ItemGroup) ListOps.getOrNull(index, settingsstate.items);
                    if (item != null) {
                        onToggle.invoke(item);
                    }
                    return UnitValue.INSTANCE;
                }
                case 14: {
                    // Kind 14 toggles which entry is expanded. The id is the prefix, "#w" and the
                    // index; "day" and 3 give "day#w3". If that id is already stored, the state
                    // becomes null; otherwise it replaces whatever id was there, so the state
                    // holds at most one id.
                    String prefix = (String) this.first;
                    StateBundle context3 = (StateBundle) this.second;
                    int index = ((Integer) obj0).intValue();
                    String newId = prefix + "#w" + index;
                    ExpandState state = (ExpandState) context3.third;
                    String current = (String) state.getValue();
                    boolean same = Equality.areEqual(current, newId);
                    String next = same ? null : newId;
                    state.setValue(next);
                    return UnitValue.INSTANCE;
                }
                case 15: {
                    // Kind 15 loads the cached messages for a thread. When the thread's file
                    // exists, its text is decoded as a list of CachedMessage and each entry is
                    // converted with MessageMapper.toMessage.
                    ChatCacheStore chatcachestore = (ChatCacheStore) this.first;
                    String threadId = (String) this.second;
                    String errorMessage = (String) obj0;
                    // Starts as the empty items value, so a missing file, or a failure while
                    // reading or decoding, still yields an empty result instead of an exception.
                    Object loaded = EmptyItems.INSTANCE;
                    try {
                        File file = chatcachestore.fileFor(threadId);
                        boolean exists = file.exists();
                        if (exists) {
                            JsonFormat json = chatcachestore.json;
                            String text = FileIo.readText(file, TextCodecs.CHARSET);
                            json.getClass();
                            KSerializer serializer = CachedMessage.Companion.serializer();
                            Object decoded = json.decodeFromString(new ArrayListSerializer(serializer), text);
                            List cachedList = (List) decoded;
                            // CollectionUtil.mapSize supplies the initial capacity for the
                            // converted list.
                            int cacheHit = CollectionUtil.mapSize(cachedList, 10);
                            ArrayList composedList = new ArrayList(cacheHit);
                            Iterator iter = cachedList.iterator();
                            while (iter.hasNext()) {
                                Object next = iter.next();
                                CachedMessage cachedMsg = (CachedMessage) next;
                                composedList.add(MessageMapper.toMessage(cachedMsg));
                            }
                            // Assigned only after every cached entry has been converted, so a
                            // failure partway through leaves loaded empty rather than partial.
                            loaded = composedList;
                        }
                    } catch (Exception ex) {
                        // Errors are logged with the thread id and are not rethrown. The method
                        // then returns the empty value through StatusFactory as usual.
                        AppLog logger = AppLog.instance;
                        logger.logError(ex, TextJoin.concat("Failed to load cache for thread ", threadId));
                    }
                    // Both outcomes, the empty value and the loaded list, go through
                    // StatusFactory.create, so callers always get the same wrapper.
                    return StatusFactory.create(loaded);
                }
                case 16: {
                    // Kind 16 decides whether a cache entry should be dropped. It drops the entry
                    // when the timestamp is at or before the threshold and the key is not in the
                    // captured set. With threshold 1000, an entry stamped 1000 is dropped, one
                    // stamped 1001 is kept, and an old entry whose key is in the set is kept.
                    Long threshold = (Long) this.first;
                    HashSet priceList = (HashSet) this.second;
                    Map.Entry entry = (Map.Entry) obj0;
                    entry.getClass();
                    CacheEntry cacheEntry = (CacheEntry) entry.getValue();
                    long ts = cacheEntry.timestamp;
                    long ts2 = threshold.longValue();
                    boolean expired = ts <= ts2;
                    Object item = entry.getKey();
                    boolean skip = priceList.contains(item);
                    boolean drop = expired && !skip;
                    return drop;
                }
                case 17: {
                    // Kind 17 changes nothing when the container height or the measured height is
                    // NaN, or when the measured height is zero. That check also keeps the division
                    // below from dividing by zero.
                    CallFlow callflow = (CallFlow) this.first;
                    AnimationSpecHolder fadeInSpec = (AnimationSpecHolder) this.second;
                    Measurement gs = (Measurement) obj0;
                    float containerBounds = callflow.layout.bounds.height();
                    // Lower 32 bits of the packed size hold the height
                    float height = Float.intBitsToFloat((int) (gs.size & 0xFFFFFFFFL));
                    if (!Float.isNaN(containerBounds) && !Float.isNaN(height) && height != 0.0f) {
                        // The animated easing value drives both offsets, which are recomputed from
                        // the measurement before the scale is set.
                        Object rawEasing = fadeInSpec.current();
                        float easedAlpha = ((Number) rawEasing).floatValue();
                        gs.setOffsetX(IntrinsicSizes.offsetX(gs, easedAlpha));
                        gs.setOffsetY(IntrinsicSizes.offsetY(gs, easedAlpha));
                        // The ratio is container plus measured height over measured height, so it
                        // exceeds 1 when both are positive. Container 300 and height 100 give 4.0,
                        // which ComposeUiHelpers.limit then combines with 0.5 before it is used as
                        // the scale.
                        float opacity = (containerBounds + height) / height;
                        float scaledValue = ComposeUiHelpers.limit(0.5f, opacity);
                        gs.setScale(scaledValue);
                    }
                    return UnitValue.INSTANCE;
                }
                case 18: {
                    // Kind 18 updates the layout range for the scroll target over the whole
                    // measured text. A 12-character text gives the range 0 to 12.
                    TextLayoutState layoutState = (TextLayoutState) this.first;
                    ScrollTarget scrollTarget = (ScrollTarget) this.second;
                    TextMeasureResult measure = (TextMeasureResult) obj0;
                    int start = 0;
                    int end = measure.layoutInput.source.text.value.length();
                    FontStateContext.updateRange(layoutState, scrollTarget, measure, start, end);
                    return UnitValue.INSTANCE;
                }
                case 19: {
                    // Kind 19 first resets both params of the node to 0. For a container entry, it
                    // walks the hierarchy looking for the parent of the store's current entry.
                    ItemEntry it = (ItemEntry) this.first;
                    ItemStore store = ((ComponentState) this.second).store;
                    ItemNode itemnode = (ItemNode) obj0;
                    itemnode.getClass();
                    itemnode.params.primary = 0;
                    itemnode.params.secondary = 0;
                    if (it instanceof ContainerNode) {
                        Iterator idViewPairs = NodeWalker.hierarchy(it).iterator();
                        while (true) {
                            if (idViewPairs.hasNext()) {
                                Object next = idViewPairs.next();
                                ItemEntry key = (ItemEntry) next;
                                // The current entry is read again for every element, and a null
                                // entry is compared as null. A match ends the loop and leaves the
                                // node with only its params reset.
                                ItemEntry lastEntry = store.currentEntry();
                                Object existingFirst = lastEntry != null ? lastEntry.parent : null;
                                boolean isDuplicate = Equality.areEqual(key, existingFirst);
                                if (isDuplicate) {
                                    break;
                                }
                            } else {
                                // The walk found no match. The anchor becomes the id of the last
                                // element of the sequence generated from the root node with a
                                // ListLimit of 10, and the node is marked finished and not
                                // started.
                                ContainerNode lastNode = store.rootNode();
                                ListLimit limited = new ListLimit(10);
                                Object topItem = SeqOps.last(SeqOps.generate(limited, lastNode));
                                ItemEntry topEntry = (ItemEntry) topItem;
                                itemnode.setAnchor(topEntry.data.id);
                                itemnode.started = false;
                                itemnode.finished = true;
                                break;
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 20: {
                    // Kind 20 ignores the argument and returns a BoundFunction built with 7 over
                    // the count-up state and the captured target.
                    CountUpState countupstate = (CountUpState) this.first;
                    Object target2 = this.second;
                    Object ignored = obj0;
                    return new BoundFunction(countupstate, 7, target2);
                }
                case 21: {
                    // Kind 21 moves the store's observer to a new lifecycle owner. When the owner
                    // differs from the stored one, the observer is detached from the old owner's
                    // lifecycle, if there is one, and attached to the new one; an equal owner
                    // changes nothing.
                    ComponentState componentstate = (ComponentState) this.first;
                    LifecycleHost owner = (LifecycleHost) this.second;
                    Object ignored = obj0;
                    componentstate.getClass();
                    owner.getClass();
                    ItemStore itemstore4 = componentstate.store;
                    UiCoroutineContext ctx2 = itemstore4.observer;
                    LifecycleHost prevOwner = itemstore4.owner;
                    // equals is called on the new owner, so a stored owner of null counts as a
                    // change. The detach step is then skipped and only the attach runs.
                    boolean changed = !owner.equals(prevOwner);
                    if (changed) {
                        if (itemstore4.owner != null) {
                            LifecycleHandle prevLifecycle = itemstore4.owner.getLifecycle();
                            if (prevLifecycle != null) {
                                prevLifecycle.detach(ctx2);
                            }
                        }
                        itemstore4.owner = owner;
                        owner.getLifecycle().attach(ctx2);
                    }
                    // A Marker built with 2 is returned whether or not the owner changed.
                    Marker result = new Marker(2);
                    return result;
                }
                case 22: {
                    // Kind 22 first cancels the capture job with a null cause. Only then does it
                    // pass the event to trySend on the channel wrapper, and the result of that
                    // call is discarded.
                    CaptureJob capturejob = (CaptureJob) this.first;
                    EventSink channel = (EventSink) this.second;
                    Event event = (Event) obj0;
                    capturejob.cancel(null);
                    ChannelWrapper cw = (ChannelWrapper) channel;
                    cw.trySend_JP2dKIU(event);
                    return UnitValue.INSTANCE;
                }
                case 23: {
                    // Kind 23 converts the node's x and y with the draw context's toPx. It places
                    // the item with placeRelative when relative is set and with place otherwise.
                    OffsetNode scrollstate = (OffsetNode) this.first;
                    LayoutItem lambda = (LayoutItem) this.second;
                    DrawContext drawcontext2 = (DrawContext) obj0;
                    boolean reversed = scrollstate.relative;
                    float startOffset = scrollstate.x;
                    if (reversed) {
                        float px1 = drawcontext2.toPx(startOffset);
                        float px2 = drawcontext2.toPx(scrollstate.y);
                        DrawContext.placeRelative(drawcontext2, lambda, px1, px2);
                    } else {
                        float px3 = drawcontext2.toPx(startOffset);
                        float px4 = drawcontext2.toPx(scrollstate.y);
                        DrawContext.place(drawcontext2, lambda, px3, px4);
                    }
                    return UnitValue.INSTANCE;
                }
                case 24: {
                    LayoutMeasureNode layoutmeasurenoderef = (LayoutMeasureNode) this.first;
                    LayoutItem target3 = (LayoutItem) this.second;
                    DrawContext drawcontext3 = (DrawContext) obj0;
                    // Kind 24 evaluates the offset function against the draw context and splits
                    // the packed long: the high 32 bits give the first coordinate and the low 32
                    // bits the second. For example, 0x0000000500000003 gives 5 and 3.
                    long packedOffset = ((PackedLong) layoutmeasurenoderef.offset.invoke(drawcontext3)).packed;
                    boolean flipped = layoutmeasurenoderef.relative;
                    int pw = (int) (packedOffset >> 32);
                    int ph = (int) (packedOffset & 0xFFFFFFFFL);
                    // Relative nodes use placeRelativeInt. The other path uses placeWithLayer with
                    // a null layer argument.
                    if (flipped) {
                        DrawContext.placeRelativeInt(drawcontext3, target3, pw, ph);
                    } else {
                        DrawContext.placeWithLayer(drawcontext3, target3, pw, ph, null, 12);
                    }
                    return UnitValue.INSTANCE;
                }
                case 25: {
                    // Kind 25 places the item exactly as kind 23 does, here for a scrollable node.
                    // Both coordinates go through toPx, and relative selects placeRelative over
                    // place.
                    ScrollableNode scrollablenode = (ScrollableNode) this.first;
                    LayoutItem lambda2 = (LayoutItem) this.second;
                    DrawContext drawcontext4 = (DrawContext) obj0;
                    boolean scrollMode = scrollablenode.relative;
                    float startOffset2 = scrollablenode.x;
                    if (scrollMode) {
                        float px5 = drawcontext4.toPx(startOffset2);
                        float px6 = drawcontext4.toPx(scrollablenode.y);
                        DrawContext.placeRelative(drawcontext4, lambda2, px5, px6);
                    } else {
                        float px7 = drawcontext4.toPx(startOffset2);
                        float px8 = drawcontext4.toPx(scrollablenode.y);
                        DrawContext.place(drawcontext4, lambda2, px7, px8);
                    }
                    return UnitValue.INSTANCE;
                }
                case 26: {
                    // Kind 26 runs the collected draw operations with the context's layingOut flag
                    // set for the duration of the run, then clears it. The expand state's value is
                    // read after the run and the result is discarded.
                    ExpandState expandstate3 = (ExpandState) this.first;
                    ArrayList drawOps = (ArrayList) this.second;
                    DrawContext drawcontext5 = (DrawContext) obj0;
                    DrawOpsRunner runner = new DrawOpsRunner(drawOps, 1);
                    drawcontext5.layingOut = true;
                    runner.invoke(drawcontext5);
                    drawcontext5.layingOut = false;
                    expandstate3.getValue();
                    return UnitValue.INSTANCE;
                }
                case 27: {
                    // Kind 27 writes the captured map as JSON with the config's codec. The writer
                    // uses TextCodecs.CHARSET and a buffer of 8192 characters.
                    UploadQueue uploadqueue = (UploadQueue) this.first;
                    Map snapshot = (Map) this.second;
                    OutputStream stream = (OutputStream) obj0;
                    stream.getClass();
                    JsonCodec codec = uploadqueue.config.codec();
                    OutputStreamWriter streamWriter = new OutputStreamWriter(stream, TextCodecs.CHARSET);
                    BufferedWriter writer = new BufferedWriter(streamWriter, 8192);
                    codec.engine.write(snapshot, new MapTypeToken().type, writer);
                    // Flushing pushes the buffered characters into the stream. The writer is never
                    // closed, so the stream argument stays open for the caller.
                    writer.flush();
                    return UnitValue.INSTANCE;
                }
                case 28: {
                    // Kind 28 sets sentAt on the batch from the config's date provider just before
                    // serializing it. It then writes the batch like kind 27, with a BatchTypeToken
                    // type.
                    PostHogBatchEvent batchevent = (PostHogBatchEvent) this.first;
                    UploadQueue uploadqueue2 = (UploadQueue) this.second;
                    OutputStream outputstream = (OutputStream) obj0;
                    outputstream.getClass();
                    batchevent.setSentAt(uploadqueue2.config.dateProvider.currentDate());
                    JsonCodec codec = uploadqueue2.config.codec();
                    OutputStreamWriter outputstreamwriter = new OutputStreamWriter(outputstream, TextCodecs.CHARSET);
                    BufferedWriter bufferedwriter = new BufferedWriter(outputstreamwriter, 8192);
                    BatchTypeToken typeToken = new BatchTypeToken();
                    codec.engine.write(batchevent, typeToken.type, bufferedwriter);
                    bufferedwriter.flush();
                    return UnitValue.INSTANCE;
                }
                default: {
                    // Any kind not matched above writes the captured list with a ListTypeToken
                    // type, following the same writer and flush steps as kind 27.
                    UploadQueue uploadqueue3 = (UploadQueue) this.first;
                    List list = (List) this.second;
                    OutputStream outputstream = (OutputStream) obj0;
                    outputstream.getClass();
                    JsonCodec json = uploadqueue3.config.codec();
                    OutputStreamWriter out = new OutputStreamWriter(outputstream, TextCodecs.CHARSET);
                    BufferedWriter writer = new BufferedWriter(out, 8192);
                    ListTypeToken typeToken = new ListTypeToken();
                    json.engine.write(list, typeToken.type, writer);
                    writer.flush();
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, so this throw statement only lets the method end
            // without a return value. The original throwable is what propagates.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException from flush) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so the cast to T does nothing at run time. The original
        // throwable propagates with its own type and stack trace.
        throw (T) thrown;
    }
}

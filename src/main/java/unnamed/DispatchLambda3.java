package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.fennolor.aimatee.data.cache.PracticeHubSnapshotFile;
import com.fennolor.aimatee.data.dto.PracticeStatsDto;
import com.fennolor.aimatee.data.service.storyline.StorylineServiceHttpImpl;
import com.posthog.internal.PostHogFlagsRequest;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CancellationException;

/** Function object whose {@code kind} selects which of several bodies {@link #invoke} runs. */
public final class DispatchLambda3 implements hv1 {

    /**
     * Values 0 to 28 select a case, and any other value runs the default body.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchLambda3(Object unused, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Argument order here is (first, kind, second), unlike the other constructor. Case 20 builds
     * its drawer through this one.
     */
    public DispatchLambda3(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        // Every case runs inside this try, so a failure in any body, such as an IOException from
        // the JSON writer, reaches the caller as the same Throwable instead of a wrapped one.
        try {
            switch(this.kind) {
                case 0: {
                    UploadQueue uploadQueue = (UploadQueue)this.first;
                    PostHogFlagsRequest request = (PostHogFlagsRequest)this.second;
                    OutputStream stream = (OutputStream)arg;
                    // getClass() serves as a null check: a null argument fails here before any
                    // side effect. The same pattern recurs in the other cases.
                    stream.getClass();
                    ApiClient apiClient = uploadQueue.config.getApiClient();
                    Charset charset = CharsetHolder.charset;
                    OutputStreamWriter streamWriter = new OutputStreamWriter(stream, charset);
                    Writer writer = new BufferedWriter(streamWriter, 8192);
                    apiClient.jsonWriter.writeJson(request, (new RequestOptions()).options, writer);
                    // The writer is flushed but not closed, so buffered characters reach the
                    // caller's stream while that stream stays open for the caller to close.
                    writer.flush();
                    return f56.a;
                }
                case 1: {
                    ReplayRecorder recorder = (ReplayRecorder)this.first;
                    Window window = (Window)this.second;
                    RecorderSettings settings = recorder.config;
                    View decorView = (View)arg;
                    decorView.getClass();
                    try {
                        ViewHandle viewHandle = recorder.viewHandle;
                        EventSink eventSink = settings.eventSink;
                        PhaseLambda onDrawCallback = new PhaseLambda(recorder, 9, decorView);
                        ActionDispatcher3 onCapture = new ActionDispatcher3(recorder, decorView, window, 20);
                        DrawListener drawListener = new DrawListener(decorView, viewHandle, eventSink, onDrawCallback, onCapture);
                        // The draw listener is added only while the view is attached to a window.
                        // The entry is recorded in attachedViews either way.
                        if (AppHelpers.isAttachedToWindow(decorView)) {
                            ViewTreeObserver observer = decorView.getViewTreeObserver();
                            if (observer != null) {
                                observer.addOnDrawListener(drawListener);
                            }
                        }
                        ViewEntry entry = new ViewEntry(drawListener);
                        recorder.attachedViews.put(decorView, entry);
                    } catch (Throwable e) {
                        // Any failure in this setup is logged under the settings' tag and
                        // swallowed, so the case still returns normally.
                        HashUtils2.logFailure("Session Replay onDecorViewReady failed: ", e, '.', settings.logTag);
                    }
                    return f56.a;
                }
                case 2: {
                    KeyedCache cache = (KeyedCache)this.first;
                    PracticeDeckViewModel viewModel = (PracticeDeckViewModel)this.second;
                    String key = (String)arg;
                    key.getClass();
                    // The card is built before the reset so its id is ready for deliver.
                    ShadowAttemptRequest card = viewModel.toCardModel(key);
                    LinkedHashMap entries = cache.entries;
                    // Asking again for the current or pending key only resets the cache. Any other
                    // key resets first and is then served from entries or loaded.
                    if (Equality.isEqual(cache.currentKey, key) || Equality.isEqual(cache.pendingKey, key)) {
                        cache.reset();
                    } else {
                        cache.reset();
                        String cached = (String)entries.get(key);
                        // containsKey is checked separately from get, so a key stored with a null
                        // value still counts as cached and is delivered with null.
                        if (entries.containsKey(key)) {
                            cache.deliver(key, cached, card.id);
                        } else {
                            // pendingKey is set before the load starts, so a repeat request for
                            // the same key while it loads takes the reset branch.
                            cache.pendingKey = key;
                            CoroutineErrors.e0(cache.scope, null, null, new SuspendTask(cache, card, key, null, 19), 3);
                        }
                    }
                    return f56.a;
                }
                case 3: {
                    PracticeStatsDto stats = (PracticeStatsDto)this.first;
                    String value = (String)this.second;
                    PracticeHubSnapshotFile file = (PracticeHubSnapshotFile)arg;
                    file.getClass();
                    return PracticeHubSnapshotFile.copy$default(file, null, null, 0, stats, value, 15);
                }
                case 4: {
                    Controller controller = (Controller)this.first;
                    BackCallbackHandler handler = (BackCallbackHandler)this.second;
                    Receiver receiver = (Receiver)arg;
                    // The callback is registered now, and the returned Disposable keeps the
                    // controller and handler for the teardown side.
                    controller.addCallback(handler);
                    return new Disposable(controller, 9, handler);
                }
                case 5: {
                    ScreenRouter router = (ScreenRouter)this.first;
                    ScreenRequest request = (ScreenRequest)this.second;
                    Screen screen = (Screen)arg;
                    screen.getClass();
                    router.navigator.navigate(screen, request);
                    return f56.a;
                }
                case 6: {
                    Renderer renderer = (Renderer)this.first;
                    Listener listener = (Listener)this.second;
                    renderer.update(arg);
                    // The renderer is updated first, so the optional listener is notified of a
                    // value that is already applied.
                    if (listener != null) {
                        listener.onChanged(arg);
                    }

                    return f56.a;
                }
                case 7: {
                    wn4 owner = (wn4)this.first;
                    Throwable cause = (Throwable)this.second;
                    Throwable error = (Throwable)arg;

                    // closeCause and the ShutDown state are set together under stateLock. A
                    // CancellationException is never attached as suppressed. When cause is null,
                    // error is dropped and closeCause becomes null.
                    synchronized (owner.stateLock) {
                        if (cause != null) {
                            if (error != null) {
                                if (error instanceof CancellationException) {
                                    error = null;
                                }
                                if (error != null) {
                                    pk6.attachSuppressed(cause, error);
                                }
                            }
                        } else {
                            cause = null;
                        }

                        owner.closeCause = cause;
                        owner.stateFlow.updateState(null, ConnectionState.ShutDown);
                    }
                    return f56.a;
                }
                case 8: {
                    Preferences preferences = (Preferences)this.first;
                    hv1 onClick = (hv1)this.second;
                    Builder builder = (Builder)arg;
                    builder.getClass();
                    AnnotatedText text = new AnnotatedText(preferences.label);
                    Reflective[] reflectives = Modules.properties;
                    PropertyKey key = PropertyKeys.TEXT;
                    Reflective property = Modules.properties[19];
                    builder.set(key, text);
                    Handler handler = new Handler(13, onClick);
                    builder.set(y15.k, new Wrapper(null, handler));
                    return f56.a;
                }
                case 9: {
                    StateHolder holder = (StateHolder)this.first;
                    ph6 previous = (ph6)this.second;
                    ph6 current = (ph6)arg;
                    ej1 change = new ej1(previous, current);
                    holder.state.setValue(change);
                    return f56.a;
                }
                case 10: {
                    SwipeState swipeState = (SwipeState)this.first;
                    SampleSource source = (SampleSource)this.second;
                    VelocityEvent event = (VelocityEvent)arg;
                    // A reversed event flips the sign of the delta along the source's orientation.
                    float sign = event.reversed ? -1.0F : 1.0F;
                    long offset = event.offset;
                    lq3 orientation = source.orientation;
                    long axisOffset;
                    if (orientation == lq3.Horizontal) {
                        axisOffset = OffsetValue.copy(0.0F, offset, 1);
                    } else {
                        axisOffset = OffsetValue.copy(0.0F, offset, 2);
                    }
                    long delta = OffsetValue.scale(sign, axisOffset);
                    SampleSource target = swipeState.state;
                    // mode is set before either path runs so the dispatch and scrollBy both see
                    // it.
                    target.mode = 1;
                    Gesture gesture = target.gesture;
                    // The gesture path is used only when a gesture exists and the scrollable can
                    // move in at least one direction. Otherwise the delta goes straight to
                    // scrollBy.
                    if (gesture != null && (target.scrollable.canScrollForward() || target.scrollable.canScrollBackward())) {
                        gesture.dispatch(delta, target.mode, target.dispatchSource);
                    } else {
                        target.scrollBy(target.currentScope, delta, 1);
                    }

                    return f56.a;
                }
                case 11: {
                    hw0 scope = (hw0)this.first;
                    ConsentListener listener = (ConsentListener)this.second;
                    AnnotatedText text = (AnnotatedText)arg;
                    CoroutineErrors.e0(scope, null, kw0.UNDISPATCHED, new ResumableTaskLambda(listener, text, null, 29), 1);
                    return f56.a;
                }
                case 12: {
                    SelectionController selectionController = (SelectionController)this.first;
                    hv1 callback = (hv1)this.second;
                    s05 range = (s05)arg;
                    selectionController.updateSelection(range);
                    // The selection is stored before the callback runs, so the callback sees the
                    // updated selection.
                    callback.invoke(range);
                    return f56.a;
                }
                case 13: {
                    SelectionController cont = (SelectionController)this.first;
                    Context ctx = (Context)this.second;
                    Toolbar toolbar = (Toolbar)arg;
                    // The toolbar is refreshed before its items are rebuilt and again after the
                    // copy and Select All entries are added.
                    toolbar.refresh();
                    ResultBuffer items = toolbar.items;
                    MenuType type = MenuType.Autofill;
                    boolean canCopy = cont.canCopy();
                    TextSelectionAction action = new TextSelectionAction(cont, 5);
                    Resources resources = ctx.getResources();
                    MenuItemAction copyAction = new MenuItemAction(action, null, 0);
                    if (canCopy) {
                        Object copyKey = pk6.copyKey;
                        String copyTitle = resources.getString(android.R.string.copy);
                        MenuItem copyItem = new MenuItem(copyKey, copyTitle, android.R.attr.actionModeCopyDrawable, copyAction);
                        items.add(copyItem);
                    }

                    MenuType autofill2 = MenuType.Autofill;
                    // Select All is offered only while some non-empty item is not fully selected
                    boolean allSelected = true;
                    LayoutProvider ent = cont.layoutProvider;
                    ArrayList layout = ent.sortedItems(cont.containerCoordinates());
                    // With an empty layout, or only empty-text items, allSelected stays true and
                    // Select All is not added.
                    if (!layout.isEmpty()) {
                        int count = layout.size();
                        for (int index = 0; index < count; ++index) {
                            LayoutItem item = (LayoutItem)layout.get(index);
                            AnnotatedText itemText = item.text();
                            if (itemText.text.length() != 0) {
                                s05 selection = (s05)ent.selections().get(item.id);
                                // Math.abs accepts a reversed selection where start is past end.
                                // For example, text of length 5 selected from 5 back to 1 gives 4,
                                // which is not 5, so Select All stays offered. An item with no
                                // selection entry also counts as not fully selected.
                                if (selection == null || Math.abs(selection.start.offset - selection.end.offset) != itemText.text.length()) {
                                    allSelected = false;
                                    break;
                                }
                            }
                        }
                    }

                    TextSelectionAction clearAction = new TextSelectionAction(cont, 6);
                    TextSelectionAction selectAllAction = new TextSelectionAction(cont, 7);
                    Resources resources2 = ctx.getResources();
                    MenuItemAction selectAllItemAction = new MenuItemAction(selectAllAction, clearAction, 0);
                    if (!allSelected) {
                        Object selectAllKey = pk6.selectAllKey;
                        String selectAllTitle = resources2.getString(android.R.string.selectAll);
                        MenuItem selectAllItem = new MenuItem(selectAllKey, selectAllTitle, android.R.attr.actionModeSelectAllDrawable, selectAllItemAction);
                        items.add(selectAllItem);
                    }

                    toolbar.refresh();
                    return f56.a;
                }
                case 14: {
                    vv1 onSelect = (vv1)this.first;
                    TodayRow row = (TodayRow)this.second;
                    Accent accent = (Accent)arg;
                    accent.getClass();
                    onSelect.invoke(row.id, accent);
                    return f56.a;
                }
                case 15: {
                    Context context = (Context)this.first;
                    ExpandState ttsState = (ExpandState)this.second;
                    Receiver receiver = (Receiver)arg;
                    receiver.getClass();
                    // The init listener receives the holder, not the engine, because the engine
                    // does not exist until its constructor returns. ttsRef.value is filled right
                    // after construction.
                    ObjectHolder ttsRef = new ObjectHolder();
                    // The engine is created on the application context, not on the context that
                    // was passed in.
                    Context appContext = context.getApplicationContext();
                    TextToSpeech tts = new TextToSpeech(appContext, new TtsInitListener(receiver, ttsRef));
                    ttsRef.value = tts;
                    ttsState.setValue(tts);
                    return new Disposable(receiver, ttsRef, ttsState);
                }
                case 16: {
                    ym2 owner = (ym2)this.first;
                    ShadowingViewModel vm = (ShadowingViewModel)this.second;
                    Receiver receiver = (Receiver)arg;
                    receiver.getClass();
                    // A new holder per registration, shared only with this observer.
                    BooleanHolder wasInSession = new BooleanHolder();
                    LifecycleObserverLambda observer = new LifecycleObserverLambda(vm, 4, wasInSession);
                    owner.getLifecycle().a(observer);
                    return new Disposable(owner, 11, observer);
                }
                case 17: {
                    StorylineServiceHttpImpl service = (StorylineServiceHttpImpl)this.first;
                    StorylineState materialized = (StorylineState)this.second;
                    Throwable it = (Throwable)arg;

                    return StorylineServiceHttpImpl.handleFailure(service, materialized, it);
                }
                case 18: {
                    RouteHost host = (RouteHost)this.first;
                    RouteRequest route = (RouteRequest)this.second;
                    Screen screen = (Screen)arg;
                    screen.getClass();
                    host.navigator.navigate(screen, route);
                    return f56.a;
                }
                case 19: {
                    MutableState2 scaleState = (MutableState2)this.first;
                    ExpandState target = (ExpandState)this.second;
                    long size = ((PackedSize)arg).packed;
                    float scale = ((Number)scaleState.getValue()).floatValue();
                    // Scale the packed (width, height) pair by the animated factor
                    float width = Float.intBitsToFloat((int) (size >> 32)) * scale;
                    float height = Float.intBitsToFloat((int) (size & 0xffffffffL)) * scale;
                    // The target is written only when the scaled width or height differs, which
                    // avoids a state write on every call with the same value.
                    if (Float.intBitsToFloat((int) (((PackedSize) target.getValue()).packed >> 32)) != width || Float.intBitsToFloat((int) (((PackedSize) target.getValue()).packed & 0xffffffffL)) != height) {
                        long l = (long)Float.floatToRawIntBits(width) << 32 | (Float.floatToRawIntBits(height) & 0xffffffffL);
                        target.setValue(new PackedSize(l));
                    }
                    return f56.a;
                }
                case 20: {
                    SessionConfig shape = (SessionConfig)this.first;
                    Callback colorSource = (Callback)this.second;
                    nc0 drawContext = (nc0)arg;
                    RenderContext outline = shape.outline(drawContext.params.size(), drawContext.params.getLayoutDirection(), drawContext);
                    // The outline is computed once from the size and layout direction. The colour
                    // is read from colorSource only when case 21 draws.
                    DispatchLambda3 drawer = new DispatchLambda3(outline, 21, colorSource);
                    return drawContext.drawWith(new SwitchLambda2(7, drawer));
                }
                case 21: {
                    RenderContext outline = (RenderContext)this.first;
                    Callback colorSource = (Callback)this.second;
                    ImageDrawer.draw((cd1)arg, outline, colorSource.value(), null, 60);
                    return f56.a;
                }
                case 22: {
                    ExpandState state = (ExpandState)this.first;
                    TrackedValue value = (TrackedValue)this.second;
                    Receiver receiver = (Receiver)arg;
                    return new Disposable(state, 13, value);
                }
                case 23: {
                    TextSpan span = (TextSpan)this.first;
                    InteractionState interaction = ((LinkState)this.second).interaction;
                    StyleScope styleScope = (StyleScope)arg;
                    LinkTarget link = (LinkTarget)span.item;
                    LinkStyles styles = link.styles();
                    TextStyleSpec base;
                    if (styles != null) {
                        base = styles.style;
                    } else {
                        base = null;
                    }
                    TextStyleSpec focused;
                    LinkStyles focusedStyles;
                    // The flag bits 1, 2 and 4 select the focused, hovered and pressed layers.
                    // Each later layer is passed into merge on the result so far, and absent
                    // layers are skipped. A state with no styles yields null.
                    if ((interaction.flags() & 1) != 0 && (focusedStyles = link.styles()) != null) {
                        focused = focusedStyles.focusedStyle;
                    } else {
                        focused = null;
                    }
                    if (base != null) {
                        focused = base.merge(focused);
                    }
                    TextStyleSpec hovered;
                    LinkStyles hoveredStyles;
                    if ((interaction.flags() & 2) != 0 && (hoveredStyles = link.styles()) != null) {
                        hovered = hoveredStyles.hoveredStyle;
                    } else {
                        hovered = null;
                    }
                    if (focused != null) {
                        hovered = focused.merge(hovered);
                    }
                    TextStyleSpec pressed = null;
                    if ((interaction.flags() & 4) != 0) {
                        LinkStyles pressedStyles = link.styles();
                        if (pressedStyles != null) {
                            pressed = pressedStyles.pressedStyle;
                        }
                    }
                    Object merged = hovered != null ? hovered.merge(pressed) : pressed;
                    BooleanHolder flag = new BooleanHolder();
                    styleScope.handle = styleScope.registry.register(new StyleUpdate(flag, span, merged, 0));
                    return f56.a;
                }
                case 24: {
                    LinkScope linkScope = (LinkScope)this.first;
                    TextSpan span = (TextSpan)this.second;
                    GraphicsScope graphics = (GraphicsScope)arg;
                    AnnotatedText text = linkScope.text;
                    ObservableValue layoutState = linkScope.layoutResult;
                    TextLayoutSnapshot layout = (TextLayoutSnapshot)layoutState.getValue();
                    AnnotatedText layoutText;
                    LayoutInput input;
                    if (layout != null && (input = layout.input) != null) {
                        layoutText = input.text;
                    } else {
                        layoutText = null;
                    }
                    PathShape path;
                    // A layout whose input text differs from the current text is stale. In that
                    // case no path is built and no clip shape is set.
                    if (Equality.isEqual(text, layoutText)) {
                        TextLayoutSnapshot current = (TextLayoutSnapshot)layoutState.getValue();
                        if (current != null) {
                            ParagraphSet paragraphs = current.paragraphs;
                            TextSpan range = LinkScope.clippedRange(span, current);
                            if (range != null) {
                                int end = range.end;
                                int start = range.start;
                                path = current.pathForRange(start, end);
                                BoxBounds startBox = current.boundingBox(start);
                                // end is exclusive, so the last character inside the range is at
                                // end - 1.
                                int last = end - 1;
                                BoxBounds endBox = current.boundingBox(last);
                                // Only when the range starts and ends on the same line is left
                                // taken from the boxes. A range spanning lines is anchored at x =
                                // 0.
                                float left = paragraphs.lineForOffset(start) == paragraphs.lineForOffset(last) ? Math.min(endBox.left, startBox.left) : 0.0F;
                                float top = startBox.top;
                                // Flipping both sign bits moves the path by (-left, -top)
                                path.translate(((long) Float.floatToRawIntBits(left) << 32
                                        | Float.floatToRawIntBits(top) & 0xffffffffL) ^ 0x8000000080000000L);
                            } else {
                                path = null;
                            }
                        } else {
                            path = null;
                        }
                    } else {
                        path = null;
                    }
                    PathOutline outline = null;
                    if (path != null) {
                        outline = new PathOutline(path);
                    }
                    if (outline != null) {
                        graphics.setShape(outline);
                        graphics.setClip(true);
                    }
                    return f56.a;
                }
                case 25: {
                    List placed = (List)this.first;
                    List deferred = (List)this.second;
                    PlacementScope scope = (PlacementScope)arg;
                    // Placed items use their stored packed offsets and go first. Deferred items
                    // compute their offset at placement time, or use 0 when they have no provider.
                    // A null list is skipped.
                    if (placed != null) {
                        int size = placed.size();
                        for (int index = 0; index < size; index++) {
                            KeyValue entry = (KeyValue)placed.get(index);
                            PlacementScope.place(scope, (PlaceableItem)entry.first, ((IntOffsetBox)entry.second).packed);
                        }
                    }
                    if (deferred != null) {
                        int size = deferred.size();
                        for (int index = 0; index < size; index++) {
                            KeyValue entry = (KeyValue)deferred.get(index);
                            PlaceableItem item = (PlaceableItem)entry.first;
                            ValueProvider offsetProvider = (ValueProvider)entry.second;
                            PlacementScope.place(scope, item, offsetProvider != null ? ((IntOffsetBox)offsetProvider.invoke()).packed : 0L);
                        }
                    }
                    return f56.a;
                }
                case 26: {
                    TodayScreenState state = (TodayScreenState)this.first;
                    TodayActions actions = (TodayActions)this.second;
                    ListContentScope list = (ListContentScope)arg;
                    list.getClass();
                    state.getClass();
                    SectionList sections = CollectionUtils.newList();
                    // Sections are always built in this order: Hero, Warmup, one meeting slot,
                    // SuggestedCall, Progress. The meeting slot is NextMeeting when one exists,
                    // otherwise ScheduleMeeting or MeetingsError by status. Any other status adds
                    // no meeting row.
                    if (state.hero != null) {
                        sections.add(TodaySection.Hero);
                    }
                    sections.add(TodaySection.Warmup);
                    if (state.nextMeeting != null) {
                        sections.add(TodaySection.NextMeeting);
                    } else {
                        LoadStatus meetingsStatus = state.meetingsStatus;
                        if (meetingsStatus == LoadStatus.Loaded) {
                            sections.add(TodaySection.ScheduleMeeting);
                        } else if (meetingsStatus == LoadStatus.Error) {
                            sections.add(TodaySection.MeetingsError);
                        }
                    }
                    if (state.suggestedCall != null) {
                        sections.add(TodaySection.SuggestedCall);
                    }
                    ProgressSummary progress = state.progress;
                    if (progress.daily != null || progress.weekly != null || state.goal != null) {
                        sections.add(TodaySection.Progress);
                    }
                    ListIterator iterator = CollectionUtils.build(sections).listIterator(0);
                    SectionHeader currentHeader = null;
                    while (true) {
                        SectionListIterator cursor = (SectionListIterator)iterator;
                        if (!cursor.hasNext()) {
                            break;
                        }
                        TodaySection section = (TodaySection)cursor.next();
                        section.getClass();
                        SectionHeader header;
                        // The header is picked by ordinal, so this mapping depends on the
                        // declaration order of TodaySection. Reordering or adding constants
                        // changes which rows get which header. An ordinal outside 0 to 6 reaches
                        // noBranchMatched.
                        switch (section.ordinal()) {
                            case 0:
                                header = null;
                                break;
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                header = SectionHeader.UpNext;
                                break;
                            case 6:
                                header = SectionHeader.ThisWeek;
                                break;
                            default:
                                Failures.noBranchMatched();
                                return null;
                        }
                        // A header row is emitted whenever the group changes
                        if (header != null && header != currentHeader) {
                            // The "eyebrow-" prefix keeps header keys apart from section keys,
                            // which are bare section names. Sections are added in a fixed order
                            // and each group's sections sit next to each other, so each header key
                            // appears once. For example, Warmup followed by NextMeeting emits one
                            // "eyebrow-UpNext" row before both.
                            String headerKey = HashUtils2.concat("eyebrow-", header.name());
                            SectionContent headerContent = new SectionContent(header, state, actions, 20);
                            ListContentScope.addItem(list, headerKey, new ComposableBlock(headerContent, true, 1300507774), 2);
                            currentHeader = header;
                        }
                        String key = section.name();
                        SectionContent content = new SectionContent(section, state, actions, 21);
                        ListContentScope.addItem(list, key, new ComposableBlock(content, true, 1914006201), 2);
                    }
                    return f56.a;
                }
                case 27: {
                    hw0 scope = (hw0)this.first;
                    NodeGroup group = (NodeGroup)this.second;
                    Receiver receiver = (Receiver)arg;
                    CoroutineErrors.e0(scope, null, kw0.UNDISPATCHED, new ObserveTask(group, null), 1);
                    return new EffectResult(3);
                }
                case 28: {
                    NodeGroup parent = (NodeGroup)this.first;
                    NodeGroup child = (NodeGroup)this.second;
                    Receiver receiver = (Receiver)arg;
                    // The child joins the parent's children at registration. The Disposable keeps
                    // both for teardown.
                    parent.children.add(child);
                    return new Disposable(parent, 15, child);
                }
                default: {
                    NodeGroup group = (NodeGroup)this.first;
                    NodeEntry entry = (NodeEntry)this.second;
                    Receiver receiver = (Receiver)arg;
                    return new Disposable(group, 16, entry);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave a method that
     * declares no checked exceptions, without wrapping. The RuntimeException return type exists
     * only so callers can write "throw rethrow(...)" and the compiler treats that branch as
     * ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Runs one of many small callbacks behind the single Fn1 interface, choosing the branch by the
 * index fixed at construction. Each constructor stores up to three captured objects in untyped
 * fields, and invoke casts them back to the types its branch expects before combining them with
 * the call's argument. Branches cover semantics text, text-change forwarding, scroll cancelling,
 * selection and text drawing, lifecycle observer registration, voice-note playback state, menu
 * building, surveys and error draining. Any throwable raised inside a branch, including a failed
 * cast, is rethrown unchanged through rethrow.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import com.posthog.surveys.PostHogDisplaySurvey;
import com.posthog.surveys.Survey;

import io.ktor.client.plugins.cache.HttpCacheKt;
import io.ktor.http.content.OutgoingContent;

import java.util.List;

import org.koin.compose.KoinApplication_androidKt;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.dsl.KoinConfiguration;

/**
 * A single Fn1 whose behaviour is chosen by index; callers must pair each index with captured
 * values of the types its branch casts to, or invoke fails with a ClassCastException.
 */
public final class BranchLambda implements Fn1 {
    /**
     * Selects the switch branch in invoke; indexes 0 to 28 have their own branch and every other
     * value falls to the default branch.
     */
    public final int index;
    /**
     * The three captured slots are filled differently by each constructor, so the same slot holds
     * different types in different branches; read the matching case before changing any
     * constructor's assignments.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Fixes the scroll branch (index 4): captured2 holds the scroll node, captured1 the job handle
     * to cancel and captured3 the session whose source performs the step.
     */
    public BranchLambda(ScrollNode scrollState, ScrollConfig resolver, JobHandle deferred, ScrollSession transactionScope) {
        this.index = 4;
        this.captured2 = scrollState;
        this.captured1 = deferred;
        this.captured3 = transactionScope;
    }

    /**
     * General form where the caller picks the index; the string goes into captured1, obj into
     * captured2 and obj2 into captured3, the layout read by branches such as 0 and 22.
     */
    public BranchLambda(int i, Object obj, Object obj2, String message) {
        this.index = i;
        this.captured1 = message;
        this.captured2 = obj;
        this.captured3 = obj2;
    }

    /**
     * Fixes the easing branch (index 9): captured2 receives the position holder that branch
     * overwrites, captured3 the holder for the target value.
     */
    public BranchLambda(FloatHolder floatHolder, EasingCurve easing, FloatHolder floatHolder2, AnimationParams animationParams) {
        this.index = 9;
        this.captured2 = floatHolder;
        this.captured1 = easing;
        this.captured3 = floatHolder2;
    }

    /**
     * Fixes the survey-shown branch (index 24); the string in captured1 is passed as the final
     * argument when the shown event is tracked.
     */
    public BranchLambda(Survey survey, SurveyManager surveyManager, String str) {
        this.index = 24;
        this.captured2 = survey;
        this.captured3 = surveyManager;
        this.captured1 = str;
    }

    /**
     * The order differs from the field numbering: first goes to captured2 and second to captured1,
     * so callers passing values positionally must follow that mapping.
     */
    public BranchLambda(Object first, Object second, Object third, int index) {
        this.index = index;
        this.captured2 = first;
        this.captured1 = second;
        this.captured3 = third;
    }

    /**
     * Fixes the meeting-event branch (index 19): the room string in captured1 appears in the log
     * line, and the state in captured2 is flagged when the meeting ends.
     */
    public BranchLambda(MeetingRoomClient client, String message, InitState meetingEndedState, Fn1 originalCallback) {
        this.index = 19;
        this.captured1 = message;
        this.captured2 = meetingEndedState;
        this.captured3 = originalCallback;
    }

    /**
     * The argument's type depends on the branch: a semantics builder, an event, a scroll delta, a
     * draw scope, a disposable scope or a throwable.
     */
    @Override
    public final Object invoke(Object value) {
        // Wrapping every branch lets checked exceptions thrown by callees pass out of invoke
        // without being declared or wrapped.
        try {
            switch (index) {
                case 0: {
                    // Picks the spoken text from playback: listeningText (captured3) while not
                    // playing, continueText (captured1) while playing.
                    VoiceNotePlaybackState node = (VoiceNotePlaybackState) captured2;
                    String continueText = (String) captured1;
                    String listeningText = (String) captured3;
                    Builder builder = (Builder) value;
                    // Calling getClass fails fast with a NullPointerException when the argument is
                    // null, before any state is touched.
                    builder.getClass();
                    Modules.text(builder, !node.playing ? listeningText : continueText);
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    String finalText = (String) captured1;
                    Fn1 interim = (Fn1) captured2;
                    ExpandState previousEvent = (ExpandState) captured3;
                    ConsentEvent event = (ConsentEvent) value;
                    event.getClass();
                    // Every event is stored, but interim is only told about text that differs from
                    // the fixed finalText captured at construction; an event whose text equals it
                    // is recorded silently.
                    previousEvent.setValue(event);
                    AnnotatedText telemetryState = event.annotated;
                    if (!Equality.same(telemetryState.text, finalText)) {
                        interim.invoke(telemetryState.text);
                    }
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    // Unlike branch 1, the comparison baseline is the last text held in finalText,
                    // so interim fires only on real changes between successive events.
                    Fn1 interim = (Fn1) captured2;
                    ExpandState previousEvent = (ExpandState) captured1;
                    ExpandState finalText = (ExpandState) captured3;
                    ConsentEvent event = (ConsentEvent) value;
                    previousEvent.setValue(event);
                    // Check whether the text changed
                    boolean unchanged = Equality.same((String) finalText.getValue(), event.annotated.text);
                    AnnotatedText telemetryState = event.annotated;
                    // Must run after the comparison above, otherwise the stored text would already
                    // equal the event text and interim would never be called; e.g. stored "ab",
                    // event "abc" gives unchanged false, stores "abc" and calls interim("abc").
                    finalText.setValue(telemetryState.text);
                    if (!unchanged) {
                        interim.invoke(telemetryState.text);
                    }
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    String retryLabel = (String) captured1;
                    LaunchScope sessionScope = (LaunchScope) captured2;
                    Scope2 scope = (Scope2) captured3;
                    Builder builder = (Builder) value;
                    // Builds the click handler as a dispatch thunk over the session scope and the
                    // captured scope, and registers it under the ClickAction key labelled with
                    // retryLabel.
                    DispatchThunk dispatchThunk = new DispatchThunk(sessionScope, 20, scope);
                    Reflective[] modules = Modules.modules;
                    builder.put(SemanticsKeys.ClickAction, new NamedThunk(retryLabel, dispatchThunk));
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    ScrollNode direction = (ScrollNode) captured2;
                    JobHandle handle = (JobHandle) captured1;
                    ScrollSession session = (ScrollSession) captured3;
                    float action = (float) (Float) value;
                    // The sign maps the delta into the node's direction: 1 when scrolling is
                    // reversed, -1 otherwise; multiplying by the same sign after the step converts
                    // the consumed amount back.
                    float f5 = direction.reverseScrolling ? 1.0f : -1.0f;
                    float f6 = f5 * action;
                    SampleSource sampleSource = direction.source;

                    // The delta goes through the source's fixed and raw encodings before stepping,
                    // and the stepped result is decoded the same way so both sides compare in
                    // float units.
                    long packedToken = sampleSource.toRaw(sampleSource.toFixed(f6));
                    SampleSource sourceEdges = session.source;
                    float consumed = sampleSource.toFloat(sampleSource.toRaw(sourceEdges.step(sourceEdges.scope, packedToken, 1))) * f5;
                    // Partial consumption stops the animation: e.g. action 10 with no reversal
                    // gives f6 -10; if the step consumes only -6 the decoded value is 6, and 6 <
                    // 10 cancels the handle with that message.
                    if (java.lang.Math.abs(consumed) < java.lang.Math.abs(action)) {
                        String why = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + action + ")";
                        ComposeUtilsKt.cancelWithMessage(handle, why, null);
                    }
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    UnspecifiedBrush placeholder = UnspecifiedBrush.INSTANCE;
                    SelectionState ivStore = (SelectionState) captured2;
                    ConsentEvent input = (ConsentEvent) captured1;
                    OffsetMapper density = (OffsetMapper) captured3;
                    DrawingScope drawScope = (DrawingScope) value;
                    // Nothing is drawn when no layout is current; the branch still returns Unit.
                    SelectionLayout layout = ivStore.current();
                    if (layout != null) {
                        DrawCanvas canvas = drawScope.getDrawContext().canvas();
                        // Only one highlight is painted, chosen in order: start handle range, then
                        // end handle range, then the input's cursor range; a range whose two
                        // rounded ends are equal is skipped as empty.
                        long startAnchor = ((ConsentChecks) ivStore.startHandle.getValue()).packed;
                        long endAnchor = ((ConsentChecks) ivStore.endHandle.getValue()).packed;
                        TextLayoutInfo paragraph = layout.paragraph;
                        ParagraphPainter painter = paragraph.painter;
                        LayoutResult layoutResult = paragraph.layoutResult;
                        PaintStyler stylizer = ivStore.paint;
                        long colorToken = ivStore.color;
                        if (!ConsentChecks.isUnset(startAnchor)) {
                            stylizer.setColor2(colorToken);
                            int start = density.roundToPx(ConsentChecks.offsetX(startAnchor));
                            int end = density.roundToPx(ConsentChecks.offsetY(startAnchor));
                            if (start != end) {
                                canvas.fillPath(paragraph.getPathForRange(start, end), stylizer);
                            }
                        } else if (!ConsentChecks.isUnset(endAnchor)) {
                            // The end-handle range uses the text's own selection colour rather
                            // than colorToken; a raw value of 16 is treated as no colour, which
                            // falls back to ColorValue.UNSPECIFIED.
                            long cursor2 = layoutResult.input.selectionColor();
                            ColorValue colorUtils = new ColorValue(cursor2);
                            if (cursor2 == 16) {
                                colorUtils = null;
                            }
                            long packedColor;
                            if (colorUtils != null) {
                                packedColor = colorUtils.value;
                            } else {
                                packedColor = ColorValue.UNSPECIFIED;
                            }
                            // Reduces the chosen colour to a fifth of its alpha, e.g. alpha 1.0
                            // becomes 0.2, before filling the range.
                            stylizer.setColor2(ColorValue.withAlpha(ColorValue.alphaOf(packedColor) * 0.2f, packedColor));
                            int startIndex2 = density.roundToPx(ConsentChecks.offsetX(endAnchor));
                            int endIndex2 = density.roundToPx(ConsentChecks.offsetY(endAnchor));
                            if (startIndex2 != endIndex2) {
                                canvas.fillPath(paragraph.getPathForRange(startIndex2, endIndex2), stylizer);
                            }
                        } else if (!ConsentChecks.isUnset(input.cursor)) {
                            stylizer.setColor2(colorToken);
                            long cursor3 = input.cursor;
                            int startIndex3 = density.roundToPx(ConsentChecks.offsetX(cursor3));
                            int endIndex3 = density.roundToPx(ConsentChecks.offsetY(cursor3));
                            if (startIndex3 != endIndex3) {
                                canvas.fillPath(paragraph.getPathForRange(startIndex3, endIndex3), stylizer);
                            }
                        }
                        int textOverflow;
                        // Clipping applies only to selectable paragraphs whose layout mode is not
                        // 3; the flag is kept as 1 or 0 so the finally block can tell whether a
                        // save happened.
                        if (paragraph.isSelectable() && layoutResult.mode != 3) {
                            textOverflow = 1;
                        } else {
                            textOverflow = 0;
                        }
                        if (textOverflow != 0) {
                            long position2 = paragraph.anchor;
                            // The anchor packs x into the high 32 bits and y into the low 32 bits
                            // as ints; each is converted to float bits and repacked, e.g. x 100
                            // and y 40 give a clip rect from the origin to (100f, 40f).
                            int x = (int) (position2 >> 32);
                            int y = (int) (position2 & 4294967295L);
                            Bounds rect = ComposeUtilsKt.rectFromOffsets(0L, ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L));
                            // The save must precede the clip so the restore in the finally block
                            // removes it, even if painting throws.
                            canvas.save();
                            DrawCanvas.clipRect(canvas, rect);
                        }
                        StyleSpec spanStyle = layoutResult.input.style;
                        Decoration decoration = spanStyle.decoration;
                        // Missing decoration, shadow or draw style fall back to defaults so the
                        // painter never receives null for them.
                        if (decoration == null) {
                            decoration = Decoration.NONE;
                        }
                        BrushHolder brush = spanStyle.brush;
                        ShadowSpec shadow = spanStyle.shadow;
                        if (shadow == null) {
                            shadow = ShadowSpec.DEFAULT;
                        }
                        DrawMode drawStyle = spanStyle.drawStyle;
                        if (drawStyle == null) {
                            drawStyle = DefaultDrawStyle.INSTANCE;
                        }
                        try {
                            BrushShader shader = brush.shader();
                            // A brush with a shader is painted by shader, using alpha 1 for the
                            // unspecified placeholder brush; otherwise it is painted by its size
                            // value, with ColorValue.UNSPECIFIED for the placeholder.
                            if (shader != null) {
                                float alpha;
                                if (brush != placeholder) {
                                    alpha = brush.alpha();
                                } else {
                                    alpha = 1.0f;
                                }
                                painter.drawShader(canvas, shader, alpha, shadow, decoration, drawStyle);
                            } else {
                                long size;
                                if (brush != placeholder) {
                                    size = brush.size();
                                } else {
                                    size = ColorValue.UNSPECIFIED;
                                }
                                painter.drawSize(canvas, size, shadow, decoration, drawStyle);
                            }
                        } finally {
                            // Restores only when a save was made above, keeping save and restore
                            // calls balanced on the canvas.
                            if (textOverflow != 0) {
                                canvas.restore();
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 6: {
                    LifecycleHost lifecycleOwner = (LifecycleHost) captured2;
                    CoworkerDmViewModel store = (CoworkerDmViewModel) captured1;
                    Action onClear = (Action) captured3;
                    DisposableScope eventView = (DisposableScope) value;
                    // The observer registered on the owner's lifecycle is passed, with the same
                    // owner, store and callback, into the returned disposable.
                    DisposeObserver observer = new DisposeObserver(store, 1, onClear);
                    lifecycleOwner.getLifecycle().addObserver(observer);
                    return new LifecycleDisposable(lifecycleOwner, observer, store, onClear);
                }
                case 7: {
                    CoworkerDmViewModel sdk = (CoworkerDmViewModel) captured2;
                    Action callback = (Action) captured1;
                    ExpandState telemetryState = (ExpandState) captured3;
                    ThreadMessage message = (ThreadMessage) value;
                    message.getClass();
                    // Order matters here: syncing stops and the callback runs before the selected
                    // message id is recorded.
                    sdk.stopSync();
                    callback.invoke();
                    telemetryState.setValue(message.messageId);
                    return UnitValue.INSTANCE;
                }
                case 8: {
                    AudioPlayer originalFile = (AudioPlayer) captured2;
                    CountUpState pendingState = (ExpandState) captured1;
                    CountUpState telemetryState = (ExpandState) captured3;
                    ThreadMessage message = (ThreadMessage) value;
                    message.getClass();
                    String messageId = message.messageId;
                    // Playback details are filled in only when a pending request exists and its
                    // request id matches this message; every other message gets the short form
                    // built below.
                    PendingState pending = (PendingState) pendingState.getValue();
                    PlayerStatus state = originalFile.getPlaybackState();
                    if (pending != null) {
                        String location = pending.source;
                        if (Equality.same(pending.requestId, messageId)) {
                            boolean playing;
                            // Playing is true when the pending request has no source, or when the
                            // player is on that source and reports playing.
                            if (location == null || (Equality.same(state.source, location) && state.isPlaying())) {
                                playing = true;
                            } else {
                                playing = false;
                            }
                            boolean preparing;
                            if (Equality.same(state.source, location) && state.isReady()) {
                                preparing = true;
                            } else {
                                preparing = false;
                            }
                            float audioProgress = 0.0f;
                            // Progress stays 0 unless the player is ready on the same source with
                            // a positive duration, which also avoids dividing by zero; e.g.
                            // position 15000 and duration 60000 give 0.25.
                            if (Equality.same(state.source, location) && state.isReady()) {
                                long durationMs = state.durationMs;
                                if (durationMs > 0L) {
                                    audioProgress = (float) state.positionMs / durationMs;
                                }
                            }
                            boolean caption;
                            // The flag is true when the stored id in telemetryState equals this
                            // message's id.
                            if (Equality.same((String) telemetryState.getValue(), messageId)) {
                                caption = true;
                            } else {
                                caption = false;
                            }
                            return new VoiceNotePlaybackState(playing, preparing, audioProgress, caption);
                        }
                    }
                    boolean innerTitle;
                    if (Equality.same((String) telemetryState.getValue(), messageId)) {
                        innerTitle = true;
                    } else {
                        innerTitle = false;
                    }
                    // Messages without a matching pending request carry only the selected flag,
                    // built through the two-argument constructor with 7.
                    return new VoiceNotePlaybackState(innerTitle, 7);
                }
                case 9: {
                    FloatHolder positionHolder = (FloatHolder) captured2;
                    EasingCurve smoothInterpolator = (EasingCurve) captured1;
                    FloatHolder baselineHolder = (FloatHolder) captured3;
                    ValueTracker builder = (ValueTracker) value;
                    // The delta is taken against the previously recorded position, so it must be
                    // computed before positionHolder is overwritten below.
                    float backdropState = (float) ((Number) builder.state.getValue()).floatValue() - positionHolder.value;
                    float overlayProgress = (float) smoothInterpolator.ease(backdropState);
                    positionHolder.value = ((Number) builder.state.getValue()).floatValue();
                    baselineHolder.value = ((Number) builder.target()).floatValue();
                    float textHint = java.lang.Math.abs(backdropState - overlayProgress);
                    // Settles the tracker when easing changes the delta by more than 0.5; e.g.
                    // current state 10 and last position 4 give delta 6, and an eased value of 5.2
                    // differs by 0.8, which triggers settle.
                    if (textHint > 0.5f) {
                        builder.settle();
                    }
                    return UnitValue.INSTANCE;
                }
                case 10: {
                    ItemBundle jodits = (ItemBundle) captured2;
                    Context context = (Context) captured1;
                    ClickHandlers sdk = (ClickHandlers) captured3;
                    ColumnBuilder builder = (ColumnBuilder) value;
                    // Walks the entries in order, adding one menu item per text entry, action
                    // entry or empty value; entries of any other type add nothing.
                    List items = jodits.entries;
                    int n = items.size();
                    for (int i = 0; i < n; i++) {
                        ListEntry listEntry = (ListEntry) items.get(i);
                        if (listEntry instanceof TextEntry) {
                            TextEntry textEntry = (TextEntry) listEntry;
                            TextClickAction textClickAction = new TextClickAction(14, textEntry);
                            ComposableBlock after;
                            // Text entries at index 0 get no trailing block; every other index
                            // gets one.
                            if (textEntry.index == 0) {
                                after = null;
                            } else {
                                ContentSwitchLambda contentSwitchLambda = new ContentSwitchLambda(0, textEntry);
                                after = new ComposableBlock(contentSwitchLambda, true, -1930700965);
                            }
                            ColumnBuilder.item(builder, textClickAction, after, new TextHandler(textEntry, 1, sdk), 6);
                        } else if (listEntry instanceof ActionEntry) {
                            // Action entries are added only on API level 28 or higher and only
                            // when a context exists; otherwise they are skipped without any item.
                            if (Build.VERSION.SDK_INT >= 28) {
                                ActionEntry actionEntry = (ActionEntry) listEntry;
                                if (context != null) {
                                    int intentHolder = actionEntry.index;
                                    TextClassification classification2 = actionEntry.classification;
                                    // A negative index means the classification itself is used,
                                    // with its icon shown when it has one; a non-negative index
                                    // selects that entry from getActions(), which throws
                                    // IndexOutOfBoundsException when the index is past the end of
                                    // the list.
                                    if (intentHolder < 0) {
                                        ActionItem actionItem = new ActionItem(25, classification2);
                                        Drawable widgetValue = classification2.getIcon();
                                        ComposableBlock after;
                                        if (widgetValue != null) {
                                            ContentSwitchLambda contentSwitchLambda2 = new ContentSwitchLambda(1, widgetValue);
                                            after = new ComposableBlock(contentSwitchLambda2, true, -1123224187);
                                        } else {
                                            after = null;
                                        }
                                        ColumnBuilder.item(builder, actionItem, after, new SwitchingAction(context, 4, classification2), 6);
                                    } else {
                                        RemoteAction remoteAction = (RemoteAction) classification2.getActions().get(intentHolder);
                                        // partIndex is 1 only for the first action, so index 0
                                        // always gets an icon block and later actions get one only
                                        // when shouldShowIcon is true.
                                        int partIndex = intentHolder == 0 ? 1 : 0;
                                        ActionItem actionItem = new ActionItem(26, remoteAction);
                                        ComposableBlock after;
                                        if (partIndex == 0 && !remoteAction.shouldShowIcon()) {
                                            after = null;
                                        } else {
                                            ContentSwitchLambda contentSwitchLambda2 = new ContentSwitchLambda(2, remoteAction);
                                            after = new ComposableBlock(contentSwitchLambda2, true, -1261173016);
                                        }
                                        ColumnBuilder.item(builder, actionItem, after, new ActionClick(2, remoteAction), 6);
                                    }
                                }
                            }
                        } else if (listEntry instanceof EmptyValue) {
                            // Empty values add the shared dialog composable directly to the
                            // builder's items.
                            builder.items.add(MeetingResultUi.dialogComposable);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 11: {
                    SubscriptionList cancellations = (SubscriptionList) captured2;
                    Subscription subscription = (Subscription) captured1;
                    Scope3 hostView = (Scope3) captured3;
                    DisposableScope sectionModel = (DisposableScope) value;
                    // The subscription joins the cancellation list before the registration holding
                    // both is returned.
                    cancellations.add(subscription);
                    return new Registration(hostView, subscription, cancellations);
                }
                case 12: {
                    MeasuringScope measureScope = (MeasuringScopeImpl) captured2;
                    MeasurePolicyNode root = (MeasurePolicyNode) captured1;
                    ScrollOwner scroll = (ScrollOwner) captured3;
                    ScrollBinding xNode = (ScrollBinding) value;
                    UnitValue unit = UnitValue.INSTANCE;
                    boolean animating2 = measureScope.isAnimating();
                    AnchoredState a = root.stateHolder;
                    float offset;
                    // While animating, the offset comes from the spec for the state's current
                    // value; otherwise the state's current offset is used directly.
                    if (animating2) {
                        offset = a.spec().valueFor(root.stateHolder.valueState.getValue());
                    } else {
                        offset = a.current();
                    }
                    ScrollAxis lVar2 = root.orientation;
                    ScrollAxis lVar3 = ScrollAxis.Horizontal;
                    float offsetX;
                    // The offset is applied on the orientation's axis only and the other axis gets
                    // 0.
                    if (lVar2 == lVar3) {
                        offsetX = offset;
                    } else {
                        offsetX = 0.0f;
                    }
                    ScrollAxis lVar4 = ScrollAxis.Vertical;
                    float offsetY;
                    if (lVar2 == lVar4) {
                        offsetY = offset;
                    } else {
                        offsetY = 0.0f;
                    }
                    // placing is true only for the duration of applyOffset and is reset
                    // afterwards.
                    xNode.placing = true;
                    ScrollBinding.applyOffset(xNode, scroll, DimensionUtils.asDimension(offsetX), DimensionUtils.asDimension(offsetY));
                    xNode.placing = false;
                    return unit;
                }
                case 13: {
                    ScrollAxis lVar = ScrollAxis.Horizontal;
                    MeasuringScope measureScope = (MeasuringScopeImpl) captured2;
                    ScrollMeasureNode root = (ScrollMeasureNode) captured1;
                    ScrollOwner scroll = (ScrollOwner) captured3;
                    ScrollBinding xNode = (ScrollBinding) value;
                    UnitValue unit = UnitValue.INSTANCE;
                    boolean animating2 = measureScope.isAnimating();
                    AnchoredState a = root.stateHolder;
                    float offset;
                    if (animating2) {
                        // Same as branch 12 but reads the reversed spec while animating.
                        offset = a.reversedSpec().positionFor(root.stateHolder.valueState.getValue());
                    } else {
                        offset = a.current();
                    }
                    float direction2;
                    // Right-to-left layout negates the offset for horizontal orientation only,
                    // e.g. offset 30 becomes x -30, while vertical offsets keep their sign.
                    if (ViewConfigurationHelper.layoutDirection(root).direction == WritingDirection.Rtl && root.orientation == lVar) {
                        direction2 = -1.0f;
                    } else {
                        direction2 = 1.0f;
                    }
                    ScrollAxis lVar2 = root.orientation;
                    float direction;
                    if (lVar2 == lVar) {
                        direction = direction2 * offset;
                    } else {
                        direction = 0.0f;
                    }
                    ScrollAxis lVar4 = ScrollAxis.Vertical;
                    float offsetY;
                    if (lVar2 == lVar4) {
                        offsetY = offset;
                    } else {
                        offsetY = 0.0f;
                    }
                    xNode.placing = true;
                    ScrollBinding.applyOffset(xNode, scroll, DimensionUtils.asDimension(direction), DimensionUtils.asDimension(offsetY));
                    xNode.placing = false;
                    return unit;
                }
                case 14: {
                    // Forwards captured2, captured1 and captured3, then the string argument, to
                    // the cache helper and returns its result.
                    return HttpCacheKt.a((OutgoingContent) captured2, (Fn1) captured1, (Fn1) captured3, (String) value);
                }
                case 15: {
                    // Forwards the context, log level and configuration with the application
                    // argument, returning whatever the helper returns.
                    return KoinApplication_androidKt.a((Context) captured2, (Level) captured1, (KoinConfiguration) captured3, (KoinApplication) value);
                }
                case 16: {
                    LifecycleHost lifecycleOwner = (LifecycleHost) captured2;
                    LifecycleHolder holder = (LifecycleHolder) captured1;
                    Fn1 send = (Fn1) captured3;
                    DisposableScope appView = (DisposableScope) value;
                    // A fresh holder is created on every invocation and shared by the lifecycle
                    // bridge and the returned registration, so both reach the same state.
                    DataHolder sendRef = new DataHolder();
                    LifecycleBridge observer3 = new LifecycleBridge(holder, sendRef, send, 0);
                    lifecycleOwner.getLifecycle().addObserver(observer3);
                    return new Registration(lifecycleOwner, observer3, sendRef, 2);
                }
                case 17: {
                    LifecycleHost lifecycleOwner = (LifecycleHost) captured2;
                    ObservableHolder observable = (ObservableHolder) captured1;
                    Fn1 transformer = (Fn1) captured3;
                    DisposableScope value4 = (DisposableScope) value;
                    DataHolder subscription2 = new DataHolder();
                    // Same wiring as branch 16 but the bridge uses mode 1 and the registration tag
                    // 3.
                    LifecycleBridge observer2 = new LifecycleBridge(observable, subscription2, transformer, 1);
                    lifecycleOwner.getLifecycle().addObserver(observer2);
                    return new Registration(lifecycleOwner, observer2, subscription2, 3);
                }
                case 18: {
                    ParamsFactory fadeColor = (ParamsFactory) captured2;
                    ParamsFactory heightScale = (ParamsFactory) captured1;
                    ParamsFactory slideX = (ParamsFactory) captured3;
                    AnimatedScope enterScope = (AnimatedScope) value;
                    enterScope.getClass();
                    // Combines a spring spec from fadeColor with a keyframes spec from
                    // heightScale, then joins that with the colour spec from slideX into one
                    // transition.
                    return TransitionUtils.combine(AnimationSpecs2.spring(fadeColor, 2).combineWith(AnimationSpecs2.keyframes(heightScale, new KeyframeConfig(14))), AnimationSpecs2.colorSpec(slideX, 2));
                }
                case 19: {
                    String roomId = (String) captured1;
                    InitState meetingEndedState = (InitState) captured2;
                    Fn1 originalCallback = (Fn1) captured3;
                    MeetingEvent event = (MeetingEvent) value;
                    event.getClass();
                    // A meeting counts as ended on a MeetingEndedEvent2, or on a status event whose
                    // status equals "meeting_ended" ignoring case, such as "MEETING_ENDED".
                    if ((event instanceof MeetingEndedEvent2) ? true : event instanceof MeetingStatusEvent ? ((MeetingStatusEvent) event).status.equalsIgnoreCase("meeting_ended") : false) {
                        Logger2.logger.info(HashUtils2.join("MeetingRoomClient room ", roomId, " is over \u2014 no further reconnects"));
                        // The flag is set before the event is forwarded, so the callback already
                        // sees the meeting marked as ended.
                        meetingEndedState.initialized = true;
                    }
                    // Every event, ended or not, still reaches the original callback.
                    originalCallback.invoke(event);
                    return UnitValue.INSTANCE;
                }
                case 20: {
                    LaunchScope sessionScope = (LaunchScope) captured2;
                    CallFlow dispatcher = (CallFlow) captured1;
                    Action action = (Action) captured3;
                    float ratio = (float) (Float) value;
                    // Launches a task in the session scope carrying the ratio, then attaches a
                    // completion callback built from the same dispatcher and the action.
                    LaunchedTask invokeAsync = CollectionsUtils.launch(sessionScope, null, null, new FlowContinuation(dispatcher, ratio, null), 3);
                    invokeAsync.onComplete(new CompletionCallback(dispatcher, action, 1));
                    return UnitValue.INSTANCE;
                }
                case 21: {
                    SizeProvider size = (SizeProvider) captured2;
                    ItemModel handler = (ItemModel) captured1;
                    Placement content = (Placement) captured3;
                    DelegatingDrawScope shape = (DelegatingDrawScope) value;
                    // The size packs width as float bits in the high 32 bits and height in the low
                    // 32 bits.
                    long packedSize = ((PackedSize) size.get()).packedValue;
                    int packedX = (int) (packedSize >> 32);
                    float width = Float.intBitsToFloat(packedX);
                    // A zero or negative width skips clipping and draws the content as is.
                    if (width > 0.0f) {
                        float padding = shape.dpToPx(4.0f);
                        Geometry scope2 = shape.drawScope;
                        float insetStart = shape.dpToPx(handler.startInset(shape.getLayoutDirection()));
                        float insetEnd = shape.dpToPx(handler.endInset(shape.getLayoutDirection()));
                        // The anchor is the aligned position within the width left after both
                        // insets, shifted right by the start inset.
                        float anchorPoint = content.align(DimensionUtils.asDimension(width),
                                DimensionUtils.asDimension(Float.intBitsToFloat((int) (scope2.packedSize() >> 32)) - insetStart - insetEnd),
                                shape.getLayoutDirection()) + insetStart;
                        float cutoutWidth = width / 2.0f;
                        // The window spans from the anchor minus padding to the anchor plus width
                        // plus padding, clamped to zero and to the available width; e.g. width 40,
                        // anchor 100 and padding 4 give 96 to 144.
                        float windowLeft = (anchorPoint + cutoutWidth) - cutoutWidth - padding;
                        float leftBound = windowLeft;
                        if (windowLeft < 0.0f) {
                            leftBound = 0.0f;
                        }
                        float windowRight = (anchorPoint + cutoutWidth) + cutoutWidth + padding;
                        float availableWidth = Float.intBitsToFloat((int) (scope2.packedSize() >> 32));
                        float rightBound = windowRight;
                        if (windowRight > availableWidth) {
                            rightBound = availableWidth;
                        }
                        int packedY = (int) (packedSize & 4294967295L);
                        float height = Float.intBitsToFloat(packedY);
                        // Vertically the clip is centred on zero, from minus half the height to
                        // plus half.
                        float topBound = -height / 2.0f;
                        float bottomBound = height / 2.0f;
                        Context2 target = scope2.canvas;
                        long token2 = target.save();
                        target.layerScope().begin();
                        // The finally block restores the saved canvas state even when content
                        // drawing throws.
                        try {
                            ((NativeCanvas) target.nativeCanvas).clipRect(leftBound, topBound, rightBound, bottomBound, 0);
                            shape.drawContentNodes();
                        } finally {
                            Definitions.restore(target, token2);
                        }
                    } else {
                        shape.drawContentNodes();
                    }
                    return UnitValue.INSTANCE;
                }
                case 22: {
                    DayData dayData = (DayData) captured2;
                    String timeLabel = (String) captured1;
                    String title = (String) captured3;
                    Builder builder = (Builder) value;
                    builder.getClass();
                    // Builds the text as the day title, a middle dot, the time label, then the
                    // title appended with no separator.
                    Modules.text(builder, dayData.title + " \u00b7 " + timeLabel + title);
                    return UnitValue.INSTANCE;
                }
                case 23: {
                    String text = (String) captured1;
                    Action handler = (Action) captured2;
                    String action = (String) captured3;
                    Builder builder = (Builder) value;
                    builder.getClass();
                    Modules.text(builder, text);
                    // A custom action is added only when a handler exists; the text is set
                    // regardless.
                    if (handler != null) {
                        DeferredAction deferredAction = new DeferredAction(5, handler);
                        List singleAction = ListFactory.of(new LabeledAction(action, deferredAction));
                        SemanticsKey semanticsKey = SemanticsKeys.CustomActions;
                        Reflective characterizerKey = Modules.modules[29];
                        builder.put(semanticsKey, singleAction);
                    }
                    return UnitValue.INSTANCE;
                }
                case 24: {
                    Survey survey = (Survey) captured2;
                    SurveyManager sdk = (SurveyManager) captured3;
                    String event = (String) captured1;
                    PostHogDisplaySurvey postHogDisplaySurvey = (PostHogDisplaySurvey) value;
                    postHogDisplaySurvey.getClass();
                    // Only a show event whose id equals this survey's id is acted on; a mismatch
                    // is just logged.
                    if (Equality.same(postHogDisplaySurvey.getId(), survey.getId())) {
                        synchronized (sdk.lock) {
                            // The first shown survey wins: the shown survey is recorded,
                            // suppression cleared and the queue emptied only when none is already
                            // recorded.
                            if (sdk.shownSurvey == null) {
                                sdk.shownSurvey = survey;
                                sdk.suppressed = false;
                                sdk.queue.clear();
                            }
                        }
                        // Tracking happens for every matching event, even when another survey was
                        // already recorded as shown.
                        sdk.track("survey shown", survey, NoProperties.INSTANCE, event);
                        if (AppHelpers.isDisplayable(survey)) {
                            // A separate lock guards the dismissed ids, and the id is removed only
                            // for displayable surveys.
                            synchronized (sdk.dismissLock) {
                                sdk.dismissedIds.remove(survey.getId());
                            }
                        }
                    } else {
                        sdk.sdk.logger.log("Received a show event for a non-matching survey: " + postHogDisplaySurvey.getId() + " vs " + survey.getId());
                    }
                    return UnitValue.INSTANCE;
                }
                case 25: {
                    LifecycleHost lifecycleOwner = (LifecycleHost) captured2;
                    PracticeDeckViewModel store = (PracticeDeckViewModel) captured1;
                    Holder onClear = (Holder) captured3;
                    DisposableScope eventView = (DisposableScope) value;
                    // Same pattern as branch 6 for a different view model, with observer mode 3
                    // and an Attachment tagged 8.
                    DisposeObserver observer = new DisposeObserver(store, 3, onClear);
                    lifecycleOwner.getLifecycle().addObserver(observer);
                    return new Attachment(lifecycleOwner, 8, observer);
                }
                case 26: {
                    KeyedStore store2 = (KeyedStore) captured2;
                    Object itemKey2 = captured1;
                    ValueEntry itemEntry = (ValueEntry) captured3;
                    DisposableScope builder = (DisposableScope) value;
                    KeySet keySet = store2.keys;
                    // A key may be registered only once: an unused key has any old entry removed
                    // and is mapped to the new entry, while a repeated key goes to the helper that
                    // builds the "Key … was used multiple times" error.
                    if (!keySet.contains(itemKey2)) {
                        store2.entries.remove(itemKey2);
                        keySet.put(itemKey2, itemEntry);
                        return new Registration(store2, itemKey2, itemEntry, 4);
                    }
                    ThrowingHelpers.throwIllegalArgumentWithValues(itemKey2, " was used multiple times ", "Key ");
                    return null;
                }
                case 27: {
                    LongTrigger delegate = (LongTrigger) captured2;
                    Ticket d = (Ticket) captured1;
                    InitState state = (InitState) captured3;
                    TouchEvent event = (TouchEvent) value;
                    // The event is consumed and the flag set only when the trigger accepts its
                    // timestamp.
                    if (delegate.tryOffer(event.timestamp, d)) {
                        event.consume();
                        state.initialized = true;
                    }
                    return UnitValue.INSTANCE;
                }
                case 28: {
                    ErrorHandler errorHandler3 = (ErrorHandler) captured2;
                    LogDropBuilder errorHandler4 = (LogDropBuilder) captured1;
                    FunctionWrapper function3 = (FunctionWrapper) captured3;
                    Throwable it = (Throwable) value;
                    // The handler sees the failure first; the channel is then closed with it as
                    // the cause.
                    errorHandler3.invoke(it);
                    FlowCollectorScope channel = errorHandler4.channel;
                    channel.close(it, false);
                    // Drains what is left in the closed channel, passing each element with the
                    // failure to function3 and stopping at the first unwrapped null.
                    while (true) {
                        Object element3 = Results.unwrap(channel.tryReceive_PtdJZtk());
                        if (element3 == null) {
                            break;
                        }
                        function3.invoke(element3, it);
                    }
                    return UnitValue.INSTANCE;
                }
                default: {
                    DensityScope first = (DensityScope) captured2;
                    Fn1 state = (Fn1) captured1;
                    Fn1 assignScope = (Fn1) captured3;
                    MeasuredLayout result = (MeasuredLayout) value;
                    // Every index outside 0 to 28 lands here and wraps the measured result with
                    // the captured density scope and the two functions.
                    return new ComposedMeasure(result, first, state, assignScope);
                }
            }
        } catch (java.lang.Throwable fileRef) {
            // Passes the original throwable on untouched instead of wrapping it.
            throw rethrow(fileRef);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable, checked or not, is
        // thrown as is; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}

/*
 * An Action whose invoke picks one of many small, unrelated operations by the int selector and
 * runs it on receiver and argument, casting both to the types that case expects. The first
 * constructor takes any selector; the second always builds the link-opening case 7. Cases return a
 * value (SharedPreferences, an OffsetValue, or whatever a delegated library call returns) or
 * UnitValue.INSTANCE. Anything thrown inside is rethrown unchanged through sneakyThrow, so checked
 * exceptions escape even though invoke declares none.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import com.fennolor.aimatee.core.navigation.CallSummaryRoute;
import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;

import io.ktor.http.Url;
import io.ktor.websocket.WebSocketExtensionFactory;
import io.ktor.websocket.WebSocketExtensionsConfig;

import java.util.List;

import org.koin.core.instance.ResolutionContext;
import org.koin.core.instance.SingleInstanceFactory;

public final class SwitchingAction implements Action {
    /**
     * Selector, receiver and argument must match: a wrong pairing surfaces as a ClassCastException
     * when invoke runs.
     */
    public SwitchingAction(Object receiver, int step, Object argument) {
        this.selector = step;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Always selector 7; host is not kept, only the range and the context holder.
     */
    public SwitchingAction(LinkHost host, AnnotatedRange receiver, ContextHolder argument) {
        this.selector = 7;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        try {
            int switcher = this.selector;
            OffsetValue noOffset = null;
            switch (switcher) {
                case 0:
                    String name = (String) this.argument;
                    // Mode 0 is Context.MODE_PRIVATE; the argument is the preferences file name.
                    SharedPreferences sharedPreferences = ((Context) this.receiver).getSharedPreferences(name, 0);
                    sharedPreferences.getClass();
                    return sharedPreferences;
                case 1:
                    return SingleInstanceFactory.a((SingleInstanceFactory) this.receiver, (ResolutionContext) this.argument);
                case 2:
                    ScopeKey qualifier = (ScopeKey) this.receiver;
                    ScopeRegistry registry = (ScopeRegistry) this.argument;
                    // Only when the qualifier differs from the registry's current key are entries
                    // selected by an ActionDispatcher2 predicate built with the qualifier removed
                    // and a pending update detached from its owner; for the current key nothing
                    // changes.
                    if (!ObjectUtil.areEqual(qualifier, registry.currentKey)) {
                        ListOps.removeWhere(registry.entries, new ActionDispatcher2(18, qualifier));
                        ScopeUpdate update = registry.pendingUpdate;
                        if (update != null) {
                            UpdateOwner owner = update.owner;
                            if (owner != null) {
                                owner.detach(update, null);
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                case 3:
                    ActionWithArg callback = (ActionWithArg) this.receiver;
                    CallbackValue callbackValue = (CallbackValue) this.argument;
                    callback.invoke(callbackValue);
                    return UnitValue.INSTANCE;
                case 4:
                    Context context = (Context) this.receiver;
                    TextClassification classification = (TextClassification) this.argument;
                    String text = classification.getText();
                    // Request code is the text's hashCode, or 0 when there is no text, so distinct
                    // texts usually get distinct request codes.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, classification.getIntent(), 201326592);
                    // On API 34 and higher the send carries options allowing a background activity
                    // start and a cancelled intent is only logged; below 34 a
                    // PendingIntent.CanceledException is rethrown from invoke.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            pendingIntent.send(ActivityOptionsHelper.allowBackgroundActivityStart(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                        }
                    } else {
                        pendingIntent.send();
                    }
                    return UnitValue.INSTANCE;
                case 5:
                    ConsentViewModel manager = (ConsentViewModel) this.receiver;
                    // The high 32 bits of handleSize are read below as an integer size for the
                    // distance check.
                    long handleSize = ((PackedPair) ((ExpandState) this.argument).getValue()).value;
                    OffsetValue position = manager.dragPosition();
                    // Packed "unspecified" offset, returned when no handle position applies.
                    long result = 9205357640488583168L;
                    // Every failed check below (no drag position, empty or missing text, no
                    // handle, no layout) leaves the unspecified value.
                    if (position != null) {
                        long dragPosition = position.packed;
                        AnnotatedText annotatedText = manager.visibleText();
                        if (annotatedText != null && annotatedText.text.length() != 0) {
                            SelectionHandle handle = (SelectionHandle) manager.draggingHandle.getValue();
                            int handleIndex = handle == null ? -1 : SelectionHandleSwitchMap.$SwitchMap$unnamed$SelectionHandle[handle.ordinal()];
                            if (handleIndex != -1) {
                                long offset;
                                // Handle cases 1 and 2 take the selection's high 32 bits, case 3
                                // the low 32 bits; a selection packed from 3 and 7 gives 3 and 7
                                // respectively.
                                if (handleIndex != 1 && handleIndex != 2) {
                                    if (handleIndex != 3) {
                                        // Any other handle case reaches noWhenBranchMatched; if
                                        // that returns, invoke returns null instead of an
                                        // OffsetValue.
                                        CoroutineErrors.noWhenBranchMatched();
                                        return noOffset;
                                    }
                                    long selection = manager.fieldValue().selection;
                                    int marker = ConsentChecks.UNSPECIFIED;
                                    offset = selection & 4294967295L;
                                } else {
                                    long selection = manager.fieldValue().selection;
                                    int marker = ConsentChecks.UNSPECIFIED;
                                    offset = selection >> 32;
                                }
                                int rawOffset = (int) offset;
                                TextLayoutHolder layoutHolder = manager.layoutHolder;
                                if (layoutHolder != null) {
                                    LayoutResultProxy layoutResult = layoutHolder.layoutResult();
                                    if (layoutResult != null) {
                                        TextLayoutHolder layoutHolder2 = manager.layoutHolder;
                                        if (layoutHolder2 != null) {
                                            AnnotatedText layoutText = layoutHolder2.textSource.text;
                                            if (layoutText != null) {
                                                // The raw offset is mapped into the transformed text
                                                // and clamped to 0..length, so 12 on a 10-character
                                                // text becomes 10.
                                                int i4 = ComposeUiHelpers.coerceInInt(manager.offsetMapping.originalToTransformed(rawOffset), 0, layoutText.text.length());
                                                // x is the high 32 bits of the drag position in
                                                // layout coordinates, reinterpreted as float bits.
                                                float f = Float.intBitsToFloat((int) (layoutResult.toLayoutPosition(dragPosition) >> 32));
                                                TextLayoutSnapshot multiParagraph = layoutResult.snapshot;
                                                ParagraphLines multiParagraphIntrinsics = multiParagraph.lines;
                                                int i5 = multiParagraphIntrinsics.lineForOffset(i4);
                                                float f2 = multiParagraph.lineLeft(i5);
                                                float f3 = multiParagraph.lineRight(i5);
                                                // x is clamped into the line's horizontal span; min
                                                // and max cover a line whose left edge lies right of
                                                // its right edge.
                                                float f4 = ComposeUiHelpers.coerceInFloatRange(f, Math.min(f2, f3), Math.max(f2, f3));
                                                if (PackedPair.isEqual(handleSize, 0L) || !(Math.abs(f - f4) > (int) (handleSize >> 32) / 2)) {
                                                    float f5 = multiParagraphIntrinsics.lineTop(i5);
                                                    // Vertical center of the line, so top 10 and bottom
                                                    // 30 give 20.
                                                    float centerY = (multiParagraphIntrinsics.lineBottom(i5) - f5) / 2.0f + f5;
                                                    // x float bits go in the high 32 bits and y in the
                                                    // low 32 bits.
                                                    result = (long) Float.floatToRawIntBits(f4) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return new OffsetValue(result);
                case 6:
                    TaskScope scope = (TaskScope) this.receiver;
                    ActionWithArg block = (ActionWithArg) this.argument;
                    RecordLoop recordLoop = new RecordLoop(block, null, 24);
                    // RecordLoop is launched in the given scope with StartMode.UNDISPATCHED and
                    // invoke returns without waiting for it.
                    CollectionsUtils.launch(scope, null, StartMode.UNDISPATCHED, recordLoop, 1);
                    return UnitValue.INSTANCE;
                case 7:
                    AnnotatedRange range = (AnnotatedRange) this.receiver;
                    ContextHolder holder = (ContextHolder) this.argument;
                    // Only UrlLink items open anything; other link kinds just return
                    // UnitValue.INSTANCE.
                    TextLink link = (TextLink) range.item;
                    if (link instanceof UrlLink) {
                        try {
                            String urlStr = ((UrlLink) link).url;
                            holder.getClass();
                            try {
                                holder.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(urlStr)));
                            } catch (ActivityNotFoundException e2) {
                                // A missing handler becomes an IllegalArgumentException whose
                                // message names the URL, which the surrounding catch absorbs.
                                throw new IllegalArgumentException(HashUtils2.buildMessage('.', "Can't open ", urlStr), e2);
                            }
                        } catch (IllegalArgumentException e3) {
                            // Links that cannot be opened are ignored.
                        }
                    }
                    return UnitValue.INSTANCE;
                case 8:
                    ((ReceiverActionReference) this.receiver).invoke(((TodayTaskUi) this.argument).missionId);
                    return UnitValue.INSTANCE;
                case 9:
                    return Url.b((List) this.receiver, (Url) this.argument);
                case 10:
                    ActionWithArg listener = (ActionWithArg) this.receiver;
                    DispatchPayload dispatch = (DispatchPayload) this.argument;
                    // Cases 10 and 11 both forward just the wrapped value to the listener; case 11
                    // first narrows the entry to ValueDispatchEntry.
                    listener.invoke(dispatch.value);
                    return UnitValue.INSTANCE;
                case 11:
                    ActionWithArg listener2 = (ActionWithArg) this.receiver;
                    ValueDispatchEntry dispatch2 = (ValueDispatchEntry) ((DispatchEntry) this.argument);
                    listener2.invoke(dispatch2.value);
                    return UnitValue.INSTANCE;
                case 12:
                    ((FeatureNavigationCallbacks) this.receiver).navigateToPronunciationSession("VOICE_CALL", ((CallSummaryRoute) this.argument).getCallId());
                    return UnitValue.INSTANCE;
                default:
                    // Every selector not listed, including 13 and above and negatives, lands here.
                    return WebSocketExtensionsConfig.b((WebSocketExtensionFactory) this.receiver, (ActionWithArg) this.argument);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Object each case casts to its own expected type, such as a Context, a callback or a
     * ConsentViewModel.
     */
    public final Object receiver;
    /**
     * Chooses the case run by invoke.
     */
    public final int selector;

    /**
     * Second operand, cast per case like receiver.
     */
    public final Object argument;
}

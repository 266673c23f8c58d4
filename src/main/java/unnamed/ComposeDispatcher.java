/*
 * Acts as one four-argument function whose behaviour depends on the integer kind fixed at
 * construction; payload holds the object that the chosen kind works on. invoke casts payload and
 * the four arguments to the types that kind expects, so wrong types throw ClassCastException. Kind
 * 0 resolves a Typeface through a loader and caches results that are not fixed. Kinds 1 and 3 to 6
 * emit Compose content. Kind 2 binds stored column values into a SQLite query and returns a
 * cursor, and every other kind clamps a pointer offset and feeds it to a swipe tracker.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import java.util.List;
import java.util.Objects;

/**
 * Both fields are final, so each instance keeps one behaviour for its whole life, and the only
 * state a call can change is inside the payload.
 */
public final class ComposeDispatcher implements Function4 {
    /**
     * Selects the branch of invoke: 0 to 6 have their own cases, and any other value, negatives
     * included, falls to the pointer branch.
     */
    public final int kind;
    /**
     * Receiver for the selected branch; its runtime type must match the cast in that kind's case,
     * for example a SwipeTracker for the default branch.
     */
    public final Object payload;

    /**
     * Always yields kind 6, so the onboarding state becomes the payload that the loading, crew
     * list and error branch reads.
     */
    public ComposeDispatcher(OnboardingUiState state, ConfigHolder config) {
        this.kind = 6;
        this.payload = state;
    }

    /**
     * Takes any kind and payload without checking; a mismatch only shows up as a
     * ClassCastException inside invoke.
     */
    public ComposeDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        int which = this.kind;
        // In kind 3, 4 marks the first parameter as changed in the dirty bits and 2 marks it as
        // unchanged.
        int changedFlag = 4;
        Object target = this.payload;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Returned by the UI and pointer branches; kinds 0 and 2 return a Typeface and a cursor
        // instead.
        Unit unit = Unit.INSTANCE;
        switch (which) {
            case 0: {
                TypefaceResolver typefaceResolver = (TypefaceResolver) target;
                FontKey fontKey = (FontKey) arg1;
                ColorValue colorValue = (ColorValue) arg2;
                // The loader gets the font key and the color value, plus weight and style unboxed
                // from their wrapper objects.
                FontResult resolve = ((FontLoader) typefaceResolver.source).resolve(fontKey, colorValue, ((FontWeightValue) arg3).value, ((FontStyleValue) arg4).value);
                // A result that is not a FixedValue is pushed onto the resolver's cache as a new
                // head that links to the previous head, and its typeface is returned.
                if (!(resolve instanceof FixedValue)) {
                    Object newFixed = (typefaceResolver.cache = new CachedFontResult(resolve, typefaceResolver.cache)).typeface;
                    // getClass throws NullPointerException if the typeface is null, before the
                    // cast is reached.
                    newFixed.getClass();
                    return (Typeface) newFixed;
                }
                Object value = ((FixedValue) resolve).value;
                value.getClass();
                return (Typeface) value;
            }
            case 1: {
                ContentScope SmartArTrack = (ContentScope) arg1;
                HttpResponse2 verdict = (HttpResponse2) arg2;
                Composer $composer = (Composer) arg3;
                int $changed = (Integer) arg4;
                ShadowingViewModel vm = (ShadowingViewModel) target;
                // These getClass calls only null-check the scope and the verdict, so either one
                // being null fails fast.
                SmartArTrack.getClass();
                verdict.getClass();
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                ((ConfigHolder) composerImpl.consume(LocalConfig.KEY)).getClass();
                RememberedValue animationSpec = RememberHelper.remember(new ShapeSpec(8.0f, true, new DependencyFactory(26)), WindowBoundsStrategy.TOP_BIAS, $composer, 0);
                // The compound key hash of the current group becomes an int property of the node
                // written below.
                int keyHash = Long.hashCode(composerImpl.T);
                CompositionContext2 engine = composerImpl.l();
                Modifier modifierHolder = ChatComposables.rememberModifierGroup($composer, modifier);
                LayoutNodeHolder.INSTANCE.getClass();
                ReflectiveLookup factory = ConfigDefaults.rateDefault;
                ComposerImpl composerImpl2 = (ComposerImpl) $composer;
                // Opens the layout-node group that end(true) closes at the end of this case; on
                // first composition a node is created from factory, and on recomposition the
                // existing node is reused.
                composerImpl2.a0();
                if (composerImpl2.inserting) {
                    composerImpl2.createNode(factory);
                } else {
                    composerImpl2.useNode();
                }
                // Writes the remembered spec, the composition context, the key hash, a default and
                // the modifier onto the node in this order through the ConfigDefaults setters.
                ComposerSetters.set($composer, ConfigDefaults.durationDefault, animationSpec);
                ComposerSetters.set($composer, ConfigDefaults.pitchDefault, engine);
                ComposerSetters.setInt($composer, keyHash, ConfigDefaults.channelDefault);
                ComposerSetters.setDefault($composer, ConfigDefaults.windowDefault);
                ComposerSetters.set($composer, ConfigDefaults.sizeDefault, modifierHolder);
                // Only a LineSelection verdict can show a single line; any other verdict leaves
                // state, index and line null and takes the player branch.
                LineSelection state = verdict instanceof LineSelection ? (LineSelection) verdict : null;
                Integer index = state != null ? state.index : null;
                LineEntry line = index != null ? (LineEntry) ListOps.getAt(index.intValue(), state.lineData.entries) : null;
                // Sentinel returned by rememberedValue when the slot is empty, which forces the
                // callbacks below to be created.
                Object factory2 = ComposerEmpty.INSTANCE;
                if (line != null) {
                    // Each branch has its own replace-group key, so switching between line view
                    // and player view replaces slots instead of mixing them.
                    composerImpl2.startReplaceGroup(1952550713);
                    LineData currentLineData = state.lineData;
                    String sentence = currentLineData.text;
                    boolean $valid = composerImpl2.changedInstance(vm);
                    Object objRememberedValue3 = composerImpl2.rememberedValue();
                    // The remember pattern: the callback is rebuilt only when vm is a different
                    // instance or the slot is empty, so recompositions keep the same lambda.
                    if ($valid || objRememberedValue3 == factory2) {
                        objRememberedValue3 = new FunctionRef(0, vm, ShadowingViewModel.class, "backToSentence", "backToSentence()V", 0, 24);
                        composerImpl2.updateRememberedValue(objRememberedValue3);
                    }
                    Action onSentenceMode = (Action) ((RungReference) objRememberedValue3);
                    // Each flag needs the A or B index to equal the current index and the source
                    // to match; for example indexA 3, index 3 and sourceA MODEL give
                    // selectedModelA true and selectedAttemptA false.
                    boolean selectedModelA = state.indexA != null && state.indexA.intValue() == index.intValue() && state.sourceA == PlaybackSource.MODEL;
                    boolean selectedModelB = state.indexB != null && state.indexB.intValue() == index.intValue() && state.sourceB == PlaybackSource.MODEL;
                    boolean selectedAttemptA = state.indexA != null && state.indexA.intValue() == index.intValue() && state.sourceA == PlaybackSource.ATTEMPT;
                    boolean selectedAttemptB = state.indexB != null && state.indexB.intValue() == index.intValue() && state.sourceB == PlaybackSource.ATTEMPT;
                    // These callbacks capture the index, so they are also keyed on it, and
                    // selecting another line rebuilds them.
                    $valid = composerImpl2.changedInstance(vm);
                    $valid |= composerImpl2.changed(index);
                    Object objRememberedValue4 = composerImpl2.rememberedValue();
                    if ($valid || objRememberedValue4 == factory2) {
                        // The third argument, 0 here and 1 below, is all that tells the two
                        // IndexedCallback instances apart.
                        objRememberedValue4 = new IndexedCallback(vm, index, 0);
                        composerImpl2.updateRememberedValue(objRememberedValue4);
                    }
                    Action onSelectModelA = (Action) objRememberedValue4;
                    $valid = composerImpl2.changedInstance(vm);
                    $valid |= composerImpl2.changed(index);
                    Object objRememberedValue5 = composerImpl2.rememberedValue();
                    if ($valid || objRememberedValue5 == factory2) {
                        objRememberedValue5 = new IndexedCallback(vm, index, 1);
                        composerImpl2.updateRememberedValue(objRememberedValue5);
                    }
                    Action onSelectModelB = (Action) objRememberedValue5;
                    PlayerComposables.showSelection(line, sentence, null, null, null, onSentenceMode, selectedModelA, selectedModelB, selectedAttemptA, selectedAttemptB, onSelectModelA, onSelectModelB, $composer, 0, 28);
                    // Closes the replace group opened for the line branch; the node group stays
                    // open until end(true).
                    composerImpl2.end(false);
                } else {
                    composerImpl2.startReplaceGroup(1953825309);
                    boolean $valid = composerImpl2.changedInstance(vm);
                    Object objRememberedValue6 = composerImpl2.rememberedValue();
                    if ($valid || objRememberedValue6 == factory2) {
                        objRememberedValue6 = new FunctionRef(0, vm, ShadowingViewModel.class, "togglePlayback", "togglePlayback()V", 0, 25);
                        composerImpl2.updateRememberedValue(objRememberedValue6);
                    }
                    // The player callbacks bind no index, so a change of vm is the only thing that
                    // rebuilds them.
                    Action onPlayback = (Action) ((RungReference) objRememberedValue6);
                    $valid = composerImpl2.changedInstance(vm);
                    Object objRememberedValue7 = composerImpl2.rememberedValue();
                    if ($valid || objRememberedValue7 == factory2) {
                        objRememberedValue7 = new FunctionRef(0, vm, ShadowingViewModel.class, "replay", "replay()V", 0, 26);
                        composerImpl2.updateRememberedValue(objRememberedValue7);
                    }
                    Action onReplay = (Action) ((RungReference) objRememberedValue7);
                    $valid = composerImpl2.changedInstance(vm);
                    Object objRememberedValue8 = composerImpl2.rememberedValue();
                    if ($valid || objRememberedValue8 == factory2) {
                        objRememberedValue8 = new FunctionRef(0, vm, ShadowingViewModel.class, "playModel", "playModel()V", 0, 27);
                        composerImpl2.updateRememberedValue(objRememberedValue8);
                    }
                    Action onPlayModel = (Action) ((RungReference) objRememberedValue8);
                    $valid = composerImpl2.changedInstance(vm);
                    Object objRememberedValue9 = composerImpl2.rememberedValue();
                    if ($valid || objRememberedValue9 == factory2) {
                        objRememberedValue9 = new FunctionRef(0, vm, ShadowingViewModel.class, "playAttempt", "playAttempt()V", 0, 28);
                        composerImpl2.updateRememberedValue(objRememberedValue9);
                    }
                    Action onPlayAttempt = (Action) ((RungReference) objRememberedValue9);
                    // Compose packs three change bits per parameter after bit 0; shifting by 3 and
                    // masking 14 moves the verdict's bits into the first slot, for example 32
                    // becomes 4.
                    PlayerComposables.showPlayer(verdict, null, onPlayback, onReplay, onPlayModel, onPlayAttempt, $composer, $changed >> 3 & 14);
                    $valid = composerImpl2.changedInstance(vm);
                    Object objRememberedValue10 = composerImpl2.rememberedValue();
                    if ($valid || objRememberedValue10 == factory2) {
                        // Arity 1 because setSpeed takes a float, unlike the no-argument
                        // references around it.
                        objRememberedValue10 = new FloatFunctionRef(1, vm, ShadowingViewModel.class, "setSpeed", "setSpeed(F)V", 0, 28);
                        composerImpl2.updateRememberedValue(objRememberedValue10);
                    }
                    Function1 onSpeed = (Function1) ((RungReference) objRememberedValue10);
                    $valid = composerImpl2.changedInstance(vm);
                    Object objRememberedValue11 = composerImpl2.rememberedValue();
                    if ($valid || objRememberedValue11 == factory2) {
                        objRememberedValue11 = new FunctionRef(0, vm, ShadowingViewModel.class, "toggleLoop", "toggleLoop()V", 0, 29);
                        composerImpl2.updateRememberedValue(objRememberedValue11);
                    }
                    Action onLoop = (Action) ((RungReference) objRememberedValue11);
                    PlayerComposables.showControls(verdict, null, onSpeed, onLoop, $composer, $changed >> 3 & 14);
                    composerImpl2.end(false);
                }
                // Closes the layout node opened at the top of this case, after whichever branch
                // ran.
                composerImpl2.end(true);
                return unit;
            }
            case 2: {
                MultiRoleAdapter fallback = (MultiRoleAdapter) target;
                SQLiteDatabase db = (SQLiteDatabase) arg1;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) arg2;
                String str = (String) arg3;
                SQLiteQuery query = (SQLiteQuery) arg4;
                // requireNonNull makes a null query fail here rather than inside the filler.
                final CursorFiller cursorFiller = new QueryCursorFiller(Objects.requireNonNull(query));
                ColumnData columnData = (ColumnData) fallback.delegate;
                // The types array length sets how many slots are scanned; slot 0 is never bound.
                int columnCount = columnData.types.length;
                // Bind every stored argument to the query according to its type
                for (int columnIndex = 1; columnIndex < columnCount; columnIndex++) {
                    // SQLite bind indices start at 1, so a types array of length 3 binds indices 1
                    // and 2; codes 1 to 5 bind long, double, string, blob and null, and any other
                    // code leaves that index unbound.
                    switch (columnData.types[columnIndex]) {
                        case 1:
                            cursorFiller.putLong(columnData.longs[columnIndex], columnIndex);
                            break;
                        case 2:
                            cursorFiller.putDouble(columnData.doubles[columnIndex], columnIndex);
                            break;
                        case 3:
                            String str2 = columnData.strings[columnIndex];
                            // A null string or blob under codes 3 or 4 throws NullPointerException
                            // instead of binding null.
                            str2.getClass();
                            cursorFiller.putString(columnIndex, str2);
                            break;
                        case 4:
                            byte[] bArr = columnData.blobs[columnIndex];
                            bArr.getClass();
                            cursorFiller.putBlob(bArr, columnIndex);
                            break;
                        case 5:
                            cursorFiller.putNull(columnIndex);
                            break;
                    }
                }
                // The cursor is built over the same query whose arguments were just bound.
                return new SQLiteCursor(driver, str, query);
            }
            case 3: {
                Function3 content = (Function3) target;
                fj2 $this$Box = (fj2) arg1;
                ((Integer) arg2).intValue();
                Composer $composer2 = (Composer) arg3;
                int $changed = (Integer) arg4;
                int $dirty2 = $changed;
                // If the caller gave no change info for the scope (bits 1 to 2 clear), the
                // composer is asked directly: 4 if it changed, 2 if it did not.
                if (($changed & 6) == 0) {
                    $dirty2 |= !((ComposerImpl) $composer2).changed($this$Box) ? 2 : changedFlag;
                }
                // Work may be skipped only when masking with 0x83 gives exactly 130; for example
                // dirty 130 gives false, while dirty 4 gives true.
                boolean execute = ($dirty2 & 0x83) != 130;
                ComposerImpl composerImpl = (ComposerImpl) $composer2;
                // O gets the force bit and the execute flag; when it returns false the whole group
                // is skipped.
                if (composerImpl.O($dirty2 & 1, execute)) {
                    // Only the scope's change bits (mask 14) are forwarded to the content lambda.
                    content.invoke($this$Box, composerImpl, $dirty2 & 14);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ContentScope RenderStage = (ContentScope) arg1;
                LinkStage stage = (LinkStage) arg2;
                Composer $composer3 = (Composer) arg3;
                ((Integer) arg4).intValue();
                LinkStateHolder feedback = (LinkStateHolder) target;
                RenderStage.getClass();
                stage.getClass();
                // Each stage ordinal renders inside its own replace group; ordinals 2 and 3 also
                // show the feedback value.
                switch (stage.ordinal()) {
                    case 0:
                        ((ComposerImpl) $composer3).startReplaceGroup(1672694570);
                        ComposeUtils.MagicVerifyingContent($composer3, 0);
                        ((ComposerImpl) $composer3).end(false);
                        break;
                    case 1:
                        ((ComposerImpl) $composer3).startReplaceGroup(1672696808);
                        ComposeUtils.MagicSuccessContent($composer3, 0);
                        ((ComposerImpl) $composer3).end(false);
                        break;
                    case 2:
                        ((ComposerImpl) $composer3).startReplaceGroup(1672699188);
                        ComposeUtils.MagicUnavailableContent(feedback.value, $composer3, 0);
                        ((ComposerImpl) $composer3).end(false);
                        break;
                    case 3:
                        ((ComposerImpl) $composer3).startReplaceGroup(1672703679);
                        ComposeUtils.MagicErrorContent(feedback.value, $composer3, 0);
                        ((ComposerImpl) $composer3).end(false);
                        break;
                    default:
                        // Any ordinal past 3 throws through invalidState.
                        throw HashUtils.invalidState((ComposerImpl) $composer3, 1672692723, false);
                }
                return unit;
            }
            case 5: {
                ContentScope StepRenderer = (ContentScope) arg1;
                ReviewStep step = (ReviewStep) arg2;
                Composer $composer4 = (Composer) arg3;
                int $changed = (Integer) arg4;
                final SettingsState state2 = (SettingsState) target;
                StepRenderer.getClass();
                step.getClass();
                // The step is shown as pending exactly when the status is PENDING, with its label
                // looked up per step.
                LazyFactory.renderStep(step, state2.labels.labelFor(step), state2.status == ResultStatus.PENDING, state2.stepFlag, $composer4, $changed >> 3 & 14);
                return unit;
            }
            case 6: {
                ContentScope $this$LoadState = (ContentScope) arg1;
                LoadState3 state3 = (LoadState3) arg2;
                Composer $composer5 = (Composer) arg3;
                ((Integer) arg4).getClass();
                OnboardingUiState state4 = (OnboardingUiState) target;
                $this$LoadState.getClass();
                state3.getClass();
                // Ordinal 0 shows loading, 1 the crew list and 2 the error message; anything else
                // throws.
                switch (state3.ordinal()) {
                    case 0:
                        ((ComposerImpl) $composer5).startReplaceGroup(1157994261);
                        ComposeUtilsKt.CrewLoadingIndicator($composer5, 0);
                        ((ComposerImpl) $composer5).end(false);
                        break;
                    case 1: {
                        ComposerImpl composerImpl3 = (ComposerImpl) $composer5;
                        composerImpl3.startReplaceGroup(1538281598);
                        // The first two crewMembers feed the member items, and the remaining ones
                        // feed the others row.
                        Iterable completed = ListOps.takeIterable(state4.crewMembers, 2);
                        // For five members, two become items and three go to the others row; with
                        // two or fewer, the rest is empty and the empty-group branch runs.
                        List displayCrew = ListOps.drop(state4.crewMembers, 2);
                        // Weight 1 lets the outer node take the leftover space in its parent.
                        Modifier weighted = SizeModifiers.weight(modifier, 1.0f);
                        RememberedValue animationSpec2 = RememberHelper.remember(ColorHolder.DEFAULT, WindowBoundsStrategy.TOP_BIAS, $composer5, 0);
                        int keyHash = Long.hashCode(composerImpl3.T);
                        CompositionContext2 engine2 = composerImpl3.l();
                        Modifier modifierHolder2 = ChatComposables.rememberModifierGroup($composer5, weighted);
                        LayoutNodeHolder.INSTANCE.getClass();
                        ReflectiveLookup factory3 = ConfigDefaults.rateDefault;
                        composerImpl3.a0();
                        // The outer weighted node; its group stays open until the end(true) after
                        // the bottom spacer.
                        if (composerImpl3.inserting) {
                            composerImpl3.createNode(factory3);
                        } else {
                            composerImpl3.useNode();
                        }
                        ComposerSetters.set($composer5, ConfigDefaults.durationDefault, animationSpec2);
                        ComposerSetters.set($composer5, ConfigDefaults.pitchDefault, engine2);
                        ComposerSetters.setInt($composer5, keyHash, ConfigDefaults.channelDefault);
                        ComposerSetters.setDefault($composer5, ConfigDefaults.windowDefault);
                        ComposerSetters.set($composer5, ConfigDefaults.sizeDefault, modifierHolder2);
                        // The inner node nests inside the outer one and is closed by the end(true)
                        // right after the member loop.
                        RememberedValue animationSpec3 = RememberHelper.remember(new ShapeSpec(10.0f, true, new DependencyFactory(26)), WindowBoundsStrategy.TOP_BIAS, $composer5, 0);
                        int keyHash2 = Long.hashCode(composerImpl3.T);
                        CompositionContext2 engine3 = composerImpl3.l();
                        Modifier modifierHolder3 = ChatComposables.rememberModifierGroup($composer5, modifier);
                        composerImpl3.a0();
                        if (composerImpl3.inserting) {
                            composerImpl3.createNode(factory3);
                        } else {
                            composerImpl3.useNode();
                        }
                        ComposerSetters.set($composer5, ConfigDefaults.durationDefault, animationSpec3);
                        ComposerSetters.set($composer5, ConfigDefaults.pitchDefault, engine3);
                        Definitions.setKeyHash(keyHash2, composerImpl3, ConfigDefaults.channelDefault, composerImpl3, ConfigDefaults.windowDefault);
                        ComposerSetters.set($composer5, ConfigDefaults.sizeDefault, modifierHolder3);
                        ComposeUtilsKt.CrewGreeting(null, $composer5, 0);
                        // Wraps the member loop in one group so that a changing member count stays
                        // contained.
                        composerImpl3.startReplaceGroup(-971412619);
                        for (CrewMember member : (Iterable<CrewMember>) completed) {
                            // A movable group keyed by member id lets an item keep its slots when
                            // the list order changes.
                            composerImpl3.startMovableGroup(532213168, member.id);
                            ComposeUtilsKt.CrewMemberItem(member, state4.highlighted, null, $composer5, 0);
                            composerImpl3.end(false);
                        }
                        composerImpl3.end(false);
                        composerImpl3.end(true);
                        // The spacer and the others row appear only when members beyond the first
                        // two exist.
                        if (!displayCrew.isEmpty()) {
                            Definitions.fixedSpacer(18.0f, 1359073671, composerImpl3, composerImpl3, modifier);
                            ComposeUtilsKt.OthersReadyRow(displayCrew, null, $composer5, 0);
                            composerImpl3.end(false);
                        } else {
                            // The else branch opens and closes an empty group with its own key, so
                            // both branches keep a consistent group structure.
                            composerImpl3.startReplaceGroup(1359240885);
                            composerImpl3.end(false);
                        }
                        DispatcherProvider.spacer(composerImpl3, SizeModifiers.padding(modifier, 20.0f));
                        // Closes the outer node and then the replace group opened for ordinal 1.
                        composerImpl3.end(true);
                        composerImpl3.end(false);
                        break;
                    }
                    case 2:
                        ((ComposerImpl) $composer5).startReplaceGroup(1157996342);
                        ComposeUtilsKt.CrewErrorMessage(state4.errorMessage, $composer5, 0);
                        ((ComposerImpl) $composer5).end(false);
                        break;
                    default:
                        throw HashUtils.invalidState((ComposerImpl) $composer5, 1157993749, false);
                }
                return unit;
            }
            default: {
                SwipeTracker tracker = (SwipeTracker) target;
                boolean dragEnabled = (Boolean) arg1;
                LayoutCoordinates coordinates = (LayoutCoordinates) arg2;
                OffsetValue offsetValue = (OffsetValue) arg3;
                PointerInput pointerInput = (PointerInput) arg4;
                long size = coordinates.getSize();
                // The size packs width in the high 32 bits and height in the low 32 bits as ints,
                // which are converted to floats for the bounds test.
                float height = (int) (size & 4294967295L);
                long packed = offsetValue.packed;
                float width = (int) (size >> 32);
                // The offset packs x and y as float bits in the high and low halves, in the same
                // order as the size.
                float x = Float.intBitsToFloat((int) (packed >> 32));
                boolean inside;
                // The point counts as inside only when both coordinates lie within zero and the
                // size, edges included.
                if (0.0f <= x && x <= width) {
                    float y = Float.intBitsToFloat((int) (packed & 4294967295L));
                    inside = 0.0f <= y && y <= height;
                } else {
                    inside = false;
                }
                long offset = offsetValue.packed;
                // Clamp a position outside the layout into its bounds
                if (!inside) {
                    float rawX = Float.intBitsToFloat((int) (offset >> 32));
                    // Each axis is clamped on its own; with width 100 and height 50, the offset
                    // (120, -5) becomes (100, 0).
                    float clampedX = rawX < 0.0f ? 0.0f : rawX > width ? width : rawX;
                    float rawY = Float.intBitsToFloat((int) (offset & 4294967295L));
                    float clampedY = rawY < 0.0f ? 0.0f : rawY > height ? height : rawY;
                    // Repacks the clamped floats; masking y to 32 bits stops its sign bit from
                    // spreading into the x half.
                    offset = (long) Float.floatToRawIntBits(clampedX) << 32 | Float.floatToRawIntBits(clampedY) & 4294967295L;
                }
                long position = tracker.trackPosition(coordinates, offset);
                // Skip positions that are unspecified
                if ((position & 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    // Drag is enabled and lastPosition is cleared before the move is sent, so the
                    // move starts from a reset tracker.
                    tracker.setDragEnabled(dragEnabled);
                    tracker.lastPosition = null;
                    tracker.dispatchMove(position, 9205357640488583168L, false, pointerInput);
                    FocusHandle focusHandle = tracker.focusHandle;
                    FocusHandle defaultHandle = FocusHandle.DEFAULT;
                    // After the move, focus is requested, the toolbar is hidden and the handles
                    // are refreshed.
                    focusHandle.request();
                    tracker.toolbarVisible = false;
                    tracker.refreshHandles();
                    // Marks the event as consumed by the tracker, but only on this path; other
                    // positions leave the flag untouched.
                    tracker.consumed = true;
                }
                return unit;
            }
        }
    }
}

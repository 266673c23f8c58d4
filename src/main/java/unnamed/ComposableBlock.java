/*
 * Packs many small UI lambdas behind one three-argument invoke, choosing the body by the integer
 * fixed at construction. Cases 0 and 1 are measure blocks that take a scope, a child and
 * constraints and return a layout result. Case 2 builds a modifier from a remembered callback. The
 * remaining cases render text, spacers, indicators or placeholders through a composer and return
 * the shared unit value. Most rendering cases first test packed change flags in the third argument
 * and skip their group when the test fails. Callers must pass argument types that match the case,
 * since each branch casts directly and a mismatch throws ClassCastException.
 */
package unnamed;

import com.fennolor.aimatee.R;

public final class ComposableBlock implements Lambda3 {
    /**
     * Selects the branch in invoke. Values 0 through 28 have their own case, and any other value
     * falls to the default, which renders the different-sentence hint.
     */
    public final int caseIndex;

    public ComposableBlock(int i) {
        this.caseIndex = i;
    }

    /**
     * The meaning of the arguments depends on the case. p0 is a measure or receiver scope, p1 a
     * measurable or composer, and p2 either size constraints or an Integer holding change flags.
     */
    @Override // unnamed.Lambda3
    public final Object invoke(Object p0, Object p1, Object p2) {
        // These are shared singletons reused by several branches: the unit return value, the empty
        // modifier base, and the empty map passed to layout.
        UnitResult unit = UnitResult.INSTANCE;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        EmptyMapping emptyMap = EmptyMapping.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                LayoutScope measure = (LayoutScope) p0;
                ChildMeasurer measurable = (ChildMeasurer) p1;
                SizeConstraints constraints = (SizeConstraints) p2;
                // Rounds 10 units to whole pixels through the scope. If this returns 25, the child
                // is measured with 50 applied to its horizontal bounds.
                int padding = measure.roundToPx(10.0f);
                // Only the horizontal bounds of the incoming constraints are offset, by twice the
                // padding; the vertical bounds are passed through unchanged.
                MeasuredChild placeable = measurable.measure(ConstraintsMath.offset(padding * 2, 0, constraints.value));
                int i = placeable.height;
                // Reports a width two paddings smaller than the child's, together with the child's
                // full height. With padding 25 and a child 300 wide, the layout is 250 wide.
                // PaddedPlacement gets the padding, the value 1 (which case 1 replaces with 0) and
                // the measured child.
                return measure.layout(placeable.width - (padding * 2), i, emptyMap, new PaddedPlacement(padding, 1, placeable));
            case 1:
                LayoutScope measure2 = (LayoutScope) p0;
                ChildMeasurer measurable2 = (ChildMeasurer) p1;
                SizeConstraints constraints2 = (SizeConstraints) p2;
                int padding2 = measure2.roundToPx(10.0f);
                // Mirrors case 0, but applies the double padding to the vertical bounds instead of
                // the horizontal ones.
                MeasuredChild placeable2 = measurable2.measure(ConstraintsMath.offset(0, padding2 * 2, constraints2.value));
                // Height shrinks by two paddings while width stays the child's. A child 200 tall
                // with padding 25 reports a height of 150.
                int i2 = placeable2.height - (padding2 * 2);
                return measure2.layout(placeable2.width, i2, emptyMap, new PaddedPlacement(padding2, 0, placeable2));
            case 2:
                LocalKey modifier = (LocalKey) p0;
                UiComposer composer = (UiComposer) p1;
                ((Integer) p2).intValue();
                UiComposerImpl rippleComposer = (UiComposerImpl) composer;
                // Opens a replaceable group under this constant key. The end(false) below closes
                // it, so the two calls must stay paired on every path through this case.
                rippleComposer.startReplaceGroup(-2126899193);
                // Reading the ripple color from the composition local makes this branch depend on
                // that value.
                long j = ((RippleSettings) rippleComposer.consume(RippleLocals.config)).color;
                boolean e = rippleComposer.changed(j);
                Object remembered = rippleComposer.rememberedValue();
                // Builds a new color-capturing callback only when the color changed since the last
                // pass or when nothing was remembered yet (the ComposerEmpty sentinel). The new
                // callback is stored so that later passes reuse the same instance.
                if (e || remembered == ComposerEmpty.INSTANCE) {
                    remembered = new LongCaptureLambda(j, 1);
                    rippleComposer.updateRememberedValue(remembered);
                }
                // Chains the layout callback onto the incoming modifier instead of replacing it.
                LocalKey result = modifier.then(MeetingResultUi.withLayoutCallback(modifierCompanion, (Lambda1) remembered));
                rippleComposer.end(false);
                return result;
            case 3:
                ButtonContentScope TextButton = (ButtonContentScope) p0;
                UiComposer composer2 = (UiComposer) p1;
                int intValue2 = ((Integer) p2).intValue();
                // Calling getClass throws NullPointerException if the receiver scope is null, so
                // it works as a null check; the scope is otherwise unused.
                TextButton.getClass();
                // Bit 0 of the flags is handed to shouldExecute together with a test of bits 0 and
                // 4.
                int i3 = intValue2 & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer2;
                // The second test is false only when bits 0 and 4 read exactly 16, that is bit 4
                // set and bit 0 clear. Flags 16 give 16 and allow skipping, while 0, 1 or 17 all
                // give true. When shouldExecute returns false, the group is skipped to its end and
                // nothing is emitted.
                if (composerImpl.shouldExecute(i3, (intValue2 & 17) != 16)) {
                    // Renders the account-suspended contact label, leaving every other text
                    // parameter at its zero or null value.
                    TextComposable2.text(AgentLookup.stringResource(composerImpl, R.string.account_suspended_contact), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    return unit;
                }
                composerImpl.skipToGroupEnd();
                return unit;
            // Uses the same flag test as case 3, but labels the button with the sign-out string.
            case 4:
                ButtonContentScope TextButton2 = (ButtonContentScope) p0;
                UiComposer composer3 = (UiComposer) p1;
                int intValue3 = ((Integer) p2).intValue();
                TextButton2.getClass();
                int i4 = intValue3 & 1;
                UiComposerImpl composerImpl2 = (UiComposerImpl) composer3;
                if (composerImpl2.shouldExecute(i4, (intValue3 & 17) != 16)) {
                    TextComposable2.text(AgentLookup.stringResource(composerImpl2, R.string.account_suspended_sign_out), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262142);
                    return unit;
                }
                composerImpl2.skipToGroupEnd();
                return unit;
            case 5:
                VisibilityScope AnimatedVisibility = (VisibilityScope) p0;
                UiComposer composer4 = (UiComposer) p1;
                int intValue4 = ((Integer) p2).intValue();
                AnimatedVisibility.getClass();
                int i5 = intValue4 & 1;
                UiComposerImpl composerImpl3 = (UiComposerImpl) composer4;
                if (composerImpl3.shouldExecute(i5, (intValue4 & 17) != 16)) {
                    // Chat loading line, drawn with a null modifier and false as the third
                    // argument.
                    ChatComposables.ChatTextLine(AgentLookup.stringResource(composerImpl3, R.string.meta_chat_loading), null, false, composerImpl3, 0, 6);
                    return unit;
                }
                composerImpl3.skipToGroupEnd();
                return unit;
            case 6:
                VisibilityScope AnimatedVisibility2 = (VisibilityScope) p0;
                UiComposer composer5 = (UiComposer) p1;
                int intValue5 = ((Integer) p2).intValue();
                AnimatedVisibility2.getClass();
                int i6 = intValue5 & 1;
                UiComposerImpl composerImpl4 = (UiComposerImpl) composer5;
                if (composerImpl4.shouldExecute(i6, (intValue5 & 17) != 16)) {
                    // Empty-hint line with a padding modifier of 14 and 4 on its first two edges
                    // and 0 on the other two.
                    ChatComposables.ChatTextLine(AgentLookup.stringResource(composerImpl4, R.string.meta_chat_empty_hint), FlowCollector.padding(modifierCompanion, 14.0f, 4.0f, 0.0f, 0.0f, 12), false, composerImpl4, 48, 4);
                    return unit;
                }
                composerImpl4.skipToGroupEnd();
                return unit;
            case 7:
                VisibilityScope AnimatedVisibility3 = (VisibilityScope) p0;
                UiComposer composer6 = (UiComposer) p1;
                int intValue6 = ((Integer) p2).intValue();
                AnimatedVisibility3.getClass();
                int i7 = intValue6 & 1;
                UiComposerImpl composerImpl5 = (UiComposerImpl) composer6;
                if (composerImpl5.shouldExecute(i7, (intValue6 & 17) != 16)) {
                    // Shows only the chat indicator; the receiver scope is checked for null but
                    // not otherwise used.
                    ChatComposables.ChatIndicator(composerImpl5, 0);
                    return unit;
                }
                composerImpl5.skipToGroupEnd();
                return unit;
            case 8:
                VisibilityScope AnimatedVisibility4 = (VisibilityScope) p0;
                UiComposer composer7 = (UiComposer) p1;
                int intValue7 = ((Integer) p2).intValue();
                AnimatedVisibility4.getClass();
                int i8 = intValue7 & 1;
                UiComposerImpl composerImpl6 = (UiComposerImpl) composer7;
                if (composerImpl6.shouldExecute(i8, (intValue7 & 17) != 16)) {
                    // Error-load line, the only chat line in this class that passes true as its
                    // third argument.
                    ChatComposables.ChatTextLine(AgentLookup.stringResource(composerImpl6, R.string.meta_chat_error_load), null, true, composerImpl6, 384, 2);
                    return unit;
                }
                composerImpl6.skipToGroupEnd();
                return unit;
            case 9:
                Lambda2 it = (Lambda2) p0;
                UiComposer composer8 = (UiComposer) p1;
                int intValue8 = ((Integer) p2).intValue();
                // When bits 1 and 2 (mask 6) are both clear, they are filled from changedInstance:
                // 4 if it reports a change, 2 if not.
                if ((intValue8 & 6) == 0) {
                    intValue8 |= !((UiComposerImpl) composer8).changedInstance(it) ? 2 : 4;
                }
                int i9 = intValue8 & 1;
                UiComposerImpl composerImpl7 = (UiComposerImpl) composer8;
                // Skipping requires bits 0, 1 and 4 to read exactly 18. Starting from flags 16, an
                // unchanged lambda gives 18 and may skip, while a changed one gives 20 and runs.
                if (composerImpl7.shouldExecute(i9, (intValue8 & 19) != 18)) {
                    // Calls the lambda with the composer and only bits 1 to 3 of the flags (mask
                    // 14).
                    it.invoke(composerImpl7, Integer.valueOf(intValue8 & 14));
                    return unit;
                }
                composerImpl7.skipToGroupEnd();
                return unit;
            // Identical to case 9, but selected under its own index.
            case 10:
                Lambda2 it2 = (Lambda2) p0;
                UiComposer composer9 = (UiComposer) p1;
                int intValue9 = ((Integer) p2).intValue();
                if ((intValue9 & 6) == 0) {
                    intValue9 |= !((UiComposerImpl) composer9).changedInstance(it2) ? 2 : 4;
                }
                int i10 = intValue9 & 1;
                UiComposerImpl composerImpl8 = (UiComposerImpl) composer9;
                if (composerImpl8.shouldExecute(i10, (intValue9 & 19) != 18)) {
                    it2.invoke(composerImpl8, Integer.valueOf(intValue9 & 14));
                    return unit;
                }
                composerImpl8.skipToGroupEnd();
                return unit;
            case 11:
                VisibilityScope AnimatedVisibility5 = (VisibilityScope) p0;
                UiComposer composer10 = (UiComposer) p1;
                int intValue10 = ((Integer) p2).intValue();
                AnimatedVisibility5.getClass();
                int i11 = intValue10 & 1;
                UiComposerImpl composerImpl9 = (UiComposerImpl) composer10;
                if (composerImpl9.shouldExecute(i11, (intValue10 & 17) != 16)) {
                    // Pending-review notice, followed by a gap of 10 taken from the current
                    // spacing scale.
                    ChatComposables.NoticeText(AgentLookup.stringResource(composerImpl9, R.string.voice_review_pending), null, null, null, composerImpl9, 0, 14);
                    Definitions.gap((SpacingScale) composerImpl9.consume(LocalConfig.current), modifierCompanion, 10.0f, composerImpl9);
                    return unit;
                }
                composerImpl9.skipToGroupEnd();
                return unit;
            case 12:
                VisibilityScope AnimatedVisibility6 = (VisibilityScope) p0;
                UiComposer composer11 = (UiComposer) p1;
                int intValue11 = ((Integer) p2).intValue();
                AnimatedVisibility6.getClass();
                int i12 = intValue11 & 1;
                UiComposerImpl composerImpl10 = (UiComposerImpl) composer11;
                if (composerImpl10.shouldExecute(i12, (intValue11 & 17) != 16)) {
                    String title = AgentLookup.stringResource(composerImpl10, R.string.voice_empty_title);
                    // The title and the body are fetched as separate strings. The title goes in
                    // the third parameter slot, which case 11 leaves null.
                    ChatComposables.NoticeText(AgentLookup.stringResource(composerImpl10, R.string.voice_empty_body), null, title, null, composerImpl10, 0, 10);
                    Definitions.gap((SpacingScale) composerImpl10.consume(LocalConfig.current), modifierCompanion, 10.0f, composerImpl10);
                    return unit;
                }
                composerImpl10.skipToGroupEnd();
                return unit;
            case 13:
                VisibilityScope AnimatedVisibility7 = (VisibilityScope) p0;
                UiComposer composer12 = (UiComposer) p1;
                int intValue12 = ((Integer) p2).intValue();
                AnimatedVisibility7.getClass();
                int i13 = intValue12 & 1;
                UiComposerImpl composerImpl11 = (UiComposerImpl) composer12;
                if (composerImpl11.shouldExecute(i13, (intValue12 & 17) != 16)) {
                    // Eyebrow header with a leading and a trailing string, followed by the same 10
                    // gap.
                    ChatComposables.EyebrowHeader(AgentLookup.stringResource(composerImpl11, R.string.voice_words_eyebrow), null, AgentLookup.stringResource(composerImpl11, R.string.voice_words_trailing), composerImpl11, 0, 2);
                    Definitions.gap((SpacingScale) composerImpl11.consume(LocalConfig.current), modifierCompanion, 10.0f, composerImpl11);
                    return unit;
                }
                composerImpl11.skipToGroupEnd();
                return unit;
            case 14:
                ContentSpec contentSpec = (ContentSpec) p0;
                UiComposer composer13 = (UiComposer) p1;
                int intValue13 = ((Integer) p2).intValue();
                if ((intValue13 & 6) == 0) {
                    // Fills bits 1 and 2 from changed(contentSpec): 4 when it changed and 2 when
                    // not, the same encoding case 9 uses for lambdas.
                    intValue13 |= ((UiComposerImpl) composer13).changed(contentSpec) ? 4 : 2;
                }
                int i14 = intValue13 & 1;
                UiComposerImpl composerImpl12 = (UiComposerImpl) composer13;
                if (composerImpl12.shouldExecute(i14, (intValue13 & 19) != 18)) {
                    // Draws a full-width bar of height Dimens.dividerHeight, using 0 and
                    // Dimens.dividerPadding as its symmetric padding and filling it with
                    // contentSpec.color.
                    DividerBox.render(SetUtils.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(FlowCollector.symmetricPadding(modifierCompanion, 0.0f, Dimens.dividerPadding, 1), 1.0f), Dimens.dividerHeight), contentSpec.color, ComposeUtils2.defaultLayout), composerImpl12, 0);
                    return unit;
                }
                composerImpl12.skipToGroupEnd();
                return unit;
            case 15:
                VisibilityScope AnimatedVisibility8 = (VisibilityScope) p0;
                UiComposer composer14 = (UiComposer) p1;
                int intValue14 = ((Integer) p2).intValue();
                AnimatedVisibility8.getClass();
                int i15 = intValue14 & 1;
                UiComposerImpl composerImpl13 = (UiComposerImpl) composer14;
                if (composerImpl13.shouldExecute(i15, (intValue14 & 17) != 16)) {
                    // Loading status line for direct messages, with false as its second argument.
                    ChatComposables.StatusLine(AgentLookup.stringResource(composerImpl13, R.string.dms_chat_loading), false, composerImpl13, 0, 2);
                    return unit;
                }
                composerImpl13.skipToGroupEnd();
                return unit;
            case 16:
                ScopeHolder EmptyState = (ScopeHolder) p0;
                UiComposer composer15 = (UiComposer) p1;
                ((Integer) p2).intValue();
                // This case has no flag test, so the art is rendered on every call; the Integer is
                // unboxed but never read.
                EmptyState.getClass();
                EmptyStateArt.render(composer15, 0);
                return unit;
            case 17:
                ButtonContentScope TextButton3 = (ButtonContentScope) p0;
                UiComposer composer16 = (UiComposer) p1;
                int intValue15 = ((Integer) p2).intValue();
                TextButton3.getClass();
                int i16 = intValue15 & 1;
                UiComposerImpl composerImpl14 = (UiComposerImpl) composer16;
                if (composerImpl14.shouldExecute(i16, (intValue15 & 17) != 16)) {
                    // Force-update action label, built the same way as the buttons in cases 3 and
                    // 4.
                    TextComposable2.text(AgentLookup.stringResource(composerImpl14, R.string.force_update_action), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl14, 0, 0, 262142);
                    return unit;
                }
                composerImpl14.skipToGroupEnd();
                return unit;
            case 18:
                VisibilityScope AnimatedVisibility9 = (VisibilityScope) p0;
                UiComposer composer17 = (UiComposer) p1;
                int intValue16 = ((Integer) p2).intValue();
                AnimatedVisibility9.getClass();
                int i17 = intValue16 & 1;
                UiComposerImpl composerImpl15 = (UiComposerImpl) composer17;
                if (composerImpl15.shouldExecute(i17, (intValue16 & 17) != 16)) {
                    // Pinned-section label; the values 1 and 48 are passed to sectionLabel
                    // unchanged.
                    SequenceUtils.sectionLabel(AgentLookup.stringResource(composerImpl15, R.string.dms_inbox_section_pinned), 1, composerImpl15, 48);
                    return unit;
                }
                composerImpl15.skipToGroupEnd();
                return unit;
            case 19:
                VisibilityScope AnimatedVisibility10 = (VisibilityScope) p0;
                UiComposer composer18 = (UiComposer) p1;
                int intValue17 = ((Integer) p2).intValue();
                AnimatedVisibility10.getClass();
                int i18 = intValue17 & 1;
                UiComposerImpl composerImpl16 = (UiComposerImpl) composer18;
                if (composerImpl16.shouldExecute(i18, (intValue17 & 17) != 16)) {
                    // Speech-processing indicator with a null modifier, followed by a fixed
                    // height-10 spacer from SizeModifiers rather than from the spacing scale.
                    MeetingRoomComposables.ProcessingSpeechIndicator(null, composerImpl16, 0);
                    DispatcherProvider.space(composerImpl16, SizeModifiers.height(modifierCompanion, 10.0f));
                    return unit;
                }
                composerImpl16.skipToGroupEnd();
                return unit;
            case 20:
                VisibilityScope AnimatedVisibility11 = (VisibilityScope) p0;
                UiComposer composer19 = (UiComposer) p1;
                int intValue18 = ((Integer) p2).intValue();
                AnimatedVisibility11.getClass();
                int i19 = intValue18 & 1;
                UiComposerImpl composerImpl17 = (UiComposerImpl) composer19;
                if (composerImpl17.shouldExecute(i19, (intValue18 & 17) != 16)) {
                    MeetingActiveKt.BadgeLabel(AgentLookup.stringResource(composerImpl17, R.string.meeting_active_error_generic), composerImpl17, 0);
                    return unit;
                }
                composerImpl17.skipToGroupEnd();
                return unit;
            case 21:
                VisibilityScope AnimatedVisibility12 = (VisibilityScope) p0;
                UiComposer composer20 = (UiComposer) p1;
                int intValue19 = ((Integer) p2).intValue();
                AnimatedVisibility12.getClass();
                int i20 = intValue19 & 1;
                UiComposerImpl composerImpl18 = (UiComposerImpl) composer20;
                if (composerImpl18.shouldExecute(i20, (intValue19 & 17) != 16)) {
                    // Cases 21 and 22 emit the same height-8 spacer.
                    DispatcherProvider.space(composerImpl18, SizeModifiers.height(modifierCompanion, 8.0f));
                    return unit;
                }
                composerImpl18.skipToGroupEnd();
                return unit;
            case 22:
                VisibilityScope AnimatedVisibility13 = (VisibilityScope) p0;
                UiComposer composer21 = (UiComposer) p1;
                int intValue20 = ((Integer) p2).intValue();
                AnimatedVisibility13.getClass();
                int i21 = intValue20 & 1;
                UiComposerImpl composerImpl19 = (UiComposerImpl) composer21;
                if (composerImpl19.shouldExecute(i21, (intValue20 & 17) != 16)) {
                    DispatcherProvider.space(composerImpl19, SizeModifiers.height(modifierCompanion, 8.0f));
                    return unit;
                }
                composerImpl19.skipToGroupEnd();
                return unit;
            case 23:
                VisibilityScope AnimatedVisibility14 = (VisibilityScope) p0;
                UiComposer composer22 = (UiComposer) p1;
                int intValue21 = ((Integer) p2).intValue();
                AnimatedVisibility14.getClass();
                int i22 = intValue21 & 1;
                UiComposerImpl composerImpl20 = (UiComposerImpl) composer22;
                if (composerImpl20.shouldExecute(i22, (intValue21 & 17) != 16)) {
                    // The height-14 spacer is emitted before the FlowCollector content, so that
                    // content comes after it in the emission order.
                    DispatcherProvider.space(composerImpl20, SizeModifiers.height(modifierCompanion, 14.0f));
                    FlowCollector.content(composerImpl20, 0);
                    return unit;
                }
                composerImpl20.skipToGroupEnd();
                return unit;
            case 24:
                VisibilityScope AnimatedVisibility15 = (VisibilityScope) p0;
                UiComposer composer23 = (UiComposer) p1;
                int intValue22 = ((Integer) p2).intValue();
                AnimatedVisibility15.getClass();
                int i23 = intValue22 & 1;
                UiComposerImpl composerImpl21 = (UiComposerImpl) composer23;
                if (composerImpl21.shouldExecute(i23, (intValue22 & 17) != 16)) {
                    // Emits only a gap of 8 from the current spacing scale.
                    Definitions.gap((SpacingScale) composerImpl21.consume(LocalConfig.current), modifierCompanion, 8.0f, composerImpl21);
                    return unit;
                }
                composerImpl21.skipToGroupEnd();
                return unit;
            case 25:
                VisibilityScope AnimatedVisibility16 = (VisibilityScope) p0;
                UiComposer composer24 = (UiComposer) p1;
                int intValue23 = ((Integer) p2).intValue();
                AnimatedVisibility16.getClass();
                int i24 = intValue23 & 1;
                UiComposerImpl composerImpl22 = (UiComposerImpl) composer24;
                if (composerImpl22.shouldExecute(i24, (intValue23 & 17) != 16)) {
                    // Loading placeholder, followed by a 10 gap from the spacing scale.
                    AppUtils.renderLoadingPlaceholder(composerImpl22, 0);
                    Definitions.gap((SpacingScale) composerImpl22.consume(LocalConfig.current), modifierCompanion, 10.0f, composerImpl22);
                    return unit;
                }
                composerImpl22.skipToGroupEnd();
                return unit;
            case 26:
                VisibilityScope AnimatedVisibility17 = (VisibilityScope) p0;
                UiComposer composer25 = (UiComposer) p1;
                int intValue24 = ((Integer) p2).intValue();
                AnimatedVisibility17.getClass();
                int i25 = intValue24 & 1;
                UiComposerImpl composerImpl23 = (UiComposerImpl) composer25;
                if (composerImpl23.shouldExecute(i25, (intValue24 & 17) != 16)) {
                    // Placeholder card that fills the width, is 180 tall, is clipped to the
                    // theme's cardShape and is filled with the theme's surface color. A 10 gap
                    // follows it.
                    DividerBox.render(SetUtils.background(MeetingRoomComposables.applyClip(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 180.0f), ((ShapeSet) composerImpl23.consume(LocalShapes.current)).cardShape), ((FocalColors) composerImpl23.consume(FocalColorsLocal.current)).surface, ComposeUtils2.defaultLayout), composerImpl23, 0);
                    Definitions.gap((SpacingScale) composerImpl23.consume(LocalConfig.current), modifierCompanion, 10.0f, composerImpl23);
                    return unit;
                }
                composerImpl23.skipToGroupEnd();
                return unit;
            case 27:
                ScopeOwner ColumnScope = (ScopeOwner) p0;
                UiComposer composer26 = (UiComposer) p1;
                int intValue25 = ((Integer) p2).intValue();
                ColumnScope.getClass();
                int i26 = intValue25 & 1;
                UiComposerImpl composerImpl24 = (UiComposerImpl) composer26;
                if (composerImpl24.shouldExecute(i26, (intValue25 & 17) != 16)) {
                    // Four legend rows in the fixed order DONE, PARTIAL, MISSED and NO_DECK, each
                    // pairing the enum value with its label.
                    ViewConfigurationHelper.legendItem(DeckResult.DONE, AgentLookup.stringResource(composerImpl24, R.string.pr4_legend_done), composerImpl24, 6);
                    ViewConfigurationHelper.legendItem(DeckResult.PARTIAL, AgentLookup.stringResource(composerImpl24, R.string.pr4_legend_partial), composerImpl24, 6);
                    ViewConfigurationHelper.legendItem(DeckResult.MISSED, AgentLookup.stringResource(composerImpl24, R.string.pr4_legend_missed), composerImpl24, 6);
                    ViewConfigurationHelper.legendItem(DeckResult.NO_DECK, AgentLookup.stringResource(composerImpl24, R.string.pr4_legend_none), composerImpl24, 6);
                    return unit;
                }
                composerImpl24.skipToGroupEnd();
                return unit;
            case 28:
                ScopeHolder FlowRow = (ScopeHolder) p0;
                UiComposer composer27 = (UiComposer) p1;
                ((Integer) p2).intValue();
                FlowRow.getClass();
                // Renders without any flag test. The text style copies the week label style and
                // replaces only its color with textMuted; the remaining copy arguments stay at
                // zero or null.
                String text = AgentLookup.stringResource(composer27, R.string.ui_shadow_scoring);
                CompositionLocalKey styleLocal = WeekFocalStyleLocal.current;
                UiComposerImpl composerImpl25 = (UiComposerImpl) composer27;
                TextComposable2.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.copy(((WeekFocalStyle) composerImpl25.consume(styleLocal)).label, ((FocalColors) composerImpl25.consume(FocalColorsLocal.current)).textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composer27, 0, 0, 131070);
                return unit;
            default:
                // Reached by any caseIndex outside 0 to 28, including negative values; like case
                // 28, it renders with no flag test.
                ScopeHolder FlowRow2 = (ScopeHolder) p0;
                UiComposer composer28 = (UiComposer) p1;
                ((Integer) p2).intValue();
                FlowRow2.getClass();
                ComposeWorkUtils.hint(AgentLookup.stringResource(composer28, R.string.ui_shadow_different_sentence), composer28, 0);
                return unit;
        }
    }
}

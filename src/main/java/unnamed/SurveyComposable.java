/*
 * Composable body with two variants chosen by kind, each casting the five captured objects to
 * different types. Kind 0 remembers a BranchLambda keyed on a lazy scope and a participant list,
 * registers it through rememberWithKey, and populates the scope with a content builder and derived
 * item content. Any other kind lays out a survey card: an outer node holds a scrolling, padded
 * inner node that shows either a PostHog survey question or a fallback, followed by a top-right
 * child drawn by pk6.render. Both variants return Unit, and both skip all work when the composer
 * allows it.
 */
package unnamed;

import com.posthog.surveys.PostHogDisplaySurveyQuestion;

public final class SurveyComposable implements Function2 {

    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public SurveyComposable(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.arg4;
        Object obj3 = this.arg3;
        Object obj2 = this.arg2;
        Object obj1 = this.arg1;
        Object obj0 = this.arg0;

        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg0;
                int i = ((Number) arg1).intValue();
                ParticipantListState participants = (ParticipantListState) obj1;
                LazyScope lazyScope = (LazyScope) obj0;
                // When the low two bits of the changed argument equal 2 and the composer reports
                // it may skip, the group is skipped to its end and nothing is recomposed.
                if ((i & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                ComposerImpl impl = (ComposerImpl) composer;
                boolean lazyScopeChanged = impl.changed(lazyScope);
                // The non-short-circuit | makes both changed calls run every time, which keeps the
                // composer's recorded sequence stable. obj3 is not part of the key, so a new
                // LazyStateHolder on its own does not rebuild the lambda.
                var state = impl.changed(participants) | lazyScopeChanged;
                var lazyStateHolder = (LazyStateHolder) obj3;
                var rememberedValue = impl.rememberedValue();
                // ComposerEmpty.INSTANCE means nothing has been remembered yet, so the first
                // composition always creates the lambda.
                if (state || rememberedValue == ComposerEmpty.INSTANCE) {
                    rememberedValue = new BranchLambda(lazyStateHolder, lazyScope, participants, 11);
                    impl.updateRememberedValue(rememberedValue);
                }
                MeetingRoomComposables.rememberWithKey(lazyScope, (Function1) rememberedValue, impl);
                var composableLambda = MeetingRoomComposables.rememberDerivedState(
                        -497631156, new LazyItemContent((TextFieldNode) obj4, 2, lazyScope), impl
                );
                LazyFactory.populate(lazyScope, (LazyContentBuilder) obj2, composableLambda, impl, 0x180);
                return unit;
            }

            default: {
                Composer composer = (Composer) arg0;
                int i = ((Number) arg1).intValue();
                if ((i & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                LocalKey modifier = SizeModifiers.fraction(ModifierCompanion.INSTANCE, 1.0f);

                var cardContent = (Action) obj0;
                var question = (PostHogDisplaySurveyQuestion) obj1;
                var onClose = (Function1) obj2;
                var expandState = (ExpandState) obj3;
                var contentState = (ContentState) obj4;

                MeasurePolicy measurePolicy = j90.measurePolicy(WindowBoundsStrategy.TOP_LEFT, false);
                int currentKey = ComposeUtils2.currentKey(composer);
                ComposerImpl impl = (ComposerImpl) composer;
                CompositionContext2 currentCompositionLocalScope = impl.currentCompositionLocalScope();
                LocalKey cardModifier = ChatComposables.rememberModifierGroup(composer, modifier);

                ComposeUiNode.Companion.getClass();
                ReflectiveLookup factory = ConfigDefaults.rateDefault;
                // Node setup follows a fixed order: start the node, then create it when inserting
                // or reuse the existing one. After that come the measure policy, the
                // composition-local scope, the composite key hash and the modifier. The key hash
                // is reconciled only when inserting or when the remembered value differs from
                // currentKey.
                impl.startNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                NodeSetter setPolicy = ConfigDefaults.durationDefault;
                ComposerSetters.set(composer, setPolicy, measurePolicy);
                NodeSetter setRef = ConfigDefaults.pitchDefault;
                ComposerSetters.set(composer, setRef, currentCompositionLocalScope);
                NodeSetter setCompositeKeyHash = ConfigDefaults.channelDefault;
                if (impl.inserting || !Equality.areEqual(impl.rememberedValue(), currentKey)) {
                    Definitions.reconcileKey(currentKey, impl, currentKey, setCompositeKeyHash);
                }
                NodeSetter setName = ConfigDefaults.sizeDefault;
                ComposerSetters.set(composer, setName, cardModifier);

                // The inner modifier applies a vertical scroll with a remembered scroll state,
                // followed by padding built from mt3.
                LocalKey scrollable = s81.verticalScroll(
                        SizeModifiers.fraction(ModifierCompanion.INSTANCE, 1.0f),
                        s81.rememberScrollState(composer), true, true, true
                );
                mt3 padding = new mt3(16.0f, 48.0f, 16.0f, 16.0f);
                LocalKey modifier2 = fa2.padding(scrollable, padding);

                ShapeSpec spec = new ShapeSpec(16.0f, true, new DependencyFactory(26));
                var alignment = WindowBoundsStrategy.TOP_BIAS;
                // The inner node's measure policy comes from RememberBrush.remember, using a
                // 16-unit ShapeSpec and TOP_BIAS alignment.
                RememberedValue rememberedValue = RememberBrush.remember(spec, alignment, composer, 6);
                int i3 = ComposeUtils2.currentKey(composer);
                CompositionContext2 currentCompositionLocalScope2 = impl.currentCompositionLocalScope();
                LocalKey filterThreads = ChatComposables.rememberModifierGroup(composer, modifier2);

                // Same node sequence as the outer node, using its own key i3 and its own scope.
                impl.startNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                ComposerSetters.set(composer, setPolicy, rememberedValue);
                ComposerSetters.set(composer, setRef, currentCompositionLocalScope2);
                if (impl.inserting || !Equality.areEqual(impl.rememberedValue(), i3)) {
                    Definitions.reconcileKey(i3, impl, i3, setCompositeKeyHash);
                }
                ComposerSetters.set(composer, setName, filterThreads);

                // The question is shown only while expandState is false and a question is present;
                // otherwise cardContent goes to ColorMapper.fallback. The distinct group keys keep
                // the two branches' slots apart when the condition flips.
                if (!((Boolean) expandState.getValue()) && question != null) {
                    impl.startReplaceableGroup(-1990994659);
                    SurveyPresenter.present(question, onClose, cardContent, composer, 0);
                } else {
                    impl.startReplaceableGroup(-1991094789);
                    ColorMapper.fallback(cardContent, composer, 0);
                }
                // The call with false closes the branch group. The two calls with true match the
                // two startNode calls, and this first one closes the inner node so that the next
                // child lands in the outer node.
                impl.endReplaceableGroup(false);
                impl.endReplaceableGroup(true);

                Alignment alignment2 = WindowBoundsStrategy.TOP_RIGHT;
                // The top-right child's modifier is ClickModifier aligned to TOP_RIGHT, with extra
                // padding added.
                var boxModifier = fa2.withPadding(
                        ClickModifier.INSTANCE.apply(ModifierCompanion.INSTANCE, alignment2),
                        0.0f, 4.0f, 4.0f, 0.0f, 9
                );
                var composableLambda = MeetingRoomComposables.rememberDerivedState(
                        466493842, new ScaffoldContent(5, contentState), composer
                );
                pk6.render(cardContent, boxModifier, false, null, composableLambda, composer, 0x30000);
                // Closes the outer node.
                impl.endReplaceableGroup(true);
                return unit;
            }
        }
    }
}

/*
 * Composable lambdas for a shadow-word control, with variant choosing the body: 0 delegates to a
 * button, 1 to a chip, and any other value draws a clickable tag in place. The inline body makes
 * itself restartable by storing a new variant-2 instance, with the same highlighted flag and
 * action, as the block of its restart scope.
 */
package unnamed;

import com.fennolor.aimatee.R;

public final class ShadowWordContent implements Function2 {
    public final int variant;
    public final boolean highlighted;
    public final Action onAction;

    public ShadowWordContent(boolean z, Action action, int i, int variant) {
        this.variant = variant;
        this.highlighted = z;
        this.onAction = action;
    }

    /**
     * Builds the restartable form: variant is fixed at 2, so invoke always takes the inline
     * branch.
     */
    public ShadowWordContent(Placeholder placeholder, boolean z, Action action, int i) {
        this.variant = 2;
        this.highlighted = z;
        this.onAction = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Action action = this.onAction;
        Unit unit = Unit.INSTANCE;
        boolean z = this.highlighted;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PainterKt.ShadowWordButton(z, action, composer, AgentLookup.changedBits(1));
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ShadowWordViews.ShadowWordChip(z, action, composer2, AgentLookup.changedBits(1));
                return unit;
            }
            default: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedBits3 = AgentLookup.changedBits(1);
                ComposerImpl composerImpl2 = (ComposerImpl) composer3;
                composerImpl2.startRestartGroup(962701386);
                // Change flags are 4 or 2 for the null argument, 32 or 16 for highlighted, and 256
                // or 128 for the action. Example: nothing changed gives 2 | 16 | 128 = 146, so the
                // 147 mask sees 146 unless changedBits adds bits; its low bit alone would make 147
                // and run the body.
                int changedFlags2 = (composerImpl2.changed(null) ? 4 : 2) | changedBits3 | (composerImpl2.changedBoolean(z) ? 32 : 16);
                Action action2 = this.onAction;
                int changedLambda2 = (composerImpl2.changedLambda(action2) ? 256 : 128) | changedFlags2;
                if (composerImpl2.shouldExecute(changedLambda2 & 1, (changedLambda2 & 147) != 146)) {
                    AppColors appColors = (AppColors) composerImpl2.consume(AppColorLocals.LOCAL_APP_COLORS);
                    long surfaceColor = SurfaceColors.resolve(SurfaceSpec.create(0, null, null, false, null), appColors).value;
                    String stringResource = AgentLookup.stringResource(R.string.ui_shadow_word_cd, new Object[]{null, 0}, composerImpl2);
                    Shape tagShape = ((ThemeConfig) composerImpl2.consume(LocalThemeConfig.provider)).tagShape;
                    // Built outward from the empty modifier: clip to the theme's tag shape, fill
                    // the background with the surface color at alpha 0.32 when highlighted or 0.16
                    // otherwise, make it clickable with the action, then add a shadow with 10 and
                    // 5.
                    Modifier shadow2 = ShadowModifiers.shadow(ClickModifiers.clickable(PainterKt.background(MeetingRoomComposables.applyClip(ModifierCompanion.INSTANCE, tagShape), ColorUtils.copyWithAlpha(z ? 0.32f : 0.16f, surfaceColor), ComposeUtils2.defaultLayout), false, null, new ClickRole(0), action2, 11), 10.0f, 5.0f);
                    boolean changed = composerImpl2.changed(stringResource);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    // The semantics lambda is rebuilt only when the description string changes or
                    // nothing has been remembered yet, so recompositions reuse it.
                    if (changed || rememberedValue == ComposerEmpty.INSTANCE) {
                        rememberedValue = new ShadowWordAction(stringResource, 23);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Modifier semantics = SemanticsModifiers.semantics(shadow2, false, (Function1) rememberedValue);
                    MeasurePolicy m2 = BoxMeasurePolicies.forAlignment(WindowBoundsStrategy.TOP_LEFT, false);
                    int hashForCollection2 = Long.hashCode(composerImpl2.compoundKeyHash);
                    LocalValueMap currentCompositionLocalMap2 = composerImpl2.currentCompositionLocalMap();
                    Modifier materialize3 = ChatComposables.materialize(composerImpl2, semantics);
                    NodeDefaults.INSTANCE.getClass();
                    NodeConstructor constructor = NodeSetters.constructor;
                    composerImpl2.startNode();
                    // While inserting, a new layout node is created; otherwise the existing node
                    // is reused and only updated by the setters below.
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(constructor);
                    } else {
                        composerImpl2.useNode();
                    }
                    // The setters apply the top-left box policy, composition locals, key hash,
                    // attach hook and modifier to that node.
                    Updater.set(composerImpl2, NodeSetters.setMeasurePolicy, m2);
                    Updater.set(composerImpl2, NodeSetters.setLocals, currentCompositionLocalMap2);
                    Updater.setKeyHash(composerImpl2, hashForCollection2, NodeSetters.setKeyHash);
                    Updater.init(composerImpl2, NodeSetters.onAttach);
                    Updater.set(composerImpl2, NodeSetters.setModifier, materialize3);
                    TextComposables.Text(null, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyles.copy(((WeekFocalStyle) composerImpl2.consume(WeekFocalStyleLocal.provider)).labelStyle, appColors.textColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                            composerImpl2, 0, 0, 131070);
                    // Closes the node opened by startNode; the Text call above is its only child.
                    composerImpl2.end(true);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                ScopeUpdate endRestartGroup2 = composerImpl2.endRestartGroup();
                // Only when a scope is returned is its block set to a fresh variant-2 instance
                // holding the same highlighted flag and action.
                if (endRestartGroup2 != null) {
                    endRestartGroup2.block = new ShadowWordContent(null, z, action2, changedBits3);
                }
                return unit;
            }
        }
    }
}

/*
 * Captures the arguments of one of two composable bodies and renders the chosen one when invoked
 * with a scope, a composer and an integer of flags. Each constructor fixes variant at 0 or 1 and
 * stores its arguments in the shared Object fields, whose meaning depends on the variant; invoke
 * casts them back to the types that constructor took. Variant 0 draws a dimmed full-size box whose
 * content is shown or hidden with enter and exit animations driven by isEnabled. Variant 1
 * forwards everything to SequenceUtils.cardContent.
 */
package unnamed;

public final class ContentLambda implements wv1 {
    public final Action modifier;
    public final Object trailing;
    public final Object host;
    public final String text;
    public final Object style;
    public final Object onClick;
    public final Object label;
    public final Object hint;
    public final boolean isEnabled;
    /**
     * Set to 0 or 1 by the constructor; invoke treats any value other than 0 as the card body.
     */
    public final int variant;
    public final boolean isSelected;
    public final Object contentFactory;
    public final Object content;
    public final String tag;

    /**
     * In variant 0, label and hint are strings, and modifier is the action later handed to
     * RewardItemContent as onClick.
     */
    public ContentLambda(FocalColors host, String text, boolean isEnabled, ThemeTokens contentFactory, String tag, WeekFocalStyle style, String label, String hint, boolean isSelected, Action modifier, String content, KeyValue onClick, KeyValue trailing) {
        this.variant = 0;
        this.host = host;
        this.text = text;
        this.isEnabled = isEnabled;
        this.contentFactory = contentFactory;
        this.tag = tag;
        this.style = style;
        this.label = label;
        this.hint = hint;
        this.isSelected = isSelected;
        this.modifier = modifier;
        this.content = content;
        this.onClick = onClick;
        this.trailing = trailing;
    }

    /**
     * In variant 1, content and contentFactory are functions passed on as the hovered and pressed
     * values of cardContent.
     */
    public ContentLambda(CrewMember host, QuotaSource label, SoulChange hint, String text, boolean isEnabled, boolean isSelected, String tag, hv1 content, hv1 contentFactory, Action modifier, Action style, Action onClick, Action trailing) {
        this.variant = 1;
        this.host = host;
        this.label = label;
        this.hint = hint;
        this.text = text;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.tag = tag;
        this.content = content;
        this.contentFactory = contentFactory;
        this.modifier = modifier;
        this.style = style;
        this.onClick = onClick;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int variant = this.variant;
        f56 unit = f56.a;
        Object obj = this.trailing;
        Object obj2 = this.onClick;
        Object obj3 = this.style;
        Object obj4 = this.contentFactory;
        Object obj5 = this.content;
        Object obj6 = this.hint;
        Object obj7 = this.label;
        Object obj8 = this.host;
        switch (variant) {
            case 0:
                ((ScopeHolder) o).getClass();
                ((Integer) o2).getClass();
                FocalColors colors = (FocalColors) obj8;
                // The background is the colour set's backdrop colour at 0.55 alpha across the full
                // size.
                final LocalKey clickableModifier = SetUtils.withBackground(SizeModifiers.fillSize, ColorUtils.copyWithAlpha(0.55f, colors.backdropColor), ComposeUtils2.defaultLayout);
                cr0 composer = (cr0) ((uq0) o1);
                final String text = this.text;
                boolean zChanged = composer.f(text);
                Object objL = composer.L();
                EmptyMarker outerProducerScope = ComposerEmpty.empty;
                // A new StringCallback is built and handed to composer.g0 only when
                // composer.f(text) is true or the stored value is ComposerEmpty.empty; otherwise
                // the stored one is reused.
                if (zChanged || objL == outerProducerScope) {
                    objL = new StringCallback(text, 17);
                    composer.g0(objL);
                }
                LocalKey modifier = ClickableModifier.applySemantics(clickableModifier, false, (hv1) objL);
                final boolean z = false;
                // The box places its child at BOTTOM_CENTER.
                final LayoutPolicy boxMeasurePolicy = Divider.measurePolicyFor(WindowBoundsStrategy.BOTTOM_CENTER, z);
                final int i = Long.hashCode(composer.T);
                CompositionContext2 currentCompositionLocalMap = composer.l();
                LocalKey materialized = ChatComposables.rememberModifierGroup(composer, modifier);
                LayoutNodeHolder.instance.getClass();
                ReflectiveLookup setMeasurePolicy = ConfigDefaults.rateDefault;
                composer.a0();
                if (composer.S) {
                    composer.k(setMeasurePolicy);
                } else {
                    composer.j0();
                }
                ComposerSetters.updateProperty(composer, ConfigDefaults.durationDefault, boxMeasurePolicy);
                ComposerSetters.updateProperty(composer, ConfigDefaults.pitchDefault, currentCompositionLocalMap);
                ComposerSetters.updateHash(composer, i, ConfigDefaults.channelDefault);
                ComposerSetters.runApply(composer, ConfigDefaults.windowDefault);
                ComposerSetters.updateProperty(composer, ConfigDefaults.sizeDefault, materialized);
                Object objL2 = composer.L();
                // Each OffsetLambda(24) is created only when the stored value is
                // ComposerEmpty.empty; otherwise the stored instance is reused.
                if (objL2 == outerProducerScope) {
                    objL2 = new OffsetLambda(24);
                    composer.g0(objL2);
                }
                hv1 function1 = (hv1) objL2;
                final ThemeTokens theme = (ThemeTokens) obj4;
                // The enter transition joins a default keyframes spec with a float spec from
                // theme.enterValue; the exit transition mirrors this with theme.exitValue.
                ci1 enterTransitionA = AnimationSpecs2.keyframesDefault(function1).combine(AnimationSpecs2.floatSpecFrom(theme.enterValue, 2));
                Object objL3 = composer.L();
                if (objL3 == outerProducerScope) {
                    objL3 = new OffsetLambda(24);
                    composer.g0(objL3);
                }
                nj1 exitTransitionA = AnimationSpecs2.keyframesAtDefault((hv1) objL3).combine(AnimationSpecs2.floatSpecWithState(theme.exitValue, 2));
                final String contentDescription = this.tag;
                final WeekFocalStyle type = (WeekFocalStyle) obj3;
                final String str = (String) obj7;
                String str2 = (String) obj6;
                final boolean z2 = this.isSelected;
                final Action onClick = this.modifier;
                final String str3 = (String) obj5;
                final KeyValue action = (KeyValue) obj2;
                final KeyValue action2 = (KeyValue) obj;
                // The slot content captures the colours, strings, selection flag and actions that
                // RewardItemContent draws.
                cp0 slotContent = MeetingRoomComposables.rememberDerivedState(-1693806994, new RewardItemContent(colors, contentDescription, type, str, str2, z2, onClick, str3, action, action2), composer);
                ComposeUtils.AnimatedVisibilityWithLayout(this.isEnabled, null, enterTransitionA, exitTransitionA, null, slotContent, composer, 196608, 18);
                composer.p(true);
                return unit;
            default:
                CrewMember crew = (CrewMember) obj8;
                QuotaSource section = (QuotaSource) obj7;
                SoulChange color = (SoulChange) obj6;
                hv1 hoveredAlpha = (hv1) obj5;
                hv1 pressedAlpha = (hv1) obj4;
                Action minWidth = (Action) obj3;
                Action maxWidth = (Action) obj2;
                Action minHeight = (Action) obj;
                ColorDefault cardScope = (ColorDefault) o;
                uq0 composer2 = (uq0) o1;
                int intValue2 = ((Integer) o2).intValue();
                cardScope.getClass();
                // shouldCompose is false only when, of bits 1 and 16, just 16 is set: flags 16
                // give false, while 17 or 0 give true. composer3.O then chooses between
                // cardContent and composer3.R().
                boolean shouldCompose = (intValue2 & 17) != 16;
                cr0 composer3 = (cr0) composer2;
                if (composer3.O(intValue2 & 1, shouldCompose)) {
                    SequenceUtils.cardContent(crew, section, color, this.text, this.isEnabled, this.isSelected, this.tag, hoveredAlpha, pressedAlpha, this.modifier, minWidth, maxWidth, minHeight, composer3, 0);
                } else {
                    composer3.R();
                }
                return unit;
        }
    }
}

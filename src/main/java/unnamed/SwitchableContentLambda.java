/*
 * Two-argument composable lambda with three variants selected by the variant field, each reading
 * its own meaning into color, first and second. Every variant unboxes the flags, lets
 * shouldExecute decide from bit 0 and from whether the low two bits differ from 2, and calls
 * skipToGroupEnd when it declines; e.g. flags 2 pass (0, false) and flags 3 pass (1, true).
 */
package unnamed;

public final class SwitchableContentLambda implements Lambda2 {
    public final int variant;
    public final long color;
    public final Object first;
    public final Object second;

    public SwitchableContentLambda(long j, Object obj, Object obj2, int i) {
        this.variant = i;
        this.color = j;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                int iIntValue = ((Number) obj2).intValue();
                UiComposerImpl composerImpl = (UiComposerImpl) obj;
                if (composerImpl.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    TextStyle2 bodyStyle = ((TypeScale) composerImpl.consume(TypeScaleLocals.typeScale)).bodyStyle;
                    // Variant 0: first is a ContentSpec and second a ComposableBlock; both are
                    // wrapped in LabelContent and passed on with the body style from the type
                    // scale and the stored color.
                    ComposableBlock content = ComposeUtils.rememberDerivedState(417635459, new LabelContent((ContentSpec) this.first, 1, (ComposableBlock) this.second), composerImpl);
                    StyleProviders.provideStyle(this.color, bodyStyle, content, composerImpl, 384);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                int iIntValue = ((Number) obj2).intValue();
                final ContentModel md = (ContentModel) this.first;
                UiComposerImpl composerImpl = (UiComposerImpl) obj;
                if (composerImpl.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    TypeStyleDefaults defaults = TypeStyles.defaults;
                    long j = ColorUtils.defaultColor;
                    // Variant 1 builds text colours from the palette, with the stored color in the
                    // second position and the default colour in the other three.
                    TypeStyleValue ta = TypeStyles.from((ThemePalette) composerImpl.consume(ThemeLocals.palette)).colors(j, this.color, j, j);
                    boolean zChanged = composerImpl.changed(md);
                    Object objRememberedValue = composerImpl.rememberedValue();
                    // The ModelBinding is cached per ContentModel and rebuilt only when md changes
                    // or the slot is EMPTY; second supplies the label text.
                    if (zChanged || objRememberedValue == ComposerEmpty.EMPTY) {
                        objRememberedValue = new ModelBinding(md, 1);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    SetUtils.showDialog((Action) objRememberedValue, null, false, null, ta, null, ComposeUtils.rememberDerivedState(521110564, new ClickLabel((String) this.second, 2), composerImpl), composerImpl, 805306368, 494);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            default: {
                int iIntValue = ((Number) obj2).intValue();
                UiComposerImpl composerImpl = (UiComposerImpl) obj;
                if (composerImpl.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // Any other variant treats first as a TextStyle2 and second as a Lambda2.
                    AppHelpers.styledContent(this.color, (TextStyle2) this.first, (Lambda2) this.second, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}

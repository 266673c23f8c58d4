/*
 * Row-scope content that draws a full-width card. The card is a column holding title, subtitle and
 * caption text and an 8-unit spacer, then a row with two option buttons, then, only when enabled,
 * a clickable badge text. Each layout node is opened by the same sequence (capture key hash and
 * locals, materialize the modifier, start, create or reuse, apply setters) and closed by a
 * matching end(true), so starts and ends must stay paired.
 */
package unnamed;

public final class RewardItemContent implements Function3 {
    public final FocalColors theme;
    public final String title;
    /**
     * Supplies the title, subtitle and caption text styles; their colors come from theme.
     */
    public final WeekFocalStyle colors;
    public final String subtitle;
    public final String caption;
    public final boolean enabled;
    public final Action onClick;
    public final String badge;
    /**
     * first is the button label and second its click action; the primary button is drawn with true
     * and the secondary with false.
     */
    public final KeyValue primaryItem;
    public final KeyValue secondaryItem;

    public RewardItemContent(
            FocalColors theme, String title, WeekFocalStyle colors, String subtitle,
            String caption, boolean enabled, Action onClick, String badge,
            KeyValue primaryItem, KeyValue secondaryItem
    ) {
        this.theme = theme;
        this.title = title;
        this.colors = colors;
        this.subtitle = subtitle;
        this.caption = caption;
        this.enabled = enabled;
        this.onClick = onClick;
        this.badge = badge;
        this.primaryItem = primaryItem;
        this.secondaryItem = secondaryItem;
    }

    @Override
	public final Object invoke(Object arg0, Object arg1, Object arg2) {
        ScopeHolder rowScope = (ScopeHolder) arg0;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;

        // Modifier chain for the card: full width, the current theme's content color,
        // theme.background in the default shape, then symmetric padding of 22 and 24.
        LocalKey modifier = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);
        CompositionLocalKey local = ThemeLocals.contentColorKey;
        ComposerImpl composer2 = (ComposerImpl) composer;
        modifier = ContentColorModifiers.applyContentColor(modifier, ((ThemeState) composer2.consume(local)).contentColor);
        FocalColors colors = this.theme;
        modifier = PaddingModifiers.paddingSymmetric(
                ColorMapper.background(modifier, colors.background, ShapeConstants.DEFAULT_SHAPE), 22.0f, 24.0f);
        // Measure policy for the outer column, built from a 12-unit ShapeSpec and the column
        // alignment.
        ContentTheme painter =
                RememberHelper.columnPolicy(
                        new ShapeSpec(12.0f, true, new DependencyFactory(26)),
                        Alignments.COLUMN_ALIGNMENT,
                        composer,
                        6);
        // The key hash, local map and materialized modifier are captured before the node starts so
        // that the setters below can apply them to it.
        int currentCompositeKeyHash = Long.hashCode(composer2.compoundKeyHash);
        NodeHolder currentCompositionLocalScope2 = composer2.getCurrentCompositionLocalMap();
        LocalKey composed = ModifierMaterializer.materialize(composer, modifier);
        NodeConstructor setCompose = NodeProperties.CONSTRUCTOR;
        composer2.startReusableNode();
        // A new node is created only while inserting; on recomposition the existing node is
        // reused.
        if (composer2.inserting) {
            composer2.createNode(setCompose);
        } else {
            composer2.useNode();
        }
        ComposerSetters.set(composer, NodeProperties.SET_MEASURE_POLICY, painter);
        ComposerSetters.set(composer, NodeProperties.SET_LOCALS, currentCompositionLocalScope2);
        ComposerSetters.setKeyHash(composer, currentCompositeKeyHash, NodeProperties.SET_KEY_HASH);
        ComposerSetters.update(composer, NodeProperties.UPDATE_NODE);
        ComposerSetters.set(composer, NodeProperties.SET_MODIFIER, composed);

        WeekFocalStyle styles = this.colors;
        // Each text line copies its style with the theme color for that line and leaves the other
        // style fields as they are.
        TextStyle2 styleWithColor = TextStyle2.copy(styles.titleStyle, colors.titleColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
        TextComposable2.Text(this.title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, styleWithColor, composer, 0, 0, 131070);
        styleWithColor = TextStyle2.copy(styles.subtitleStyle, colors.subtitleColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
        TextComposable2.Text(this.subtitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, styleWithColor, composer, 0, 0, 131070);
        styleWithColor = TextStyle2.copy(styles.captionStyle, colors.captionColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
        TextComposable2.Text(this.caption, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, styleWithColor, composer, 0, 0, 131070);
        // Separates the text block from the button row.
        SpacerUtils.Spacer(composer, SizeModifiers.height(ModifierCompanion.INSTANCE, 8.0f));
        modifier = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);
        // Row policy for the buttons, built from a 10-unit ShapeSpec and the row alignment.
        RowLayoutPolicy rowPolicy =
                ShapeSpecHolder.rowPolicy(
                        new ShapeSpec(10.0f, true, new DependencyFactory(26)),
                        Alignments.ROW_ALIGNMENT,
                        composer,
                        6);
        // Same node-opening sequence as the column, now for the button row.
        currentCompositeKeyHash = Long.hashCode(composer2.compoundKeyHash);
        currentCompositionLocalScope2 = composer2.getCurrentCompositionLocalMap();
        composed = ModifierMaterializer.materialize(composer, modifier);
        composer2.startReusableNode();
        if (composer2.inserting) {
            composer2.createNode(setCompose);
        } else {
            composer2.useNode();
        }
        ComposerSetters.set(composer, NodeProperties.SET_MEASURE_POLICY, rowPolicy);
        ComposerSetters.set(composer, NodeProperties.SET_LOCALS, currentCompositionLocalScope2);
        ComposerSetters.setKeyHash(composer, currentCompositeKeyHash, NodeProperties.SET_KEY_HASH);
        ComposerSetters.update(composer, NodeProperties.UPDATE_NODE);
        ComposerSetters.set(composer, NodeProperties.SET_MODIFIER, composed);
        KeyValue item = this.primaryItem;
        ColorMapper.optionButton((String) item.first, true, (Action) item.second, composer, 48);
        item = this.secondaryItem;
        ColorMapper.optionButton((String) item.first, false, (Action) item.second, composer, 48);

        // Closes the button row, so the badge below becomes a child of the column, not of the row.
        composer2.end(true);
        if (this.enabled) {
            // The two branches use different group keys, so composition keeps the enabled and
            // disabled layouts apart; each group is closed with end(false).
            composer2.startReplaceGroup(898847591);
            styleWithColor = TextStyle2.copy(styles.captionStyle, colors.captionColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            // The badge is clickable with onClick, has a semantic role and BADGE_ALIGNMENT, and is
            // padded 8 on all sides.
            composed =
                    PaddingModifiers.paddingAll(
                            ClickableModifiers.clickable(
                                    new AlignElement(Alignments.BADGE_ALIGNMENT),
                                    false,
                                    null,
                                    new SemanticRole(0),
                                    this.onClick,
                                    11),
                            8.0f);
            TextComposable2.Text(this.badge, composed, 0, 0, null, 0, null, null, 0, 0, false, 0, 0, styleWithColor, composer, 0, 0, 131068);
            composer2.end(false);
        } else {
            // An empty group keeps the group structure in step when no badge is shown.
            composer2.startReplaceGroup(899272074);
            composer2.end(false);
        }
        // Closes the outer column node.
        composer2.end(true);
        return Unit.INSTANCE;
    }

}

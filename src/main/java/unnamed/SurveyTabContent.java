/*
 * Tab page body for practice cards: for a given index it looks up the card in state.cards and
 * renders one of four layouts. A missing card gets the general tab content, a locked and failed
 * card gets the usage limit view, and a locked card gets the locked view. Any other card gets the
 * full tab with busy, xp, last-card and selection flags. The emptyContent action is passed to all
 * three non-default layouts.
 */
package unnamed;

public final class SurveyTabContent implements Function4 {
    public final SessionKind navigator;
    public final PracticeDeckUiState state;
    public final ItemModifier modifier;
    public final DeckShadowingScreen callback;
    public final String selectedId;
    public final Action loadingContent;
    public final Action errorContent;
    public final Action emptyContent;
    public final Action leadingContent;
    public final Action trailingContent;

    public SurveyTabContent(PracticeDeckUiState practiceDeckUiState, SessionKind sessionKind, Action action, Action action2, Action action3, Action action4, Action action5, String str, ItemModifier modifier, DeckShadowingScreen deckShadowingScreen) {
        this.state = practiceDeckUiState;
        this.navigator = sessionKind;
        this.leadingContent = action;
        this.trailingContent = action2;
        this.emptyContent = action3;
        this.loadingContent = action4;
        this.errorContent = action5;
        this.selectedId = str;
        this.modifier = modifier;
        this.callback = deckShadowingScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int iIntValue;
        boolean z;
        TabScope tabScope = (TabScope) obj;
        int iIntValue2 = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj3;
        ((Integer) obj4).getClass();
        tabScope.getClass();
        PracticeDeckUiState practiceDeckUiState = this.state;
        // getOrNull returns null for an index outside the list, for example index 3 of a
        // three-card list, and that selects the fallback branch.
        PracticeSourceItem item = (PracticeSourceItem) ListUtils.getOrNull(iIntValue2, practiceDeckUiState.cards);
        Action action = this.emptyContent;
        if (item == null) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Each branch opens a replace group with its own key, so the composer keeps the four
            // layouts as separate groups.
            composerImpl.startReplaceGroup(-113843818);
            TabScreens.renderTabContent(practiceDeckUiState, this.navigator, this.leadingContent, this.trailingContent, action, this.loadingContent, this.errorContent, composerImpl, 0);
            composerImpl.end(false);
        } else {
            String str = item.id;
            if (item.locked && item.failed) {
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.startReplaceGroup(-113340874);
                // Shows used against cap together with capResetsAtMs.
                ChatOverscrollFadeElement.renderLimit(practiceDeckUiState.used, practiceDeckUiState.cap, practiceDeckUiState.capResetsAtMs, action, null, composerImpl2, 0);
                composerImpl2.end(false);
            } else if (item.locked) {
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                composerImpl3.startReplaceGroup(-113022628);
                UiDefaults.renderLocked(item, action, null, composerImpl3, 0);
                composerImpl3.end(false);
            } else {
                ComposerImpl composerImpl4 = (ComposerImpl) composer;
                composerImpl4.startReplaceGroup(-112866605);
                boolean zContains = practiceDeckUiState.busyCardIds.contains(str);
                // A card missing from xpByCard shows 0 xp.
                Integer num = (Integer) practiceDeckUiState.xpByCard.get(str);
                if (num != null) {
                    iIntValue = num.intValue();
                    z = false;
                } else {
                    z = false;
                    iIntValue = 0;
                }
                // True only for the final card, for example index 2 of three cards.
                boolean z2 = iIntValue2 == ListFactory.lastIndex(practiceDeckUiState.cards) ? true : z;
                String str2 = item.label;
                // The label is passed only when labelSource is set; otherwise an empty string is
                // passed rather than null.
                String str3 = item.labelSource != null ? str2 : null;
                if (str3 == null) {
                    str3 = "";
                }
                // A card counts as selected when its id equals selectedId.
                boolean zAreEqual = CommonUtils.areEqual(str, this.selectedId);
                String sourceLabel = PracticeSourceLabels.getSourceLabel(item, composerImpl4);
                CommonUtils.renderTab(item, this.modifier, null, zContains, iIntValue, z2, str3, sourceLabel, zAreEqual, this.callback, composerImpl4, 0);
                composerImpl4.end(false);
            }
        }
        return Unit.INSTANCE;
    }
}

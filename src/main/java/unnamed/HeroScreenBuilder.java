/*
 * Fills a lazy list scope with six fixed keyed sections (hero, filter chips, a categories header,
 * categories card, voice team grid and a recent header), then one entry per element of the choice
 * list. The same list feeds the categories card and the trailing entries. Both headers share the
 * eyebrow click action and differ only in the number passed to SectionHeaderLambda.
 */
package unnamed;

public final class HeroScreenBuilder implements hv1 {
    public final ChoiceList items;
    public final int heroCount;
    public final Integer heroHighlight;
    public final MemoryCategory category;
    public final hv1 onCategorySelected;
    public final Action onEyebrowClick;
    public final int teamSize;

    public HeroScreenBuilder(ChoiceList choiceList, int i, Integer num, MemoryCategory memoryCategory, hv1 function1, Action action, int i2) {
        this.items = choiceList;
        this.heroCount = i;
        this.heroHighlight = num;
        this.category = memoryCategory;
        this.onCategorySelected = function1;
        this.onEyebrowClick = action;
        this.teamSize = i2;
    }

    @Override // unnamed.hv1
    public final Object invoke(Object obj) {
        ListContentScope scope = (ListContentScope) obj;
        // Throws NullPointerException on a null scope before any section is added.
        scope.getClass();
        // Each fixed section has its own string key, so sections keep their identity when the list
        // changes.
        ListContentScope.item(scope, "hero", new cp0(new HeroSectionLambda(this.heroCount, this.heroHighlight), true, -1932010607), 2);
        ListContentScope.item(scope, "filter-chips", new cp0(new ComposableContentLambda(this.category, 22, this.onCategorySelected), true, 1251240762), 2);
        ListContentScope.item(scope, "categories-eyebrow", new cp0(new SectionHeaderLambda(4, this.onEyebrowClick), true, 1696778073), 2);
        ListContentScope.item(scope, "categories-card", new cp0(new CategoriesCardLambda(1, this.items), true, 2142315384), 2);
        ListContentScope.item(scope, "voice-team-grid", new cp0(new VoiceTeamGridLambda(this.teamSize), true, -1707114601), 2);
        ListContentScope.item(scope, "recent-eyebrow", new cp0(new SectionHeaderLambda(5, this.onEyebrowClick), true, -1261577290), 2);
        IndexLambda indexLambda = new IndexLambda(18);
        // The entry count comes from the list at invocation time; keys, content types and content
        // for each index are all read from that same list.
        int size = ((AbstractChoiceList) this.items).getSize();
        ItemKeyLambda itemKeyLambda = new ItemKeyLambda(indexLambda, 16, this.items);
        ContentTypeLambda contentTypeLambda = new ContentTypeLambda(10, this.items);
        ItemContentLambda itemContentLambda = new ItemContentLambda(3, this.items);
        scope.items(size, itemKeyLambda, contentTypeLambda, new cp0(itemContentLambda, true, 802480018));
        return f56.a;
    }
}

/*
 * Captures every argument of one ComposeUiHelpers.PagerContent call so that the call can be
 * replayed later as a two-argument function. The stored key, state, model, padding, layout flags,
 * bounds strategies, callbacks, content and flag words never change after construction. Each
 * invoke receives a Composer and an Integer, makes PagerContent draw with the same inputs, and
 * returns Unit.
 */
package unnamed;

public final class ComposableInvocation implements Function2 {
    public final LocalKey localKey;
    public final LazyIntView lazyIntView;
    public final ItemModel itemModel;
    public final PaddingSpec paddingSpec;
    public final boolean reverseLayout;
    public final ArrangementSpec arrangement;
    public final int count;
    public final WindowBoundsStrategy firstBounds;
    public final DelayProvider delayProvider;
    public final Function1 callback;
    public final FlingSpec flingSpec;
    public final WindowBoundsStrategy secondBounds;
    public final ComposableContent content;
    public final int changed;
    public final int defaults;

    public ComposableInvocation(LocalKey localKey, LazyIntView lazyIntView, ItemModel itemModel, PaddingSpec paddingSpec, boolean z, ArrangementSpec arrangement, int i, WindowBoundsStrategy windowBoundsStrategy, DelayProvider delayProvider, Function1 function1, FlingSpec flingSpec, WindowBoundsStrategy windowBoundsStrategy2, ComposableContent composableContent, int i2, int i3) {
        this.localKey = localKey;
        this.lazyIntView = lazyIntView;
        this.itemModel = itemModel;
        this.paddingSpec = paddingSpec;
        this.reverseLayout = z;
        this.arrangement = arrangement;
        this.count = i;
        this.firstBounds = windowBoundsStrategy;
        this.delayProvider = delayProvider;
        this.callback = function1;
        this.flingSpec = flingSpec;
        this.secondBounds = windowBoundsStrategy2;
        this.content = composableContent;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second must be a non-null Integer, which is
        // checked through getClass and otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored changed word gets its lowest bit set before updateChangedFlags runs, while
        // defaults passes through unchanged. For example, a changed value of 6 becomes 7.
        ComposeUiHelpers.PagerContent(this.localKey, this.lazyIntView, this.itemModel, this.paddingSpec, this.reverseLayout, this.arrangement, this.count, this.firstBounds, this.delayProvider, this.callback, this.flingSpec, this.secondBounds, this.content, composer, Flags.updateChangedFlags(this.changed | 1), Flags.updateChangedFlags(this.defaults));
        return Unit.INSTANCE;
    }
}

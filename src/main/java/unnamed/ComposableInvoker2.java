/*
 * Stores the arguments of one ListFactory.render call so the call can be replayed later as a
 * two-argument function. invoke takes the Composer from its first argument, ignores the second,
 * and calls render again with the stored icon, action, label, key, fractions, selection flag and
 * default flags.
 */
package unnamed;

/**
 * Lambda composable gọi lại [ListFactory.render] với các tham số đã lưu.
 */
public final class ComposableInvoker2 implements Function2
{
    public final Icon icon;

    public final Action action;

    public final String label;

    public final LocalKey key;

    public final float startFraction;

    public final float endFraction;

    public final boolean selected;

    /**
     * Bit flags from the original call. Each replay forces bit 0 on before passing them through
     * AgentLookup.updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * Passed to render unchanged on every replay.
     */
    public final int defaultFlags;

    public ComposableInvoker2(
        final Icon icon,
        final Action action,
        final String label,
        final LocalKey key,
        final float startFraction,
        final float endFraction,
        final boolean selected,
        final int changedFlags,
        final int defaultFlags
    ) {
        this .icon =  icon;
        this .action =  action;
        this .label =  label;
        this .key =  key;
        this .startFraction =  startFraction;
        this .endFraction =  endFraction;
        this .selected =  selected;
        this .changedFlags =  changedFlags;
        this .defaultFlags =  defaultFlags;
    }

    @Override
    public final Object invoke(final Object highlight, final Object interacting) {
        Composer composer = (Composer) highlight;
        // Bit 0 is set on every replay before the update, e.g. stored flags 4 become 5, and stored
        // flags 5 stay 5.
        int changed =
            AgentLookup
                .updateChangedFlags (
                    (((this .changedFlags ) | 1))
                );
        ListFactory
            .render (
                this .icon ,
                this .action ,
                this .label ,
                this .key ,
                this .startFraction ,
                this .endFraction ,
                this .selected ,
                composer,
                changed,
                this .defaultFlags
            );
        // The result of render is not used. The function always yields Unit.
        return Unit.INSTANCE;
    }
}

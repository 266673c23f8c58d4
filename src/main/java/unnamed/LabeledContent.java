/*
 * Stores the arguments of one tile call and replays them through BentoTile when invoked with a
 * composer.
 */
package unnamed;

public final class LabeledContent implements Function2 {
    public final float alpha;
    public final ComposableLambda colors;
    public final boolean enabled;
    public final String label;
    public final Action state;
    public final Modifier modifier;

    public LabeledContent(Modifier l, Action c, String s, boolean z, float f, ComposableLambda lambda, int i) {
        this.modifier = l;
        this.state = c;
        this.label = s;
        this.enabled = z;
        this.alpha = f;
        this.colors = lambda;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Fields go to BentoTile in capture order. Its flags come from changedBits on a fixed
        // constant, not from the second argument.
        ComposeUtils2.BentoTile(this.modifier, this.state, this.label, this.enabled, this.alpha, this.colors, (Composer) composer, AgentLookup.changedBits(100663735));
        return Unit.INSTANCE;
    }
}

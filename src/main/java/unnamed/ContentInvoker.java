/*
 * Function2 that captures the arguments of one ContentBinder.render call and replays them with the
 * Composer passed as the first argument. The Integer second argument is only cast, never used.
 */
package unnamed;

public final class ContentInvoker implements Function2 {

    public final ContentSpec content;

    public final String tag;

    public final LocalKey style;
    public final long id;
    public final int flags;

    public final int defaults;

    public ContentInvoker(ContentSpec contentSpec, String str,
                          LocalKey localKey, long j, int i, int i2) {
        this.content = contentSpec;
        this.tag = str;
        this.style = localKey;
        this.id = j;
        this.flags = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is set on the captured flags before they pass through updateChangedFlags, and the
        // defaults are passed through unchanged.
        int i = AgentLookup.updateChangedFlags(this.flags | 1);
        ContentBinder.render(this.content, this.tag, this.style, this.id,
                composer, i, this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Builds static lookups of DefaultConstants values at class load, and unpacks a long of four
 * 16-bit fields into four calls on a semantics object.
 */
package unnamed;

public abstract class KeyMetaMapping {
    public static final Constants3[] metaKeys;
    public static final yc3 metaByCode;

    static {
        yc3 map = new yc3(8);
        wi6 a = DefaultConstants.g;
        map.i(1, a);
        wi6 b = DefaultConstants.f;
        map.i(2, b);
        wi6 c = DefaultConstants.b;
        map.i(4, c);
        wi6 d = DefaultConstants.d;
        map.i(8, d);
        wi6 e = DefaultConstants.h;
        map.i(16, e);
        wi6 f = DefaultConstants.e;
        map.i(32, f);
        wi6 g = DefaultConstants.i;
        map.i(64, g);
        wi6 h = DefaultConstants.c;
        map.i(128, h);
        metaByCode = map;
        // Nine entries, ordered unlike the map's bit order, including DefaultConstants.j, which
        // the map lacks.
        metaKeys = new Constants3[]{a, b, c, g, e, f, d, DefaultConstants.j, h};
    }

    public static final void applyPacked(es2 semantics, w72 ucpSymbols, long state, int frameWidth, int editorWidth) {
        if (DispatcherProvider.B(state, -1L)) {
            return;
        }
        // Fields are read from the top 16 bits down; the last two are subtracted from frameWidth
        // and editorWidth, so 0x0001000200030004L with widths 100 and 50 gives 1, 2, 97 and 46.
        int left = (int) (state >>> 48) & 0xffff;
        semantics.a(ucpSymbols.b(), left);
        int top = (int) (state >>> 32) & 0xffff;
        semantics.a(ucpSymbols.d(), top);
        int right = frameWidth - ((int) (state >>> 16) & 0xffff);
        semantics.a(ucpSymbols.c(), right);
        int bottom = editorWidth - ((int) state & 0xffff);
        semantics.a(ucpSymbols.a(), bottom);
    }
}

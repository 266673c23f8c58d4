/*
 * Writes text and detail into a Builder in a format chosen by kind, returning f56.a on every path.
 */
package unnamed;

public final class TextAppendAction implements hv1 {
    public final int kind;
    public final String text;
    public final String detail;

    public TextAppendAction(String str, int i, String str2) {
        this.kind = i;
        this.text = str;
        this.detail = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        f56 unit = f56.a;
        String str = this.detail;
        String str2 = this.text;
        Builder builder = (Builder) obj;
        switch (i) {
            // Kind 0 appends text, then adds detail separately as a label.
            case 0:
                builder.getClass();
                Modules.append(builder, str2);
                Modules.appendLabel(builder, str);
                return unit;
            // Kinds 1 to 3 join both into one string: text "Room" and detail "2" give "Room. 2"
            // for kind 1 and "Room, 2" for kinds 2 and 3.
            case 1:
                builder.getClass();
                Modules.append(builder, str2 + ". " + str);
                return unit;
            case 2:
                builder.getClass();
                Modules.append(builder, str2 + ", " + str);
                return unit;
            case 3:
                builder.getClass();
                // Kind 3 differs from kind 2 only by setting spacing to 2 before the append.
                Modules.setSpacing(builder, 2);
                Modules.append(builder, str2 + ", " + str);
                return unit;
            default:
                // Any other kind appends text through HashUtils.appendAll and then labels the
                // detail, as kind 0 does.
                HashUtils.appendAll(builder, builder, 0, builder, str2);
                Modules.appendLabel(builder, str);
                return unit;
        }
    }
}

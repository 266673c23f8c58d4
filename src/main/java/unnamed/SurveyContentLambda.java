/*
 * Function2 that stores twenty values captured for ChatComposables.MetaChatThreadHeader. When
 * invoked with a Composer, it calls MetaChatThreadHeader with them in constructor order, plus the
 * composer and a flag word, and returns Unit.
 */
package unnamed;

public final class SurveyContentLambda implements Function2 {

    public final UiState state;
    public final Action header;
    /**
     * onClose, onNext, onPrevious, onDone, onRetry and onCancel are Function1 callbacks passed on
     * untouched; this class never calls them itself.
     */
    public final Function1 onClose;
    public final Action body;
    public final Action footer;
    public final Action icon;
    public final Action label;
    public final LocalKey modifier;
    public final Action subtitle;
    public final Action action;
    /**
     * title is the only plain String here; most of the other content slots are Action values.
     */
    public final String title;
    public final TextStyleSpec titleStyle;
    public final Action extra;
    public final Action content;
    public final Function1 onNext;
    public final Function1 onPrevious;
    public final Function1 onDone;
    public final Function1 onRetry;
    public final Function3 style;
    public final Function1 onCancel;

    public SurveyContentLambda(
            UiState state,
            Action header,
            Function1 onClose,
            Action body,
            Action footer,
            Action icon,
            Action label,
            LocalKey modifier,
            Action subtitle,
            Action action,
            String title,
            TextStyleSpec titleStyle,
            Action extra,
            Action content,
            Function1 onNext,
            Function1 onPrevious,
            Function1 onDone,
            Function1 onRetry,
            Function3 style,
            Function1 onCancel,
            int flags
    ) {
        this.state = state;
        this.header = header;
        this.onClose = onClose;
        this.body = body;
        this.footer = footer;
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.action = action;
        this.title = title;
        this.titleStyle = titleStyle;
        this.extra = extra;
        this.content = content;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onDone = onDone;
        this.onRetry = onRetry;
        this.style = style;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // The second invoke argument only has to be a non-null Integer. The flag word passed on is
        // always Flags.updateChangedFlags(0x180001), which is the same on every call.
        int b1 = Flags.updateChangedFlags(0x180001);
        // Argument order mirrors field order, so adding or moving a field means keeping this list
        // in step with MetaChatThreadHeader's parameters.
        ChatComposables.MetaChatThreadHeader(
                this.state, this.header, this.onClose, this.body, this.footer, this.icon, this.label, this.modifier, this.subtitle, this.action, this.title,
                this.titleStyle, this.extra, this.content, this.onNext, this.onPrevious, this.onDone, this.onRetry, this.style, this.onCancel, composer, b1
        );
        return Unit.INSTANCE;
    }
}

/*
 * A one-argument callback that ignores its argument: it attaches the popup host view to its parent
 * view with the host's own layout params, then pushes the stored action, settings, tag and layout
 * direction into the host, and returns a dispose handle built around that host.
 */
package unnamed;

public final class AddViewAction extends LambdaBase implements hv1 {
    public final PopupHostView host;
    public final Action2 action;
    public final PopupSettings settings;
    public final String tag;
    public final LayoutDirection2 layoutDirection;

    public AddViewAction(PopupHostView host, Action2 action, PopupSettings settings, String tag, LayoutDirection2 layoutDirection) {
        super(1);
        this.host = host;
        this.action = action;
        this.settings = settings;
        this.tag = tag;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final Object invoke(Object obj) {
        PopupHostView host = this.host;
        host.parentView.addView(host, host.layoutParams);
        host.updateParameters(this.action, this.settings, this.tag, this.layoutDirection);
        return new DisposeHandle(4, host);
    }
}

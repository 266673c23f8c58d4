/*
 * Captures the eighteen arguments of a screen-layout composable call so the call can be replayed
 * as a two-argument function. invoke treats its first argument as the Composer and ignores the
 * second. It builds a changed mask through AgentLookup.updateChangedFlags(1), passes everything to
 * Equality.screenLayout and returns Unit.
 */
package unnamed;

public final class ScreenLayoutInvoker implements Function2 {
    public final HttpResponse2 state;
    public final LocalKey scope;
    public final Action onStart;
    public final Action onStop;
    public final Function1 onClick;
    public final Action onLongPress;
    public final Action onHover;
    public final Action onFocus;
    public final Action onBlur;
    public final Action onKey;
    public final boolean enabled;
    public final Action onScroll;
    public final Function1 onDrag;
    public final Action onDrop;
    public final Action onPinch;
    public final Action onRotate;
    public final Function1 onZoom;
    public final Function1 onFling;

    /**
     * Parameters map to fields by position, not by argument name. The order here and in invoke
     * must therefore stay identical.
     */
    public ScreenLayoutInvoker(HttpResponse2 httpResponse2, LocalKey localKey, Action action, Action action2, Function1 function1, Action action3, Action action4, Action action5, Action action6, Action action7, boolean enabled, Action action8, Function1 function12, Action action9, Action action10, Action action11, Function1 function13, Function1 function14, int flags) {
        this.state = httpResponse2;
        this.scope = localKey;
        this.onStart = action;
        this.onStop = action2;
        this.onClick = function1;
        this.onLongPress = action3;
        this.onHover = action4;
        this.onFocus = action5;
        this.onBlur = action6;
        this.onKey = action7;
        this.enabled = enabled;
        this.onScroll = action8;
        this.onDrag = function12;
        this.onDrop = action9;
        this.onPinch = action10;
        this.onRotate = action11;
        this.onZoom = function13;
        this.onFling = function14;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int changed = AgentLookup.updateChangedFlags(1);
        // The stored values go out in constructor order, with enabled eleventh. Swapping any two
        // Action fields would still compile but would pass the wrong handler.
        Equality.screenLayout(this.state, this.scope, this.onStart, this.onStop, this.onClick, this.onLongPress, this.onHover, this.onFocus, this.onBlur, this.onKey, this.enabled, this.onScroll, this.onDrag, this.onDrop, this.onPinch, this.onRotate, this.onZoom, this.onFling, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Composable lambda with two shapes, chosen by kind. Kinds 0 to 2 render NavHostContent from
 * navigation arguments. Any other kind renders CallSummary from a UI state and action callbacks.
 * The generic Object and LambdaBase fields are shared by both shapes, so what each field holds
 * depends on which constructor filled it, and invoke casts them back to match.
 */
package unnamed;

public final class ComposeRouteInvoker implements Function2 {

    /**
     * Selects the branch in invoke: 0, 1 or 2 go to NavHostContent, any other value to
     * CallSummary; the first constructor must be given 0 to 2, or its navigation fields get cast
     * as call-summary types.
     */
    public final int kind;

    public final Object receiver;

    public final Object params;

    public final LocalKey modifier;

    public final Object extra;

    public final Function1 onClick;

    /**
     * Declared as LambdaBase but holds Function1 values in the navigation shape and Action values
     * in the call-summary shape.
     */
    public final LambdaBase content;

    public final LambdaBase header;

    public final LambdaBase footer;

    public final int flags;

    /*
     * Navigation host content
     */
    public ComposeRouteInvoker(ComponentState receiver, ContainerNode params,
            LocalKey modifier, NavigationState extra, Function1 onClick, Function1 content,
            Function1 header, Function1 footer, int flags, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.params = params;
        this.modifier = modifier;
        this.extra = extra;
        this.onClick = onClick;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.flags = flags;
    }

    /*
     * Call Summary
     */
    public ComposeRouteInvoker(CallSummaryUiState receiver, Function1 onClick,
            Action params, Action extra, Action content, Action header, Action footer,
            LocalKey modifier, int flags) {
        // Fixed at 3 so invoke always takes the default CallSummary branch for this constructor.
        this.kind = 3;
        this.receiver = receiver;
        this.onClick = onClick;
        // Slot mapping read back by invoke: params holds onOpenRecent, extra onOpenRecording,
        // content onOpenEndlessUpsell, header onLearnEndless and footer onLearnAgentStarters.
        this.params = params;
        this.extra = extra;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // The incoming changed value is replaced in both branches by one derived from the stored
        // flags.
        int changed = (Integer) arg1;

        Unit result = Unit.INSTANCE;

        switch (kind) {
            case 0:
            case 1:
            case 2: {
                ComponentState instance = (ComponentState) receiver;
                ContainerNode backStackEntry = (ContainerNode) params;
                NavigationState navController = (NavigationState) extra;
                Function1 listBuilder = (Function1) content;
                Function1 map = (Function1) header;
                Function1 function14 = (Function1) footer;

                // Bit 0 is forced on before updateChangedFlags; for example, stored flags 6 are
                // passed in as 7.
                changed = AgentLookup.updateChangedFlags(flags | 1);
                KoinNavigationAdapterKt.NavHostContent(instance, backStackEntry,
                    modifier, navController, onClick, listBuilder, map, function14,
                    composer, changed);
                break;
            }
            default: {
                CallSummaryUiState instance = (CallSummaryUiState) receiver;
                Action onOpenRecent = (Action) params;
                Action onOpenRecording = (Action) extra;
                Action onOpenEndlessUpsell = (Action) content;
                Action onLearnEndless = (Action) header;
                Action onLearnAgentStarters = (Action) footer;

                changed = AgentLookup.updateChangedFlags(flags | 1);
                Components.CallSummary(instance, onClick, onOpenRecent,
                    onOpenRecording, onOpenEndlessUpsell, onLearnEndless,
                    onLearnAgentStarters, modifier, composer, changed);
                break;
            }
        }

        // Both branches draw and return Unit.
        return result;
    }
}

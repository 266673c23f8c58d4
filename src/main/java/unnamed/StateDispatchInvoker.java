/*
 * An Action whose five stored objects mean different things depending on kind. Kind 0 treats the
 * first as a bottom-nav tab spec and the other four as actions, and runs the action that matches
 * the tab. Any other kind starts a coroutine job in the first object's scope, built from the
 * remaining four. Both paths return the unit value when they finish normally.
 */
package unnamed;

import android.content.Context;

public final class StateDispatchInvoker implements Action {

    public final Object first;

    public final Object second;

    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public final int kind;

    public StateDispatchInvoker(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        Object obj = this.fifth;
        Object obj2 = this.fourth;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (this.kind) {
            case 0:
                BottomNavTabSpec bottomNavTabSpec = (BottomNavTabSpec) obj5;
                Action action = (Action) obj4;
                Action action2 = (Action) obj3;
                Action action3 = (Action) obj2;
                Action action4 = (Action) obj;
                // Tab ordinals 0 to 3 map in order to second, third, fourth and fifth. Any other
                // ordinal goes to noWhenBranchMatched, with null as the fallback return.
                int ordinal = bottomNavTabSpec.tab.ordinal();
                if (ordinal == 0) {
                    action.invoke();
                    return unit;
                }
                if (ordinal == 1) {
                    action2.invoke();
                    return unit;
                }
                if (ordinal == 2) {
                    action3.invoke();
                    return unit;
                }
                if (ordinal != 3) {
                    CoroutineErrors.noWhenBranchMatched();
                    return null;
                }
                action4.invoke();
                return unit;
            default:
                // The objects must be, in order, an AppScope, a Context, a Repository, a
                // Controller and a SignInPresenter, or these casts throw ClassCastException.
                CollectionsUtils.launchJob((AppScope) obj5, null, null, new ContinuationLambda((Context) obj4, (Repository) obj3, (Controller) obj2, (SignInPresenter) obj, null, 15), 3);
                return unit;
        }
    }
}

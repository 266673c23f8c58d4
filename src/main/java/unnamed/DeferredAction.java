/*
 * Runs a wrapped action and adapts its result by caseIndex: case 0 returns the action's list,
 * cases 1 and 2 return Boolean.TRUE, case 3 returns Unit, and case 4 returns whatever
 * OnDeviceScorer.currentDeviceInfo gives for the action.
 */
package unnamed;

import com.fennolor.aimatee.data.service.pronunciation.OnDeviceScorer;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class DeferredAction implements Action {
    public final int caseIndex;
    public final Action action;

    public DeferredAction(int i, Action action) {
        this.caseIndex = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        Action action = this.action;
        switch (i) {
            // An SSLPeerUnverifiedException from the action becomes an empty list here rather than
            // propagating to the caller.
            case 0:
                List list;
                try {
                    // Lets the checked exception thrown inside the action be caught here
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    list = (List) action.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    list = EmptyList.INSTANCE;
                }
                return list;
            case 1:
                action.invoke();
                return Boolean.TRUE;
            case 2:
                action.invoke();
                return Boolean.TRUE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                return OnDeviceScorer.currentDeviceInfo(action);
            // Any index outside 0 through 4 behaves like cases 1 and 2, running the action and
            // returning TRUE.
            default:
                action.invoke();
                return Boolean.TRUE;
        }
    }
}

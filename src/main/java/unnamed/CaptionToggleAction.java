/*
 * Bound zero-argument action whose id picks the behaviour: id 0 flips the captions flag on a voice
 * call controller's state and logs the change, and every other id asks the receiver to navigate
 * back. The receiver is cast per case, so it must be a VoiceCallController for id 0 and a
 * FeatureNavigationCallbacks otherwise.
 */
package unnamed;

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;

public final class CaptionToggleAction extends BoundFunctionBase implements Action {
    public final int id;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                Object[] args = new Object[2];
                VoiceCallController controller = (VoiceCallController) this.receiver;
                // The new value negates the current state, read once here; setState below writes a
                // copy carrying this value in the captions position.
                boolean captionsOn = !controller.getState().captionsOn;
                LogTree log = Logs.DEFAULT;
                args[0] = captionsOn;
                args[1] = controller.agent;
                log.log("VoiceCall captions toggled on=%b agent=%s", args);
                controller.setState(VoiceCallState.copy(controller.getState(), null, null, null, null, null, 0, null, false, false, false, captionsOn, false,
                        false, false, false, false, 520191));
                return Unit.INSTANCE;
            }
            case 1: {
                ((FeatureNavigationCallbacks) this.receiver).navigateBack();
                return Unit.INSTANCE;
            }
            default: {
                ((FeatureNavigationCallbacks) this.receiver).navigateBack();
                return Unit.INSTANCE;
            }
        }
    }

    public CaptionToggleAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, flags, owner, receiver, name, signature);
        this.id = id;
    }
}

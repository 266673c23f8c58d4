package unnamed;

import androidx.compose.runtime.Composer;

import com.fennolor.aimatee.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content MainActivity sets: the app in its theme, with the activity's magic-link token
 * handed to the navigation.
 */
public final class MainActivityContent implements Function2<Composer, Integer, Unit> {
    private final MainActivity activity;
    private final int kind;

    public MainActivityContent(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedArg) {
        int changed = changedArg;
        // Skipped only when the caller reports the lambda's inputs unchanged.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            AppShellKt.AimateeApp(activity.magicLinkTokenState, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

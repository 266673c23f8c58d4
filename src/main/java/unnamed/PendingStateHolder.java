/*
 * Holds Compose-observable pending and active flags plus an a72 list. Its Content composable
 * remembers a nullable state and launches an EffectBlock while either flag is true.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PendingStateHolder {
    public final me3 handlers = new me3(new a72[16]);
    public final gv3 isPending = a52.I(Boolean.FALSE);
    public long lastTimestamp = Long.MIN_VALUE;
    public final gv3 isActive = a52.I(Boolean.TRUE);

    public final void Content(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(-318043801);

        // Bit value 4 when the composer reports this as changed, else 2, merged with the caller's
        // bits.
        final int $dirty = (composerImpl.h(this) ? 4 : 2) | changed;

        // Runs the body unless nothing changed and skipping is allowed; otherwise R() skips the
        // group.
        if (composerImpl.O($dirty & 1, ($dirty & 3) != 2)) {
            Object rememberValue = composerImpl.L();
            s66 empty = sq0.a;

            // The state is created with null on first composition only and is reused afterwards.
            if (rememberValue == empty) {
                rememberValue = a52.I(null);
                composerImpl.g0(rememberValue);
            }
            je3 error = (je3) rememberValue;

            if (!(Boolean) isActive.getValue() && !(Boolean) isPending.getValue()) {
                composerImpl.X(-151918981);
            } else {
                composerImpl.X(-144841960);

                boolean changedThis = composerImpl.h(this);
                Object effect = composerImpl.L();

                // Rebuilt when this changed or on first entry; the distinct X keys keep the two
                // branches in separate groups.
                if (changedThis || effect == empty) {
                    effect = new EffectBlock(error, this, null, 13);
                    composerImpl.g0(effect);
                }
                ib0.q(composerImpl, (Function2) effect, this);
            }
            composerImpl.p(false);
        } else {
            composerImpl.R();
        }

        sn4 endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            // Registers a restart that calls Content again with the same changed bits.
            endRestartGroup.d = new RecomposeBlock(this, changed, 17);
        }
    }
}

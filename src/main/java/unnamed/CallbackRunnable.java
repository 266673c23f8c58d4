/*
 * Runnable that, when run, passes its stored event to the dz0 obtained from holder.d(). Every kind
 * value, including an unknown one, makes the same call.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final qz0 holder;
    public final zw1 event;

    public CallbackRunnable(qz0 holder, zw1 event, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((dz0) holder.d()).a(event);
                return;
            case 1:
                ((dz0) holder.d()).a(event);
                return;
            default:
                ((dz0) holder.d()).a(event);
                return;
        }
    }
}

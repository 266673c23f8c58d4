package unnamed;

public final class WaiterNode {
    public static final WaiterNode EMPTY_NODE = new WaiterNode(0);
    public volatile Thread thread;
    public volatile WaiterNode next;

    public WaiterNode() {
        Thread currentThread = Thread.currentThread();
        WaitableFuture.ATOMIC_HELPER.putThread(this, currentThread);
    }

    // Creates a marker node that holds no thread.
    public WaiterNode(int unused) {
    }
}

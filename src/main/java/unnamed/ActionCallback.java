/*
 * One callback class serves three search visitors, chosen by classId. Each writes what it finds
 * into the shared DataHolder and returns whether the search should go on.
 */
package unnamed;

public final class ActionCallback extends Action4 implements Action1 {
    public final int classId;
    public final DataHolder $resultState;

    public ActionCallback(int classId, DataHolder dataHolder) {
        super(1);
        this.classId = classId;
        this.$resultState = dataHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.classId;
        DataHolder resultState = this.$resultState;
        // Case 0 overwrites the holder on every call, so the last Selection seen wins. Case 1
        // stores only the first eligible AttrClass, because later calls find the holder non-null.
        switch (classId) {
            case 0:
                resultState.value = (Selection) obj;
                return Boolean.TRUE;
            case 1:
                {
                    AttrClass attrClass = (AttrClass) obj;
                    Object current = resultState.value;
                    if (current == null && attrClass.eligible) {
                        resultState.value = attrClass;
                    } else if (current != null) {
                        attrClass.getClass();
                    }
                    return Boolean.TRUE;
                }
            default:
                {
                    // Any classId other than 0 or 1 lands here. The Boolean returned is the
                    // keep-going flag, which turns false once a node is stored.
                    TraversableNode node = (TraversableNode) obj;
                    boolean keepSearching;
                    // stop at the first attached node
                    if (((BaseState) node).node.attached) {
                        resultState.value = node;
                        keepSearching = false;
                    } else {
                        keepSearching = true;
                    }
                    return keepSearching;
                }
        }
    }
}

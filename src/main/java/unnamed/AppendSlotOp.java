/*
 * Slot-table operation that inserts one value as a new slot just past an anchored group, while
 * leaving the writer's current slot cursor pointing at the same logical slot. Remember-observer
 * holders are first recorded in two compose-state collections.
 */
package unnamed;

public final class AppendSlotOp extends SlotOperation {

    public static final AppendSlotOp INSTANCE = new AppendSlotOp(0, 2, 1);

    @Override // unnamed.SlotOperation
    public final void execute(OperationArgs args, OpWriter opWriter, SlotTableWriter writer, qp4 composeState, OperationContext context) {
        SourceLocation sourceLocation = (SourceLocation) args.getObject(0);
        Object value = args.getObject(1);
        if (value instanceof RememberObserverHolder) {
            RememberObserverHolder holder = (RememberObserverHolder) value;
            composeState.e.b(holder);
            composeState.d.a(holder);
        }
        // Appending is only allowed outside an insert pass.
        if (writer.insertCount != 0) {
            RuntimeErrors.raise("Can only append a slot if not current inserting");
        }
        int previousSlot = writer.currentSlot;
        int previousSlotEnd = writer.currentSlotEnd;
        int anchorGroup = writer.anchorIndex(sourceLocation);
        int insertAt = writer.dataIndex(writer.groups, writer.groupIndexToAddress(anchorGroup + 1));
        writer.currentSlot = insertAt;
        writer.currentSlotEnd = insertAt;
        writer.insertSlots(1, anchorGroup);
        // The insert shifts every slot at or past insertAt up by one, so a saved cursor in that
        // range moves with it; e.g. a saved slot 7 with insertAt 5 becomes 8.
        if (previousSlot >= insertAt) {
            previousSlot++;
            previousSlotEnd++;
        }
        writer.slots[insertAt] = value;
        // Restores the cursor so the caller carries on where it was before the append.
        writer.currentSlot = previousSlot;
        writer.currentSlotEnd = previousSlotEnd;
    }

    public AppendSlotOp(int intCount, int objectCount, int id) {
        super(intCount, objectCount, id);
    }
}

/*
 * Records applier operations as a compact script and replays them later. Each OpWriter call
 * appends an opcode and any int operands to intOps, and any object operands to objOps. apply walks
 * intOps, reads operands back in the order they were written, dispatches each opcode to the
 * applier, and empties both stacks once every object has been consumed. The writers and apply must
 * agree on opcode numbers and operand layout, or the object cursor drifts and the final size check
 * fails.
 */
package unnamed;

public final class ComposeOpBuffer implements OpWriter {
    /**
     * Opcodes interleaved with their int operands; e.g. a move writes 3, from, to, count as four
     * entries.
     */
    public final IntStack intOps = new IntStack();
    /**
     * Object operands in write order; apply reads them with its own cursor, separate from the
     * opcode cursor.
     */
    public final ObjectStack objOps = new ObjectStack();
    public final Object root;

    public ComposeOpBuffer(Object root) {
        this.root = root;
    }

    @Override // unnamed.OpWriter
    public void updateValue(int anchor, Object updatedValue) {
        this.intOps.add(5);
        this.intOps.add(anchor);
        this.objOps.add(updatedValue);
    }

    @Override // unnamed.OpWriter
    public void pushValue(Object value) {
        this.intOps.add(1);
        this.objOps.add(value);
    }

    @Override // unnamed.OpWriter
    public void finishNode() {
        this.intOps.add(8);
    }

    @Override // unnamed.OpWriter
    public void move(int from, int to, int count) {
        this.intOps.add(3);
        this.intOps.add(from);
        this.intOps.add(to);
        this.intOps.add(count);
    }

    @Override // unnamed.OpWriter
    public void setNodeAt(Object node, vv1 update) {
        // The update is pushed before the node, and apply reads them back in that same order.
        this.intOps.add(7);
        this.objOps.add(update);
        this.objOps.add(node);
    }

    @Override // unnamed.OpWriter
    public void remove(int index, int count) {
        this.intOps.add(2);
        this.intOps.add(index);
        this.intOps.add(count);
    }

    @Override // unnamed.OpWriter
    public void up() {
        this.intOps.add(0);
    }

    @Override // unnamed.OpWriter
    public void update(int anchor, Object updatedValue) {
        // Uses the same layout as opcode 5, but apply only reads its operands to move both cursors
        // past them.
        this.intOps.add(6);
        this.intOps.add(anchor);
        this.objOps.add(updatedValue);
    }

    @Override // unnamed.OpWriter
    public Object getComposeState() {
        return this.root;
    }

    /**
     * Replays the recorded operations against the applier and calls its l() method on every exit.
     * On success both buffers are emptied so they can be refilled; on failure they are left as
     * they were and handed to the ApplyException.
     */
    public final void apply(r46 applier, qp4 composeState) {
        IntStack intOps = this.intOps;
        ObjectStack objOps = this.objOps;
        int opCount = intOps.size;
        // Collects every node finished by opcode 8, in order, so that a failure can report them.
        ObjectStack rememberDeactivatedCb = new ObjectStack();
        int opIndex = 0;
        int objIndex = 0;
        // Int slot reported to the ApplyException when an operation fails
        int failedIndex = 0;
        try {
            try {
                while (opIndex < opCount) {
                    // failedIndex is moved before each operand read so a failure points at the
                    // exact int slot; e.g. an exception inside applier.f for a move whose opcode
                    // is at 10 reports 13.
                    failedIndex = opIndex;
                    switch (intOps.get(opIndex)) {
                        case 0:
                            applier.j();
                            opIndex++;
                            break;
                        case 1:
                            applier.d(objOps.get(objIndex));
                            objIndex++;
                            opIndex++;
                            break;
                        case 2: {
                            failedIndex = opIndex + 1;
                            int index = intOps.get(opIndex + 1);
                            failedIndex = opIndex + 2;
                            applier.h(index, intOps.get(opIndex + 2));
                            // Skips the opcode plus its two operands.
                            opIndex += 3;
                            break;
                        }
                        case 3: {
                            failedIndex = opIndex + 1;
                            int from = intOps.get(opIndex + 1);
                            failedIndex = opIndex + 2;
                            int to = intOps.get(opIndex + 2);
                            failedIndex = opIndex + 3;
                            applier.f(from, to, intOps.get(opIndex + 3));
                            opIndex += 4;
                            break;
                        }
                        case 4:
                            applier.a();
                            opIndex++;
                            break;
                        case 5:
                            failedIndex = opIndex + 1;
                            applier.b(intOps.get(opIndex + 1), objOps.get(objIndex));
                            objIndex++;
                            opIndex += 2;
                            break;
                        case 6:
                            failedIndex = opIndex + 1;
                            intOps.get(opIndex + 1);
                            objOps.get(objIndex);
                            objIndex++;
                            opIndex += 2;
                            break;
                        case 7: {
                            vv1 update = (vv1) objOps.get(objIndex);
                            Object node = objOps.get(objIndex + 1);
                            objIndex += 2;
                            applier.g(node, update);
                            opIndex++;
                            break;
                        }
                        case 8: {
                            // The node being finished is read from the applier before e() is
                            // called.
                            Object node = applier.p;
                            if (node instanceof ReleasableNode) {
                                ReleasableNode callback = (ReleasableNode) node;
                                if (composeState.f.k(callback)) {
                                    callback.release();
                                }
                            }
                            // Every finished node is recorded, whether or not it was released.
                            rememberDeactivatedCb.add(node);
                            applier.e();
                            opIndex++;
                            break;
                        }
                        // Unknown opcodes advance by one slot only.
                        default:
                            opIndex++;
                            break;
                    }
                }
                // After the loop failedIndex points at the last slot, so a size mismatch is
                // reported there.
                failedIndex = opIndex - 1;
                // Every opcode with object operands consumes them, so a leftover object means the
                // two stacks were written out of step.
                if (objIndex != objOps.size) {
                    RuntimeErrors.raise("Applier operation size mismatch");
                }
                objOps.clear();
                intOps.size = 0;
            } catch (Exception e) {
                // Wraps the cause together with both buffers, the finished-node list and the
                // failing slot; the outer catch still calls l().
                throw new ApplyException(objOps, rememberDeactivatedCb, intOps, failedIndex, e);
            }
        } catch (Throwable t) {
            // l() runs on every exit path: here before rethrowing, and after the try on success.
            applier.l();
            throw t;
        }
        applier.l();
    }
}

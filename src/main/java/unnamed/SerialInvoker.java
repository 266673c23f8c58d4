/*
 * Parameterless action whose invoke takes a path chosen by the constructor used, sharing one int
 * and two object slots among the paths. The count-and-schema path builds an array of child serial
 * descriptors, one per element name; the connection path writes a stream reset for the stored
 * stream id and, if that write throws IOException, fails the whole connection with PROTOCOL_ERROR.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerialInvoker implements Action {
    /**
     * 0, 1 or 2, fixed by the constructor; number holds the descriptor count, stream id or item
     * index depending on kind.
     */
    public final int kind;
    public final int number;
    public final Object primary;
    public final Object secondary;

    /**
     * Connection path: kind 1, writing a reset of streamId with resetReason.
     */
    public SerialInvoker(Connection2 connection2, int streamId, ResetReason resetReason) {
        this.kind = 1;
        this.primary = connection2;
        this.number = streamId;
        this.secondary = resetReason;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object secondary = this.secondary;
        int number = this.number;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                {
                    String name = (String) primary;
                    SchemaBase schema = (SchemaNode) secondary;
                    // Array length is number, so elementNames must have at least that many
                    // entries; for name Foo with elements a and b and number 2 the result holds
                    // descriptors named Foo.a and Foo.b, each with no child descriptors.
                    SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[number];
                    for (int index = 0; index < number; index++) {
                        serialDescriptorArr[index] = DescriptorBuilders.buildSerialDescriptor(name + "." + schema.elementNames[index], SerializerHolder.instance, new SerialDescriptor[0]);
                    }
                    return serialDescriptorArr;
                }
            case 1:
                {
                    Connection2 connection2 = (Connection2) primary;
                    ResetReason resetReason = (ResetReason) secondary;
                    try {
                        // the writer does not declare IOException, this lets the catch below compile
                        if (false) {
                            throw (IOException) null;
                        }
                        connection2.writer.write(number, resetReason);
                    } catch (IOException e) {
                        // The same reason is passed twice, and only IOException is caught, so
                        // other exceptions from the write propagate to the caller.
                        ResetReason resetReason2 = ResetReason.PROTOCOL_ERROR;
                        connection2.fail(resetReason2, resetReason2, e);
                    }
                    // Unit is returned whether the write succeeded or the connection was failed.
                    return Unit.INSTANCE;
                }
            default:
                {
                    ChoiceList choiceList = ((DeckModifier) primary).items;
                    int start = number - 1;
                    int lastOf = NumberUtils.lastOf(start, 0, -1);
                    RangeIterator range = new RangeIterator(start, lastOf, -1);
                    while (range.hasMore) {
                        ItemEntry entry = (ItemEntry) ListOps.elementAt(range.nextInt(), choiceList);
                    }
                    number++;
                    Iterator iterator = ComposeUiHelpers.until(number, ((BaseList) choiceList).getSize()).iterator();
                    while (((RangeIterator) iterator).hasMore) {
                        ItemEntry entry = (ItemEntry) ListOps.elementAt(((IntCursor) iterator).nextInt(), choiceList);
                    }
                    throw null;
                }
        }
    }

    /**
     * Descriptor path: kind 0, building count descriptors prefixed with name.
     */
    public SerialInvoker(int count, String name, SchemaNode schemaNode) {
        this.kind = 0;
        this.number = count;
        this.primary = name;
        this.secondary = schemaNode;
    }

    public SerialInvoker(DeckModifier deckModifier, int index, ItemEntry itemEntry, AudioPlayer audioPlayer) {
        this.kind = 2;
        this.primary = deckModifier;
        this.number = index;
        this.secondary = audioPlayer;
    }
}

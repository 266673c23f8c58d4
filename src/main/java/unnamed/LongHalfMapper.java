/*
 * Applies a mapper to one 32-bit half of a PackedPair value. The result is a PackedLong with the
 * mapped int in that same half and zeros in the other half. Kinds 0 and 2 work on the high half;
 * kind 1 and every other kind work on the low half.
 */
package unnamed;

public final class LongHalfMapper extends wg2 implements hv1 {
    public final int kind;
    public final hv1 mapper;


    public LongHalfMapper(int kind, hv1 mapper) {
        super(1);
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object item) {
        switch(this.kind) {
            case 0: {
                // high half
                long pos = ((PackedPair) item).value;
                hv1 map = this.mapper;
                // The arithmetic shift and int cast keep exactly the upper 32 bits, sign included.
                int high = (int) (pos >> 32);
                // Example: if the high half is 5 and the mapper returns 7, the result is 7 shifted
                // left by 32, and the low half is zero.
                long result = (long) (((Number) map.invoke(high)).intValue()) << 32;
                return new PackedLong(result);
            }
            case 1: {
                // low half
                long pos = ((PackedPair) item).value;
                hv1 map = this.mapper;
                int low = (int) (pos & 4294967295L);
                // The mask stops sign extension. A mapped -1 becomes 0xFFFFFFFF in the low half
                // and leaves the high half at zero.
                long result = ((Number) map.invoke(low)).intValue() & 4294967295L;
                return new PackedLong(result);
            }
            case 2: {
                long pos = ((PackedPair) item).value;
                hv1 map = this.mapper;
                int value = (int) (pos >> 32);
                long result = (long) (((Number) map.invoke(value)).intValue()) << 32;
                return new PackedLong(result);
            }
            default: {
                long pos = ((PackedPair) item).value;
                hv1 map = this.mapper;
                int value = (int) (pos & 4294967295L);
                long result = ((Number) map.invoke(value)).intValue() & 4294967295L;
                return new PackedLong(result);
            }
        }
    }
}

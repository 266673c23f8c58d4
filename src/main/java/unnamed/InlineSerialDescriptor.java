/*
 * Serial descriptor that reports itself as inline. Its equality is defined by serial name, type
 * parameters and per-element values rather than by identity.
 */
package unnamed;

import java.util.Arrays;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.InlineClassDescriptorKt$InlinePrimitiveDescriptor$1;

public final class InlineSerialDescriptor extends GeneratedDescriptor {
    public final boolean inlineMarker;

    public InlineSerialDescriptor(String str, InlineClassDescriptorKt$InlinePrimitiveDescriptor$1 inlineClassDescriptorKt$InlinePrimitiveDescriptor$1) {
        super(str, inlineClassDescriptorKt$InlinePrimitiveDescriptor$1, 1);
        this.inlineMarker = true;
    }

    @Override
    public final boolean equals(Object obj) {
        SerialDescriptor serialDescriptor;
        if (this != obj) {
            if (obj instanceof InlineSerialDescriptor) {
                serialDescriptor = (SerialDescriptor) obj;
                String strA = serialDescriptor.a();
                // Equality needs, in order: serialName equal to the other's a(), the other's
                // inlineMarker set, equal typeParameterDescriptors arrays, equal element counts,
                // and equal a() and e() values on the i() child at each index.
                if (CommonUtils.areEqual(this.serialName, strA)) {
                    InlineSerialDescriptor inlineSerialDescriptor = (InlineSerialDescriptor) obj;
                    if (inlineSerialDescriptor.inlineMarker && Arrays.equals((SerialDescriptor[]) this.typeParameterDescriptors.getValue(), (SerialDescriptor[]) inlineSerialDescriptor.typeParameterDescriptors.getValue())) {
                        int iF = serialDescriptor.f();
                        int i = this.elementsCount;
                        if (i == iF) {
                            // With zero elements the loop is skipped, and the descriptors count as
                            // equal once the earlier checks pass.
                            for (int i2 = 0; i2 < i; i2++) {
                                if (!CommonUtils.areEqual(i(i2).a(), serialDescriptor.i(i2).a()) || !CommonUtils.areEqual(i(i2).e(), serialDescriptor.i(i2).e())) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Derived only from the superclass hash, multiplied by 31.
        return super.hashCode() * 31;
    }

    @Override
    public final boolean isInline() {
        return this.inlineMarker;
    }
}

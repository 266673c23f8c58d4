package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Base holding a single int that is fixed at construction and cannot be changed by subclasses,
 * next to a separate state field created from null. Nothing here keeps the two in step.
 */
public abstract class ValueHolder {
    public final int value;
    public final MutableState state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public ValueHolder(int value) {
        this.value = value;
    }
}

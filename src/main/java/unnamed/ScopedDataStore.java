/*
 * Coroutine context element that links nested data-store scopes through parent so a nested update
 * on the same store can be detected. Its key is one shared marker, and the other context
 * operations defer to shared helpers.
 */
package unnamed;

public final class ScopedDataStore implements ContextElement {
    public final ScopedDataStore parent;
    public final DataWriter data;

    public ScopedDataStore(ScopedDataStore parent, DataWriter data) {
        this.parent = parent;
        this.data = data;
    }

    public final void updateData(DataWriter data) {
        // Walks up the parent chain comparing writers by identity, and returns quietly if it
        // reaches the root without a match. Example: with chain C to B to A, updating with A's
        // writer passes C and B and reports the error at A.
        if (this.data != data) {
            ScopedDataStore scopedDataStore = this.parent;
            if (scopedDataStore != null) {
                scopedDataStore.updateData(data);
                return;
            }
            return;
        }
        Errors.error("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final ContextElement get(TimeProvider key) {
        return ChatComposables.getContextElement(this, key);
    }

    @Override
    public final TimeProvider getKey() {
        return EmptyMarker.INSTANCE;
    }

    @Override
    public final CoroutineContext minusKey(TimeProvider key) {
        return ChatComposables.minusContextElement(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ChatComposables.plusContext(this, context);
    }
}

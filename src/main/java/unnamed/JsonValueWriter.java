/*
 * Streams Java values as JSON through an Android JsonWriter, serving both as the encoder that type
 * encoders call back into with named fields and as a writer of bare scalars. writeValue dispatches
 * on the runtime shape of a value (null, number, array, collection, string-keyed map or other
 * object) and recurses into nested elements. writeNamedValue writes a field name and then defers
 * to writeValue. Other objects are resolved first through typeEncoders, then hierarchyEncoders,
 * then as enum names, and last through the fallback objectEncoder. Every named write passes
 * through checkActive before it touches the writer.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ValueEncoder, ScalarWriter {
    /**
     * Encoders keyed by exact runtime class; a match is written inside its own JSON object, and
     * the encoder adds fields through this writer.
     */
    public final Map typeEncoders;
    /**
     * Second lookup, also by exact runtime class; these encoders write the whole value themselves,
     * with no object wrapper added here.
     */
    public final Map hierarchyEncoders;
    /**
     * Last resort for objects that neither map covers and that are not enums; its output is
     * wrapped in a JSON object.
     */
    public final ObjectEncoder objectEncoder;
    // When set, fields with a null value are left out instead of written as null.
    public final boolean serializeNulls;

    /**
     * Set to true by the constructor; checkActive reports an illegal state whenever it is false.
     */
    public final boolean active;
    /**
     * Single output stream, so each nested array or object must be closed in the order it was
     * opened, which each branch of writeValue does.
     */
    public final JsonWriter writer;

    /**
     * The encoder maps are kept by reference, so later changes to them affect encoding.
     */
    public JsonValueWriter(BufferedWriter output, HashMap typeEncoders, HashMap hierarchyEncoders, FallbackEncoder objectEncoder, boolean serializeNulls) {
        active = true;
        writer = new JsonWriter(output);
        this.typeEncoders = typeEncoders;
        this.hierarchyEncoders = hierarchyEncoders;
        this.objectEncoder = objectEncoder;
        this.serializeNulls = serializeNulls;
    }

    /**
     * Delegates to writeNamedValue, so whether a null value is written or skipped follows
     * serializeNulls; returns this for chaining.
     */
    @Override
    public final ValueEncoder encodeObject(FieldName fieldName, Object value) throws IOException {
        writeNamedValue(fieldName.name, value);
        return this;
    }

    /**
     * Writes a bare string with no field name, so it is only valid where JsonWriter expects a
     * value, such as inside an array or right after a name.
     */
    @Override
    public final ScalarWriter putString(String value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    /**
     * Bare boolean counterpart of putString.
     */
    @Override
    public final ScalarWriter putBoolean(boolean value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    /**
     * Writes the name and then the primitive int directly, without going through writeValue's
     * boxing and dispatch.
     */
    @Override
    public final ValueEncoder encodeInt(FieldName fieldName, int value) throws IOException {
        String name = fieldName.name;
        checkActive();
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    /**
     * Same as encodeInt for long values; both check the context before the name and again before
     * the value.
     */
    @Override
    public final ValueEncoder encodeLong(FieldName fieldName, long value) throws IOException {
        String name = fieldName.name;
        checkActive();
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    /**
     * Recursive dispatcher where the order of checks matters. Number is tested before arrays and
     * before the encoder lookups, and enums are tested only after both encoder maps, so a
     * registered encoder takes precedence over the enum name.
     */
    public final void writeValue(Object value) throws IOException {
        JsonWriter writer = this.writer;
        // A null at any depth, such as an array element, becomes JSON null here; writeNamedValue
        // decides separately whether a null field appears at all.
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value.getClass().isArray()) {
            // A byte array becomes one Base64 string instead of an array of numbers; flag 2 is
            // Base64.NO_WRAP, so the string contains no line breaks.
            if (value instanceof byte[]) {
                checkActive();
                writer.value(Base64.encodeToString((byte[]) value, 2));
            } else {
                // Primitive arrays are written element by element, while Number[] and other object
                // arrays recurse so that null and nested elements are handled.
                writer.beginArray();
                if (value instanceof int[]) {
                    for (int item : (int[]) value) {
                        writer.value(item);
                    }
                } else if (value instanceof long[]) {
                    for (long item : (long[]) value) {
                        checkActive();
                        writer.value(item);
                    }
                } else if (value instanceof double[]) {
                    for (double item : (double[]) value) {
                        writer.value(item);
                    }
                } else if (value instanceof boolean[]) {
                    for (boolean item : (boolean[]) value) {
                        writer.value(item);
                    }
                } else if (value instanceof Number[]) {
                    for (Number item : (Number[]) value) {
                        writeValue(item);
                    }
                } else {
                    for (Object item : (Object[]) value) {
                        writeValue(item);
                    }
                }
                writer.endArray();
            }
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object item : (Collection) value) {
                writeValue(item);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            // Map entries become members of a JSON object, and each key must be a String.
            writer.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                Object key = entry.getKey();
                try {
                    // A non-String key fails this cast and is rethrown as an EncodingError that
                    // names the key and its class.
                    String name = (String) key;
                    Object entryValue = entry.getValue();
                    writeNamedValue(name, entryValue);
                } catch (ClassCastException e) {
                    throw new EncodingError("Only String keys are currently supported in maps, got " + key + " of type " + key.getClass() + " instead.", e);
                }
            }
            writer.endObject();
        } else {
            // Exact-class lookup, so a subclass of a registered type does not match here.
            TypeEncoder encoder = (ObjectEncoder) this.typeEncoders.get(value.getClass());
            if (encoder != null) {
                writer.beginObject();
                encoder.encode(value, this);
                writer.endObject();
                return;
            }
            // Unlike the first map, no beginObject or endObject is written around this call.
            TypeEncoder valueEncoder = (LayoutSlot) this.hierarchyEncoders.get(value.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(value, this);
            } else if (value instanceof Enum) {
                checkActive();
                writer.value(((Enum) value).name());
            } else {
                // Fallback for plain objects; enums never reach this branch because they are
                // written by name above.
                writer.beginObject();
                this.objectEncoder.encode(value, this);
                writer.endObject();
            }
        }
    }

    /**
     * Non-null values always get the name followed by writeValue. Example: ("age", null) writes
     * nothing when serializeNulls is true and "age": null when it is false.
     */
    public final void writeNamedValue(String name, Object value) throws IOException {
        if (this.serializeNulls) {
            if (value == null) {
                return;
            }
            checkActive();
            this.writer.name(name);
            writeValue(value);
            return;
        }
        checkActive();
        this.writer.name(name);
        if (value == null) {
            this.writer.nullValue();
        } else {
            writeValue(value);
        }
    }

    /**
     * Called before writes; when active is false it raises through CoroutineErrors.illegalState.
     */
    public final void checkActive() {
        if (!this.active) {
            CoroutineErrors.illegalState("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}

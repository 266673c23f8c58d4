/*
 * Holds one learning target (a term, an optional own version, a skill and an optional note) and
 * converts it to and from a serialized structure through the nested $serializer. Decoding reads
 * keys in any order, records each key it sees as a bit in seen1, and passes the bits to the mask
 * constructor, which fills absent fields with their defaults. Encoding walks the same element
 * indices and leaves out fields still at their default unless the encoder asks for defaults. The
 * descriptor's element order, the switch cases and the seen1 bits must stay aligned, since bit 1
 * << n stands for element n.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class VoiceLearningTargetDto {

    /**
     * Read from key "term" and set to "" when the key is absent, so hashCode can call hashCode on
     * it without a null check.
     */
    public final String term;

    /**
     * Read from key "your_version" and left null when the key is absent.
     */
    public final String yourVersion;

    /**
     * Read from key "skill" and, like term, set to "" rather than null when absent.
     */
    public final String skill;

    /**
     * Read from key "note" and left null when absent.
     */
    public final String note;

    // Used by the serializer; each bit of seen1 marks a field that was present in the input
    public VoiceLearningTargetDto(int seen1, String str, String str2, String str3, String str4) {
        // Example: input {"term":"hi","note":"n"} gives seen1 = 1 | 8 = 9, so term and note take
        // the decoded values, yourVersion becomes null and skill becomes "".
        if ((seen1 & 1) == 0) {
            this.term = "";
        } else {
            this.term = str;
        }
        if ((seen1 & 2) == 0) {
            this.yourVersion = null;
        } else {
            this.yourVersion = str2;
        }
        if ((seen1 & 4) == 0) {
            this.skill = "";
        } else {
            this.skill = str3;
        }
        if ((seen1 & 8) == 0) {
            this.note = null;
        } else {
            this.note = str4;
        }
    }

    /**
     * Entry point that hands out the single $serializer instance.
     */
    public static final Companion Companion = new Companion();

    public java.lang.String toString() {
        return "VoiceLearningTargetDto(term=" + this.term + ", yourVersion=" + this.yourVersion + ", skill=" + this.skill + ", note=" + this.note + ")";
    }

    @Override
    public int hashCode() {
        // Combines the four fields in declaration order with multiplier 31, and a null optional
        // field adds 0, so objects that are equal under equals get equal hashes.
        int result = this.term.hashCode();
        result = result * 31 + (this.yourVersion == null ? 0 : this.yourVersion.hashCode());
        result = result * 31 + this.skill.hashCode();
        return result * 31 + (this.note != null ? this.note.hashCode() : 0);
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoiceLearningTargetDto)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, which matters for the nullable
        // yourVersion and note.
        return Intrinsics.areEqual(this.term, ((VoiceLearningTargetDto) other).term) && Intrinsics.areEqual(this.yourVersion, ((VoiceLearningTargetDto) other).yourVersion) && Intrinsics.areEqual(this.skill, ((VoiceLearningTargetDto) other).skill) && Intrinsics.areEqual(this.note, ((VoiceLearningTargetDto) other).note);
    }

    public static final class $serializer implements GeneratedSerializer<VoiceLearningTargetDto> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block below, and its element indices 0 to 3 are the indices
         * used in deserialize, serialize and the seen1 bits.
         */
        private static final SerialDescriptor descriptor;

        static {
            // Each element is added with optional set to true, so no key is required and a missing
            // key never raises a missing-field error.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.VoiceLearningTargetDto", INSTANCE, 4);
            generatedDescriptor.addElement("term", true);
            // The serialized key is snake_case while the Java field is yourVersion.
            generatedDescriptor.addElement("your_version", true);
            generatedDescriptor.addElement("skill", true);
            generatedDescriptor.addElement("note", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entries follow descriptor order, and the two optional fields are wrapped as nullable
            // so an explicit null decodes.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final VoiceLearningTargetDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seen1 = 0;
            String term = null;
            String yourVersion = null;
            String skill = null;
            String note = null;
            while (reading) {
                // Returns the index of the next key present in the input, so keys may arrive in
                // any order.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 marks the end of the structure and ends the loop.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        term = input.decodeStringElement(descriptor, 0);
                        // Setting a bit that is already set changes nothing, so a repeated key
                        // leaves seen1 as it was.
                        seen1 |= 1;
                        break;
                    case 1:
                        yourVersion = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, yourVersion);
                        seen1 |= 2;
                        break;
                    case 2:
                        skill = input.decodeStringElement(descriptor, 2);
                        seen1 |= 4;
                        break;
                    case 3:
                        note = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, note);
                        seen1 |= 8;
                        break;
                    default:
                        // An index outside 0 to 3 is not declared by this descriptor.
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the structure after the loop and before the object is built.
            input.endStructure(descriptor);
            // Locals still null for absent keys are replaced by defaults inside the mask
            // constructor, not here.
            return new VoiceLearningTargetDto(seen1, term, yourVersion, skill, note);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, VoiceLearningTargetDto dto) {
            String note = dto.note;
            String skill = dto.skill;
            String yourVersion = dto.yourVersion;
            String term = dto.term;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Fields holding their default value are only written when the encoder asks for defaults
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(term, "")) {
                output.encodeStringElement(descriptor, 0, term);
            }
            // Example: with yourVersion null and defaults not requested, both tests fail and the
            // key is left out entirely.
            if (output.shouldEncodeElementDefault(descriptor, 1) || yourVersion != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, yourVersion);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(skill, "")) {
                output.encodeStringElement(descriptor, 2, skill);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || note != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, note);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the interface default is kept.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Returns the same instance on every call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}

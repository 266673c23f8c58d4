/*
 * Carries one stored memory entry between its snake_case wire form and the app's MemoryEntry
 * model. $serializer.deserialize reads the ten elements in any order, sets bit 1 << index in
 * seenFields for each, and the bit-mask constructor throws unless entry_id, namespace, category,
 * text and created_at are all present, leaving the five optional ones null when absent. serialize
 * writes the five required elements every time and the optional ones only when non-null or when
 * the format asks for defaults. toMemoryEntry is the bridge into the domain model: it turns the
 * category string into a MemoryCategory with a fallback, replaces a missing source message id with
 * an empty string and converts created_at into epoch milliseconds through AppHelpers.
 */
package com.fennolor.aimatee.data.dto;

import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.AppHelpers;
import unnamed.MemoryCategory;
import unnamed.MemoryEntry;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

/**
 * Instances come from the bit-mask constructor, normally via $serializer.deserialize, and are
 * turned into the domain type with toMemoryEntry.
 */
@Serializable
public final class MemoryEntryDto {
    /**
     * Companion.serializer() hands out the shared $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();
    public final String agentName;
    public final String category;
    public final String createdAt;
    public final String entryId;
    public final String namespace;
    public final String phrase;
    /**
     * phrase, phraseKind and sourceAgentId travel through serialization and equality but are not
     * passed on by toMemoryEntry.
     */
    public final String phraseKind;
    public final String sourceAgentId;
    public final String sourceMessageId;
    public final String text;

    // Each bit of seenFields marks a property present in the input; absent optional ones stay null
    public MemoryEntryDto(int seenFields, String entryId, String namespace, String category, String text, String sourceMessageId, String sourceAgentId, String agentName, String phrase, String phraseKind, String createdAt) {
        // 527 is 1 + 2 + 4 + 8 + 512, the bits for entry_id, namespace, category, text and
        // created_at; an entry lacking created_at gives at most 511, and 511 & 527 = 15, so it is
        // rejected.
        if (527 != (seenFields & 527)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 527, $serializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns; it lets Java accept the final fields as
            // definitely assigned.
            throw null;
        }
        // Required strings are stored as passed; createdAt is required too and is stored
        // unconditionally further down, after the optional fields.
        this.entryId = entryId;
        this.namespace = namespace;
        this.category = category;
        this.text = text;
        // An absent optional element becomes null, the same default the encoder tests for before
        // skipping it.
        if ((seenFields & 16) == 0) {
            this.sourceMessageId = null;
        } else {
            this.sourceMessageId = sourceMessageId;
        }
        if ((seenFields & 32) == 0) {
            this.sourceAgentId = null;
        } else {
            this.sourceAgentId = sourceAgentId;
        }
        if ((seenFields & 64) == 0) {
            this.agentName = null;
        } else {
            this.agentName = agentName;
        }
        if ((seenFields & 128) == 0) {
            this.phrase = null;
        } else {
            this.phrase = phrase;
        }
        if ((seenFields & 256) == 0) {
            this.phraseKind = null;
        } else {
            this.phraseKind = phraseKind;
        }
        this.createdAt = createdAt;
    }

    @Override
    public final int hashCode() {
        // Ten fields folded with 31 in the order equals compares them; Objects.hashCode makes a
        // null field contribute 0.
        int result = Objects.hashCode(this.entryId);
        result = result * 31 + Objects.hashCode(this.namespace);
        result = result * 31 + Objects.hashCode(this.category);
        result = result * 31 + Objects.hashCode(this.text);
        result = result * 31 + Objects.hashCode(this.sourceMessageId);
        result = result * 31 + Objects.hashCode(this.sourceAgentId);
        result = result * 31 + Objects.hashCode(this.agentName);
        result = result * 31 + Objects.hashCode(this.phrase);
        result = result * 31 + Objects.hashCode(this.phraseKind);
        result = result * 31 + Objects.hashCode(this.createdAt);
        return result;
    }

    /**
     * The category, source message id and timestamp are converted on the way, and entryId,
     * namespace, agentName and text are passed through unchanged.
     */
    public final MemoryEntry toMemoryEntry() {
        Object result;
        try {
            String upperCase = this.category.toUpperCase(Locale.ROOT);
            // The upper-cased name is looked up with MemoryCategory.fromName, and whatever it
            // returns is kept as the result unless the block throws.
            result = MemoryCategory.fromName(upperCase);
        } catch (Throwable error) {
            // Any Throwable from the upper-casing or the lookup is kept as a Result.Failure marker
            // instead of propagating, so a bad category on its own does not make this method
            // throw.
            result = new Result.Failure(error);
        }
        // Unknown categories fall back to PERSONAL
        if (result instanceof Result.Failure) {
            result = MemoryCategory.Personal;
        }
        // After the fallback, result holds either the value fromName returned or
        // MemoryCategory.Personal, and the cast relies on fromName returning a MemoryCategory.
        MemoryCategory memoryCategory = (MemoryCategory) result;
        String entryId = this.entryId;
        String namespace = this.namespace;
        // agentName is passed on as it is, so it may be null when agent_name was absent or null in
        // the input.
        String agentName = this.agentName;
        String text = this.text;
        String sourceMessageId = this.sourceMessageId;
        // A missing source_message_id becomes an empty string, so MemoryEntry always receives a
        // non-null source message id.
        if (sourceMessageId == null) {
            sourceMessageId = "";
        }
        // created_at is converted by AppHelpers.parseDateToEpochMillis and its result is the last
        // argument; the argument order here is entryId, namespace, agentName, category, text,
        // sourceMessageId, timestamp, which differs from the DTO's field order.
        return new MemoryEntry(entryId, namespace, agentName, memoryCategory, text, sourceMessageId, AppHelpers.parseDateToEpochMillis(this.createdAt));
    }

    @Override
    public final String toString() {
        return "MemoryEntryDto(entryId=" + this.entryId + ", namespace=" + this.namespace + ", category=" + this.category + ", text=" + this.text + ", sourceMessageId=" + this.sourceMessageId + ", sourceAgentId=" + this.sourceAgentId + ", agentName=" + this.agentName + ", phrase=" + this.phrase + ", phraseKind=" + this.phraseKind + ", createdAt=" + this.createdAt + ")";
    }

    /**
     * INSTANCE is the single serializer for every entry, and its descriptor is built once when the
     * class loads.
     */
    public static final class $serializer implements GeneratedSerializer<MemoryEntryDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Declares ten elements; the order of addElement fixes each index and its bit 1 <<
            // index, so created_at at index 9 is bit 512.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MemoryEntryDto", INSTANCE, 10);
            // A false flag marks an element required; the five required elements here are exactly
            // the bits in mask 527.
            generatedDescriptor.addElement("entry_id", false);
            generatedDescriptor.addElement("namespace", false);
            generatedDescriptor.addElement("category", false);
            generatedDescriptor.addElement("text", false);
            // A true flag makes source_message_id through phrase_kind optional, and each of them
            // is nullable in childSerializers.
            generatedDescriptor.addElement("source_message_id", true);
            generatedDescriptor.addElement("source_agent_id", true);
            generatedDescriptor.addElement("agent_name", true);
            generatedDescriptor.addElement("phrase", true);
            generatedDescriptor.addElement("phrase_kind", true);
            generatedDescriptor.addElement("created_at", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Must follow descriptor index order: indices 0 to 3 and 9 are plain strings, indices
            // 4 to 8 are nullable string wrappers.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
        }

        @Override
        public final MemoryEntryDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            // All ten locals start null; an element the input lacks keeps null and leaves its bit
            // clear for the constructor to check.
            String phraseKind = null;
            String entryId = null;
            String namespace = null;
            String category = null;
            String text = null;
            String sourceMessageId = null;
            String sourceAgentId = null;
            String agentName = null;
            String phrase = null;
            String createdAt = null;
            int seenFields = 0;
            while (reading) {
                // Elements may arrive in any order, and a repeated element overwrites the earlier
                // value while setting the same bit again.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is the decoder's end-of-structure signal.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        entryId = input.decodeStringElement(descriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        namespace = input.decodeStringElement(descriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        category = input.decodeStringElement(descriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        text = input.decodeStringElement(descriptor, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        // Nullable elements pass the previous value into the decode and accept an
                        // explicit null from the input, which still sets the bit.
                        sourceMessageId = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, sourceMessageId);
                        seenFields |= 16;
                        break;
                    case 5:
                        sourceAgentId = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, sourceAgentId);
                        seenFields |= 32;
                        break;
                    case 6:
                        agentName = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, agentName);
                        seenFields |= 64;
                        break;
                    case 7:
                        phrase = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, phrase);
                        seenFields |= 128;
                        break;
                    case 8:
                        phraseKind = (String) input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, phraseKind);
                        seenFields |= 256;
                        break;
                    case 9:
                        // created_at is read as a plain, non-nullable string and sets bit 512, one
                        // of the five bits the constructor requires.
                        createdAt = input.decodeStringElement(descriptor, 9);
                        seenFields |= 512;
                        break;
                    default:
                        // Indices outside 0..9 raise UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // The constructor, not this loop, decides whether a required element is missing.
            return new MemoryEntryDto(seenFields, entryId, namespace, category, text, sourceMessageId, sourceAgentId, agentName, phrase, phraseKind, createdAt);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, MemoryEntryDto dto) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            String entryId = dto.entryId;
            String phraseKind = dto.phraseKind;
            String phrase = dto.phrase;
            String agentName = dto.agentName;
            String sourceAgentId = dto.sourceAgentId;
            String sourceMessageId = dto.sourceMessageId;
            // The four leading required strings are written every time, in index order.
            output.encodeStringElement(descriptor, 0, entryId);
            output.encodeStringElement(descriptor, 1, dto.namespace);
            output.encodeStringElement(descriptor, 2, dto.category);
            output.encodeStringElement(descriptor, 3, dto.text);
            // Optional properties are written when set or when the format asks for defaults
            if (output.shouldEncodeElementDefault(descriptor, 4) || sourceMessageId != null) {
                // For example a null sourceMessageId under a format that does not encode defaults
                // writes nothing; decoding that output leaves bit 16 clear, so the field is null
                // again.
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, sourceMessageId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || sourceAgentId != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, sourceAgentId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || agentName != null) {
                output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, agentName);
            }
            if (output.shouldEncodeElementDefault(descriptor, 7) || phrase != null) {
                output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, phrase);
            }
            if (output.shouldEncodeElementDefault(descriptor, 8) || phraseKind != null) {
                output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, phraseKind);
            }
            // created_at is required and written every time, after the optional elements, so the
            // output follows descriptor index order.
            output.encodeStringElement(descriptor, 9, dto.createdAt);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Delegates to the interface default, as MemoryEntryDto takes no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Always the same shared serializer instance.
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemoryEntryDto)) {
            return false;
        }
        MemoryEntryDto memoryEntryDto = (MemoryEntryDto) obj;
        // Equal only when all ten fields match, with null equal to null; these are the fields
        // hashCode uses, so equal entries hash alike.
        if (!Intrinsics.areEqual(this.entryId, memoryEntryDto.entryId) || !Intrinsics.areEqual(this.namespace, memoryEntryDto.namespace) || !Intrinsics.areEqual(this.category, memoryEntryDto.category) || !Intrinsics.areEqual(this.text, memoryEntryDto.text) || !Intrinsics.areEqual(this.sourceMessageId, memoryEntryDto.sourceMessageId) || !Intrinsics.areEqual(this.sourceAgentId, memoryEntryDto.sourceAgentId) || !Intrinsics.areEqual(this.agentName, memoryEntryDto.agentName) || !Intrinsics.areEqual(this.phrase, memoryEntryDto.phrase) || !Intrinsics.areEqual(this.phraseKind, memoryEntryDto.phraseKind) || !Intrinsics.areEqual(this.createdAt, memoryEntryDto.createdAt)) {
            return false;
        }
        return true;
    }
}

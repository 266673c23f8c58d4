/*
 * Holds one request as decoded from JSON and converts it into a PaRequest. The nested $serializer
 * reads seven optional keys (request_id, turn_id, client_seq, surface, mode, reference_text, ref),
 * records in a bit mask which ones appeared, and passes the mask to the constructor, which gives
 * every absent field its default. toModel then checks, in order, a non-blank request id, a surface
 * resolved from the string or from the caller's fallback, a mode equal to a ScriptMode name, and a
 * reference accepted by PaReferenceDto.Companion.fromJson. The first failed check returns null, so
 * a caller gets either a complete PaRequest or null.
 */
package com.fennolor.aimatee.data.dto;

import java.util.Arrays;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

import unnamed.PaReference;
import unnamed.PaRequest;
import unnamed.PaSurface;
import unnamed.ScriptMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class PaRequestDto {
    public static final Companion Companion = new Companion();
    public final String requestId;
    public final String turnId;
    /**
     * Boxed so that an absent client_seq stays null rather than 0; toModel passes it through
     * unchanged.
     */
    public final Integer clientSeq;
    /**
     * Raw surface name, resolved against the PaSurface constants only in toModel.
     */
    public final String surface;
    /**
     * Defaults to an empty string; toModel requires it to equal a ScriptMode name.
     */
    public final String mode;
    /**
     * Passed to PaRequest as decoded, possibly empty; nothing here compares it with the
     * reference's own text.
     */
    public final String referenceText;
    /**
     * Reference JSON kept undecoded until toModel; a missing ref, or one given as JSON null, makes
     * toModel return null.
     */
    public final JsonElement ref;

    // Each bit of mask marks a field present in the input; missing fields take their defaults.
    public PaRequestDto(int mask, String requestId, String turnId, Integer clientSeq, String surface, String mode, String referenceText, JsonElement ref) {
        // Example: {"request_id":"r1","mode":"M"} gives mask 17 (bits 1 and 16), so turnId,
        // clientSeq, surface and ref become null and referenceText becomes empty.
        if ((mask & 1) == 0) {
            this.requestId = "";
        } else {
            this.requestId = requestId;
        }
        if ((mask & 2) == 0) {
            this.turnId = null;
        } else {
            this.turnId = turnId;
        }
        if ((mask & 4) == 0) {
            this.clientSeq = null;
        } else {
            this.clientSeq = clientSeq;
        }
        if ((mask & 8) == 0) {
            this.surface = null;
        } else {
            this.surface = surface;
        }
        if ((mask & 16) == 0) {
            this.mode = "";
        } else {
            this.mode = mode;
        }
        if ((mask & 32) == 0) {
            this.referenceText = "";
        } else {
            this.referenceText = referenceText;
        }
        if ((mask & 64) == 0) {
            this.ref = null;
        } else {
            this.ref = ref;
        }
    }

    /**
     * Returns null on the first failed check; the reference JSON, the costliest step, is parsed
     * last, after the request id, surface and mode checks have passed.
     */
    public final PaRequest toModel(PaSurface surfaceType) {
        Object next;
        PaSurface resolvedSurface = null;
        // Blank covers empty and whitespace-only ids, including the empty default for a missing
        // request_id.
        if (StringsKt.isBlank(this.requestId)) {
            return null;
        }
        String surfaceValue = this.surface;
        // Surface is matched by exact, case-sensitive String.equals against PaSurface.all, and
        // the first match wins.
        if (surfaceValue != null) {
            // values() returns a fresh array on each call, so this scans a copy of the constants
            // in declaration order.
            Iterator it = Arrays.asList(PaSurface.values()).iterator();
            while (true) {
                if (!it.hasNext()) {
                    resolvedSurface = null;
                    break;
                }
                PaSurface candidate = (PaSurface) it.next();
                if (candidate.name().equals(surfaceValue)) {
                    resolvedSurface = candidate;
                    break;
                }
            }
        }
        // A missing or unknown surface falls back to the given one.
        if (resolvedSurface == null) {
            resolvedSurface = surfaceType;
        }
        // Null only when the surface string was missing or unmatched and the caller passed a null
        // fallback; for example a surface "x" that matches no constant, with a null surfaceType,
        // returns null.
        if (resolvedSurface == null) {
            return null;
        }
        // mode must equal a ScriptMode name exactly. A missing key leaves mode as "", so such a
        // request is rejected unless some ScriptMode has an empty name.
        Iterator modeIterator = Arrays.asList(ScriptMode.values()).iterator();
        while (true) {
            if (!modeIterator.hasNext()) {
                next = null;
                break;
            }
            next = modeIterator.next();
            // The comparison is case-sensitive, so a mode differing from a constant name only in
            // letter case is rejected.
            if (((ScriptMode) next).name().equals(this.mode)) {
                break;
            }
        }
        ScriptMode modeType = (ScriptMode) next;
        if (modeType == null) {
            return null;
        }
        // All reference checks happen in fromJson: a null ref, JsonNull, an undecodable object, an
        // empty ref_hash or an empty words list each end here as null.
        PaReference reference = PaReferenceDto.Companion.fromJson(this.ref);
        if (reference == null) {
            return null;
        }
        // turnId and clientSeq may still be null; the resolved enums replace the raw surface and
        // mode strings.
        return new PaRequest(this.requestId, this.turnId, this.clientSeq, resolvedSurface, modeType, this.referenceText, reference);
    }

    /**
     * Compares the raw decoded values, not the resolved enums, so a request with an unmatched
     * surface "x" and one with a null surface are unequal even when toModel would give both the
     * same fallback.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaRequestDto)) {
            return false;
        }
        PaRequestDto dto = (PaRequestDto) other;
        if (!Intrinsics.areEqual(this.requestId, dto.requestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.turnId, dto.turnId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientSeq, dto.clientSeq)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surface, dto.surface)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mode, dto.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.referenceText, dto.referenceText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ref, dto.ref)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same seven fields as equals, in the same order; a null field contributes 0.
        int result = Objects.hashCode(this.requestId);
        result = result * 31 + Objects.hashCode(this.turnId);
        result = result * 31 + Objects.hashCode(this.clientSeq);
        result = result * 31 + Objects.hashCode(this.surface);
        result = result * 31 + Objects.hashCode(this.mode);
        result = result * 31 + Objects.hashCode(this.referenceText);
        result = result * 31 + Objects.hashCode(this.ref);
        return result;
    }

    @Override
    public final String toString() {
        // ref is printed in its JSON text form through JsonElement.toString.
        return "PaRequestDto(requestId=" + this.requestId + ", turnId=" + this.turnId + ", clientSeq=" + this.clientSeq + ", surface=" + this.surface + ", mode=" + this.mode + ", referenceText=" + this.referenceText + ", ref=" + this.ref + ")";
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton; descriptor order 0 to 6 fixes the bit each field sets in the mask.
     */
    public static final class $serializer implements GeneratedSerializer<PaRequestDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PaRequestDto", INSTANCE, 7);
            // Every element is optional, so even {} decodes, after which toModel rejects it
            // because request_id defaults to an empty string.
            generatedDescriptor.addElement("request_id", true);
            generatedDescriptor.addElement("turn_id", true);
            generatedDescriptor.addElement("client_seq", true);
            generatedDescriptor.addElement("surface", true);
            generatedDescriptor.addElement("mode", true);
            generatedDescriptor.addElement("reference_text", true);
            generatedDescriptor.addElement("ref", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Nullable wrappers sit at the slots of turn_id, client_seq, surface and ref;
            // request_id, mode and reference_text use the plain string serializer.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE)};
        }

        @Override
        public final PaRequestDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            boolean decoding = true;
            int mask = 0;
            String requestId = null;
            String turnId = null;
            Integer clientSeq = null;
            String surface = null;
            String mode = null;
            String referenceText = null;
            JsonElement ref = null;
            while (decoding) {
                // -1 means the object has ended; each known index stores its value and sets bit
                // 1<<index, so ref at index 6 sets 64.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        requestId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        turnId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, turnId);
                        mask |= 2;
                        break;
                    case 2:
                        clientSeq = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, clientSeq);
                        mask |= 4;
                        break;
                    case 3:
                        surface = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, surface);
                        mask |= 8;
                        break;
                    case 4:
                        mode = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                        mask |= 16;
                        break;
                    case 5:
                        referenceText = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                        mask |= 32;
                        // continue here acts like break, because nothing follows the switch inside
                        // the loop.
                        continue;
                    case 6:
                        ref = (JsonElement) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, JsonElementSerializer.INSTANCE, ref);
                        mask |= 64;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Locals for absent keys stay null, but their mask bits are clear, so the constructor
            // substitutes the defaults.
            return new PaRequestDto(mask, requestId, turnId, clientSeq, surface, mode, referenceText, ref);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PaRequestDto value) {
            JsonElement ref = value.ref;
            String referenceText = value.referenceText;
            String mode = value.mode;
            String surface = value.surface;
            Integer clientSeq = value.clientSeq;
            String turnId = value.turnId;
            String requestId = value.requestId;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
            // Fields holding their default value are written only when the format asks for defaults.
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(requestId, "")) {
                structureEncoder.encodeStringElement(serialDescriptor, 0, requestId);
            }
            // Nullable elements go through encodeNullableSerializableElement, so when defaults are
            // requested a null value appears as an explicit JSON null.
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || turnId != null) {
                structureEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, turnId);
            }
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || clientSeq != null) {
                structureEncoder.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, clientSeq);
            }
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || surface != null) {
                structureEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, surface);
            }
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(mode, "")) {
                structureEncoder.encodeStringElement(serialDescriptor, 4, mode);
            }
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(referenceText, "")) {
                structureEncoder.encodeStringElement(serialDescriptor, 5, referenceText);
            }
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || ref != null) {
                structureEncoder.encodeNullableSerializableElement(serialDescriptor, 6, JsonElementSerializer.INSTANCE, ref);
            }
            structureEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Uses the interface default, as PaRequestDto has no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }
}

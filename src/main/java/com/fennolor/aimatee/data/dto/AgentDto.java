package com.fennolor.aimatee.data.dto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.Accent;
import unnamed.AgentStats;
import unnamed.CrewMember;
import unnamed.Level2;
import unnamed.Presence;
import unnamed.Soul;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class AgentDto {
    public static final Companion Companion = new Companion();

    /** Lazily created child serializers; only the list element needs one. */
    public static final Lazy[] $childSerializers;

    public final String accent;

    public final String agentId;

    public final List availableSouls;

    public final String avatarUrl;

    public final String displayName;

    public final String persona;

    public final String presence;

    public final String role;

    public final String soulId;

    public final String soulLabel;

    public final String soulTextOverride;

    public final AgentStatsDto stats;

    public final String statusMessage;

    @Override
    public final String toString() {
        return "AgentDto(agentId=" + this.agentId + ", persona=" + this.persona + ", displayName=" + this.displayName + ", role=" + this.role + ", accent=" + this.accent + ", avatarUrl=" + this.avatarUrl + ", statusMessage=" + this.statusMessage + ", presence=" + this.presence + ", soulId=" + this.soulId + ", soulLabel=" + this.soulLabel + ", soulTextOverride=" + this.soulTextOverride + ", availableSouls=" + this.availableSouls + ", stats=" + this.stats + ")";
    }

    @Override
    public final int hashCode() {
        // Folds all thirteen fields with multiplier 31 in declaration order; each nullable field
        // adds 0 when null, keeping the hash consistent with equals.
        int result = this.agentId.hashCode();
        result = result * 31 + this.persona.hashCode();
        result = result * 31 + this.displayName.hashCode();
        result = result * 31 + this.role.hashCode();
        result = result * 31 + this.accent.hashCode();
        result = result * 31 + (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode());
        result = result * 31 + (this.statusMessage == null ? 0 : this.statusMessage.hashCode());
        result = result * 31 + this.presence.hashCode();
        result = result * 31 + (this.soulId == null ? 0 : this.soulId.hashCode());
        result = result * 31 + (this.soulLabel == null ? 0 : this.soulLabel.hashCode());
        result = result * 31 + (this.soulTextOverride == null ? 0 : this.soulTextOverride.hashCode());
        result = result * 31 + this.availableSouls.hashCode();
        return result * 31 + (this.stats != null ? this.stats.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgentDto)) {
            return false;
        }
        AgentDto agentDto = (AgentDto) other;
        // Field-by-field comparison; availableSouls relies on the list's own equals, so two lists
        // with equal elements in the same order match.
        return Intrinsics.areEqual(this.agentId, agentDto.agentId) && Intrinsics.areEqual(this.persona, agentDto.persona) && Intrinsics.areEqual(this.displayName, agentDto.displayName) && Intrinsics.areEqual(this.role, agentDto.role) && Intrinsics.areEqual(this.accent, agentDto.accent) && Intrinsics.areEqual(this.avatarUrl, agentDto.avatarUrl) && Intrinsics.areEqual(this.statusMessage, agentDto.statusMessage) && Intrinsics.areEqual(this.presence, agentDto.presence) && Intrinsics.areEqual(this.soulId, agentDto.soulId) && Intrinsics.areEqual(this.soulLabel, agentDto.soulLabel) && Intrinsics.areEqual(this.soulTextOverride, agentDto.soulTextOverride) && Intrinsics.areEqual(this.availableSouls, agentDto.availableSouls) && Intrinsics.areEqual(this.stats, agentDto.stats);
    }

    /**
     * Deserialization constructor; the bits of {@code seen} mark the fields present in the input.
     */
    public AgentDto(int seen, String agentId, String persona, String displayName, String role, String accent, String avatarUrl, String statusMessage, String presence, String soulId, String soulLabel, String soulTextOverride, List availableSouls, AgentStatsDto stats) {
        // 159 = 1+2+4+8+16+128: the bits deserialize sets for agent_id, persona, display_name,
        // role, accent (indices 0 to 4) and presence (index 7), the elements the descriptor marks
        // non-optional; input lacking presence never sets 128 and fails here.
        if (159 != (seen & 159)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 159, AgentDto.$serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this line is never reached; it only
            // ends the branch so the final fields need no assignment.
            throw null;
        }
        this.agentId = agentId;
        this.persona = persona;
        this.displayName = displayName;
        this.role = role;
        this.accent = accent;
        if ((seen & 32) == 0) {
            this.avatarUrl = null;
        } else {
            this.avatarUrl = avatarUrl;
        }
        if ((seen & 64) == 0) {
            this.statusMessage = null;
        } else {
            this.statusMessage = statusMessage;
        }
        this.presence = presence;
        if ((seen & 256) == 0) {
            this.soulId = null;
        } else {
            this.soulId = soulId;
        }
        if ((seen & 512) == 0) {
            this.soulLabel = null;
        } else {
            this.soulLabel = soulLabel;
        }
        if ((seen & 1024) == 0) {
            this.soulTextOverride = null;
        } else {
            this.soulTextOverride = soulTextOverride;
        }
        if ((seen & 2048) == 0) {
            this.availableSouls = CollectionsKt.emptyList();
        } else {
            this.availableSouls = availableSouls;
        }
        if ((seen & 4096) == 0) {
            this.stats = null;
        } else {
            this.stats = stats;
        }
    }

    /**
     * Maps to the domain model; unknown persona, accent or presence values fall back to defaults.
     */
    public final CrewMember toDomain() {
        AgentStats agentStats;
        Object personaResult;
        try {
            // Uppercasing with Locale.ROOT avoids locale-specific case rules, so a lower-case
            // value such as "sarah" matches the constant SARAH the same way on every device.
            personaResult = Level2.valueOf(this.persona.toUpperCase(Locale.ROOT));
        } catch (Throwable e) {
            // valueOf throws for a name with no matching constant; the catch stores the throwable
            // as a Result.Failure, which the next line swaps for the fallback.
            personaResult = new Result.Failure(e);
        }
        // Any persona value that did not parse becomes SARAH.
        Level2 lvl = (Level2) (personaResult instanceof Result.Failure ? Level2.SARAH : personaResult);
        Object accentResult;
        try {
            // Hyphens become underscores before lookup, so "abc-def" is tried as ABC_DEF.
            String normalized = this.accent.toUpperCase(Locale.ROOT).replace('-', '_');
            accentResult = Accent.valueOf(normalized);
        } catch (Throwable e) {
            accentResult = new Result.Failure(e);
        }
        // Any accent value that did not parse becomes AMERICAN.
        Accent thisAccent = (Accent) (accentResult instanceof Result.Failure ? Accent.AMERICAN : accentResult);
        // A null avatarUrl becomes ""; the result is kept in safeStatus and passed as CrewMember's
        // sixth argument.
        String str = this.avatarUrl;
        if (str == null) {
            str = "";
        }
        String safeStatus = str;
        // A null statusMessage becomes ""; the result is kept in safeStatus2 and passed as the
        // seventh argument.
        String str2 = this.statusMessage;
        if (str2 == null) {
            str2 = "";
        }
        String safeStatus2 = str2;
        Object presenceResult;
        try {
            presenceResult = Presence.valueOf(this.presence.toUpperCase(Locale.ROOT));
        } catch (Throwable e) {
            presenceResult = new Result.Failure(e);
        }
        // Any presence value that did not parse becomes OFFLINE.
        Presence presence2 = (Presence) (presenceResult instanceof Result.Failure ? Presence.OFFLINE : presenceResult);
        // The new list's capacity is the source list's size; collectionSizeOrDefault would use 10
        // only for an Iterable that is not a Collection.
        ArrayList availableSouls2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.availableSouls, 10));
        for (SoulSummaryDto soul : (Iterable<SoulSummaryDto>) this.availableSouls) {
            // Each summary is copied field by field into a Soul, keeping the source order.
            availableSouls2.add(new Soul(soul.soulIdx, soul.soulId, soul.soulLabel, soul.soulBlurb));
        }
        AgentStatsDto dto = this.stats;
        if (dto != null) {
            String rawAt = dto.lastInteractionAt;
            // A null or blank lastInteractionAt becomes null, so a value such as "   " is not
            // passed on as text; the three counts are copied unchanged.
            agentStats = new AgentStats(dto.dmMessageCount, dto.callCount, dto.meetingCount, rawAt != null && !StringsKt.isBlank(rawAt) ? rawAt : null);
        } else {
            agentStats = null;
        }
        // Argument order must follow CrewMember's parameters; soulId, soulLabel and
        // soulTextOverride pass through, null or not.
        return new CrewMember(this.agentId, lvl, this.displayName, this.role, thisAccent, safeStatus, safeStatus2, presence2, this.soulId, this.soulLabel, this.soulTextOverride, availableSouls2, agentStats);
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return AgentDto.$serializer.INSTANCE;
        }
    }

    static {
        // The factory builds the ArrayListSerializer for SoulSummaryDto elements used at index 11.
        Function0 listSerializerFactory = () -> new ArrayListSerializer(SoulSummaryDto.$serializer.INSTANCE);
        // Only slot 11 holds a Lazy, and the other slots are never read; PUBLICATION mode lets
        // racing threads each run the factory, but all of them then use the single value that was
        // published.
        $childSerializers = new Lazy[]{null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, listSerializerFactory), null};
    }

    public static final class $serializer implements GeneratedSerializer<AgentDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The descriptor has thirteen elements; the order of the addElement calls fixes
            // indices 0 to 12, which must match the case numbers in deserialize and the indices in
            // serialize.
            PluginGeneratedSerialDescriptor pluginClassDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.AgentDto", serializer, 13);
            pluginClassDescriptor.addElement("agent_id", false);
            pluginClassDescriptor.addElement("persona", false);
            pluginClassDescriptor.addElement("display_name", false);
            pluginClassDescriptor.addElement("role", false);
            pluginClassDescriptor.addElement("accent", false);
            // The true flag marks an element as optional, so only indices 5, 6 and 8 to 12 may be
            // missing from the input.
            pluginClassDescriptor.addElement("avatar_url", true);
            pluginClassDescriptor.addElement("status_message", true);
            pluginClassDescriptor.addElement("presence", false);
            pluginClassDescriptor.addElement("soul_id", true);
            pluginClassDescriptor.addElement("soul_label", true);
            pluginClassDescriptor.addElement("soul_text_override", true);
            pluginClassDescriptor.addElement("available_souls", true);
            pluginClassDescriptor.addElement("stats", true);
            descriptor = pluginClassDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer string = StringSerializer.INSTANCE;
            // Order must follow the descriptor indices; index 11 reads the shared lazy list
            // serializer and the nullable fields get nullable wrappers.
            return new KSerializer[]{string, string, string, string, string, BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), string, BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), (KSerializer) AgentDto.$childSerializers[11].getValue(), BuiltinSerializersKt.getNullable(AgentStatsDto.$serializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final AgentDto deserialize(Decoder input) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder decoder = input.beginStructure(descriptor2);
            Lazy[] kSerializerArr = AgentDto.$childSerializers;
            String agentId = null;
            AgentStatsDto stats = null;
            List availableSouls = null;
            boolean z = true;
            int seen = 0;
            String soulId = null;
            String presence = null;
            String statusMessage = null;
            String avatarUrl = null;
            String accent = null;
            String role = null;
            String displayName = null;
            String persona = null;
            String soulLabel = null;
            String soulTextOverride = null;
            // z stays true until decodeElementIndex returns -1; keys may arrive in any order, and
            // each one ORs bit 1 << index into seen.
            while (z) {
                int index = decoder.decodeElementIndex(descriptor2);
                switch (index) {
                    case -1:
                        z = false;
                        break;
                    case 0:
                        agentId = decoder.decodeStringElement(descriptor2, 0);
                        seen |= 1;
                        break;
                    case 1:
                        persona = decoder.decodeStringElement(descriptor2, 1);
                        seen |= 2;
                        break;
                    case 2:
                        displayName = decoder.decodeStringElement(descriptor2, 2);
                        seen |= 4;
                        break;
                    case 3:
                        role = decoder.decodeStringElement(descriptor2, 3);
                        seen |= 8;
                        break;
                    case 4:
                        accent = decoder.decodeStringElement(descriptor2, 4);
                        seen |= 16;
                        break;
                    case 5:
                        avatarUrl = (String) decoder.decodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, avatarUrl);
                        seen |= 32;
                        break;
                    case 6:
                        statusMessage = (String) decoder.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, statusMessage);
                        seen |= 64;
                        break;
                    case 7:
                        presence = decoder.decodeStringElement(descriptor2, 7);
                        seen |= 128;
                        break;
                    case 8:
                        soulId = (String) decoder.decodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, soulId);
                        seen |= 256;
                        break;
                    case 9:
                        soulLabel = (String) decoder.decodeNullableSerializableElement(descriptor2, 9, StringSerializer.INSTANCE, soulLabel);
                        seen |= 512;
                        break;
                    case 10:
                        soulTextOverride = (String) decoder.decodeNullableSerializableElement(descriptor2, 10, StringSerializer.INSTANCE, soulTextOverride);
                        seen |= 1024;
                        break;
                    case 11:
                        // The list decoded so far is passed as the previous value, and the shared
                        // lazy list serializer from slot 11 does the reading.
                        availableSouls = (List) decoder.decodeSerializableElement(descriptor2, 11, (DeserializationStrategy) kSerializerArr[11].getValue(), availableSouls);
                        seen |= 2048;
                        break;
                    case 12:
                        stats = (AgentStatsDto) decoder.decodeNullableSerializableElement(descriptor2, 12, AgentStatsDto.$serializer.INSTANCE, stats);
                        seen |= 4096;
                        break;
                    default:
                        // An index outside 0..12 is not in the descriptor and aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            decoder.endStructure(descriptor2);
            // Unseen fields are still null here; the constructor rejects missing required fields
            // and applies defaults to the optional ones.
            return new AgentDto(seen, agentId, persona, displayName, role, accent, avatarUrl, statusMessage, presence, soulId, soulLabel, soulTextOverride, availableSouls, stats);
        }

        @Override
        public final void serialize(Encoder encoder, AgentDto agentDto) {
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Lazy[] kSerializerArr = AgentDto.$childSerializers;
            // The six required strings are always written; only the optional elements check their
            // defaults.
            output.encodeStringElement(serialDesc, 0, agentDto.agentId);
            output.encodeStringElement(serialDesc, 1, agentDto.persona);
            output.encodeStringElement(serialDesc, 2, agentDto.displayName);
            output.encodeStringElement(serialDesc, 3, agentDto.role);
            output.encodeStringElement(serialDesc, 4, agentDto.accent);
            // A nullable element is written only when non-null or when the format asks for
            // defaults, so null values normally leave their key out.
            if (output.shouldEncodeElementDefault(serialDesc, 5) || agentDto.avatarUrl != null) {
                output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, agentDto.avatarUrl);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 6) || agentDto.statusMessage != null) {
                output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, agentDto.statusMessage);
            }
            output.encodeStringElement(serialDesc, 7, agentDto.presence);
            if (output.shouldEncodeElementDefault(serialDesc, 8) || agentDto.soulId != null) {
                output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, agentDto.soulId);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 9) || agentDto.soulLabel != null) {
                output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, agentDto.soulLabel);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 10) || agentDto.soulTextOverride != null) {
                output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, agentDto.soulTextOverride);
            }
            // available_souls is left out when it equals an empty list, and areEqual uses list
            // equality, so any empty list counts as the default.
            if (output.shouldEncodeElementDefault(serialDesc, 11) || !Intrinsics.areEqual(agentDto.availableSouls, CollectionsKt.emptyList())) {
                output.encodeSerializableElement(serialDesc, 11, (SerializationStrategy) kSerializerArr[11].getValue(), agentDto.availableSouls);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 12) || agentDto.stats != null) {
                output.encodeNullableSerializableElement(serialDesc, 12, AgentStatsDto.$serializer.INSTANCE, agentDto.stats);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }
}

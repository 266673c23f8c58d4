package com.fennolor.aimatee.data.dto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.AppHelpers;
import com.fennolor.aimatee.domain.model.EnglishLevel;
import unnamed.RoleHistoryEntry;
import unnamed.UserProfile;
import unnamed.UserRole;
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
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

@Serializable
public final class UserDto {
    public static final Companion Companion = new Companion();
    /**
     * Per-element serializers built on demand and indexed like the descriptor. Only slot 11, the
     * role-history list, is non-null; childSerializers, deserialize and serialize all read it from
     * here.
     */
    public static final Lazy[] serializers;
    public final List activeRoleHistory;
    public final String companyContext;
    public final String createdAt;
    public final String displayName;
    public final String email;
    public final String englishLevel;
    public final String goal;
    public final String nativeLanguage;
    public final boolean needsOnboarding;
    public final String preferredName;
    public final String role;
    public final String struggle;
    public final String userId;

    public static final class $serializer implements GeneratedSerializer<UserDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The false flag on user_id and email marks them required. The other eleven keys are
            // optional and receive defaults in the mask-taking constructor. The count 13 must
            // equal the number of addElement calls.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.UserDto", instance, 13);
            generatedDescriptor.addElement("user_id", false);
            generatedDescriptor.addElement("email", false);
            generatedDescriptor.addElement("display_name", true);
            generatedDescriptor.addElement("role", true);
            generatedDescriptor.addElement("company_context", true);
            generatedDescriptor.addElement("english_level", true);
            generatedDescriptor.addElement("native_language", true);
            generatedDescriptor.addElement("goal", true);
            generatedDescriptor.addElement("struggle", true);
            generatedDescriptor.addElement("created_at", true);
            generatedDescriptor.addElement("needs_onboarding", true);
            generatedDescriptor.addElement("active_role_history", true);
            generatedDescriptor.addElement("preferred_name", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] lazySerializers = UserDto.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Positions must match descriptor indexes. The nullable wrappers at 3, 5, 7, 9 and 12
            // allow an explicit null for those keys, while the remaining string keys must carry
            // non-null strings.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BooleanSerializer.INSTANCE, (KSerializer) lazySerializers[11].getValue(), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public UserDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = UserDto.serializers;
            boolean reading = true;
            String userId = null;
            String englishLevel = null;
            String email = null;
            String displayName = null;
            String role = null;
            String companyContext = null;
            String nativeLanguage = null;
            String goal = null;
            String struggle = null;
            String createdAt = null;
            List activeRoleHistory = null;
            String preferredName = null;
            int seenMask = 0;
            boolean needsOnboarding = false;
            // Loops until decodeElementIndex returns -1. Each case sets its bit so the constructor
            // can tell a missing key from one that was sent, and a repeated key overwrites the
            // earlier value.
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        userId = composite.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        email = composite.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        displayName = composite.decodeStringElement(serialDescriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        // The current local is passed as the previous-value argument the library
                        // API takes for an element that has already been decoded.
                        role = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, role);
                        seenMask |= 8;
                        break;
                    case 4:
                        companyContext = composite.decodeStringElement(serialDescriptor, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        englishLevel = (String) composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, englishLevel);
                        seenMask |= 32;
                        break;
                    case 6:
                        nativeLanguage = composite.decodeStringElement(serialDescriptor, 6);
                        seenMask |= 64;
                        break;
                    case 7:
                        goal = (String) composite.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, goal);
                        seenMask |= 128;
                        break;
                    case 8:
                        struggle = composite.decodeStringElement(serialDescriptor, 8);
                        seenMask |= 256;
                        break;
                    case 9:
                        createdAt = (String) composite.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, createdAt);
                        seenMask |= 512;
                        break;
                    case 10:
                        needsOnboarding = composite.decodeBooleanElement(serialDescriptor, 10);
                        seenMask |= 1024;
                        break;
                    case 11:
                        // The list deserializer comes from the lazy slot, so the
                        // ArrayListSerializer for history entries is built on first use.
                        activeRoleHistory = (List) composite.decodeSerializableElement(serialDescriptor, 11, (DeserializationStrategy) lazySerializers[11].getValue(), activeRoleHistory);
                        seenMask |= 2048;
                        break;
                    case 12:
                        preferredName = (String) composite.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, preferredName);
                        seenMask |= 4096;
                        break;
                    default:
                        // Indexes outside 0..12 raise UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // Example: input holding only user_id and email gives seenMask 3. Every other field
            // then takes its default: nativeLanguage becomes "vi" and activeRoleHistory an empty
            // list.
            return new UserDto(seenMask, userId, email, displayName, role, companyContext, englishLevel, nativeLanguage, goal, struggle, createdAt, needsOnboarding, activeRoleHistory, preferredName);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, UserDto userDto) {
            // These getClass() calls only force a NullPointerException when the encoder or the
            // value is null.
            encoder.getClass();
            userDto.getClass();
            String preferredName = userDto.preferredName;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] lazySerializers = UserDto.serializers;
            String userId = userDto.userId;
            List activeRoleHistory = userDto.activeRoleHistory;
            boolean needsOnboarding = userDto.needsOnboarding;
            String createdAt = userDto.createdAt;
            String struggle = userDto.struggle;
            String goal = userDto.goal;
            String nativeLanguage = userDto.nativeLanguage;
            String englishLevel = userDto.englishLevel;
            String companyContext = userDto.companyContext;
            String role = userDto.role;
            String displayName = userDto.displayName;
            // user_id and email are required keys, so they are written unconditionally.
            composite.encodeStringElement(descriptor, 0, userId);
            composite.encodeStringElement(descriptor, 1, userDto.email);
            // Each optional field is compared with the same default the mask-taking constructor
            // uses. These are "" for displayName, companyContext and struggle, null for the
            // nullable strings, "vi" for nativeLanguage, false for needsOnboarding and an empty
            // list for history. Equal values are skipped unless shouldEncodeElementDefault asks
            // for them, so decoding the output rebuilds an equal object.
            if (composite.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(displayName, "")) {
                composite.encodeStringElement(descriptor, 2, displayName);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 3) || role != null) {
                composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, role);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(companyContext, "")) {
                composite.encodeStringElement(descriptor, 4, companyContext);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 5) || englishLevel != null) {
                composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, englishLevel);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(nativeLanguage, "vi")) {
                composite.encodeStringElement(descriptor, 6, nativeLanguage);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 7) || goal != null) {
                composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, goal);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 8) || !Intrinsics.areEqual(struggle, "")) {
                composite.encodeStringElement(descriptor, 8, struggle);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 9) || createdAt != null) {
                composite.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, createdAt);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 10) || needsOnboarding) {
                composite.encodeBooleanElement(descriptor, 10, needsOnboarding);
            }
            // areEqual compares list contents, so any empty list, not only the shared empty
            // instance, counts as the default and is omitted.
            if (composite.shouldEncodeElementDefault(descriptor, 11) || !Intrinsics.areEqual(activeRoleHistory, CollectionsKt.emptyList())) {
                composite.encodeSerializableElement(descriptor, 11, (SerializationStrategy) lazySerializers[11].getValue(), activeRoleHistory);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 12) || preferredName != null) {
                composite.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, preferredName);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        // PUBLICATION lets concurrent first calls each build the list serializer, while every
        // caller sees the single value published first.
        LazyThreadSafetyMode category = LazyThreadSafetyMode.PUBLICATION;
        Function0 arityLambda = () -> new ArrayListSerializer(ActiveRoleHistoryEntryDto.$serializer.INSTANCE);
        serializers = new Lazy[]{null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(category, arityLambda), null};
    }

    /**
     * Stores every argument as given, with no defaults or null checks. withOnboardingComplete uses
     * it to build its copy.
     */
    public UserDto(String userId, String email, String displayName, String role, String companyContext, String englishLevel, String nativeLanguage, String goal, String struggle, String createdAt, boolean needsOnboarding, List activeRoleHistory, String preferredName) {
        this.userId = userId;
        this.email = email;
        this.displayName = displayName;
        this.role = role;
        this.companyContext = companyContext;
        this.englishLevel = englishLevel;
        this.nativeLanguage = nativeLanguage;
        this.goal = goal;
        this.struggle = struggle;
        this.createdAt = createdAt;
        this.needsOnboarding = needsOnboarding;
        this.activeRoleHistory = activeRoleHistory;
        this.preferredName = preferredName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserDto)) {
            return false;
        }
        UserDto userDto = (UserDto) obj;
        if (!Intrinsics.areEqual(this.userId, userDto.userId) || !Intrinsics.areEqual(this.email, userDto.email) || !Intrinsics.areEqual(this.displayName, userDto.displayName) || !Intrinsics.areEqual(this.role, userDto.role) || !Intrinsics.areEqual(this.companyContext, userDto.companyContext) || !Intrinsics.areEqual(this.englishLevel, userDto.englishLevel) || !Intrinsics.areEqual(this.nativeLanguage, userDto.nativeLanguage) || !Intrinsics.areEqual(this.goal, userDto.goal) || !Intrinsics.areEqual(this.struggle, userDto.struggle) || !Intrinsics.areEqual(this.createdAt, userDto.createdAt) || this.needsOnboarding != userDto.needsOnboarding || !Intrinsics.areEqual(this.activeRoleHistory, userDto.activeRoleHistory) || !Intrinsics.areEqual(this.preferredName, userDto.preferredName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(this.userId);
        result = result * 31 + Objects.hashCode(this.email);
        result = result * 31 + Objects.hashCode(this.displayName);
        result = result * 31 + Objects.hashCode(this.role);
        result = result * 31 + Objects.hashCode(this.companyContext);
        result = result * 31 + Objects.hashCode(this.englishLevel);
        result = result * 31 + Objects.hashCode(this.nativeLanguage);
        result = result * 31 + Objects.hashCode(this.goal);
        result = result * 31 + Objects.hashCode(this.struggle);
        result = result * 31 + Objects.hashCode(this.createdAt);
        result = result * 31 + Boolean.hashCode(this.needsOnboarding);
        result = result * 31 + Objects.hashCode(this.activeRoleHistory);
        result = result * 31 + Objects.hashCode(this.preferredName);
        return result;
    }

    @Override
    public String toString() {
        return "UserDto(userId=" + this.userId + ", email=" + this.email + ", displayName=" + this.displayName + ", role=" + this.role + ", companyContext=" + this.companyContext + ", englishLevel=" + this.englishLevel + ", nativeLanguage=" + this.nativeLanguage + ", goal=" + this.goal + ", struggle=" + this.struggle + ", createdAt=" + this.createdAt + ", needsOnboarding=" + this.needsOnboarding + ", activeRoleHistory=" + this.activeRoleHistory + ", preferredName=" + this.preferredName + ")";
    }

    // Bit n of seenMask is set when field n was present in the input; user_id and email are required.
    public UserDto(int seenMask, String userId, String email, String displayName, String role, String companyContext, String englishLevel, String nativeLanguage, String goal, String struggle, String createdAt, boolean needsOnboarding, List activeRoleHistory, String preferredName) {
        // Mask 3 covers bits 0 and 1, user_id and email. If either is missing, as with mask 5,
        // throwMissingFieldException reports the absent keys against the descriptor and throws, so
        // no object is built.
        if ((seenMask & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userId = userId;
        this.email = email;
        // Each remaining bit chooses between the passed value and the field's default. These
        // defaults must stay in step with the comparisons in serialize.
        if ((seenMask & 4) == 0) {
            this.displayName = "";
        } else {
            this.displayName = displayName;
        }
        if ((seenMask & 8) == 0) {
            this.role = null;
        } else {
            this.role = role;
        }
        if ((seenMask & 16) == 0) {
            this.companyContext = "";
        } else {
            this.companyContext = companyContext;
        }
        if ((seenMask & 32) == 0) {
            this.englishLevel = null;
        } else {
            this.englishLevel = englishLevel;
        }
        if ((seenMask & 64) == 0) {
            this.nativeLanguage = "vi";
        } else {
            this.nativeLanguage = nativeLanguage;
        }
        if ((seenMask & 128) == 0) {
            this.goal = null;
        } else {
            this.goal = goal;
        }
        if ((seenMask & 256) == 0) {
            this.struggle = "";
        } else {
            this.struggle = struggle;
        }
        if ((seenMask & 512) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        if ((seenMask & 1024) == 0) {
            this.needsOnboarding = false;
        } else {
            this.needsOnboarding = needsOnboarding;
        }
        if ((seenMask & 2048) == 0) {
            this.activeRoleHistory = CollectionsKt.emptyList();
        } else {
            this.activeRoleHistory = activeRoleHistory;
        }
        if ((seenMask & 4096) == 0) {
            this.preferredName = null;
        } else {
            this.preferredName = preferredName;
        }
    }

    // Copy of the given user with needsOnboarding cleared.
    public static UserDto withOnboardingComplete(UserDto userDto) {
        String userId = userDto.userId;
        String email = userDto.email;
        String displayName = userDto.displayName;
        String role = userDto.role;
        String companyContext = userDto.companyContext;
        String englishLevel = userDto.englishLevel;
        String nativeLanguage = userDto.nativeLanguage;
        String goal = userDto.goal;
        String struggle = userDto.struggle;
        String createdAt = userDto.createdAt;
        List activeRoleHistory = userDto.activeRoleHistory;
        String preferredName = userDto.preferredName;
        // These getClass() calls throw NullPointerException if any field the serializer treats as
        // a non-null string or list is null. role, englishLevel, goal, createdAt and preferredName
        // may be null and are not checked.
        userId.getClass();
        email.getClass();
        displayName.getClass();
        companyContext.getClass();
        nativeLanguage.getClass();
        struggle.getClass();
        activeRoleHistory.getClass();
        // Passes false for needsOnboarding and hands over the same activeRoleHistory list
        // reference rather than a new list.
        return new UserDto(userId, email, displayName, role, companyContext, englishLevel, nativeLanguage, goal, struggle, createdAt, false, activeRoleHistory, preferredName);
    }

    /**
     * Builds a UserProfile from this record, substituting fallbacks for absent or unparseable
     * values instead of failing.
     */
    public final UserProfile toDomain() {
        Object parsedRole;
        UserRole userRole;
        Object parsedLevel;
        Object parsedEntryRole;
        RoleHistoryEntry roleHistoryEntry;
        String role = this.role;
        UserRole defaultRole = UserRole.DEV;
        if (role != null) {
            try {
                // Names match case-insensitively by upper-casing with Locale.ROOT, so "dev" and
                // "Dev" both give DEV regardless of the default locale. valueOf throws for an
                // unknown name, and the catch turns that into a Result.Failure.
                String upperCase = role.toUpperCase(Locale.ROOT);
                upperCase.getClass();
                parsedRole = UserRole.valueOf(upperCase);
            } catch (Throwable th) {
                parsedRole = new Result.Failure(th);
            }
            // A failure becomes null and then the DEV default, so a null role and an unknown name
            // both end up as DEV.
            userRole = (UserRole) (parsedRole instanceof Result.Failure ? null : parsedRole);
            if (userRole == null) {
                userRole = defaultRole;
            }
        } else {
            userRole = defaultRole;
        }
        String englishLevel = this.englishLevel;
        EnglishLevel experienceLevel = EnglishLevel.INTERMEDIATE;
        // Same parse-with-fallback as the role: a null or unknown level gives INTERMEDIATE.
        if (englishLevel != null) {
            try {
                String upperCase2 = englishLevel.toUpperCase(Locale.ROOT);
                upperCase2.getClass();
                parsedLevel = EnglishLevel.valueOf(upperCase2);
            } catch (Throwable th2) {
                parsedLevel = new Result.Failure(th2);
            }
            experienceLevel = (EnglishLevel) (parsedLevel instanceof Result.Failure ? null : parsedLevel);
            if (experienceLevel == null) {
                experienceLevel = EnglishLevel.INTERMEDIATE;
            }
        }
        String nativeLanguage = this.nativeLanguage;
        // A blank stored language such as "  " falls back to "vi", the same value used when the
        // key was absent.
        if (StringsKt.isBlank(nativeLanguage)) {
            nativeLanguage = "vi";
        }
        String goal = this.goal;
        if (goal == null) {
            goal = "";
        }
        String createdAt = this.createdAt;
        long parseDateToEpochMillis = createdAt != null ? AppHelpers.parseDateToEpochMillis(createdAt) : System.currentTimeMillis();
        List<ActiveRoleHistoryEntryDto> list = this.activeRoleHistory;
        ArrayList roleHistory = new ArrayList();
        // Each history entry's role is parsed like the top-level role but without a DEV fallback.
        for (ActiveRoleHistoryEntryDto activeRoleHistoryEntryDto : list) {
            activeRoleHistoryEntryDto.getClass();
            String entryRoleName = activeRoleHistoryEntryDto.role;
            try {
                String upperCase3 = entryRoleName.toUpperCase(Locale.ROOT);
                upperCase3.getClass();
                parsedEntryRole = UserRole.valueOf(upperCase3);
            } catch (Throwable th3) {
                parsedEntryRole = new Result.Failure(th3);
            }
            if (parsedEntryRole instanceof Result.Failure) {
                parsedEntryRole = null;
            }
            UserRole entryRole = (UserRole) parsedEntryRole;
            // Entries with an unknown role are skipped.
            if (entryRole == null) {
                roleHistoryEntry = null;
            } else {
                String restoredFromName = activeRoleHistoryEntryDto.restoredFrom;
                UserRole restoredFrom;
                // An unparseable restoredFrom becomes null rather than dropping the entry, so only
                // the entry's own role decides whether it is kept.
                if (restoredFromName != null) {
                    Object parsedRestoredFrom;
                    try {
                        String upperCase4 = restoredFromName.toUpperCase(Locale.ROOT);
                        upperCase4.getClass();
                        parsedRestoredFrom = UserRole.valueOf(upperCase4);
                    } catch (Throwable th4) {
                        parsedRestoredFrom = new Result.Failure(th4);
                    }
                    if (parsedRestoredFrom instanceof Result.Failure) {
                        parsedRestoredFrom = null;
                    }
                    restoredFrom = (UserRole) parsedRestoredFrom;
                } else {
                    restoredFrom = null;
                }
                roleHistoryEntry = new RoleHistoryEntry(entryRole, AppHelpers.parseDateToEpochMillis(activeRoleHistoryEntryDto.setAt), restoredFrom);
            }
            if (roleHistoryEntry != null) {
                roleHistory.add(roleHistoryEntry);
            }
        }
        String preferredName = this.preferredName;
        String trimmedPreferredName = null;
        if (preferredName != null) {
            // Whitespace-only names such as "  " trim to empty and become null, so the profile
            // holds either null or a trimmed non-empty name.
            String trimmed = StringsKt.trim(preferredName).toString();
            if (trimmed.length() <= 0) {
                trimmed = null;
            }
            trimmedPreferredName = trimmed;
        }
        // UserProfile takes displayName before email, unlike this DTO's field order, so both
        // arguments must stay in this position.
        return new UserProfile(this.userId, this.displayName, this.email, userRole, this.companyContext, experienceLevel, nativeLanguage, goal, this.struggle, parseDateToEpochMillis, this.needsOnboarding, roleHistory, trimmedPreferredName);
    }
}

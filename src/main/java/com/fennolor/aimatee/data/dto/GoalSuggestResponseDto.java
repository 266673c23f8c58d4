package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.bb2;
import unnamed.eg1;
import unnamed.er0;
import unnamed.f82;
import unnamed.fr0;
import unnamed.ib0;
import unnamed.m35;
import unnamed.nh1;
import unnamed.p35;
import unnamed.ql2;
import unnamed.u81;
import unnamed.vz;
import unnamed.x14;
import unnamed.y81;
import unnamed.yi2;

/**
 * Holds a goals list and a context string, both optional in input; a missing goals key leaves
 * eg1.n and a missing context leaves null.
 */
@m35
public final class GoalSuggestResponseDto {
    public static final Companion Companion = new Companion();

    // Lazily created child serializers; only the goals list has one
    public static final yi2[] $childSerializers;

    public final List goals;

    public final String context;

    static {
        nh1 goalsSerializerFactory = new nh1(14);
        // Slot 0 serves goals; slot 1 is null because childSerializers builds the context
        // serializer directly, so calling getValue on slot 1 would throw a NullPointerException.
        $childSerializers = new yi2[]{f82.K(ql2.PUBLICATION, goalsSerializerFactory), null};
    }

    // Bit 0 of i marks goals as present, bit 1 marks context as present
    public GoalSuggestResponseDto(String context, int i, List goals) {
        List emptyGoals = eg1.n;
        // Example: i = 2 keeps the given context but replaces goals with eg1.n, even when a
        // non-null list was passed in.
        this.goals = (i & 1) == 0 ? emptyGoals : goals;
        if ((i & 2) == 0) {
            this.context = null;
        } else {
            this.context = context;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoalSuggestResponseDto)) {
            return false;
        }
        GoalSuggestResponseDto goalSuggestResponseDto = (GoalSuggestResponseDto) obj;
        return bb2.B0(this.goals, goalSuggestResponseDto.goals) && bb2.B0(this.context, goalSuggestResponseDto.context);
    }

    @Override
    public final int hashCode() {
        // Gives 31 × goals.hashCode() plus the context hash, where a null context adds 0.
        int hashCode = this.goals.hashCode() * 31;
        String str = this.context;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "GoalSuggestResponseDto(goals=" + this.goals + ", context=" + this.context + ")";
    }

    @u81
    public static final class $serializer implements GeneratedSerializer<GoalSuggestResponseDto> {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The count 2 equals the number of k calls below, and their order fixes indices 0 and
            // 1; both pass true, matching the two fields the constructor defaults.
            x14 descriptorBuilder = new x14("com.fennolor.aimatee.data.dto.GoalSuggestResponseDto", INSTANCE, 2);
            descriptorBuilder.k("goals", true);
            descriptorBuilder.k("context", true);
            descriptor = descriptorBuilder;
        }

        @Override
        public final KSerializer[] childSerializers() {
            yi2[] childSerializers = GoalSuggestResponseDto.$childSerializers;
            // Order must follow the descriptor indices: goals at 0, context at 1.
            return new KSerializer[]{(KSerializer) childSerializers[0].getValue(), ib0.S(StringSerializer.INSTANCE)};
        }

        @Override
        public final GoalSuggestResponseDto deserialize(Decoder decoder) {
            // getClass on a null decoder throws NullPointerException before any reading starts.
            decoder.getClass();
            SerialDescriptor generatedDescriptor = descriptor;
            er0 compositeDecoder = decoder.c(generatedDescriptor);
            yi2[] childSerializers = GoalSuggestResponseDto.$childSerializers;
            boolean running = true;
            int i = 0;
            String str = null;
            List list = null;
            // Reads until index -1, setting one bit per field seen; goals alone gives i = 1,
            // context alone gives i = 2, both give 3.
            while (running) {
                int index = compositeDecoder.w(generatedDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    // The list read so far goes back in as the last argument, so a repeated goals
                    // key sees the earlier list and sets the same bit again.
                    list = (List) compositeDecoder.i(generatedDescriptor, 0, (y81) childSerializers[0].getValue(), list);
                    i |= 1;
                } else {
                    if (index != 1) {
                        // Any index other than -1, 0 or 1 leaves here without reaching b or the
                        // constructor.
                        vz.e(index);
                        return null;
                    }
                    str = (String) compositeDecoder.j(generatedDescriptor, 1, StringSerializer.INSTANCE, str);
                    i |= 2;
                }
            }
            compositeDecoder.b(generatedDescriptor);
            return new GoalSuggestResponseDto(str, i, (List) list);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, GoalSuggestResponseDto goalSuggestResponseDto) {
            encoder.getClass();
            goalSuggestResponseDto.getClass();
            String context = goalSuggestResponseDto.context;
            List goals = goalSuggestResponseDto.goals;
            SerialDescriptor generatedDescriptor = descriptor;
            fr0 compositeEncoder = encoder.c(generatedDescriptor);
            yi2[] childSerializers = GoalSuggestResponseDto.$childSerializers;
            // Fields still holding their default values are skipped unless the encoder asks for them
            if (compositeEncoder.D(generatedDescriptor) || !bb2.B0(goals, eg1.n)) {
                // eg1.n in the check above is the same value the constructor puts in for missing
                // goals, so changing one without the other makes a skipped list read back
                // differently.
                compositeEncoder.s(generatedDescriptor, 0, (p35) childSerializers[0].getValue(), goals);
            }
            if (compositeEncoder.D(generatedDescriptor) || context != null) {
                compositeEncoder.B(generatedDescriptor, 1, StringSerializer.INSTANCE, context);
            }
            compositeEncoder.b(generatedDescriptor);
        }

        private $serializer() {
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

        public Companion() {
        }
    }
}

/*
 * Serializable enum of five roles. Its serializer is built lazily on first use from values() and
 * the constant names. PUBLICATION mode lets concurrent first calls each build a serializer, but
 * they all end up seeing one published instance.
 */
package unnamed;

import kotlinx.serialization.internal.EnumsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

import com.fennolor.aimatee.domain.model.UserRole$Companion;

@Serializable
public enum UserRole {
    DEV,
    DESIGNER,
    PM,
    SALES,
    MARKETING;

    public static final UserRole$Companion Companion = new UserRole$Companion();
    public static final Lazy $cachedSerializer$delegate;

    static {
        // The names array must list the constants in declaration order so that it lines up with
        // values(). The nulls give no annotations for any constant.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createMarkedEnumSerializer(
                "com.fennolor.aimatee.domain.model.UserRole", values(),
                new String[]{"DEV", "DESIGNER", "PM", "SALES", "MARKETING"},
                new java.lang.annotation.Annotation[][]{null, null, null, null, null}));
    }

    UserRole() {
    }
}

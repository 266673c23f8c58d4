package unnamed;

import com.fennolor.aimatee.domain.model.UserRole$Companion;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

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
        // With PUBLICATION, racing threads may each build a serializer, but only the first value
        // stored is kept and returned.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("com.fennolor.aimatee.domain.model.UserRole", values()));
    }

    UserRole() {
    }
}

package unnamed;

import com.fennolor.aimatee.domain.model.UserRole$Companion;

@Serializable
public enum UserRole {
    DEV,
    DESIGNER,
    PM,
    SALES,
    MARKETING;

    public static final UserRole$Companion Companion = new UserRole$Companion();
    public static final KSerializerElement $cachedSerializer$delegate;

    static {
        SerializerFactory serializerFactory = new SerializerFactory(28);
        // With PUBLICATION, racing threads may each build a serializer, but only the first value
        // stored is kept and returned.
        $cachedSerializer$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    UserRole() {
    }
}

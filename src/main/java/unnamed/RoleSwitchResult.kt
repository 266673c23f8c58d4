package unnamed

/** What a role switch or restore left: the role before (null if unknown), the role now, and whether an archived one came back. */
data class RoleSwitchResult(
    val previousRole: UserRole?,
    val newRole: UserRole,
    val restored: Boolean,
)

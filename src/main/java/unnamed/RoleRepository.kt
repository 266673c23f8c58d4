package unnamed

interface RoleRepository {
    suspend fun switchRole(newRole: UserRole): Result<RoleSwitchResult>

    suspend fun restoreArchivedRole(role: UserRole): Result<RoleSwitchResult>
}

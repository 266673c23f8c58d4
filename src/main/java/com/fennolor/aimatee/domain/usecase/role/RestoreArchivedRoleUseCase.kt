package com.fennolor.aimatee.domain.usecase.role

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.RoleRepository
import unnamed.UserRole

class RestoreArchivedRoleUseCase(
    private val roleService: RoleRepository
) : UseCase<RestoreArchivedRoleUseCase.Input, Result<Unit>>() {
    data class Input(val role: UserRole)
    override suspend operator fun invoke(input: Input): Result<Unit> {
        /**
         * The role goes straight to restoreArchivedRole; nothing here checks that it is archived.
         */
        return roleService.restoreArchivedRole(input.role).map { }
    }
}

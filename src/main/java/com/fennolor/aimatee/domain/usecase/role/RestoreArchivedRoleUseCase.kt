/*
 * Restores an archived role through the repository and returns the RoleSwitchResult it reports,
 * wrapped in Result, unchanged.
 */
package com.fennolor.aimatee.domain.usecase.role

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.RoleRepository
import unnamed.RoleSwitchResult
import unnamed.UserRole

class RestoreArchivedRoleUseCase(
    private val roleService: RoleRepository
) : UseCase<RestoreArchivedRoleUseCase.Input, Result<RoleSwitchResult>>() {
    data class Input(val role: UserRole)
    override suspend operator fun invoke(input: Input): Result<RoleSwitchResult> {
        /**
         * The role is forwarded as given, with no check here.
         */
        return roleService.restoreArchivedRole(input.role)
    }
}

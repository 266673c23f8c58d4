/*
 * Switches the user to a new role by delegating to the repository and returning its Result
 * unchanged.
 */
package com.fennolor.aimatee.domain.usecase.role

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.RoleRepository
import unnamed.RoleSwitchResult
import unnamed.UserRole

class SwitchRoleUseCase(
    private val roleService: RoleRepository
) : UseCase<SwitchRoleUseCase.Input, Result<RoleSwitchResult>>() {
    data class Input(val newRole: UserRole)
    override suspend operator fun invoke(input: Input): Result<RoleSwitchResult> {
        /**
         * No comparison with the current role happens here.
         */
        return roleService.switchRole(input.newRole)
    }
}

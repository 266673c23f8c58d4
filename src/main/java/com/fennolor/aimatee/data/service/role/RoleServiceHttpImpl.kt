/*
 * Sends role switch and archived-role restore requests to the backend with Ktor and turns each
 * reply into a Result of RoleSwitchResult. Both public methods follow the same path: an authorized
 * POST with a two-minute timeout, a RoleSwitchResultDto decoded and mapped to the domain, and 4xx
 * errors turned into typed errors by toRoleSwitchError. Cancellation escapes, and every other
 * throwable becomes Result.failure. On success the current user is refreshed through authService.
 * Failures are logged unless they are ExpectedRoleError.
 */
package com.fennolor.aimatee.data.service.role

import timber.log.Timber

import com.fennolor.aimatee.data.dto.RoleSwitchRequest
import com.fennolor.aimatee.data.dto.RoleSwitchResultDto
import com.fennolor.aimatee.data.dto.WorkerErrorBody
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.timeout
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.encodeURLPath
import java.util.concurrent.CancellationException
import unnamed.ApiClient
import unnamed.AuthService
import unnamed.BadRequestError
import unnamed.ConfirmationRequiredError
import unnamed.ExpectedRoleError
import unnamed.HttpStatusError
import unnamed.NoSnapshotError
import unnamed.RoleRepository
import unnamed.RoleSwitchResult
import unnamed.UpgradeRequiredError
import unnamed.UserRole

/**
 * HTTP-based implementation of [RoleRepository].
 *
 * POST /me/role/switch          Body: RoleSwitchRequest
 * POST /me/role/restore/{role}
 *
 * A [ClientRequestException] is mapped on the Worker's error code:
 *   "bad_request"           → BadRequestError
 *   "no_snapshot"           → NoSnapshotError
 *   "confirmation_required" → ConfirmationRequiredError
 *   "upgrade_required"      → UpgradeRequiredError
 *   anything else           → HttpStatusError (error code, or "http_<status>" if blank)
 *
 * CancellationException is rethrown; every other failure becomes Result.failure.
 * Request and socket timeouts are 120 s.
 * After a switch or a restore, [authService] fetches the current user again (its new role and history).
 */
internal class RoleServiceHttpImpl(private val httpClient: ApiClient, private val authService: AuthService) :
    RoleRepository {

    /**
     * Runs inside the request's timeout block; 120_000 ms gives the server two minutes before the
     * call fails and ends up as Result.failure.
     */
    private fun io.ktor.client.plugins.HttpTimeoutConfig.configureSwitchRoleTimeouts() {
        requestTimeoutMillis = 120_000
        socketTimeoutMillis = 120_000
    }

    /**
     * Limits for the restore path only, so changing them leaves switchRole's timeouts as they are.
     */
    private fun io.ktor.client.plugins.HttpTimeoutConfig.configureRestoreArchivedRoleTimeouts() {
        requestTimeoutMillis = 120_000
        socketTimeoutMillis = 120_000
    }

    /** Parses a role name case-insensitively; unknown names give null. */
    private fun parseRole(raw: String): UserRole? =
        runCatching { UserRole.valueOf(raw.uppercase()) }.getOrNull()

    /**
     * Converts a [RoleSwitchResultDto] to the domain [RoleSwitchResult].
     *
     * An unknown previous role maps to null; an unknown current role is an error.
     */
    private fun RoleSwitchResultDto.toDomain(): RoleSwitchResult = RoleSwitchResult(
        previousRole = previousRole?.let { raw -> parseRole(raw) },
        newRole = parseRole(currentRole) ?: error("currentRole must always be present"),
        restored = restored,
    )

    /**
     * Any failure to decode the body as WorkerErrorBody gives a null body rather than an
     * exception, and cancellation is rethrown so a cancelled coroutine is not mistaken for a bad
     * body. For example, a 409 with an empty body gives errorCode "" and ends as
     * HttpStatusError("http_409", 409).
     */
    private suspend fun ClientRequestException.toRoleSwitchError(): Throwable {
        val body = try {
            response.body<WorkerErrorBody>()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        // A missing body and a null error field both give the empty string, which matches no known
        // code and so reaches the else branch.
        val errorCode = body?.error.orEmpty()
        val status = response.status.value
        return when {
            errorCode == "bad_request" -> BadRequestError
            errorCode == "no_snapshot" -> NoSnapshotError
            errorCode == "confirmation_required" ->
                ConfirmationRequiredError

            errorCode == "upgrade_required" ->
                UpgradeRequiredError

            else -> HttpStatusError(
                error = errorCode.ifBlank { "http_$status" },
                statusCode = status,
            )
        }
    }

    // -------------------------------------------------------------------------
    // RoleRepository — restore path
    // -------------------------------------------------------------------------

    override suspend fun restoreArchivedRole(role: UserRole): Result<RoleSwitchResult> {
        // The inner catch turns a ClientRequestException into a domain error and throws it. The
        // outer catch then wraps that error, like any other throwable, in Result.failure.
        val result = try {
            Result.success(
                try {
                    val response = httpClient.client.post(
                        urlString = httpClient.buildHttpUrl(
                            "/me/role/restore/${role.name.encodeURLPath()}",
                        ),
                    ) {
                        httpClient.addAuthorizationHeader(this)
                        timeout {
                            configureRestoreArchivedRoleTimeouts()
                        }
                    }
                    response.body<RoleSwitchResultDto>().toDomain()
                } catch (e: ClientRequestException) {
                    throw e.toRoleSwitchError()
                },
            )
        } catch (e: CancellationException) {
            // Must come before the Throwable catch, or cancellation would be swallowed into a
            // failure value.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Runs after the try, so an exception from refreshCurrentUser reaches the caller instead
        // of being wrapped in the Result.
        result.onSuccess { authService.refreshCurrentUser() }
        // The Result is returned unchanged; only failures that are not ExpectedRoleError are
        // logged, with the role as context.
        return result.onFailure { cause ->
            if (cause !is ExpectedRoleError) {
                Timber.e(cause, "restoreArchivedRole(%s) failed", role)
            }
        }
    }

    // -------------------------------------------------------------------------
    // RoleRepository
    // -------------------------------------------------------------------------

    override suspend fun switchRole(newRole: UserRole): Result<RoleSwitchResult> {
        // Same structure as restoreArchivedRole, but with a fixed path and the role sent in the
        // body.
        val result = try {
            Result.success(
                try {
                    val response = httpClient.client.post(
                        urlString = httpClient.buildHttpUrl("/me/role/switch"),
                    ) {
                        httpClient.addAuthorizationHeader(this)
                        timeout {
                            configureSwitchRoleTimeouts()
                        }
                        // The role is sent as its exact constant name; the reply's role names are
                        // uppercased by parseRole, so a lowercase name in the reply still maps.
                        setBody(
                            RoleSwitchRequest(
                                newRole.name,
                            ),
                        )
                    }
                    response.body<RoleSwitchResultDto>().toDomain()
                } catch (e: ClientRequestException) {
                    throw e.toRoleSwitchError()
                },
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // The user is refreshed only after a successful switch, outside the try.
        result.onSuccess { authService.refreshCurrentUser() }
        return result.onFailure { cause ->
            if (cause !is ExpectedRoleError) {
                Timber.e(cause, "switchRole(%s) failed", newRole)
            }
        }
    }
}

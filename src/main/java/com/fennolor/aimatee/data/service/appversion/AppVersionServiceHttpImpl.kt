/*
 * Asks the backend whether an installed Android build code is still supported. It sends the code
 * as query parameters, decodes the JSON reply into VersionCheckResponse and copies its three
 * fields into AppVersionInfo. Only coroutine cancellation escapes checkVersion; every other error
 * yields the fail-open result.
 */
package com.fennolor.aimatee.data.service.appversion

import timber.log.Timber

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ApiClient
import unnamed.AppVersionInfo
import unnamed.AppVersionService

/**
 * Checks the backend `GET /app/version-check` endpoint.
 *
 * Requests are limited to `REQUEST_TIMEOUT_MS`. Any failure is logged and mapped to
 * `AppVersionInfo(versionCode, 0, false)`, so the check fails open.
 */
class AppVersionServiceHttpImpl(private val apiClient: ApiClient) : AppVersionService {

    override suspend fun checkVersion(versionCode: Int): AppVersionInfo {
        return try {
            val response = apiClient.client.get(
                urlString = apiClient.buildHttpUrl("/app/version-check")
            ) {
                // The installed code is sent unchanged, so a code of 42 gives version_code=42
                // alongside platform=ANDROID.
                parameter("version_code", versionCode)
                parameter("platform", "ANDROID")
                timeout {
                    requestTimeoutMillis = REQUEST_TIMEOUT_MS
                }
            }.body<VersionCheckResponse>()

            AppVersionInfo(
                latestVersionCode = response.latestVersionCode,
                minSupportedVersionCode = response.minSupportedVersionCode,
                forceUpdate = response.forceUpdate
            )
        } catch (e: CancellationException) {
            // This catch must come before the Throwable one, so a cancelled caller stays cancelled
            // instead of receiving a fail-open result.
            throw e
        } catch (t: Throwable) {
            Timber.e(t, "app version-check failed — failing open")
            // Fail open: report the installed code as the latest.
            AppVersionInfo(
                latestVersionCode = versionCode,
                minSupportedVersionCode = 0,
                forceUpdate = false
            )
        }
    }

    /**
     * The SerialName keys map the snake_case JSON onto these fields. No field has a default, so a
     * reply missing any key fails to decode and ends in the fail-open branch.
     */
    @Serializable
    data class VersionCheckResponse(
        @SerialName("latest_version_code")
        val latestVersionCode: Int,
        @SerialName("min_supported_version_code")
        val minSupportedVersionCode: Int,
        @SerialName("force_update")
        val forceUpdate: Boolean
    )

    companion object {
        private const val REQUEST_TIMEOUT_MS: Long = 10_000
    }
}

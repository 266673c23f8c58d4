package com.fennolor.aimatee.data.service.auth

import com.fennolor.aimatee.data.dto.UserDto
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.ApiEndpoints
import unnamed.AuthService
import unnamed.Log
import unnamed.MessageCacheOwnerManager
import unnamed.TokenProvider
import unnamed.UserProfile

class AuthServiceHttpImpl(
    private val tokens: TokenProvider,
    private val userDataWiper: MessageCacheOwnerManager,
    private val locallySavedProfile: MutableStateFlow<UserProfile?>,
) : AuthService {

    private companion object

    /**
     * The in-memory profile is cleared first; the stored snapshot is best effort, so a failure
     * leaves the two disagreeing until the next write.
     */
    private suspend fun markOnboardingComplete() {
        // Only profiles that still need onboarding are replaced; anything else is kept as is.
        locallySavedProfile.update { profile ->
            profile?.takeIf { it.needsOnboarding }?.copy(needsOnboarding = false) ?: profile
        }
        try {
            val raw = tokens.accessToken.get() ?: return
            val current = ApiEndpoints.json.decodeFromString(UserDto.serializer(), raw)
            // An already cleared snapshot is not rewritten.
            if (!current.needsOnboarding) return
            val cleared = UserDto.clearOnboarding(current)
            val cleanRaw = ApiEndpoints.json.encodeToString(UserDto.serializer(), cleared)
            tokens.persistSnapshot(cleanRaw)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the catch-all never swallows coroutine cancellation.
            if (e is CancellationException) throw e
            Log.w(e, "markOnboardingComplete: persisted snapshot not updated")
        }
    }

    private suspend fun persistProfile(dto: UserDto) {
        try {
            // Owner is adopted before the snapshot write; if adoption throws, nothing is
            // persisted.
            userDataWiper.adoptOwner(dto.userId)
            val raw = ApiEndpoints.json.encodeToString(UserDto.serializer(), dto)
            // Skips the write when the stored string already matches.
            if (tokens.accessToken.get() != raw) tokens.persistSnapshot(raw)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Log.w(e, "persistProfile failed — next cold start waits on /auth/me")
        }
    }

    // Returns null when nothing is stored or the stored snapshot cannot be decoded.
    private suspend fun readPersistedProfile(): UserProfile? = try {
        tokens.readSnapshot()
            ?.let { ApiEndpoints.json.decodeFromString(UserDto.serializer(), it).toDomain() }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        null
    }
}

/*
 * Fetches message translations over HTTP and keeps them in an in-memory map keyed by message id
 * and target language. Each method first resolves the target language, falling back to the user's
 * stored language when none is given. translate and getCachedTranslation check the map before
 * calling the API. translate wraps the outcome in a Result, getCachedTranslation returns null on
 * HTTP errors, and getThreadTranslations fills the map for every message of a thread so later
 * single lookups in that language skip the network.
 */
package com.fennolor.aimatee.data.service.translation

import timber.log.Timber

import com.fennolor.aimatee.data.dto.MessageTranslationDto
import com.fennolor.aimatee.data.dto.ThreadTranslationsDto
import com.fennolor.aimatee.data.dto.TranslateRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPath
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import unnamed.ApiClient
import unnamed.LanguagePreferences
import unnamed.LanguagePreferencesImpl
import unnamed.MessageTranslation
import unnamed.MessageTranslationService
import unnamed.languageDataStore
import unnamed.userLanguage

class MessageTranslationServiceHttpImpl(
    private val httpClient: ApiClient,
    private val languagePreferences: LanguagePreferences,
) : MessageTranslationService {

    /** Cache in memoria: chiave (messageId, targetLang). */
    data class CacheKey(val messageId: String, val targetLang: String)
    /**
     * Entries are only ever added or overwritten, never removed. Two concurrent misses for the
     * same key both fetch, and the later write wins.
     */
    private val memoryCache = ConcurrentHashMap<CacheKey, MessageTranslation>()

    // Senza lingua esplicita si legge la lingua dell'utente dal DataStore.
    private suspend fun resolveTarget(targetLang: String?): String =
        targetLang ?: (languagePreferences as LanguagePreferencesImpl).context.languageDataStore.data
            .map { preferences -> preferences.userLanguage }
            .first()

    override suspend fun translate(
        messageId: String,
        targetLang: String?,
    ): Result<MessageTranslation> = try {
        val target = resolveTarget(targetLang)
        val key = CacheKey(messageId, target)
        // A hit returns from the whole function, so the onFailure logging is skipped.
        memoryCache[key]?.let { return Result.success(it) }

        val dto: MessageTranslationDto = httpClient.client.post {
            method = HttpMethod.Post
            // The id is percent-encoded so reserved characters cannot alter the route.
            url(httpClient.buildHttpUrl("/messages/${messageId.encodeURLPath()}/translate"))
            httpClient.addAuthorizationHeader(this)
            setBody(TranslateRequest(target))
        }.body()

        val result = dto.toDomain()
        memoryCache[key] = result
        Result.success(result)
    } catch (error: CancellationException) {
        // Cancellation is rethrown before the Throwable catch so a cancelled coroutine stops
        // instead of becoming a failed Result.
        throw error
    } catch (error: Throwable) {
        Result.failure(error)
    }.onFailure { error ->
        Timber.e(error, "translate(%s) failed", messageId)
    }

    suspend fun getCachedTranslation(
        messageId: String,
        targetLang: String?,
    ): MessageTranslation? {
        val target = resolveTarget(targetLang)
        val key = CacheKey(messageId, target)
        memoryCache[key]?.let { return it }

        // Only ResponseException and its subclass ClientRequestException become null; other
        // errors, such as body decoding failures, reach the caller.
        return try {
            val dto: MessageTranslationDto = httpClient.client.get {
                url(httpClient.buildHttpUrl(
                    "/messages/${messageId.encodeURLPath()}/translate?target_lang=${target.encodeURLPath()}"
                ))
                httpClient.addAuthorizationHeader(this)
            }.body()
            // Only successful reads are cached; after a 404 the next call asks the server again.
            dto.toDomain().also { memoryCache[key] = it }
        } catch (error: ClientRequestException) {
            // 404 = nessuna traduzione in cache: non viene registrato come errore.
            if (error.response.status != HttpStatusCode.NotFound) {
                Timber.e(error, "getCachedTranslation(%s, %s) http error", messageId, target)
            }
            null
        } catch (error: ResponseException) {
            Timber.e(error, "getCachedTranslation(%s, %s) http error", messageId, target)
            null
        }
    }

    override suspend fun getThreadTranslations(
        threadId: String,
        targetLang: String?,
    ): Map<String, MessageTranslation> {
        val target = resolveTarget(targetLang)

        // Unlike the other methods, this one skips the cache lookup and catches nothing, so any
        // request or decoding failure reaches the caller.
        val dto: ThreadTranslationsDto = httpClient.client.get {
            url(
                httpClient.buildHttpUrl(
                    "/chat/threads/${threadId.encodeURLPath()}/translations" +
                        "?target_lang=${target.encodeURLPath()}"
                )
            )
            httpClient.addAuthorizationHeader(this)
        }.body()

        // Keys are message ids. Each value is converted once and used for both the cache and the
        // returned map.
        val asMessage = dto.translations.mapValues { (_, v) -> v.toDomain() }
        // Warm della cache con le traduzioni del thread.
        asMessage.forEach { (messageId, translation) ->
            memoryCache[CacheKey(messageId, target)] = translation
        }
        return asMessage
    }
}

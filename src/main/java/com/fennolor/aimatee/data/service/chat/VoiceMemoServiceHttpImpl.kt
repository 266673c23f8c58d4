/*
 * Uploads a recorded PCM voice memo to a chat thread and reports the outcome as a Result instead
 * of throwing. sendVoiceMemo wraps the samples as WAV, posts them as authorized multipart content,
 * and maps the reply DTO to a VoiceMemoUpload. Client-error statuses become specific exceptions,
 * and quota and forbidden replies go through quotaOrSame, which checks the error body for a quota
 * block.
 */
package com.fennolor.aimatee.data.service.chat

import timber.log.Timber

import com.fennolor.aimatee.data.dto.QuotaErrorDto
import com.fennolor.aimatee.data.dto.VoiceMemoUploadDto
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.encodeURLPath
import unnamed.ApiClient
import unnamed.CallAudioPipeline
import unnamed.QuotaExceededException
import unnamed.VoiceMemoApi
import unnamed.VoiceMemoUpload as VoiceMemoMessage

/**
 * `VoiceMemoApi` impl. POSTs multipart content to
 * `/chat/threads/{id}/voice-memo`; the PCM buffer is wrapped as WAV
 * via [CallAudioPipeline.buildWav] before upload.
 */
class VoiceMemoServiceHttpImpl(
    private val httpClient: ApiClient,
) : VoiceMemoApi {

    override suspend fun sendVoiceMemo(
        threadId: String,
        pcm: ByteArray,
        sampleRateHz: Int,
        fileName: String,
        transcribe: Boolean,
    ): Result<VoiceMemoMessage> {
        return try {
            val wav = CallAudioPipeline.buildWav(pcm)
            // The caller's file name, sample rate and transcribe flag are passed to the multipart
            // content along with the WAV bytes.
            val body = WavMultipartContent(wav, fileName, sampleRateHz, transcribe)
            val response = httpClient.client.post {
                url(httpClient.buildHttpUrl("/chat/threads/${threadId.encodeURLPath()}/voice-memo"))
                httpClient.addAuthorizationHeader(this)
                setBody(body)
                // The Content-Type header is taken from the body object itself, so the header
                // matches the payload that the body writes.
                contentType(body.contentType!!)
            }
            val dto = response.body<VoiceMemoUploadDto>()
            Result.success(dto.toRequest())
        } catch (e: ClientRequestException) {
            when (e.response.status) {
                // A 429 or 403 becomes a QuotaExceededException only when the error body reports a
                // quota block; otherwise the original exception is kept.
                HttpStatusCode.TooManyRequests, HttpStatusCode.Forbidden ->
                    Result.failure(e.quotaOrSame())

                HttpStatusCode.PayloadTooLarge ->
                    Result.failure(IllegalArgumentException("audio too long"))

                HttpStatusCode.UnprocessableEntity ->
                    Result.failure(IllegalStateException("transcription failed"))

                else -> {
                    Timber.e(e, "sendVoiceMemo http error status=%s", e.response.status)
                    Result.failure(e)
                }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // This catch comes before the generic one because CancellationException is itself an
            // Exception and would otherwise be turned into a failure, which would stop
            // cancellation from propagating.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "sendVoiceMemo failed")
            Result.failure(e)
        }
    }

    private suspend fun ClientRequestException.quotaOrSame(): Throwable {
        // A failure to read the body and a failure to decode it are both absorbed, so any
        // unparsable error body leaves this exception as the result.
        val body = try {
            response.bodyAsText()
        } catch (_: Throwable) {
            null
        } ?: ""
        val parsed = try {
            ApiClient.json.decodeFromString<QuotaErrorDto>(QuotaErrorDto.Companion.serializer(), body)
        } catch (_: Throwable) {
            null
        }
        return if (parsed?.isQuotaBlocked() == true) {
            QuotaExceededException(parsed.toQuotaInfo("Voice memo cap reached — try again later."))
        } else {
            this
        }
    }

    private companion object {
        const val SAMPLE_RATE_HZ = 16_000
    }
}

/*
 * Writes an HTTP response body into a part file, continuing from the offset only for a 206 reply
 * whose Content-Range start agrees with it. A start that disagrees deletes the part and throws a
 * retry exception.
 */
package com.fennolor.aimatee.data.service.pronunciation

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun PronModelDownloader.writeFetchedResponse(
    response: HttpResponse,
    offset: Long,
    part: File,
    maxBytes: Long,
) {
    val partial = offset > 0 && response.status == HttpStatusCode.PartialContent
    val servedStart = PronModelDownloader.contentRangeStart(response.headers["Content-Range"])
    // A null served start is taken as agreeing with the offset.
    if (partial && servedStart != null && servedStart != offset) {
        // The server resumed at another offset: drop the partial file so the retry starts over.
        withContext(ioDispatcher) { part.delete() }

        throw PronModelDownloader.RetryException("${part.name}: server resumed at $servedStart, expected $offset")
    }

    // Otherwise writing restarts at 0, so offset 500 with a 200 reply starts at byte 0.
    val start = if (partial) offset else 0L
    writeBody(response.bodyAsChannel(), part, partial, start, maxBytes)
}

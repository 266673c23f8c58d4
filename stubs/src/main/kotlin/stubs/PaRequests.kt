// Stand-in for the backend's client scoring (PA): while the server offers the on-device engine and a call or meeting
// socket's client announced pa_client_v1 in its first frame (CAPABILITIES {capabilities}), a user turn is not scored
// here (nor a voice memo uploaded with pa_client=1: its answer carries pa_request, ChatRoutes.kt): the server sends
// PA_REQUEST {request_id, turn_id, client_seq (the seq of the AUDIO_CHUNK that ended the turn), surface, mode,
// reference_text, ref} and takes the device's answer to a request it handed out, over that socket
// (PA_SUBMIT {request_id, result} answered with PRONUNCIATION_RESULT, PA_SKIP {request_id, reason}; PA_SUBMIT_ERROR
// {request_id, code} for one it does not know) or over REST (POST /pronunciation/submit|skip, 404 unknown_request).
// A result is stored as the turn's score: the server's own record of what it heard, with the device's scores.
package stubs

import kotlinx.serialization.json.JsonObject

internal const val PA_CLIENT_V1 = "pa_client_v1"

/** A PA request handed out and not answered yet: the user's turn, what the server heard of it, and where. */
internal class PaRequest(val id: String, val turn: Turn, val speech: Fake.Speech, val surface: String, val sourceId: String)

/** Asks [conn]'s client to score [turn] on the device when it can; whether it was asked. */
internal fun StandInServer.requestPa(u: User, conn: Conn, speech: Fake.Speech, turn: Turn, surface: String, sourceId: String): Boolean {
    if (!clientEngine || PA_CLIENT_V1 !in conn.capabilities) return false
    conn.send(newPa(u, speech, turn, surface, sourceId, conn.seq).with("kind" to "PA_REQUEST"))
    return true
}

/** Hands out a PA request for [turn]: its fields as the app reads them (PA_REQUEST, a voice memo's pa_request). */
internal fun newPa(u: User, speech: Fake.Speech, turn: Turn, surface: String, sourceId: String, seq: Int? = null): JsonObject {
    val request = PaRequest(newId("pa_req"), turn, speech, surface, sourceId).also { u.paRequests[it.id] = it }
    return obj("request_id" to request.id, "turn_id" to turn.id, "client_seq" to seq, "surface" to surface, "mode" to "UNSCRIPTED",
        "reference_text" to turn.text, "ref" to paRef(turn.text, "ref-" + Fake.h(turn.text)))
}

/** Closes request [requestId] with the device's [result] stored as its turn's score; null when no such request is open. */
internal fun completePa(u: User, requestId: String?, result: JsonObject): JsonObject? {
    val request = u.paRequests.remove(requestId) ?: return null
    val server = Fake.pronunciation(request.speech, request.turn.text, request.turn.id, request.sourceId, request.surface)
    return withClientResult(server, result).also { recordPron(u, it); request.turn.score = it.num("pron_score")?.toInt() }
}

/** PA_SUBMIT or PA_SKIP on a call or meeting socket. */
internal fun StandInServer.paFrame(u: User, conn: Conn, f: JsonObject) {
    val id = f.str("request_id")
    fun error(code: String) = conn.send(obj("kind" to "PA_SUBMIT_ERROR", "request_id" to id, "code" to code))
    if (id !in u.paRequests) return error("unknown_request")
    if ((f.str("kind") ?: f.str("type")).equals("PA_SKIP", true)) { u.paRequests.remove(id); return }
    val record = completePa(u, id, f.objAt("result") ?: return error("bad_request")) ?: return
    conn.send(record.with("kind" to "PRONUNCIATION_RESULT"))
    conn.send(pronQuotaJson(u).with("kind" to "PRONUNCIATION_QUOTA_STATUS"))
}

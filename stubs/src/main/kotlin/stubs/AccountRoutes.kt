// Stand-in for the app's backend, which can't be had: accounts and sessions, profile, preferences, crew, agents,
// memory, mistakes, push tokens, activity, version check, feedback, reports, roles, storyline, stats, quota, billing.
package stubs

import io.ktor.http.HttpStatusCode
import io.ktor.server.routing.Route
import kotlinx.serialization.json.JsonObject
import java.time.temporal.IsoFields
import java.util.UUID

internal const val GOOGLE_PREFIX = "google-standin:"
internal const val PURCHASE_PREFIX = "standin-purchase:"
private const val SUBSCRIPTION_PRODUCT = "aimatee_pro"
private val TOPUPS = mapOf("topup_voice_30" to ("VOICE" to 30), "topup_meeting_2" to ("MEETING" to 2))
private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

internal fun StandInServer.accountRoutes(r: Route) = with(r) {
    // ---- accounts and sessions ----
    on(POST, "/auth/google/verify", auth = false) {
        val idToken = body.str("id_token").orEmpty()
        val email = idToken.removePrefix(GOOGLE_PREFIX)
        // A real Google ID token is a signed JWT whose signature and audience are checked against
        // Google's keys. This stub checks no signature: any "google-standin:" prefix followed by
        // an email-shaped string signs in as that email.
        if (!idToken.startsWith(GOOGLE_PREFIX) || !EMAIL.matches(email)) fail(401, "invalid_id_token", "message" to "Google sign-in failed.")
        signIn(email)
    }
    on(POST, "/auth/magic-link", auth = false) {
        if (!magicLinkAvailable) fail(501, "not_implemented", "message" to "Magic-link sign-in is not offered here.")
        val email = body.str("email")?.trim()?.takeIf { EMAIL.matches(it) } ?: fail(400, "invalid_email", "message" to "Enter a valid email.")
        val token = "ml-" + UUID.randomUUID().toString().replace("-", "")
        magicLinks[token] = MagicLink(email.lowercase(), System.currentTimeMillis() + 15 * 60_000)
        println("stand-in magic link for $email: https://app.example/magic-link?token=$token")
        status = HttpStatusCode.Accepted
    }
    on(POST, "/auth/magic-link/consume", auth = false) {
        val link = body.str("token")?.let { magicLinks[it] } ?: fail(401, "invalid_token", "message" to "This sign-in link is not valid.")
        if (link.used) fail(401, "token_used", "message" to "This sign-in link was already used.")
        if (link.expiresAtMs < System.currentTimeMillis()) fail(401, "token_expired", "message" to "This sign-in link has expired.")
        link.used = true; signIn(link.email)
    }
    on(GET, "/auth/me") { userJson(u) }
    on(POST, "/auth/signout") {
        body.str("push_token")?.let { u.pushTokens.remove(it) }
        sessions.remove(token); null
    }
    on(DELETE, "/me/account") {
        sessions.values.removeAll { it == u.id }
        (u.chatConns + u.presenceConns + u.calls.values.mapNotNull { it.conn } + u.meetings.values.mapNotNull { it.conn })
            .forEach { it.close("account_deleted") }
        users.remove(u.id); null
    }

    // ---- profile, crew, preferences ----
    on(POST, "/onboarding/profile") {
        val role = body.str("role")?.uppercase()?.takeIf { it in ROLES } ?: fail(400, "bad_request", "message" to "Unknown role.")
        val fields = listOf("company_context", "english_level", "native_language", "goal", "struggle")
        val before = u.profile?.let { u.role }
        u.profile = obj("role" to role, *fields.map { it to (body.str(it) ?: u.profile?.str(it) ?: "") }.toTypedArray())
        if (before != role) u.roleHistory += obj("role" to role, "set_at" to nowIso())
        u.profile!!.str("goal")?.ifBlank { null }?.let { plant(u, "goals", "Goal: $it") }
        u.profile!!.str("struggle")?.ifBlank { null }?.let { plant(u, "mistakes", "Finds it hard: $it") }
        userJson(u)
    }
    on(GET, "/onboarding/crew") { u.crew.map { agentJson(u, it) } }
    on(POST, "/onboarding/crew") {
        val role = body.str("role")?.uppercase()?.takeIf { it in ROLES } ?: u.role
        if (u.crew.isEmpty()) {
            if (u.profile == null) u.profile = obj("role" to role)
            makeCrew(u, role)
        }
        u.crew.map { agentJson(u, it) }
    }
    on(GET, "/me/preferences/notifications") { u.notificationPrefs }
    on(POST, "/me/preferences/notifications") { u.notificationPrefs = body; body }
    on(POST, "/me/preferences/voice") {
        val pct = body.int("cap_warning_threshold_pct")
        if (pct != null && pct !in 0..100) fail(400, "bad_request", "message" to "cap_warning_threshold_pct must be 0..100")
        u.voicePrefs = body; body
    }
    on(POST, "/me/preferences/analytics") {
        u.analyticsOptOut = body.bool("opt_out") ?: fail(400, "bad_request", "message" to "opt_out is required")
        obj("opt_out" to u.analyticsOptOut)
    }
    on(POST, "/me/preferred-name") {
        val name = body.str("preferred_name")?.trim()?.ifEmpty { null }
        if (name != null && name.length > 40) fail(400, "name_too_long", "message" to "At most 40 characters.")
        u.preferredName = name; userJson(u)
    }
    on(POST, "/me/push-token") {
        val t = body.str("token")?.takeIf { it.isNotBlank() } ?: fail(400, "bad_request", "message" to "token is required")
        u.pushTokens += t
        obj("ok" to true, "token" to t, "platform" to (body.str("platform") ?: "ANDROID"))
    }
    on(DELETE, "/me/push-token/{token}") { if (!u.pushTokens.remove(path("token"))) fail(404, "not_found"); null }
    on(POST, "/me/activity") {
        val event = body.str("event")?.takeIf { it.isNotBlank() } ?: fail(400, "bad_request", "message" to "event is required")
        body.int("tz_offset_minutes")?.let { u.tz = it }
        u.activity += body.with("event" to event, "at" to nowIso())
    }
    on(GET, "/app/version-check", auth = false) {
        val code = query("version_code")?.toIntOrNull() ?: fail(400, "bad_request", "message" to "version_code is required")
        obj("latest_version_code" to maxOf(code, latestVersionCode), "min_supported_version_code" to minSupportedVersionCode,
            "force_update" to (code < minSupportedVersionCode))
    }
    on(POST, "/feedback") {
        if (body.str("message").isNullOrBlank()) fail(400, "bad_request", "message" to "message is required")
        if (body.int("rating")?.let { it !in 1..5 } == true) fail(400, "bad_request", "message" to "rating must be 1..5")
        u.feedback += body.with("at" to nowIso())
    }
    on(POST, "/moderation/report") {
        if (body.str("reason").isNullOrBlank()) fail(400, "bad_request", "message" to "reason is required")
        u.reports += body.with("at" to nowIso())
    }

    // ---- agents and memory ----
    on(GET, "/agents/{id}/state") { runtime(u, path("id")) }
    for (action in listOf("pause", "unpause")) on(POST, "/agents/{id}/$action") {
        val a = u.agent(path("id")) ?: if (path("id").equals("AIMATEE", true)) fail(400, "bad_request") else fail(404, "not_found")
        a.paused = action == "pause"
        u.presenceConns.forEach { it.send(presenceFrame(a)) }
        runtime(u, a.id)
    }
    on(PATCH, "/me/agents/{id}/soul") {
        val a = u.agent(path("id")) ?: fail(404, "not_found")
        val text = body.str("soul_text")
        if (text != null) {
            if (!caps(u).paidFeatures) fail(403, "pro_required", "message" to "Writing a custom soul needs a paid plan.", "current_tier" to u.tier)
            if (text.length > 600) fail(400, "soul_text_too_long", "message" to "At most 600 characters.")
            a.soulText = text.trim().ifEmpty { null }
        } else {
            val id = body.str("soul_id") ?: fail(400, "bad_request")
            if (a.souls.none { it.str("soul_id") == id }) fail(400, "bad_request", "message" to "Unknown soul.")
            a.soulId = id; a.soulText = null
        }
        agentJson(u, a)
    }
    on(GET, "/memory/all") { u.memory.map(::memJson) }
    on(GET, "/memory") {
        val ns = query("namespace").orEmpty()
        u.memory.filter { it.ns.equals(ns, true) }.map(::memJson)
    }
    on(DELETE, "/memory/{entryId}") { if (!u.memory.removeIf { it.id == path("entryId") }) fail(404, "not_found"); null }
    on(POST, "/memory/forget") {
        val thread = body.str("thread_id")?.let { findThread(u, it)?.id ?: it } ?: fail(400, "bad_request", "message" to "thread_id is required")
        val before = u.memory.size
        u.memory.removeIf { it.threadId == thread }
        obj("ok" to true, "purged" to before - u.memory.size)
    }
    on(GET, "/mistakes") {
        u.mistakes.values.map {
            obj("entry_id" to it.id, "user_id" to u.id, "category" to it.category, "surface" to it.surface,
                "correction" to it.correction, "count" to it.count, "last_seen_at" to it.lastSeen, "source_thread_ids" to it.threads,
                "fixed_at" to it.fixedAt)
        }
    }

    // ---- roles ----
    on(POST, "/me/role/switch") {
        val role = body.str("new_role")?.uppercase()?.takeIf { it in ROLES && u.profile != null } ?: fail(400, "bad_request")
        if (role == u.role) fail(400, "bad_request", "message" to "Already in this role.")
        if (!caps(u).paidFeatures) fail(403, "upgrade_required", "message" to "Switching roles needs a paid plan.")
        if (u.crew.isNotEmpty() && body.bool("confirm") == false) fail(409, "confirmation_required", "message" to "Your crew will change.")
        val previous = u.role
        switchRole(u, role, u.profile!!.with("role" to role), null)
        obj("previous_role" to previous, "current_role" to role, "restored" to false)
    }
    on(POST, "/me/role/restore/{role}") {
        val role = path("role").uppercase()
        val snapshot = u.archivedProfiles[role] ?: fail(404, "no_snapshot", "message" to "Nothing archived for $role.")
        if (!caps(u).paidFeatures) fail(403, "upgrade_required")
        val previous = u.role
        switchRole(u, role, snapshot, previous)
        obj("previous_role" to previous, "current_role" to role, "restored" to true)
    }

    // ---- storyline ----
    on(GET, "/storyline/current") { storylineCurrent(u) }
    on(GET, "/storyline/arcs") {
        val role = query("role")?.uppercase()?.takeIf { it in ROLES } ?: u.role
        listOf(obj("slug" to arcSlug(role), "role" to role, "title" to ARC_TITLES.getValue(role), "version" to 1))
    }
    on(GET, "/storyline/arcs/{slug}") {
        val role = ROLES.firstOrNull { arcSlug(it) == path("slug") } ?: fail(404, "not_found")
        arcJson(u, role)
    }
    for (action in listOf("complete", "skip")) on(POST, "/missions/{slug}/$action") {
        val m = missions(u, u.role).firstOrNull { it.slug == path("slug") } ?: fail(404, "not_found")
        if (u.missions[m.slug] != null) fail(409, "already_done", "message" to "Mission already ${u.missions[m.slug]!!.lowercase()}.")
        val beatBefore = currentBeat(u)
        u.missions[m.slug] = if (action == "complete") "COMPLETED" else "SKIPPED"
        if (action == "complete") u.stars += nowIso() to m.reward
        if (action == "complete") chatEvent(u, obj("kind" to "MESSAGE", "thread_id" to "missions", "message" to obj("event" to "mission_completed",
            "mission_id" to m.slug, "type" to m.type, "stars_earned" to m.reward)))
        val b = currentBeat(u)
        if (b != beatBefore) chatEvent(u, obj("kind" to "MESSAGE", "thread_id" to "missions", "message" to obj("event" to "beat_advanced",
            "arc_slug" to arcSlug(u.role), "chapter_sequence" to b / 2 + 1, "beat_sequence" to b % 2 + 1)))
        storylineCurrent(u)
    }

    // ---- stats, quota, billing ----
    on(GET, "/quota") { quotaJson(u) }
    on(GET, "/dashboard/stats") {
        val today = u.today()
        val week = u.weekStart()
        val meetingsDone = u.meetings.values.filter { it.status == "COMPLETED" && it.endedAt != null }.map { u.dateOf(it.endedAt!!) }
        obj("week_delta" to weekDelta(u), "voice_minutes_today" to (u.used("voice", 'd') / 60).toInt(),
            "voice_minutes_week" to (u.calls.values.filter { u.dateOf(it.startedAt) >= week }.sumOf { it.seconds } / 60).toInt(),
            "meeting_count_today" to meetingsDone.count { it == today }, "meeting_count_week" to meetingsDone.count { it >= week },
            "pending_missions" to currentBeat(u).let { b -> missions(u, u.role).count { it.beat == b && u.missions[it.slug] == null } },
            "total_stars_earned" to u.stars.sumOf { it.second }, "stars_this_week" to u.weekStars(),
            "activity_days" to (6 downTo 0).map { today.minusDays(it.toLong()) }.map { d ->
                val n = (u.usage["activity@d$d"] ?: 0.0).toInt()
                obj("date" to d.toString(), "active" to (n > 0), "count" to n)
            }, "activity_days_tz" to u.offset().id,
            "fluency_calibrated" to (u.pronTurns.size >= 3), "last_voice_call_at" to u.calls.values.lastOrNull()?.startedAt)
    }
    on(GET, "/weekly/current") {
        val week = u.weekStart()
        obj("week_start" to week.toString(), "week_number" to week.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR),
            "week_label" to "Week of $week", "fluency_delta" to weekDelta(u),
            "stars_earned_week" to u.weekStars(),
            "meeting_count_week" to u.meetings.values.count { it.endedAt != null && u.dateOf(it.endedAt!!) >= week },
            "voice_minutes_week" to (u.calls.values.filter { u.dateOf(it.startedAt) >= week }.sumOf { it.seconds } / 60).toInt())
    }
    on(GET, "/billing/plans") {
        fun limit(v: Int?, p: String) = obj("value" to v, "period" to p, "unlimited" to (v == null))
        fun limits(c: Caps) = obj("messages_cap_monthly" to limit(c.messagesMonthly, "MONTHLY"),
            "voice_seconds_cap_daily" to limit(c.voiceSecondsDaily, "DAILY"), "meetings_cap_weekly" to limit(c.meetingsWeekly, "WEEKLY"),
            "pronunciation_seconds_cap_monthly" to limit(c.pronunciationSecondsMonthly, "MONTHLY"),
            "shadowing_attempts_per_month" to limit(c.shadowingMonthly, "MONTHLY"),
            "practice_warmups_per_day" to limit(c.warmupsDaily, "DAILY"), "practice_cards_per_day" to limit(c.cardsDaily, "DAILY"))
        fun plan(tier: String, base: String, interval: String, usd: Int, vnd: Int) = obj("tier" to tier,
            "play_product_id" to SUBSCRIPTION_PRODUCT, "play_base_plan_id" to base, "interval" to interval,
            "list_price_usd_cents" to usd, "list_price_vnd" to vnd, "limits" to limits(planCaps[tier] ?: DEFAULT_CAPS.getValue(tier)))
        obj("plans" to listOf(plan("PRO", "pro-monthly", "MONTHLY", 999, 249_000), plan("PRO", "pro-yearly", "YEARLY", 7999, 1_990_000),
                plan("CAREER", "career-monthly", "MONTHLY", 1999, 499_000)),
            "free_limits" to limits(planCaps["FREE"] ?: DEFAULT_CAPS.getValue("FREE")),
            "topup_products" to TOPUPS.map { (id, v) -> obj("product_id" to id, "kind" to v.first, "units" to v.second, "list_price_vnd" to 49_000) })
    }
    on(POST, "/billing/verify") {
        val (token, product) = purchase(body)
        if (product != SUBSCRIPTION_PRODUCT) fail(404, "product_not_found")
        val tier = if (body.str("base_plan_id").orEmpty().contains("career", true)) "CAREER" else "PRO"
        u.purchases.getOrPut(token) { obj("kind" to "SUBSCRIPTION", "product_id" to product, "tier" to tier, "at" to nowIso()) }
        u.tier = u.purchases.getValue(token).str("tier")!!
        obj("ok" to true, "tier" to u.tier, "status" to "ACTIVE")
    }
    on(POST, "/billing/topups/verify") {
        val (token, product) = purchase(body)
        val (kind, units) = TOPUPS[product] ?: fail(404, "product_not_found")
        if (token !in u.purchases) {     // a repeated token (a retry) is answered again but granted once
            u.purchases[token] = obj("kind" to "TOPUP", "product_id" to product, "at" to nowIso())
            if (kind == "VOICE") u.voiceTopupSeconds += units * 60 else u.meetingTopupSlots += units
        }
        obj("ok" to true, "status" to "GRANTED", "kind" to kind, "units_granted" to units)
    }
}

private fun purchase(body: JsonObject): Pair<String, String> {
    val token = body.str("purchase_token").orEmpty()
    val product = body.str("product_id").orEmpty()
    val rest = token.removePrefix(PURCHASE_PREFIX)     // "standin-purchase:<productId>[:<anything>]"
    // Google Play purchase tokens are opaque strings that are verified through the Play Developer
    // API. This stub only checks the token's shape: PURCHASE_PREFIX, then the product id,
    // optionally followed by a colon and more text. No purchase is ever looked up.
    if (!token.startsWith(PURCHASE_PREFIX) || product.isEmpty() || (rest != product && !rest.startsWith("$product:")))
        fail(409, "purchase_token_invalid", "message" to "Purchase not recognised.")
    return token to product
}

private fun StandInServer.signIn(email: String): JsonObject {
    val user = users.values.firstOrNull { it.email.equals(email, true) } ?: User(newId("user"), email.lowercase()).also { users[it.id] = it }
    return obj("session_jwt" to newSession(user), "user" to userJson(user))
}

private fun StandInServer.runtime(u: User, id: String): JsonObject {
    if (id.equals("AIMATEE", true)) return obj("agent_slug" to "AIMATEE", "paused" to false, "presence" to "ONLINE")
    val a = u.agent(id) ?: fail(404, "not_found")
    return obj("agent_slug" to a.id, "paused" to a.paused, "presence" to presence(a))
}

internal fun presenceFrame(a: Agent) =
    obj("kind" to "AGENT_ADDED", "type" to "agent", "action" to "added", "slug" to a.id, "paused" to a.paused, "presence" to presence(a))

internal fun chatEvent(u: User, frame: JsonObject) = u.chatConns.forEach { it.send(frame) }

private fun plant(u: User, category: String, text: String) {
    u.memory.removeIf { it.ns == "aimatee" && it.category == category && it.msgId == null }
    u.memory += Mem(newId("mem"), "aimatee", category, text, null, "aimatee", "Aimatee", null)
}

/** Builds the crew for [role], opens one DM thread per coworker with a greeting, and tells presence sockets. */
internal fun StandInServer.makeCrew(u: User, role: String) {
    u.crew.clear()
    u.crew += Fake.crew(u.profile ?: obj(), role)
    ensureThread(u, "aimatee-thread")
    for (a in u.crew) {
        val t = ensureThread(u, "coworker:${a.id}")!!
        if (t.lastMessageId == null) {
            val goal = u.profile?.str("goal")?.takeIf { it.isNotBlank() }
            postMessage(u, t, a.id, obj("kind" to "text", "text" to "Hi ${u.name}, I'm ${a.name}, ${a.role}. ${a.status}." +
                (goal?.let { " I hear you want to work on $it; happy to help." } ?: "")), null)
        }
        u.presenceConns.forEach { it.send(presenceFrame(a)) }
    }
}

private fun StandInServer.switchRole(u: User, role: String, profile: JsonObject, restoredFrom: String?) {
    u.profile?.let { u.archivedProfiles[u.role] = it }
    u.profile = profile.with("role" to role)
    u.roleHistory += obj("role" to role, "set_at" to nowIso(), "restored_from" to restoredFrom)
    makeCrew(u, role)
}

private fun weekDelta(u: User): Double {
    val week = u.weekStart()
    val (now, before) = u.pronTurns.partition { u.dateOf(it.str("created_at") ?: nowIso()) >= week }
    if (now.isEmpty() || before.isEmpty()) return 0.0
    return Fake.r1(now.mapNotNull { it.num("pron_score") }.average() - before.mapNotNull { it.num("pron_score") }.average())
}

// ---- storyline: per role one arc of 2 chapters x 2 beats x 2 missions -----------------------------------------
private val ARC_TITLES = mapOf("DEV" to "First sprint", "DESIGNER" to "Design review season", "PM" to "Roadmap quarter",
    "SALES" to "Pipeline push", "MARKETING" to "Launch week")
private val CHAPTERS = listOf("Settling in", "Owning it")
private val BEATS = listOf("Meet the team", "First deliverable", "Under pressure", "Demo day")

private class MissionDef(val slug: String, val beat: Int, val type: String, val title: String, val required: Boolean, val reward: Int,
                         val agent: String?) {
    val narrative = "${CHAPTERS[beat / 2]}: ${BEATS[beat]}. $title."
    val surface = if (type == "APP_EXPLORE") "mistake_ledger" else type
}

private fun arcSlug(role: String) = "${role.lowercase()}-arc"
private fun beatId(role: String, beat: Int) = "${arcSlug(role)}-c${beat / 2 + 1}b${beat % 2 + 1}"

/** The role's 8 missions (beat = index / 2), worded from the crew and the profile's goal. */
private fun missions(u: User, role: String): List<MissionDef> = List(8) { k ->
    val who = u.crew.getOrNull(k % u.crew.size.coerceAtLeast(1))
    val name = who?.name ?: "a coworker"
    val topic = Fake.keywords(u.profile?.str("goal").orEmpty(), 1).firstOrNull() ?: "your week"
    // The mission types the app's Today hub reads (APP_EXPLORE's target is its target_surface).
    val (type, title) = listOf("CHAT_WITH_AGENT" to "Message $name about $topic", "CALL_AGENT" to "Call $name for a quick sync",
        "JOIN_MEETING" to "Run the ${BEATS[k / 2].lowercase()} meeting", "APP_EXPLORE" to "Look over your mistake ledger")[k % 4]
    MissionDef("${beatId(role, k / 2)}m${k % 2 + 1}", k / 2, type, title, k % 2 == 0, 1 + k % 3, who?.id)
}

/** The first beat with a required mission still open; the last beat once all are done. */
private fun currentBeat(u: User): Int = missions(u, u.role).firstOrNull { it.required && u.missions[it.slug] == null }?.beat ?: 3

private fun storylineCurrent(u: User): JsonObject {
    val b = currentBeat(u)
    val role = u.role
    return obj("arc_slug" to arcSlug(role), "arc_title" to ARC_TITLES.getValue(role), "chapter_sequence" to b / 2 + 1,
        "chapter_title" to CHAPTERS[b / 2], "beat_sequence" to b % 2 + 1, "beat_id" to beatId(role, b), "total_stars" to u.stars.sumOf { it.second },
        "missions" to missions(u, role).filter { it.beat == b }.map { m ->
            val state = u.missions[m.slug] ?: "ACTIVE"
            obj("mission_id" to m.slug, "arc_slug" to arcSlug(role), "beat_slug" to beatId(role, b), "type" to m.type, "title" to m.title,
                "narrative_text" to m.narrative, "target_agent_id" to m.agent, "target_surface" to m.surface, "state" to state,
                "reward_stars" to m.reward, "stars_earned" to if (state == "COMPLETED") m.reward else 0, "is_required" to m.required)
        })
}

private fun arcJson(u: User, role: String) = obj("slug" to arcSlug(role), "role" to role, "title" to ARC_TITLES.getValue(role), "version" to 1,
    "chapters" to (0..1).map { c ->
        obj("id" to "${arcSlug(role)}-c${c + 1}", "sequence" to c + 1, "title" to CHAPTERS[c], "beats" to listOf(c * 2, c * 2 + 1).map { b ->
            obj("id" to beatId(role, b), "sequence" to b % 2 + 1, "beat_kind" to "STORY", "title" to BEATS[b],
                "missions" to missions(u, role).filter { it.beat == b }.map { m -> obj("slug" to m.slug, "type" to m.type,
                    "required" to m.required, "reward" to m.reward, "target_agent" to m.agent, "target_surface" to m.surface,
                        "narrative_text" to m.narrative) })
        })
    })

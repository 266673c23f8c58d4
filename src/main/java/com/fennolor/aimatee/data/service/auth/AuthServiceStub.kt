/*
 * An in-memory AuthService with no network: the signed-in profile lives in one MutableStateFlow
 * and the notification preferences in a plain field, both for the lifetime of the instance. Google
 * sign-in publishes a built debug profile, saveProfile and updatePreferredName replace the
 * profile, and signOut and deleteAccount set it to null. observeCurrentUser, observeHasSession and
 * hasCachedSession all read that same flow, so they follow each of these writes. Apple sign-in and
 * magic-link consumption always fail with MagicLinkUnavailableException, and both crew calls
 * return a freshly built fixed roster of six members.
 */
package com.fennolor.aimatee.data.service.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import unnamed.Accent
import unnamed.AuthService
import unnamed.CrewMember
import unnamed.CrewSoul
import unnamed.CrewStatus
import unnamed.ExperienceLevel
import unnamed.Level2
import unnamed.NotificationPrefs
import unnamed.UserProfile
import unnamed.UserRole
import unnamed.VoicePrefs

/**
 * In-memory [AuthService] stub. Signs in a fixed debug profile and serves a canned
 * [fetchCrew] roster of 6 [CrewMember]s, each with a [CrewSoul] list built from a
 * three-name roll.
 */
public class AuthServiceStub : AuthService {

    /**
     * Null means signed out, and every session read and write in the class goes through this
     * value. Because a StateFlow conflates equal values, assigning a profile equal to the current
     * one emits nothing new to collectors.
     */
    private val _user: MutableStateFlow<UserProfile?> = MutableStateFlow(null)
    /**
     * Starts at NotificationPrefs.DEFAULT and changes only through updateNotificationPrefs; the
     * stub never persists it, so a new instance starts from DEFAULT again.
     */
    private var notificationPrefs: NotificationPrefs = NotificationPrefs.DEFAULT

    /**
     * Builds new lists on every call, so fetchCrew and generateCrew never hand out the same list
     * object twice.
     */
    private fun cannedCrew(): List<CrewMember> {
        // One soul per name in the roll, numbered 0..2.
        fun souls(level2: Level2, roll: Triple<String, String, String>): List<CrewSoul> = listOf(
            CrewSoul(0, "DEV/${level2.name}/0", roll.first, null),
            CrewSoul(1, "DEV/${level2.name}/1", roll.second, null),
            CrewSoul(2, "DEV/${level2.name}/2", roll.third, null),
        )
        return listOf(
            CrewMember(
                recNo = "sarah",
                level2 = Level2.SARAH,
                nickname = "Sarah Chen",
                positionName = "Tech Lead",
                accent = Accent.AMERICAN,
                avatarUrl = "",
                microStory = "Blunt but fair. Will push you to back decisions with data.",
                availabilityStatus = CrewStatus.ONLINE,
                positionCode = "DEV/SARAH/0",
                phonemeRoll = "Steady Pragmatist",
                soul = null,
                souls = souls(Level2.SARAH, Triple("Steady Pragmatist", "Sharp Closer", "Warm Mentor-Lead")),
            ),
            CrewMember(
                recNo = "jake",
                level2 = Level2.JAKE,
                nickname = "Jake Mitchell",
                positionName = "Business Analyst",
                accent = Accent.AUSTRALIAN,
                avatarUrl = "",
                microStory = "Warm and curious. Asks the questions you forgot to.",
                availabilityStatus = CrewStatus.ONLINE,
                positionCode = "DEV/JAKE/0",
                phonemeRoll = "Curious Connector",
                soul = null,
                souls = souls(Level2.JAKE, Triple("Curious Connector", "Pragmatic Synthesizer", "Friendly Skeptic")),
            ),
            CrewMember(
                recNo = "priya",
                level2 = Level2.PRIYA,
                nickname = "Priya Sharma",
                positionName = "QA Lead",
                accent = Accent.INDIAN_ENGLISH,
                avatarUrl = "",
                microStory = "Edge-case detective. Will gently nag about null inputs.",
                availabilityStatus = CrewStatus.TYPING,
                positionCode = "DEV/PRIYA/0",
                phonemeRoll = "Edge-Case Detective",
                soul = null,
                souls = souls(Level2.PRIYA, Triple("Edge-Case Detective", "Calm Guardrail", "Curious Tester")),
            ),
            CrewMember(
                recNo = "emma",
                level2 = Level2.EMMA,
                nickname = "Emma Becker",
                positionName = "Product Manager",
                accent = Accent.GERMAN_ENGLISH,
                avatarUrl = "",
                microStory = "Methodical, calm, agenda-first. Keeps sprints on rails.",
                availabilityStatus = CrewStatus.ONLINE,
                positionCode = "DEV/EMMA/0",
                phonemeRoll = "Methodical Director",
                soul = null,
                souls = souls(Level2.EMMA, Triple("Methodical Director", "Outcome-Driven Coach", "Time-boxer")),
            ),
            CrewMember(
                recNo = "carlos",
                level2 = Level2.CARLOS,
                nickname = "Carlos Rivera",
                positionName = "Senior Backend",
                accent = Accent.MEXICAN_AMERICAN,
                avatarUrl = "",
                microStory = "Pragmatic backend mind. Will pair on tricky queues any time.",
                availabilityStatus = CrewStatus.ONLINE,
                positionCode = "DEV/CARLOS/0",
                phonemeRoll = "Warm Code-Switcher",
                soul = null,
                souls = souls(Level2.CARLOS, Triple("Warm Code-Switcher", "Late-Night Pair", "Quiet Architect")),
            ),
            CrewMember(
                recNo = "alex",
                level2 = Level2.ALEX,
                nickname = "Alex Kim",
                positionName = "Junior Dev",
                accent = Accent.SINGAPOREAN,
                avatarUrl = "",
                microStory = "Curious junior. Asks the basic questions you wish you still could.",
                availabilityStatus = CrewStatus.OOO,
                positionCode = "DEV/ALEX/0",
                phonemeRoll = "Earnest Learner",
                soul = null,
                souls = souls(Level2.ALEX, Triple("Earnest Learner", "Ambitious Junior", "Sponge Apprentice")),
            ),
        )
    }

    /**
     * createdAt is read from the clock on each call, so every profile built here gets a new
     * timestamp, including the one updatePreferredName builds when no user is signed in.
     */
    private fun stubProfile(): UserProfile = UserProfile(
        recNo = "debug-user",
        nickname = "You",
        email = "you@debug.example",
        role = UserRole.DEV,
        department = "startup",
        experienceLevel = ExperienceLevel.INTERMEDIATE,
        learningGoal = null,
        todayFocus = "lead first sprint planning",
        assistanceStyle = "freeze in standup when context-switching",
        createdAt = System.currentTimeMillis(),
        elapsedTimeMin = 5_184,
    )

    /**
     * The idToken is never examined; any token signs in the same profile, and that profile is
     * published to observers before the result returns.
     */
    override suspend fun signInWithGoogle(idToken: String): Result<UserProfile> {
        val stub = stubProfile()
        _user.value = stub
        return Result.success(stub)
    }

    /**
     * No state is recorded, so a later consumeMagicLink still fails even after this call succeeds.
     */
    override suspend fun requestMagicLink(email: String): Result<Unit> {
        // Stub: no-op.
        return Result.success(Unit)
    }

    /**
     * Fails for every token and leaves the current user unchanged.
     */
    override suspend fun consumeMagicLink(token: String): Result<UserProfile> =
        Result.failure(
            MagicLinkUnavailableException(MAGIC_LINK_COMING_SOON),
        )

    /**
     * Reuses the magic-link exception type with its own message, so callers tell the two paths
     * apart only by the message text.
     */
    override suspend fun signInWithApple(idToken: String): Result<UserProfile> =
        Result.failure(
            MagicLinkUnavailableException(APPLE_COMING_SOON),
        )

    /**
     * Clears only the user; the notification preferences stay as they were.
     */
    override suspend fun signOut(): Result<Unit> {
        _user.value = null
        return Result.success(Unit)
    }

    /**
     * Gives a synchronous snapshot of the same state that observeHasSession streams.
     */
    override fun hasCachedSession(): Boolean = _user.value != null

    /**
     * Has the same effect as signOut in this stub, and the stored notification preferences survive
     * it.
     */
    override suspend fun deleteAccount(): Result<Unit> {
        _user.value = null
        return Result.success(Unit)
    }

    /**
     * Does not check for a signed-in user, so it succeeds even while signed out.
     */
    override suspend fun fetchCrew(): Result<List<CrewMember>> = Result.success(cannedCrew())

    override fun observeCurrentUser(): Flow<UserProfile?> = _user.asStateFlow()

    /**
     * Mirrors the current user as a Boolean presence flow.
     */
    override fun observeHasSession(): Flow<Boolean> = _user.map { it != null }

    /**
     * Stores the profile exactly as given, with no checks, and makes it the current user even when
     * nobody was signed in.
     */
    override suspend fun saveProfile(profile: UserProfile): Result<UserProfile> {
        _user.value = profile
        return Result.success(profile)
    }

    override suspend fun updateVoicePrefs(voicePrefs: VoicePrefs): Result<Unit> {
        // Stub: no-op.
        return Result.success(Unit)
    }

    /**
     * Calling this while signed out also signs the stub profile in.
     */
    override suspend fun updatePreferredName(name: String?): Result<UserProfile> {
        // Stub: write the new name into the in-memory cache so a subsequent
        // observeCurrentUser emits the patched value.
        val current = _user.value ?: stubProfile()
        // The name is trimmed and blanks are dropped, so "  Sam " becomes "Sam", while "   " and
        // null both clear the name to null.
        val patched = current.copy(
            preferredName = name?.trim()?.takeIf { it.isNotEmpty() },
        )
        _user.value = patched
        return Result.success(patched)
    }

    /**
     * Stores the requested preferences in memory so [fetchNotificationPrefs] returns them.
     */
    override suspend fun updateNotificationPrefs(notificationPrefs: NotificationPrefs): Result<Unit> {
        // The this qualifier is needed because the parameter shadows the field of the same name.
        this.notificationPrefs = notificationPrefs
        return Result.success(Unit)
    }

    /**
     * Always succeeds, returning DEFAULT until updateNotificationPrefs has been called.
     */
    override suspend fun fetchNotificationPrefs(): Result<NotificationPrefs> = Result.success(notificationPrefs)

    /**
     * The flag is discarded, so no later call can read it back.
     */
    override suspend fun updateAnalyticsConsent(optOut: Boolean): Result<Unit> {
        // Stub: no-op.
        return Result.success(Unit)
    }

    /**
     * The role is ignored, and the result has the same six members fetchCrew returns.
     */
    override suspend fun generateCrew(role: UserRole): Result<List<CrewMember>> = Result.success(cannedCrew())

    /**
     * Because the companion is private, these constants are visible only inside this class even
     * though they are marked public.
     */
    private companion object {
        // Messages carried by MagicLinkUnavailableException for the sign-in paths that aren't available.
        public const val APPLE_COMING_SOON: String =
            "Sign in with Apple isn't ready yet — please use Google for now."
        public const val MAGIC_LINK_COMING_SOON: String =
            "Magic-link sign-in isn't ready yet — please use Google for now."
    }
}

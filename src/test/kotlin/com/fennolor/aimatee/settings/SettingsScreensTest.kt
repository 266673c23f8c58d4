/*
 * Drives the settings, crew profile and licences screens and checks what their actions send to the
 * server and what they show afterwards. Most tests host one screen alone through
 * ShellHarness.host; a few launch the whole app through ShellHarness.launch. A hosted screen
 * leaves only through a FeatureNavigationCallbacks proxy that records the names of the methods it
 * gets, and awaitNavigation polls those names. Each test starts a server, then seeds a user with a
 * developer profile, a tier and a crew under the server's lock and signs in through
 * ShellHarness.signInLive. Server state is read back under that lock or through
 * ShellHarness.awaitOnServer. The paywall tests first load a Play billing factory into Koin and
 * then open the paywall through UpgradeLauncher.
 */
package com.fennolor.aimatee.settings

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.fennolor.aimatee.MainActivity
import com.fennolor.aimatee.R
import com.fennolor.aimatee.ShellHarness
import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks
import com.fennolor.aimatee.core.navigation.UpgradeLauncher
import java.io.File
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.FcmRegistrationStandIn
import stubs.PlayBillingStandIn
import stubs.StandInServer
import stubs.User
import stubs.makeCrew
import stubs.obj
import stubs.str
import unnamed.AppHelpers
import unnamed.BillingClientFactory
import unnamed.CrewProfileViewModel
import unnamed.EventBus
import unnamed.FeatureScreen
import unnamed.SettingsViewModel
import unnamed.TokenStore

/** The settings, crew profile and licences screens hosted alone, signed in, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private lateinit var server: StandInServer
    private lateinit var user: User

    /** The navigation callbacks the screens call, by name. */
    private val navigations = CopyOnWriteArrayList<String>()
    /**
     * The Object methods are answered by identity so the proxy can be compared and printed. Every
     * other method only records its name and returns null, which fits callbacks that return Unit
     * or a nullable value.
     */
    private val callbacks = Proxy.newProxyInstance(
        FeatureNavigationCallbacks::class.java.classLoader,
        arrayOf(FeatureNavigationCallbacks::class.java),
    ) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "callbacks"
            else -> { navigations += method.name; null }
        }
    } as FeatureNavigationCallbacks

    /**
     * Types into the text field described as [description]. A sheet's title may read the same as
     * its field, which [ShellHarness.type] would find first.
     */
    private fun typeInField(activity: MainActivity, description: String, text: String) {
        // Depth-first search of the view tree for the first Compose root.
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        // Collects every node that has a SetText action, each node before its children. The
        // unmerged tree is used so that fields inside merged parents are also found.
        fun fields(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.SetText in it.config }) + node.children.flatMap(::fields)
        // Takes the first field whose content description contains the given text; if no field
        // matches, first throws.
        val field = fields(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // Sets the field's text directly through its semantics action instead of typing keys.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShellHarness.settle()
    }

    private fun awaitNavigation(name: String): Boolean {
        // Up to 100 rounds, each settling and then sleeping 50 ms, so about 5 s of sleep plus the
        // settling time.
        repeat(100) {
            if (name in navigations) return true
            ShellHarness.settle()
            Thread.sleep(50)
        }
        // A last check after the final wait.
        return name in navigations
    }

    @Before
    fun signIn() {
        // Only starts the server: each test signs in through signInAs with its own email and tier.
        server = ShellHarness.serve()
    }

    @After
    fun stop() = ShellHarness.stopServing(server)

    /** A developer with a goal, [tier] and a crew, signed in through the app's own AuthService. */
    private fun signInAs(email: String, tier: String = "FREE") {
        user = User("user-${email.substringBefore('@')}", email)
        // The profile, tier, registration and crew are all set under the lock before the app signs
        // in.
        synchronized(server.lock) {
            user.profile = obj("role" to "DEV", "goal" to "run better stand-ups", "native_language" to "vi")
            user.tier = tier
            server.users[user.id] = user
            server.makeCrew(user, "DEV")
        }
        // Signs in through the app itself, so the app gets a real session token for the seeded
        // user.
        ShellHarness.signInLive(email)
    }

    /**
     * Hosts the settings screen alone with the recording callbacks. The null is cast so the call
     * resolves to the FeatureScreen overload that takes a SettingsViewModel.
     */
    private fun settings(): MainActivity = ShellHarness.host { FeatureScreen(callbacks, null, null as SettingsViewModel?) }

    /**
     * As settings(), but the cast picks the crew profile overload.
     */
    private fun crew(): MainActivity = ShellHarness.host { FeatureScreen(callbacks, null, null as CrewProfileViewModel?) }

    /** A free account's settings on the Play billing stand-in, with the paywall asked for as a voice upgrade. */
    private fun paywallOnPlayBilling(email: String): MainActivity {
        // Loaded before sign-in, so every later lookup of BillingClientFactory gets
        // PlayBillingStandIn.factory.
        loadKoinModules(module { single<BillingClientFactory> { PlayBillingStandIn.factory } })
        signInAs(email)
        val screen = settings()
        // The free plan's 0 / 20 min usage shows that the screen has loaded the account before the
        // paywall is requested.
        assertTrue(ShellHarness.awaitText(screen, "0 / 20 min"))
        // As FeatureNavigator.navigateToUpgrade asks from anywhere in the app.
        GlobalContext.get().get<UpgradeLauncher>().request(UpgradeLauncher.UpgradeReason.VOICE)
        return screen
    }

    @Test
    fun aChangedPreferredNameAndGoalReachTheServerAndShow() {
        signInAs("dana@example.com")
        val screen = settings()
        // The field's editor is opened first. typeInField then finds the field by its description
        // rather than by the sheet title that reads the same.
        ShellHarness.click(screen, "Preferred name")
        typeInField(screen, "Preferred name", "Dana K.")
        ShellHarness.click(screen, "Save")
        // Waits until the server holds the new name, then checks that the screen shows it too.
        assertEquals("Dana K.", ShellHarness.awaitOnServer(server) { user.preferredName })
        assertTrue(ShellHarness.awaitText(screen, "Dana K."))

        ShellHarness.click(screen, "Goal")
        typeInField(screen, "Goal", "lead the sprint demo")
        ShellHarness.click(screen, "Save")
        // The goal seeded by signInAs is mapped to null, so the wait ends only once the goal has
        // changed.
        assertEquals("lead the sprint demo", ShellHarness.awaitOnServer(server) { user.profile?.str("goal")?.takeIf { it != "run better stand-ups" } })
        assertTrue(ShellHarness.awaitText(screen, "lead the sprint demo"))
    }

    @Test
    fun aPreferredNameOfFortyOneCharactersIsRefusedWithTheScreensMessage() {
        signInAs("long@example.com")
        val screen = settings()
        ShellHarness.click(screen, "Preferred name")
        // 41 characters, one more than the 40 the screen's message allows.
        typeInField(screen, "Preferred name", "A".repeat(41))
        assertTrue(ShellHarness.awaitText(screen, "Use at most 40 characters."))
        ShellHarness.click(screen, "Save")
        ShellHarness.settle()
        // Read right after settling: the refused name was never sent, so the server's value stays
        // null.
        assertNull(synchronized(server.lock) { user.preferredName })
    }

    @Test
    fun notificationAndVoicePreferencesRoundTrip() {
        signInAs("prefs@example.com")
        var screen = settings()
        assertTrue(ShellHarness.awaitText(screen, "Coworkers can message you first."))
        ShellHarness.click(screen, "Proactive messages")
        // Waits until any notification preference is stored. Tapping the toggle once from its on
        // state sends false.
        val notifications = ShellHarness.awaitOnServer(server) { user.notificationPrefs.takeIf { it.isNotEmpty() } }
        assertEquals("false", notifications["proactive_chat"].toString())

        ShellHarness.click(screen, "Correction style: Weekly")
        ShellHarness.click(screen, "Sarah, British accent")
        // Waits until the stored voice preferences hold the British accent; that same object must
        // also hold the weekly correction style.
        val voice = ShellHarness.awaitOnServer(server) { user.voicePrefs?.takeIf { it["per_agent_accent"].toString().contains("BRITISH") } }
        assertEquals("\"WEEKLY_DIGEST\"", voice["correction_style"].toString())
        // A JSON object prints with quoted keys and values, hence the escaped quotes.
        assertEquals("{\"sarah\":\"BRITISH\"}", voice["per_agent_accent"].toString())

        // A new screen reads them back: the notifications from the server, the voice ones kept on the device.
        screen = settings()
        // The second hosted screen must show the proactive-message choice that was changed, not
        // the default shown at first.
        assertTrue(ShellHarness.awaitText(screen, "Coworkers won't message you first."))
        assertTrue(ShellHarness.awaitText(screen, "Mistakes are saved for your weekly report."))
    }

    @Test
    fun consentPronunciationLanguageAndFeedbackReachTheServerAndAFreeRoleSwitchOpensThePaywall() {
        signInAs("choices@example.com")
        val screen = settings()
        // Opening the screen re-syncs the device's consent (none yet) as an opt-out.
        ShellHarness.awaitOnServer(server) { user.analyticsOptOut.takeIf { it } }
        // Tapping Analytics turns the opt-out off on the server, and the app's EventBus consent
        // must then report it as granted.
        ShellHarness.click(screen, "Analytics")
        ShellHarness.awaitOnServer(server) { (!user.analyticsOptOut).takeIf { it } }
        assertTrue(GlobalContext.get().get<EventBus>().consent.isGranted())

        ShellHarness.click(screen, "Pronunciation feedback")
        // Tapping the toggle once from its enabled state disables pronunciation feedback on the
        // server.
        ShellHarness.awaitOnServer(server) { (!user.pronEnabled).takeIf { it } }

        ShellHarness.click(screen, "日本語")
        // Waits until the native language moves away from the seeded vi.
        assertEquals("ja", ShellHarness.awaitOnServer(server) { user.profile?.str("native_language")?.takeIf { it != "vi" } })

        ShellHarness.click(screen, "Send feedback")
        ShellHarness.click(screen, "4 stars")
        typeInField(screen, "Your feedback", "The calls help a lot.")
        ShellHarness.click(screen, "Send")
        val feedback = ShellHarness.awaitOnServer(server) { user.feedback.firstOrNull() }
        assertEquals("\"The calls help a lot.\"", feedback["message"].toString())
        // The rating is stored as a JSON number, so it prints without quotes.
        assertEquals("4", feedback["rating"].toString())
        assertTrue(ShellHarness.awaitText(screen, "Thanks for your feedback!"))

        // A new free account is in its trial, which grants no paid plan; its days are counted as Today counts them.
        assertTrue(ShellHarness.awaitText(screen, "7 days left in your trial"))
        // On the free plan, Switch role opens the paywall instead of the role picker.
        ShellHarness.click(screen, "Switch role")
        assertTrue(ShellHarness.awaitText(screen, "Upgrade your plan"))
    }

    @Test
    fun onAPaidPlanTheRoleSwitchesAfterItsNameIsTyped() {
        signInAs("switch@example.com", tier = "PRO")
        val screen = settings()
        assertTrue(ShellHarness.awaitText(screen, "Pro plan"))
        ShellHarness.click(screen, "Switch role")
        ShellHarness.click(screen, "Product manager")
        ShellHarness.click(screen, "Continue")
        // The confirm field is found by its description, which names the chosen role's short code.
        typeInField(screen, "Type PM to confirm.", "PM")
        ShellHarness.click(screen, "Switch role")
        // The wait ends only once the server's role becomes PM.
        assertEquals("PM", ShellHarness.awaitOnServer(server) { user.role.takeIf { it == "PM" } })
        assertTrue(ShellHarness.awaitText(screen, "Switched to PM."))
    }

    @Test
    fun afterASwitchThePickerOffersThePreviousRoleAndAGoalSavedRightAfterKeepsTheNewRole() {
        signInAs("designer@example.com", tier = "PRO")
        // The developer role as onboarding put it in the account's history.
        synchronized(server.lock) { user.roleHistory += obj("role" to "DEV", "set_at" to user.createdAt) }
        val screen = settings()
        assertTrue(ShellHarness.awaitText(screen, "Pro plan"))
        ShellHarness.click(screen, "Switch role")
        ShellHarness.click(screen, "Designer")
        ShellHarness.click(screen, "Continue")
        typeInField(screen, "Type DESIGNER to confirm.", "DESIGNER")
        ShellHarness.click(screen, "Switch role")
        assertTrue(ShellHarness.awaitText(screen, "Switched to DESIGNER."))

        // Long before the next 60 s poll of /auth/me: the picker knows the new role and offers the old one back.
        ShellHarness.click(screen, "Switch role")
        // The picker already knows the role that was just switched to.
        assertTrue(ShellHarness.awaitText(screen, "Current role: Designer"))
        ShellHarness.click(screen, "Developer")
        // Picking the earlier role shows the note about its saved progress. Cancel then leaves the
        // role unchanged.
        assertTrue(ShellHarness.awaitText(screen, "Your Developer progress is saved and will come back."))
        ShellHarness.click(screen, "Cancel")

        ShellHarness.click(screen, "Goal")
        typeInField(screen, "Goal", "present the design review")
        ShellHarness.click(screen, "Save")
        assertEquals("present the design review", ShellHarness.awaitOnServer(server) { user.profile?.str("goal")?.takeIf { it != "run better stand-ups" } })
        // Saving the goal right after the switch must not bring the role back to DEV.
        assertEquals("DESIGNER", synchronized(server.lock) { user.role })
    }

    @Test
    fun usageSaysWhenTheDailyVoiceMinutesRefill() {
        signInAs("refill@example.com")
        val screen = settings()
        assertTrue(ShellHarness.awaitText(screen, "Voice minutes today"))
        // The refill date changes from day to day, so only the prefix is matched. The failure
        // message lists the screen's texts.
        assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.texts(screen).any { it.startsWith("Refills on ") })
    }

    @Test
    fun thePaywallsMeetingsLineShowsItsFreeEarlyExits() {
        signInAs("exits@example.com")
        val screen = settings()
        assertTrue(ShellHarness.awaitText(screen, "0 / 20 min"))
        // Same paywall, requested for meetings instead of voice.
        GlobalContext.get().get<UpgradeLauncher>().request(UpgradeLauncher.UpgradeReason.MEETINGS)
        // The Pro plan's 10 meetings a week, half of them free early exits.
        assertTrue(ShellHarness.awaitText(screen, "10 meetings (5 free early exits)"))
    }

    @Test
    fun signingOutEndsTheSessionAndWipesTheLocalFiles() {
        signInAs("leaving@example.com")
        val app = RuntimeEnvironment.getApplication()
        // One file in each local directory that sign-out is expected to empty: five under filesDir
        // and one under cacheDir.
        val files = listOf(
            File(app.filesDir, "call_history/c1.json"), File(app.filesDir, "call_recordings/c1.wav"),
            File(app.filesDir, "saved-calls/c1.json"), File(app.filesDir, "meetings/m1.json"),
            File(app.filesDir, "pa_pending/p1.json"), File(app.cacheDir, "shadow_takes/t1.wav"),
        )
        // Creates each parent directory, then writes content so the file exists before sign-out.
        files.forEach { it.parentFile!!.mkdirs(); it.writeText("x") }
        val screen = settings()
        ShellHarness.click(screen, "Sign out")
        // The recorded welcome navigation shows that sign-out has finished; the token and the
        // files are checked only after it.
        assertTrue(awaitNavigation("navigateToOnboardingWelcome"))
        assertNull(GlobalContext.get().get<TokenStore>().currentToken())
        // Filtering for files that still exist means a failure names the ones left behind.
        assertEquals(emptyList<File>(), files.filter { it.exists() })
    }

    @Test
    fun signingOutInTheAppTakesTheDevicesPushTokenOffTheServer() {
        signInAs("pushed@example.com")
        // The whole app is launched, not a hosted screen, so the app's push registration runs.
        val activity = ShellHarness.launch()
        // The device's token from FcmRegistrationStandIn must reach the server before sign-out.
        assertEquals(FcmRegistrationStandIn.token, ShellHarness.awaitOnServer(server) { user.pushTokens.firstOrNull() })

        ShellHarness.click(activity, "You")
        ShellHarness.click(activity, "Sign out")
        // Waits until the server holds no push token for the user.
        ShellHarness.awaitOnServer(server) { user.pushTokens.isEmpty().takeIf { it } }
    }

    @Test
    fun deletingTheAccountDeletesTheUserOnTheServer() {
        signInAs("gone@example.com")
        val screen = settings()
        ShellHarness.click(screen, "Delete account")
        ShellHarness.type(screen, "Type DELETE", "DELETE")
        ShellHarness.click(screen, "Delete")
        // The user's removal maps to true; while the user still exists, null keeps awaitOnServer
        // waiting.
        ShellHarness.awaitOnServer(server) { if (server.users.containsKey(user.id)) null else true }
        assertTrue(awaitNavigation("navigateToOnboardingWelcome"))
        assertNull(GlobalContext.get().get<TokenStore>().currentToken())
    }

    @Test
    fun aWordThatOnlyStartsWithDeleteDeletesNothing() {
        signInAs("kept@example.com")
        val screen = settings()
        ShellHarness.click(screen, "Delete account")
        // DELETED starts with DELETE but does not equal it, so the deletion must not start.
        ShellHarness.type(screen, "Type DELETE", "DELETED")
        ShellHarness.click(screen, "Delete")
        // No Deleting state appears, and the user is still on the server.
        assertTrue(ShellHarness.texts(screen).none { it.startsWith("Deleting") })
        synchronized(server.lock) { assertTrue(server.users.containsKey(user.id)) }
    }

    @Test
    fun thePaywallShowsThePlansAnUnpaidPurchaseGrantsNothingAndAPaidOneLiftsTheQuota() {
        val screen = paywallOnPlayBilling("buyer@example.com")
        assertTrue(ShellHarness.awaitText(screen, "Upgrade your plan"))
        // The price, billing period and benefits heading show that the plans loaded from the
        // billing client.
        assertTrue(ShellHarness.awaitText(screen, "₫1,990,000"))
        assertTrue(ShellHarness.awaitText(screen, "Every 3 months"))
        assertTrue(ShellHarness.awaitText(screen, "What you get"))

        // Play's screen opens and is left without paying.
        ShellHarness.click(screen, "Subscribe for ₫1,990,000")
        // Checkout has started; the billing object records which product was launched.
        assertTrue(ShellHarness.awaitText(screen, "Opening checkout…"))
        // The billing client the paywall is now using.
        val play = PlayBillingStandIn.current!!
        assertEquals(listOf("aimatee_pro"), play.launched)
        // The expected account id is the SHA-256 of a fixed prefix plus the user's id, written as
        // lowercase hex with two digits per byte, 64 characters in all.
        val accountId = MessageDigest.getInstance("SHA-256").digest("aimatee:acct:v1:${user.id}".toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(listOf(accountId), play.accountIds)
        // Leaving without paying must leave the tier FREE, record no purchase and keep the free
        // plan's usage.
        ShellHarness.click(screen, "Cancel")
        synchronized(server.lock) {
            assertEquals("FREE", user.tier)
            assertTrue(user.purchases.isEmpty())
        }
        assertTrue(ShellHarness.texts(screen).any { it.contains("0 / 20 min") })

        // The test's own purchase: verified by the server, acknowledged, and the quota is lifted.
        play.completePurchase("aimatee_pro")
        assertEquals("PRO", ShellHarness.awaitOnServer(server) { user.tier.takeIf { it != "FREE" } })
        assertTrue(ShellHarness.awaitText(screen, "Subscription active. Thank you!"))
        assertTrue(ShellHarness.awaitText(screen, "0 / 60 min"))
        assertTrue(ShellHarness.awaitText(screen, "Pro plan"))
        assertTrue(play.isAcknowledged("aimatee_pro"))
    }

    @Test
    fun aBoughtVoiceTopUpShowsItsMinutesInUsage() {
        val screen = paywallOnPlayBilling("topup@example.com")
        // The top-up offer is shown on the same paywall as the subscription.
        assertTrue(ShellHarness.awaitText(screen, "30 call minutes"))
        ShellHarness.click(screen, "30 call minutes")
        val play = PlayBillingStandIn.current!!
        // Only the top-up product was launched.
        assertEquals(listOf("topup_voice_30"), play.launched)
        play.completePurchase("topup_voice_30")
        assertTrue(ShellHarness.awaitText(screen, "Top-up added!"))
        ShellHarness.click(screen, "Cancel")
        // After the paywall closes, usage lists the bought minutes; on failure, the screen's texts
        // are included.
        assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.awaitText(screen, "Top-ups left: 30 call minutes"))
    }

    @Test
    fun aSoulOverrideReachesTheServerAndOneOverSixHundredCharactersIsRefused() {
        signInAs("pro@example.com", tier = "PRO")
        val agent = synchronized(server.lock) { user.crew.first() }
        val screen = crew()
        ShellHarness.click(screen, agent.name)
        // 601 characters, one more than the limit the message states.
        ShellHarness.type(screen, "Write your own vibe", "x".repeat(601))
        ShellHarness.click(screen, "Save")
        assertTrue(ShellHarness.awaitText(screen, "Keep it under 600 characters."))
        // The refused text never reaches the agent on the server.
        assertNull(synchronized(server.lock) { agent.soulText })

        ShellHarness.type(screen, "Write your own vibe", "Dry humour, short answers.")
        ShellHarness.click(screen, "Save")
        // An allowed text is stored on the agent.
        assertEquals("Dry humour, short answers.", ShellHarness.awaitOnServer(server) { agent.soulText })
        assertTrue(ShellHarness.awaitText(screen, "Vibe updated"))
    }

    @Test
    fun onTheFreePlanAWrittenSoulShowsThePaidPlanMessage() {
        signInAs("free@example.com")
        val agent = synchronized(server.lock) { user.crew.first() }
        val screen = crew()
        ShellHarness.click(screen, agent.name)
        ShellHarness.type(screen, "Write your own vibe", "Loud and cheerful.")
        ShellHarness.click(screen, "Save")
        // On the free plan a written vibe is refused with the paid-plan message, and nothing is
        // sent.
        assertTrue(ShellHarness.awaitText(screen, "Writing your own vibe needs a paid plan."))
        assertNull(synchronized(server.lock) { agent.soulText })
        ShellHarness.click(screen, "Upgrade")
        // Each test gets its own list, so Upgrade must have made the only navigation call so far.
        assertEquals(listOf("navigateToUpgrade"), navigations.toList())
    }

    @Test
    fun twoUpgradesInARowEachOpenThePaywall() {
        signInAs("twice@example.com")
        // Sets the free plan's daily voice seconds to zero, so every call attempt hits the limit.
        server.planCaps["FREE"] = server.planCaps.getValue("FREE").copy(voiceSecondsDaily = 0)
        val agent = synchronized(server.lock) { user.crew.first() }
        val app = ShellHarness.launch()
        // A call's limit, then the dock's Today (which keeps the You tab's state), and the same again.
        repeat(2) { round ->
            ShellHarness.click(app, "Chats")
            assertTrue(ShellHarness.awaitText(app, "I'm ${agent.name},"))
            ShellHarness.click(app, "I'm ${agent.name},")
            assertTrue(ShellHarness.awaitText(app, RuntimeEnvironment.getApplication().getString(R.string.chat_call)))
            ShellHarness.click(app, RuntimeEnvironment.getApplication().getString(R.string.chat_call))
            assertTrue(ShellHarness.awaitText(app, "You're out of voice minutes"))
            ShellHarness.click(app, "Upgrade")
            // The round number in the message shows which upgrade failed.
            assertTrue("upgrade ${round + 1}: ${ShellHarness.texts(app)}", ShellHarness.awaitText(app, "Upgrade your plan"))
            // Today leaves the paywall before the next round.
            ShellHarness.click(app, "Today")
        }
    }

    @Test
    fun theLicencesListShows() {
        // No sign-in is needed: the licences list shows without an account.
        val screen = ShellHarness.host { AppHelpers.FeatureScreen(callbacks, null, null, currentComposer, 0) }
        assertTrue(ShellHarness.awaitText(screen, "Open source licenses"))
        assertTrue(ShellHarness.awaitText(screen, "Google Play Billing Library"))
        // Opening one entry shows its licence text.
        ShellHarness.click(screen, "Koin")
        assertTrue(ShellHarness.awaitText(screen, "Apache License, Version 2.0"))
    }

    @Test
    fun theGoalSheetsSaveAndThePaywallsSubscribeAreDrawnAboveTheDock() {
        signInAs("docked@example.com")
        val app = ShellHarness.launch()
        ShellHarness.click(app, "You")
        assertTrue(ShellHarness.awaitText(app, "run better stand-ups"))
        // Robolectric draws no frames: the window is laid out here (the dock reports its height), and again once that is read.
        fun bounds(label: String, layouts: Int = 2): Rect {
            // Each layout pass is followed by settling, so values measured in one pass are used in
            // the next; there are two passes by default.
            repeat(layouts) { ShellHarness.find(app, label).root!!.measureAndLayoutForTest(); ShellHarness.settle() }
            return ShellHarness.find(app, label).boundsInWindow
        }
        // The top of the dock's You tab.
        fun dockTop() = generateSequence(ShellHarness.find(app, "You")) { it.parent }.first { SemanticsActions.OnClick in it.config }.boundsInWindow.top
        // Back from a screen without the dock: the dock shows again, at its height from the first layout on.
        bounds("Open source licenses")
        ShellHarness.click(app, "Open source licenses")
        app.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShellHarness.awaitText(app, "run better stand-ups"))
        ShellHarness.click(app, "Goal")
        // One pass is enough here because the dock's height is already known.
        val save = bounds("Save", layouts = 1)
        // Save must have a size and end at or above the dock's top.
        assertTrue("$save, dock at ${dockTop()}", save.height > 0 && save.bottom <= dockTop())
        ShellHarness.click(app, "Cancel")

        GlobalContext.get().get<UpgradeLauncher>().request(UpgradeLauncher.UpgradeReason.VOICE)
        assertTrue(ShellHarness.awaitText(app, "Upgrade your plan"))
        // The paywall is taller than the window: scrolled to its end (again while its content still grows and moves it out of view).
        bounds("Subscribe")
        fun scrolledToEnd(): Rect {
            // Scrolls the nearest scrollable ancestor of Subscribe 10,000 px down, then lays the
            // window out again.
            generateSequence(ShellHarness.find(app, "Subscribe")) { it.parent }.first { SemanticsActions.ScrollBy in it.config }
                .config[SemanticsActions.ScrollBy].action!!(0f, 10_000f)
            return bounds("Subscribe")
        }
        var subscribe = scrolledToEnd()
        // Up to three more scrolls while Subscribe still has zero height, for content that grows
        // after a scroll.
        repeat(3) { if (subscribe.height == 0f) subscribe = scrolledToEnd() }
        // The paywall's Subscribe button, like the sheet's Save, must end at or above the dock.
        assertTrue("$subscribe, dock at ${dockTop()}", subscribe.height > 0 && subscribe.bottom <= dockTop())
    }
}

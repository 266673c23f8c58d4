package com.fennolor.aimatee.chat

import com.fennolor.aimatee.ShellHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer
import stubs.str
import unnamed.MetaChatQuotaPaywall

/** The AI-mate chat screen, hosted alone on its view model from the app's graph, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatScreensTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = ShellHarness.serve()
    }

    @After
    fun stopServer() = ShellHarness.stopServing(server)

    /**
     * Job 14: an empty draft sends nothing; a typed message reaches the server and the mate's reply shows.
     * Job 15: reporting that reply reaches the server and the "Reported" notice shows.
     */
    @Test
    fun metaChatSendsTheTypedMessageShowsTheReplyAndReportsIt() {
        ShellHarness.signInLive("meta@example.com")
        val activity = ShellHarness.host { MetaChatQuotaPaywall("", "aimatee-thread", {}, { _, _ -> }, {}, {}, {}, null, null) }
        assertTrue(ShellHarness.awaitText(activity, "How's your day going?"))

        ShellHarness.click(activity, "Send")
        Thread.sleep(300)
        ShellHarness.settle()
        assertEquals(0, synchronized(server.lock) { server.users.values.single().messages.size })

        ShellHarness.type(activity, "Message", "I am practise every day.")
        ShellHarness.click(activity, "Send")
        val user = synchronized(server.lock) { server.users.values.single() }
        val reply = ShellHarness.awaitOnServer(server) {
            user.messages.values.firstOrNull { it.sender != user.id }?.content?.str("text")
        }
        assertTrue(ShellHarness.awaitText(activity, reply.take(30)))
        assertTrue(ShellHarness.texts(activity).any { it == "I am practise every day." })

        ShellHarness.click(activity, reply.take(30))
        ShellHarness.click(activity, "Report")
        ShellHarness.click(activity, "Inappropriate")
        assertTrue(ShellHarness.awaitText(activity, "Reported. Thanks for telling us."))
        val replyId = synchronized(server.lock) { user.messages.values.first { it.sender != user.id }.id }
        val report = synchronized(server.lock) { user.reports.single() }
        assertEquals(replyId to "INAPPROPRIATE", report.str("message_id") to report.str("reason"))
    }

    /** At the month's message cap a send is refused (429): the message stays unsent and the upgrade prompt opens the paywall. */
    @Test
    fun metaChatAtTheMessageCapOffersTheUpgrade() {
        server.planCaps["FREE"] = server.planCaps.getValue("FREE").copy(messagesMonthly = 0)
        ShellHarness.signInLive("capped@example.com")
        var upgrades = 0
        val activity = ShellHarness.host { MetaChatQuotaPaywall("", "aimatee-thread", {}, { _, _ -> }, {}, { upgrades++ }, {}, null, null) }
        ShellHarness.type(activity, "Message", "Can we talk about my week?")
        ShellHarness.click(activity, "Send")
        assertTrue(ShellHarness.awaitText(activity, "You've used this month's messages."))
        assertTrue(ShellHarness.texts(activity).contains("Not sent"))
        ShellHarness.click(activity, "Upgrade")
        assertEquals(1, upgrades)
    }
}

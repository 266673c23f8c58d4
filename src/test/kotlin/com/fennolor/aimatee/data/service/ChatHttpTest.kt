package com.fennolor.aimatee.data.service

import com.fennolor.aimatee.ShellHarness
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandInServer
import unnamed.ChatCacheStore
import unnamed.Message
import unnamed.QuotaExceededException
import unnamed.ChatRepository
import unnamed.SendText
import unnamed.TextContent2
import unnamed.TokenStore

/** Job 14: a message sent through the graph's ChatRepository shows in the thread with the agent's reply. */
@RunWith(RobolectricTestRunner::class)
class ChatHttpTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = ShellHarness.serve()
    }

    @After
    fun tearDown() {
        ShellHarness.stopServing(server)
    }

    /** Signs [email] in on the stand-in and makes the user the cache's owner, as the app's sign-in does. */
    private suspend fun signInAsCacheOwner(email: String) {
        val koin = GlobalContext.get()
        val session = ShellHarness.magicLinkConsume(server, email)
        koin.get<TokenStore>().save(session.getValue("session_jwt").jsonPrimitive.content)
        // Sign-in makes the user the cache's owner (AuthServiceHttpImpl → MessageCacheOwnerManager.adoptOwner).
        koin.get<ChatCacheStore>().setOwner(session.getValue("user").jsonObject.getValue("user_id").jsonPrimitive.content)
    }

    @Test
    fun sentMessageAppearsInTheThreadWithAReply() = runBlocking {
        signInAsCacheOwner("chat@example.com")
        val chat = GlobalContext.get().get<ChatRepository>()

        val sent = chat.sendMessage(SendText("aimatee-thread", "Hello, I am practise every day.", null)).getOrThrow()
        val thread = withTimeout(20_000) {
            chat.observeMessages("aimatee-thread").first { list -> list.any { it.messageId == sent.messageId } && list.any { it.senderId == "aimatee" } }
        }
        assertEquals(sent.messageId, thread.first().messageId)
    }

    /** A thread cached to disk is read back by the store the next start makes. */
    @Test
    fun cachedThreadIsReadBackAfterARestart() = runBlocking {
        signInAsCacheOwner("cache@example.com")
        val koin = GlobalContext.get()
        val sent = koin.get<ChatRepository>().sendMessage(SendText("aimatee-thread", "I cached this.", null)).getOrThrow()
        withTimeout(20_000) { koin.get<ChatRepository>().observeMessages("aimatee-thread").first { list -> list.any { it.messageId == sent.messageId } && list.any { it.senderId == "aimatee" } } }
        koin.get<ChatCacheStore>().loadMessages("aimatee-thread") // waits for the store's last write
        val restarted = ChatCacheStore(RuntimeEnvironment.getApplication())
        assertTrue(restarted.loadMessages("aimatee-thread").any { it.messageId == sent.messageId })
    }

    /** A cache write whose caller is cancelled while the IO threads are busy still reaches the file the next start reads. */
    @Test
    fun cancelledCacheWriteStillReachesTheFile() = runBlocking {
        val store = ChatCacheStore(RuntimeEnvironment.getApplication())
        store.setOwner("owner")
        val thread = store.observeMessages("t")
        val release = CountDownLatch(1)
        val busy = CountDownLatch(64)
        repeat(64) { CoroutineScope(Dispatchers.IO).launch { busy.countDown(); release.await() } }
        busy.await()
        val writer = launch { store.upsertMessages("t", listOf(Message("m1", "", "t", TextContent2("Hi"), 1L, null, null, "r", null, 0x20))) }
        thread.first { it.isNotEmpty() }
        writer.cancel()
        release.countDown()
        writer.join()
        assertTrue(ChatCacheStore(RuntimeEnvironment.getApplication()).loadMessages("t").any { it.messageId == "m1" })
    }

    /** JOBS §6: a 429 whose body is a quota block fails the send with QuotaExceededException, as the voice and voice-memo services map it. */
    @Test
    fun quotaBodyOf429BecomesQuotaExceeded() = runBlocking {
        server.planCaps["FREE"] = server.planCaps.getValue("FREE").copy(messagesMonthly = 0)
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkConsume(server, "capped@example.com").getValue("session_jwt").jsonPrimitive.content)
        val e = koin.get<ChatRepository>().sendMessage(SendText("aimatee-thread", "One more?", null)).exceptionOrNull() as QuotaExceededException
        assertEquals("You've used this month's messages.", e.message)
    }
}

package com.fennolor.aimatee.voice

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.CallTurnAudioStore

/**
 * A call turn's PCM, held in memory by the graph's store, is committed to
 * files/call_turns/<call>/<turn>.wav as a 16 kHz mono WAV and leaves the memory cache.
 */
@RunWith(RobolectricTestRunner::class)
class CallTurnAudioStoreTest {
    @Test
    fun savedTurnBecomesAWavFileUnderCallTurns() {
        val store = GlobalContext.get().get<CallTurnAudioStore>()
        val pcm = ByteArray(3200) { (it % 7).toByte() }

        store.putClip(pcm, 1, "call/1")
        store.saveClip("call/1", 1, "turn-1")

        val file = store.getClipFile("call/1", "turn-1")!!
        assertEquals("call_1", file.parentFile!!.name)
        val bytes = file.readBytes()
        assertEquals(pcm.size + 44, bytes.size)
        assertEquals("RIFF", String(bytes, 0, 4, Charsets.US_ASCII))
        assertArrayEquals(pcm, bytes.copyOfRange(44, bytes.size))
        assertNull(store.getClip(1, "call/1"))
    }
}

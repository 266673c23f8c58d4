/*
 * Checks the data layer's JSON models and the call history store under Robolectric. The DTO tests
 * use each DTO's serializer with a Json that ignores unknown keys. They cover nested lists,
 * defaults, a round trip and a missing required field. The store test writes entries to the app's
 * files directory and counts the files left afterwards.
 */
package com.fennolor.aimatee.data

import com.fennolor.aimatee.core.voice.CallHistoryEntry
import com.fennolor.aimatee.core.voice.CallHistoryStore
import com.fennolor.aimatee.data.dto.BiggestWinDto
import com.fennolor.aimatee.data.dto.PracticeDeckDto
import java.io.File
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * The deck body's server_only key is accepted only because ignoreUnknownKeys is set here.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun deckBodyDecodesWithNestedListsAndDefaultsAndEncodesBack() {
        val body = """{"deck_date":"2026-12-15","total":2,"done":1,"avg_score":0.5,"card_results":["good"],
            "cards":[{"card_id":"c1","card_type":"flashcard","skill":"vocabulary","item_id":"i1",
              "source":{"kind":"chat","label":"Chat with Mia"},"state":"new","explanation":"why",
              "flashcard":{"front":"to touch base","context_sentence":"Let's touch base.","back_meaning":"talk briefly",
                "choices":["talk briefly","leave"],"correct_index":0}}],"server_only":1}"""
        val deck = json.decodeFromString(PracticeDeckDto.`$serializer`.INSTANCE, body)
        assertEquals("2026-12-15", deck.deckDate)
        assertEquals(listOf("good"), deck.cardResults)
        // session_id is absent from the body, so its default of null is used.
        assertNull(deck.sessionId)
        assertEquals(1, deck.cards.size)
        // Encoding the decoded deck and decoding it again must give an equal object.
        val again = json.decodeFromString(PracticeDeckDto.`$serializer`.INSTANCE,
            json.encodeToString(PracticeDeckDto.`$serializer`.INSTANCE, deck))
        assertEquals(deck, again)
        assertEquals(1, deck.toDomain().cards.size)
    }

    @Test
    fun bodyWithoutRequiredFieldFailsWithMissingField() {
        val e = assertThrows(MissingFieldException::class.java) {
            // Only stars is given, so decoding fails and names title among the missing fields.
            json.decodeFromString(BiggestWinDto.`$serializer`.INSTANCE, """{"stars":3}""")
        }
        assertTrue(e.missingFields.contains("title"))
    }

    @Test
    fun callHistoryKeepsEntriesAndPrunesPastTen() {
        val context = RuntimeEnvironment.getApplication()
        val store = CallHistoryStore(context)
        val entry = CallHistoryEntry(95, 1_700_000_000_000L, "call/1", "mia")
        store.record(entry)
        // The id call/1 is stored as call_1.json, the slash becoming an underscore.
        val file = File(context.filesDir, "call_history/call_1.json")
        assertEquals(entry, json.decodeFromString(CallHistoryEntry.`$serializer`.INSTANCE, file.readText()))
        // Entries 2 through 11 add ten more, eleven in all; the directory then holds ten files, so
        // one has been pruned.
        for (i in 2..11) store.record(CallHistoryEntry(i, i.toLong(), "call$i", "mia"))
        assertEquals(10, File(context.filesDir, "call_history").listFiles()!!.size)
    }
}

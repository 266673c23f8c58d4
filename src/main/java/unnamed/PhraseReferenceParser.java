/*
 * Parses a JSON reference payload into an Utterance of word spans and phrase ranges.
 * parseReference accepts only version 1, builds one WordSpan for each entry in words, then reads
 * the optional phrases and splits them into those whose word range fits the word list and those
 * that do not. The helper methods convert JSON arrays and optional fields, and the caller supplies
 * the defaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

public final class PhraseReferenceParser {
    /**
     * Converts each element through getJsonPrimitive and getInt, keeping order; e.g. [2,5] gives
     * [2, 5].
     */
    public static ArrayList toIntList(JsonArray array) {
        ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(array, 10));
        for (JsonElement element : (List<JsonElement>) array.n) {
            arrayList.add(Integer.valueOf(Numbers.getInt(Numbers.getJsonPrimitive(element))));
        }
        return arrayList;
    }

    public static Utterance parseReference(String payload) {
        JsonElement root = oc2.d.d(payload);
        JsonObject content = Numbers.getJsonObject(root);
        JsonElement versionElement = (JsonElement) content.get("v");
        int version;
        if (versionElement != null && !(versionElement instanceof JsonNull)) {
            version = Numbers.getInt(Numbers.getJsonPrimitive(versionElement));
        } else {
            version = 1;
        }
        // A missing or JSON null v counts as 1, so only version 1 passes, while 0 or 2 reach
        // Preconditions.fail.
        if (version < 1 || version >= 2) {
            Preconditions.fail(StringBuilderUtils.withPrefix(version, "unsupported PaReference version "));
            return null;
        }
        List emptyList = eg1.n;
        JsonArray words = Numbers.getJsonArray((JsonElement) MapUtils.getValue(content, "words"));
        ArrayList wordSpans = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(words, 10));
        Iterator it = words.n.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // Guards the running index against int overflow before it becomes a default display
            // position.
            if (index < 0) {
                Checks.throwIndexOverflow();
                throw null;
            }
            JsonObject word = Numbers.getJsonObject((JsonElement) next);
            String wordText = Numbers.getJsonPrimitive((JsonElement) MapUtils.getValue(word, "w")).getContent();
            Object displayElement = word.get("display");
            JsonArray displayArray = displayElement instanceof JsonArray ? (JsonArray) displayElement : null;
            // Without a display array a word displays only at its own position; e.g. the third
            // word gets [2].
            List display = displayArray != null ? toIntList(displayArray) : Checks.listOf(Integer.valueOf(index));
            String lang = optString((JsonElement) word.get("lang"));
            // A missing or JSON null lang defaults to en.
            if (lang == null) {
                lang = "en";
            }
            // Unlike display and lang, the words, w and ph fields are fetched with getValue rather
            // than an optional get.
            JsonArray phonemeArray = Numbers.getJsonArray((JsonElement) MapUtils.getValue(word, "ph"));
            ArrayList phonemes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(phonemeArray, 10));
            for (JsonElement phoneme : (List<JsonElement>) phonemeArray.n) {
                phonemes.add(Numbers.getJsonPrimitive(phoneme).getContent());
            }
            Object stressElement = word.get("stress");
            JsonArray stressArray = stressElement instanceof JsonArray ? (JsonArray) stressElement : null;
            // A missing or non-array stress field becomes the empty list, not null.
            ArrayList stressList = stressArray != null ? toIntList(stressArray) : null;
            List stress = stressList == null ? emptyList : stressList;
            ArrayList alternatives = parseAlternatives((JsonElement) word.get("alts"));
            // punct_after stays null when absent and gets no default.
            String punctAfter = optString((JsonElement) word.get("punct_after"));
            wordSpans.add(new WordSpan(wordText, display, lang, phonemes, stress, alternatives, punctAfter));
            index = nextIndex;
        }
        Object phrasesElement = content.get("phrases");
        // A phrases value that is not an array is treated like a missing one and yields no
        // phrases.
        JsonArray phrasesArray = phrasesElement instanceof JsonArray ? (JsonArray) phrasesElement : null;
        List phraseSource = emptyList;
        if (phrasesArray != null) {
            phraseSource = phrasesArray;
        }
        ArrayList phrases = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(phraseSource, 10));
        Iterator it2 = phraseSource.iterator();
        while (it2.hasNext()) {
            JsonObject phraseObject = Numbers.getJsonObject((JsonElement) it2.next());
            int start = Numbers.getInt(Numbers.getJsonPrimitive((JsonElement) MapUtils.getValue(phraseObject, "start")));
            int end = Numbers.getInt(Numbers.getJsonPrimitive((JsonElement) MapUtils.getValue(phraseObject, "end")));
            ArrayList phraseAlternatives = parseAlternatives((JsonElement) phraseObject.get("alts"));
            phrases.add(new Phone(phraseAlternatives, start, end));
        }
        ArrayList validPhrases = new ArrayList<>();
        ArrayList invalidPhrases = new ArrayList<>();
        for (Object obj : phrases) {
            Phone phrase = (Phone) obj;
            int size = wordSpans.size();
            int end = phrase.end;
            int start = phrase.start;
            // A phrase is valid when 0 <= start < end <= word count; with 4 words, start 1 and end
            // 4 is valid, while start 2 and end 2, or end 5, is not.
            if (start >= 0 && start < end && end <= size) {
                validPhrases.add(obj);
                continue;
            }
            // Invalid phrases are kept in their own list rather than dropped, and both lists go
            // into the Utterance.
            invalidPhrases.add(obj);
        }
        String g2p = optString((JsonElement) content.get("g2p"));
        String refHash = optString((JsonElement) content.get("ref_hash"));
        String text = optString((JsonElement) content.get("text"));
        // text defaults to an empty string and sentence_type to statement; g2p and ref_hash may
        // stay null.
        if (text == null) {
            text = "";
        }
        String sentenceType = optString((JsonElement) content.get("sentence_type"));
        return new Utterance(version, g2p, refHash, text, sentenceType != null ? sentenceType : "statement", wordSpans, validPhrases, invalidPhrases);
    }

    /**
     * Reads alts as a list of string lists, and anything that is not a JSON array, null included,
     * gives an empty list; e.g. [["a","b"],["c"]] gives two alternatives.
     */
    public static ArrayList parseAlternatives(JsonElement element) {
        Iterable iterable = element instanceof JsonArray ? (JsonArray) element : null;
        if (iterable == null) {
            iterable = eg1.n;
        }
        ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (JsonElement item : (Iterable<JsonElement>) iterable) {
            JsonArray innerArray = Numbers.getJsonArray(item);
            ArrayList strings = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(innerArray, 10));
            for (JsonElement value : (List<JsonElement>) innerArray.n) {
                strings.add(Numbers.getJsonPrimitive(value).getContent());
            }
            arrayList.add(strings);
        }
        return arrayList;
    }

    /**
     * Returns the primitive's content for a present value, and null for a missing field or JSON
     * null.
     */
    public static String optString(JsonElement element) {
        if (element != null && !(element instanceof JsonNull)) {
            return Numbers.getJsonPrimitive(element).getContent();
        }
        return null;
    }
}

/*
 * Resolves its input through next and then drives an AudioPlayer, with the behaviour picked by
 * kind. Kinds 0 and 2 look up a text and toggle playback of the result's word and tense. Kinds 1
 * and 3 map a VoiceUnit's key to a word and prepare its timed segment. Any other kind toggles
 * playback of the looked-up string alone. Lookups that return null, or units missing a start or
 * end time, do nothing. Every call returns Unit.
 */
package unnamed;

public final class WordLookupFunction implements Function1 {

    public final int kind;

    public final Function1 next;

    public final AudioPlayer target;

    public WordLookupFunction(Function1 next, AudioPlayer target, int kind) {
        this.kind = kind;
        this.next = next;
        this.target = target;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int i2 = this.kind;
        AudioPlayer audioPlayer = this.target;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.next;
        switch (i2) {
            case 0:
                String text = (String) obj;
                // A null text throws NullPointerException before next is called.
                text.getClass();
                LookupResult result = (LookupResult) function1.invoke(text);
                if (result != null) {
                    String word = result.first;
                    String tense = result.second;
                    audioPlayer.togglePlayback(word, tense);
                }
                return unit;
            case 1:
                VoiceUnit matchedUnit = (VoiceUnit) obj;
                matchedUnit.getClass();
                String word2 = (String) function1.invoke(matchedUnit.key);
                Long startTime = matchedUnit.start;
                Long endTime = matchedUnit.end;
                // The segment is prepared only when the lookup found a word and the unit carries
                // both a start and an end. The other two arguments are passed as null.
                if (word2 != null && startTime != null && endTime != null) {
                    audioPlayer.prepareSegment(word2, null, startTime.longValue(), endTime.longValue(), null);
                }
                return unit;
            case 2:
                String text2 = (String) obj;
                text2.getClass();
                LookupResult result2 = (LookupResult) function1.invoke(text2);
                if (result2 != null) {
                    String word3 = result2.first;
                    String tense2 = result2.second;
                    audioPlayer.togglePlayback(word3, tense2);
                }
                return unit;
            case 3:
                VoiceUnit matchedUnit2 = (VoiceUnit) obj;
                matchedUnit2.getClass();
                String word4 = (String) function1.invoke(matchedUnit2.key);
                Long startTime2 = matchedUnit2.start;
                Long endTime2 = matchedUnit2.end;
                if (word4 != null && startTime2 != null && endTime2 != null) {
                    audioPlayer.prepareSegment(word4, null, startTime2.longValue(), endTime2.longValue(), null);
                }
                return unit;
            default:
                String text3 = (String) obj;
                text3.getClass();
                String ipa = (String) function1.invoke(text3);
                // The second playback argument is null here because this lookup returns a single
                // string rather than a pair.
                if (ipa != null) {
                    audioPlayer.togglePlayback(ipa, null);
                }
                return unit;
        }
    }
}

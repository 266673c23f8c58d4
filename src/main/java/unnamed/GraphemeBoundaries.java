/*
 * Finds user-perceived character boundaries with a BreakIterator character instance over a String
 * snapshot of the text, so later changes to a mutable CharSequence are not seen. Offsets with no
 * further boundary yield BreakIterator.DONE.
 */
package unnamed;

import java.text.BreakIterator;

public final class GraphemeBoundaries extends SequenceUtils {

    public final BreakIterator breaker;

    public GraphemeBoundaries(CharSequence charSequence) {
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(charSequence.toString());
        this.breaker = characterInstance;
    }

    @Override
    public final int nextBoundary(int i) {
        return this.breaker.following(i);
    }

    @Override
    public final int previousBoundary(int i) {
        return this.breaker.preceding(i);
    }
}

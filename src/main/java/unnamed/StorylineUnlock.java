/*
 * Value describing an unlocked story point: arc slug, chapter sequence number, and optional
 * chapter and beat titles. equals, hashCode and toString cover all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StorylineUnlock {
    public final String arcSlug;
    public final int chapterSequence;
    public final String chapterTitle;
    public final String beatTitle;

    public StorylineUnlock(String arcSlug, int chapterSequence, String chapterTitle, String beatTitle) {
        this.arcSlug = arcSlug;
        this.chapterSequence = chapterSequence;
        this.chapterTitle = chapterTitle;
        this.beatTitle = beatTitle;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }if(!(other instanceof StorylineUnlock)) {
            return false;
        }if(!Intrinsics.areEqual(this.arcSlug, ((StorylineUnlock)other).arcSlug)) {
            return false;
        }if(this.chapterSequence != ((StorylineUnlock)other).chapterSequence) {
            return false;
        }if(!Intrinsics.areEqual(this.chapterTitle, ((StorylineUnlock)other).chapterTitle)) {
            return false;
        }if(!Intrinsics.areEqual(this.beatTitle, ((StorylineUnlock)other).beatTitle)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int titleHash;
        // arcSlug is dereferenced and must be non-null. Either title may be null and then adds 0.
        int slugHash = this.arcSlug.hashCode();
        // Integer.hashCode returns the number itself, so chapter 3 adds 3 before the next multiply
        // by 31.
        int result = (slugHash * 0x1F + Integer.hashCode(this.chapterSequence)) * 0x1F;
        if(this.chapterTitle == null) {
            titleHash = 0;
        }
        else {
            titleHash = this.chapterTitle.hashCode();
        }

        int partial = (result + titleHash) * 0x1F;
        int beatHash = 0;
        if(this.beatTitle != null) {
            beatHash = this.beatTitle.hashCode();
        }

        return partial + beatHash;
    }

    @Override
    public final String toString() {
        String prefix = "StorylineUnlock(arcSlug=";
        String sequenceLabel = ", chapterSequence=";
        String titleLabel = ", chapterTitle=";
        String beatLabel = ", beatTitle=";
        // Null titles print as "null" through string concatenation.
        return prefix + this.arcSlug + sequenceLabel + this.chapterSequence + titleLabel + this.chapterTitle + beatLabel + this.beatTitle + ")";
    }
}

/*
 * Records a requested word playback: the word index, which clip it was for, an optional URL, and
 * whether a matching playback event has confirmed it.
 */
package unnamed;

public final class WordPlaybackRequest {
    public final int index;
    public final ClipType clip;
    public final String url;
    public final boolean confirmed;

    public WordPlaybackRequest(int index, ClipType clipType, String url, boolean confirmed) {
        // A null clip type is rejected here with NullPointerException; url may be null.
        clipType.getClass();
        this.index = index;
        this.clip = clipType;
        this.url = url;
        this.confirmed = confirmed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WordPlaybackRequest)) {
            return false;
        }
        WordPlaybackRequest wordPlaybackRequest = (WordPlaybackRequest) obj;
        if (this.index != wordPlaybackRequest.index) {
            return false;
        }
        if (this.clip != wordPlaybackRequest.clip) {
            return false;
        }
        if (!Equality.areEqual(this.url, wordPlaybackRequest.url)) {
            return false;
        }
        return this.confirmed == wordPlaybackRequest.confirmed;
    }

    @Override
    public final int hashCode() {
        // The hash folds index, clip, url and flag with multiplier 31, with a null url counting as
        // 0. Example with clip hash c, index 2, null url and false: ((62 + c)*31)*31 + 1237.
        int hash = (this.clip.hashCode() + (Integer.hashCode(this.index) * 31)) * 31;
        String str = this.url;
        return Boolean.hashCode(this.confirmed) + ((hash + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WordPlaybackRequest(index=");
        sb.append(this.index);
        sb.append(", clip=");
        sb.append(this.clip);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", confirmed=");
        sb.append(this.confirmed);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Immutable value type for one thread message. Its equality, hashing and toString cover all 21
 * fields. A second constructor fills defaults through a bit mask, and the static copy replaces
 * text and translation selectively through its own mask bits. Both constructors accept a null
 * speaker, but copy requires it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Single message in a thread.
 */
public final class ThreadMessage {

    /**
     * Non-null, checked by both the constructor and copy.
     */
    public final String messageId;
    /**
     * May be null when constructing, but copy throws on a null speaker.
     */
    public final Participant speaker;
    public final String text;

    /**
     * Non-null; a display label kept separate from sentAtMs.
     */
    public final String timestampLabel;

    /**
     * Send time in milliseconds (0 if unknown).
     */
    public final long sentAtMs;

    /**
     * Set to "" by the masked constructor; copy requires it to be non-null.
     */
    public final String senderName;
    public final String senderRole;

    public final Integer voiceDurationSec;
    public final String voiceAudioUrl;
    public final Integer shadowBestScore;
    /**
     * Non-null; the masked constructor substitutes an empty persistent list when its bit is set.
     */
    public final ImmutableList corrections;
    public final String suggestedRewrite;
    public final ReplyHint replyHint;
    /**
     * The four flags default to false under the masked constructor, and copy can force sendFailed
     * to true.
     */
    public final boolean sending;
    public final boolean sendFailed;
    public final boolean replyFailed;
    public final boolean isUnsent;
    /**
     * The masked constructor always uses EmptyParticipantInfo.INSTANCE; copy requires a non-null
     * value.
     */
    public final ParticipantInfo translation;
    public final ImmutableList mentions;
    public final String rawSenderId;
    public final ThreadExtra extra;

    public ThreadMessage(String messageId, Participant speaker, String text, String timestampLabel,
                         long sentAtMs, String senderName, String senderRole, Integer voiceDurationSec, String voiceAudioUrl,
                         Integer shadowBestScore, ImmutableList corrections, String suggestedRewrite,
                         ReplyHint replyHint, boolean sending, boolean sendFailed, boolean replyFailed,
                         boolean isUnsent, ParticipantInfo translation, ImmutableList mentions, String rawSenderId,
                         ThreadExtra extra) {
        // getClass() throws NullPointerException on a null reference, so only these five arguments
        // are required.
        messageId.getClass();
        text.getClass();
        timestampLabel.getClass();
        corrections.getClass();
        mentions.getClass();
        this.messageId = messageId;
        this.speaker = speaker;
        this.text = text;
        this.timestampLabel = timestampLabel;
        this.sentAtMs = sentAtMs;
        this.senderName = senderName;
        this.senderRole = senderRole;
        this.voiceDurationSec = voiceDurationSec;
        this.voiceAudioUrl = voiceAudioUrl;
        this.shadowBestScore = shadowBestScore;
        this.corrections = corrections;
        this.suggestedRewrite = suggestedRewrite;
        this.replyHint = replyHint;
        this.sending = sending;
        this.sendFailed = sendFailed;
        this.replyFailed = replyFailed;
        this.isUnsent = isUnsent;
        this.translation = translation;
        this.mentions = mentions;
        this.rawSenderId = rawSenderId;
        this.extra = extra;
    }

    /**
     * Constructor with defaults; each set bit of {@code $mask} replaces the matching argument with its default.
     */
    public ThreadMessage(String messageId, Participant speaker, String text, String timestampLabel,
                         long sentAtMs, Integer voiceDurationSec, String voiceAudioUrl, Integer shadowBestScore,
                         ImmutableList corrections, String suggestedRewrite, ReplyHint replyHint, boolean sending,
                         boolean sendFailed, boolean replyFailed, boolean isUnsent, ImmutableList mentions,
                         String rawSenderId, ThreadExtra extra, int $mask) {
        // senderName and senderRole are always "" and translation is always
        // EmptyParticipantInfo.INSTANCE, whatever the mask says. Example: a mask of 0x10 | 0x80
        // gives sentAtMs 0 ("unknown") and voiceDurationSec null. Bits 0x400 and 0x40000 give
        // kotlinx.collections.immutable.ExtensionsKt.persistentListOf() rather than null.
        this(messageId, speaker, text, timestampLabel, ($mask & 0x10) != 0 ? 0L : sentAtMs, "", "",
                ($mask & 0x80) != 0 ? null : voiceDurationSec,
                ($mask & 0x100) != 0 ? null : voiceAudioUrl,
                ($mask & 0x200) != 0 ? null : shadowBestScore,
                ($mask & 0x400) != 0 ? kotlinx.collections.immutable.ExtensionsKt.persistentListOf() : corrections,
                ($mask & 0x800) != 0 ? null : suggestedRewrite,
                ($mask & 0x1000) != 0 ? null : replyHint,
                ($mask & 0x2000) != 0 ? false : sending,
                ($mask & 0x4000) != 0 ? false : sendFailed,
                ($mask & 0x8000) != 0 ? false : replyFailed,
                ($mask & 0x10000) != 0 ? false : isUnsent,
                EmptyParticipantInfo.INSTANCE,
                ($mask & 0x40000) != 0 ? kotlinx.collections.immutable.ExtensionsKt.persistentListOf() : mentions,
                ($mask & 0x100000) != 0 ? null : rawSenderId,
                ($mask & 0x200000) != 0 ? null : extra);
    }

    /**
     * Bit 0x4 keeps the original text and bit 0x20000 the original translation; otherwise the
     * passed values are used. sendFailed becomes true unless bit 0x4000 is set. For example, mask
     * 0x4 | 0x20000 gives a copy equal to the original except that sendFailed is true.
     */
    public static ThreadMessage copy(ThreadMessage _this, String text, ParticipantInfo translation, int $mask) {
        String messageId = _this.messageId;
        Participant speaker = _this.speaker;
        if (($mask & 0x00000004) != 0){
            text = _this.text;
        }
        String timestampLabel = _this.timestampLabel;
        long sentAtMs = _this.sentAtMs;
        String senderName = _this.senderName;
        String senderRole = _this.senderRole;
        Integer voiceDurationSec = _this.voiceDurationSec;
        String voiceAudioUrl = _this.voiceAudioUrl;
        Integer shadowBestScore = _this.shadowBestScore;
        ImmutableList corrections = _this.corrections;
        String suggestedRewrite = _this.suggestedRewrite;
        ReplyHint replyHint = _this.replyHint;
        boolean sending = _this.sending;
        boolean sendFailed =  (($mask & 0x00004000) != 0) ?  _this.sendFailed : true;
        boolean replyFailed = _this.replyFailed;
        boolean isUnsent = _this.isUnsent;
        if (($mask & 0x00020000) != 0) translation = _this.translation;
        ImmutableList mentions = _this.mentions;
        String rawSenderId = _this.rawSenderId;
        ThreadExtra extra = _this.extra;

        // Unlike the primary constructor, copy also requires speaker, senderName, senderRole and
        // translation; a null one throws NullPointerException here.
        messageId.getClass();
        speaker.getClass();
        text.getClass();
        timestampLabel.getClass();
        senderName.getClass();
        senderRole.getClass();
        corrections.getClass();
        translation.getClass();
        mentions.getClass();
        return new ThreadMessage(messageId, speaker, text, timestampLabel, sentAtMs, senderName, senderRole, voiceDurationSec, voiceAudioUrl,  shadowBestScore, corrections, suggestedRewrite, replyHint, sending, sendFailed, replyFailed, isUnsent, translation, mentions, rawSenderId, extra);
    }

    @Override
    public final boolean equals(final Object other) {
        // Compares all 21 fields in declaration order, the same set hashCode uses, so equal
        // messages hash alike.
        if (this == other) return true;
        if (!(other instanceof ThreadMessage)) return false;
        ThreadMessage threadMessage = (ThreadMessage) other;
        if (!Intrinsics.areEqual(messageId, threadMessage.messageId)) return false;
        if (!Intrinsics.areEqual(speaker, threadMessage.speaker)) return false;
        if (!Intrinsics.areEqual(text, threadMessage.text)) return false;
        if (!Intrinsics.areEqual(timestampLabel, threadMessage.timestampLabel)) return false;
        if (sentAtMs != threadMessage.sentAtMs) return false;
        if (!Intrinsics.areEqual(senderName, threadMessage.senderName)) return false;
        if (!Intrinsics.areEqual(senderRole, threadMessage.senderRole)) return false;
        if (!Intrinsics.areEqual(voiceDurationSec, threadMessage.voiceDurationSec)) return false;
        if (!Intrinsics.areEqual(voiceAudioUrl, threadMessage.voiceAudioUrl)) return false;
        if (!Intrinsics.areEqual(shadowBestScore, threadMessage.shadowBestScore)) return false;
        if (!Intrinsics.areEqual(corrections, threadMessage.corrections)) return false;
        if (!Intrinsics.areEqual(suggestedRewrite, threadMessage.suggestedRewrite)) return false;


        if (!Intrinsics.areEqual(replyHint, threadMessage.replyHint)) return false;
        if (sending != threadMessage.sending) return false;
        if (sendFailed != threadMessage.sendFailed) return false;
        if (replyFailed != threadMessage.replyFailed) return false;
        if (isUnsent != threadMessage.isUnsent) return false;
        if (!Intrinsics.areEqual(translation, threadMessage.translation)) return false;
        if (!Intrinsics.areEqual(mentions, threadMessage.mentions)) return false;
        if (!Intrinsics.areEqual(rawSenderId, threadMessage.rawSenderId)) return false;
        if (!Intrinsics.areEqual(extra, threadMessage.extra)) return false;
        return true;

    }

    @Override
    public final int hashCode() {
        // sentAtMs and the four flags are boxed for Objects.hash; the field order has to stay in
        // line with equals.
        return java.util.Objects.hash(messageId, speaker, text, timestampLabel, sentAtMs, senderName, senderRole, voiceDurationSec, voiceAudioUrl, shadowBestScore, corrections, suggestedRewrite, replyHint, sending, sendFailed, replyFailed, isUnsent, translation, mentions, rawSenderId, extra);
    }

    public static final MessageFactory Companion = new MessageFactory();

    @Override
    public final String toString() {
        // The printed type label and the fixed "threadSummary=null" entry are literals and do not
        // come from fields.
        StringBuilder stringBuilder = new StringBuilder("AimateeThreadMessage(messageId=");
        stringBuilder.append((Object)messageId).append(", speaker=").append((Object)speaker).append(", text=");
        stringBuilder.append(text).append(", timestampLabel=").append(timestampLabel).append(", sentAtMs=");
        return stringBuilder.append(sentAtMs).append(", senderName=").append((Object)senderName).append(", senderRole=").append((Object)senderRole).append(", voiceDurationSec=").append((Object)voiceDurationSec).append(", voiceAudioUrl=").append((Object)voiceAudioUrl).append(", shadowBestScore=").append((Object)shadowBestScore).append(", corrections=").append((Object)corrections).append(", suggestedRewrite=").append((Object)suggestedRewrite).append(", replyHint=").append((Object)replyHint).append(", sending=").append(sending).append(", sendFailed=").append(sendFailed).append(", replyFailed=").append(replyFailed).append(", isUnsent=").append(isUnsent).append(", translation=").append((Object)translation).append(", mentions=").append((Object)mentions).append(", threadSummary=null, rawSenderId=").append((Object)rawSenderId).append(", extra=").append((Object)extra).append(")").toString();
    }
}

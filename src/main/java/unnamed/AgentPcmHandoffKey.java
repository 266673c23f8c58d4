/*
 * Value key for a handoff of base64-encoded PCM audio, paired with an optional speaker id and a
 * sample rate. Two keys match when all three fields match, hashCode mixes the same fields, and
 * toString prints them with a fixed isGap=false.
 */
package unnamed;

public final class AgentPcmHandoffKey {
    public final String pcmBase64;
    public final String speakerId;
    public final int sampleRateHz;

    public AgentPcmHandoffKey(String pcmBase64, int sampleRateHz, String speakerId) {
        this.pcmBase64 = pcmBase64;
        this.speakerId = speakerId;
        this.sampleRateHz = sampleRateHz;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AgentPcmHandoffKey) {
            AgentPcmHandoffKey key = (AgentPcmHandoffKey) other;
            // pcmBase64 is dereferenced directly here and in hashCode, so it must be non-null;
            // speakerId goes through a null-tolerant comparison and may be null.
            if (this.pcmBase64.equals(key.pcmBase64) && Equality.areEqual(this.speakerId, key.speakerId)
                    && this.sampleRateHz == key.sampleRateHz) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.pcmBase64.hashCode() * 31;
        String speakerId = this.speakerId;
        // A null speakerId contributes 0 before the next multiply by 31, so keys with null speaker
        // ids still hash alike.
        result = (result + (speakerId == null ? 0 : speakerId.hashCode())) * 31;
        int combined = HashUtils.hashInt(this.sampleRateHz, result, 31);
        // the gap flag of this key is always false
        return Boolean.hashCode(false) + combined;
    }

    @Override
    public final String toString() {
        return HashUtils.concat(HashUtils2.concat("AgentPcmHandoff(pcmB64=", this.pcmBase64, ", speakerId=", this.speakerId, ", sampleRateHz="),
                this.sampleRateHz, ", isGap=false)");
    }
}

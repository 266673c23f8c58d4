package unnamed;

import java.util.Objects;

public final class PaRequest {
    public final String requestId;
    public final String turnId;
    public final Integer clientSeq;
    public final PaSurface surface;
    public final ScriptMode mode;
    public final String referenceText;
    public final PaReference reference;

    public PaRequest(String requestId, String turnId, Integer clientSeq, PaSurface surface, ScriptMode mode, String referenceText, PaReference reference) {
        this.requestId = requestId;
        this.turnId = turnId;
        this.clientSeq = clientSeq;
        this.surface = surface;
        this.mode = mode;
        this.referenceText = referenceText;
        this.reference = reference;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaRequest)) {
            return false;
        }
        PaRequest o = (PaRequest) other;
        return Objects.equals(requestId, o.requestId)
                && Objects.equals(turnId, o.turnId)
                && Objects.equals(clientSeq, o.clientSeq)
                && Objects.equals(surface, o.surface)
                && Objects.equals(mode, o.mode)
                && Objects.equals(referenceText, o.referenceText)
                && Objects.equals(reference, o.reference);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(requestId);
        result = result * 31 + Objects.hashCode(turnId);
        result = result * 31 + Objects.hashCode(clientSeq);
        result = result * 31 + Objects.hashCode(surface);
        result = result * 31 + Objects.hashCode(mode);
        result = result * 31 + Objects.hashCode(referenceText);
        result = result * 31 + Objects.hashCode(reference);
        return result;
    }

    @Override
    public String toString() {
        return "PaRequest(requestId=" + requestId + ", turnId=" + turnId + ", clientSeq=" + clientSeq + ", surface=" + surface + ", mode=" + mode + ", referenceText=" + referenceText + ", reference=" + reference + ")";
    }
}

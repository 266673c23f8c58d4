/*
 * Value object for one batch of log events. It holds request wall-clock and uptime timestamps,
 * client info, and an optional numeric source and source name, all in final fields. equals,
 * hashCode and toString cover those six fields plus a QoS tier that is always QosTier.DEFAULT, so
 * the tier never tells two requests apart.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends AbstractLogRequest {
    public final ClientInfo clientInfo;
    public final ArrayList logEvents;
    public final Integer logSource;
    public final String logSourceName;
    public final long requestTimeMs;
    public final long requestUptimeMs;

    /**
     * Stores the list reference exactly as given, so later changes to that list show up in equals,
     * hashCode and toString.
     */
    public LogRequest(long j, long j2, ClientInfo clientInfo, Integer num, String str, ArrayList arrayList) {
        this.requestTimeMs = j;
        this.requestUptimeMs = j2;
        this.clientInfo = clientInfo;
        this.logSource = num;
        this.logSourceName = str;
        this.logEvents = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any AbstractLogRequest passes this check and is then cast to LogRequest for the field
        // comparisons.
        if (obj instanceof AbstractLogRequest) {
            LogRequest logRequest = (LogRequest) ((AbstractLogRequest) obj);
            if (this.requestTimeMs == logRequest.requestTimeMs && this.requestUptimeMs == logRequest.requestUptimeMs && this.clientInfo.equals(logRequest.clientInfo)) {
                Integer num = logRequest.logSource;
                Integer num2 = this.logSource;
                // logSource and logSourceName may be null. Two nulls count as equal, while a null
                // never matches a value.
                if (num2 != null ? num2.equals(num) : num == null) {
                    String str = logRequest.logSourceName;
                    String str2 = this.logSourceName;
                    if (str2 != null ? str2.equals(str) : str == null) {
                        // clientInfo and logEvents are compared by calling equals on this object's
                        // own values, so these two fields are expected to be non-null.
                        if (this.logEvents.equals(logRequest.logEvents)) {
                            // Both sides are QosTier.DEFAULT, so this check passes whenever it is
                            // reached.
                            QosTier qosTier = QosTier.DEFAULT;
                            if (qosTier.equals(qosTier)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        // Each long is folded to an int by XORing it with its upper 32 bits, and every field is
        // then mixed in as (h ^ field) * 1000003, with int overflow wrapping. For example, a
        // requestTimeMs of 1 folds to 1, giving (1 ^ 1000003) = 1000002, which is multiplied by
        // 1000003 before the uptime is mixed in.
        int hashCode = ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
        Integer num = this.logSource;
        // A null optional field contributes 0, consistent with equals treating two nulls as equal.
        int i = (hashCode ^ (num == null ? 0 : num.hashCode())) * 1000003;
        String str = this.logSourceName;
        int i2 = (i ^ (str != null ? str.hashCode() : 0)) * 1000003;
        return (this.logEvents.hashCode() ^ i2) * 1000003 ^ QosTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + QosTier.DEFAULT + "}";
    }
}

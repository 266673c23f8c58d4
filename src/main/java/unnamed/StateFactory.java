/*
 * Builds a quota lease: unlimited configs force FREE mode, the level is kept only if set, enabled
 * and active, and a set config limit beats the fallback.
 */
package unnamed;

public final class StateFactory {
    public static final QuotaLease create(QuotaMode fallbackMode, QuotaConfig config, Long fallbackLimitMs) {
        config.getClass();
        QuotaMode quotaMode = config.unlimited ? QuotaMode.FREE : fallbackMode;
        LevelKind level = config.level;
        if (level == null || !config.enabled || !level.active) {
            level = null;
        }
        Long limitMs = config.limitMs;
        return new QuotaLease(quotaMode, level, limitMs != null ? limitMs : fallbackLimitMs);
    }
}

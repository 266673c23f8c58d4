/*
 * Scoring configuration. Each instance holds a version, a reference rate, accuracy, fluency and
 * prosody score mappings, a scale, word and phone settings, a strict flag and extra parameters.
 * Static collections list the recognised key names and default thresholds, and the static
 * initializer builds all of them once at class load. applyCurve turns a raw percentage into a
 * mapped score by dispatching on the mapping type.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ScoringConfig {
    public static final ModelParser Companion = new ModelParser();
    public static final List wordFeatureKeys;
    public static final LinkedHashSet wordAndPenaltyKeys;
    public static final LinkedHashSet wordAndSpeechKeys;
    public static final List topLevelKeys;
    public static final Set thresholdKeys;
    public static final LinkedHashMap wrongThresholds;
    public static final Set practiceModes;
    public static final Set dimensionKeys;
    public final String version;
    public final double rateRefPps;
    public final ScoreMapping accuracyCurve;
    public final ScoreMapping fluencyCurve;
    public final ScoreMapping prosodyCurve;
    public final double scale;
    public final WordScorer thresholds;
    public final PhoneMapping wordScoring;
    public final Thresholds phoneScoring;
    public final boolean strict;
    public final LinkedHashMap extraParams;

    static {
        List speechKeys = Checks.listOf(new String[]{"speech_span_ms","articulation_rate","speech_rate_ratio","pause_count","pause_total_ms","unexpected_pause_count","unexpected_pause_ms","pause_ratio","mlr","filled_pause_count","f0_range_st","f0_voiced_ratio","final_slope_st","intonation_ok","stress_acc","stress_n","rhythm_ratio","npvi_v","unexpected_breaks","missing_breaks","spec_score","word_acc","phone_acc","gop_acc","n_scored","snr_db"});
        List penaltyKeys = Checks.listOf(new String[]{"p_pause","p_rate","p_fill","p_extra","p_mono","p_inton","p_stress","p_breaks","p_rhythm"});
        wordFeatureKeys = Checks.listOf(new String[]{"gop_mean","gop_min","edits","edits_ratio","n_phones","peak_min","lpr_mean","dur_ms","is_function_word","is_last_word","ends_in_consonant","del_ratio","sub_ratio","flag","score_w"});
        // Holds the speechKeys names, then "extra_words" and "x", then penaltyKeys; none of the
        // wordFeatureKeys names are included.
        wordAndPenaltyKeys = StatusFactory.plus(StatusFactory.plus(ListOps.toLinkedSet(speechKeys), (Iterable) ArrayUtils.setOf(new String[]{"extra_words","x"})), penaltyKeys);
        // Word feature keys come first, then speechKeys, so a membership check here accepts names
        // from either list.
        wordAndSpeechKeys = StatusFactory.plus(ListOps.toLinkedSet(wordFeatureKeys), speechKeys);
        topLevelKeys = Checks.listOf(new String[]{"version","engine","spec","rate_ref_pps","accuracy","fluency","prosody","word","phone","thresholds","prosody_errors","surface_offsets"});
        thresholdKeys = ArrayUtils.setOf(new String[]{"ub_ms","mb_ms","mono_st","pause_ms","filled_max_phones"});
        KeyValue[] pairs = new KeyValue[4];
        Double wrongFlagRatio = 0.7;
        pairs[0] = new KeyValue("wrong_flag_ratio", wrongFlagRatio);
        Double wrongPhoneAcc = 0.55;
        pairs[1] = new KeyValue("wrong_phone_acc", wrongPhoneAcc);
        Double wrongGopAcc = 0.6;
        pairs[2] = new KeyValue("wrong_gop_acc", wrongGopAcc);
        Double wrongGopPhoneAcc = 0.75;
        pairs[3] = new KeyValue("wrong_gop_phone_acc", wrongGopPhoneAcc);
        // Four named defaults in insertion order, 0.7, 0.55, 0.6 and 0.75, stored as boxed Doubles
        // in a LinkedHashMap.
        wrongThresholds = MapFactory.linkedMapOf(pairs);
        practiceModes = ArrayUtils.setOf(new String[]{"SHADOWING","DM_VOICE_MEMO","VOICE_CALL","MEETING"});
        dimensionKeys = ArrayUtils.setOf(new String[]{"pron","accuracy","fluency","prosody"});
    }

    public ScoringConfig(String version, double rateRefPps, ScoreMapping accuracyCurve, ScoreMapping fluencyCurve, ScoreMapping prosodyCurve, double scale, WordScorer thresholds, PhoneMapping wordScoring, Thresholds phoneScoring, boolean strict, LinkedHashMap extraParams) {
        this.version = version;
        this.rateRefPps = rateRefPps;
        this.accuracyCurve = accuracyCurve;
        this.fluencyCurve = fluencyCurve;
        this.prosodyCurve = prosodyCurve;
        this.scale = scale;
        this.thresholds = thresholds;
        this.wordScoring = wordScoring;
        this.phoneScoring = phoneScoring;
        this.strict = strict;
        this.extraParams = extraParams;
    }

    /**
     * Identity mappings return rawPct unchanged and Holder mappings delegate to their source; only
     * the logistic mapping uses ctx, passing it with rawPct to the model.
     */
    public static double applyCurve(ScoreMapping scoreMapping, double rawPct, SwitchFunction ctx) {
        if (scoreMapping.equals(IdentityMapping.INSTANCE)) return rawPct;
        if (scoreMapping instanceof Holder) {
            return ((Holder)scoreMapping).source.evaluate(rawPct);
        }
        if (scoreMapping instanceof LogisticMonoMapping) {
            LogisticMonoMapping mapping = (LogisticMonoMapping) scoreMapping;
            double z = mapping.model.score(new MappingInput(rawPct, ctx));
            // Numerically stable logistic function.
            double p;
            // Math.exp only ever receives a non-positive argument here, so it cannot overflow.
            // Traces: z 0 gives p 0.5, which is 50.0; z -2 gives e about 0.135 and p about 0.119,
            // which is about 11.9 percent.
            if (z >= 0.0) p = 1.0 / (Math.exp(-z) + 1.0); else {
                double e = Math.exp(z);
                p = e / (1.0 + e);
            }
            double percent = p * 100.0;
            ActionModeListener curve = mapping.curve;
            // A null curve leaves the logistic percentage, which lies between 0 and 100, as the
            // result; otherwise the curve reshapes it.
            return curve != null ? curve.evaluate(percent) : percent;
        }
        // Any other mapping type reaches CoroutineErrors.unreachable(); the 0.0 return only
        // follows that call.
        CoroutineErrors.unreachable();
        return 0.0;
    }
}

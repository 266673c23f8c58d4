/*
 * Turns raw JSON text into a ScoringConfig, checking each section and failing with a
 * ConfigException whose message starts with a dotted path to the bad value. parseConfig drives the
 * work in a fixed order: it parses the text, checks required keys, then reads version, engine,
 * rate, prosody base, the three score mappings, the word scorer, the phone mapping, thresholds,
 * the emit flag and the surface offsets. parseMapping, parseLogistic and parseCurve build the
 * model pieces, and parseNumber is the one gate every numeric value passes through. All methods
 * are static and share no state.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ModelParser {
   /**
    * A null el, a missing or non-array x or y, and arrays of unequal length all end in the same
    * length error, because n stays 0 unless both arrays exist with equal size; for example x [0,1]
    * with y [0,0.5,1] leaves n at 0 and throws.
    */
   public static Curve parseCurve(String where, JsonObject el) {
      JsonElement xEl = el != null ? el.get("x") : null;
      JsonArray xs0 = xEl instanceof JsonArray ? (JsonArray)xEl : null;
      JsonElement yEl = el != null ? el.get("y") : null;
      JsonArray ys0 = yEl instanceof JsonArray ? (JsonArray)yEl : null;
      int n = 0;
      if (xs0 != null && ys0 != null && xs0.size() == ys0.size()) {
         n = xs0.size();
      }

      if (xs0 != null && ys0 != null && n >= 2) {
         double[] xs = new double[xs0.size()];
         for (int i = 0; i < xs.length; i++) {
            xs[i] = parseNumber(where + ".x", xs0.get(i));
         }

         double[] ys = new double[ys0.size()];
         for (int i = 0; i < ys.length; i++) {
            ys[i] = parseNumber(where + ".y", ys0.get(i));
         }

         // Duplicates are rejected as well as decreasing steps: x [0, 0.5, 0.5] fails at i=1
         // because 0.5 <= 0.5.
         for (int i = 0; i < xs.length - 1; i++) {
            if (xs[i + 1] <= xs[i]) {
               throw new ConfigException(where + ": x must be strictly increasing", null);
            }
         }

         return new Curve(xs, 13, ys);
      }

      throw new ConfigException(where + ": x/y must be lists of equal length >= 2", null);
   }

   /**
    * el must be non-null, since it is read without a check. Coefficient keys outside
    * allowedFeatures are rejected, but allowed features may be left out of coef.
    */
   public static LogisticModel parseLogistic(String where, JsonObject el, Set allowedFeatures) {
      JsonElement coefEl = el.get("coef");
      JsonObject coef = coefEl instanceof JsonObject ? (JsonObject)coefEl : null;
      if (coef == null) {
         throw new ConfigException(where + ": coef must be an object", null);
      }

      Set extra = SetOps.minus(coef.keySet(), (Iterable)allowedFeatures);
      if (!extra.isEmpty()) {
         throw new ConfigException(where + ": unknown feature keys " + CollectionOps.toList((Iterable)extra), null);
      }

      JsonElement interceptEl = el.get("intercept");
      // Only absence is caught here; a present intercept that is not a number fails inside
      // parseNumber with a ".intercept must be a number" message.
      if (interceptEl == null) {
         throw new ConfigException(where + ": intercept must be a number", null);
      }

      double intercept = parseNumber(where + ".intercept", interceptEl);
      // LinkedHashMap keeps the coefficient order of the JSON object.
      Map<String, Double> coefficients = new LinkedHashMap<>(MapOps.capacityFor(coef.size()));
      for (Map.Entry<String, JsonElement> entry : coef.entrySet()) {
         String key = entry.getKey();
         coefficients.put(key, parseNumber(where + ".coef." + key, entry.getValue()));
      }

      return new LogisticModel(coefficients, intercept);
   }

   // Accepts only non-string primitives holding a finite number; boolean literals are rejected.
   public static double parseNumber(String where, JsonElement el) {
      JsonPrimitive p = el instanceof JsonPrimitive ? (JsonPrimitive)el : null;
      // JsonNull is itself a JsonPrimitive, so it needs its own check; quoted numbers such as
      // "1.5" are also rejected because string primitives are dropped.
      if (p == null || p instanceof JsonNull || p.isString()) {
         p = null;
      }

      Double value = null;
      if (p != null) {
         if (BooleanParser.parseOrNull(p.getContent()) != null) {
            p = null;
         }

         if (p != null) {
            value = DoubleParser.parseOrNull(p.getContent());
         }
      }

      // The negated comparison is false for NaN, so this rejects a null result, NaN and both
      // infinities in one test.
      if (value == null || !(Math.abs(value) <= Double.MAX_VALUE)) {
         throw new ConfigException(where + " must be a number", null);
      }

      return value;
   }

   /**
    * A missing key and a non-object value give the same error.
    */
   public static JsonObject parseObject(String key, JsonObject root) {
      JsonElement value = root.get(key);
      JsonObject obj = value instanceof JsonObject ? (JsonObject)value : null;
      if (obj == null) {
         throw new ConfigException(key + " must be an object", null);
      }

      return obj;
   }

   public static ScoringConfig parseConfig(String raw) {
      JsonElement root;
      try {
         root = JsonFormat.DEFAULT.parseToElement(raw);
      } catch (InvalidJsonException e) {
         // The parser's exception is kept as the cause.
         throw new ConfigException("not JSON: " + e.getMessage(), e);
      }

      JsonObject r = root instanceof JsonObject ? (JsonObject)root : null;
      if (r == null) {
         throw new ConfigException("not a JSON object", null);
      }

      // Only presence is checked here; a key holding null passes and fails later in its own
      // reader.
      for (String k : (List<String>)ScoringConfig.REQUIRED_KEYS) {
         if (!r.containsKey(k)) {
            throw new ConfigException("missing key " + k, null);
         }
      }

      String version = readString("version", r);
      // readString already accepted any string, so this adds the rule that a blank version is
      // refused.
      if (TextChecks.isBlank(version)) {
         throw new ConfigException("version must be a non-empty string", null);
      }

      String engine = readString("engine", r);
      // The engine must equal one fixed identifier exactly; it is checked but not stored in the
      // result.
      if (!engine.equals("zipa-cr-small-int8")) {
         throw new ConfigException("engine " + engine + " is not zipa-cr-small-int8", null);
      }

      double rateRefPps = parseNumber("rate_ref_pps", (JsonElement)MapOps.getValue(r, "rate_ref_pps"));
      // parseNumber already ensures a finite value, so this test rejects zero and negative rates;
      // for example 0.0 fails.
      if (!(rateRefPps > 0.0) || !(Math.abs(rateRefPps) <= Double.MAX_VALUE)) {
         throw new ConfigException("rate_ref_pps must be > 0", null);
      }

      // The prosody object is read once and reused for both its base and its mapping.
      JsonObject prosodyObj = parseObject("prosody", r);
      JsonElement baseEl = prosodyObj.get("base");
      double prosodyBase;
      if (baseEl != null) {
         prosodyBase = parseNumber("prosody.base", baseEl);
      } else {
         // The default applies only when base is absent; an explicit JSON null is present, so
         // parseNumber throws on it.
         prosodyBase = 92.0;
      }

      // spec only has to be a string; its value is discarded.
      readString("spec", r);
      // The type name that selects IdentityMapping differs per mapping: spec_identity for
      // accuracy, heuristic_v0 for fluency and prosody.
      ScoreMapping accuracy = parseMapping("accuracy", parseObject("accuracy", r), "spec_identity");
      ScoreMapping fluency = parseMapping("fluency", parseObject("fluency", r), "heuristic_v0");
      ScoreMapping prosody = parseMapping("prosody", prosodyObj, "heuristic_v0");
      JsonObject wordObj = parseObject("word", r);
      String wordType = readType("word", wordObj);
      WordScorer words;
      if (wordType.equals("flag_v0")) {
         words = FlagScorer.INSTANCE;
      } else {
         if (!wordType.equals("logistic")) {
            throw new ConfigException("word: unknown type " + wordType, null);
         }

         LogisticModel model = parseLogistic("word", wordObj, ScoringConfig.WORD_FEATURES);
         JsonElement tauEl = wordObj.get("tau");
         // A missing tau reports a message that names both intercept and tau.
         if (tauEl == null) {
            throw new ConfigException("word: intercept and tau must be numbers", null);
         }

         double tau = parseNumber("word.tau", tauEl);
         JsonElement accMapEl = wordObj.get("acc_map");
         // A non-object acc_map becomes null, which parseCurve reports as the x/y length error.
         Curve accMap = parseCurve("word.acc_map", accMapEl instanceof JsonObject ? (JsonObject)accMapEl : null);
         words = new LogisticWordScorer(model, tau, accMap);
      }

      JsonObject phoneObj = parseObject("phone", r);
      String phoneType = readType("phone", phoneObj);
      PhoneMapping phones;
      if (phoneType.equals("gop_identity")) {
         phones = GopIdentityMapping.INSTANCE;
      } else {
         if (!phoneType.equals("isotonic")) {
            throw new ConfigException("phone: unknown type " + phoneType, null);
         }

         // For phones the x/y arrays sit directly in the phone object, unlike the word scorer's
         // nested acc_map.
         phones = new IsotonicPhoneMapping(parseCurve("phone", phoneObj));
      }

      JsonObject thresholdsObj = parseObject("thresholds", r);
      Set required = ScoringConfig.REQUIRED_THRESHOLDS;
      // Threshold keys must include every required key, may include optional ones, and nothing
      // else: an extra key "foo" lands in notRequired, is not optional, so extra is non-empty and
      // the check fails.
      Set notRequired = SetOps.minus(thresholdsObj.keySet(), (Iterable)required);
      Map<String, ? extends Number> optional = ScoringConfig.OPTIONAL_THRESHOLDS;
      Set extra = SetOps.minus(notRequired, (Iterable)optional.keySet());
      if (!thresholdsObj.keySet().containsAll(required) || !extra.isEmpty()) {
         throw new ConfigException("thresholds: keys must be " + CollectionOps.toList((Iterable)required) + " plus optional " + CollectionOps.toList((Iterable)optional.keySet()), null);
      }

      // Each optional threshold starts from its default; a present non-null value replaces it and
      // must lie in [0, 1], so 1.2 throws while an explicit null keeps the default.
      Map<String, Double> thresholdValues = new LinkedHashMap<>(MapOps.capacityFor(optional.size()));
      for (Map.Entry<String, ? extends Number> entry : optional.entrySet()) {
         String key = entry.getKey();
         double x = entry.getValue().doubleValue();
         JsonElement valueEl = thresholdsObj.get(key);
         if (valueEl != null && !(valueEl instanceof JsonNull)) {
            x = parseNumber("thresholds." + key, valueEl);
            if (!(0.0 <= x) || !(x <= 1.0)) {
               throw new ConfigException("thresholds." + key + " must be a number in [0, 1]", null);
            }
         }

         thresholdValues.put(key, x);
      }

      // The first five thresholds are parsed with no range check; the last four come from the
      // merged map, so each is either its default or a value checked to be in [0, 1].
      Thresholds thresholds = new Thresholds(parseThreshold("ub_ms", thresholdsObj), parseThreshold("mb_ms", thresholdsObj), parseThreshold("mono_st", thresholdsObj), parseThreshold("pause_ms", thresholdsObj), parseThreshold("filled_max_phones", thresholdsObj), ((Number)MapOps.getValue(thresholdValues, "wrong_flag_ratio")).doubleValue(), ((Number)MapOps.getValue(thresholdValues, "wrong_phone_acc")).doubleValue(), ((Number)MapOps.getValue(thresholdValues, "wrong_gop_acc")).doubleValue(), ((Number)MapOps.getValue(thresholdValues, "wrong_gop_phone_acc")).doubleValue());
      JsonElement emitEl = parseObject("prosody_errors", r).get("emit");
      JsonPrimitive emitPrimitive = emitEl instanceof JsonPrimitive ? (JsonPrimitive)emitEl : null;
      // Quoted "true" is rejected here because it is a string primitive; non-boolean content such
      // as 1 is rejected by the next check.
      if (emitPrimitive == null || emitPrimitive.isString()) {
         throw new ConfigException("prosody_errors.emit must be a boolean", null);
      }

      Boolean emitValue = BooleanParser.parseOrNull(emitPrimitive.getContent());
      if (emitValue == null) {
         throw new ConfigException("prosody_errors.emit must be a boolean", null);
      }

      boolean emit = emitValue;
      JsonElement offsetsEl = (JsonElement)MapOps.getValue(r, "surface_offsets");
      JsonObject offsetsObj = offsetsEl instanceof JsonObject ? (JsonObject)offsetsEl : null;
      if (offsetsObj == null) {
         throw new ConfigException("surface_offsets must be an object", null);
      }

      // Unknown surfaces are rejected, while known surfaces left out of the JSON are simply absent
      // from the result map.
      Set unknownSurfaces = SetOps.minus(offsetsObj.keySet(), (Iterable)ScoringConfig.SURFACES);
      if (!unknownSurfaces.isEmpty()) {
         throw new ConfigException("surface_offsets: unknown surfaces " + CollectionOps.toList((Iterable)unknownSurfaces), null);
      }

      Map<String, Map<String, Double>> so = new LinkedHashMap<>(MapOps.capacityFor(offsetsObj.size()));
      for (Map.Entry<String, JsonElement> entry : offsetsObj.entrySet()) {
         String s = entry.getKey();
         JsonElement value = entry.getValue();
         JsonObject surfaceObj = value instanceof JsonObject ? (JsonObject)value : null;
         if (surfaceObj == null) {
            throw new ConfigException("surface_offsets." + s + " must be an object", null);
         }

         // Each surface may use only SURFACE_KEYS, and each value may be any finite number.
         Set unknownKeys = SetOps.minus(surfaceObj.keySet(), (Iterable)ScoringConfig.SURFACE_KEYS);
         if (!unknownKeys.isEmpty()) {
            throw new ConfigException("surface_offsets." + s + ": unknown keys " + CollectionOps.toList((Iterable)unknownKeys), null);
         }

         Map<String, Double> surfaceOffsets = new LinkedHashMap<>(MapOps.capacityFor(surfaceObj.size()));
         for (Map.Entry<String, JsonElement> offset : surfaceObj.entrySet()) {
            String k = offset.getKey();
            surfaceOffsets.put(k, parseNumber("surface_offsets." + s + "." + k, offset.getValue()));
         }

         so.put(s, surfaceOffsets);
      }

      return new ScoringConfig(version, rateRefPps, accuracy, fluency, prosody, prosodyBase, words, phones, thresholds, emit, so);
   }

   /**
    * The caller supplies the type name that means identity. For isotonic, the curve's x/y arrays
    * are read from el itself. For logistic_mono, the iso curve is optional: if it is absent or
    * null the curve stays null, while a non-object iso reaches parseCurve as null and throws.
    */
   public static ScoreMapping parseMapping(String where, JsonObject el, String identity) {
      String t = readType(where, el);
      if (t.equals(identity)) {
         return IdentityMapping.INSTANCE;
      } else if (t.equals("isotonic")) {
         return new IsotonicMapping(parseCurve(where, el));
      } else if (t.equals("logistic_mono")) {
         LogisticModel m = parseLogistic(where, el, ScoringConfig.MAPPING_FEATURES);
         JsonElement isoEl = el.get("iso");
         Curve iso = null;
         if (isoEl != null && !(isoEl instanceof JsonNull)) {
            iso = parseCurve(where + ".iso", isoEl instanceof JsonObject ? (JsonObject)isoEl : null);
         }

         return new LogisticMonoMapping(m, iso);
      } else {
         throw new ConfigException(where + ": unknown type " + t, null);
      }
   }

   /**
    * A missing key, a non-primitive value and a non-string primitive all give the same error;
    * numbers are not turned into text.
    */
   public static String readString(String key, JsonObject root) {
      JsonElement value = root.get(key);
      JsonPrimitive p = value instanceof JsonPrimitive ? (JsonPrimitive)value : null;
      if (p != null && p.isString()) {
         String content = p.getContent();
         if (content != null) {
            return content;
         }
      }

      throw new ConfigException(key + " must be a string", null);
   }

   /**
    * Used only for the five thresholds passed straight into Thresholds, so no range is checked
    * here.
    */
   public static final double parseThreshold(String key, JsonObject thresholds) {
      JsonElement value = (JsonElement)MapOps.getValue(thresholds, key);
      return parseNumber("thresholds." + key, value);
   }

   /**
    * A missing or non-string type produces the message "unknown type null".
    */
   public static String readType(String where, JsonObject el) {
      JsonElement value = el.get("type");
      JsonPrimitive p = value instanceof JsonPrimitive ? (JsonPrimitive)value : null;
      if (p != null && p.isString()) {
         String content = p.getContent();
         if (content != null) {
            return content;
         }
      }

      throw new ConfigException(where + ": unknown type null", null);
   }
}

/*
 * Turn string-keyed numeric maps into new LinkedHashMaps in the input's iteration order.
 * roundDoubles rounds non-Integer values to four decimals. addVoiceParams converts values to
 * Double and appends fixed entries read from p and t.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ParamMaps {

    public static LinkedHashMap roundDoubles(LinkedHashMap map) {
        LinkedHashMap rounded = new LinkedHashMap();

        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Number number = (Number) entry.getValue();

            // Null values are dropped, so their keys are absent from the result. Integer values
            // pass through as they are, while Long, Float and other types become rounded doubles.
            if (number != null) {
                if (number instanceof Integer) {
                    rounded.put(key, number);
                } else {
                    double value = number.doubleValue();
                    double factor = 1.0;
                    int j = 0;

                    // Four decimal places
                    while (j < 4) {
                        factor *= 10.0;
                        j = j + 1;
                    }

                    // Math.rint rounds half to even. For example, 2.71828 scales to 27182.8,
                    // rounds to 27183 and divides back to 2.7183.
                    double scaled = Math.rint(value * factor);
                    rounded.put(key, scaled / factor);
                }
            }
        }

        return rounded;
    }

    public static LinkedHashMap addVoiceParams(
            LinkedHashMap map, int i, PacingParams p, ToneParams t) {

        final LinkedHashMap paramsMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Number number = (Number) entry.getValue();
            // Unlike in roundDoubles, null values are kept under their key.
            paramsMap.put(key, (number != null) ? number.doubleValue() : null);
        }

        // The fixed keys are put last, so a same-named input key has its value replaced but keeps
        // its original position.
        paramsMap.put("extra_words", (double) i);
        paramsMap.put("p_pause", p.pause);
        paramsMap.put("p_rate", p.rate);
        paramsMap.put("p_fill", p.fill);
        paramsMap.put("p_extra", p.extra);
        paramsMap.put("p_mono", t.mono);
        paramsMap.put("p_inton", t.inton);
        paramsMap.put("p_stress", t.stress);
        paramsMap.put("p_breaks", t.breaks);
        paramsMap.put("p_rhythm", t.rhythm);

        return paramsMap;
    }
}

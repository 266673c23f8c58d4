/*
 * computeScore starts at baseScore and, for each stored term, adds the term's weight times the
 * value scoreOf returns for its key, skipping keys that return null. For example, base 1.0 with
 * weights a=2 and b=0.5, where scoreOf gives 3 for a and null for b, yields 1 + 6 = 7.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WeightedScorer {
    public final double baseScore;

    public final ArrayList weightedTerms;

    public WeightedScorer(LinkedHashMap linkedHashMap, double d) {
        this.baseScore = d;
        // Entries are copied into KeyValue pairs in the order set by the EntryMapper comparator,
        // and the terms are summed in that order.
        Iterable sortedEntries = IterableUtil.sortedWith((Iterable) linkedHashMap.entrySet(), new EntryMapper(10));
        ArrayList arrayList = new ArrayList(CollectionUtil.sizeHint(sortedEntries, 10));
        for (Map.Entry entry : (Iterable<Map.Entry>) sortedEntries) {
            arrayList.add(new KeyValue(entry.getKey(), entry.getValue()));
        }
        this.weightedTerms = arrayList;
    }

    public final double computeScore(Lambda1 scoreOf) {
        Iterator it = this.weightedTerms.iterator();
        double score = this.baseScore;
        while (it.hasNext()) {
            KeyValue next = (KeyValue) it.next();
            String str = (String) next.first;
            double dDoubleValue = ((Number) next.second).doubleValue();
            Double d = (Double) scoreOf.invoke(str);
            if (d != null) {
                score += d.doubleValue() * dDoubleValue;
            }
        }
        return score;
    }
}

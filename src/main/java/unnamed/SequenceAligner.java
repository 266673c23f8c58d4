package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SequenceAligner {

    public static final SequenceAlignerCompanion Companion = new SequenceAlignerCompanion();
    public final AlignModel model;
    /**
     * Null when the doubled scale fails the range check; otherwise holds the doubled cost of every
     * name pair, truncated to int.
     */
    public final Transitions transitions;

    public SequenceAligner(AlignModel alignModel) {
        this.model = alignModel;
        double d = alignModel.weights.scale * 2.0d;
        Transitions transitions;
        // The integer cost table is only built when the doubled scale is a whole number in range.
        if (Math.abs(d) > Double.MAX_VALUE || d < 0.0d || d != Math.rint(d) || d > 1000000) {
            transitions = null;
        } else {
            ArrayList arrayList = alignModel.names;
            int size = arrayList.size();
            // Row-major flattening: entry k pairs names[k / size] with names[k % size]. With 3
            // names, k = 5 is row 1, column 2.
            int i = size * size;
            int[] iArr = new int[i];
            for (int i2 = 0; i2 < i; i2++) {
                String str = (String) arrayList.get(i2 / size);
                String str2 = (String) arrayList.get(i2 % size);
                // The int cast truncates toward zero, so a pair cost of 1.3 is stored as 2 (2.6
                // truncated).
                iArr[i2] = (int) (alignModel.pairCost(str, str2) * 2.0d);
            }
            transitions = new Transitions(arrayList, iArr, alignModel);
        }
        this.transitions = transitions;
    }

    public static ArrayList collectInsertRanges(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList();
        int i = 0;
        while (i < arrayList.size()) {
            if (((Step) arrayList.get(i)).op != 'I') {
                i++;
            } else {
                int i2 = i;
                while (i2 < arrayList.size() && ((Step) arrayList.get(i2)).op == 'I') {
                    i2++;
                }
                arrayList2.add(t92.Y(i, i2));
                i = i2;
            }
        }
        return arrayList2;
    }

    /**
     * The three lists are indexed by word, by phone and by target position. A negative word entry
     * selects defaultForms, a negative phone entry leaves that phone unused, and arrayList3 holds
     * the strings the forms are aligned to.
     */
    public final PathResult align(Utterance utterance, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        ArrayList arrayList4 = utterance.words;
        ArrayList wordForms = new ArrayList();
        ArrayList formOwners = new ArrayList();
        HashMap hashMap = new HashMap();
        List phones = utterance.phones;
        // Phones with a chosen alternative and a valid word range, keyed by their first word.
        int i = 0;
        for (Object item : phones) {
            int i2 = i + 1;
            Phone phone = (Phone) item;
            if (((Number) arrayList2.get(i)).intValue() >= 0) {
                int size = arrayList4.size();
                int i3 = phone.end;
                int start = phone.start;
                // A phone is kept only if 0 <= start < end <= word count. When two kept phones
                // share a start, the later one wins in the map.
                if (start >= 0 && start < i3 && i3 <= size) {
                    hashMap.put(Integer.valueOf(start), Integer.valueOf(i));
                }
            }
            i = i2;
        }
        int i4 = 0;
        AlignModel alignModel;
        // i4 walks the words. A word that starts a kept phone makes i4 jump to the phone's end, so
        // the words that phone covers add no forms of their own.
        while (true) {
            int size2 = arrayList4.size();
            alignModel = this.model;
            if (i4 >= size2) {
                break;
            }
            Integer valueOf = (Integer) hashMap.get(Integer.valueOf(i4));
            if (valueOf != null) {
                Phone phone2 = (Phone) phones.get(valueOf.intValue());
                ArrayList arrayList5 = phone2.alternatives;
                i4 = phone2.end;
                ArrayList expand = alignModel.expand((List) arrayList5.get(((Number) arrayList2.get(valueOf.intValue())).intValue()));
                List toList = em0.Y0(t92.Y(phone2.start, i4));
                // Spread the phone's forms over its words in proportion to each word's form count.
                ArrayList weights = new ArrayList(fm0.a0(toList, 10));
                Iterator wordIndexIterator = toList.iterator();
                while (wordIndexIterator.hasNext()) {
                    int wordIndex = ((Number) wordIndexIterator.next()).intValue();
                    // Each weight is the word's expanded default form count, floored at 1, so a
                    // word with no forms still receives a share.
                    weights.add(Integer.valueOf(Math.max(1, alignModel.expand(((WordSpan) utterance.words.get(wordIndex)).defaultForms).size())));
                }
                int i6 = 0;
                for (Object obj2 : weights) {
                    i6 += ((Number) obj2).intValue();
                }
                Iterator it = expand.iterator();
                int i7 = 0;
                while (it.hasNext()) {
                    int i8 = i7 + 1;
                    String str = (String) it.next();
                    // Form k of n goes to the first word whose running weight sum reaches total *
                    // (k + 0.5) / n. Example: weights [1, 3] with 2 forms give targets 1 and 3, so
                    // form 0 goes to word 0 and form 1 to word 1. If no sum reaches the target,
                    // the last word is used.
                    double target = i6 * ((i7 + 0.5d) / Math.max(1, expand.size()));
                    int lastWord = ((Number) em0.y0(toList)).intValue();
                    Iterator wordIterator = toList.iterator();
                    int i9 = 0;
                    double d3 = 0.0d;
                    int wordOwner;
                    while (true) {
                        if (!wordIterator.hasNext()) {
                            wordOwner = lastWord;
                            break;
                        }
                        int i10 = i9 + 1;
                        wordOwner = ((Number) wordIterator.next()).intValue();
                        d3 = ((Number) weights.get(i9)).doubleValue() + d3;
                        if (target <= d3) {
                            break;
                        }
                        i9 = i10;
                    }
                    wordForms.add(str);
                    formOwners.add(Integer.valueOf(wordOwner));
                    i7 = i8;
                }
                continue;
            }
            // A word not covered by a kept phone uses the variant chosen in arrayList, or
            // defaultForms when that index is negative.
            ArrayList expand3 = alignModel.expand(((Number) arrayList.get(i4)).intValue() < 0 ? ((WordSpan) arrayList4.get(i4)).defaultForms
                    : (List) ((WordSpan) arrayList4.get(i4)).variantForms.get(((Number) arrayList.get(i4)).intValue()));
            for (Object obj5 : expand3) {
                wordForms.add((String) obj5);
                formOwners.add(Integer.valueOf(i4));
            }
            i4++;
        }
        // Edit-distance table between the expanded forms and the target sequence.
        int size5 = wordForms.size();
        int size6 = arrayList3.size();
        // Cell (i, j), stored at i * (size6 + 1) + j, holds the cheapest cost of aligning the
        // first i forms with the first j targets. Cells start at 1.0E9, except cell (0, 0), which
        // starts at 0.
        int i12 = (size5 + 1) * (size6 + 1);
        double[] dArr = new double[i12];
        for (int i13 = 0; i13 < i12; i13++) {
            dArr[i13] = 1.0E9d;
        }
        dArr[0] = 0.0d;
        if (size5 >= 0) {
            int i14 = 0;
            while (true) {
                if (size6 >= 0) {
                    int i15 = 0;
                    while (true) {
                        // Each cell takes the minimum of the diagonal plus pairCost, the cell
                        // above plus 1 and the cell to the left plus 1. Filling row by row means
                        // all three neighbours are already set; for example, one form against no
                        // targets gives cell (1, 0) = 1.
                        if (i14 != 0 || i15 != 0) {
                            double d4 = 1.0E9d;
                            if (i14 > 0 && i15 > 0) {
                                int i16 = i14 - 1;
                                int i17 = i15 - 1;
                                d4 = alignModel.pairCost((String) wordForms.get(i16), (String) arrayList3.get(i17)) + dArr[(((size6 + 1) * i16) + i15) - 1];
                            }
                            if (i14 > 0) {
                                d4 = Math.min(d4, dArr[i15 + ((i14 - 1) * (size6 + 1))] + 1.0d);
                            }
                            if (i15 > 0) {
                                d4 = Math.min(d4, dArr[(i14 * (size6 + 1)) + i15 + (-1)] + 1.0d);
                            }
                            dArr[(i14 * (size6 + 1)) + i15] = d4;
                        }
                        if (i15 == size6) {
                            break;
                        }
                        i15++;
                    }
                }
                if (i14 == size5) {
                    break;
                }
                i14++;
            }
        }
        // Walk back from the last cell, preferring match/substitute, then delete, then insert.
        ArrayList arrayList7 = new ArrayList();
        int i18 = size5;
        int i19 = size6;
        while (i18 > 0 || i19 > 0) {
            double d5 = dArr[(i18 * (size6 + 1)) + i19];
            // The step is found by checking which neighbour reproduces the cell's value to within
            // 1e-9, so ties go to the diagonal first. A diagonal step is 'M' when bb2.B0 accepts
            // the form and target, otherwise 'S'.
            if (i18 > 0 && i19 > 0 && Math.abs(d5 - (alignModel.pairCost((String) wordForms.get(i18 - 1), (String) arrayList3.get(i19 - 1)) + dArr[(((size6 + 1) * (i18 - 1)) + i19) - 1])) < 1.0E-9d) {
                arrayList7.add(new Step(bb2.B0(wordForms.get(i18 - 1), arrayList3.get(i19 - 1)) ? 'M' : 'S', i18 - 1, i19 - 1));
                i18--;
                i19--;
            } else if (i18 > 0 && Math.abs(d5 - (dArr[((i18 - 1) * (size6 + 1)) + i19] + 1.0d)) < 1.0E-9d) {
                arrayList7.add(new Step('D', i18 - 1, -1));
                i18--;
            } else {
                arrayList7.add(new Step('I', -1, i19 - 1));
                i19--;
            }
        }
        // Steps were gathered from the end, so reversing puts them in form and target order.
        Collections.reverse(arrayList7);
        return new PathResult(dArr[(size5 * (size6 + 1)) + size6], wordForms, formOwners, arrayList7);
    }
}

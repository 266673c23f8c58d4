/*
 * An immutable value combining optional fade, slide, change-size and scale modifiers, a hold flag
 * and an effects map, with equality and hashing over all six. The second constructor fills omitted
 * parts from a bit mask. toString also prints a fixed veil=null entry.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final FadeModifier fade;
    public final boolean hold;
    public final ChangeSizeModifier changeSize;
    public final Map effectsMap;
    public final ScaleModifier scale;
    public final SlideModifier slide;

    public TransitionData(FadeModifier fadeModifier, SlideModifier slideModifier, ChangeSizeModifier changeSizeModifier, ScaleModifier scaleModifier, boolean z, Map map) {
        this.fade = fadeModifier;
        this.slide = slideModifier;
        this.changeSize = changeSizeModifier;
        this.scale = scaleModifier;
        this.hold = z;
        this.effectsMap = map;
    }

    public TransitionData(FadeModifier fadeModifier, SlideModifier slideModifier, ChangeSizeModifier changeSizeModifier, ScaleModifier scaleModifier, LinkedHashMap linkedHashMap, int i) {
        // Mask bits 0x1, 0x2, 0x4 and 0x8 null out fade, slide, changeSize and scale. Bit 0x20 set
        // makes hold false, and clear makes it true. Bit 0x40 swaps in EmptyMap. Example: 0x41
        // gives a null fade, hold true and an empty map.
        this((i & 1) != 0 ? null : fadeModifier, (i & 2) != 0 ? null : slideModifier, (i & 4) != 0 ? null : changeSizeModifier, (i & 8) != 0 ? null : scaleModifier, (i & 0x20) == 0, (i & 0x40) != 0 ? EmptyMap.INSTANCE : linkedHashMap);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference counts as equal at once, skipping the field checks.
        if (this != obj) {
            if (!(obj instanceof TransitionData)) {
                return false;
            }
            TransitionData transitionData = (TransitionData) obj;
            if (!Equality.areEqual(this.fade, transitionData.fade)) {
                return false;
            }
            if (!Equality.areEqual(this.slide, transitionData.slide)) {
                return false;
            }
            if (!Equality.areEqual(this.changeSize, transitionData.changeSize)) {
                return false;
            }
            if (!Equality.areEqual(this.scale, transitionData.scale)) {
                return false;
            }
            if (this.hold != transitionData.hold) {
                return false;
            }
            if (!Equality.areEqual(this.effectsMap, transitionData.effectsMap)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        FadeModifier fadeModifier = this.fade;
        int i = 0;
        // Each null modifier hashes as 0 before the running value is multiplied by 31.
        int hashCode = (fadeModifier == null ? 0 : fadeModifier.hashCode()) * 31;
        SlideModifier slideModifier = this.slide;
        int hashCode2 = (hashCode + (slideModifier == null ? 0 : slideModifier.hashCode())) * 31;
        ChangeSizeModifier changeSizeModifier = this.changeSize;
        int hashCode3 = (hashCode2 + (changeSizeModifier == null ? 0 : changeSizeModifier.hashCode())) * 31;
        ScaleModifier scaleModifier = this.scale;
        if (scaleModifier != null) {
            i = scaleModifier.hashCode();
        }
        // 961 is 31 squared; HashUtils2.combine mixes hold in, then the map's hash is added.
        // effectsMap must therefore be non-null, or this throws NullPointerException.
        return this.effectsMap.hashCode() + HashUtils2.combine((hashCode3 + i) * 961, 31, this.hold);
    }

    @Override
    public final String toString() {
        return "TransitionData(fade=" + this.fade + ", slide=" + this.slide + ", changeSize=" + this.changeSize + ", scale=" + this.scale + ", veil=null, hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
    }
}

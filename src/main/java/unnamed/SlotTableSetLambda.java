/*
 * A two-argument body whose behaviour depends on key. Key 0 hands the owner's view n and content
 * to kn.a. Any other key registers the composer in a Set kept in a view tag, installs two
 * remembered xl6 callbacks on that view, and then runs a key-0 instance of this class inside
 * wf2.p. In both branches, composer.R runs instead when composer.O declines.
 */
package unnamed;

import android.view.View;

import com.fennolor.aimatee.R;

import java.util.Set;

public final class SlotTableSetLambda extends wg2 implements vv1 {
    public final int key;
    public final zl6 owner;
    public final vv1 content;

    private final f56 invoke(uq0 currentComposer, int changed) {
        f56 unit = f56.a;
        switch (this.key) {
            case 0: {
                boolean shouldExecute = (changed & 3) != 2;
                cr0 composer = (cr0) currentComposer;
                if (composer.O(changed & 1, shouldExecute)) {
                    kn.a(this.owner.n, this.content, composer, 0);
                } else {
                    composer.R();
                }
                break;
            }
            default: {
                boolean shouldExecute = (changed & 3) != 2;
                cr0 composer = (cr0) currentComposer;
                if (composer.O(changed & 1, shouldExecute)) {
                    View view = this.owner.n;
                    Object tag = view.getTag(R.id.inspection_slot_table_set);
                    Set set = null;
                    // The Set comes from the view's inspection_slot_table_set tag, or failing that
                    // from the parent view's tag. A tag that is a ye2 without also being a gf2 is
                    // rejected, leaving the lookup null.
                    Set set2 = tag instanceof Set ? (tag instanceof ye2) && !(tag instanceof gf2) ? null : (Set) tag : null;
                    if (set2 == null) {
                        Object parent = view.getParent();
                        View view2 = parent instanceof View ? (View) parent : null;
                        Object tag2 = view2 != null ? view2.getTag(R.id.inspection_slot_table_set) : null;
                        if (tag2 instanceof Set) {
                            if (!(tag2 instanceof ye2) || (tag2 instanceof gf2)) {
                                set = (Set) tag2;
                            }
                        }
                        set2 = set;
                    }
                    if (set2 != null) {
                        // The composer's w() is added, and its flags, c, H and tracker fields are
                        // reset, only when a Set was found; without one the composer is left as it
                        // is.
                        set2.add(composer.w());
                        composer.q = true;
                        composer.C = true;
                        composer.c.c();
                        composer.H.c();
                        cd5 tracker = composer.I;
                        zc5 source = tracker.a;
                        tracker.e = source.w;
                        tracker.f = source.x;
                    }
                    zl6 currentOwner = this.owner;
                    boolean ownerChanged = composer.h(currentOwner);
                    Object cached = composer.L();
                    s66 emptyMarker = sq0.INSTANCE;
                    // A new xl6 is stored only when composer.h reports a changed owner or the slot
                    // holds the sq0 empty marker; otherwise the remembered one is reused. The
                    // second block does the same with variant 1.
                    if (ownerChanged || cached == emptyMarker) {
                        cached = new xl6(currentOwner, null, 0);
                        composer.g0(cached);
                    }
                    ib0.q(composer, (vv1) cached, view);
                    boolean ownerChanged2 = composer.h(currentOwner);
                    Object cached2 = composer.L();
                    if (ownerChanged2 || cached2 == emptyMarker) {
                        cached2 = new xl6(currentOwner, null, 1);
                        composer.g0(cached2);
                    }
                    ib0.q(composer, (vv1) cached2, view);
                    // The nested instance gets key 0 with the same owner and content, so the inner
                    // call runs case 0.
                    wf2.p(v82.cache.a(set2), ib0.a0(-280240369, new SlotTableSetLambda(currentOwner, this.content, 0), composer), composer, 56);
                } else {
                    composer.R();
                }
                break;
            }
        }
        return unit;
    }

    /**
     * super(2) matches the two arguments invoke takes, the composer and the changed flags.
     */
    public SlotTableSetLambda(zl6 owner, vv1 content, int key) {
        super(2);
        this.key = key;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invoke((uq0) obj, ((Number) obj2).intValue());
    }
}

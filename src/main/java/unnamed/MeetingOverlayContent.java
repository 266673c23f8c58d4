/*
 * Draws a tappable overlay for a meeting screen, and the variant chosen at construction selects
 * one of three branches inside invoke. Variant 0 and any value other than 1 look up a description
 * from an R.string resource and attach it to the overlay's modifier. Variant 1 draws the same
 * overlay with no description. Each branch builds its modifier from the same chain, passing 0.55
 * with the palette's overlayColor and the stored onClick. It then hands the modifier to j90.a with
 * the composer and returns f56.a.
 */
package unnamed;

import com.fennolor.aimatee.R;

public final class MeetingOverlayContent implements wv1 {
   /**
    * 0 selects the cap-modal description, 1 selects no description, and any other value selects
    * the leave description.
    */
   public final int variant;
   public final FocalColors colors;
   public final fv1 onClick;

   public MeetingOverlayContent(FocalColors colors, fv1 onClick, int variant) {
      this.variant = variant;
      this.colors = colors;
      this.onClick = onClick;
   }

   @Override
   public Object invoke(Object scope, Object composerArg, Object changedFlags) {
      s66 empty = sq0.a;
      f56 unit = f56.a;
      FocalColors palette = this.colors;

      switch (this.variant) {
         case 0: {
            uq0 composer = (uq0)composerArg;
            String description = a52.O(composer, R.string.meeting_cap_modal_overlay_desc);
            lb3 modifier = x36.J(y82.A(vb5.c, im0.b(0.55F, palette.overlayColor), t11.h), false, null, null, this.onClick, 15);
            cr0 composerImpl = (cr0)composer;
            boolean changed = composerImpl.f(description);
            // Reuse the remembered semantics block unless the description changed.
            Object semantics = composerImpl.L();
            if (changed || semantics == empty) {
               semantics = new be(description, 11);
               composerImpl.g0(semantics);
            }
            j90.a(b25.b(modifier, false, (hv1)semantics), composerImpl, 0);
            return unit;
         }
         case 1: {
            uq0 composer = (uq0)composerArg;
            j90.a(x36.J(y82.A(vb5.c, im0.b(0.55F, palette.overlayColor), t11.h), false, null, null, this.onClick, 15), composer, 0);
            return unit;
         }
         default: {
            uq0 composer = (uq0)composerArg;
            String description = a52.O(composer, R.string.meeting_leave_overlay_desc);
            lb3 modifier = x36.J(y82.A(vb5.c, im0.b(0.55F, palette.overlayColor), t11.h), false, null, null, this.onClick, 15);
            cr0 composerImpl = (cr0)composer;
            boolean changed = composerImpl.f(description);
            // This uses the same remembered-slot check as variant 0. The n31 block is rebuilt only
            // when the description differs or the slot still holds the empty marker.
            Object semantics = composerImpl.L();
            if (changed || semantics == empty) {
               semantics = new n31(description, 18);
               composerImpl.g0(semantics);
            }
            j90.a(b25.b(modifier, false, (hv1)semantics), composerImpl, 0);
            return unit;
         }
      }
   }
}

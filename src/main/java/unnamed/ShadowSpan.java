/*
 * Text span that gives every drawn character a shadow with the configured offset, blur radius and
 * color.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle {
   public final int shadowColor;
   public final float offsetX;
   public final float offsetY;
   public final float blurRadius;

   public ShadowSpan(float offsetX, float offsetY, float blurRadius, int shadowColor) {
      this.shadowColor = shadowColor;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.blurRadius = blurRadius;
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      float offsetY = this.offsetY;
      int shadowColor = this.shadowColor;
      // Applied to the paint each time the span updates draw state; per the platform API, a zero
      // blur radius removes the shadow layer.
      paint.setShadowLayer(this.blurRadius, this.offsetX, offsetY, shadowColor);
   }
}

/*
 * Draw callback with two modes, fixed by which constructor built it. Mode 0 draws the layout
 * content and then a brush-filled rectangle over it. Mode 1 draws a full track ring in one color,
 * then a progress arc in another whose start and sweep come from animated values read at draw
 * time. The two long fields hold an offset and size in mode 0 and the two colors in mode 1.
 */
package unnamed;

public final class ProgressRingDrawer implements Function1 {
  /**
   * topLeft and size are packed values passed unchanged to drawRect.
   */
  public ProgressRingDrawer(Shader shader, long topLeft, long size, DrawStyle style) {
    this.mode = 0;
    this.brush = shader;
    this.sizeKey = topLeft;
    this.strokeKey = size;
    this.trackBrush = style;
  }

  public ProgressRingDrawer(
      long trackColor, long progressColor, AnimatedValue startAngle, AnimatedValue sweepAngle) {
    this.mode = 1;
    this.sizeKey = trackColor;
    this.strokeKey = progressColor;
    this.brush = startAngle;
    this.trackBrush = sweepAngle;
  }

  public final int mode;
  public final Object brush;
  public final long sizeKey;
  public final long strokeKey;
  public final Object trackBrush;

  @Override
  public final Object invoke(Object $this$onDrawWithContent) {
    switch (mode) {
      case 0:
        {
          FillBrush it = (FillBrush) brush;
          DrawStyle contentDescription = (DrawStyle) trackBrush;
          ContentScope text = (ContentScope) $this$onDrawWithContent;
          text.drawContent();
          CanvasScope.drawRect(text, it, sizeKey, strokeKey, 0.0f, contentDescription, 104);
          break;
        }
      default:
        {
          CountUpState endAngle = (CountUpState) brush;
          CountUpState sweep = (CountUpState) trackBrush;
          CanvasScope $this$Canvas = (CanvasScope) $this$onDrawWithContent;
          $this$Canvas.getClass();
          // The arc is inset by half the stroke on each side so the stroke stays inside the
          // canvas. A 100x100 canvas with an 8px stroke gives topLeft (4,4) and an arc size of
          // 92x92.
          float strokePx = $this$Canvas.dpToPx(ProgressBarDefaults.strokeWidth);
          float stroke = strokePx / (float) 2;
          float arcSize = Float.intBitsToFloat((int) ($this$Canvas.getSize() >> 32)) - strokePx;
          float arcSize2 =
              Float.intBitsToFloat((int) ($this$Canvas.getSize() & 0xFFFFFFFFL)) - strokePx;
          long arcSize3 =
              ((long) Float.floatToRawIntBits(arcSize) << 32)
                  | (Float.floatToRawIntBits(arcSize2) & 0xFFFFFFFFL);
          long topLeft = Float.floatToRawIntBits(stroke);
          int bits = Float.floatToRawIntBits(stroke);
          long topLeft2 = (topLeft << 32) | (bits & 0xFFFFFFFFL);
          StrokeStyle arcSize4 = new StrokeStyle(strokePx, 0.0f, 0, 0, null, 30);
          CanvasScope.drawArc(
              $this$Canvas, sizeKey, 0.0f, 360.0f, topLeft2, arcSize3, 0.0f, arcSize4, 832);
          // Subtracting 90 degrees moves the start to the top, since drawArc measures angles
          // clockwise from the positive x axis.
          float startAngle = ((Number) endAngle.getValue()).floatValue() - 90.0f;
          float sweepAngle = ((Number) sweep.getValue()).floatValue();
          StrokeStyle arcStyle = new StrokeStyle(strokePx, 0.0f, 1, 0, null, 26);
          CanvasScope.drawArc(
              $this$Canvas, strokeKey, startAngle, sweepAngle, topLeft2, arcSize3, 0.0f, arcStyle, 832);
          break;
        }
    }
    return Unit.INSTANCE;
  }
}

/*
 * Converts a packed color through XYZ. convert unpacks red, green, blue and alpha, and turns the
 * first three into X, Y and Z using the space held in destination. It may then scale them by the
 * three adaptation factors, and it hands the result and alpha to intermediate.fromXyz along with
 * the space held in source. The four-argument constructor stores its arguments as given, while the
 * three-argument one derives the stored spaces and the factors from a model check and a mode
 * number.
 */
package unnamed;

public class ColorTransform {
    /**
     * Per-axis multipliers for X, Y and Z; when null, convert applies no scaling, otherwise it
     * reads the first three values.
     */
    public final float[] adaptation;
    public final ColorSpaceRef destination;
    public final ColorSpaceRef intermediate;
    public final ColorSpaceRef source;

    public ColorTransform(ColorSpaceRef cSource, ColorSpaceRef cDest, ColorSpaceRef cIntermediate, float[] fArr) {
        this.source = cSource;
        this.destination = cDest;
        this.intermediate = cIntermediate;
        this.adaptation = fArr;
    }

    /**
     * Only mode n == 3 computes adaptation factors; any other n leaves adaptation null.
     */
    public ColorTransform(ColorSpaceRef source, ColorSpaceRef destination, int n) {
        // Spaces whose packed model is 12884901888L are adapted before conversion
        ColorSpaceRef from = ViewConfigurationHelper.isSameValue(source.model, 12884901888L) ? Scaffold.adaptWhitePoint(source) : source;
        ColorSpaceRef to = ViewConfigurationHelper.isSameValue(destination.model, 12884901888L) ? Scaffold.adaptWhitePoint(destination) : destination;
        float[] adaptationValues = null;
        if (n == 3) {
            boolean fromColor = ViewConfigurationHelper.isSameValue(source.model, 12884901888L);
            boolean toColor = ViewConfigurationHelper.isSameValue(destination.model, 12884901888L);
            if (fromColor && toColor) {
                adaptationValues = null;
            } else if (fromColor || toColor) {
                RgbSpace rgb = (RgbSpace) (fromColor ? source : destination);
                float[] white = rgb.whitePoint.toArray();
                float[] s = fromColor ? white : ComposeUtils.d50Xyz;
                float[] d = toColor ? white : ComposeUtils.d50Xyz;
                adaptationValues = new float[]{s[0] / d[0], s[1] / d[1], s[2] / d[2]};
            } else {
                adaptationValues = null;
            }
        }
        this.source = destination;
        this.destination = from;
        this.intermediate = to;
        this.adaptation = adaptationValues;
    }

    public long convert(long packedColor) {
        float r = ColorUtils.red(packedColor);
        float g = ColorUtils.green(packedColor);
        float b = ColorUtils.blue(packedColor);
        float a = ColorUtils.alpha(packedColor);
        ColorSpaceRef destination = this.destination;
        long xy = destination.transformXy(r, g, b);
        // transformXy returns X as float bits in the high 32 bits and Y in the low 32 bits.
        float x = Float.intBitsToFloat((int) (xy >> 32));
        float y = Float.intBitsToFloat((int) (xy & 0xffffffffL));
        float z = destination.transformZ(r, g, b);
        float[] adaptation = this.adaptation;
        if (adaptation != null) {
            x *= adaptation[0];
            y *= adaptation[1];
            z *= adaptation[2];
        }

        ColorSpaceRef intermediate = this.intermediate;
        return intermediate.fromXyz(x, y, z, a, this.source);
    }
}

/*
 * Static helpers covering three areas: layout and drawing geometry, byte and text encoding, and
 * Compose screens. The geometry helpers find window-space bounds, replay vector path nodes, and
 * flatten elliptical arcs into cubic Béziers. The encoding helpers read and write UTF-8 in
 * segmented buffers, validate header names and values, and look up polymorphic serializers. The
 * Compose functions draw a role-switch sheet, a goal tracker, a voice microphone button and a
 * low-RAM notice. Every composable follows one protocol: build a dirty mask from the changed
 * flags, emit layout nodes or skip to the group end, then register a restart block that re-invokes
 * it with the same arguments. The class's own mutable state is the lockIcon cache filled by
 * getLockIcon, and GoalsSection fills an external arrow-icon cache the same way.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.inputmethod.ExtractedText;

import com.fennolor.aimatee.R;

import java.io.EOFException;
import java.io.IOException;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

/**
 * Holder for static members only: every field and method is static, so the abstract class is used
 * as a namespace and never as a base type here.
 */
public abstract class ComposeHelpers {
    /**
     * Cache for the vector built by getLockIcon. It is null until the first call, then returned as
     * is. The field is public and non-final, so any code may overwrite it.
     */
    public static ViewModelScope lockIcon;

    /**
     * Returns the window-space axis-aligned box around coordinates. The box is first taken in the
     * root's local space, optionally clamped to the root size, and then its four corners are
     * mapped to the window. The root comes from findRootModifier. Example: root 100x50, local box
     * (-10, 20, 130, 60) with clip set gives (0, 20, 100, 50) before the window mapping.
     */
    public static final Rect getTransformedBounds(LayoutCoordinates coordinates, boolean clip) {
        LayoutCoordinates root = findRootModifier(coordinates);
        // The root size packs width in the high 32 bits and height in the low 32 bits; each half
        // is read as an int pixel count and widened to float.
        float rootWidth = (int) (root.getSize() >> 32);
        float rootHeight = (int) (root.getSize() & 0xffffffffL);
        Rect bounds = root.localBoundingBoxOf(coordinates, clip);
        float left = bounds.left;
        // Starts at zero so that a negative bottom edge ends up clamped to 0 in the clip branch
        // below; it is unused when clip is false.
        float clampedBottom = 0.0F;
        if (clip) {
            if (left < 0.0F) {
                left = 0.0F;
            }
            // Each edge is clamped independently into [0, rootWidth] or [0, rootHeight], so a box
            // entirely off one side collapses to a zero-width or zero-height line on that border.
            if (left > rootWidth) {
                left = rootWidth;
            }
        }
        float top = bounds.top;
        if (clip) {
            if (top < 0.0F) {
                top = 0.0F;
            }
            if (top > rootHeight) {
                top = rootHeight;
            }
        }
        float right = bounds.right;
        if (clip) {
            if (right < 0.0F) {
                right = 0.0F;
            }
            // Same clamp as for left: below 0 goes to 0, above rootWidth goes to rootWidth.
            right = !(right > rootWidth) ? right : rootWidth;
        }
        float bottom = bounds.bottom;
        if (clip) {
            // A negative bottom leaves clampedBottom at 0. Any other value is copied in and then
            // capped at rootHeight.
            if (!(bottom < 0.0F)) {
                clampedBottom = bottom;
            }
            bottom = !(clampedBottom > rootHeight) ? clampedBottom : rootHeight;
        }
        // A collapsed box returns Rect.Zero without mapping corners. Example: a child lying wholly
        // right of the root clamps both left and right to rootWidth.
        if (left == right || top == bottom) {
            return Rect.Zero;
        }
        // Corners are packed as two float bits in one long (x high, y low).
        long topLeft = root.localToWindow((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        // Each corner is mapped separately rather than just two, because the window mapping can
        // rotate or mirror the box.
        long topRight = root.localToWindow((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long bottomRight = root.localToWindow((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        long leftBits = Float.floatToRawIntBits(left);
        // Same packing as the other corners, with the operands written in the other order: left in
        // the high half, bottom in the low half.
        long bottomLeft = root.localToWindow(Float.floatToRawIntBits(bottom) & 0xffffffffL | leftBits << 32);
        // Unpacks the x half of each mapped corner by reinterpreting the high 32 bits as a float.
        float x0 = Float.intBitsToFloat((int) (topLeft >> 32));
        float x1 = Float.intBitsToFloat((int) (topRight >> 32));
        float x2 = Float.intBitsToFloat((int) (bottomLeft >> 32));
        float x3 = Float.intBitsToFloat((int) (bottomRight >> 32));
        // Taking the minimum and maximum over all four mapped corners yields an enclosing upright
        // box even when the mapping swapped or rotated them.
        float minX = Math.min(x0, Math.min(x1, Math.min(x2, x3)));
        float maxX = Math.max(x0, Math.max(x1, Math.max(x2, x3)));
        float y0 = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
        float y1 = Float.intBitsToFloat((int) (topRight & 0xffffffffL));
        float y2 = Float.intBitsToFloat((int) (bottomLeft & 0xffffffffL));
        float y3 = Float.intBitsToFloat((int) (bottomRight & 0xffffffffL));
        float minY = Math.min(y0, Math.min(y1, Math.min(y2, y3)));
        float maxY = Math.max(y0, Math.max(y1, Math.max(y2, y3)));
        return new Rect(minX, minY, maxX, maxY);
    }

    /**
     * Runs the undelivered-element handler for one element. Instead of throwing, it routes any
     * failure to handleCoroutineException under the given context, so the caller continues
     * normally.
     */
    public static final void callUndeliveredElement(Function1 onUndelivered, Object element, CoroutineContext context) {
        // Passes null as the existing error, so any handler failure produces a fresh
        // CoroutineErrors that wraps it.
        CoroutineErrors error = callUndeliveredElementCatching(onUndelivered, element, null);
        if (error != null) {
            CoroutineExceptions.handleCoroutineException(context, error);
        }
    }

    /**
     * Invokes the handler and returns the accumulated error, which lets callers fold several
     * handler failures into one. On success, existing is returned unchanged, and that may be null.
     */
    public static final CoroutineErrors callUndeliveredElementCatching(Function1 onUndelivered, Object element, CoroutineErrors existing) {
        try {
            onUndelivered.invoke(element);
            return existing;
        } catch (Throwable e) {
            // When an earlier error is already being carried and its cause is not this very
            // throwable, the new failure is attached to it as suppressed, and the same object is
            // returned.
            if (existing != null && existing.getCause() != e) {
                CoreKt.addSuppressed(existing, e);
                return existing;
            }
            // Reached when there is no existing error, or when its cause is identical to e. Either
            // way a new wrapper naming the element is returned.
            return new CoroutineErrors("Exception in undelivered element handler for " + element, e);
        }
    }

    /**
     * Appends one header to the builder's flat nodes list as two entries, name then trimmed value,
     * so the list alternates name, value, name, value. Neither part is validated here; see
     * checkHeaderName and checkHeaderValue.
     */
    public static final void addHeader(PathBuilder builder, String name, String value) {
        // Forces a NullPointerException for a null value before anything is added, so the list
        // never gets a name without a matching value.
        value.getClass();
        ArrayList nodes = builder.nodes;
        nodes.add(name);
        // Leading and trailing whitespace is removed from the value only; the name is stored
        // exactly as given.
        nodes.add(StringUtil.trim(value).toString());
    }

    /**
     * Decodes the next byteCount bytes of the buffer as UTF-8 and consumes them. A single-segment
     * fast path decodes straight from the segment array. Otherwise the bytes are first copied into
     * a new array.
     */
    public static final String readUtf8String(BufferedSink buffer, long byteCount) {
        // A zero count returns the empty string without touching the buffer, so it works even when
        // the buffer has no head segment.
        if (byteCount == 0L) {
            return "";
        }
        Segment head = buffer.head;
        if (head != null) {
            // Fast path when the head segment alone holds every requested byte. Because
            // readableSize is at least byteCount, the Math.min below always resolves to pos +
            // byteCount.
            if (head.readableSize() >= byteCount) {
                byte[] data = head.data;
                int pos = head.pos;
                // Decoding happens before skip, because skip advances or recycles the segment
                // whose data array is being read.
                String result = TextKt.utf8String(data, pos, Math.min(head.limit, (int) byteCount + pos));
                buffer.skip(byteCount);
                return result;
            }
            // Slow path: the bytes span several segments, so they are gathered into one array
            // first. The int cast limits a single call to Integer.MAX_VALUE bytes.
            byte[] bytes = IoAndAnimationKt.readByteArray(buffer, (int) byteCount);
            return TextKt.utf8String(bytes, 0, bytes.length);
        }
        // A nonzero count with no head segment means the buffer is empty. The helper throws
        // IllegalStateException, so the return null after it is never reached.
        Easing.throwIllegalState("Unreacheable");
        return null;
    }

    /**
     * Reads one UTF-8 code point from the front of the buffer and consumes its bytes. Malformed,
     * overlong, surrogate and out-of-range sequences become U+FFFD (65533) instead of failing.
     * Only a truncated sequence, with too few bytes buffered, raises EOFException.
     */
    public static final int readUtf8CodePoint(BufferedSink buffer) {
        try {
            // Requires at least one buffered byte; only the lead byte is guaranteed, and no more
            // data is requested for the continuation bytes.
            buffer.require(1L);
            byte first = buffer.getByte(0L);
            int index = 1;
            int codePoint;
            int minimum;
            int byteCount;
            // The lead byte picks the sequence length and the smallest value that length may
            // encode: 0xxxxxxx gives 1 byte with no minimum, 110xxxxx gives 2 bytes with minimum
            // 0x80, 1110xxxx gives 3 bytes with minimum 0x800, and 11110xxx gives 4 bytes with
            // minimum 0x10000.
            if ((first & 0x80) == 0) {
                codePoint = first & 0x7f;
                minimum = 0;
                byteCount = 1;
            } else if ((first & 0xe0) == 192) {
                codePoint = first & 0x1f;
                byteCount = 2;
                minimum = 128;
            } else if ((first & 0xf0) == 224) {
                codePoint = first & 0xf;
                byteCount = 3;
                minimum = 2048;
            } else {
                // A stray continuation byte (10xxxxxx) or a lead with five or more high ones
                // consumes exactly one byte and yields the replacement character, so the next call
                // resynchronizes on the following byte.
                if ((first & 0xf8) != 240) {
                    buffer.skip(1L);
                    return 65533;
                }
                codePoint = first & 7;
                byteCount = 4;
                minimum = 65536;
            }
            long size = buffer.size;
            long byteCountLong = byteCount;
            // The whole sequence must already be buffered. Otherwise the method falls through to
            // the EOFException built below without consuming anything.
            if (size >= byteCountLong) {
                for (; index < byteCount; index++) {
                    long offset = index;
                    byte next = buffer.getByte(offset);
                    // A byte that is not 10xxxxxx ends the sequence early. Only the bytes before
                    // it are skipped, so the offending byte is read again as a new lead on the
                    // next call.
                    if ((next & 0xc0) != 128) {
                        buffer.skip(offset);
                        return 65533;
                    }
                    // Each continuation adds six bits. Example: C3 A9 gives 0x03, then (0x03 << 6)
                    // | 0x29 = 0xE9 = 233, which passes the 128 minimum and returns é.
                    codePoint = codePoint << 6 | next & 0x3f;
                }
                buffer.skip(byteCountLong);
                // Values above 0x10FFFF (1114111) exceed the Unicode range. Their bytes are
                // already consumed, and U+FFFD is returned.
                if (codePoint > 1114111) {
                    return 65533;
                }
                // UTF-16 surrogate values 0xD800 to 0xDFFF are not valid scalar values when UTF-8
                // encoded, so they also map to U+FFFD.
                if (55296 <= codePoint && codePoint < 57344) {
                    return 65533;
                }
                // Rejects overlong forms. Example: C0 80 decodes to 0, which is below the two-byte
                // minimum 128, so two bytes are consumed and U+FFFD is returned.
                if (codePoint < minimum) {
                    return 65533;
                }
                return codePoint;
            }
            // The message reports the needed length, the buffered size and the lead byte as two
            // hex digits, for example "size < 3: 1 (to read code point prefixed 0xE2)".
            StringBuilder builder = StringBuilders.builderOf("size < ", byteCount, ": ").append(buffer.size).append(" (to read code point prefixed 0x");
            char[] digits = CoreKt.HEX_DIGITS;
            // The lead byte is a signed Java byte, so the shift sign-extends; masking with 0xf
            // keeps just the wanted nibble for each digit.
            char[] prefix = {digits[first >> 4 & 0xf], digits[first & 0xf]};
            String message = builder.append(new String(prefix)).append(')').toString();
            throw new EOFException(message);
        } catch (Throwable undeclared) {
            // EOFException is checked and this method declares no throws clause, so the throwable
            // is passed through rethrowUnchecked and propagates unchanged.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Reads one value of the deserializer's type from source as JSON, despite the method name. It
     * wraps the source in a reader and a lexer backed by a pooled char array. It then decodes in
     * object mode and requires that no content follow the value.
     */
    public static final Object encodeToStream(Json json, DeserializationStrategy deserializer, BufferedByteSource source) {
        json.getClass();
        deserializer.getClass();
        source.getClass();
        ViewHandle reader = new ViewHandle(source);
        // Borrows a 16384-char buffer from the shared pool. The finally block below hands it back
        // through the lexer's release.
        char[] chars = CharArrayPool.INSTANCE.take(16384);
        JsonReaderLexer lexer = new JsonReaderLexer(reader, chars);
        Object result;
        try {
            // Decoding starts in OBJ mode with the deserializer's own descriptor. Values that do
            // not fit that mode are rejected by the decoder.
            result = new StreamingDecoder(json, EnumWithOptionalValue.OBJ, lexer, deserializer.getDescriptor(), null).decodeSerializableValue(deserializer);
            // Any non-whitespace after the decoded value makes this fail, so input such as
            // {"a":1}{"a":2} is rejected instead of half-read.
            lexer.expectEndOfFile();
        } finally {
            // Release runs on success and on every exception, so the pooled buffer is returned
            // even when decoding throws.
            lexer.release();
        }
        return result;
    }

    /**
     * Draws an elliptical arc from (x0, y0) to (x1, y1) onto the path as cubic Bézier segments.
     * Radii are a and b, and theta is the x-axis rotation in degrees. The arc is converted from
     * endpoint form to center form, then split into pieces of at most a quarter of pi each. The
     * path's current point must already be (x0, y0), because each cubicTo continues from it.
     */
    public static final void addArcToPath(GraphicsPath path, double x0, double y0, double x1, double y1, double a, double b, double theta,
            boolean isMoreThanHalf, boolean isPositiveArc) {
        double thetaRad = theta / 180.0 * 3.141592653589793;
        double cosTheta = Math.cos(thetaRad);
        double sinTheta = Math.sin(thetaRad);
        // Rotates both endpoints by -theta and divides by the radii, which maps the ellipse onto a
        // unit circle so the center can be found with circle geometry.
        double x0p = (y0 * sinTheta + x0 * cosTheta) / a;
        double y0p = (y0 * cosTheta + -x0 * sinTheta) / b;
        double x1p = (y1 * sinTheta + x1 * cosTheta) / a;
        double y1p = (y1 * cosTheta + -x1 * sinTheta) / b;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double xm = (x0p + x1p) / 2.0;
        double ym = (y0p + y1p) / 2.0;
        // dsq is the squared distance between the mapped endpoints. Coincident endpoints make it
        // zero, and the method then adds nothing to the path.
        double dsq = dy * dy + dx * dx;
        if (dsq != 0.0) {
            // For a unit circle through both points, the center lies along the perpendicular
            // bisector at distance sqrt(1/dsq - 1/4) times the chord length. A negative value
            // means the points are more than 2 apart, so no unit circle fits.
            double disc = 1.0 / dsq - 0.25;
            if (disc < 0.0) {
                // Radii too small for the endpoints: scale them up and retry.
                double adjust = (float) (Math.sqrt(dsq) / 1.99999);
                // Example: mapped distance 3 (dsq 9) gives adjust ≈ 3 / 1.99999 ≈ 1.500008. The
                // radii grow by that factor, so the retried distance is just under 2 and disc is
                // slightly positive.
                addArcToPath(path, x0, y0, x1, y1, a * adjust, b * adjust, theta, isMoreThanHalf, isPositiveArc);
                return;
            }
            // s scales the chord vector into the offset from the midpoint to the center; sdx and
            // sdy are that offset's components before the perpendicular swap below.
            double s = Math.sqrt(disc);
            double sdx = dx * s;
            double sdy = s * dy;
            double cx;
            double cy;
            // Two circles pass through both points. The flags pick one: when isMoreThanHalf equals
            // isPositiveArc, the center goes to one side of the chord, otherwise to the other.
            if (isMoreThanHalf == isPositiveArc) {
                cx = xm - sdy;
                cy = ym + sdx;
            } else {
                cx = xm + sdy;
                cy = ym - sdx;
            }
            // eta is the start angle on the unit circle and sweep the raw angular difference to
            // the end point, which lies in (-2π, 2π).
            double eta = Math.atan2(y0p - cy, x0p - cx);
            double sweep = Math.atan2(y1p - cy, x1p - cx) - eta;
            // When the sweep's sign disagrees with the requested direction, a full turn is added
            // or removed. Example: a positive arc with raw sweep -π/2 becomes 3π/2.
            if (isPositiveArc != sweep >= 0.0) {
                if (sweep > 0.0) {
                    sweep -= 6.283185307179586;
                } else {
                    sweep += 6.283185307179586;
                }
            }
            double cxScaled = cx * a;
            double cyScaled = cy * b;
            // Scales the unit-circle center back by the radii and rotates it by +theta, which puts
            // it in the original coordinates.
            double centerX = cxScaled * cosTheta - cyScaled * sinTheta;
            double centerY = cyScaled * cosTheta + cxScaled * sinTheta;
            // One segment per started quarter of pi of sweep. Example: sweep π gives ceil(4) = 4
            // segments, and sweep 0.9π gives ceil(3.6) = 4.
            int segments = (int) Math.ceil(Math.abs(sweep * 4.0 / 3.141592653589793));
            double cos1 = Math.cos(thetaRad);
            double sin1 = Math.sin(thetaRad);
            double cosEta = Math.cos(eta);
            double sinEta = Math.sin(eta);
            double negA = -a;
            double negACos = negA * cos1;
            double bSin = b * sin1;
            double negASin = negA * sin1;
            double bCos = b * cos1;
            // Every segment covers the same angle, so the control-point factor alpha below is the
            // same for all of them.
            double segmentSweep = sweep / segments;
            double derivX = negACos * sinEta - bSin * cosEta;
            int segment = 0;
            double derivY = cosEta * bCos + sinEta * negASin;
            // Each pass ends at the point for angle eta2. The derivative there (derivX2, derivY2)
            // becomes the next segment's start tangent, so the pieces join smoothly.
            while (segment < segments) {
                double eta2 = eta + segmentSweep;
                double sinEta2 = Math.sin(eta2);
                double cosEta2 = Math.cos(eta2);
                double endX = a * cos1 * cosEta2 + centerX - bSin * sinEta2;
                double endY = bCos * sinEta2 + (a * sin1 * cosEta2 + centerY);
                double derivX2 = negACos * sinEta2 - bSin * cosEta2;
                double derivY2 = cosEta2 * bCos + sinEta2 * negASin;
                double delta = eta2 - eta;
                double tan = Math.tan(delta / 2.0);
                double sinDelta = Math.sin(delta);
                // alpha = sin(δ) × (sqrt(4 + 3 tan²(δ/2)) − 1) / 3 is the tangent length that
                // makes a cubic closely follow an elliptical arc of angle δ. Example: δ = π/4
                // gives alpha ≈ 0.265.
                double alpha = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * sinDelta / 3.0;
                // Control points are the start plus alpha times the start tangent and the end
                // minus alpha times the end tangent. The call goes straight to the Android path,
                // so the GraphicsPath wrapper is bypassed for arcs.
                path.androidPath.cubicTo((float) (derivX * alpha + x0), (float) (derivY * alpha + y0), (float) (endX - alpha * derivX2),
                        (float) (endY - alpha * derivY2), (float) endX, (float) endY);
                // The segment end becomes the next segment's start, so x0 and y0 are reused as
                // running state from here on.
                x0 = endX;
                segment++;
                eta = eta2;
                derivY = derivY2;
                derivX = derivX2;
                y0 = endY;
            }
        }
    }

    /**
     * Draws an outline shape in a solid color, choosing the call by the outline's runtime type.
     * Rectangles become drawRect, rounded rectangles become a path or drawRoundRect, and generic
     * outlines become a path. Any other type reaches noWhenBranchMatched.
     */
    public static void drawPainter(DrawScope drawScope, Painter outline, long color, Stroke style, int mask) {
        // Bit 8 of mask selects the default fill and ignores the given stroke style; otherwise the
        // stroke is used for every shape kind.
        DrawStyle drawStyle = (mask & 8) != 0 ? Fill.INSTANCE : style;
        // Rectangles pass their top-left as a packed offset and their width and height through
        // packSize, both packed as two float bit patterns in one long.
        if (outline instanceof RectangleOutline) {
            Rect rect = ((RectangleOutline) outline).rect;
            float left = rect.left;
            float top = rect.top;
            drawScope.drawRect(color, (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL, packSize(rect), 1.0F,
                    drawStyle, 3);
            return;
        }
        if (outline instanceof RoundedOutline) {
            RoundedOutline rounded = (RoundedOutline) outline;
            GraphicsPath roundRectPath = rounded.roundRectPath;
            // A rounded outline may carry a prebuilt path, for example when its corners differ; if
            // present, it is drawn as is and the round-rect fields are not read.
            if (roundRectPath != null) {
                drawScope.drawPath(roundRectPath, color, 1.0F, drawStyle);
                return;
            }
            // Without a path, the round rect is drawn with one radius for all four corners.
            RoundRect roundRect = rounded.roundRect;
            float top = roundRect.top;
            float left = roundRect.left;
            // Only the x half of the top-left corner radius is read, and it is used for both axes
            // of the corner radius packed below.
            float radius = Float.intBitsToFloat((int) (roundRect.topLeftRadius >> 32));
            long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            float width = roundRect.right - left;
            float height = roundRect.bottom - top;
            drawScope.drawRoundRect(color, topLeft, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(radius) << 32
                    | Float.floatToRawIntBits(radius) & 0xffffffffL, drawStyle);
            return;
        }
        // Generic outlines always carry a path, which is drawn with full alpha like the other
        // branches.
        if (outline instanceof GenericOutline) {
            drawScope.drawPath(((GenericOutline) outline).path, color, 1.0F, drawStyle);
            return;
        }
        // Outline types other than the three handled above end here.
        Easing.noWhenBranchMatched();
    }

    /**
     * Finds the deserializer registered for className under the polymorphic base, or fails with a
     * not-registered error naming the base class and className.
     */
    public static final DeserializationStrategy findPolymorphicSerializer(AbstractPolymorphicSerializer serializer, PolymorphicDecoder decoder, String className) {
        serializer.getClass();
        // The lookup may return null, for example when no subtype with that name was registered.
        DeserializationStrategy strategy = serializer.findPolymorphicSerializerOrNull(decoder, className);
        if (strategy == null) {
            // throwSubtypeNotRegistered reports the failure by throwing, and the throw null that
            // follows ensures the method never returns null.
            ComponentsKt.throwSubtypeNotRegistered(serializer.getBaseClass(), className);
            throw null;
        }
        return strategy;
    }

    /**
     * Finds the serializer registered for the runtime class of value, or fails naming the base
     * class and that runtime class.
     */
    public static final SerializationStrategy findPolymorphicEncodingSerializer(AbstractPolymorphicSerializer serializer, Encoder encoder, Object value) {
        serializer.getClass();
        encoder.getClass();
        value.getClass();
        SerializationStrategy strategy = serializer.findPolymorphicSerializerOrNull(encoder, value);
        if (strategy == null) {
            // The Kotlin class reference is built from value's Java class only on the failure
            // path, to produce the error text.
            ClassReference valueClass = Reflection.getOrCreateKotlinClass(value.getClass());
            KotlinClass baseClass = serializer.getBaseClass();
            baseClass.getClass();
            String simpleName = valueClass.getSimpleName();
            // Anonymous and local classes have no simple name, so the class reference's string
            // form is used in the message instead.
            ComponentsKt.throwSubtypeNotRegistered(baseClass, simpleName == null ? String.valueOf(valueClass) : simpleName);
            throw null;
        }
        return strategy;
    }

    /**
     * Walks to the topmost coordinates of the hierarchy. If that top is a coordinator node, it
     * then follows the wrappedBy links to the outermost wrapper. Input with no parent is its own
     * root unless it is wrapped.
     */
    public static final LayoutCoordinates findRootModifier(LayoutCoordinates coordinates) {
        LayoutCoordinates parent = coordinates.getParentCoordinates();
        LayoutCoordinates root;
        // Each pass moves root one step up. The loop stops after root has taken the last non-null
        // value in the parent chain.
        while (true) {
            root = coordinates;
            coordinates = parent;
            if (coordinates == null) {
                break;
            }
            parent = coordinates.getParentCoordinates();
        }
        CoordinatorNode node;
        // Any coordinates type other than CoordinatorNode is returned as found, because only
        // coordinator nodes carry wrappedBy links.
        if (root instanceof CoordinatorNode) {
            node = (CoordinatorNode) root;
        } else {
            node = null;
        }
        if (node == null) {
            return root;
        }
        // Follows wrappedBy outward and returns the last node before null, which is the outermost
        // wrapper of the top coordinator.
        CoordinatorNode next = node.wrappedBy;
        while (true) {
            CoordinatorNode last = node;
            node = next;
            if (node == null) {
                return last;
            }
            next = node.wrappedBy;
        }
    }

    /**
     * Formats value divided by 1024 with at most one decimal place. It rounds to the nearest
     * tenth, drops a trailing .0, and uses the locale's decimal separator. When limit is given and
     * value is below it, the result is rounded down so that it never displays as equal to the
     * limit.
     */
    public static final String formatSizeKb(int value, Locale locale, Integer limit) {
        int zero = 0;
        // Negative input is treated as zero, so the smallest output is "0".
        if (value < 0) {
            value = 0;
        }
        // Working in tenths keeps one decimal of precision in integer arithmetic. value × 10 stays
        // within int only for values up to 214748364.
        int tenths = value * 10;
        // Adding 512 (half of 1024) before dividing rounds to the nearest tenth. Example: 1536
        // gives 15360 + 512 = 15872, then 15872 / 1024 = 15, which prints "1.5".
        int rounded = (tenths + 512) / 1024;
        // Example: value 2047, limit 2048. 2047 rounds to 20 tenths, and the limit also rounds to
        // 20, so rounded is replaced by 20470 / 1024 = 19 and the result is "1.9", not "2".
        if (limit != null && value < limit.intValue()) {
            int limitValue = limit;
            // Round down so a value below the limit never displays as equal to it.
            if (rounded >= ((limitValue >= 0 ? limitValue : zero) * 10 + 512) / 1024) {
                rounded = tenths / 1024;
            }
        }
        // rounded counts tenths; the quotient and remainder by 10 give the integer and decimal
        // digit.
        int whole = rounded / 10;
        int fraction = rounded % 10;
        // A zero tenth prints the integer alone. Example: 1023 rounds to 10 tenths and prints "1",
        // not "1.0".
        if (fraction == 0) {
            return String.valueOf(whole);
        }
        Object separator;
        // DecimalFormatSymbols failures are captured in a ResultFailure instead of propagating;
        // the caller then falls back to '.'.
        try {
            separator = DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();
        } catch (Throwable e) {
            separator = new ResultFailure(e);
        }
        Character fallback = '.';
        // Example: whole 1, fraction 5 and a locale whose separator is ',' produce "1,5".
        return "" + whole + ((Character) (separator instanceof ResultFailure ? fallback : separator)).charValue() + fraction;
    }

    /**
     * Returns how far to shift a left-to-right ellipsized line whose content starts left of the
     * layout edge. The shift places the visible text and ellipsis inside the width, either
     * centered or pushed to the end depending on paragraph alignment. Every other line returns 0.
     */
    public static final float getEllipsisLeftOffset(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        ThreadLocal sharedState = LayoutHelpers.sharedState;
        // Applies only when the line has ellipsized characters, its paragraph direction is 1 (left
        // to right) and its left edge is negative.
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0F) {
            int lineStart = layout.getLineStart(line);
            // ellipsisX is the distance from the line's left edge to where the ellipsis begins,
            // taken from the horizontal position of the first ellipsized character.
            float ellipsisX = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft;
            // Adds the measured width of one ellipsis character, giving the width of the visible
            // text plus the ellipsis.
            float textWidth = paint.measureText("\u2026") + ellipsisX;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
            float abs;
            float offset;
            // Alignment values mapped to 1 in the switch table split the free space in half. Every
            // other alignment, including a null alignment mapped to -1, uses all of it.
            if ((paragraphAlignment == null ? -1
                    : LayoutAlignmentMapping.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]) == 1) {
                abs = Math.abs(lineLeft);
                offset = (layout.getWidth() - textWidth) / 2.0F;
            } else {
                abs = Math.abs(lineLeft);
                offset = layout.getWidth() - textWidth;
            }
            // Example: width 100, lineLeft -20, ellipsisX 70, ellipsis width 10 gives textWidth
            // 80. The non-halving branch then returns 100 - 80 + 20 = 40.
            return offset + abs;
        }
        return 0.0F;
    }

    /**
     * Right-to-left counterpart of getEllipsisLeftOffset. For an ellipsized line with paragraph
     * direction -1 whose right edge passes the layout width, it returns a negative shift that
     * pulls the text back inside. Every other line returns 0.
     */
    public static final float getEllipsisRightOffset(Layout layout, int line, Paint paint) {
        ThreadLocal sharedState = LayoutHelpers.sharedState;
        if (layout.getEllipsisCount(line) > 0) {
            int paragraphDirection = layout.getParagraphDirection(line);
            int missing = -1;
            // Only right-to-left paragraphs whose line extends past the layout width are adjusted.
            if (paragraphDirection == -1 && layout.getWidth() < layout.getLineRight(line)) {
                int lineStart = layout.getLineStart(line);
                float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart);
                // ellipsisX measures from the ellipsis start back to the line's right edge,
                // mirroring the left-offset case.
                float ellipsisX = layout.getLineRight(line) - primaryHorizontal;
                float textWidth = paint.measureText("\u2026") + ellipsisX;
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
                float overflow;
                float offset;
                if ((paragraphAlignment != null
                        ? LayoutAlignmentMapping.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()] : missing) == 1) {
                    // overflow is negative by the amount the line sticks out past the width; both
                    // alignment branches compute it the same way.
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = (layout.getWidth() - textWidth) / 2.0F;
                } else {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = layout.getWidth() - textWidth;
                }
                // Example: width 100, lineRight 120, ellipsis start at 50 and ellipsis width 10
                // give textWidth 80, offset 20 and overflow -20, so the result is -40.
                return overflow - offset;
            }
        }
        return 0.0F;
    }

    /**
     * Returns the lock vector icon, building it on the first call and returning the cached
     * instance afterwards. It is a 24-unit square with a black fill.
     */
    public static final ViewModelScope getLockIcon() {
        ViewModelScope cached = ComposeHelpers.lockIcon;
        // Reuses the instance stored by an earlier call, so the path nodes are built once per
        // cache fill.
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Lock", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
        SolidColor fill = new SolidColor(ColorValue.BLACK);
        PathBuilder path = new PathBuilder(1);
        // First subpath: the outer body from (18, 8) with the arched top, rounded lower corners
        // and a 12-unit-wide bottom, closed back at its start.
        path.moveTo(18.0F, 8.0F);
        path.horizontalLineToRelative(-1.0F);
        path.lineTo(17.0F, 6.0F);
        path.curveToRelative(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
        path.reflectiveCurveTo(7.0F, 3.24F, 7.0F, 6.0F);
        path.verticalLineToRelative(2.0F);
        path.lineTo(6.0F, 8.0F);
        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.verticalLineToRelative(10.0F);
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(12.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.lineTo(20.0F, 10.0F);
        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        path.close();
        // Second subpath: a circle of radius 2 centered at (12, 15), drawn as one curve and three
        // reflective curves.
        path.moveTo(12.0F, 17.0F);
        path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
        path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
        path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
        path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
        path.close();
        // Third subpath: the inner opening of the arch, from x 8.9 to 15.1 above y 8, with its own
        // rounded top.
        path.moveTo(15.1F, 8.0F);
        path.lineTo(8.9F, 8.0F);
        path.lineTo(8.9F, 6.0F);
        path.curveToRelative(0.0F, -1.71F, 1.39F, -3.1F, 3.1F, -3.1F);
        path.curveToRelative(1.71F, 0.0F, 3.1F, 1.39F, 3.1F, 3.1F);
        path.verticalLineToRelative(2.0F);
        path.close();
        // All three subpaths share one fill; the inner subpaths show as holes only through the
        // fill rule and direction the builder applies.
        ImageVectorBuilder.addPath(builder, path.nodes, fill);
        // Stores and returns the built icon in one expression, so the cache and the result are
        // always the same object.
        return ComposeHelpers.lockIcon = builder.build();
    }

    /**
     * Builds the intent for navigating up from an activity. The activity's own parent intent wins
     * if it has one. Otherwise the parent is looked up in the package manager data, and a
     * launcher-style intent is built when that parent has no parent of its own.
     */
    public static Intent resolveParentIntent(BaseActivity activity) {
        // A non-null intent from the activity itself is returned as is, without any package
        // manager lookup.
        Intent parentActivityIntent = activity.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        String parentName;
        try {
            // Failure to find the calling activity's own entry is treated as a programming error
            // and rethrown as IllegalArgumentException.
            parentName = getParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        // No parent declared in either the activity attribute or the metadata means there is
        // nothing to navigate up to.
        if (parentName == null) {
            return null;
        }
        // The parent is resolved within the calling activity's package.
        ComponentName target = new ComponentName(activity, parentName);
        try {
            // A parent with no parent of its own is the top of the chain, so it gets a main-action
            // launch intent; otherwise a plain component intent.
            if (getParentActivityName(activity, target) == null) {
                return Intent.makeMainActivity(target);
            }
            return new Intent().setComponent(target);
        } catch (PackageManager.NameNotFoundException e) {
            // A declared parent that does not exist is logged and gives null instead of an
            // exception.
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentName + "' in manifest");
            return null;
        }
    }

    /**
     * Same resolution as resolveParentIntent for any component, without the activity's own
     * shortcut. Lookup failures for either component propagate as NameNotFoundException.
     */
    public static Intent resolveParentIntentFor(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentName = getParentActivityName(context, componentName);
        if (parentName == null) {
            return null;
        }
        // The parent is placed in the component's own package, not the context's package.
        ComponentName target = new ComponentName(componentName.getPackageName(), parentName);
        // Returns ACTION_MAIN-style intents for root parents, matching resolveParentIntent's rule.
        if (getParentActivityName(context, target) == null) {
            return Intent.makeMainActivity(target);
        }
        return new Intent().setComponent(target);
    }

    /**
     * Returns the declared parent activity class name for a component, or null if none is
     * declared. Names written with a leading dot are expanded with the context's package name.
     */
    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        // The lookup flags differ for API level 29 and later; both values are passed as given to
        // getActivityInfo, whose failure propagates as NameNotFoundException.
        ActivityInfo activityInfo = context.getPackageManager()
                .getActivityInfo(componentName, Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
        // The manifest's parentActivityName attribute takes priority over the metadata entry.
        String parentActivityName = activityInfo.parentActivityName;
        if (parentActivityName != null) {
            return parentActivityName;
        }
        // Activities without metadata have no fallback entry, so the result is null.
        BaseBundle metaData = activityInfo.metaData;
        if (metaData == null) {
            return null;
        }
        // The support-library metadata key is read only when the attribute was absent.
        String string = metaData.getString("android.support.PARENT_ACTIVITY");
        if (string == null) {
            return null;
        }
        // Example: package "com.example" and metadata ".Home" give "com.example.Home". A name
        // without the leading dot is returned unchanged.
        if (string.charAt(0) == '.') {
            return context.getPackageName() + string;
        }
        return string;
    }

    /**
     * Reports whether any link annotation overlaps the text. It scans the annotation list linearly
     * and stops at the first match.
     */
    public static final boolean containsLinkAnnotation(AnnotatedText annotatedText) {
        int length = annotatedText.text.length();
        List annotations = annotatedText.annotations;
        if (annotations != null) {
            int size = annotations.size();
            for (int i = 0; i < size; i++) {
                AnnotationRange range = (AnnotationRange) annotations.get(i);
                // Only LinkAnnotation items count, and their range must intersect [0, text
                // length); annotations lying wholly outside the text are ignored.
                if (range.item instanceof LinkAnnotation && RangeUtils.intersects(0, length, range.start, range.end)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Validates a header name: it must be non-empty and every character must be a visible ASCII
     * character from '!' (0x21) to '~' (0x7E), so spaces and control characters are rejected.
     */
    public static final void checkHeaderName(String name) {
        name.getClass();
        // An empty name skips the loop and fails at the end with "name is empty".
        if (name.length() > 0) {
            int length = name.length();
            int i = 0;
            while (i < length) {
                char charAt = name.charAt(i);
                // Valid characters advance the index. The first invalid one throws immediately, so
                // at most one offending character is reported.
                if ('!' <= charAt && charAt < '\u007f') {
                    i++;
                    continue;
                }
                StringBuilder builder = new StringBuilder("Unexpected char 0x");
                ComponentsKt.checkRadix(16);
                String hex = Integer.toString(charAt, 16);
                hex.getClass();
                // The hex code is left-padded to two digits. Example: a space at index 3 gives
                // "Unexpected char 0x20 at 3 in header name: " followed by the full name.
                Strings.appendAll(builder, hex.length() < 2 ? "0".concat(hex) : hex, " at ", i, " in header name: ");
                String message = builder.append(name).toString();
                throw new IllegalArgumentException(message.toString());
            }
            return;
        }
        // Throws IllegalArgumentException for the empty name; nothing after this line runs.
        Easing.throwIllegalArgument("name is empty");
    }

    /**
     * Validates a header value: tab and characters 0x20 to 0x7E are allowed, everything else
     * throws. An empty value passes.
     */
    public static final void checkHeaderValue(String value, String name) {
        value.getClass();
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char charAt = value.charAt(i);
            // A character fails when it is not a tab and lies below space or at or above DEL.
            if (charAt != '\t' && (' ' > charAt || charAt >= '\u007f')) {
                StringBuilder builder = new StringBuilder("Unexpected char 0x");
                ComponentsKt.checkRadix(16);
                String hex = Integer.toString(charAt, 16);
                hex.getClass();
                Strings.appendAll(builder, hex.length() < 2 ? "0".concat(hex) : hex, " at ", i, " in ");
                // The offending value is appended to the message only for names that
                // isSensitiveHeader rejects, so sensitive values are kept out of the exception
                // text.
                String message = builder.append(name).append(" value").append(HeaderUtils.isSensitiveHeader(name) ? "" : ": ".concat(value)).toString();
                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    /**
     * Returns the 5-bit field that starts at bit shift. Example: value 864 (0b1101100000) with
     * shift 5 gives 27. The arithmetic shift fills with sign bits, but the mask keeps only five
     * bits.
     */
    public static final int extractBits(int value, int shift) {
        return value >> shift & 0x1f;
    }

    /**
     * Cancels the job found for the holder; the job lookup is delegated to MaterialKt.getJob.
     */
    public static final void cancelJob(JobHolder holder) {
        MaterialKt.getJob(holder).cancel();
    }

    /**
     * Picks the display name for a source by its type. Ordinals 0, 1 and 2 read the primary,
     * secondary and tertiary label, and ordinal 3 has no label. A missing or blank label falls
     * back to the fallback's name.
     */
    public static final String getDisplayName(LabeledSource source) {
        int ordinal = source.type.ordinal();
        String result = null;
        String label;
        // Types beyond ordinal 3 reach noWhenBranchMatched; if that call returns, the method
        // returns null.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        Easing.noWhenBranchMatched();
                        return null;
                    }
                    // Ordinal 3 never takes a label, so it always uses the fallback name.
                    label = null;
                } else {
                    TertiaryLabel tertiary = source.tertiary;
                    if (tertiary != null) {
                        label = tertiary.name;
                    } else {
                        label = null;
                    }
                }
            } else {
                SecondaryLabel secondary = source.secondary;
                if (secondary != null) {
                    label = secondary.name;
                } else {
                    label = null;
                }
            }
        } else {
            PrimaryLabel primary = source.primary;
            if (primary != null) {
                label = primary.name;
            } else {
                label = null;
            }
        }
        // Only a non-null, non-blank label is returned. Whitespace-only labels count as missing.
        if (label != null) {
            if (!StringUtil.isBlank(label)) {
                result = label;
            }
            if (result != null) {
                return result;
            }
        }
        // The fallback is read only when no usable label was found, so it must be non-null in
        // those cases.
        return source.fallback.name;
    }

    /**
     * Stores a string list in the bundle under key.
     */
    public static final void putStringList(Bundle bundle, String key, List list) {
        // putStringArrayList accepts only ArrayList, so other list types are copied into one
        // first; an ArrayList is passed straight through.
        bundle.putStringArrayList(key, list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
    }

    /**
     * Shows the unsupported-device notice in a modal sheet. Theme colors and text styles come from
     * composition locals, and the locale from the current context. Content is built by
     * RamNoticeSheetContent, and onDismiss closes the sheet.
     */
    public static final void ShowRamNotice(UnsupportedDeviceState state, Action onDismiss, LocalKey modifier, Composer composer, int changed) {
        onDismiss.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1425956302);
        // Each parameter owns a three-bit slot in dirty. 4 marks changed and 2 marks unchanged;
        // state uses bits 1 to 3 and onDismiss bits 4 to 6. Here 0x180 fills the modifier slot
        // with a fixed value, so only state and onDismiss can force a recomposition.
        int dirty = (composerImpl.changedInstance(state) ? 4 : 2) | changed | (composerImpl.changedInstance(onDismiss) ? 32 : 16) | 0x180;
        LocalKey modifier1;
        // The body runs unless bit 0 is clear and both checked slots report unchanged, which is
        // when the masked value equals 146 (2 + 16 + 128). Otherwise skipToGroupEnd keeps the
        // previous output.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            FocalColors focalColors = (FocalColors) composerImpl.consume(FocalColorsLocal.LOCAL);
            WeekFocalStyle weekFocalStyle = (WeekFocalStyle) composerImpl.consume(WeekFocalStyleLocal.LOCAL);
            // The locale is read from the current configuration, with getCurrentLocale falling
            // back to the default locale on failure.
            Locale locale = getCurrentLocale((Context) composerImpl.consume(AndroidLocals.LOCAL_CONTEXT));
            SheetState sheetState = SheetStates.rememberSheetState(null, composerImpl, 6, 2);
            long containerColor = focalColors.surface;
            // The content lambda captures state, locale, text styles, colors and onDismiss; the
            // composable wrapper keeps the group key stable across recompositions.
            ComposableLambda content = ComposeKt.composableLambda(-57041958, new RamNoticeSheetContent(state, locale, weekFocalStyle, focalColors, onDismiss), composerImpl);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // dirty >> 3 & 0xe moves onDismiss's slot down into the sheet's first parameter slot,
            // so the sheet skips when onDismiss is unchanged.
            MaterialKt.ModalSheet(onDismiss, modifierCompanion, sheetState, containerColor, null, content, composerImpl, dirty >> 3 & 0xe | 0x36030, 0);
            // The restart block receives the default Modifier after a run; the caller's modifier
            // is not applied to the sheet.
            modifier1 = modifierCompanion;
        } else {
            composerImpl.skipToGroupEnd();
            // On a skipped pass, the caller's modifier is kept so the restart block re-invokes
            // with the same argument.
            modifier1 = modifier;
        }
        // endRestartGroup returns null when nothing read during this pass can trigger a
        // recomposition; only then is no restart block registered.
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // The block replays this call with the same arguments when the scope is invalidated.
            scopeUpdate.block = new CoroutineBlock(state, onDismiss, modifier1, changed, 8);
        }
    }

    /**
     * Reads everything the source will provide and decodes it as one UTF-8 string. The whole
     * content is held in memory at once.
     */
    public static final String readAllUtf8(BufferedByteSource source) {
        // Asks the source to buffer as much as it can, up to Long.MAX_VALUE bytes, so the buffer
        // size below is the full remaining content.
        source.request(Long.MAX_VALUE);
        // Consumes the whole buffer through readUtf8String, so the buffer is empty afterwards.
        return readUtf8String(source.getBuffer(), source.getBuffer().size);
    }

    /**
     * Draws a compact clickable chip with a listen icon and a label. Its accessibility description
     * is built from text. The caller's modifier is not used; the restart block receives the
     * default Modifier and enabled true after a run.
     */
    public static final void ShowListenCard(int changed, Composer composer, Action onClick, LocalKey modifier, String text, boolean enabled) {
        onClick.getClass();
        text.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(456877719);
        int dirty;
        // A slot is checked here only when the caller left it undetermined (both bits clear);
        // otherwise the caller's bits are trusted.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changedInstance(onClick) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The text slot is tested the same way, and 0xd80 fixes the remaining slots so they never
        // force a recomposition.
        int dirty2 = ((changed & 0x30) == 0 ? dirty | (composerImpl.changed(text) ? 32 : 16) : dirty) | 0xd80;
        LocalKey modifier1;
        // The body runs unless bit 0 is clear and the checked slots all report unchanged, which is
        // when the mask equals 1170.
        if (composerImpl.shouldExecute(dirty2 & 1, (dirty2 & 0x493) != 1170)) {
            FocalColors focalColors = (FocalColors) composerImpl.consume(FocalColorsLocal.LOCAL);
            // The visible label is fixed, while the description inserts text into a format string
            // for screen readers.
            String label = Painter.stringResource(composerImpl, R.string.ui_shadowing_listen);
            String description = Painter.stringResourceWithArgs(R.string.ui_shadowing_listen_cd, new Object[]{text}, composerImpl);
            long tint = focalColors.textSecondary;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Modifier order matters: height 32, clip to the medium shape, fill, then clickable,
            // and the padding last, so the ripple and background cover the full clipped chip.
            LocalKey padded = FlowCollector.padding(ClickableKt.clickable(SizeModifiers.background(ComposeKt.clip(SizeKt.height(modifierCompanion, 32.0F), ((AppShapes) composerImpl.consume(AppShapesLocal.LOCAL)).medium), focalColors.surfaceVariant, ShapeDefaults.rectangle), true, null,
                    new Role(0), onClick, 10), 10.0F, 0.0F, 12.0F, 0.0F, 10);
            // The semantics lambda is rebuilt only when the description string changes, so
            // recompositions with the same text reuse the same lambda.
            boolean descriptionChanged = composerImpl.changed(description);
            Object remembered = composerImpl.rememberedValue();
            if (descriptionChanged || remembered == ComposerConstants.EMPTY) {
                remembered = new ListenDescription(description, 24);
                composerImpl.updateRememberedValue(remembered);
            }
            // Applies the remembered description to the chip, so assistive tools read the
            // formatted description instead of the visible label.
            LocalKey semanticsModifier = SemanticsKt.semantics(padded, false, (Function1) remembered);
            VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICALLY;
            // The row centers its children vertically; the icon, spacer and text below are its
            // children until end(true).
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.START, verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            LocalKey materialized = ComposeUi.materialize(composerImpl, semanticsModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = ComposeUiNodeSetters.CONSTRUCTOR;
            // Emit the layout node, creating it on first composition.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MEASURE_POLICY, rowPolicy);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_LOCAL_MAP, localMap);
            ComposerSetters.setKeyHash(composerImpl, hashCode, ComposeUiNodeSetters.SET_KEY_HASH);
            ComposerSetters.applyInit(composerImpl, ComposeUiNodeSetters.INIT);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MODIFIER, materialized);
            // A 16-unit icon tinted with the secondary text color, followed by a 6-unit spacer
            // before the label.
            TextDefaults.Icon(TextKt.listenIcon(), null, SizeKt.size(modifierCompanion, 16.0F), tint, composerImpl, 432, 0);
            DispatcherProvider.Spacer(composerImpl, SizeKt.width(modifierCompanion, 6.0F));
            TextComposable2.Text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(((WeekFocalStyle) composerImpl.consume(WeekFocalStyleLocal.LOCAL)).labelSmall, tint, 0L, null, null, null, TextKt.packedValue(0), null, 0, 0L, null, 16777086), composerImpl, 0,
                    0, 131070);
            // Closes the row node opened by startReusableNode; each start must be matched by one
            // end(true).
            composerImpl.end(true);
            modifier1 = modifierCompanion;
            // After a run the restart block is always given enabled true, whatever was passed in.
            enabled = true;
        } else {
            composerImpl.skipToGroupEnd();
            modifier1 = modifier;
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Replays the call with the recorded arguments when this scope recomposes.
            scopeUpdate.block = new ButtonRestartBlock(onClick, text, modifier1, enabled, changed);
        }
    }

    /**
     * Describes how long ago createdAt was, relative to now, in the largest whole unit that fits.
     * Both times are in milliseconds, and each band floors rather than rounds.
     */
    public static final String formatMemoryAge(Application application, long createdAt, long now) {
        // Integer division truncates to whole seconds. Example: 59999 ms gives 59 s and still
        // counts as just now.
        long seconds = (now - createdAt) / 1000L;
        // A createdAt later than now gives a negative age, which is shown as just now.
        if (seconds < 0L) {
            seconds = 0L;
        }
        // Under one minute uses a fixed string with no number.
        if (seconds < 60L) {
            String string = application.getString(R.string.meta_memory_age_just_now);
            string.getClass();
            return string;
        }
        if (seconds < 3600L) {
            // Example: 3599 s gives 3599 / 60 = 59 minutes.
            String string = application.getString(R.string.meta_memory_age_minutes, Integer.valueOf((int) (seconds / 60L)));
            string.getClass();
            return string;
        }
        if (seconds < 86400L) {
            // Example: 7199 s gives 1 hour, because division floors.
            String string = application.getString(R.string.meta_memory_age_hours, Integer.valueOf((int) (seconds / 3600L)));
            string.getClass();
            return string;
        }
        // 86400 s or more is reported in whole days, so 172799 s still reads as 1 day.
        String string = application.getString(R.string.meta_memory_age_days, Integer.valueOf((int) (seconds / 86400L)));
        string.getClass();
        return string;
    }

    /**
     * Role-switch step one: a column with the title, the current role, one row per other role, a
     * warning box and a Cancel/Continue row. Selecting a role calls onSelect, and Continue is
     * enabled only when a different role is selected.
     */
    public static final void RoleSwitchContent(RoleSelectionState state, Function1 onSelect, Action onContinue, Action onCancel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1317224559);
        int dirty;
        // Slots: state in bits 1 to 3, onSelect in 4 to 6, onContinue in 7 to 9 and onCancel in 10
        // to 12. Each is checked only when the caller left it undetermined.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onSelect) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onContinue) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onCancel) ? 2048 : 1024;
        }
        // The body runs unless bit 0 is clear and all four slots report unchanged, which is when
        // the mask equals 1170.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            FocalColors focalColors = (FocalColors) composerImpl.consume(FocalColorsLocal.LOCAL);
            WeekFocalStyle weekFocalStyle = (WeekFocalStyle) composerImpl.consume(WeekFocalStyleLocal.LOCAL);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The column is full width with 20 units of horizontal and 16 of vertical padding, and
            // 10 units between children.
            LocalKey columnModifier = FlowCollector.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 20.0F, 16.0F);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(10.0F, true, new SpacingAlignment(26)), Alignments.START, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            LocalKey materialized = ComposeUi.materialize(composerImpl, columnModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MEASURE_POLICY, columnPolicy);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_LOCAL_MAP, localMap);
            ComposerSetters.setKeyHash(composerImpl, hashCode, ComposeUiNodeSetters.SET_KEY_HASH);
            ComposerSetters.applyInit(composerImpl, ComposeUiNodeSetters.INIT);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MODIFIER, materialized);
            TextComposable2.Text(Painter.stringResource(composerImpl, R.string.settings_role_switch_title), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                    0, TextStyle2.copy(weekFocalStyle.titleLarge, focalColors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            // The current role is shown by its enum constant name inside the formatted resource
            // string.
            Object[] args = new Object[1];
            UserRole currentRole = state.currentRole;
            UserRole selectedRole = state.selectedRole;
            args[0] = currentRole.name();
            TextComposable2.Text(Painter.stringResourceWithArgs(R.string.settings_role_switch_current_role, args, composerImpl), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, TextStyle2.copy(weekFocalStyle.bodyMedium, focalColors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0,
                    131070);
            DispatcherProvider.Spacer(composerImpl, SizeKt.height(modifierCompanion, 4.0F));
            composerImpl.startReplaceGroup(-96550545);
            // The role list lives in its own replace group, so a change in how many rows are shown
            // swaps the group instead of misaligning the remembered slots.
            UserRole[] roles = UserRole.values();
            ArrayList otherRoles = new ArrayList<>();
            for (UserRole role : roles) {
                if (role != currentRole) {
                    otherRoles.add(role);
                }
            }
            // Roles are listed in declaration order, skipping only the current role.
            for (UserRole role : (ArrayList<UserRole>) otherRoles) {
                boolean selected = selectedRole == role;
                boolean restorable = state.restorableRoles.contains(role);
                // The non-short-circuit | always calls changedInt, so every row consumes the same
                // composer slot on every pass. The callback is rebuilt when onSelect's slot
                // reports changed or the row's role differs from last time.
                boolean invalid = (dirty & 0x70) == 32 | composerImpl.changedInt(role.ordinal());
                Object remembered = composerImpl.rememberedValue();
                if (invalid || remembered == ComposerConstants.EMPTY) {
                    remembered = new RoleSelectAction(onSelect, 18, role);
                    composerImpl.updateRememberedValue(remembered);
                }
                // RoleOptionRow receives 0 as its changed flags, so it compares every argument
                // itself.
                RoleOptionRow(role, selected, restorable, (Action) remembered, composerImpl, 0);
            }
            StringBuilders.endRowAndSpace(composerImpl, false, modifierCompanion, 2.0F, composerImpl);
            // The warning box is full width, clipped to the medium shape, filled with
            // surfaceVariant and padded 12 units on all sides.
            LocalKey warningModifier = FlowCollector.paddingAll(SizeModifiers.background(ComposeKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), ((AppShapes) composerImpl.consume(AppShapesLocal.LOCAL)).medium), focalColors.surfaceVariant, ShapeDefaults.rectangle), 12.0F);
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.CENTER_START, false);
            int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap1 = composerImpl.currentCompositionLocalMap();
            LocalKey materialized1 = ComposeUi.materialize(composerImpl, warningModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory1 = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory1);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeSetters.SET_MEASURE_POLICY;
            ComposerSetters.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = ComposeUiNodeSetters.SET_LOCAL_MAP;
            ComposerSetters.set(composerImpl, setLocalMap, localMap1);
            Integer keyHash = hashCode1;
            NodeSetter setKeyHash = ComposeUiNodeSetters.SET_KEY_HASH;
            ComposerSetters.setKeyHash(composerImpl, keyHash, setKeyHash);
            NodeInitializer init = ComposeUiNodeSetters.INIT;
            ComposerSetters.applyInit(composerImpl, init);
            NodeSetter setModifier = ComposeUiNodeSetters.SET_MODIFIER;
            ComposerSetters.set(composerImpl, setModifier, materialized1);
            // The warning text names the current role so the user sees which role is being
            // replaced.
            TextComposable2.Text(Painter.stringResourceWithArgs(R.string.settings_role_switch_warning, new Object[]{currentRole.name()}, composerImpl), null, 0L, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(weekFocalStyle.bodySmall, focalColors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            composerImpl.end(true);
            DispatcherProvider.Spacer(composerImpl, SizeKt.height(modifierCompanion, 4.0F));
            // Buttons sit in a full-width row with 8 units between them.
            SpacedArrangement buttonSpacing = new SpacedArrangement(8.0F, true, new SpacingAlignment(26));
            LocalKey rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(buttonSpacing, Alignments.TOP, composerImpl, 6);
            int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap2 = composerImpl.currentCompositionLocalMap();
            LocalKey materialized2 = ComposeUi.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory1);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setMeasurePolicy, rowPolicy);
            ComposerSetters.set(composerImpl, setLocalMap, localMap2);
            NodeUpdates.setKeyHashAndInit(hashCode2, composerImpl, setKeyHash, composerImpl, init);
            ComposerSetters.set(composerImpl, setModifier, materialized2);
            String cancelLabel = Painter.stringResource(composerImpl, R.string.settings_role_switch_cancel);
            // The weight constant is 1.0, so the check always passes and the weight is never
            // clamped; both buttons get weight 1 and split the row evenly.
            if (!(1.0F > 0.0)) {
                Preconditions.requireFailed("invalid weight; must be greater than zero");
            }
            float maxWeight = Float.MAX_VALUE;
            // dirty >> 6 & 0x70 moves onCancel's slot into ShowActionLabel's onClick slot.
            ShowActionLabel(dirty >> 6 & 0x70, composerImpl, onCancel, new LayoutWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), cancelLabel);
            String continueLabel = Painter.stringResource(composerImpl, R.string.settings_role_switch_continue);
            // Continue is enabled only when a role is selected and it differs from the current
            // role; choosing nothing keeps it disabled.
            boolean canContinue = selectedRole != null && selectedRole != currentRole;
            if (!(1.0F > 0.0)) {
                Preconditions.requireFailed("invalid weight; must be greater than zero");
            }
            // dirty & 0x380 passes onContinue's slot straight through, because it already sits
            // where ShowSwitchHint keeps onClick.
            ShowSwitchHint(dirty & 0x380, composerImpl, onContinue, new LayoutWeight(maxWeight = !(1.0F > Float.MAX_VALUE) ? 1.0F : maxWeight, true), continueLabel, canContinue);
            // Two ends close the button row and then the outer column; both must run on every
            // executed pass.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            // A skipped pass leaves the previous node tree in place.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Replays the call with the same four arguments when the scope recomposes.
            scopeUpdate.block = new RoleSwitchRestartBlock(state, onSelect, onContinue, onCancel, changed, 20);
        }
    }

    /**
     * Returns a copy of the style with every unset attribute replaced by its default.
     * Content-dependent text directions are resolved against the given layout direction. Set
     * values pass through unchanged.
     */
    public static final TextStyle2 mergeTextStyle(TextStyle2 style, LayoutDirection direction) {
        Object defaultStyle = TextStyle2.DEFAULT;
        SpanStyle span = style.spanStyle;
        TextForegroundStyle defaultForeground = SpanStyleDefaults.DEFAULT_FOREGROUND;
        TextForegroundStyle foreground = span.textForegroundStyle;
        // The unspecified foreground marker is replaced by the default foreground; any other
        // foreground passes through.
        TextForegroundStyle resolvedForeground = foreground.equals(UnspecifiedForeground.INSTANCE) ? SpanStyleDefaults.DEFAULT_FOREGROUND : foreground;
        long fontSize = span.fontSize;
        TextUnitType[] unitTypes = TextUnitTypes.VALUES;
        // Text units carry their unit type in bits 32 to 39; an all-zero type means unspecified,
        // so the default font size is used.
        long resolvedFontSize = (fontSize & 0xff00000000L) == 0L ? SpanStyleDefaults.DEFAULT_FONT_SIZE : fontSize;
        FontWeight fontWeight = span.fontWeight;
        // A null weight becomes normal weight.
        FontWeight resolvedWeight = fontWeight == null ? FontWeight.NORMAL : fontWeight;
        FontStyle fontStyle = span.fontStyle;
        int styleValue = fontStyle != null ? fontStyle.value : 0;
        FontStyle resolvedStyle = new FontStyle(styleValue);
        FontSynthesis synthesis = span.fontSynthesis;
        // A null synthesis becomes 65535, and a null font style becomes 0 on the line above.
        int synthesisValue = synthesis != null ? synthesis.value : 65535;
        FontSynthesis resolvedSynthesis = new FontSynthesis(synthesisValue);
        FontFamily fontFamily = span.fontFamily;
        FontFamily resolvedFamily = fontFamily == null ? FontFamily.DEFAULT : fontFamily;
        String featureSettings = span.fontFeatureSettings;
        // Null feature settings become the empty string.
        String resolvedFeatures = featureSettings == null ? "" : featureSettings;
        long letterSpacing = span.letterSpacing;
        // Letter spacing uses the same unspecified-unit test as the font size.
        long resolvedLetterSpacing = (letterSpacing & 0xff00000000L) == 0L ? SpanStyleDefaults.DEFAULT_LETTER_SPACING : letterSpacing;
        BaselineShift baselineShift = span.baselineShift;
        float zero = 0.0F;
        float multiplier;
        if (baselineShift != null) {
            multiplier = baselineShift.multiplier;
        } else {
            multiplier = 0.0F;
        }
        // A NaN multiplier is replaced by 0, as is a missing baseline shift.
        float resolvedMultiplier = !Float.isNaN(multiplier) ? multiplier : zero;
        BaselineShift resolvedShift = new BaselineShift(resolvedMultiplier);
        TextGeometricTransform transform = span.textGeometricTransform;
        TextGeometricTransform resolvedTransform = transform == null ? TextGeometricTransform.NONE : transform;
        LocaleList localeList = span.localeList;
        // A missing locale list is filled from the platform's current locales, so the result
        // depends on device settings at call time.
        if (localeList == null) {
            LocaleList empty = LocaleList.EMPTY;
            localeList = PlatformLocale.INSTANCE.current();
        }
        long background = span.background;
        // A background equal to 16 is treated as unset here and replaced by the default
        // background.
        long resolvedBackground = background == 16L ? SpanStyleDefaults.DEFAULT_BACKGROUND : background;
        TextDecoration decoration = span.textDecoration;
        TextDecoration resolvedDecoration = decoration == null ? TextDecoration.NONE : decoration;
        Shadow shadow = span.shadow;
        Shadow resolvedShadow = shadow == null ? Shadow.NONE : shadow;
        PlatformSpanStyle platformSpan = span.platformStyle;
        DrawStyle drawStyle = span.drawStyle;
        DrawStyle resolvedDrawStyle = drawStyle == null ? Fill.INSTANCE : drawStyle;
        SpanStyle resolvedSpan = new SpanStyle(resolvedForeground, resolvedFontSize, resolvedWeight, resolvedStyle, resolvedSynthesis, resolvedFamily,
                resolvedFeatures, resolvedLetterSpacing, resolvedShift, resolvedTransform, localeList, resolvedBackground, resolvedDecoration,
                resolvedShadow, platformSpan, resolvedDrawStyle);
        ParagraphStyle paragraph = style.paragraphStyle;
        int unsetValue = ParagraphStyleDefaults.UNSET;
        int textAlign = paragraph.textAlign;
        int fallbackDirection = 5;
        // An alignment of 0 is replaced by 5.
        if (textAlign == 0) {
            textAlign = 5;
        }
        // Directions 3 and 0 are resolved below; other values are kept.
        int textDirection = paragraph.textDirection;
        // Resolve content-dependent text directions against the layout direction.
        if (textDirection == 3) {
            int ordinal = direction.ordinal();
            // Direction 3 becomes 4 for the first layout direction (ordinal 0) and 5 for the
            // second (ordinal 1).
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Easing.noWhenBranchMatched();
                    return null;
                }
            } else {
                fallbackDirection = 4;
            }
            textDirection = fallbackDirection;
        } else if (textDirection == 0) {
            // Direction 0 becomes 1 for the first layout direction and 2 for the second. Any other
            // ordinal reaches noWhenBranchMatched and, if that returns, the method returns null.
            int ordinal = direction.ordinal();
            if (ordinal == 0) {
                textDirection = 1;
            } else {
                if (ordinal != 1) {
                    Easing.noWhenBranchMatched();
                    return null;
                }
                fallbackDirection = 2;
                textDirection = fallbackDirection;
            }
        }
        long lineHeight = paragraph.lineHeight;
        // Line height uses the same unspecified-unit test as the font size.
        long resolvedLineHeight = (lineHeight & 0xff00000000L) == 0L ? ParagraphStyleDefaults.DEFAULT_LINE_HEIGHT : lineHeight;
        TextIndent indent = paragraph.textIndent;
        TextIndent resolvedIndent = indent == null ? TextIndent.NONE : indent;
        PlatformParagraphStyle platformParagraph = paragraph.platformStyle;
        LineHeightStyle lineHeightStyle = paragraph.lineHeightStyle;
        int lineBreak = paragraph.lineBreak;
        // A line break of 0 is replaced by the simple strategy.
        int resolvedLineBreak = lineBreak == 0 ? LineBreak.SIMPLE : lineBreak;
        int hyphens = paragraph.hyphens;
        // A hyphens value of 0 is replaced by 1.
        int resolvedHyphens = hyphens == 0 ? 1 : hyphens;
        TextMotion motion = paragraph.textMotion;
        // A missing text motion becomes static.
        TextMotion resolvedMotion = motion == null ? TextMotion.STATIC : motion;
        ParagraphStyle resolvedParagraph = new ParagraphStyle(textAlign, textDirection, resolvedLineHeight, resolvedIndent, platformParagraph,
                lineHeightStyle, resolvedLineBreak, resolvedHyphens, resolvedMotion);
        PlatformTextStyle platformStyle = style.platformStyle;
        // Platform style is carried over unchanged.
        return new TextStyle2(resolvedSpan, resolvedParagraph, platformStyle);
    }

    /**
     * Role-switch step two: a header with a back button and title, a prompt, a text field and a
     * Cancel/Confirm row. Confirm is enabled only when the trimmed typed text exactly matches the
     * target role's enum name. Back and Cancel both call onBack.
     */
    public static final void RoleSwitchConfirmContent(UserRoleConfirm state, Function1 onTextChange, Action onConfirm, Action onBack, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1403373871);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onTextChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onConfirm) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onBack) ? 2048 : 1024;
        }
        // Slots: state in bits 1 to 3, onTextChange in 4 to 6, onConfirm in 7 to 9 and onBack in
        // 10 to 12. The body is skipped only when all four report unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            FocalColors focalColors = (FocalColors) composerImpl.consume(FocalColorsLocal.LOCAL);
            WeekFocalStyle weekFocalStyle = (WeekFocalStyle) composerImpl.consume(WeekFocalStyleLocal.LOCAL);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            LocalKey columnModifier = FlowCollector.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 20.0F, 16.0F);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(10.0F, true, new SpacingAlignment(26)), Alignments.START, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            LocalKey materialized = ComposeUi.materialize(composerImpl, columnModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeSetters.SET_MEASURE_POLICY;
            ComposerSetters.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = ComposeUiNodeSetters.SET_LOCAL_MAP;
            ComposerSetters.set(composerImpl, setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = ComposeUiNodeSetters.SET_KEY_HASH;
            ComposerSetters.setKeyHash(composerImpl, keyHash, setKeyHash);
            NodeInitializer init = ComposeUiNodeSetters.INIT;
            ComposerSetters.applyInit(composerImpl, init);
            NodeSetter setModifier = ComposeUiNodeSetters.SET_MODIFIER;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            // The header row uses the bare default modifier and centers its back button and title
            // vertically.
            VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.START, verticalAlignment, composerImpl, 48);
            int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap1 = composerImpl.currentCompositionLocalMap();
            LocalKey materialized1 = ComposeUi.materialize(composerImpl, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setMeasurePolicy, rowPolicy);
            ComposerSetters.set(composerImpl, setLocalMap, localMap1);
            NodeUpdates.setKeyHashAndInit(hashCode1, composerImpl, setKeyHash, composerImpl, init);
            ComposerSetters.set(composerImpl, setModifier, materialized1);
            // The back icon receives its content description from a resource string so the button
            // is announced.
            ViewModelScope backIcon = ComposeUi.arrowBackIcon();
            String backDescription = Painter.stringResource(composerImpl, R.string.settings_role_switch_back_content_desc);
            // Moves onBack's slot (bits 10 to 12) into bits 4 to 6, its position in both the icon
            // button and ShowActionLabel.
            int backDirty = dirty >> 6 & 0x70;
            // The icon button calls onBack on click.
            ComponentsKt.IconButton(backIcon, onBack, backDescription, null, 0.0F, 0.0F, false, composerImpl, backDirty, 504);
            DispatcherProvider.Spacer(composerImpl, SizeKt.width(modifierCompanion, 6.0F));
            Object[] args = new Object[1];
            UserRole targetRole = state.targetRole;
            // typedText is the current field content held in state; the field shows it and reports
            // edits through onTextChange.
            String typedText = state.typedText;
            UserRole expectedRole = state.targetRole;
            args[0] = targetRole.name();
            TextComposable2.Text(Painter.stringResourceWithArgs(R.string.settings_role_switch_confirm_title, args, composerImpl), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, TextStyle2.copy(weekFocalStyle.titleLarge, focalColors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0,
                    131070);
            composerImpl.end(true);
            // The prompt names the exact string that must be typed, which is the target role's
            // enum name.
            TextComposable2.Text(Painter.stringResourceWithArgs(R.string.settings_role_switch_type_prompt, new Object[]{expectedRole.name()}, composerImpl), null, 0L, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(weekFocalStyle.bodyMedium, focalColors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            LocalKey fieldWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            CompositionLocalKey shapesLocal = AppShapesLocal.LOCAL;
            // The field box is full width, clipped, filled with the background color, outlined 1
            // unit with the outline color, and padded 14 horizontally and 12 vertically.
            LocalKey fieldModifier = FlowCollector.paddingSymmetric(ComponentsKt.border(SizeModifiers.background(ComposeKt.clip(fieldWidth, ((AppShapes) composerImpl.consume(shapesLocal)).medium), focalColors.background, ShapeDefaults.rectangle), 1.0F, focalColors.outline, ((AppShapes) composerImpl.consume(shapesLocal)).medium),
                    14.0F, 12.0F);
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.CENTER_START, false);
            int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap2 = composerImpl.currentCompositionLocalMap();
            LocalKey materialized2 = ComposeUi.materialize(composerImpl, fieldModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setMeasurePolicy, boxPolicy);
            ComposerSetters.set(composerImpl, setLocalMap, localMap2);
            NodeUpdates.setKeyHashAndInit(hashCode2, composerImpl, setKeyHash, composerImpl, init);
            ComposerSetters.set(composerImpl, setModifier, materialized2);
            TextStyle2 fieldStyle = TextStyle2.copy(weekFocalStyle.titleMedium, focalColors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            SolidColor cursorBrush = new SolidColor(focalColors.textPrimary);
            KeyboardConfig keyboardConfig = new KeyboardConfig(1, 0, 118);
            LocalKey textFieldWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            // onTextChange's slot is passed on to BasicTextField in the same position (bits 4 to
            // 6).
            int textChangeDirty = dirty & 0x70;
            // The field's semantics lambda is rebuilt when state's slot reports changed (4) or
            // onTextChange's slot reports changed (32).
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | (textChangeDirty == 32 ? 1 : 0);
            Object remembered = composerImpl.rememberedValue();
            if (invalid != 0 || remembered == ComposerConstants.EMPTY) {
                remembered = new ConfirmFieldSemantics(state, 8, onTextChange);
                composerImpl.updateRememberedValue(remembered);
            }
            // The field is single-lined and full width, with a cursor in the primary text color.
            TextFieldKt.BasicTextField(typedText, onTextChange, SemanticsKt.semantics(textFieldWidth, false, (Function1) remembered), false, fieldStyle, keyboardConfig, null, true, 0, 0, null, null, null, cursorBrush, null, composerImpl,
                    textChangeDirty | 0x6180000, 0, 48792);
            // Closes the field box before the button row starts.
            composerImpl.end(true);
            DispatcherProvider.Spacer(composerImpl, SizeKt.height(modifierCompanion, 2.0F));
            SpacedArrangement buttonSpacing = new SpacedArrangement(8.0F, true, new SpacingAlignment(26));
            LocalKey rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            RowMeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(buttonSpacing, Alignments.TOP, composerImpl, 6);
            int hashCode3 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap3 = composerImpl.currentCompositionLocalMap();
            LocalKey materialized3 = ComposeUi.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setMeasurePolicy, buttonRowPolicy);
            ComposerSetters.set(composerImpl, setLocalMap, localMap3);
            NodeUpdates.setKeyHashAndInit(hashCode3, composerImpl, setKeyHash, composerImpl, init);
            ComposerSetters.set(composerImpl, setModifier, materialized3);
            String cancelLabel = Painter.stringResource(composerImpl, R.string.settings_role_switch_cancel);
            if (!(1.0F > 0.0)) {
                Preconditions.requireFailed("invalid weight; must be greater than zero");
            }
            float maxWeight = Float.MAX_VALUE;
            // Cancel calls onBack, the same callback as the header back button.
            ShowActionLabel(backDirty, composerImpl, onBack, new LayoutWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), cancelLabel);
            String confirmLabel = Painter.stringResource(composerImpl, R.string.settings_role_switch_confirm_btn);
            // Matching is case-sensitive and trims only the typed text. Example: target "Designer"
            // accepts " Designer " and rejects "designer".
            boolean matches = Equality.areEqual(StringUtil.trim(typedText).toString(), expectedRole.name());
            if (!(1.0F > 0.0)) {
                Preconditions.requireFailed("invalid weight; must be greater than zero");
            }
            // Confirm reuses onConfirm's slot bits, which already sit where ShowSwitchHint keeps
            // onClick.
            ShowSwitchHint(dirty & 0x380, composerImpl, onConfirm, new LayoutWeight(!(1.0F > Float.MAX_VALUE) ? 1.0F : maxWeight, true), confirmLabel, matches);
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new RoleSwitchRestartBlock(state, onTextChange, onConfirm, onBack, changed, 21);
        }
    }

    /**
     * Returns a new tween with the same duration, delay and easing as spec.
     */
    public static final TweenSpec duplicateSpec(TweenSpec spec) {
        int durationMillis = spec.durationMillis;
        int delayMillis = spec.delayMillis;
        EasingFunction easing = spec.easing;
        // Only these three fields are copied into the new instance.
        return new TweenSpec(durationMillis, delayMillis, easing);
    }

    /**
     * Draws a full-width 48-unit accent button with an OK label that calls onClick.
     */
    public static final void RamExplainerContent(Action onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1104227996);
        int dirty = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed;
        // With one parameter, the body is skipped only when bit 0 is clear and onClick's slot
        // reports unchanged (value 2).
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            FocalColors focalColors = (FocalColors) composerImpl.consume(FocalColorsLocal.LOCAL);
            LocalKey fullWidth = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            ((Dimens) composerImpl.consume(DimensLocal.LOCAL)).getClass();
            // The button is padded 4 units at the top, then sized, clipped to the large shape,
            // filled with the accent color and made clickable.
            LocalKey buttonModifier = ClickableKt.clickable(SizeModifiers.background(ComposeKt.clip(SizeKt.height(FlowCollector.padding(fullWidth, 0.0F, 4.0F, 0.0F, 0.0F, 13), 48.0F), ((AppShapes) composerImpl.consume(AppShapesLocal.LOCAL)).large), focalColors.accent,
                    ShapeDefaults.rectangle), false, null, new Role(0), onClick, 11);
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.CENTER, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            LocalKey materialized = ComposeUi.materialize(composerImpl, buttonModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MEASURE_POLICY, boxPolicy);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_LOCAL_MAP, localMap);
            ComposerSetters.setKeyHash(composerImpl, hashCode, ComposeUiNodeSetters.SET_KEY_HASH);
            ComposerSetters.applyInit(composerImpl, ComposeUiNodeSetters.INIT);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MODIFIER, materialized);
            // The label uses the large label style in the on-accent color so it contrasts with the
            // accent fill.
            TextComposable2.Text(Painter.stringResource(composerImpl, R.string.ram_explainer_ok), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(((WeekFocalStyle) composerImpl.consume(WeekFocalStyleLocal.LOCAL)).labelLarge, focalColors.onAccent, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0,
                    131070);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ExplainerRestartBlock(changed, 12, onClick);
        }
    }

    /**
     * Returns the short notice text for the device state's kind: low RAM (with or without
     * figures), engine unsupported, or out of memory. Unknown kinds reach noWhenBranchMatched and
     * then return null.
     */
    public static final String getRamNoticeText(UnsupportedDeviceState state, Context context) {
        state.getClass();
        context.getClass();
        // Ordinal 0 is low RAM, 1 is engine unsupported and 2 is out of memory.
        int ordinal = state.kind.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Out of memory uses a fixed string with no arguments.
                if (ordinal == 2) {
                    String string = context.getString(R.string.ram_notice_oom_short);
                    string.getClass();
                    return string;
                }
                Easing.noWhenBranchMatched();
                return null;
            }
            String string = context.getString(R.string.pa_engine_unsupported);
            string.getClass();
            return string;
        }
        // Figures are inserted only when the state reports it has them; otherwise the variant
        // without numbers is used.
        if (state.hasFigures()) {
            Object[] args = new Object[2];
            Locale locale = getCurrentLocale(context);
            // The required amount is formatted without a limit, so it rounds to the nearest tenth.
            args[0] = formatSizeKb(state.requiredRam, locale, null);
            // The total is formatted with the requirement as limit, so a total just below the
            // requirement never prints equal to it.
            args[1] = formatRamRange(state, locale);
            String string = context.getString(R.string.ram_notice_low_ram_short, args);
            string.getClass();
            return string;
        }
        String string = context.getString(R.string.ram_notice_low_ram_short_nofig);
        string.getClass();
        return string;
    }

    /**
     * Animates a goal entry in and out: it slides in and fades in when goalItem is non-null, and
     * slides out and fades out when it becomes null. A launched effect keyed by the goal id runs
     * each time the shown goal changes.
     */
    public static final void GoalTrackerItem(GoalItem goalItem, boolean expanded, int doneCount, int totalCount, Action onClick, LocalKey modifier, Composer composer, int changed) {
        onClick.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1526192212);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(goalItem) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedBoolean(expanded) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInt(doneCount) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInt(totalCount) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 16384 : 8192;
        }
        // Slots: goalItem, expanded, doneCount, totalCount and onClick in bits 1 to 15, and
        // modifier in bits 16 to 18.
        int dirty2 = (changed & 0x30000) == 0 ? dirty | (composerImpl.changed(modifier) ? 131072 : 65536) : dirty;
        // The body is skipped only when bit 0 is clear and all six slots report unchanged (mask
        // equals 74898).
        if (composerImpl.shouldExecute(dirty2 & 1, (0x12493 & dirty2) != 74898)) {
            FocalColors focalColors = (FocalColors) composerImpl.consume(FocalColorsLocal.LOCAL);
            WeekFocalStyle weekFocalStyle = (WeekFocalStyle) composerImpl.consume(WeekFocalStyleLocal.LOCAL);
            HapticFeedback haptics = (HapticFeedback) composerImpl.consume(CompositionLocals.LOCAL_HAPTIC);
            CompositionLocalKey motionLocal = MotionLocal.LOCAL;
            TweenSpec medium = ((MotionSpecs) composerImpl.consume(motionLocal)).medium;
            // The slide uses the medium tween's duration and easing, with 2 passed as given to
            // tween.
            TweenSpec slideSpec = CoreKt.tween(medium.durationMillis, 2, medium.easing);
            String goalId = goalItem != null ? goalItem.id : null;
            // The non-short-circuit | always calls both changedInstance checks, so the slot
            // sequence stays the same on every pass.
            boolean invalid = composerImpl.changedInstance(goalItem) | composerImpl.changedInstance(haptics);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (invalid || remembered == empty) {
                remembered = new GoalChangedEffect(goalItem, haptics, null, 16);
                composerImpl.updateRememberedValue(remembered);
            }
            // The effect restarts whenever goalId changes, including to or from null; the
            // remembered block receives the goal and haptics.
            ComposeKt.LaunchedEffect(composerImpl, (Function2) remembered, goalId);
            // Visibility is tied only to whether a goal is present; expanded and the counts affect
            // the content, not visibility.
            boolean visible = goalItem != null;
            // Each slide offset function is remembered once, never rebuilt, because it captures
            // nothing from this composition.
            Object enterOffset = composerImpl.rememberedValue();
            if (enterOffset == empty) {
                enterOffset = new SlideOffset(1);
                composerImpl.updateRememberedValue(enterOffset);
            }
            // Entering combines a vertical slide with a fade-in on the medium spec.
            EnterTransition enter = Transitions.slideInVertically(slideSpec, (Function1) enterOffset).plus(Transitions.fadeIn(medium, 2));
            Object exitOffset = composerImpl.rememberedValue();
            if (exitOffset == empty) {
                exitOffset = new SlideOffset(2);
                composerImpl.updateRememberedValue(exitOffset);
            }
            // Exiting uses the slow spec for its fade. dirty2 >> 12 & 0x70 moves the modifier slot
            // into AnimatedVisibility's modifier position.
            VisibilityKt.AnimatedVisibility(visible, modifier, enter, Transitions.slideOutVertically(slideSpec, (Function1) exitOffset).plus(Transitions.fadeOut(((MotionSpecs) composerImpl.consume(motionLocal)).slow, 2)), null,
                    ComposeKt.composableLambda(-1894036692, new GoalTrackerItemContent(goalItem, focalColors, onClick, expanded, doneCount, totalCount, weekFocalStyle), composerImpl), composerImpl, dirty2 >> 12 & 0x70 | 0x30000, 16);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Replays the call with all six arguments when the scope recomposes.
            scopeUpdate.block = new GoalTrackerItemRestartBlock(goalItem, expanded, doneCount, totalCount, onClick, modifier, changed);
        }
    }

    /**
     * Returns the rect's width and height packed into one long: width's float bits in the high
     * half, height's in the low half. Example: (10, 20, 110, 70) packs width 100 and height 50.
     */
    public static final long packSize(Rect rect) {
        float width = rect.right - rect.left;
        float height = rect.bottom - rect.top;
        long widthBits = Float.floatToRawIntBits(width);
        // Masking height's bits to 32 stops a negative float bit pattern from spreading sign bits
        // into the width half.
        return Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
    }

    /**
     * Draws a 20-unit round check box whose fill animates between the success and background
     * colors. A check icon appears when checked and an outline when unchecked. Bit 2 of defaults
     * means the caller omitted modifier.
     */
    public static final void GoalCheckMark(int changed, int defaults, Composer composer, LocalKey modifier, boolean checked) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(823262849);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedBoolean(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // When the default bit is set, the modifier slot is marked static (0x30) and is not
        // compared.
        int defaultModifier = defaults & 2;
        LocalKey modifier1;
        // The caller-supplied modifier is kept until the body decides whether to replace it.
        if (defaultModifier != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier1 = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // An omitted modifier is replaced by the default Modifier only when the body runs.
            if (defaultModifier != 0) {
                modifier1 = modifierCompanion;
            }
            FocalColors focalColors = (FocalColors) composerImpl.consume(FocalColorsLocal.LOCAL);
            // The target color follows checked, and the animation moves toward it on each change.
            long targetColor = checked ? focalColors.success : focalColors.background;
            TweenSpec fast = ((MotionSpecs) composerImpl.consume(MotionLocal.LOCAL)).fast;
            // The animation uses the fast tween's duration and easing and carries "goal-check" as
            // its label.
            State color = ColorAnimation.animateColorAsState(targetColor, CoreKt.tween(fast.durationMillis, 2, fast.easing), "goal-check", composerImpl, 384, 8);
            LocalKey sized = SizeKt.size(modifier1, 20.0F);
            CompositionLocalKey shapesLocal = AppShapesLocal.LOCAL;
            LocalKey filled = SizeModifiers.background(ComposeKt.clip(sized, ((AppShapes) composerImpl.consume(shapesLocal)).full), ((ColorValue) color.getValue()).value, ShapeDefaults.rectangle);
            LocalKey border;
            // Each branch opens its own replace group, even an empty one, so toggling checked
            // swaps groups instead of shifting remembered slots.
            if (checked) {
                composerImpl.startReplaceGroup(881630345);
                composerImpl.end(false);
                border = modifierCompanion;
            } else {
                composerImpl.startReplaceGroup(881631129);
                border = ComponentsKt.border(modifierCompanion, 1.5F, focalColors.outlineStrong, ((AppShapes) composerImpl.consume(shapesLocal)).full);
                composerImpl.end(false);
            }
            // The border, if any, is drawn after the clipped fill.
            LocalKey combined = filled.then(border);
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.CENTER, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            LocalKey materialized = ComposeUi.materialize(composerImpl, combined);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MEASURE_POLICY, boxPolicy);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_LOCAL_MAP, localMap);
            ComposerSetters.setKeyHash(composerImpl, hashCode, ComposeUiNodeSetters.SET_KEY_HASH);
            ComposerSetters.applyInit(composerImpl, ComposeUiNodeSetters.INIT);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MODIFIER, materialized);
            // The check icon is 14 units, tinted with the on-success color; unchecked boxes show
            // only the outline.
            if (checked) {
                composerImpl.startReplaceGroup(-1024249090);
                ViewModelScope checkIcon = MaterialKt.checkIcon();
                long tint = focalColors.onSuccess;
                TextDefaults.Icon(checkIcon, null, SizeKt.size(modifierCompanion, 14.0F), tint, composerImpl, 432, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1024046009);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Passes the resolved modifier, so a later restart reuses the default or the caller's
            // value as decided here.
            scopeUpdate.block = new CheckMarkRestartBlock(checked, modifier1, changed, defaults);
        }
    }

    /**
     * Rebuilds target from a list of path nodes. It clears the path while keeping its fill rule,
     * then replays every move, line, curve, quad and arc command. It tracks the current point, the
     * last control point and the start of the current subpath.
     */
    public static final void applyPathData(List list, GraphicsPath target) {
        Path path = target.androidPath;
        Path path1 = target.androidPath;
        // Reads the fill rule before rewind, then reapplies it: 1 stands for even-odd and 0 for
        // any other rule.
        int fillType = path.getFillType() == Path.FillType.EVEN_ODD ? 1 : 0;
        // rewind clears all contours, so the path holds only the nodes replayed below.
        path1.rewind();
        target.setFillType(fillType);
        PathNode previous;
        // previous starts as the first node itself, or a close node for an empty list, so a
        // reflective first command finds no prior curve to mirror.
        if (list.isEmpty()) {
            previous = CloseNode.INSTANCE;
        } else {
            previous = (PathNode) list.get(0);
        }
        int size = list.size();
        int index = 0;
        // The last control point, current point and subpath start all begin at the origin.
        float ctrlX = 0.0F;
        float ctrlY = 0.0F;
        float currentX = 0.0F;
        float currentY = 0.0F;
        float segmentStartX = 0.0F;
        float segmentStartY = 0.0F;
        while (index < size) {
            PathNode node = (PathNode) list.get(index);
            // Close returns both the current point and the control point to the subpath start, so
            // later relative commands measure from there.
            if (node instanceof CloseNode) {
                path1.close();
                ctrlX = segmentStartX;
                currentX = ctrlX;
                ctrlY = segmentStartY;
                currentY = ctrlY;
            } else if (node instanceof RelativeMoveToNode) {
                // A relative move shifts from the current point and starts a new subpath there.
                RelativeMoveToNode move = (RelativeMoveToNode) node;
                float dx = move.dx;
                currentX += dx;
                float dy = move.dy;
                currentY += dy;
                path1.rMoveTo(dx, dy);
                segmentStartX = currentX;
                segmentStartY = currentY;
            } else if (node instanceof MoveToNode) {
                // An absolute move sets both the current point and the subpath start.
                MoveToNode move = (MoveToNode) node;
                currentX = move.x;
                currentY = move.y;
                path1.moveTo(currentX, currentY);
                segmentStartY = currentY;
                segmentStartX = currentX;
            } else if (node instanceof RelativeLineToNode) {
                RelativeLineToNode line = (RelativeLineToNode) node;
                float dy = line.dy;
                float dx = line.dx;
                path1.rLineTo(dx, dy);
                currentX += dx;
                currentY += dy;
            } else if (node instanceof LineToNode) {
                LineToNode line = (LineToNode) node;
                currentY = line.y;
                currentX = line.x;
                // Absolute lines go through the wrapper's lineTo, while relative lines call the
                // Android path directly; both advance the current point the same way.
                target.lineTo(currentX, currentY);
            } else if (node instanceof RelativeHorizontalToNode) {
                float dx = ((RelativeHorizontalToNode) node).dx;
                path1.rLineTo(dx, 0.0F);
                currentX += dx;
            } else if (node instanceof HorizontalToNode) {
                // Horizontal and vertical absolute lines keep the other coordinate from the
                // current point.
                currentX = ((HorizontalToNode) node).x;
                target.lineTo(currentX, currentY);
            } else {
                float delta;
                if (node instanceof RelativeVerticalToNode) {
                    delta = ((RelativeVerticalToNode) node).dy;
                    path1.rLineTo(0.0F, delta);
                    currentY += delta;
                } else if (node instanceof VerticalToNode) {
                    currentY = ((VerticalToNode) node).y;
                    target.lineTo(currentX, currentY);
                } else if (!(node instanceof RelativeCurveToNode)) {
                    if (node instanceof CurveToNode) {
                        CurveToNode curve = (CurveToNode) node;
                        path1.cubicTo(curve.x1, curve.y1, curve.x2, curve.y2, curve.x3, curve.y3);
                        ctrlX = curve.x2;
                        ctrlY = curve.y2;
                        currentX = curve.x3;
                        currentY = curve.y3;
                    } else if (node instanceof RelativeReflectiveCurveToNode) {
                        float reflectY;
                        float reflectX;
                        // The first control point mirrors the previous second control point only
                        // when the previous node was a curve; otherwise it coincides with the
                        // current point (offset 0).
                        if (previous.isCurve) {
                            reflectY = currentY - ctrlY;
                            reflectX = currentX - ctrlX;
                        } else {
                            reflectX = 0.0F;
                            reflectY = 0.0F;
                        }
                        RelativeReflectiveCurveToNode curve = (RelativeReflectiveCurveToNode) node;
                        // The mirrored offset is relative to the current point, as the relative
                        // cubic expects.
                        path1.rCubicTo(reflectX, reflectY, curve.dx1, curve.dy1, curve.dx2, curve.dy2);
                        // The new second control point is saved in absolute coordinates for any
                        // later reflection.
                        ctrlX = curve.dx1 + currentX;
                        ctrlY = curve.dy1 + currentY;
                        currentX += curve.dx2;
                        delta = curve.dy2;
                        currentY += delta;
                    } else if (!(node instanceof ReflectiveCurveToNode)) {
                        if (node instanceof RelativeQuadToNode) {
                            RelativeQuadToNode quad = (RelativeQuadToNode) node;
                            float dy2 = quad.dy2;
                            float dx2 = quad.dx2;
                            float dy1 = quad.dy1;
                            float dx1 = quad.dx1;
                            path1.rQuadTo(dx1, dy1, dx2, dy2);
                            ctrlX = dx1 + currentX;
                            ctrlY = dy1 + currentY;
                            currentX += dx2;
                            currentY += dy2;
                        } else if (node instanceof QuadToNode) {
                            QuadToNode quad = (QuadToNode) node;
                            currentY = quad.y2;
                            currentX = quad.x2;
                            ctrlY = quad.y1;
                            ctrlX = quad.x1;
                            path1.quadTo(ctrlX, ctrlY, currentX, currentY);
                        } else if (!(node instanceof RelativeReflectiveQuadToNode)) {
                            if (node instanceof ReflectiveQuadToNode) {
                                // An absolute reflective quad mirrors the previous quad control
                                // point through the current point. Example: current (10, 10) and
                                // control (6, 8) give (14, 12).
                                if (previous.isQuad) {
                                    currentX = currentX * 2.0F - ctrlX;
                                    currentY = 2.0F * currentY - ctrlY;
                                }
                                ReflectiveQuadToNode quad = (ReflectiveQuadToNode) node;
                                float y = quad.y;
                                float x = quad.x;
                                // currentX and currentY hold the mirrored control point at this
                                // moment, then take the end point two lines later.
                                path1.quadTo(currentX, currentY, x, y);
                                ctrlY = currentY;
                                currentY = y;
                                ctrlX = currentX;
                                currentX = x;
                            } else if (node instanceof RelativeArcToNode) {
                                // Arcs reuse ctrlX and ctrlY to hold the end point, which
                                // addArcToPath draws to from the current point.
                                RelativeArcToNode arc = (RelativeArcToNode) node;
                                ctrlX = arc.dx + currentX;
                                ctrlY = arc.dy + currentY;
                                addArcToPath(target, currentX, currentY, ctrlX, ctrlY, arc.horizontalRadius, arc.verticalRadius, arc.theta, arc.isMoreThanHalf, arc.isPositiveArc);
                                currentX = ctrlX;
                                currentY = ctrlY;
                            } else {
                                // Any node type not handled above ends the replay early through
                                // noWhenBranchMatched.
                                if (!(node instanceof ArcToNode)) {
                                    Easing.noWhenBranchMatched();
                                    return;
                                }
                                ArcToNode arc = (ArcToNode) node;
                                ctrlY = arc.y;
                                ctrlX = arc.x;
                                addArcToPath(target, currentX, currentY, ctrlX, ctrlY, arc.horizontalRadius, arc.verticalRadius, arc.theta, arc.isMoreThanHalf, arc.isPositiveArc);
                                currentY = ctrlY;
                                currentX = ctrlX;
                            }
                        } else {
                            float reflectX;
                            float reflectY;
                            // A relative reflective quad mirrors the previous quad control only
                            // after a quad; otherwise its control point equals the current point.
                            if (previous.isQuad) {
                                reflectX = currentX - ctrlX;
                                reflectY = currentY - ctrlY;
                            } else {
                                reflectX = 0.0F;
                                reflectY = 0.0F;
                            }
                            RelativeReflectiveQuadToNode quad = (RelativeReflectiveQuadToNode) node;
                            float dy = quad.dy;
                            float dx = quad.dx;
                            path1.rQuadTo(reflectX, reflectY, dx, dy);
                            ctrlX = reflectX + currentX;
                            ctrlY = reflectY + currentY;
                            currentX += dx;
                            currentY += dy;
                        }
                    } else {
                        // An absolute reflective cubic mirrors through the current point. Example:
                        // current (4, 4) and last control (2, 3) give a first control of (6, 5).
                        if (previous.isCurve) {
                            currentX = currentX * 2.0F - ctrlX;
                            currentY = 2.0F * currentY - ctrlY;
                        }
                        ReflectiveCurveToNode curve = (ReflectiveCurveToNode) node;
                        // The mirrored point is the cubic's first control point; the node's two
                        // points are the second control point and the end.
                        path1.cubicTo(currentX, currentY, curve.x1, curve.y1, curve.x2, curve.y2);
                        ctrlX = curve.x1;
                        ctrlY = curve.y1;
                        currentX = curve.x2;
                        currentY = curve.y2;
                    }
                } else {
                    // A relative cubic carries all three points as offsets from the current point.
                    RelativeCurveToNode curve = (RelativeCurveToNode) node;
                    path1.rCubicTo(curve.dx1, curve.dy1, curve.dx2, curve.dy2, curve.dx3, curve.dy3);
                    // The second control point is saved in absolute coordinates so a following
                    // reflective curve can mirror it.
                    ctrlX = curve.dx2 + currentX;
                    ctrlY = curve.dy2 + currentY;
                    currentX += curve.dx3;
                    delta = curve.dy3;
                    currentY += delta;
                }
            }
            index++;
            // Remembering the node lets the next reflective command check whether it follows a
            // curve or a quad.
            previous = node;
        }
    }

    /**
     * Draws one goal as a row: a check mark, then a weighted column with the title, an evidence
     * line and a custom tag.
     */
    public static final void GoalItemContent(GoalItem goalItem, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(470219748);
        // With one parameter, the body is skipped only when bit 0 is clear and goalItem's slot
        // reports unchanged.
        int dirty = changed | (composerImpl.changedInstance(goalItem) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            FocalColors focalColors = (FocalColors) composerImpl.consume(FocalColorsLocal.LOCAL);
            WeekFocalStyle weekFocalStyle = (WeekFocalStyle) composerImpl.consume(WeekFocalStyleLocal.LOCAL);
            VerticalAlignment verticalAlignment = Alignments.TOP;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(10.0F, true, new SpacingAlignment(26)), verticalAlignment, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            LocalKey materialized = ComposeUi.materialize(composerImpl, ModifierCompanion.INSTANCE);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeSetters.SET_MEASURE_POLICY;
            ComposerSetters.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = ComposeUiNodeSetters.SET_LOCAL_MAP;
            ComposerSetters.set(composerImpl, setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = ComposeUiNodeSetters.SET_KEY_HASH;
            ComposerSetters.setKeyHash(composerImpl, keyHash, setKeyHash);
            NodeInitializer init = ComposeUiNodeSetters.INIT;
            ComposerSetters.applyInit(composerImpl, init);
            NodeSetter setModifier = ComposeUiNodeSetters.SET_MODIFIER;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            // done drives the check mark, the title color and whether the evidence line is shown.
            boolean done = goalItem.done;
            // Passes changed 0 and defaults 2, so the check mark uses its default modifier and
            // compares checked itself.
            GoalCheckMark(0, 2, composerImpl, null, done);
            // Weight 1 makes the text column fill the row width left after the check mark.
            LayoutWeight weight = new LayoutWeight(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(2.0F, true, new SpacingAlignment(26)), Alignments.START, composerImpl, 6);
            int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap1 = composerImpl.currentCompositionLocalMap();
            LocalKey materialized1 = ComposeUi.materialize(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposerSetters.set(composerImpl, setLocalMap, localMap1);
            NodeUpdates.setKeyHashAndInit(hashCode1, composerImpl, setKeyHash, composerImpl, init);
            ComposerSetters.set(composerImpl, setModifier, materialized1);
            String title = goalItem.title;
            TextStyle2 bodyMedium = weekFocalStyle.bodyMedium;
            TextStyle2 bodySmall = weekFocalStyle.bodySmall;
            // Finished goals show their title in the secondary text color, open goals in the
            // primary one.
            TextComposable2.Text(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(bodyMedium, done ? focalColors.textSecondary : focalColors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            String evidence = goalItem.evidence;
            // Evidence appears only for finished goals with non-blank evidence text, inside its
            // own replace group.
            if (done && evidence != null && !StringUtil.isBlank(evidence)) {
                composerImpl.startReplaceGroup(2038772303);
                TextComposable2.Text(Painter.stringResourceWithArgs(R.string.meeting_goals_evidence, new Object[]{evidence}, composerImpl), null, 0L, 0L, null, 0L, null, null,
                        0L, 2, false, 2, 0, TextStyle2.copy(bodySmall, focalColors.textTertiary, 0L, null, new FontStyle(1), null, 0L, null, 0, 0L, null, 16777206),
                        composerImpl, 0, 24960, 110590);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(2039083140);
                composerImpl.end(false);
            }
            // Custom goals get an extra tag line; the empty else group keeps the slot structure
            // the same.
            if (goalItem.custom) {
                composerImpl.startReplaceGroup(2039121549);
                TextComposable2.Text(Painter.stringResource(composerImpl, R.string.meeting_goals_custom_tag), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                        0, TextStyle2.copy(bodySmall, focalColors.textTertiary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(2039328164);
                composerImpl.end(false);
            }
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Replays the call with the same goal when the scope recomposes.
            scopeUpdate.block = new GoalItemRestartBlock(goalItem, changed, 23);
        }
    }

    /**
     * Formats the device's total amount for display, using the requirement as the limit.
     */
    public static final String formatRamRange(UnsupportedDeviceState state, Locale locale) {
        state.getClass();
        // formatSizeKb rounds the total down if it would otherwise print equal to the requirement
        // while still being below it.
        return formatSizeKb(state.totalRam, locale, state.requiredRam);
    }

    /**
     * Draws a row of equal-width 4-unit bars, one per goal. Each bar animates to the success color
     * when its goal is done and to the outline color otherwise. Bars are 4 units apart.
     */
    public static final void GoalSegmentBar(GoalList goals, LocalKey modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-650065873);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(goals) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        // Slots: goals in bits 1 to 3 and modifier in 4 to 6. The body is skipped only when both
        // report unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            FocalColors focalColors = (FocalColors) composerImpl.consume(FocalColorsLocal.LOCAL);
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(4.0F, true, new SpacingAlignment(26)), Alignments.TOP, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            LocalKey materialized = ComposeUi.materialize(composerImpl, modifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MEASURE_POLICY, rowPolicy);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_LOCAL_MAP, localMap);
            ComposerSetters.setKeyHash(composerImpl, hashCode, ComposeUiNodeSetters.SET_KEY_HASH);
            ComposerSetters.applyInit(composerImpl, ComposeUiNodeSetters.INIT);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MODIFIER, materialized);
            // The bars are emitted inside one replace group, so a changed goal count replaces the
            // group contents.
            composerImpl.startReplaceGroup(-1481479237);
            for (GoalItem goalItem : (Iterable<GoalItem>) goals) {
                // The target color depends only on done; the animation handles the change over
                // time.
                long targetColor = goalItem.done ? focalColors.success : focalColors.outline;
                TweenSpec fast = ((MotionSpecs) composerImpl.consume(MotionLocal.LOCAL)).fast;
                // Each animation label includes the goal id, for example "goal-segment-42", which
                // distinguishes bars in tooling.
                State color = ColorAnimation.animateColorAsState(targetColor, CoreKt.tween(fast.durationMillis, 2, fast.easing), Strings.concat("goal-segment-", goalItem.id), composerImpl, 0, 8);
                // Weight 1 on every bar splits the row width evenly among all goals.
                BoxKt.Box(SizeModifiers.background(ComposeKt.clip(SizeKt.height(new LayoutWeight(1.0F, true), 4.0F), ((AppShapes) composerImpl.consume(AppShapesLocal.LOCAL)).full), ((ColorValue) color.getValue()).value,
                        ShapeDefaults.rectangle), composerImpl, 0);
            }
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new GoalSegmentRestartBlock(goals, modifier, changed, 11);
        }
    }

    /**
     * Returns the average size of the visible list items plus the list's item spacing, or 0 when
     * nothing is visible.
     */
    public static final int getAverageProgress(ListLayoutInfo info) {
        List items = info.visibleItems;
        boolean empty = items.isEmpty();
        int i = 0;
        // An empty visible list returns 0, which also avoids dividing by zero below.
        if (empty) {
            return 0;
        }
        int size = items.size();
        int total = 0;
        for (; i < size; i++) {
            total += ((ListItemInfo) items.get(i)).size;
        }
        // Example: visible sizes 100, 120 and 140 with spacing 8 give 360 / 3 + 8 = 128. Integer
        // division drops any remainder.
        return total / items.size() + info.spacing;
    }

    /**
     * Draws the goal header row: a title, the segment bar, the progress text and an up or down
     * arrow that follows expanded.
     */
    public static final void GoalsSection(GoalList goals, String progressText, boolean allDone, boolean expanded, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1584235998);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(goals) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(progressText) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedBoolean(allDone) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedBoolean(expanded) ? 2048 : 1024;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            FocalColors focalColors = (FocalColors) composerImpl.consume(FocalColorsLocal.LOCAL);
            WeekFocalStyle weekFocalStyle = (WeekFocalStyle) composerImpl.consume(WeekFocalStyleLocal.LOCAL);
            VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(10.0F, true, new SpacingAlignment(26)), verticalAlignment, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            LocalKey materialized = ComposeUi.materialize(composerImpl, modifierCompanion);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MEASURE_POLICY, rowPolicy);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_LOCAL_MAP, localMap);
            ComposerSetters.setKeyHash(composerImpl, hashCode, ComposeUiNodeSetters.SET_KEY_HASH);
            ComposerSetters.applyInit(composerImpl, ComposeUiNodeSetters.INIT);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MODIFIER, materialized);
            // Upper-casing with the root locale gives the same result on every device, regardless
            // of the user's language.
            String title = Painter.stringResource(composerImpl, R.string.meeting_goals_title).toUpperCase(Locale.ROOT);
            title.getClass();
            TextComposable2.Text(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(weekFocalStyle.labelSmall, focalColors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            // dirty & 0xe passes goals' slot through, since goals is the bar's first parameter
            // too.
            GoalSegmentBar(goals, new LayoutWeight(1.0F, true), composerImpl, dirty & 0xe);
            // The progress text turns the success color when every goal is done. dirty >> 3 & 0xe
            // moves progressText's slot to Text's first.
            TextComposable2.Text(progressText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(weekFocalStyle.labelSmall, allDone ? focalColors.success : focalColors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl,
                    dirty >> 3 & 0xe, 0, 131070);
            ViewModelScope arrowIcon;
            // Expanded shows an up arrow, collapsed a down arrow.
            if (expanded) {
                arrowIcon = KeyboardArrowUpIcon.cached;
                // The up-arrow vector is built on its first use and stored in
                // KeyboardArrowUpIcon.cached, where later calls find it.
                if (arrowIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.KeyboardArrowUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
                    SolidColor fill = new SolidColor(ColorValue.BLACK);
                    ArrayList nodes = new ArrayList<>(32);
                    nodes.add(new MoveToNode(7.41F, 15.41F));
                    nodes.add(new LineToNode(12.0F, 10.83F));
                    nodes.add(new RelativeLineToNode(4.59F, 4.58F));
                    nodes.add(new LineToNode(18.0F, 14.0F));
                    nodes.add(new RelativeLineToNode(-6.0F, -6.0F));
                    nodes.add(new RelativeLineToNode(-6.0F, 6.0F));
                    nodes.add(CloseNode.INSTANCE);
                    ImageVectorBuilder.addPath(builder, nodes, fill);
                    arrowIcon = builder.build();
                    KeyboardArrowUpIcon.cached = arrowIcon;
                }
            } else {
                // The down arrow comes from ArrowIcons, which manages its own instance.
                arrowIcon = ArrowIcons.keyboardArrowDown();
            }
            long tint = focalColors.textSecondary;
            TextDefaults.Icon(arrowIcon, null, SizeKt.size(modifierCompanion, 18.0F), tint, composerImpl, 432, 0);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new GoalsSectionRestartBlock(goals, progressText, allDone, expanded, changed);
        }
    }

    /**
     * Writes one code point to the buffer as UTF-8, using 1 to 4 bytes. Surrogate values are
     * written as '?', and values outside 0 to 0x10FFFF throw IllegalArgumentException.
     */
    public static final void writeUtf8CodePoint(BufferedSink buffer, int codePoint) {
        // The range test also rejects negative values.
        if (codePoint >= 0 && codePoint <= 1114111) {
            // ASCII takes one byte through writeByte.
            if (codePoint < 128) {
                buffer.writeByte((byte) codePoint);
                return;
            }
            // Two bytes for values below 0x800. Example: 0xE9 gives C3 A9.
            if (codePoint < 2048) {
                Segment segment = buffer.writableSegment(2);
                byte[] data = segment.data;
                int limit = segment.limit;
                // The lead byte carries the top five bits, and the second byte the low six with
                // the 10 continuation prefix.
                data[limit] = (byte) (codePoint >> 6 | 0xc0);
                data[limit + 1] = (byte) (codePoint & 0x3f | 0x80);
                // segment.limit and buffer.size are raised together, because bytes written
                // straight into the segment array are not counted otherwise.
                segment.limit = limit + 2;
                buffer.size += 2L;
                return;
            }
            // Lone surrogate values 0xD800 to 0xDFFF cannot be encoded, so a single '?' is written
            // instead.
            if (55296 <= codePoint && codePoint < 57344) {
                buffer.writeByte((byte) 63);
                return;
            }
            // Three bytes for the rest of the basic plane. Example: 0x20AC gives E2 82 AC.
            if (codePoint < 65536) {
                Segment segment = buffer.writableSegment(3);
                byte[] data = segment.data;
                int limit = segment.limit;
                data[limit] = (byte) (codePoint >> 12 | 0xe0);
                data[limit + 1] = (byte) (codePoint >> 6 & 0x3f | 0x80);
                data[limit + 2] = (byte) (codePoint & 0x3f | 0x80);
                segment.limit = limit + 3;
                buffer.size += 3L;
                return;
            }
            // Four bytes for supplementary code points. Example: 0x1F600 gives F0 9F 98 80.
            Segment segment = buffer.writableSegment(4);
            byte[] data = segment.data;
            int limit = segment.limit;
            data[limit] = (byte) (codePoint >> 18 | 0xf0);
            data[limit + 1] = (byte) (codePoint >> 12 & 0x3f | 0x80);
            data[limit + 2] = (byte) (codePoint >> 6 & 0x3f | 0x80);
            data[limit + 3] = (byte) (codePoint & 0x3f | 0x80);
            segment.limit = limit + 4;
            buffer.size += 4L;
            return;
        }
        // The message shows the value in hex without leading zeros and then in decimal.
        StringBuilder builder = new StringBuilder("Code point value is out of Unicode codespace 0..0x10ffff: 0x");
        String hex;
        // Zero is printed directly, because trimming leading zeros from "00000000" would leave
        // nothing.
        if (codePoint != 0) {
            char[] digits = CoreKt.HEX_DIGITS;
            int start = 0;
            char zero = digits[0];
            char[] chars = {digits[codePoint >> 28 & 0xf], digits[codePoint >> 24 & 0xf], digits[codePoint >> 20 & 0xf], digits[codePoint >> 16 & 0xf],
                    digits[codePoint >> 12 & 0xf], digits[codePoint >> 8 & 0xf], digits[codePoint >> 4 & 0xf], digits[codePoint & 0xf]};
            // Skips leading '0' digits. Example: 0x110000 becomes "110000", and -1 becomes
            // "ffffffff".
            for (; start < 8 && chars[start] == '0'; start++) {}
            hex = CharArrays.concatToString(chars, start, 8);
        } else {
            hex = "0";
        }
        String message = builder.append(hex).append(" (").append(codePoint).append(')').toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Draws the goal tracker card: a clickable header with progress, and an animated details area
     * that changes with expanded. The details show the first unfinished goal, or a finished state.
     * Clicks go to onClick.
     */
    public static final void GoalTrackerSection(int changed, Composer composer, Action onClick, GoalList goals, LocalKey modifier, boolean expanded) {
        goals.getClass();
        onClick.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-845665264);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(goals) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedBoolean(expanded) ? 32 : 16;
        }
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composerImpl.changedInstance(onClick) ? 256 : 128) : dirty) | 0xc00;
        LocalKey modifier1;
        if (composerImpl.shouldExecute(dirty2 & 1, (dirty2 & 0x493) != 1170)) {
            FocalColors focalColors = (FocalColors) composerImpl.consume(FocalColorsLocal.LOCAL);
            WeekFocalStyle weekFocalStyle = (WeekFocalStyle) composerImpl.consume(WeekFocalStyleLocal.LOCAL);
            int doneCount;
            // Counting stays at 0 for an empty list, so allDone below is true when there are no
            // goals.
            if (goals.isEmpty()) {
                doneCount = 0;
            } else {
                Iterator iterator = goals.iterator();
                doneCount = 0;
                while (iterator.hasNext()) {
                    // The overflow check runs only after an increment. A count that wrapped
                    // negative throws through throwCountOverflow.
                    if (((GoalItem) iterator.next()).done && ++doneCount < 0) {
                        ComponentsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            SizedCollection sized = (SizedCollection) goals;
            boolean allDone;
            // Example: 3 of 3 done gives allDone true; 2 of 3 gives false.
            if (doneCount == sized.getSize()) {
                allDone = true;
            } else {
                allDone = false;
            }
            // Finds the first goal not yet done, in list order. When every goal is done, nextGoal
            // stays null.
            Iterator iterator = goals.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (((GoalItem) candidate).done);
            GoalItem nextGoal = (GoalItem) candidate;
            // The progress string receives the done count and the total, for example 2 and 5.
            String progressText = Painter.stringResourceWithArgs(R.string.meeting_goals_progress, new Object[]{doneCount, sized.getSize()}, composerImpl);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            LocalKey clickableModifier = ClickableKt.clickable(SizeModifiers.background(ComposeKt.clip(FlowCollector.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 12.0F, 8.0F), ((AppShapes) composerImpl.consume(AppShapesLocal.LOCAL)).medium), focalColors.surfaceVariant, ShapeDefaults.rectangle), false,
                    null, new Role(0), onClick, 11);
            boolean textChanged = composerImpl.changed(progressText);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // The card's accessibility description is rebuilt only when the progress string
            // changes.
            if (textChanged || remembered == empty) {
                remembered = new ProgressDescription(progressText, 26);
                composerImpl.updateRememberedValue(remembered);
            }
            LocalKey columnModifier = FlowCollector.paddingSymmetric(SemanticsKt.semantics(clickableModifier, false, (Function1) remembered), 12.0F, 10.0F);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(8.0F, true, new SpacingAlignment(26)), Alignments.START, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            LocalKey materialized = ComposeUi.materialize(composerImpl, columnModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MEASURE_POLICY, columnPolicy);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_LOCAL_MAP, localMap);
            ComposerSetters.setKeyHash(composerImpl, hashCode, ComposeUiNodeSetters.SET_KEY_HASH);
            ComposerSetters.applyInit(composerImpl, ComposeUiNodeSetters.INIT);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MODIFIER, materialized);
            // goals keeps its slot, and expanded's slot moves from bits 4 to 6 up to bits 10 to
            // 12, GoalsSection's fourth parameter.
            GoalsSection(goals, progressText, allDone, expanded, composerImpl, dirty2 & 0xe | dirty2 << 6 & 0x1c00);
            TweenSpec slow = ((MotionSpecs) composerImpl.consume(MotionLocal.LOCAL)).slow;
            Boolean expandedValue = expanded;
            // The transition spec is remembered per slow tween and rebuilt only when that spec
            // changes.
            boolean slowChanged = composerImpl.changed(slow);
            Object transitionSpec = composerImpl.rememberedValue();
            if (slowChanged || transitionSpec == empty) {
                transitionSpec = new ContentTransitionSpec(slow, 5);
                composerImpl.updateRememberedValue(transitionSpec);
            }
            // AnimatedContent switches between the collapsed and expanded details, keyed by the
            // expanded value; its first slot gets expanded's bits.
            CoreKt.AnimatedContent(expandedValue, null, (Function1) transitionSpec, null, "goal-tracker-expand", null,
                    ComposeKt.composableLambda(-1158820791, new GoalTrackerDetails(nextGoal, weekFocalStyle, allDone, focalColors, goals), composerImpl), composerImpl, dirty2 >> 3 & 0xe | 0x186000, 42);
            composerImpl.end(true);
            modifier1 = modifierCompanion;
        } else {
            composerImpl.skipToGroupEnd();
            modifier1 = modifier;
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Passes the default Modifier after a run and the caller's modifier after a skip.
            scopeUpdate.block = new GoalTrackerRestartBlock(changed, onClick, goals, modifier1, expanded);
        }
    }

    /**
     * Encodes string[index, endIndex) as UTF-8 into the sink's buffer. Surrogate pairs become four
     * bytes and unpaired surrogates become '?'. Full segments are then emitted to the sink.
     */
    public static final void writeUtf8String(RealSink sink, String string, int index, int endIndex) {
        string.getClass();
        // Rejects an index range outside the string before anything is written.
        CoreKt.checkOffsetAndCount(string.length(), index, endIndex);
        BufferedSink buffer = sink.getBuffer();
        while (index < endIndex) {
            char charAt = string.charAt(index);
            // Runs of ASCII are copied straight into the current tail segment, one byte per
            // character, without a per-character call.
            if (charAt < '\u0080') {
                // Fast path: copy a run of ASCII characters straight into one segment.
                Segment segment = buffer.writableSegment(1);
                byte[] data = segment.data;
                // offset is minus the run's start index, so index + offset is the byte position
                // within the run.
                int offset = -index;
                // The run stops at endIndex or where the segment's free space runs out, whichever
                // comes first.
                int runLimit = Math.min(endIndex, segment.writableSize() + index);
                int next = index + 1;
                data[segment.limit + (index + offset)] = (byte) charAt;
                // The loop ends at the run limit or at the first non-ASCII character, which is
                // then handled by the multibyte branches.
                while (true) {
                    index = next;
                    if (index >= runLimit) {
                        break;
                    }
                    char nextChar = string.charAt(index);
                    if (nextChar >= '\u0080') {
                        break;
                    }
                    next = index + 1;
                    data[segment.limit + (index + offset)] = (byte) nextChar;
                }
                // written is the number of ASCII bytes stored, always at least one, since the
                // first character was written before the loop.
                int written = offset + index;
                // A one-byte run is committed by raising the segment limit and buffer size without
                // the range check below.
                if (written == 1) {
                    segment.limit += written;
                    buffer.size += (long) written;
                    continue;
                }
                // A longer run must fit the segment's free space; a count outside 0 to
                // writableSize fails with failWithLimit.
                if (written >= 0 && written <= segment.writableSize()) {
                    if (written != 0) {
                        segment.limit += written;
                        buffer.size += (long) written;
                        continue;
                    }
                    // A zero count on an empty segment drops that segment so no empty tail is
                    // left.
                    if (Segments.isEmptySegment(segment)) {
                        buffer.removeTailSegment();
                    }
                    continue;
                }
                StringBuilder builder = StringBuilders.builderOf("Invalid number of bytes written: ", written, ". Should be in 0..");
                Errors.failWithLimit(segment.writableSize(), builder);
                return;
            }
            long size;
            long added;
            // Characters below 0x800 take two bytes. Example: 'é' (0xE9) gives C3 A9.
            if (charAt < '\u0800') {
                Segment segment = buffer.writableSegment(2);
                byte[] data = segment.data;
                int limit = segment.limit;
                data[limit] = (byte) (charAt >> 6 | 0xc0);
                data[limit + 1] = (byte) (charAt & 0x3f | 0x80);
                segment.limit = limit + 2;
                size = buffer.size;
                added = 2L;
            } else {
                // Any UTF-16 surrogate is handled here, either as part of a valid pair or on its
                // own.
                if (charAt >= '\ud800' && charAt <= '\udfff') {
                    int nextIndex = index + 1;
                    char low;
                    // A high surrogate as the last character gets low '\0', so the pair test fails
                    // and it is written as '?'.
                    if (nextIndex < endIndex) {
                        low = string.charAt(nextIndex);
                    } else {
                        low = '\0';
                    }
                    // A valid pair is a high surrogate (D800 to DBFF) followed by a low one (DC00
                    // to DFFF); both are consumed together.
                    if (charAt <= '\udbff' && '\udc00' <= low && low < '\ue000') {
                        // Example: D83D DE00 gives ((0x3D << 10) | 0x200) + 0x10000 = 0x1F600,
                        // written as F0 9F 98 80.
                        int codePoint = ((charAt & 0x3ff) << 10 | low & 0x3ff) + 65536;
                        Segment segment = buffer.writableSegment(4);
                        byte[] data = segment.data;
                        int limit = segment.limit;
                        data[limit] = (byte) (codePoint >> 18 | 0xf0);
                        data[limit + 1] = (byte) (codePoint >> 12 & 0x3f | 0x80);
                        data[limit + 2] = (byte) (codePoint >> 6 & 0x3f | 0x80);
                        data[limit + 3] = (byte) (codePoint & 0x3f | 0x80);
                        segment.limit = limit + 4;
                        buffer.size += 4L;
                        index += 2;
                        continue;
                    }
                    // An unpaired or reversed surrogate writes one '?' and advances by a single
                    // character.
                    buffer.writeByte((byte) 63);
                    index = nextIndex;
                    continue;
                }
                // Other characters up to 0xFFFF take three bytes. Example: '€' (0x20AC) gives E2
                // 82 AC.
                Segment segment = buffer.writableSegment(3);
                byte[] data = segment.data;
                int limit = segment.limit;
                data[limit] = (byte) (charAt >> 12 | 0xe0);
                data[limit + 1] = (byte) (0x3f & charAt >> 6 | 0x80);
                data[limit + 2] = (byte) (charAt & 0x3f | 0x80);
                segment.limit = limit + 3;
                size = buffer.size;
                added = 3L;
            }
            // The two- and three-byte paths share this size update and single-step advance.
            buffer.size = size + added;
            index++;
        }
        // Full segments are pushed to the sink after the whole range is encoded, not after each
        // character.
        sink.emitCompleteSegments();
    }

    /**
     * Draws the 26-unit status icon in the given tint.
     */
    public static final void ShowStatusIcon(long tint, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(502271216);
        int dirty = (composerImpl.changedLong(tint) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // dirty << 9 & 0x1c00 moves tint's slot from bits 1 to 3 up to bits 10 to 12, the
            // Icon's tint parameter.
            TextDefaults.Icon(StatusIcons.statusIcon(), null, SizeKt.size(ModifierCompanion.INSTANCE, 26.0F), tint, composerImpl, dirty << 9 & 0x1c00 | 0x1b0, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LongRestartBlock(changed, 1, tint);
        }
    }

    /**
     * Reports whether collection is sorted by a comparator equal to the given one. It returns
     * false for any collection type without a known ordering.
     */
    public static boolean hasSameOrdering(Comparator comparator, Collection collection) {
        comparator.getClass();
        collection.getClass();
        Comparator collectionComparator;
        // A SortedSet without a comparator uses natural ordering, which NaturalOrdering stands in
        // for so the equality test still works.
        if (collection instanceof SortedSet) {
            collectionComparator = ((SortedSet) collection).comparator();
            if (collectionComparator == null) {
                collectionComparator = NaturalOrdering.INSTANCE;
            }
        } else {
            // Only SortedSet and ImmutableSortedSetBase expose an ordering; lists and other sets
            // return false even if they happen to be sorted.
            if (!(collection instanceof ImmutableSortedSetBase)) {
                return false;
            }
            collectionComparator = ((ImmutableSortedSetBase) collection).comparator;
        }
        // Equality is decided by comparator.equals, so two distinct but equivalent comparators
        // compare unequal unless they define equals.
        return comparator.equals(collectionComparator);
    }

    /**
     * Draws one selectable role card: a radio-style dot, the localized role name and an optional
     * restore hint. Clicking calls onClick. Selected cards get a tinted fill and a thicker, darker
     * border.
     */
    public static final void RoleOptionRow(UserRole role, boolean selected, boolean restorable, Action onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(801859606);
        // All four slots are always compared here, so the caller's changed bits only add to them.
        int dirty = changed | (composerImpl.changedInt(role.ordinal()) ? 4 : 2) | (composerImpl.changedBoolean(selected) ? 32 : 16) | (composerImpl.changedBoolean(restorable) ? 256 : 128)
                | (composerImpl.changedInstance(onClick) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            FocalColors focalColors = (FocalColors) composerImpl.consume(FocalColorsLocal.LOCAL);
            WeekFocalStyle weekFocalStyle = (WeekFocalStyle) composerImpl.consume(WeekFocalStyleLocal.LOCAL);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            LocalKey fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            CompositionLocalKey shapesLocal = AppShapesLocal.LOCAL;
            LocalKey clipped = ComposeKt.clip(fullWidth, ((AppShapes) composerImpl.consume(shapesLocal)).large);
            // Selected cards use surfaceVariant and unselected ones surface.
            long background = selected ? focalColors.surfaceVariant : focalColors.surface;
            RectangleShape rectangle = ShapeDefaults.rectangle;
            // Border width is 1.5 when selected and 1 otherwise; the card is padded 14
            // horizontally and 12 vertically.
            LocalKey rowModifier = FlowCollector.paddingSymmetric(ClickableKt.clickable(ComponentsKt.border(SizeModifiers.background(clipped, background, rectangle), selected ? 1.5F : 1.0F, selected ? focalColors.textPrimary : focalColors.outline, ((AppShapes) composerImpl.consume(shapesLocal)).large), false,
                    null, null, onClick, 15), 14.0F, 12.0F);
            VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new SpacingAlignment(26)), verticalAlignment, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            LocalKey materialized = ComposeUi.materialize(composerImpl, rowModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeSetters.SET_MEASURE_POLICY;
            ComposerSetters.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = ComposeUiNodeSetters.SET_LOCAL_MAP;
            ComposerSetters.set(composerImpl, setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = ComposeUiNodeSetters.SET_KEY_HASH;
            ComposerSetters.setKeyHash(composerImpl, keyHash, setKeyHash);
            NodeInitializer init = ComposeUiNodeSetters.INIT;
            ComposerSetters.applyInit(composerImpl, init);
            NodeSetter setModifier = ComposeUiNodeSetters.SET_MODIFIER;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            // The dot is an 18-unit circle clipped to the full (fully rounded) shape.
            LocalKey dotModifier = ComposeKt.clip(SizeKt.size(modifierCompanion, 18.0F), ((AppShapes) composerImpl.consume(shapesLocal)).full);
            long dotColor;
            if (selected) {
                dotColor = focalColors.textPrimary;
            } else {
                dotColor = focalColors.background;
            }
            // The dot is filled with the primary text color when selected and the background color
            // otherwise, with a 2-unit ring in the matching color.
            BoxKt.Box(ComponentsKt.border(SizeModifiers.background(dotModifier, dotColor, rectangle), 2.0F, selected ? focalColors.textPrimary : focalColors.outline, ((AppShapes) composerImpl.consume(shapesLocal)).full), composerImpl, 0);
            // Weight 1 gives the text column all the row width left after the dot.
            LayoutWeight weight = new LayoutWeight(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0);
            int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap1 = composerImpl.currentCompositionLocalMap();
            LocalKey materialized1 = ComposeUi.materialize(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposerSetters.set(composerImpl, setLocalMap, localMap1);
            NodeUpdates.setKeyHashAndInit(hashCode1, composerImpl, setKeyHash, composerImpl, init);
            ComposerSetters.set(composerImpl, setModifier, materialized1);
            // Ordinals 0 to 4 map to developer, designer, product manager, sales and marketing
            // labels; any other reaches noWhenBranchMatched.
            int ordinal = role.ordinal();
            int labelRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                Easing.noWhenBranchMatched();
                                return;
                            }
                            labelRes = R.string.settings_role_marketing;
                        } else {
                            labelRes = R.string.settings_role_sales;
                        }
                    } else {
                        labelRes = R.string.settings_role_product_manager;
                    }
                } else {
                    labelRes = R.string.settings_role_designer;
                }
            } else {
                labelRes = R.string.settings_role_developer;
            }
            TextComposable2.Text(Painter.stringResource(composerImpl, labelRes), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(weekFocalStyle.titleMedium, focalColors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            // Restorable roles show a hint naming the role in the accent color.
            if (restorable) {
                composerImpl.startReplaceGroup(811163625);
                TextComposable2.Text(Painter.stringResourceWithArgs(R.string.settings_role_restore_hint, new Object[]{role.name()}, composerImpl), null, 0L, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(weekFocalStyle.bodySmall, focalColors.accent, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(811376006);
                composerImpl.end(false);
            }
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new RoleOptionRestartBlock(role, selected, restorable, onClick, changed, 4);
        }
    }

    /**
     * Hosts the role-switch flow in a modal sheet. A dismissed state draws nothing and just
     * registers its restart block; any other state shows a sheet whose content RoleSheetContent
     * picks by state.
     */
    public static final void ShowStateContainer(TransitionState state, Function1 onSelect, Action onContinue, Function1 onTextChange, Action onConfirm, Action onBack, Action onDismiss, Composer composer, int changed) {
        state.getClass();
        onSelect.getClass();
        onContinue.getClass();
        onTextChange.getClass();
        onConfirm.getClass();
        onBack.getClass();
        onDismiss.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(560096494);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onSelect) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onContinue) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onTextChange) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onConfirm) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onBack) ? 131072 : 65536;
        }
        int dirty2 = (0x180000 & changed) == 0 ? dirty | (composerImpl.changedInstance(onDismiss) ? 1048576 : 524288) : dirty;
        if (composerImpl.shouldExecute(dirty2 & 1, (0x92493 & dirty2) != 599186)) {
            // The dismissed case closes the restart group here and returns before any sheet is
            // composed, so no sheet nodes are emitted.
            if (state instanceof DismissedState) {
                ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
                if (scopeUpdate != null) {
                    scopeUpdate.block = new RoleSheetRestartBlock(state, onSelect, onContinue, onTextChange, onConfirm, onBack, onDismiss, changed, 0);
                    return;
                }
                return;
            }
            // dirty2 >> 18 & 0xe moves onDismiss's slot (bits 19 to 21) into the sheet's first
            // parameter slot.
            MaterialKt.ModalSheet(onDismiss, null, SheetStates.rememberSheetState(null, composerImpl, 6, 2), ((FocalColors) composerImpl.consume(FocalColorsLocal.LOCAL)).surface, null,
                    ComposeKt.composableLambda(-802270726, new RoleSheetContent(state, onSelect, onContinue, onDismiss, onTextChange, onConfirm, onBack), composerImpl), composerImpl, dirty2 >> 18 & 0xe | 0x36000, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new RoleSheetRestartBlock(state, onSelect, onContinue, onTextChange, onConfirm, onBack, onDismiss, changed, 1);
        }
    }

    /**
     * Draws the primary 48-unit button for a step. When enabled it is accent-filled and clickable;
     * when disabled it is muted and ignores clicks.
     */
    public static final void ShowSwitchHint(int changed, Composer composer, Action onClick, LocalKey modifier, String label, boolean enabled) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1772922269);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            FocalColors focalColors = (FocalColors) composerImpl.consume(FocalColorsLocal.LOCAL);
            WeekFocalStyle weekFocalStyle = (WeekFocalStyle) composerImpl.consume(WeekFocalStyleLocal.LOCAL);
            // enabled both picks the fill color and is passed to clickable.
            LocalKey buttonModifier = ClickableKt.clickable(SizeModifiers.background(ComposeKt.clip(SizeKt.height(modifier, 48.0F), ((AppShapes) composerImpl.consume(AppShapesLocal.LOCAL)).large), enabled ? focalColors.accent : focalColors.surfaceVariant, ShapeDefaults.rectangle), enabled, null, null,
                    onClick, 14);
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.CENTER, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            LocalKey materialized = ComposeUi.materialize(composerImpl, buttonModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MEASURE_POLICY, boxPolicy);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_LOCAL_MAP, localMap);
            ComposerSetters.setKeyHash(composerImpl, hashCode, ComposeUiNodeSetters.SET_KEY_HASH);
            ComposerSetters.applyInit(composerImpl, ComposeUiNodeSetters.INIT);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MODIFIER, materialized);
            // The label color follows enabled. dirty & 0xe passes label's slot to Text's first.
            TextComposable2.Text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(weekFocalStyle.labelLarge, enabled ? focalColors.onAccent : focalColors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, dirty & 0xe, 0,
                    131070);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ButtonRestartBlock(changed, 3, onClick, modifier, label, enabled);
        }
    }

    /**
     * Draws the secondary 48-unit button used for Cancel, always filled with surfaceVariant.
     */
    public static final void ShowActionLabel(int changed, Composer composer, Action onClick, LocalKey modifier, String label) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1695000719);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        // With three slots, the body is skipped only when bit 0 is clear and label, onClick and
        // modifier all report unchanged (146).
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            FocalColors focalColors = (FocalColors) composerImpl.consume(FocalColorsLocal.LOCAL);
            WeekFocalStyle weekFocalStyle = (WeekFocalStyle) composerImpl.consume(WeekFocalStyleLocal.LOCAL);
            // Unlike ShowSwitchHint, the fill never changes and clicks are always passed to
            // onClick.
            LocalKey buttonModifier = ClickableKt.clickable(SizeModifiers.background(ComposeKt.clip(SizeKt.height(modifier, 48.0F), ((AppShapes) composerImpl.consume(AppShapesLocal.LOCAL)).large), focalColors.surfaceVariant, ShapeDefaults.rectangle), false, null, null, onClick, 15);
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.CENTER, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            LocalKey materialized = ComposeUi.materialize(composerImpl, buttonModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MEASURE_POLICY, boxPolicy);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_LOCAL_MAP, localMap);
            ComposerSetters.setKeyHash(composerImpl, hashCode, ComposeUiNodeSetters.SET_KEY_HASH);
            ComposerSetters.applyInit(composerImpl, ComposeUiNodeSetters.INIT);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MODIFIER, materialized);
            TextComposable2.Text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(weekFocalStyle.labelMedium, focalColors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, dirty & 0xe, 0, 131070);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ActionLabelRestartBlock(label, onClick, modifier, changed, 7);
        }
    }

    /**
     * Shows progress while a role switch runs: a spinner, a line naming the new role and a line
     * naming the archived one.
     */
    public static final void RoleSwitchingProgress(UserRoleSwitch roleSwitch, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1967122352);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(roleSwitch) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            FocalColors focalColors = (FocalColors) composerImpl.consume(FocalColorsLocal.LOCAL);
            WeekFocalStyle weekFocalStyle = (WeekFocalStyle) composerImpl.consume(WeekFocalStyleLocal.LOCAL);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // A fixed 220-unit full-width box centers the column, so the sheet keeps its height
            // while switching.
            LocalKey boxModifier = SizeKt.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 220.0F);
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.CENTER, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            LocalKey materialized = ComposeUi.materialize(composerImpl, boxModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeSetters.SET_MEASURE_POLICY;
            ComposerSetters.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = ComposeUiNodeSetters.SET_LOCAL_MAP;
            ComposerSetters.set(composerImpl, setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = ComposeUiNodeSetters.SET_KEY_HASH;
            ComposerSetters.setKeyHash(composerImpl, keyHash, setKeyHash);
            NodeInitializer init = ComposeUiNodeSetters.INIT;
            ComposerSetters.applyInit(composerImpl, init);
            NodeSetter setModifier = ComposeUiNodeSetters.SET_MODIFIER;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            HorizontalAlignment horizontalAlignment = Alignments.CENTER_HORIZONTALLY;
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(12.0F, true, new SpacingAlignment(26)), horizontalAlignment, composerImpl, 54);
            int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap1 = composerImpl.currentCompositionLocalMap();
            LocalKey materialized1 = ComposeUi.materialize(composerImpl, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposerSetters.set(composerImpl, setLocalMap, localMap1);
            NodeUpdates.setKeyHashAndInit(hashCode1, composerImpl, setKeyHash, composerImpl, init);
            ComposerSetters.set(composerImpl, setModifier, materialized1);
            // The spinner uses the accent color with a 3-unit stroke.
            ProgressKt.CircularProgressIndicator(null, focalColors.accent, 3.0F, 0L, 0, 0.0F, composerImpl, 384, 57);
            // Both roles are shown by their enum constant names inside resource strings.
            TextComposable2.Text(Painter.stringResourceWithArgs(R.string.settings_role_switch_switching, new Object[]{roleSwitch.toRole.name()}, composerImpl), null, 0L, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(weekFocalStyle.titleMedium, focalColors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            TextComposable2.Text(Painter.stringResourceWithArgs(R.string.settings_role_switch_archiving, new Object[]{roleSwitch.fromRole.name()}, composerImpl), null, 0L, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(weekFocalStyle.bodySmall, focalColors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new SwitchingRestartBlock(roleSwitch, changed, 13);
        }
    }

    /**
     * Draws the voice mic button, whose width, fill, border, label and gestures follow the
     * recording state. Content changes are animated by AnimatedContent keyed by state. With onTap
     * set, a tap handler is attached; otherwise press and release handlers are attached, and those
     * get the no-op actions remembered here.
     */
    public static final void VoiceMicButton(VoiceRecordingState state, LocalKey modifier, Action onPress, Action onRelease, Action onTap, String hint, Composer composer, int changed) {
        String hintText = hint;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1785619997);
        int dirty = changed | (composerImpl.changedInt(state.ordinal()) ? 4 : 2) | 0xdb0 | (composerImpl.changedInstance(onTap) ? 16384 : 8192) | (composerImpl.changed(hint) ? 131072 : 65536)
                | 0x180000;
        Action pressAction;
        LocalKey modifier1;
        Action releaseAction;
        if (composerImpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Two no-op actions are remembered once and handed to the press/release handler and
            // the restart block.
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (remembered == empty) {
                remembered = new NoOpAction(7);
                composerImpl.updateRememberedValue(remembered);
            }
            pressAction = (Action) remembered;
            Object remembered1 = composerImpl.rememberedValue();
            if (remembered1 == empty) {
                remembered1 = new NoOpAction(7);
                composerImpl.updateRememberedValue(remembered1);
            }
            releaseAction = (Action) remembered1;
            FocalColors focalColors = (FocalColors) composerImpl.consume(FocalColorsLocal.LOCAL);
            WeekFocalStyle weekFocalStyle = (WeekFocalStyle) composerImpl.consume(WeekFocalStyleLocal.LOCAL);
            MotionSpecs motion = (MotionSpecs) composerImpl.consume(MotionLocal.LOCAL);
            CornerShape shape = ((AppShapes) composerImpl.consume(AppShapesLocal.LOCAL)).full;
            // Width by state ordinal: 0 gives 56, 1 gives 220, 2 gives 120 and 3 gives 56.
            int ordinal = state.ordinal();
            float width;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    width = 220.0F;
                } else if (ordinal == 2) {
                    width = 120.0F;
                } else {
                    if (ordinal != 3) {
                        Easing.noWhenBranchMatched();
                        return;
                    }
                    width = 56.0F;
                }
            } else {
                width = 56.0F;
            }
            SpringParams spring = motion.spring;
            TweenSpec slow = motion.slow;
            // The width animates with the motion theme's spring damping and stiffness.
            State animatedWidth = DpAnimation.animateDpAsState(width, CoreKt.spring(spring.dampingRatio, spring.stiffness, null, 4), "VoiceMicButton.width", composerImpl, 384, 8);
            // Fill by ordinal: 0 micIdle, 1 micRecording, 2 surface, 3 micIdle at 40% alpha.
            int ordinal1 = state.ordinal();
            long background;
            if (ordinal1 != 0) {
                if (ordinal1 != 1) {
                    if (ordinal1 != 2) {
                        if (ordinal1 != 3) {
                            Easing.noWhenBranchMatched();
                            return;
                        }
                        background = ColorValue.withAlpha(0.4F, focalColors.micIdle);
                    } else {
                        background = focalColors.surface;
                    }
                } else {
                    background = focalColors.micRecording;
                }
            } else {
                background = focalColors.micIdle;
            }
            // The color animation gets a fresh copy of the slow tween from duplicateSpec.
            State animatedBackground = ColorAnimation.animateColorAsState(background, duplicateSpec(slow), "VoiceMicButton.bg", composerImpl, 384, 8);
            String label = Painter.stringResource(composerImpl, R.string.ui_voice_hold_to_record);
            String recordingLabel = Painter.stringResource(composerImpl, R.string.ui_voice_recording);
            String processingLabel = Painter.stringResource(composerImpl, R.string.ui_voice_processing);
            String unavailableLabel = Painter.stringResource(composerImpl, R.string.ui_voice_unavailable);
            // Label by ordinal: 1 recording, 2 processing, 3 unavailable; 0 keeps the
            // hold-to-record text unless a hint is given.
            int ordinal2 = state.ordinal();
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    if (ordinal2 != 2) {
                        if (ordinal2 != 3) {
                            Easing.noWhenBranchMatched();
                            return;
                        }
                        label = unavailableLabel;
                    } else {
                        label = processingLabel;
                    }
                } else {
                    label = recordingLabel;
                }
            } else if (hint != null) {
                // A non-null hint replaces the idle label only; other states ignore it.
                label = hintText;
            }
            int stateDirty = dirty & 0xe;
            // The gesture modifier is rebuilt when state's slot reports changed (4) or onTap's
            // slot reports changed (16384).
            int invalid = (stateDirty == 4 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0);
            Object gesturePair = composerImpl.rememberedValue();
            VoiceRecordingState disabled = VoiceRecordingState.Disabled;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The first value of the remembered pair is the gesture modifier; the second is the
            // Unit placeholder.
            if (invalid != 0 || gesturePair == empty) {
                UnitValue unit = UnitValue.INSTANCE;
                RuntimeValue pair;
                // Disabled buttons get no pointer handling; a tap callback replaces press/release.
                if (state == disabled) {
                    pair = new RuntimeValue(modifierCompanion, unit);
                } else if (onTap != null) {
                    LocalKey pointer = PointerInputKt.pointerInput(modifierCompanion, state, new PressHandler(1, onTap));
                    pair = new RuntimeValue(pointer, unit);
                } else {
                    // The press/release handler is keyed on state, so its pointer input restarts
                    // whenever the state changes.
                    LocalKey pointer = PointerInputKt.pointerInput(modifierCompanion, state, new PressReleaseHandler(pressAction, 4, releaseAction));
                    pair = new RuntimeValue(pointer, unit);
                }
                gesturePair = pair;
                composerImpl.updateRememberedValue(gesturePair);
            }
            // Extracts the gesture modifier from the remembered pair.
            LocalKey gestures = (LocalKey) ((RuntimeValue) gesturePair).first;
            // A 1.5-unit border is drawn only in the Idle and Disabled states; gestures are
            // applied last so they cover the clipped shape.
            LocalKey buttonModifier = SizeModifiers.background(ComposeKt.clip(SizeKt.height(SizeKt.width(modifierCompanion, ((Dp) animatedWidth.getValue()).value), 56.0F), shape), ((ColorValue) animatedBackground.getValue()).value, shape)
                    .then(state != VoiceRecordingState.Idle && state != disabled ? modifierCompanion : ComponentsKt.border(modifierCompanion, 1.5F, focalColors.micBorder, shape)).then(gestures);
            // The accessibility description is rebuilt only when the label string changes.
            boolean labelChanged = composerImpl.changed(label);
            Object description = composerImpl.rememberedValue();
            if (labelChanged || description == empty) {
                description = new MicDescription(label, 26);
                composerImpl.updateRememberedValue(description);
            }
            LocalKey semanticsModifier = SemanticsKt.semantics(buttonModifier, false, (Function1) description);
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.CENTER, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            LocalKey materialized = ComposeUi.materialize(composerImpl, semanticsModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MEASURE_POLICY, boxPolicy);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_LOCAL_MAP, localMap);
            ComposerSetters.setKeyHash(composerImpl, hashCode, ComposeUiNodeSetters.SET_KEY_HASH);
            ComposerSetters.applyInit(composerImpl, ComposeUiNodeSetters.INIT);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MODIFIER, materialized);
            boolean slowChanged = composerImpl.changed(slow);
            Object transitionSpec = composerImpl.rememberedValue();
            if (slowChanged || transitionSpec == empty) {
                transitionSpec = new ContentTransitionSpec(slow, 9);
                composerImpl.updateRememberedValue(transitionSpec);
            }
            // AnimatedContent receives state's slot bits so it can skip when state is unchanged.
            CoreKt.AnimatedContent(state, null, (Function1) transitionSpec, null, "VoiceMicButton.contents", null, ComposeKt.composableLambda(1348931136, new MicButtonContent(2, focalColors, weekFocalStyle), composerImpl),
                    composerImpl, stateDirty | 0x186000, 42);
            composerImpl.end(true);
            modifier1 = modifierCompanion;
        } else {
            composerImpl.skipToGroupEnd();
            modifier1 = modifier;
            // A skipped pass keeps the caller's press and release actions for the restart block.
            pressAction = onPress;
            releaseAction = onRelease;
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new MicButtonRestartBlock(state, modifier1, pressAction, releaseAction, onTap, hint, changed);
        }
    }

    /**
     * Draws an animated waveform row of 18 bars followed by a recording label, all in the given
     * color.
     */
    public static final void VoiceWaveform(long color, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-736339129);
        // The first slot is filled by comparing the constant false, so it always reports
        // unchanged.
        int dirty = changed | (composerImpl.changedBoolean(false) ? 4 : 2) | (composerImpl.changedLong(color) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            LocalKey rowModifier = FlowCollector.paddingSymmetricDefault(modifierCompanion, 16.0F, 0.0F, 2);
            VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(3.0F, true, new SpacingAlignment(26)), verticalAlignment, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            LocalKey materialized = ComposeUi.materialize(composerImpl, rowModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MEASURE_POLICY, rowPolicy);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_LOCAL_MAP, localMap);
            ComposerSetters.setKeyHash(composerImpl, hashCode, ComposeUiNodeSetters.SET_KEY_HASH);
            ComposerSetters.applyInit(composerImpl, ComposeUiNodeSetters.INIT);
            ComposerSetters.set(composerImpl, ComposeUiNodeSetters.SET_MODIFIER, materialized);
            String label = Painter.stringResource(composerImpl, R.string.ui_voice_rec_label);
            composerImpl.startReplaceGroup(-1741207568);
            InfiniteTransition transition = IoAndAnimationKt.rememberInfiniteTransition("VoiceMicButton.waveform", composerImpl, 0);
            composerImpl.startReplaceGroup(82385923);
            // Each bar oscillates between 0.25 and 1.0 over 600 ms and reverses.
            for (int bar = 0; bar < 18; bar++) {
                Easing linear = Easings.LINEAR;
                // Each bar is delayed by its position so the bars ripple.
                TransitionAnimationState height = IoAndAnimationKt.animateFloat(transition, 0.25F, 1.0F, CoreKt.infiniteRepeatable(new TweenSpec(600, (int) (bar / 18.0F * 180.0F), linear), RepeatMode.Reverse, 4),
                        Strings.indexedLabel(bar, "VoiceMicButton.bar"), composerImpl, 4536, 0);
                // Example: bar 9 starts 90 ms late (9 / 18 × 180), and each bar's height ranges
                // from 0.25 × 22 + 6 = 11.5 to 28.
                BoxKt.Box(SizeModifiers.background(SizeKt.height(SizeKt.width(modifierCompanion, 3.0F), ((Number) height.animatedValue.getValue()).floatValue() * 22.0F + 6.0F), color,
                        ((AppShapes) composerImpl.consume(AppShapesLocal.LOCAL)).full), composerImpl, 0);
            }
            composerImpl.end(false);
            ((Dimens) composerImpl.consume(DimensLocal.LOCAL)).getClass();
            DispatcherProvider.Spacer(composerImpl, SizeKt.size(modifierCompanion, 8.0F));
            TextComposable2.Text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(((WeekFocalStyle) composerImpl.consume(WeekFocalStyleLocal.LOCAL)).labelSmall, color, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0,
                    131070);
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LongRestartBlock(changed, 0, color);
        }
    }

    /**
     * Returns a new array two longer than array, with first and second inserted at index and later
     * elements shifted right. Example: [a, b, c] at index 1 gives [a, first, second, b, c].
     */
    public static final Object[] insertTwo(Object[] array, int index, Object first, Object second) {
        Object[] result = new Object[array.length + 2];
        // Elements before index are copied in place, then the elements from index onward are
        // copied two positions later.
        ArrayCopy.copyIntoRange(0, index, 6, array, result);
        ArrayCopy.copyInto(index + 2, index, array.length, array, result);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    /**
     * Returns a new array with the two elements at index and index + 1 removed. Example: [a, b, c,
     * d] at 1 gives [a, d]. index + 2 must not exceed the length.
     */
    public static final Object[] removeTwo(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        ArrayCopy.copyIntoRange(0, index, 6, array, result);
        ArrayCopy.copyInto(index, index + 2, array.length, array, result);
        return result;
    }

    /**
     * Builds an input-method ExtractedText snapshot of the whole field: full text, selection and a
     * single-line flag.
     */
    public static final ExtractedText toExtractedText(TextFieldValue value) {
        ExtractedText text = new ExtractedText();
        String content = value.text.text;
        text.text = content;
        text.startOffset = 0;
        text.partialEndOffset = content.length();
        // partialStartOffset -1 marks the snapshot as the entire text, not a changed range.
        text.partialStartOffset = -1;
        long selection = value.selection;
        // Min and max order a reversed selection, so start is never after end.
        text.selectionStart = TextRanges.getMin(selection);
        text.selectionEnd = TextRanges.getMax(selection);
        // Flag value 1 marks single-line text and is set only when the text has no newline.
        text.flags = !StringUtil.contains(value.text.text, '\n') ? 1 : 0;
        return text;
    }

    /**
     * Creates a PracticeWeekDay entry for text from the quota limits' id, range and length.
     */
    public static final PracticeWeekDay buildTextLayoutInput(QuotaLimits limits, String text) {
        boolean limited;
        // The limit range is copied only when limits.limited is true; otherwise both limit fields
        // are 0.
        return new PracticeWeekDay(limits.id, text, true, limits.start, limits.end, limits.length(), (limited = limits.limited) ? limits.limitStart : 0, limited ? limits.limitEnd : 0, 768);
    }

    /**
     * Returns the first locale from the context's configuration, or the default locale if that
     * lookup throws or yields null.
     */
    public static final Locale getCurrentLocale(Context context) {
        Object result;
        try {
            // Any failure here, for example a missing resources object, is caught and stored
            // instead of propagating.
            result = context.getResources().getConfiguration().getLocales().get(0);
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        Locale locale = (Locale) (result instanceof ResultFailure ? null : result);
        // The default locale is the fallback for both a failed lookup and an empty locale list.
        if (locale == null) {
            locale = Locale.getDefault();
            locale.getClass();
        }
        return locale;
    }

    /**
     * Appends element to appendable: through transform when given, or directly for CharSequence,
     * null and Character, or otherwise via toString.
     */
    public static void appendWithTransform(Appendable appendable, Object element, Function1 transform) throws IOException {
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(element));
            return;
        }
        // A null element is appended through append(CharSequence), which writes "null" under the
        // Appendable contract.
        if (element == null ? true : element instanceof CharSequence) {
            appendable.append((CharSequence) element);
            return;
        }
        // Characters are appended as a single char, not via toString.
        if (element instanceof Character) {
            appendable.append(((Character) element).charValue());
            return;
        }
        appendable.append(element.toString());
    }

    /**
     * Returns the box of coordinates in its parent's space, clipped, or its own full size when it
     * has no parent.
     */
    public static final Rect getBoundsOf(LayoutCoordinates coordinates) {
        LayoutCoordinates parent = coordinates.getParentCoordinates();
        if (parent != null) {
            return parent.localBoundingBoxOf(coordinates, true);
        }
        // A parentless node is its own frame, so its box starts at the origin with the width and
        // height unpacked from its size.
        return new Rect(0.0F, 0.0F, (int) (coordinates.getSize() >> 32), (int) (coordinates.getSize() & 0xffffffffL));
    }

    /**
     * The type parameter is erased, so the cast does nothing at runtime and thrown propagates
     * unchanged, even when checked. The RuntimeException return type lets callers write throw
     * rethrowUnchecked(e), although it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Draws or updates graphics when invoked, choosing one of three behaviours by variant. Variant 0
 * splits the SVG-style path data of a PathSpec into command letters and numbers, replays the
 * commands into a Path scaled from viewport units to the canvas, and draws the path with
 * packedValue. Variant 1 adds packedValue to a ColorSource's current packed value, stores the sum
 * in a ColorFilterFactory and fires its onChange. Variant 2 draws a rectangle with packedValue and
 * the CountUpState value clamped to the range 0 to 1.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;

public final class SvgPathFunction implements Function1 {
    public final int variant;
    public final Object target;
    /**
     * Packed 64-bit value that variants 0 and 2 pass to their draw calls and that variant 1 adds
     * to the source value.
     */
    public final long packedValue;

    /**
     * Used for variants 0 and 1; target must be of the type that the chosen case casts it to.
     */
    public SvgPathFunction(Object target, long packedValue, int variant) {
        this.variant = variant;
        this.target = target;
        this.packedValue = packedValue;
    }

    /**
     * Always builds variant 2 around a CountUpState.
     */
    public SvgPathFunction(long packedValue, CountUpState countUpState) {
        this.variant = 2;
        this.packedValue = packedValue;
        this.target = countUpState;
    }

    @Override
    public final Object invoke(Object it) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                PathSpec shape = (PathSpec) target;
                CanvasScope draw = (CanvasScope) it;
                draw.getClass();
                // Canvas width and height are read from the center offset, and the scales map
                // viewportSize units onto them. Example: packed width 48 and viewportSize 24 give
                // scaleX 2, so x 12 is drawn at 24.
                float packedHeight = PackedSize.packedHeight(draw.getCenterOffset());
                float packedWidth = PackedSize.packedWidth(draw.getCenterOffset());
                String pathData = shape.pathData;
                float viewportSize = shape.viewportSize;
                float scaleX = packedWidth / viewportSize;
                // offsetY is added in viewport units before scaling: y 10 with offsetY 2 and
                // scaleY 2 is drawn at 24.
                float offsetY = shape.offsetY;
                float scaleY = packedHeight / viewportSize;
                PathWrapper pathWrapper = PathHelper.createPath();
                Path path = pathWrapper.path;
                ArrayList tokens = new ArrayList();
                StringBuilder sb = new StringBuilder();
                // Records whether the number being built already contains a decimal point; it is
                // passed to flushBuilder together with the builder.
                InitState dotSeen = new InitState();
                // Split the path data into command letters and number tokens.
                int length = pathData.length();
                for (int index = 0; index < length; index++) {
                    char elem = pathData.charAt(index);
                    // A letter ends any pending number and becomes a one-character command token.
                    // An exponent marker stays part of the current number.
                    if (Character.isLetter(elem) && elem != 'e' && elem != 'E') {
                        RatingQuestionComposables.flushBuilder(sb, tokens, dotSeen);
                        tokens.add(String.valueOf(elem));
                    } else if (elem != '-' && elem != '+') {
                        // A second point flushes the pending number before the point is appended,
                        // so "0.5.5" is read as 0.5 followed by .5.
                        if (elem == '.') {
                            if (dotSeen.value) {
                                RatingQuestionComposables.flushBuilder(sb, tokens, dotSeen);
                            }
                            dotSeen.value = true;
                            sb.append(elem);
                        } else if (elem == ',' || ListFactory.isWhitespace(elem)) {
                            RatingQuestionComposables.flushBuilder(sb, tokens, dotSeen);
                        } else {
                            sb.append(elem);
                        }
                    } else {
                        // A sign right after an exponent marker belongs to the current number.
                        Character previous;
                        if (sb.length() == 0) {
                            previous = null;
                        } else {
                            previous = sb.charAt(sb.length() - 1);
                        }
                        // Any other sign ends the pending number and starts a new one, so "10-5"
                        // gives 10 and -5 while "1e-5" stays one token.
                        if ((previous == null || previous.charValue() != 'e')
                                && (previous == null || previous.charValue() != 'E')) {
                            RatingQuestionComposables.flushBuilder(sb, tokens, dotSeen);
                            sb.append(elem);
                            continue;
                        }
                        sb.append(elem);
                    }
                }
                // Emits the last number, since no separator follows it.
                RatingQuestionComposables.flushBuilder(sb, tokens, dotSeen);
                // nextFloat shares cursor.index, and each command reads the numbers it needs
                // through it.
                PathCursor cursor = new PathCursor();
                // A blank command falls to the default branch, so numbers that come before the
                // first command letter are skipped one at a time.
                char command = ' ';
                int previousQuad = 0;
                float x = 0.0f;
                float y = 0.0f;
                float startX = 0.0f;
                float startY = 0.0f;
                float controlX = 0.0f;
                float controlY = 0.0f;
                // Replay the commands; lowercase commands are relative to the current point.
                while (cursor.index < tokens.size()) {
                    String token = (String) tokens.get(cursor.index);
                    // A number token keeps the previous command, so repeated coordinate groups
                    // reuse that command.
                    if (token.length() == 1 && Character.isLetter(token.charAt(0))) {
                        cursor.index++;
                        command = token.charAt(0);
                    }
                    boolean relative = Character.isLowerCase(command);
                    switch (Character.toUpperCase(command)) {
                        case 'C': {
                            // Control points are computed from the current point before x and y
                            // move to the end point.
                            float x1 = RatingQuestionComposables.nextFloat(tokens, cursor) + (relative ? x : 0.0f);
                            float y1 = RatingQuestionComposables.nextFloat(tokens, cursor) + (relative ? y : 0.0f);
                            float x2 = RatingQuestionComposables.nextFloat(tokens, cursor) + (relative ? x : 0.0f);
                            float y2 = RatingQuestionComposables.nextFloat(tokens, cursor) + (relative ? y : 0.0f);
                            if (!relative) {
                                x = 0.0f;
                            }
                            x = RatingQuestionComposables.nextFloat(tokens, cursor) + x;
                            if (!relative) {
                                y = 0.0f;
                            }
                            y = RatingQuestionComposables.nextFloat(tokens, cursor) + y;
                            path.cubicTo(x1 * scaleX, (y1 + offsetY) * scaleY, x2 * scaleX, (y2 + offsetY) * scaleY, x * scaleX, (y + offsetY) * scaleY);
                            previousQuad = 0;
                            break;
                        }
                        // Horizontal line: only x changes, and y stays as it is.
                        case 'H':
                            if (!relative) {
                                x = 0.0f;
                            }
                            x += RatingQuestionComposables.nextFloat(tokens, cursor);
                            pathWrapper.lineTo(x * scaleX, (y + offsetY) * scaleY);
                            previousQuad = 0;
                            break;
                        case 'L':
                            // Absolute commands zero the coordinate before adding, so the same
                            // addition serves both modes. Example: from (10,10), "l 5 3" reaches
                            // (15,13) but "L 5 3" reaches (5,3).
                            if (!relative) {
                                x = 0.0f;
                            }
                            x += RatingQuestionComposables.nextFloat(tokens, cursor);
                            if (!relative) {
                                y = 0.0f;
                            }
                            y += RatingQuestionComposables.nextFloat(tokens, cursor);
                            pathWrapper.lineTo(x * scaleX, (y + offsetY) * scaleY);
                            previousQuad = 0;
                            break;
                        case 'M':
                            if (!relative) {
                                x = 0.0f;
                            }
                            x += RatingQuestionComposables.nextFloat(tokens, cursor);
                            if (!relative) {
                                y = 0.0f;
                            }
                            y += RatingQuestionComposables.nextFloat(tokens, cursor);
                            path.moveTo(x * scaleX, (y + offsetY) * scaleY);
                            // Later coordinate pairs become line segments in the same mode, and
                            // the point is saved as the subpath start for Z.
                            command = relative ? 'l' : 'L';
                            startX = x;
                            startY = y;
                            previousQuad = 0;
                            break;
                        case 'Q':
                            // The control point is kept so that a following T can mirror it.
                            controlX = RatingQuestionComposables.nextFloat(tokens, cursor) + (relative ? x : 0.0f);
                            controlY = RatingQuestionComposables.nextFloat(tokens, cursor) + (relative ? y : 0.0f);
                            if (!relative) {
                                x = 0.0f;
                            }
                            x += RatingQuestionComposables.nextFloat(tokens, cursor);
                            if (!relative) {
                                y = 0.0f;
                            }
                            y += RatingQuestionComposables.nextFloat(tokens, cursor);
                            path.quadTo(controlX * scaleX, (controlY + offsetY) * scaleY, x * scaleX, (y + offsetY) * scaleY);
                            previousQuad = 1;
                            break;
                        case 'T':
                            // The control point mirrors the previous one when a quadratic segment came before.
                            if (previousQuad != 0) {
                                // Example: a previous control point (4,0) with current point (6,2)
                                // gives (8,4); without a preceding quadratic the control point is
                                // the current point itself.
                                controlX = 2.0f * x - controlX;
                            } else {
                                controlX = x;
                            }
                            if (previousQuad != 0) {
                                controlY = 2.0f * y - controlY;
                            } else {
                                controlY = y;
                            }
                            if (!relative) {
                                x = 0.0f;
                            }
                            x += RatingQuestionComposables.nextFloat(tokens, cursor);
                            if (!relative) {
                                y = 0.0f;
                            }
                            y += RatingQuestionComposables.nextFloat(tokens, cursor);
                            path.quadTo(controlX * scaleX, (controlY + offsetY) * scaleY, x * scaleX, (y + offsetY) * scaleY);
                            previousQuad = 1;
                            break;
                        // Vertical line: only y changes.
                        case 'V':
                            if (!relative) {
                                y = 0.0f;
                            }
                            y += RatingQuestionComposables.nextFloat(tokens, cursor);
                            pathWrapper.lineTo(x * scaleX, (y + offsetY) * scaleY);
                            previousQuad = 0;
                            break;
                        case 'Z':
                            // After closing, the current point returns to the subpath start, so a
                            // later relative command starts from there.
                            path.close();
                            x = startX;
                            y = startY;
                            previousQuad = 0;
                            break;
                        // Unsupported letters, arcs among them, land here and only advance the
                        // cursor by one token, so the numbers after them are skipped one at a
                        // time.
                        default:
                            cursor.index++;
                            break;
                    }
                }
                // The whole path is built before this single draw call.
                CanvasScope.drawPathWithDefaults(draw, pathWrapper, this.packedValue, 0.0f, null, 60);
                return unit;
            case 1:
                ColorFilterFactory filterFactory = (ColorFilterFactory) target;
                ColorSource source = (ColorSource) it;
                // The sum is stored before onChange runs, so listeners see the updated value.
                filterFactory.update(PackedLong.plus(((PackedLong) source.current()).packed, this.packedValue));
                filterFactory.onChange.invoke();
                return unit;
            default:
                CountUpState countUpState = (CountUpState) target;
                CanvasScope rectScope = (CanvasScope) it;
                // The count value is clamped before drawing: 1.4 becomes 1 and -0.2 becomes 0.
                CanvasScope.drawRectWithDefaults(rectScope, this.packedValue, 0L, 0L, ComposeUiHelpers.coerceInFloatRange(((Number) countUpState.getValue()).floatValue(), 0.0f, 1.0f), 118);
                return unit;
        }
    }
}

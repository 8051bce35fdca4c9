/*
 * Finds the matching runs between the old and new token sequences of a TokenSequence with a
 * divide-and-conquer middle-snake search, and resolves theme attributes into color lists,
 * drawables, dimensions and text sizes. computeDiff keeps a work stack of ranges and passes each
 * one to computeMiddleSnake, which fills the shared vf and vr diagonal arrays. A snake that is
 * found becomes a DiffChunk, and the ranges before and after it go back on the stack. Ranges with
 * no snake are parked on a second list and reused as range objects. The remaining helpers stand
 * apart from the diff code: each tries a dedicated loader or theme lookup before it falls back to
 * the TypedArray's own getter.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.Collections;

public abstract class ThemeAttributeUtils {

    /**
     * Sorts the collected chunks at the end of computeDiff; the range after a snake is pushed last
     * and so is searched first, which means chunks are collected out of order.
     */
    public static final ChunkOrdering COMPARATOR = new ChunkOrdering((byte) 15);

    // Splits the sequences into ranges around middle snakes until no snake is left, collecting the matching chunks.
    public static DiffResult computeDiff(final TokenSequence sequence) {
        final int n = sequence.getOldLength();
        final int m = sequence.getNewLength();

        final ArrayList<DiffChunk> chunks = new ArrayList<DiffChunk>();
        // Ranges still to be searched.
        final ArrayList<DiffRange> stackA = new ArrayList<DiffRange>();
        // Range objects whose search found no snake; they are reused as the left range of later
        // splits instead of allocating new ones.
        final ArrayList<DiffRange> stackB = new ArrayList<DiffRange>();

        final DiffRange initialRange = new DiffRange();
        initialRange.beginA = 0;
        initialRange.endA = n;
        initialRange.beginB = 0;
        initialRange.endB = m;
        stackA.add(initialRange);

        // The diagonal arrays are sized once for the whole sequence, so every sub-range fits: for
        // n = 3 and m = 4, delta is 4, each array has 9 slots, and diagonal k sits at index k + 4,
        // covering k from -4 to 4.
        final int delta = (m + n + 1) / 2;
        final int delta2 = delta * 2 + 1;
        final int[] vf = new int[delta2];
        final int[] vr = new int[delta2];
        final int base = delta;

        while (!stackA.isEmpty()) {
            final DiffRange currentRange = (DiffRange) ColorTypeMapper.removeLast(1, stackA);
            final DiffMiddleSnake middleSnake = computeMiddleSnake(sequence, currentRange, base, vf, vr);

            if (middleSnake != null) {
                if (middleSnake.length() > 0) {
                    // Difference between the snake's B extent and its A extent; zero means a pure
                    // diagonal run with no leading insert or delete step.
                    final int diffLen = middleSnake.endB - middleSnake.startB - (middleSnake.endA - middleSnake.startA);
                    int adjustedStartA = middleSnake.startA;
                    int adjustedStartB = middleSnake.startB;
                    DiffChunk chunk;
                    if (diffLen == 0) {
                        chunk = new DiffChunk(adjustedStartA, adjustedStartB, middleSnake.endA - middleSnake.startA);
                    } else if (!middleSnake.reverse) {
                        // A forward snake begins with one non-diagonal step: more B than A is an
                        // insertion, so the match starts one token later in B; otherwise a
                        // deletion shifts A by one.
                        if (diffLen > 0) {
                            ++adjustedStartB;
                        } else {
                            ++adjustedStartA;
                        }
                        chunk = new DiffChunk(adjustedStartA, adjustedStartB, middleSnake.length());
                    } else {
                        // A reverse snake ends with its non-diagonal step, so its start point
                        // already lies on the matching run.
                        chunk = new DiffChunk(adjustedStartA, adjustedStartB, middleSnake.length());
                    }
                    chunks.add(chunk);
                }

                DiffRange leftRange;
                if (stackB.isEmpty()) {
                    leftRange = new DiffRange();
                } else {
                    leftRange = (DiffRange) ColorTypeMapper.removeLast(1, stackB);
                }

                // The part before the snake is pushed as a range of its own.
                leftRange.beginA = currentRange.beginA;
                leftRange.beginB = currentRange.beginB;
                leftRange.endA = middleSnake.startA;
                leftRange.endB = middleSnake.startB;
                stackA.add(leftRange);

                currentRange.endA = currentRange.endA;
                currentRange.endB = currentRange.endB;
                // The popped range is reused for the part after the snake and keeps its original
                // ends.
                currentRange.beginA = middleSnake.endA;
                currentRange.beginB = middleSnake.endB;
                stackA.add(currentRange);
            } else {
                // A range with no snake holds no further matches, so it is kept only for reuse.
                stackB.add(currentRange);
            }
        }

        Collections.sort(chunks, COMPARATOR);
        // The diagonal arrays are passed to DiffResult together with the sorted chunks.
        return new DiffResult(sequence, chunks, vf, vr);
    }

    // Walks forward and reverse diagonals in turn until they overlap; returns null when the range holds no snake.
    private static DiffMiddleSnake computeMiddleSnake(final TokenSequence sequence, final DiffRange range, final int base, final int[] vf, final int[] vr) {
        // If either side is empty, there is nothing to match.
        if (range.lengthA() < 1 || range.lengthB() < 1) {
            return null;
        }

        // Bound on the number of edit rounds d: half the combined length, rounded up, so lengths 3
        // and 2 give 3.
        final int max = (range.lengthA() + range.lengthB() + 1) / 2;
        // Seeds diagonal 1 so that at d = 0 the forward walk starts at beginA and the reverse walk
        // starts at endA, both on diagonal 0.
        vf[base + 1] = range.beginA;
        vr[base + 1] = range.endA;

        for (int d = 0; d < max; ++d) {
            // The forward pass tests for overlap only when the length difference is odd, and the
            // reverse pass only when it is even.
            boolean odd = Math.abs(range.lengthA() - range.lengthB()) % 2 == 1;
            int diff = range.lengthA() - range.lengthB();
            int k = -d;

            while (k <= d) {
                int startX;
                int currentX;
                // Steps down from diagonal k + 1 (same x) at the lower edge or when that diagonal
                // reached further; otherwise steps right from diagonal k - 1 (x + 1).
                if (k == -d || (k != d && vf[k + 1 + base] > vf[k - 1 + base])) {
                    startX = vf[k + 1 + base];
                    currentX = startX;
                } else {
                    startX = vf[k - 1 + base];
                    currentX = startX + 1;
                }

                // y follows from x and the diagonal inside the range: with beginA 2, beginB 5, x 4
                // and k 1, y is 4 - 2 + 5 - 1 = 6.
                int currentY = currentX - range.beginA + range.beginB - k;
                // After a downward step, the snake starts at the point before that step, one row
                // up.
                int startY = (d != 0 && currentX == startX) ? currentY - 1 : currentY;

                while (currentX < range.endA && currentY < range.endB && sequence.tokensEqual(currentX, currentY)) {
                    ++currentX;
                    ++currentY;
                }

                vf[k + base] = currentX;
                if (odd) {
                    // Maps this diagonal onto the reverse numbering, which is shifted by the
                    // length difference; a reverse path on that diagonal at this x or lower means
                    // the two paths overlap.
                    int reverseK = diff - k;
                    if (reverseK >= -(d - 1) && reverseK <= d - 1 && vr[reverseK + base] <= currentX) {
                        DiffMiddleSnake middle = new DiffMiddleSnake();
                        middle.startA = startX;
                        middle.startB = startY;
                        middle.endA = currentX;
                        middle.endB = currentY;
                        middle.reverse = false;
                        return middle;
                    }
                }

                k += 2;
            }

            boolean even = (range.lengthA() - range.lengthB()) % 2 == 0;
            diff = range.lengthA() - range.lengthB();
            k = -d;

            while (k <= d) {
                int startX;
                int currentX;
                // Mirror of the forward choice: the reverse walk prefers the neighbour that has
                // reached the smaller x.
                if (k == -d || (k != d && vr[k + 1 + base] < vr[k - 1 + base])) {
                    startX = vr[k + 1 + base];
                    currentX = startX;
                } else {
                    startX = vr[k - 1 + base];
                    currentX = startX - 1;
                }

                // y is measured back from the range end: with endA 8, endB 6, x 5 and k 0, y is 6
                // - 3 = 3.
                int currentY = range.endB - (range.endA - currentX - k);
                int startY = (d != 0 && currentX == startX) ? currentY + 1 : currentY;

                // Compares the tokens just before the current point, because the reverse walk
                // moves toward beginA and beginB.
                while (currentX > range.beginA && currentY > range.beginB && sequence.tokensEqual(currentX - 1, currentY - 1)) {
                    --currentX;
                    --currentY;
                }

                vr[k + base] = currentX;
                if (even) {
                    int forwardK = diff - k;
                    // On overlap, the snake runs from the current point forward to where this
                    // reverse step began.
                    if (forwardK >= -d && forwardK <= d && vf[forwardK + base] >= currentX) {
                        DiffMiddleSnake middle = new DiffMiddleSnake();
                        middle.startA = currentX;
                        middle.startB = currentY;
                        middle.endA = startX;
                        middle.endB = startY;
                        middle.reverse = true;
                        return middle;
                    }
                }

                k += 2;
            }
        }

        return null;
    }

    /**
     * Loads the referenced resource through ColorStateListLoader first, and uses the array's own
     * getColorStateList when the index is absent, the resource id is 0 or the loader returns null.
     */
    public static ColorStateList getColorStateList(Context context, ThemeTypedArray a, int index) {
        // The wrapped array is read through the array field and used as a TypedArray.
        if (((TypedArray) a.array).hasValue(index)) {
            int resourceId = ((TypedArray) a.array).getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList stateList = ColorStateListLoader.load(context, resourceId);
                if (stateList != null) {
                    return stateList;
                }
            }
        }
        return a.getColorStateList(index);
    }

    /**
     * Same lookup order as above, for a plain TypedArray.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray a, int index) {
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList stateList = ColorStateListLoader.load(context, resourceId);
                if (stateList != null) {
                    return stateList;
                }
            }
        }
        return a.getColorStateList(index);
    }

    public static int getDimensionPixelSize(Context context, TypedArray a, int index, int defaultValue) {
        TypedValue value = new TypedValue();
        // Type 2 is TypedValue.TYPE_ATTRIBUTE: the entry points at a theme attribute, so that
        // attribute is resolved against the current theme, with defaultValue when the theme lacks
        // it; any other value is read directly.
        if (a.getValue(index, value) && value.type == 2) {
            TypedArray a2 = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            int result = a2.getDimensionPixelSize(0, defaultValue);
            // Recycled once the result has been copied into an int.
            a2.recycle();
            return result;
        }
        return a.getDimensionPixelSize(index, defaultValue);
    }

    public static Drawable getDrawable(final Context context, final TypedArray a, final int index) {
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = DrawableLoader.load(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return a.getDrawable(index);
    }

    /**
     * Returns a text size in pixels from a text appearance style, or 0 when textAppearance is 0 or
     * neither looked-up entry has a value.
     */
    public static int getTextSizeFromStyle(final Context context, final int textAppearance) {
     if (textAppearance != 0) {
         final TypedArray a = context.obtainStyledAttributes(textAppearance, Styleables.TEXT_APPEARANCE_ATTRS);
         final TypedValue value = new TypedValue();
         // Entry 4 of Styleables.TEXT_APPEARANCE_ATTRS is tried first, and entry 2 is the
         // fallback.
         boolean found = a.getValue(4, value);
         if (!found) {
             found = a.getValue(2, value);
         }
         // The array can be recycled here because the needed data is already in value.
         a.recycle();

         if (found) {
             final int unit = value.getComplexUnit();
             final int val = value.data;
             // Unit 2 is TypedValue.COMPLEX_UNIT_SP, scaled by density alone so the font scale is
             // not applied: 14sp at density 2.0 gives 28 px. Other units go through
             // complexToDimensionPixelSize.
             if (unit == 2) {
                 float density = context.getResources().getDisplayMetrics().density;
                 return Math.round(TypedValue.complexToFloat(val) * density);
             } else {
                 return TypedValue.complexToDimensionPixelSize(val, context.getResources().getDisplayMetrics());
             }
         }
     }
     return 0;
    }

    public static boolean isLargeFontScale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        float fontScale = configuration.fontScale;
        // A scale of 1.3 or more counts as large; 1.15 does not.
        return fontScale >= 1.3f;
    }
}

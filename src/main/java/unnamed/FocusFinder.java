/*
 * Geometry helpers for moving focus between rectangles in one of the Android focus directions: 17
 * left, 33 up, 66 right, 130 down. Any other value reaches Checks.fail, after which the method
 * returns false or 0. isBetterCandidate ranks two candidates against a source using
 * isCandidateInDirection for band overlap and getDirectionalGap for distance. isToDirectionOf and
 * getCenterOffset are separate measures; none of the methods modifies the rects.
 */
package unnamed;

import android.graphics.Rect;

public abstract class FocusFinder {
    public static boolean isBetterCandidate(int i, Rect rect, Rect rect2, Rect rect3) {
        boolean isCandidateInDirection = isCandidateInDirection(i, rect, rect2);
        // The second candidate can win only when it shares the source's band and the third does
        // not. If both share it, or neither does, the result is false.
        if (!isCandidateInDirection(i, rect, rect3) && isCandidateInDirection) {
            // A third candidate that is not wholly past the source in the direction makes the
            // second one better at once. For down, that is the case when rect.bottom > rect3.top.
            if (i != 17) {
                if (i != 33) {
                    if (i != 66) {
                        if (i != 130) {
                            Checks.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                            return false;
                        }
                        if (rect.bottom > rect3.top) {
                            return true;
                        }
                    } else if (rect.right > rect3.left) {
                        return true;
                    }
                } else if (rect.top < rect3.bottom) {
                    return true;
                }
            } else if (rect.left < rect3.right) {
                return true;
            }
            // Left and right return true here without comparing distances; only up and down go on
            // to the gap test.
            if (i != 17 && i != 66) {
                int directionalGap = getDirectionalGap(i, rect, rect2);
                // Distance from the source to the far edge of the second candidate
                int farEdge;
                int nearEdge;
                if (i != 17) {
                    if (i != 33) {
                        if (i != 66) {
                            if (i != 130) {
                                Checks.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                                return false;
                            }
                            farEdge = rect3.bottom;
                            nearEdge = rect.bottom;
                        } else {
                            farEdge = rect3.right;
                            nearEdge = rect.right;
                        }
                    } else {
                        farEdge = rect.top;
                        nearEdge = rect3.top;
                    }
                } else {
                    farEdge = rect.left;
                    nearEdge = rect3.left;
                }
                // The floor of 1 keeps the bound positive. Example, down: a source bottom of 100
                // and a second top of 120 give a gap of 20, while a third spanning 150 to 200
                // gives 100. Since 20 < 100, the result is true.
                if (directionalGap >= Math.max(1, farEdge - nearEdge)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Checks overlap on the axis across the direction: vertical ranges for left and right,
     * horizontal ranges for up and down. Touching edges count, so a top of 100 against a bottom of
     * 100 overlaps.
     */
    public static boolean isCandidateInDirection(int i, Rect rect, Rect rect2) {
        if (i == 17 || i == 66) {
            return rect2.bottom >= rect.top && rect2.top <= rect.bottom;
        } else if (i == 33 || i == 130) {
            return rect2.right >= rect.left && rect2.left <= rect.right;
        } else {
            Checks.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            return false;
        }
    }

    /**
     * True when rect2 lies in direction i from rect. For left, rect2's left edge must be further
     * left than rect's, and rect's right edge must be past rect2's right or rect must start at or
     * after it. The other directions mirror this, and equal edges give false.
     */
    public static boolean isToDirectionOf(int i, Rect rect, Rect rect2) {
        if (i == 17) {
            int i2 = rect.right;
            int i3 = rect2.right;
            if ((i2 > i3 || rect.left >= i3) && rect.left > rect2.left) {
                return true;
            }
        } else if (i == 33) {
            int i4 = rect.bottom;
            int i5 = rect2.bottom;
            if ((i4 > i5 || rect.top >= i5) && rect.top > rect2.top) {
                return true;
            }
        } else if (i == 66) {
            int i6 = rect.left;
            int i7 = rect2.left;
            if ((i6 < i7 || rect.right <= i7) && rect.right < rect2.right) {
                return true;
            }
        } else if (i == 130) {
            int i8 = rect.top;
            int i9 = rect2.top;
            if ((i8 < i9 || rect.bottom <= i9) && rect.bottom < rect2.bottom) {
                return true;
            }
        } else {
            Checks.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            return false;
        }
        return false;
    }

    /**
     * Measures the empty space between the source's leading edge and the candidate's near edge,
     * clamped at 0 so that overlapping rects give 0. For left, a source left of 100 and a
     * candidate right of 60 give 40.
     */
    public static int getDirectionalGap(int i, Rect rect, Rect rect2) {
        int i2;
        int i4;
        if (i == 17) {
            i4 = rect.left;
            i2 = rect2.right;
        } else if (i == 33) {
            i4 = rect.top;
            i2 = rect2.bottom;
        } else if (i == 66) {
            i4 = rect2.left;
            i2 = rect.right;
        } else if (i == 130) {
            i4 = rect2.top;
            i2 = rect.bottom;
        } else {
            Checks.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            return 0;
        }
        return Math.max(0, i4 - i2);
    }

    /**
     * Gives the distance between the two centres on the axis across the direction. The halves use
     * integer division, so heights 5 and 4, both from top 0, give centres 2 and 2 and an offset of
     * 0.
     */
    public static int getCenterOffset(int i, Rect rect, Rect rect2) {
        int center;
        int width2;
        if (i == 17 || i == 66) {
            center = rect.height() / 2 + rect.top;
            width2 = rect2.height() / 2 + rect2.top;
        } else if (i == 33 || i == 130) {
            center = rect.width() / 2 + rect.left;
            width2 = rect2.width() / 2 + rect2.left;
        } else {
            Checks.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            return 0;
        }
        return Math.abs(center - width2);
    }
}

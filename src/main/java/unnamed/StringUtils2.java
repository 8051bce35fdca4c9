/*
 * Static string helpers for null-aware case-insensitive equality, region and prefix tests with an
 * optional ignore-case switch, repetition, replacing every occurrence, and base-10 int parsing
 * that returns null instead of throwing. The prefix helpers route their ignore-case branch through
 * regionMatches, and parseInt forwards to toIntOrNull.
 */
package unnamed;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class StringUtils2 extends StringHelperBase {

    /**
     * Two nulls are equal, but a null and a non-null string are not, in either order.
     */
    public static boolean equalsIgnoreCase(@Nullable String str, @Nullable String str2) {
        if (str == null) {
            return str2 == null;
        }
        return str.equalsIgnoreCase(str2);
    }

    /**
     * i is the offset in str, i2 the offset in str2 and i3 the length; z selects the
     * case-insensitive overload.
     */
    public static boolean regionMatches(int i, int i2, int i3, @NotNull String str, @NotNull String str2, boolean z) {
        Objects.requireNonNull(str);
        Objects.requireNonNull(str2);
        if (!z) {
            return str.regionMatches(i, str2, i2, i3);
        }
        return str.regionMatches(z, i, str2, i2, i3);
    }

    @NotNull
    public static String repeat(String str, int i) {
        Objects.requireNonNull(str);
        if (i >= 0) {
            if (i != 0) {
                int i2 = 1;
                if (i == 1) {
                    return str.toString();
                }
                int length = str.length();
                if (length != 0) {
                    if (length != 1) {
                        StringBuilder sb = new StringBuilder(str.length() * i);
                        if (1 <= i) {
                            while (true) {
                                sb.append((CharSequence) str);
                                if (i2 == i) {
                                    break;
                                }
                                i2++;
                            }
                        }
                        return sb.toString();
                    }
                    char charAt = str.charAt(0);
                    char[] cArr = new char[i];
                    for (int i3 = 0; i3 < i; i3++) {
                        cArr[i3] = charAt;
                    }
                    return new String(cArr);
                }
            }
            return "";
        }
        // Negative counts are passed with their message to TypedDispatcher.throwInvalidArgument.
        TypedDispatcher.throwInvalidArgument(i, 46, "Count 'n' must be non-negative, but was ");
        return null;
    }

    @NotNull
    public static String replace(@NotNull String str, @NotNull String str2, @NotNull String str3) {
        Objects.requireNonNull(str);
        Objects.requireNonNull(str2);
        int r7 = StringUtils.indexOf(str, str2, 0, false);
        if (r7 < 0) {
            return str;
        }
        int length = str2.length();
        // The search advances at least one character per match, so an empty search string still
        // moves forward, and the length check in the loop ends it at the end of str.
        int i = length >= 1 ? length : 1;
        int length2 = str.length() - length;
        int length3 = str3.length() + length2;
        // A negative capacity means the int sum overflowed, which is reported as OutOfMemoryError.
        if (length3 < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder sb = new StringBuilder(length3);
        int i2 = 0;
        do {
            sb.append(str, i2, r7);
            sb.append(str3);
            i2 = r7 + length;
            if (r7 >= str.length()) {
                break;
            }
            r7 = StringUtils.indexOf(str, str2, r7 + i, false);
        } while (r7 > 0);
        sb.append(str, i2, str.length());
        return sb.toString();
    }

    public static boolean startsWithAt(@NotNull String str, int i, @NotNull String str2, boolean z) {
        Objects.requireNonNull(str);
        // The case-sensitive branch uses String.startsWith with an offset; otherwise the whole
        // prefix must match at offset i, ignoring case.
        return !z ? str.startsWith(str2, i) : regionMatches(i, 0, str2.length(), str, str2, z);
    }

    public static boolean startsWithIgnoreOption(@NotNull String str, @NotNull String str2, boolean z) {
        Objects.requireNonNull(str);
        Objects.requireNonNull(str2);
        return !z ? str.startsWith(str2) : regionMatches(0, 0, str2.length(), str, str2, z);
    }

    public static boolean startsWith(@NotNull String str, @NotNull String str2, boolean z) {
        return startsWithIgnoreOption(str, str2, z);
    }

    @Nullable
    public static Integer parseInt(@NotNull String str) {
        return toIntOrNull(str);
    }

    @Nullable
    public static Integer toIntOrNull(@NotNull String str) {
        Objects.requireNonNull(str);
        kotlin.text.CharsKt.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int i = -2147483647;
            int i2 = 0;
            int i3 = 0;
            boolean z = false;
            char charAt = str.charAt(0);
            if (charAt < '0') {
                i2 = 1;
                if (length == 1) {
                    return null;
                }
                if (charAt != '+') {
                    if (charAt != '-') {
                        return null;
                    }
                    i = Integer.MIN_VALUE;
                    z = true;
                }
            }
            int i4 = -59652323;
            while (i2 < length) {
                int digit = Character.digit((int) str.charAt(i2), 10);
                if (digit < 0) {
                    return null;
                }
                // i4 starts as a sentinel. The first time the accumulator drops below it, i4
                // becomes the limit divided by 10 and the test is repeated; a later drop below
                // that value means overflow.
                if (i3 < i4) {
                    if (i4 != -59652323) {
                        return null;
                    }
                    i4 = i / 10;
                    if (i3 < i4) {
                        return null;
                    }
                }
                int i5 = i3 * 10;
                // For "2147483648" the last step gives -2147483640, which is below -2147483647 +
                // 8, so the result is null; "-2147483648" meets its limit exactly and returns
                // Integer.MIN_VALUE.
                if (i5 < i + digit) {
                    return null;
                }
                i3 = i5 - digit;
                i2++;
            }
            return z ? Integer.valueOf(i3) : Integer.valueOf(-i3);
        }
        return null;
    }
}

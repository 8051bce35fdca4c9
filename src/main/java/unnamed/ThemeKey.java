/*
 * Value key pairing a Resources.Theme with an int id; equality compares the themes through
 * Comparisons.areEqual and the ids directly, and hashing mixes both.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeKey {
    public final Resources.Theme theme;
    public final int id;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThemeKey)) {
            return false;
        }
        ThemeKey other = (ThemeKey) o;
        if (!Comparisons.areEqual(this.theme, other.theme)) {
            return false;
        }
        return this.id == other.id;
    }

    public ThemeKey(Resources.Theme theme, int id) {
        this.theme = theme;
        this.id = id;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the theme hash plus the id, e.g. theme hash 2 and id 5 give 67;
        // theme is dereferenced here, so it must be non-null.
        return Integer.hashCode(this.id) + (this.theme.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Key(theme=" + this.theme + ", id=" + this.id + ")";
    }
}

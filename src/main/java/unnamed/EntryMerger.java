/*
 * Deduplicates BatchRecord lists and writes the result to a ZipFileRepository. mergeAndSync keys
 * each record with buildDedupKey, keeps one record per key and folds each later duplicate into it
 * through mergeEntries. mergeEntries picks a survivor, changes it in place with the other record's
 * data and returns it. The losing records are then deleted from the repository unless a survivor
 * took over their id, and each survivor is updated or inserted. The letter and value helpers build
 * sorted letter keys and order-keeping unions of values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

public abstract class EntryMerger {
    public static final long[] EMPTY_LONGS = new long[0];

    /**
     * Null and whitespace-only ids both count as absent, so such a record loses the object-id test
     * in mergeEntries to any record that has a real id.
     */
    public static boolean hasObjectId(BatchRecord entry) {
        if (entry.getObjectId() == null) {
            return false;
        }
        return !entry.getObjectId().trim().isEmpty();
    }

    // True when the entry was cached within the last 30 minutes and not modified since.
    public static boolean isRecentlyCached(BatchRecord entry) {
        long cachedAt = entry.h();
        if (cachedAt <= 0L) {
            return false;
        }
        // A cache time in the future gives a negative age and is rejected, as is any age of
        // 1,800,000 ms (30 × 60 × 1000) or more.
        long age = System.currentTimeMillis() - cachedAt;
        if (age < 0L || age >= 30L * 60L * 1000L) {
            return false;
        }
        // A missing modification time counts as 0 and so never passes the cache time; with a cache
        // time of 1000 and a modification at 1200 the result is false.
        long modifiedAt = entry.getLastModified() != null ? entry.getLastModified().getTime() : 0L;
        return modifiedAt <= cachedAt;
    }

    public static String trimOrEmpty(String s) {
        return s == null ? "" : s.trim();
    }

    /**
     * Builds a five-part key joined by '|': publisher, listing, i(), f() and upper-cased region. A
     * non-blank hiddenPublisher replaces q(), and a blank b() falls back to "name:" plus k().
     * Every part is trimmed and nulls become blank, so q() " p ", b() null, k() "x", i() "s", f()
     * "a" and a() "de" give "p|name:x|s|a|DE". Returns null only for a null entry.
     */
    public static String buildDedupKey(BatchRecord entry, String hiddenPublisher) {
        if (entry == null) {
            return null;
        }
        String publisher = trimOrEmpty(hiddenPublisher == null || hiddenPublisher.trim().isEmpty() ? entry.q() : hiddenPublisher);
        String url = trimOrEmpty(entry.b());
        String listedAs = url.isEmpty() ? "name:" + trimOrEmpty(entry.k()) : url;
        String sec = trimOrEmpty(entry.i());
        String status = trimOrEmpty(entry.f());
        String region = trimOrEmpty(entry.a()).toUpperCase(Locale.ROOT);
        return String.format(Locale.US, "%s|%s|%s|%s|%s", publisher, listedAs, sec, status, region);
    }

    /**
     * Orders newest first, so a negative result puts left ahead. A positive modification time
     * beats an absent one; when both exist, left 2000 and right 1000 gives Long.compare(1000,
     * 2000) = -1. With neither set, n() is parsed as a number, null or unparsable text counting as
     * 0, and the larger value comes first. right may be null; left may not.
     */
    public static int compareByModified(BatchRecord left, BatchRecord right) {
        long leftModified = left.getLastModified() != null ? left.getLastModified().getTime() : 0L;
        long rightModified = right != null && right.getLastModified() != null ? right.getLastModified().getTime() : 0L;
        if (leftModified > 0L && rightModified > 0L) {
            return Long.compare(rightModified, leftModified);
        }
        if (leftModified > 0L) {
            return -1;
        }
        if (rightModified > 0L) {
            return 1;
        }
        long leftUnixSeconds = 0L;
        long rightUnixSeconds = 0L;
        try {
            rightUnixSeconds = right != null && right.n() != null ? Long.parseLong(right.n()) : 0L;
        } catch (NumberFormatException ignored) {
            rightUnixSeconds = 0L;
        }
        try {
            leftUnixSeconds = left.n() != null ? Long.parseLong(left.n()) : 0L;
        } catch (NumberFormatException ignored) {
            leftUnixSeconds = 0L;
        }
        return Long.compare(rightUnixSeconds, leftUnixSeconds);
    }

    /**
     * Keeps only ASCII letters, upper-cased as one-letter strings; the TreeSet drops repeats and
     * sorts them, so "bAa1" yields A and B.
     */
    public static TreeSet letterSet(String s) {
        TreeSet letters = new TreeSet();
        if (s != null && !s.isEmpty()) {
            for (int i = 0; i < s.length(); ++i) {
                char c = s.charAt(i);
                if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                    letters.add(String.valueOf(Character.toUpperCase(c)));
                }
            }
        }
        return letters;
    }

    /**
     * Same filter as letterSet, but adds into the caller's set so several strings can share one
     * sorted result.
     */
    public static void addLetters(String s, TreeSet dest) {
        if (s != null && !s.isEmpty()) {
            for (int i = 0; i < s.length(); ++i) {
                char c = s.charAt(i);
                if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                    dest.add(String.valueOf(Character.toUpperCase(c)));
                }
            }
        }
    }

    /**
     * Returns primary unchanged when secondary is null. Otherwise the survivor is chosen in tiers:
     * a record with an object id beats one without; then a positive g() id beats a missing one;
     * then a record whose s() equals the compared literal is preferred; last compareByModified
     * decides, primary winning when it is newer or equal. Only the survivor is changed.
     */
    public static BatchRecord mergeEntries(BatchRecord primary, BatchRecord secondary) {
        BatchRecord a = primary;
        BatchRecord b = secondary;
        if (b == null) {
            return a;
        }
        boolean aObjectId = hasObjectId(a);
        boolean bObjectId = hasObjectId(b);
        BatchRecord survivor;
        if (aObjectId && !bObjectId || (!bObjectId || aObjectId) && (a.g() > 0L && b.g() <= 0L || (b.g() <= 0L || a.g() > 0L)
                && (!"".equals(b.s()) || "".equals(a.s()))
                && ("".equals(a.s()) && !"".equals(b.s()) || compareByModified(a, b) <= 0))) {
            survivor = a;
        } else {
            survivor = b;
        }
        BatchRecord inactive = survivor == a ? b : a;
        // A survivor without a positive g() id takes the other's, so the kept row keeps a database
        // identity; mergeAndSync relies on this when choosing which rows to delete.
        if (survivor.g() <= 0L && inactive.g() > 0L) {
            survivor.F(inactive.g());
        }
        // Copies every content field, the union of the r() values, the version and the
        // modification time from the other record when that record was cached recently, or when
        // the survivor was not and is either behind on the s() test or older by compareByModified.
        // The g() id and object id are not copied here.
        if (isRecentlyCached(inactive) || !isRecentlyCached(survivor)
                && (!"".equals(survivor.s()) && "".equals(inactive.s()) || compareByModified(survivor, inactive) > 0)) {
            survivor.y(inactive.b());
            survivor.J(inactive.k());
            survivor.H(inactive.i());
            survivor.O(inactive.o());
            survivor.Q(inactive.p());
            survivor.E(inactive.f());
            survivor.M(inactive.m());
            survivor.K(inactive.l());
            survivor.x(inactive.a());
            survivor.z(inactive.c());
            survivor.N(inactive.n());
            survivor.I(inactive.j());
            survivor.A(inactive.u());
            survivor.R(inactive.q());
            survivor.T(inactive.s());
            String mergedFlags1 = mergeUniqueValues(survivor.r(), inactive.r());
            survivor.S(mergedFlags1);
            survivor.setVersion(inactive.getVersion());
            survivor.setLastModified(inactive.getLastModified());
            survivor.B(inactive.v());
            survivor.D(inactive.e());
            survivor.C(inactive.d());
        } else {
            // Otherwise the survivor keeps its own fields and only gains true values: u() and v()
            // are set when the other record has them, and a gained v() brings d() and e() with it.
            if (inactive.u() && !survivor.u()) {
                survivor.A(true);
            }
            if (inactive.v() && !survivor.v()) {
                survivor.B(true);
                survivor.C(inactive.d());
                survivor.D(inactive.e());
            }
            String mergedFlags = mergeUniqueValues(survivor.r(), inactive.r());
            survivor.S(mergedFlags);
        }
        // Picks the later of the two n() values. Both are trimmed; a blank survivor value takes
        // the other's, and when both are blank latest stays null and n() is left unchanged.
        String aDate = survivor.n();
        String bDate = inactive.n();
        String bTrim = "";
        String latest = aDate == null ? "" : aDate.trim();
        if (bDate != null) {
            bTrim = bDate.trim();
        }
        if (latest.isEmpty()) {
            latest = bTrim.isEmpty() ? null : bTrim;
        } else if (!bTrim.isEmpty()) {
            // Both values are cut to at most 19 characters, and a 16-character value gets ':00'
            // appended so a minute-precision value lines up with a seconds-precision one.
            String aKey = latest.length() > 19 ? latest.substring(0, 19) : latest;
            String bKey = bTrim.length() > 19 ? bTrim.substring(0, 19) : bTrim;
            if (aKey.length() == 10) {
                aKey = aKey.concat("");
            } else if (aKey.length() == 16) {
                aKey = aKey.concat(":00");
            }
            if (bKey.length() == 10) {
                bKey = bKey.concat("");
            } else if (bKey.length() == 16) {
                bKey = bKey.concat(":00");
            }
            // Compare as date-time text when both values have the full yyyy-MM-dd HH:mm:ss shape
            if (aKey.length() == 19 && bKey.length() == 19 && aKey.charAt(4) == '-' && bKey.charAt(4) == '-'
                    ? aKey.compareTo(bKey) < 0 : latest.compareTo(bTrim) < 0) {
                latest = bTrim;
            }
        }
        if (latest != null) {
            survivor.N(latest);
        }
        // When the copy branch was skipped this raises the survivor's modification time to the
        // other's if that is later, and a missing value on the survivor is filled from the other.
        if (inactive.getLastModified() != null && (survivor.getLastModified() == null || inactive.getLastModified().after(survivor.getLastModified()))) {
            survivor.setLastModified(inactive.getLastModified());
        }
        // A survivor chosen without an object id still takes one from the other record when that
        // record has one.
        if (!hasObjectId(survivor) && hasObjectId(inactive)) {
            survivor.setObjectId(inactive.getObjectId());
        }
        // A blank publisher is filled from the other record's q() whenever that value is non-null,
        // even if it is blank too.
        if ((survivor.q() == null || survivor.q().trim().isEmpty()) && inactive.q() != null) {
            survivor.R(inactive.q());
        }
        return survivor;
    }

    /**
     * Joins the distinct non-blank pieces of both strings, left's first in their own order; the
     * LinkedHashSet drops repeats but keeps first-seen order.
     */
    public static String mergeUniqueValues(String left, String right) {
        LinkedHashSet values = new LinkedHashSet();
        EntryMerger.addNonBlankChars(values, left);
        EntryMerger.addNonBlankChars(values, right);
        StringBuilder merged = new StringBuilder();
        boolean first = true;
        for (String value : (LinkedHashSet<String>) values) {
            if (!first) {
                merged.append("");
            }
            merged.append(value);
            first = false;
        }
        return merged.toString();
    }

    /**
     * Null or blank input adds nothing; each split piece is trimmed and blank pieces are skipped.
     */
    public static void addNonBlankChars(LinkedHashSet values, String s) {
        if (s == null || s.trim().isEmpty()) {
            return;
        }
        for (String item : s.split("")) {
            String trimmed = item.trim();
            if (trimmed.isEmpty()) continue;
            values.add(trimmed);
        }
    }

    /**
     * Returns blank when s has no ASCII letters; otherwise the sorted unique upper-case letters,
     * so "cab" gives A, B and C in that order.
     */
    public static String normalizedLetters(String s) {
        TreeSet letters = EntryMerger.letterSet(s);
        if (letters.isEmpty()) {
            return "";
        }
        StringBuilder normalized = new StringBuilder();
        for (String token : (TreeSet<String>) letters) {
            normalized.append(token);
        }
        normalized.append("");
        return normalized.toString();
    }

    /**
     * Works like normalizedLetters over the union of both strings, so swapping the arguments does
     * not change the result.
     */
    public static String sortedLetterKey(String s, String s2) {
        TreeSet letters = new TreeSet();
        EntryMerger.addLetters(s, letters);
        EntryMerger.addLetters(s2, letters);
        if (letters.isEmpty()) {
            return "";
        }
        StringBuilder key = new StringBuilder();
        for (String token : (TreeSet<String>) letters) {
            key.append(token);
        }
        key.append("");
        return key.toString();
    }

    /**
     * A null or empty list gives a new empty list and never touches the repository.
     */
    public static ArrayList mergeAndSync(List incomingItems, ZipFileRepository repo) {
        if (incomingItems == null || incomingItems.isEmpty()) {
            return new ArrayList();
        }
        // The LinkedHashMap keeps keys in first-seen order, which becomes the order of the
        // returned list; mergedIncomingItems collects each record that lost a merge.
        LinkedHashMap<String, BatchRecord> mergedMap = new LinkedHashMap<>();
        ArrayList<BatchRecord> mergedIncomingItems = new ArrayList<>();

        // 1. Merge incoming items in memory
        for (BatchRecord incoming : (List<BatchRecord>) incomingItems) {
            if (incoming == null) {
                continue;
            }

            String key = buildDedupKey(incoming, null);
            if (key == null || key.isEmpty()) {
                // Falls back to a key built from the record's hash so such a record is kept apart
                // from the keyed ones.
                key = "UNKEYED_" + incoming.hashCode();
            }

            BatchRecord existing = mergedMap.get(key);
            if (existing == null) {
                mergedMap.put(key, incoming);
            } else {
                BatchRecord merged = mergeEntries(existing, incoming);
                // The loser goes to mergedIncomingItems. With X stored and Y arriving under its
                // key: if X survives, Y is listed; if Y survives, X is listed and Y replaces it in
                // the map. Later duplicates merge into whichever record now holds the key.
                if (merged == existing) {
                    mergedIncomingItems.add(incoming);
                } else {
                    mergedIncomingItems.add(existing);
                    mergedMap.put(key, merged);
                }
            }
        }

        // 2. Sync with repository
        if (repo != null) {
            // A discarded duplicate's row goes, unless a kept record took over its id in the merge.
            HashSet<Long> keptIds = new HashSet<>();
            // Gathered after all merges, so it includes the ids survivors adopted from losers.
            for (BatchRecord kept : mergedMap.values()) keptIds.add(kept.g());
            for (BatchRecord incoming : mergedIncomingItems) {
                if (incoming == null) {
                    continue;
                }
                try {
                    // Only records with a positive id have a row to delete. Exceptions are
                    // swallowed per record, so one failed delete does not stop the rest.
                    if (incoming.g() > 0L && !keptIds.contains(incoming.g())) {
                        repo.delete(incoming);
                    }
                } catch (Exception exception) {
                    // Ignored
                }
            }

            // Survivors with a positive id are updated and the rest inserted; a failure skips only
            // that record.
            for (BatchRecord remaining : mergedMap.values()) {
                try {
                    if (remaining.g() > 0L) {
                        repo.updateItem(remaining);
                    } else {
                        repo.insert(remaining);
                    }
                } catch (Exception exception) {
                    // Ignored
                }
            }
        }

        // The result is a new list holding one survivor per key.
        return new ArrayList<>(mergedMap.values());
    }
}

/*
 * Holds one list, rows, that is read two ways. The SheetReader methods treat it as row maps keyed
 * by column letters, while addEntry, removeEntry and putEntry treat it as alternating key and
 * value strings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class SpreadsheetData implements SheetReader {
   public final ArrayList rows;

   public SpreadsheetData(ArrayList al) {
      this.rows = al;
   }

   public SpreadsheetData() {
      this(new ArrayList(20));
   }

   @Override
   public String getValue(int row, int col) {
      return ProductRecordsImporter.normalizeNumberText(getCellValue(row, col));
   }

   @Override
   public String getCellValue(int row, int col) {
      // A row outside the list or a negative column gives an empty string, and so does a missing
      // cell.
      if (row < 0 || row >= this.rows.size() || col < 0) {
         return "";
      }
      Map stringStringMap = (Map) this.rows.get(row);
      StringBuilder sb = new StringBuilder();
      // Column index to letters: 0 -> A, 25 -> Z, 26 -> AA.
      int n2 = col + 1;
      // Example: col 27 gives n2 28, which yields B with n2 becoming 1, then A, so the key is AB.
      while (n2 > 0) {
         int n11 = (n2 - 1) % 26;
         sb.insert(0, (char) ((char) 65 + n11));
         n2 = (n2 - 1) / 26;

      }
      String key = sb.toString();
      String out = (String) stringStringMap.get(key);
      return out == null ? "" : out.trim();
   }

   /**
    * Only the first row's keys are scanned. A key containing anything other than a capital letter
    * becomes -2 and loses to max. Keys A and C give 3, and an empty first map gives 0.
    */
   @Override
   public int getLastCellNum() {
      if (this.rows.isEmpty()) {
         return 0;
      }

      int n = -1;
      for (String key : (Set<String>) ((Map) this.rows.get(0)).keySet()) {
         int n3 = 0;
         for (int i = 0; i < key.length(); ++i) {
            char c = key.charAt(i);
            if (c >= 65 && c <= 90) {
               n3 = n3 * 26 + (c - 65 + 1);
            } else {
               n3 = -1;
               break;
            }
         }
         n3--;
         n = Math.max(n, n3);
      }
      return n + 1;
   }

   public void addEntry(String key, String val) {
      this.rows.add(key);
      this.rows.add(val.trim());
   }

   public void removeEntry(String pattern) {
      // Only even positions are checked. On a match, the key and the value after it are both
      // removed at i, and i steps back so the same position is checked again.
      for (int i = 0; i < this.rows.size(); i += 2) {
         if (pattern.equalsIgnoreCase((String) this.rows.get(i))) {
            this.rows.remove(i);
            this.rows.remove(i);
            i -= 2;
         }
      }
   }

   public void putEntry(String key, String val) {
      rj8.g(key);
      rj8.c(val, key);
      // Removing first leaves at most one pair per key, compared case-insensitively, and the new
      // pair goes at the end.
      removeEntry(key);
      addEntry(key, val);
   }

   @Override
   public int getLastRowNum() {
      // Floored at 0, so an empty list and a one-element list both give 0.
      return Math.max(this.rows.size() - 1, 0);
   }

   @Override
   public int getPhysicalNumberOfRows() {
      return this.rows.size();
   }
}

/*
 * Holds one entry made of an id, a name, a list of keywords and a day count, and converts it to
 * and from a JSONObject with the keys id, name, days and keywords. fromJson reads exactly the keys
 * toJson writes, so a round trip keeps all four values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KeywordEntry {
   public final String key;
   // The key and the name under the names the rule list and its screens read.
   public final String keyword;
   public String name;
   public String target;
   public List keywords;
   public int days;

   /**
    * keyword copies key and target starts as name, but target is a separate field, so later writes
    * to name do not change it.
    */
   public KeywordEntry(String key, String name, List keywords, int days) {
      this.key = key;
      this.keyword = key;
      this.name = name;
      this.target = name;
      this.keywords = keywords;
      this.days = days;
   }

   public final JSONObject toJson() throws JSONException {
      JSONObject object = new JSONObject();
      object.put("id", this.key);
      object.put("name", this.name);
      object.put("days", this.days);
      JSONArray array = new JSONArray();
      // The list must hold only Strings; any other element fails the cast while the loop runs.
      for (String keyword : (List<String>) this.keywords) {
         array.put(keyword);
      }

      object.put("keywords", array);
      return object;
   }

   public static KeywordEntry fromJson(JSONObject object) throws JSONException {
      // Each getter throws JSONException when its key is missing or cannot be converted, so a
      // partial object yields no entry.
      String key = object.getString("id");
      String name = object.getString("name");
      int days = object.getInt("days");
      ArrayList keywords = new ArrayList<>();
      JSONArray array = object.getJSONArray("keywords");

      for (int index = 0; index < array.length(); index++) {
         keywords.add(array.getString(index));
      }

      return new KeywordEntry(key, name, keywords, days);
   }
}

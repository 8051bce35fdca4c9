/*
 * Decides whether stock batches should be returned before expiry, using return rules kept as a
 * JSON array in shared preferences. loadRules parses the stored list, or a built-in list of five
 * rules when parsing fails, and saveRules writes a list back under the same key. findRule picks
 * the rule for a record's remark by keyword, and daysUntil turns a yyyy-MM-dd expiry into whole
 * days from today. shouldAlert, isReturnable and buildReturnMessage combine the two, comparing the
 * day count with the rule's days limit. Each call rereads rules and settings from preferences, so
 * nothing is cached between calls.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.hxhapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReturnRules {
   public static final byte[] EMPTY_BYTES = new byte[0];

   /**
    * Builds the list in stored order, and that order decides which rule findRule picks when
    * several match. The default value is the same built-in list used below: rules with day limits
    * of 45, 75, 115 and 145, and a keyword-less rule with id "default" and 7 days.
    */
   public static ArrayList loadRules(Context context) {
      SharedPreferences preferences = PreferencesHelper.getPreferences(context);
      String json = preferences.getString("return_rules_json", "[{\"id\":\"one_month\",\"name\":\"到期前一个月退\",\"keywords\":[\"到期前一个月退\",\"到期前1个月退\",\"提前一个月退\",\"提前1个月退\"],\"days\":45},{\"id\":\"two_month\",\"name\":\"到期前两个月退\",\"keywords\":[\"到期前两个月退\",\"到期前二个月退\",\"到期前2个月退\",\"提前两个月退\",\"提前二个月退\",\"提前2个月退\"],\"days\":75},{\"id\":\"three_month\",\"name\":\"到期前三个月退\",\"keywords\":[\"到期前三个月退\",\"到期前3个月退\",\"提前三个月退\",\"提前3个月退\"],\"days\":115},{\"id\":\"four_month\",\"name\":\"到期前四个月退\",\"keywords\":[\"到期前四个月退\",\"到期前4个月退\",\"提前四个月退\",\"提前4个月退\"],\"days\":145},{\"id\":\"default\",\"name\":\"其他退货属性\",\"keywords\":[],\"days\":7}]");
      ArrayList rules = new ArrayList();

      try {
         // A stored value that is not a JSON array, or an element that is not an object, drops the
         // whole stored list instead of skipping the bad element.
         JSONArray array = new JSONArray(json);

         for(int index = 0; index < array.length(); ++index) {
            JSONObject object = array.getJSONObject(index);
            KeywordEntry entry = KeywordEntry.fromJson(object);
            rules.add(entry);
         }

         return rules;
      } catch (JSONException e) {
         // Stored rules could not be read: fall back to the built-in rules
         ArrayList defaultRules = new ArrayList();

         try {
            // Entries added before a parse failure here are kept, so an error would leave the list
            // partial rather than empty.
            JSONArray defaultArray = new JSONArray("[{\"id\":\"one_month\",\"name\":\"到期前一个月退\",\"keywords\":[\"到期前一个月退\",\"到期前1个月退\",\"提前一个月退\",\"提前1个月退\"],\"days\":45},{\"id\":\"two_month\",\"name\":\"到期前两个月退\",\"keywords\":[\"到期前两个月退\",\"到期前二个月退\",\"到期前2个月退\",\"提前两个月退\",\"提前二个月退\",\"提前2个月退\"],\"days\":75},{\"id\":\"three_month\",\"name\":\"到期前三个月退\",\"keywords\":[\"到期前三个月退\",\"到期前3个月退\",\"提前三个月退\",\"提前3个月退\"],\"days\":115},{\"id\":\"four_month\",\"name\":\"到期前四个月退\",\"keywords\":[\"到期前四个月退\",\"到期前4个月退\",\"提前四个月退\",\"提前4个月退\"],\"days\":145},{\"id\":\"default\",\"name\":\"其他退货属性\",\"keywords\":[],\"days\":7}]");

            for(int index = 0; index < defaultArray.length(); ++index) {
               JSONObject object = defaultArray.getJSONObject(index);
               KeywordEntry entry = KeywordEntry.fromJson(object);
               defaultRules.add(entry);
            }
         } catch (JSONException e1) {
            e1.printStackTrace();
         }

         return defaultRules;
      }
   }

   // Names the settings screen and the statistics use for saveRules and loadRules.
   public static void save(Context context, ArrayList rules) {
      saveRules(context, rules);
   }

   public static ArrayList loadAll(Context context) {
      return loadRules(context);
   }

   /**
    * Converts each entry with toJson in list order and replaces the whole stored array. A
    * JSONException from any entry stops before anything is written, so the old rules stay in
    * place. Elements that are not KeywordEntry throw ClassCastException.
    */
   public static void saveRules(Context context, ArrayList rules) {
      SharedPreferences preferences = PreferencesHelper.getPreferences(context);

      try {
         JSONArray array = new JSONArray();
         Iterator iterator = rules.iterator();

         while(iterator.hasNext()) {
            KeywordEntry entry = (KeywordEntry)iterator.next();
            JSONObject object = entry.toJson();
            array.put(object);
         }

         String json = array.toString();
         preferences.edit().putString("return_rules_json", json).apply();
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   /**
    * Returns the first rule, in list order, that has a keyword matching the remark after both are
    * trimmed and lower-cased with the default locale. The mode comes from return_match_mode and
    * defaults to fuzzy. In fuzzy mode the remark only has to contain the keyword, and any other
    * value requires equality. Example: remark "  ABC plus  " matches keyword "abc" in fuzzy mode
    * but not in exact mode.
    */
   public static KeywordEntry findRule(Context context, String flag) {
      ArrayList rules = loadRules(context);
      SharedPreferences preferences = PreferencesHelper.getPreferences(context);
      String matchMode = preferences.getString("return_match_mode", "fuzzy");
      boolean fuzzy = "fuzzy".equals(matchMode);

      Iterator ruleIterator = rules.iterator();

      while(ruleIterator.hasNext()) {
         KeywordEntry rule = (KeywordEntry)ruleIterator.next();
         List keywords = rule.keywords;
         // A null remark skips keyword matching and goes straight to the fallback, and null
         // keywords are skipped below.
         if(!keywords.isEmpty() && flag != null) {
            String normalizedFlag = flag.trim();
            Locale flagLocale = Locale.getDefault();
            normalizedFlag = normalizedFlag.toLowerCase(flagLocale);
            Iterator keywordIterator = keywords.iterator();

            while(keywordIterator.hasNext()) {
               String keyword = (String)keywordIterator.next();
               if(keyword != null) {
                  String normalizedKeyword = keyword.trim();
                  Locale keywordLocale = Locale.getDefault();
                  normalizedKeyword = normalizedKeyword.toLowerCase(keywordLocale);
                  boolean matched;
                  // A keyword that is blank after trimming matches every remark in fuzzy mode,
                  // because contains with an empty string is true.
                  if(fuzzy) {
                     matched = normalizedFlag.contains(normalizedKeyword);
                  } else {
                     matched = normalizedFlag.equals(normalizedKeyword);
                  }

                  if(matched) {
                     return rule;
                  }
               }
            }
         }
      }

      // No keyword matched: use the first rule without keywords or with the "default" id
      Iterator fallbackIterator = rules.iterator();

      // Returns null only when no rule is keyword-less and none has id default.
      while(fallbackIterator.hasNext()) {
         KeywordEntry rule = (KeywordEntry)fallbackIterator.next();
         if(rule.keywords.isEmpty() || "default".equals(rule.key)) {
            return rule;
         }
      }

      return null;
   }

   /**
    * Returns null when shouldAlert says no alert. Otherwise it builds text from localized
    * resources: a product line, then the remark line or a bare newline, then one of three day
    * cases. Example: an expiry 3 days ago gives days -3, so the expired text is formatted with 3.
    * An expiry in 10 days adds the remaining text with 10, the rule's limit if a rule is found,
    * and the action text. record must not be null.
    */
   public static String buildReturnMessage(Context context, BatchRecord record) {
      boolean alert = shouldAlert(context, record);
      if(!alert) {
         return null;
      } else {
         String flag = record.getRemark();
         Object[] productArgs = new Object[]{record.getProductName()};
         int days = daysUntil(record.getExpiryDate());
         KeywordEntry rule = findRule(context, flag);
         StringBuilder builder = new StringBuilder();
         String productText = context.getString(R.string.util_return_msg_product_fmt, productArgs);
         builder.append(productText);
         if(flag != null && !flag.trim().isEmpty()) {
            String flagText = context.getString(R.string.util_return_msg_flag_fmt, flag);
            builder.append(flagText);
         } else {
            builder.append("\n");
         }

         // Only the future case mentions the rule limit and an action.
         if(days < 0) {
            Object[] expiredArgs = new Object[]{Integer.valueOf(-days)};
            String expiredText = context.getString(R.string.util_return_msg_expired_fmt, expiredArgs);
            builder.append(expiredText);
         } else if(days == 0) {
            String todayText = context.getString(R.string.util_return_msg_today);
            builder.append(todayText);
         } else {
            Object[] remainingArgs = new Object[]{Integer.valueOf(days)};
            String remainingText = context.getString(R.string.util_return_msg_remaining_fmt, remainingArgs);
            builder.append(remainingText);
            if(rule != null) {
               Object[] ruleArgs = new Object[]{Integer.valueOf(rule.days)};
               String ruleText = context.getString(R.string.util_return_msg_rule_fmt, ruleArgs);
               builder.append(ruleText);
            }

            String actionText = context.getString(R.string.util_return_msg_action);
            builder.append(actionText);
         }

         return builder.toString();
      }
   }

   /**
    * A null record or blank expiry date gives false, and an expired date gives true without
    * needing a remark or rule. Otherwise the remark must be non-blank and map to a rule whose
    * limit is at least the days left. For example, 40 days left with a 45-day rule gives true, and
    * 50 days gives false.
    */
   public static boolean isReturnable(Context context, BatchRecord record) {
      if(record != null) {
         String expiryDate = record.getExpiryDate();
         if(expiryDate != null && !expiryDate.trim().isEmpty()) {
            // An unparseable date yields Integer.MAX_VALUE, which exceeds ordinary rule limits and
            // so ends in false.
            int days = daysUntil(expiryDate);
            // Expired dates are accepted without checking a rule
            if(days >= 0) {
               String flag = record.getRemark();
               if(flag == null || flag.trim().isEmpty()) {
                  return false;
               }

               KeywordEntry rule = findRule(context, flag);
               if(rule == null || days > rule.days) {
                  return false;
               }
            }

            return true;
         }
      }

      return false;
   }

   /**
    * return_alert_enabled (default true) switches alerts off entirely. Expired batches alert
    * according to return_include_expired (default true), with no rule lookup. Unexpired ones need
    * a non-blank remark whose rule allows the days left, the same test isReturnable applies. A
    * null record is not checked here and throws.
    */
   public static boolean shouldAlert(Context context, BatchRecord record) {
      SharedPreferences preferences = PreferencesHelper.getPreferences(context);
      boolean enabled = preferences.getBoolean("return_alert_enabled", true);
      if(!enabled) {
         return false;
      } else {
         String expiryDate = record.getExpiryDate();
         if(expiryDate != null && !expiryDate.trim().isEmpty()) {
            int days = daysUntil(expiryDate);
            if(days < 0) {
               SharedPreferences expiredPreferences = PreferencesHelper.getPreferences(context);
               return expiredPreferences.getBoolean("return_include_expired", true);
            }

            String flag = record.getRemark();
            if(flag != null && !flag.trim().isEmpty()) {
               KeywordEntry rule = findRule(context, flag);
               if(rule != null && days <= rule.days) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   /**
    * Counts whole calendar days from today to the yyyy-MM-dd date, negative when it is past:
    * tomorrow is 1, today 0 and yesterday -1. Null, blank or unparseable input returns
    * Integer.MAX_VALUE, which callers treat as far off.
    */
   public static int daysUntil(String date) {
      if(date != null) {
         String trimmed = date.trim();
         boolean empty = trimmed.isEmpty();
         if(!empty) {
            try {
               String pattern = "yyyy-MM-dd";
               Locale locale = Locale.getDefault();
               SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
               Date target = format.parse(date);
               Date now = new Date();
               Calendar targetDay = Calendar.getInstance();
               targetDay.setTime(target);
               // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Zeroing
               // them on both dates compares the two midnights, so the current time of day does
               // not shift the count.
               targetDay.set(11, 0);
               targetDay.set(12, 0);
               targetDay.set(13, 0);
               targetDay.set(14, 0);
               Calendar today = Calendar.getInstance();
               today.setTime(now);
               today.set(11, 0);
               today.set(12, 0);
               today.set(13, 0);
               today.set(14, 0);
               long targetMillis = targetDay.getTimeInMillis();
               long todayMillis = today.getTimeInMillis();
               long difference = targetMillis - todayMillis;
               long millisPerDay = 86400000L;
               // Integer division truncates toward zero, so only complete 24-hour spans between
               // the two midnights are counted.
               return (int)(difference / millisPerDay);
            } catch (ParseException e) {
               return Integer.MAX_VALUE;
            }
         }
      }

      return Integer.MAX_VALUE;
   }
}

/*
 * Receives a picked date as "yyyy-MM-dd" text.
 */
package unnamed;

public interface DateSink {
    void accept(String date);
}

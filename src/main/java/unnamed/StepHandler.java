/*
 * What the first step screen calls with the text the user entered.
 */
package unnamed;

public interface StepHandler {
    void submit(String input);
}

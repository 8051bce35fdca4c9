/*
 * What the later step screens call with the text the user entered and the step's check box.
 */
package unnamed;

public interface StepCallback {
    void submit(String input, boolean flag);
}

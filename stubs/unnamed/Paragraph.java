/*
 * One laid-out paragraph of text (the renamed Paragraph).
 */
package unnamed;

public interface Paragraph {
}

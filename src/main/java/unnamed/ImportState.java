/* The product form's section state as the top bar's entry and name-editor handlers take it (a SectionState). */
package unnamed;

public interface ImportState extends SectionState {
}

/* Stand-in for an appcompat menu internal (see README); members follow its callers. */
package unnamed;

public class Candidate {
}

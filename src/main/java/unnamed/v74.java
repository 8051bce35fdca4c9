/* A value that is produced once and then read (a lazy value). */
package unnamed;

public interface v74 {
    Object getValue();
}

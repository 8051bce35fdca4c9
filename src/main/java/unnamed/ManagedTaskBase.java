/*
 * Abstract subclass of UseCase that adds no members of its own.
 */
package unnamed;

public abstract class ManagedTaskBase extends UseCase {}

/*
 * Stand-in for Room's EntityInsertAdapter (renamed in this app; R8 folded the delete/update
 * adapter's handle into it too): a generated subclass gives the statement and binds one entity.
 */
package unnamed;

public abstract class EntityWriteAdapter extends EntityDeletionAdapter {
}

/*
 * The generated delete and update adapters of the main database's DAOs, one class with a kind:
 * 1 and 3 delete and update a product_batches row (ProductBatch), 6 and 7 a teams row (Team),
 * 8 and 9 a team_members row (TeamMember).
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

import java.util.Date;

/**
 * One adapter class covers six statements. createQuery gives the SQL and bind fills its
 * placeholders, and both switch on the same kind, so a change to one method's case must be matched
 * in the other. Any kind other than 1, 3, 6, 7 and 8 takes the default branch of both switches and
 * writes team_members.
 */
public final class StatementHelper extends EntityWriteAdapter {
    /**
     * Fixed at construction. It picks the branch in both createQuery and bind.
     */
    public final byte kind;

    public StatementHelper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 1:
                return "DELETE FROM `product_batches` WHERE `id` = ?";
            case 3:
                // Has 25 placeholders: the 24 SET columns, then the id again in WHERE. UPDATE OR
                // ABORT makes SQLite undo this statement's changes when a constraint fails.
                return "UPDATE OR ABORT `product_batches` SET `id` = ?,`barcode` = ?,`product_name` = ?,`manufacture_date` = ?,`shelf_life` = ?,`shelf_life_unit` = ?,`expiration_date` = ?,`returnable` = ?,`quantity` = ?,`area` = ?,`category` = ?,`save_time` = ?,`note` = ?,`is_checked` = ?,`team_id` = ?,`uploader_role` = ?,`uploader_name` = ?,`version` = ?,`last_modified` = ?,`local_dirty_at` = ?,`object_id` = ?,`is_deleted` = ?,`deleted_by` = ?,`deleted_at` = ? WHERE `id` = ?";
            case 6:
                return "DELETE FROM `teams` WHERE `teamId` = ?";
            case 7:
                // Has 8 placeholders: the seven columns, then teamId again for the WHERE.
                return "UPDATE OR ABORT `teams` SET `teamId` = ?,`name` = ?,`inviteCode` = ?,`password` = ?,`adminPassword` = ?,`createdAt` = ?,`createdBy` = ? WHERE `teamId` = ?";
            case 8:
                return "DELETE FROM `team_members` WHERE `userId` = ?";
            default:
                // Has 7 placeholders: the six columns, then userId for the WHERE. Kind 9 and any
                // other unlisted kind land here.
                return "UPDATE OR ABORT `team_members` SET `userId` = ?,`teamId` = ?,`name` = ?,`role` = ?,`lastActive` = ?,`online` = ? WHERE `userId` = ?";
        }
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 1:
                // The delete statements bind only the key, at index 1.
                statement.bindLong(1, ((ProductBatch) entity).getId());
                return;
            case 3: {
                // Each index follows the column order of the kind 3 UPDATE text. The id is bound
                // at 1 as the new value and at 25 as the row to match, so the row keeps its key.
                ProductBatch batch = (ProductBatch) entity;
                statement.bindLong(1, batch.getId());
                text(statement, 2, batch.getBarcode());
                text(statement, 3, batch.getProductName());
                text(statement, 4, batch.getManufactureDate());
                statement.bindLong(5, batch.getShelfLife());
                text(statement, 6, batch.getShelfLifeUnit());
                text(statement, 7, batch.getExpirationDate());
                text(statement, 8, batch.getReturnable());
                statement.bindLong(9, batch.getQuantity());
                text(statement, 10, batch.getArea());
                text(statement, 11, batch.getCategory());
                text(statement, 12, batch.getSaveTime());
                text(statement, 13, batch.getNote());
                // Booleans are stored as 1 or 0, the same as is_deleted at 22.
                statement.bindLong(14, batch.isChecked() ? 1L : 0L);
                text(statement, 15, batch.getTeamId());
                text(statement, 16, batch.getUploaderRole());
                text(statement, 17, batch.getUploaderName());
                statement.bindLong(18, batch.getVersion());
                // Dates go through time(), which stores epoch milliseconds or NULL.
                time(statement, 19, batch.getLastModified());
                statement.bindLong(20, batch.getLocalDirtyAt());
                text(statement, 21, batch.getObjectId());
                statement.bindLong(22, batch.isDeleted() ? 1L : 0L);
                text(statement, 23, batch.getDeletedBy());
                time(statement, 24, batch.getDeletedAt());
                statement.bindLong(25, batch.getId());
                return;
            }
            case 6:
                text(statement, 1, ((Team) entity).teamId);
                return;
            case 7: {
                Team team = (Team) entity;
                // teamId is bound at 1 and again at 8 for the WHERE, so the row keeps its key.
                text(statement, 1, team.teamId);
                text(statement, 2, team.name);
                text(statement, 3, team.inviteCode);
                text(statement, 4, team.password);
                text(statement, 5, team.adminPassword);
                statement.bindLong(6, team.createdAt);
                text(statement, 7, team.createdBy);
                text(statement, 8, team.teamId);
                return;
            }
            case 8:
                text(statement, 1, ((TeamMember) entity).getUserId());
                return;
            default: {
                TeamMember member = (TeamMember) entity;
                // userId is bound at 1 and again at 7 for the WHERE.
                text(statement, 1, member.getUserId());
                text(statement, 2, member.getTeamId());
                text(statement, 3, member.getName());
                text(statement, 4, member.getRole());
                statement.bindLong(5, member.getLastActive());
                statement.bindLong(6, member.isOnline() ? 1L : 0L);
                text(statement, 7, member.getUserId());
            }
        }
    }

    /**
     * A null string is bound as SQL NULL instead of being passed to bindText, so a missing string
     * is stored as NULL.
     */
    static void text(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    /**
     * A date is stored as Date.getTime(), so new Date(0) is stored as 0 and a null date as NULL.
     */
    static void time(SQLiteStatement statement, int index, Date value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.getTime());
        }
    }
}

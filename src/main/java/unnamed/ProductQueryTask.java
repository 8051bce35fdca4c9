/*
 * Runs one of many single-argument database and preference operations through one invoke entry
 * point. The byte kind fixed at construction picks a branch, and argument is the only input any
 * branch uses. SQL branches cast the object given to invoke to a SQLiteConnection and prepare a
 * statement. They bind argument to its placeholders, step through the rows and map them into
 * domain objects, lists, counts or null, and close the statement before returning. Preference
 * branches cast the object to xi6 and write argument through PreferenceHelper3, and one branch
 * treats the object as a string to merge with argument.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * invoke is the only member reached from outside; every other method is private and called from
 * exactly one switch case.
 */
public final class ProductQueryTask implements ConfigAction {
    /**
     * Read only by the switch in invoke. Values 0 to 28 have their own branches, and every other
     * byte value, negatives included, falls to the workspec state query.
     */
    public final byte kind;
    /**
     * The sole input of every branch: bound as the SQL parameter (twice in kind 7), written as a
     * preference value, or merged with the incoming string in kind 13. Many SQL branches bind a
     * null argument as SQL NULL, and an equality or LIKE test against NULL matches no row.
     */
    public final String argument;

    /**
     * Takes the argument first and the selector second, the reverse of the field declarations.
     * Both fields are final, so repeated invoke calls on one instance always run the same
     * operation on the same value.
     */
    public ProductQueryTask(String str, byte b) {
        this.kind = b;
        this.argument = str;
    }

    /**
     * Used by kind 9. Looks up a product by exact barcode and returns the first matching row as a
     * Product, or null when none matches. step runs only once, so any further matching rows are
     * ignored.
     */
    private final Object findProductByBarcode(Object obj) throws Exception {
        final Product product;
        // prepare runs before the try, so if it throws there is no statement yet and nothing needs
        // closing.
        SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("SELECT * FROM products WHERE barcode = ?");
        final String str = this.argument;
        try {
            // A null barcode is bound as SQL NULL. Because barcode = NULL is never true, the
            // lookup then returns null instead of failing.
            if (str == null) {
                prepare.bindNull(1);
            } else {
                prepare.bindText(1, str);
            }
            // Column positions are looked up by name once, before the row is read, and the same
            // positions are used by every getter below.
            int columnIndex = t2a.d(prepare, "id");
            int columnIndex2 = t2a.d(prepare, "barcode");
            int columnIndex3 = t2a.d(prepare, "product_name");
            int columnIndex4 = t2a.d(prepare, "shelf_life_days");
            int columnIndex5 = t2a.d(prepare, "returnable");
            int columnIndex6 = t2a.d(prepare, "category");
            if (prepare.step()) {
                String str2 = prepare.isNull(columnIndex2) ? null : prepare.getText(columnIndex2);
                String str3 = prepare.isNull(columnIndex3) ? null : prepare.getText(columnIndex3);
                // shelf_life_days is read with getLong and narrowed to int. A NULL reads as 0, and
                // a value outside int range keeps only its low 32 bits, so 4294967297 becomes 1.
                int i = (int) prepare.getLong(columnIndex4);
                String str4 = prepare.isNull(columnIndex5) ? null : prepare.getText(columnIndex5);
                String str5 = prepare.isNull(columnIndex6) ? null : prepare.getText(columnIndex6);
                // The constructor takes barcode, shelf life, name, returnable and category in that
                // order, which differs from the column order. id is not a constructor parameter,
                // so it is set separately afterwards.
                product = new Product(str2, i, str3, str4, str5);
                product.id = (int) prepare.getLong(columnIndex);
            } else {
                product = null;
            }
            return product;
        } finally {
            prepare.close();
        }
    }

    /**
     * Used by kind 11. Returns up to five products whose product_name contains argument anywhere,
     * sorted by name, as a list that may be empty but is never null.
     */
    private final Object searchProductsByName(Object obj) throws Exception {
        final ProductQueryTask productQueryTask = this;
        // The wildcards are added in SQL, so argument "milk" becomes the pattern %milk%, matched
        // without regard to ASCII case. Any % or _ inside argument still acts as a wildcard, and a
        // null argument turns the whole pattern into NULL, so no row matches.
        SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("SELECT * FROM products WHERE product_name LIKE '%' || ? || '%' ORDER BY product_name LIMIT 5");
        final String str = productQueryTask.argument;
        try {
            if (str == null) {
                prepare.bindNull(1);
            } else {
                prepare.bindText(1, str);
            }
            int columnIndex = t2a.d(prepare, "id");
            int columnIndex2 = t2a.d(prepare, "barcode");
            int columnIndex3 = t2a.d(prepare, "product_name");
            int columnIndex4 = t2a.d(prepare, "shelf_life_days");
            int columnIndex5 = t2a.d(prepare, "returnable");
            int columnIndex6 = t2a.d(prepare, "category");
            ArrayList arrayList = new ArrayList();
            // Each step moves to the next row. Rows are mapped exactly as in findProductByBarcode
            // and collected in name order.
            while (prepare.step()) {
                String str2 = prepare.isNull(columnIndex2) ? null : prepare.getText(columnIndex2);
                String str3 = prepare.isNull(columnIndex3) ? null : prepare.getText(columnIndex3);
                int i = (int) prepare.getLong(columnIndex4);
                String str4 = prepare.isNull(columnIndex5) ? null : prepare.getText(columnIndex5);
                String str5 = prepare.isNull(columnIndex6) ? null : prepare.getText(columnIndex6);
                Product product = new Product(str2, i, str3, str4, str5);
                product.id = (int) prepare.getLong(columnIndex);
                arrayList.add(product);
            }
            return arrayList;
        } finally {
            prepare.close();
        }
    }

    /**
     * Used by kind 14. Deletes every SystemIdInfo row for the given work_spec_id and returns
     * at7.a, not a row count.
     */
    private final Object deleteSystemIdInfo(Object obj) throws Exception {
        final ProductQueryTask productQueryTask = this;
        String str = productQueryTask.argument;
        SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
        try {
            // argument goes straight to bindText here, with no separate NULL branch.
            prepare.bindText(1, str);
            // One step executes the DELETE; its boolean result is ignored because a DELETE yields
            // no rows.
            prepare.step();
            // The statement is closed here on success and in the catch before rethrowing, so it is
            // closed however the method exits.
            prepare.close();
            return at7.a;
        } catch (Throwable th) {
            prepare.close();
            throw th;
        }
    }

    /**
     * Used by kind 15. Maps the first teams row whose teamId equals argument into a new
     * InviteSession through its setters, or returns null when there is none.
     */
    private final Object findTeamById(Object obj) throws Exception {
        final InviteSession inviteSession;
        SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("SELECT * FROM teams WHERE teamId = ?");
        final String str = this.argument;
        try {
            if (str == null) {
                prepare.bindNull(1);
            } else {
                prepare.bindText(1, str);
            }
            int columnIndex = t2a.d(prepare, "teamId");
            int columnIndex2 = t2a.d(prepare, "name");
            int columnIndex3 = t2a.d(prepare, "inviteCode");
            int columnIndex4 = t2a.d(prepare, "password");
            int columnIndex5 = t2a.d(prepare, "adminPassword");
            int columnIndex6 = t2a.d(prepare, "createdAt");
            int columnIndex7 = t2a.d(prepare, "createdBy");
            // Only the first matching row is read, even if several rows share the teamId.
            if (prepare.step()) {
                inviteSession = new InviteSession();
                inviteSession.setTeamId(prepare.isNull(columnIndex) ? null : prepare.getText(columnIndex));
                inviteSession.setName(prepare.isNull(columnIndex2) ? null : prepare.getText(columnIndex2));
                inviteSession.setInviteCode(prepare.isNull(columnIndex3) ? null : prepare.getText(columnIndex3));
                inviteSession.setPassword(prepare.isNull(columnIndex4) ? null : prepare.getText(columnIndex4));
                inviteSession.setAdminPassword(prepare.isNull(columnIndex5) ? null : prepare.getText(columnIndex5));
                // createdAt has no NULL check, so a NULL stored value becomes 0 instead of null.
                inviteSession.setCreatedAt(prepare.getLong(columnIndex6));
                inviteSession.setCreatedBy(prepare.isNull(columnIndex7) ? null : prepare.getText(columnIndex7));
            } else {
                inviteSession = null;
            }
            return inviteSession;
        } finally {
            prepare.close();
        }
    }

    /**
     * Used by kind 16. Uses the same mapping as findTeamById but filters on inviteCode, so a null
     * or unknown code yields null.
     */
    private final Object findTeamByInviteCode(Object obj) throws Exception {
        final InviteSession inviteSession;
        SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("SELECT * FROM teams WHERE inviteCode = ?");
        final String str = this.argument;
        try {
            if (str == null) {
                prepare.bindNull(1);
            } else {
                prepare.bindText(1, str);
            }
            int columnIndex = t2a.d(prepare, "teamId");
            int columnIndex2 = t2a.d(prepare, "name");
            int columnIndex3 = t2a.d(prepare, "inviteCode");
            int columnIndex4 = t2a.d(prepare, "password");
            int columnIndex5 = t2a.d(prepare, "adminPassword");
            int columnIndex6 = t2a.d(prepare, "createdAt");
            int columnIndex7 = t2a.d(prepare, "createdBy");
            if (prepare.step()) {
                inviteSession = new InviteSession();
                inviteSession.setTeamId(prepare.isNull(columnIndex) ? null : prepare.getText(columnIndex));
                inviteSession.setName(prepare.isNull(columnIndex2) ? null : prepare.getText(columnIndex2));
                inviteSession.setInviteCode(prepare.isNull(columnIndex3) ? null : prepare.getText(columnIndex3));
                inviteSession.setPassword(prepare.isNull(columnIndex4) ? null : prepare.getText(columnIndex4));
                inviteSession.setAdminPassword(prepare.isNull(columnIndex5) ? null : prepare.getText(columnIndex5));
                inviteSession.setCreatedAt(prepare.getLong(columnIndex6));
                inviteSession.setCreatedBy(prepare.isNull(columnIndex7) ? null : prepare.getText(columnIndex7));
            } else {
                inviteSession = null;
            }
            return inviteSession;
        } finally {
            prepare.close();
        }
    }

    /**
     * Used by kind 17. Returns every team_members row of the team as a TeamMember, or an empty
     * list. The query has no ORDER BY, so the order is whatever SQLite yields.
     */
    private final Object findTeamMembersByTeamId(Object obj) throws Exception {
        SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("SELECT * FROM team_members WHERE teamId = ?");
        final String str = this.argument;
        try {
            if (str == null) {
                prepare.bindNull(1);
            } else {
                prepare.bindText(1, str);
            }
            int columnIndex = t2a.d(prepare, "userId");
            int columnIndex2 = t2a.d(prepare, "teamId");
            int columnIndex3 = t2a.d(prepare, "name");
            int columnIndex4 = t2a.d(prepare, "role");
            int columnIndex5 = t2a.d(prepare, "lastActive");
            int columnIndex6 = t2a.d(prepare, "online");
            ArrayList arrayList = new ArrayList();
            while (prepare.step()) {
                TeamMember teamMember = new TeamMember();
                teamMember.setUserId(prepare.isNull(columnIndex) ? null : prepare.getText(columnIndex));
                teamMember.setTeamId(prepare.isNull(columnIndex2) ? null : prepare.getText(columnIndex2));
                teamMember.setName(prepare.isNull(columnIndex3) ? null : prepare.getText(columnIndex3));
                teamMember.setRole(prepare.isNull(columnIndex4) ? null : prepare.getText(columnIndex4));
                // lastActive has no NULL check, so a NULL reads as 0.
                teamMember.setLastActive(prepare.getLong(columnIndex5));
                // online is stored as an integer, and any non-zero value counts as true: 1, 2 and
                // -1 all give true, while NULL reads as 0 and gives false.
                teamMember.setOnline(((int) prepare.getLong(columnIndex6)) != 0);
                arrayList.add(teamMember);
            }
            return arrayList;
        } finally {
            prepare.close();
        }
    }

    /**
     * Used by kind 19. Returns the first team_members row for the user, or null. If the user has
     * rows in several teams, which one comes first is not fixed, because there is no ORDER BY.
     */
    private final Object findTeamMemberByUserId(Object obj) throws Exception {
        final TeamMember teamMember;
        SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("SELECT * FROM team_members WHERE userId = ?");
        final String str = this.argument;
        try {
            if (str == null) {
                prepare.bindNull(1);
            } else {
                prepare.bindText(1, str);
            }
            int columnIndex = t2a.d(prepare, "userId");
            int columnIndex2 = t2a.d(prepare, "teamId");
            int columnIndex3 = t2a.d(prepare, "name");
            int columnIndex4 = t2a.d(prepare, "role");
            int columnIndex5 = t2a.d(prepare, "lastActive");
            int columnIndex6 = t2a.d(prepare, "online");
            if (prepare.step()) {
                teamMember = new TeamMember();
                teamMember.setUserId(prepare.isNull(columnIndex) ? null : prepare.getText(columnIndex));
                teamMember.setTeamId(prepare.isNull(columnIndex2) ? null : prepare.getText(columnIndex2));
                teamMember.setName(prepare.isNull(columnIndex3) ? null : prepare.getText(columnIndex3));
                teamMember.setRole(prepare.isNull(columnIndex4) ? null : prepare.getText(columnIndex4));
                teamMember.setLastActive(prepare.getLong(columnIndex5));
                teamMember.setOnline(((int) prepare.getLong(columnIndex6)) != 0);
            } else {
                teamMember = null;
            }
            return teamMember;
        } finally {
            prepare.close();
        }
    }

    /**
     * Used by kind 18. Deletes all members of the team named by argument and returns null. A null
     * argument binds NULL and deletes nothing.
     */
    private final Object deleteTeamMembersByTeamId(Object obj) throws Exception {
        SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("DELETE FROM team_members WHERE teamId = ?");
        final String str = this.argument;
        try {
            if (str == null) {
                prepare.bindNull(1);
            } else {
                prepare.bindText(1, str);
            }
            prepare.step();
            prepare.close();
            return null;
        } catch (Throwable th) {
            prepare.close();
            throw th;
        }
    }

    /**
     * Used by kind 20. Runs the same DELETE with the same binding and the same null result as
     * deleteTeamMembersByTeamId.
     */
    private final Object deleteTeamMembersForTeam(Object obj) throws Exception {
        SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("DELETE FROM team_members WHERE teamId = ?");
        final String str = this.argument;
        try {
            if (str == null) {
                prepare.bindNull(1);
            } else {
                prepare.bindText(1, str);
            }
            prepare.step();
            prepare.close();
            return null;
        } catch (Throwable th) {
            prepare.close();
            throw th;
        }
    }

    /**
     * Used by kind 21. Writes argument under PreferenceKeys.STRING_VALUE through the b method of
     * the preferences object and returns at7.a.
     */
    private final Object putStringPreference(Object obj) {
        xi6 preferences = (xi6) obj;
        SharedMarker[] sharedMarkerArr = PreferenceHelper3.markers;
        preferences.b(PreferenceKeys.STRING_VALUE, this.argument);
        return at7.a;
    }

    /**
     * Used by kind 22; kind 12 performs the same two steps inline. Hands argument unchanged to
     * PreferenceHelper3.writeString on the xi6 object.
     */
    private final Object writeStringPreference(Object obj) {
        String str = this.argument;
        PreferenceHelper3.writeString((xi6) obj, str);
        return at7.a;
    }

    /**
     * Used by kind 23. Calls setSchemaVersion with 3 and then writeString with argument, in that
     * order, on the same object.
     */
    private final Object writePrefixedPreference(Object obj) {
        xi6 preferences = (xi6) obj;
        PreferenceHelper3.setSchemaVersion(preferences, 3);
        PreferenceHelper3.writeString(preferences, this.argument);
        return at7.a;
    }

    /**
     * Used by kind 24. clearAll runs before writeString, so the write is the last change made to
     * the object during this call.
     */
    private final Object resetAndWritePreference(Object obj) {
        xi6 preferences = (xi6) obj;
        PreferenceHelper3.clearAll(preferences);
        PreferenceHelper3.writeString(preferences, this.argument);
        return at7.a;
    }

    /**
     * Used by kind 25. Passes argument to writeString unchanged, with the same steps as
     * writeStringPreference.
     */
    private final Object writeTrimmedPreference(Object obj) {
        String str = this.argument;
        PreferenceHelper3.writeString((xi6) obj, str);
        return at7.a;
    }

    /**
     * Used by kind 26. Deletes every totp_accounts row of the team and returns null. A null
     * argument deletes nothing, since teamId = NULL matches no row.
     */
    private final Object deleteTotpAccountsByTeamId(Object obj) throws Exception {
        SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("DELETE FROM totp_accounts WHERE teamId = ?");
        final String str = this.argument;
        try {
            if (str == null) {
                prepare.bindNull(1);
            } else {
                prepare.bindText(1, str);
            }
            prepare.step();
            prepare.close();
            return null;
        } catch (Throwable th) {
            prepare.close();
            throw th;
        }
    }

    /**
     * Used by kind 27. Collects the name of every workname row for the work_spec_id into a list,
     * which is empty when there are none.
     */
    private final Object findWorkNames(Object obj) throws Exception {
        String str = this.argument;
        SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("SELECT name FROM workname WHERE work_spec_id=?");
        try {
            prepare.bindText(1, str);
            ArrayList arrayList = new ArrayList();
            while (prepare.step()) {
                // Column 0 is name, the only selected column. It is read with getText and no
                // isNull check.
                arrayList.add(prepare.getText(0));
            }
            prepare.close();
            return arrayList;
        } catch (Throwable th) {
            prepare.close();
            throw th;
        }
    }

    /**
     * Used by kind 28. Deletes the WorkProgress rows for the work_spec_id and returns at7.a.
     * SQLite table names ignore case, so the mixed spelling in the statement still finds the
     * table.
     */
    private final Object deleteWorkProgress(Object obj) throws Exception {
        String str = this.argument;
        SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("DELETE from WorkProgress where work_spec_id=?");
        try {
            prepare.bindText(1, str);
            prepare.step();
            prepare.close();
            return at7.a;
        } catch (Throwable th) {
            prepare.close();
            throw th;
        }
    }

    // Dispatches on kind; checked exceptions from the helpers are rethrown unchecked.
    @Override
    public final Object invoke(Object obj) {
        // Every branch runs inside this try. Failures from prepare, binding or stepping, and a
        // ClassCastException when obj has the wrong type for the branch, all reach the catch at
        // the bottom.
        try {
            Integer i;
            SQLiteStatement prepare;
            // Kinds 9, 11 and 14 to 28 delegate to the private methods above; the others run
            // inline.
            switch (this.kind) {
                case 0:
                    // Counts live product_batches rows in the category; is_deleted = 0 leaves out
                    // soft-deleted rows.
                    prepare = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM product_batches WHERE is_deleted = 0 AND category = ?");
                    final String str = this.argument;
                    try {
                        if (str == null) {
                            prepare.bindNull(1);
                        } else {
                            prepare.bindText(1, str);
                        }
                        // COUNT(*) always yields exactly one row, so step is true and the count is
                        // read from column 0; the 0 fallback covers a missing row. A null category
                        // binds NULL, so the count is 0. The result is boxed as an Integer.
                        i = Integer.valueOf(prepare.step() ? (int) prepare.getLong(0) : 0);
                        return i;
                    } finally {
                        prepare.close();
                    }
                case 1:
                    // Adds is_checked = 1 to the kind 0 filter, so for the same category this
                    // count never exceeds the kind 0 count.
                    prepare = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM product_batches WHERE is_checked = 1 AND is_deleted = 0 AND category = ?");
                    final String str2 = this.argument;
                    try {
                        if (str2 == null) {
                            prepare.bindNull(1);
                        } else {
                            prepare.bindText(1, str2);
                        }
                        i = Integer.valueOf(prepare.step() ? (int) prepare.getLong(0) : 0);
                        return i;
                    } finally {
                        prepare.close();
                    }
                case 2:
                    // Counts the team's rows that have a barcode: IS NOT NULL and != '' together
                    // reject both missing and empty barcodes. This filter does not test
                    // is_deleted, so soft-deleted rows are included.
                    prepare = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM product_batches WHERE team_id = ? AND barcode IS NOT NULL AND barcode != ''");
                    final String str3 = this.argument;
                    try {
                        if (str3 == null) {
                            prepare.bindNull(1);
                        } else {
                            prepare.bindText(1, str3);
                        }
                        i = Integer.valueOf(prepare.step() ? (int) prepare.getLong(0) : 0);
                        return i;
                    } finally {
                        prepare.close();
                    }
                case 3:
                    // Lists the team's non-deleted batches, highest id first, mapping each column
                    // into ProductBatch through its setters.
                    prepare = ((SQLiteConnection) obj).prepare("SELECT * FROM product_batches WHERE team_id = ? AND is_deleted = 0 ORDER BY id DESC");
                    final String str4 = this.argument;
                    try {
                        // argument goes straight to bindText here, without the NULL branch used by
                        // the counting cases.
                        prepare.bindText(1, str4);
                        int columnIndex = t2a.d(prepare, "id");
                        int columnIndex2 = t2a.d(prepare, "barcode");
                        int columnIndex3 = t2a.d(prepare, "product_name");
                        int columnIndex4 = t2a.d(prepare, "manufacture_date");
                        int columnIndex5 = t2a.d(prepare, "shelf_life");
                        int columnIndex6 = t2a.d(prepare, "shelf_life_unit");
                        int columnIndex7 = t2a.d(prepare, "expiration_date");
                        int columnIndex8 = t2a.d(prepare, "returnable");
                        int columnIndex9 = t2a.d(prepare, "quantity");
                        int columnIndex10 = t2a.d(prepare, "area");
                        int columnIndex11 = t2a.d(prepare, "category");
                        int columnIndex12 = t2a.d(prepare, "save_time");
                        int columnIndex13 = t2a.d(prepare, "note");
                        int columnIndex14 = t2a.d(prepare, "is_checked");
                        int columnIndex15 = t2a.d(prepare, "team_id");
                        int columnIndex16 = t2a.d(prepare, "uploader_role");
                        int columnIndex17 = t2a.d(prepare, "uploader_name");
                        int columnIndex18 = t2a.d(prepare, "version");
                        int columnIndex19 = t2a.d(prepare, "last_modified");
                        int columnIndex20 = t2a.d(prepare, "local_dirty_at");
                        int columnIndex21 = t2a.d(prepare, "object_id");
                        int columnIndex22 = t2a.d(prepare, "is_deleted");
                        int columnIndex23 = t2a.d(prepare, "deleted_by");
                        int columnIndex24 = t2a.d(prepare, "deleted_at");
                        ArrayList arrayList = new ArrayList();
                        while (prepare.step()) {
                            ProductBatch productBatch = new BatchRecord();
                            productBatch.setId(prepare.getLong(columnIndex));
                            productBatch.setBarcode(prepare.isNull(columnIndex2) ? null : prepare.getText(columnIndex2));
                            productBatch.setProductName(prepare.isNull(columnIndex3) ? null : prepare.getText(columnIndex3));
                            productBatch.setManufactureDate(prepare.isNull(columnIndex4) ? null : prepare.getText(columnIndex4));
                            // shelf_life, quantity, version and local_dirty_at are read with
                            // getLong, so a NULL becomes 0. shelf_life and quantity are also
                            // narrowed to int.
                            productBatch.setShelfLife((int) prepare.getLong(columnIndex5));
                            productBatch.setShelfLifeUnit(prepare.isNull(columnIndex6) ? null : prepare.getText(columnIndex6));
                            productBatch.setExpirationDate(prepare.isNull(columnIndex7) ? null : prepare.getText(columnIndex7));
                            productBatch.setReturnable(prepare.isNull(columnIndex8) ? null : prepare.getText(columnIndex8));
                            productBatch.setQuantity((int) prepare.getLong(columnIndex9));
                            productBatch.setArea(prepare.isNull(columnIndex10) ? null : prepare.getText(columnIndex10));
                            productBatch.setCategory(prepare.isNull(columnIndex11) ? null : prepare.getText(columnIndex11));
                            productBatch.setSaveTime(prepare.isNull(columnIndex12) ? null : prepare.getText(columnIndex12));
                            productBatch.setNote(prepare.isNull(columnIndex13) ? null : prepare.getText(columnIndex13));
                            // is_checked and, further down, is_deleted become booleans by testing
                            // for non-zero.
                            productBatch.setChecked(((int) prepare.getLong(columnIndex14)) != 0);
                            productBatch.setTeamId(prepare.isNull(columnIndex15) ? null : prepare.getText(columnIndex15));
                            productBatch.setUploaderRole(prepare.isNull(columnIndex16) ? null : prepare.getText(columnIndex16));
                            productBatch.setUploaderName(prepare.isNull(columnIndex17) ? null : prepare.getText(columnIndex17));
                            productBatch.setVersion(prepare.getLong(columnIndex18));
                            // last_modified is checked for NULL. A NULL is passed to
                            // TimeUtil.fromMillis as a null Long, not as 0, and deleted_at below
                            // is handled the same way.
                            productBatch.setLastModified(TimeUtil.fromMillis(prepare.isNull(columnIndex19) ? null : Long.valueOf(prepare.getLong(columnIndex19))));
                            productBatch.setLocalDirtyAt(prepare.getLong(columnIndex20));
                            productBatch.setObjectId(prepare.isNull(columnIndex21) ? null : prepare.getText(columnIndex21));
                            productBatch.setDeleted(((int) prepare.getLong(columnIndex22)) != 0);
                            productBatch.setDeletedBy(prepare.isNull(columnIndex23) ? null : prepare.getText(columnIndex23));
                            productBatch.setDeletedAt(TimeUtil.fromMillis(prepare.isNull(columnIndex24) ? null : Long.valueOf(prepare.getLong(columnIndex24))));
                            arrayList.add(productBatch);
                        }
                        return arrayList;
                    } finally {
                        prepare.close();
                    }
                case 4:
                    // Lists a round's records in ascending id order as ProductBatchPayload
                    // objects, writing public fields directly. There is no is_deleted filter here,
                    // and last_modified_ms and source_local_id are plain longs, so a NULL gives 0.
                    prepare = ((SQLiteConnection) obj).prepare("SELECT * FROM product_batch_round_records WHERE round_id = ? ORDER BY id ASC");
                    final String str5 = this.argument;
                    try {
                        if (str5 == null) {
                            prepare.bindNull(1);
                        } else {
                            prepare.bindText(1, str5);
                        }
                        int columnIndex25 = t2a.d(prepare, "id");
                        int columnIndex26 = t2a.d(prepare, "round_id");
                        int columnIndex27 = t2a.d(prepare, "source_local_id");
                        int columnIndex28 = t2a.d(prepare, "barcode");
                        int columnIndex29 = t2a.d(prepare, "product_name");
                        int columnIndex30 = t2a.d(prepare, "manufacture_date");
                        int columnIndex31 = t2a.d(prepare, "shelf_life");
                        int columnIndex32 = t2a.d(prepare, "shelf_life_unit");
                        int columnIndex33 = t2a.d(prepare, "expiration_date");
                        int columnIndex34 = t2a.d(prepare, "returnable");
                        int columnIndex35 = t2a.d(prepare, "quantity");
                        int columnIndex36 = t2a.d(prepare, "area");
                        int columnIndex37 = t2a.d(prepare, "category");
                        int columnIndex38 = t2a.d(prepare, "save_time");
                        int columnIndex39 = t2a.d(prepare, "note");
                        int columnIndex40 = t2a.d(prepare, "is_checked");
                        int columnIndex41 = t2a.d(prepare, "team_id");
                        int columnIndex42 = t2a.d(prepare, "uploader_role");
                        int columnIndex43 = t2a.d(prepare, "uploader_name");
                        int columnIndex44 = t2a.d(prepare, "version");
                        int columnIndex45 = t2a.d(prepare, "last_modified_ms");
                        int columnIndex46 = t2a.d(prepare, "object_id");
                        ArrayList arrayList2 = new ArrayList();
                        while (prepare.step()) {
                            ProductBatchPayload productBatchPayload = new ProductBatchPayload();
                            productBatchPayload.id = prepare.getLong(columnIndex25);
                            productBatchPayload.roundId = prepare.isNull(columnIndex26) ? null : prepare.getText(columnIndex26);
                            productBatchPayload.sourceLocalId = prepare.getLong(columnIndex27);
                            productBatchPayload.barcode = prepare.isNull(columnIndex28) ? null : prepare.getText(columnIndex28);
                            productBatchPayload.productName = prepare.isNull(columnIndex29) ? null : prepare.getText(columnIndex29);
                            productBatchPayload.manufactureDate = prepare.isNull(columnIndex30) ? null : prepare.getText(columnIndex30);
                            productBatchPayload.shelfLife = (int) prepare.getLong(columnIndex31);
                            productBatchPayload.shelfLifeUnit = prepare.isNull(columnIndex32) ? null : prepare.getText(columnIndex32);
                            productBatchPayload.expirationDate = prepare.isNull(columnIndex33) ? null : prepare.getText(columnIndex33);
                            productBatchPayload.returnable = prepare.isNull(columnIndex34) ? null : prepare.getText(columnIndex34);
                            productBatchPayload.quantity = (int) prepare.getLong(columnIndex35);
                            productBatchPayload.area = prepare.isNull(columnIndex36) ? null : prepare.getText(columnIndex36);
                            productBatchPayload.category = prepare.isNull(columnIndex37) ? null : prepare.getText(columnIndex37);
                            productBatchPayload.saveTime = prepare.isNull(columnIndex38) ? null : prepare.getText(columnIndex38);
                            productBatchPayload.note = prepare.isNull(columnIndex39) ? null : prepare.getText(columnIndex39);
                            productBatchPayload.checked = ((int) prepare.getLong(columnIndex40)) != 0;
                            productBatchPayload.teamId = prepare.isNull(columnIndex41) ? null : prepare.getText(columnIndex41);
                            productBatchPayload.uploaderRole = prepare.isNull(columnIndex42) ? null : prepare.getText(columnIndex42);
                            productBatchPayload.uploaderName = prepare.isNull(columnIndex43) ? null : prepare.getText(columnIndex43);
                            productBatchPayload.version = prepare.getLong(columnIndex44);
                            productBatchPayload.lastModifiedMs = prepare.getLong(columnIndex45);
                            productBatchPayload.objectId = prepare.isNull(columnIndex46) ? null : prepare.getText(columnIndex46);
                            arrayList2.add(productBatchPayload);
                        }
                        return arrayList2;
                    } finally {
                        prepare.close();
                    }
                case 5:
                    // LIMIT 1 together with a single step returns at most one snapshot; an unknown
                    // or null round gives null.
                    prepare = ((SQLiteConnection) obj).prepare("SELECT * FROM product_batch_round_snapshots WHERE round_id = ? LIMIT 1");
                    final String str6 = this.argument;
                    try {
                        if (str6 == null) {
                            prepare.bindNull(1);
                        } else {
                            prepare.bindText(1, str6);
                        }
                        int columnIndex47 = t2a.d(prepare, "id");
                        int columnIndex48 = t2a.d(prepare, "round_id");
                        int columnIndex49 = t2a.d(prepare, "scope_type");
                        int columnIndex50 = t2a.d(prepare, "team_id");
                        int columnIndex51 = t2a.d(prepare, "label");
                        int columnIndex52 = t2a.d(prepare, "created_at");
                        int columnIndex53 = t2a.d(prepare, "record_count");
                        int columnIndex54 = t2a.d(prepare, "source");
                        int columnIndex55 = t2a.d(prepare, "cloud_snapshot_id");
                        int columnIndex56 = t2a.d(prepare, "boundary_ms");
                        // The ArchiveRecord is created only when step finds a row, and the null
                        // check then skips every column read.
                        ArchiveRecord archiveRecord = prepare.step() ? new ArchiveRecord() : null;
                        if (archiveRecord != null) {
                            archiveRecord.id = prepare.getLong(columnIndex47);
                            archiveRecord.roundId = prepare.isNull(columnIndex48) ? null : prepare.getText(columnIndex48);
                            archiveRecord.scopeType = prepare.isNull(columnIndex49) ? null : prepare.getText(columnIndex49);
                            archiveRecord.teamId = prepare.isNull(columnIndex50) ? null : prepare.getText(columnIndex50);
                            archiveRecord.title = archiveRecord.label = prepare.isNull(columnIndex51) ? null : prepare.getText(columnIndex51);
                            archiveRecord.createdAt = prepare.getLong(columnIndex52);
                            archiveRecord.recordCount = (int) prepare.getLong(columnIndex53);
                            archiveRecord.source = prepare.isNull(columnIndex54) ? null : prepare.getText(columnIndex54);
                            archiveRecord.cloudSnapshotId = prepare.isNull(columnIndex55) ? null : prepare.getText(columnIndex55);
                            archiveRecord.boundaryMs = prepare.getLong(columnIndex56);
                        }
                        return archiveRecord;
                    } finally {
                        prepare.close();
                    }
                case 6:
                    // Same products lookup as kind 9, but mapped into ScannedProduct from
                    // specification and price, with price read as text.
                    prepare = ((SQLiteConnection) obj).prepare("SELECT * FROM products WHERE barcode = ?");
                    final String str7 = this.argument;
                    try {
                        if (str7 == null) {
                            prepare.bindNull(1);
                        } else {
                            prepare.bindText(1, str7);
                        }
                        int columnIndex57 = t2a.d(prepare, "id");
                        int columnIndex58 = t2a.d(prepare, "barcode");
                        int columnIndex59 = t2a.d(prepare, "product_name");
                        int columnIndex60 = t2a.d(prepare, "specification");
                        int columnIndex61 = t2a.d(prepare, "price");
                        // Stays null when no product matches, and that null is returned.
                        ScannedProduct scannedProduct = null;
                        if (prepare.step()) {
                            String str8 = prepare.isNull(columnIndex58) ? null : prepare.getText(columnIndex58);
                            String str9 = prepare.isNull(columnIndex59) ? null : prepare.getText(columnIndex59);
                            String str10 = prepare.isNull(columnIndex60) ? null : prepare.getText(columnIndex60);
                            String str11 = prepare.isNull(columnIndex61) ? null : prepare.getText(columnIndex61);
                            ScannedProduct scannedProduct2 = new ScannedProduct(str8, str9, str10, str11);
                            scannedProduct2.id = (int) prepare.getLong(columnIndex57);
                            scannedProduct = scannedProduct2;
                        }
                        return scannedProduct;
                    } finally {
                        prepare.close();
                    }
                case 7:
                    // argument is the whole LIKE pattern for both placeholders. Without % or _ it
                    // matches only a name or barcode equal to it, ignoring ASCII case; with "%12%"
                    // it matches any name or barcode containing 12.
                    prepare = ((SQLiteConnection) obj).prepare("SELECT * FROM products WHERE product_name LIKE ? OR barcode LIKE ?");
                    final String str12 = this.argument;
                    try {
                        // Both placeholders get the same value. If only one were bound, the other
                        // would stay NULL and its half of the OR would match nothing.
                        prepare.bindText(1, str12);
                        prepare.bindText(2, str12);
                        int columnIndex62 = t2a.d(prepare, "id");
                        int columnIndex63 = t2a.d(prepare, "barcode");
                        int columnIndex64 = t2a.d(prepare, "product_name");
                        int columnIndex65 = t2a.d(prepare, "specification");
                        int columnIndex66 = t2a.d(prepare, "price");
                        ArrayList arrayList3 = new ArrayList();
                        while (prepare.step()) {
                            String str13 = prepare.isNull(columnIndex63) ? null : prepare.getText(columnIndex63);
                            String str14 = prepare.isNull(columnIndex64) ? null : prepare.getText(columnIndex64);
                            String str15 = prepare.isNull(columnIndex65) ? null : prepare.getText(columnIndex65);
                            String str16 = prepare.isNull(columnIndex66) ? null : prepare.getText(columnIndex66);
                            ScannedProduct scannedProduct3 = new ScannedProduct(str13, str14, str15, str16);
                            scannedProduct3.id = (int) prepare.getLong(columnIndex62);
                            arrayList3.add(scannedProduct3);
                        }
                        return arrayList3;
                    } finally {
                        prepare.close();
                    }
                case 8:
                    // Returns up to three barcodes that contain argument. There is no ORDER BY, so
                    // which three come back when more match is not fixed.
                    prepare = ((SQLiteConnection) obj).prepare("SELECT barcode FROM products WHERE barcode LIKE '%' || ? || '%' LIMIT 3");
                    final String str17 = this.argument;
                    try {
                        prepare.bindText(1, str17);
                        ArrayList arrayList4 = new ArrayList();
                        while (prepare.step()) {
                            arrayList4.add(prepare.isNull(0) ? null : prepare.getText(0));
                        }
                        return arrayList4;
                    } finally {
                        prepare.close();
                    }
                case 9:
                    return findProductByBarcode(obj);
                case 10:
                    // Runs the same query and mapping as kind 8.
                    prepare = ((SQLiteConnection) obj).prepare("SELECT barcode FROM products WHERE barcode LIKE '%' || ? || '%' LIMIT 3");
                    final String str18 = this.argument;
                    try {
                        prepare.bindText(1, str18);
                        ArrayList arrayList5 = new ArrayList();
                        while (prepare.step()) {
                            arrayList5.add(prepare.isNull(0) ? null : prepare.getText(0));
                        }
                        return arrayList5;
                    } finally {
                        prepare.close();
                    }
                case 11:
                    return searchProductsByName(obj);
                case 12:
                    // Performs the same write as writeStringPreference, done inline.
                    String str19 = this.argument;
                    PreferenceHelper3.writeString((xi6) obj, str19);
                    return at7.a;
                case 13:
                    // obj is the incoming string, and getClass forces a NullPointerException when
                    // it is null, before any other work.
                    String str20 = (String) obj;
                    str20.getClass();
                    // argument is the base text. Both branches call a method on it, so it must be
                    // non-null here.
                    String str21 = this.argument;
                    // A blank piece replaces the text only when it is at least as long; otherwise it is appended.
                    if (bz6.v(str20)) {
                        // Example: with argument "ab", an obj of length 3 for which bz6.v holds
                        // replaces it; one of length 1 leaves "ab".
                        if (str20.length() >= str21.length()) {
                            str21 = str20;
                        }
                    } else {
                        // Otherwise obj is appended: argument "ab" and obj "cd" give "abcd".
                        str21 = str21.concat(str20);
                    }
                    // Only the merged string is returned; the field is never changed, so each call
                    // starts again from the same argument.
                    return str21;
                case 14:
                    return deleteSystemIdInfo(obj);
                case 15:
                    return findTeamById(obj);
                case 16:
                    return findTeamByInviteCode(obj);
                case 17:
                    return findTeamMembersByTeamId(obj);
                case 18:
                    return deleteTeamMembersByTeamId(obj);
                case 19:
                    return findTeamMemberByUserId(obj);
                case 20:
                    return deleteTeamMembersForTeam(obj);
                case 21:
                    return putStringPreference(obj);
                case 22:
                    return writeStringPreference(obj);
                case 23:
                    return writePrefixedPreference(obj);
                case 24:
                    return resetAndWritePreference(obj);
                case 25:
                    return writeTrimmedPreference(obj);
                case 26:
                    return deleteTotpAccountsByTeamId(obj);
                case 27:
                    return findWorkNames(obj);
                case 28:
                    return deleteWorkProgress(obj);
                default:
                    // Reached for kind 29 and above and for every negative byte. Reads the state
                    // column of the workspec row with this id.
                    prepare = ((SQLiteConnection) obj).prepare("SELECT state FROM workspec WHERE id=?");
                    final String str22 = this.argument;
                    try {
                        prepare.bindText(1, str22);
                        Object fromInt = null;
                        if (prepare.step()) {
                            // A missing row or a NULL state leaves the result null; otherwise the
                            // value is narrowed to int and converted by WorkStateMapper.fromInt.
                            Integer valueOf = prepare.isNull(0) ? null : Integer.valueOf((int) prepare.getLong(0));
                            if (valueOf != null) {
                                fromInt = WorkStateMapper.fromInt(valueOf.intValue());
                            }
                        }
                        return fromInt;
                    } finally {
                        prepare.close();
                    }
            }
        } catch (Throwable th) {
            // sneakyThrow always throws. This throw statement only lets the compiler see that the
            // catch never completes normally.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased, so nothing
        // is checked at run time. Checked exceptions therefore leave invoke as their original
        // type, though invoke declares none.
        throw (T) thrown;
    }
}

package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import org.litepal.LitePalDB;

/** Stand-in for LitePal's LitePalSupport (not served): base of stored models, which declare a long id. */
public class LitePalSupport {

    /** Inserts the model (updates its row if saved before) and sets its id to the row id. */
    public boolean save() {
        try {
            Field idField = null;
            for (Field f : LitePalDB.fields(getClass())) {
                if (f.getName().equals("id")) idField = f;
            }
            SQLiteDatabase db = LitePalDB.db();
            String table = LitePalDB.table(getClass());
            long id = idField != null ? idField.getLong(this) : 0;
            if (id > 0 && db.update(table, LitePalDB.values(this), "id = ?", new String[]{String.valueOf(id)}) > 0) return true;
            long rowId = db.insert(table, null, LitePalDB.values(this));
            if (rowId != -1 && idField != null) idField.setLong(this, rowId);
            return rowId != -1;
        } catch (IllegalAccessException e) {
            return false;
        }
    }
}

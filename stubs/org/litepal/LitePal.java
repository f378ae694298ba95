package org.litepal;

import android.content.ContentValues;
import android.content.Context;

/** Stand-in for LitePal's LitePal (not served): entry point of the notes store. */
public final class LitePal {

    private LitePal() {
    }

    /** Binds the store to the app; call once from Application.onCreate. */
    public static void initialize(Context context) {
        LitePalDB.init(context);
    }

    /** An ORDER BY clause such as "id desc" (a clause, so it goes into the SQL as is). */
    public static FluentQuery order(String orderBy) {
        return new FluentQuery(orderBy);
    }

    /** Deletes the row with this id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return LitePalDB.db().delete(LitePalDB.table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Updates the given columns of the row with this id; returns the number of rows updated. */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return LitePalDB.db().update(LitePalDB.table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }
}

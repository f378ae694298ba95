package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for LitePal's FluentQuery (not served): a query with an order, read back into models. */
public class FluentQuery {
    private final String orderBy;

    FluentQuery(String orderBy) {
        this.orderBy = orderBy;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePalDB.db().query(LitePalDB.table(modelClass), null, null, null, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                list.add(LitePalDB.read(cursor, modelClass));
            }
        }
        return list;
    }
}

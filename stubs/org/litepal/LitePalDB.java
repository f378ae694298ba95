package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Part of the LitePal stand-in (internal): one SQLite file, one table per model class, by reflection. */
public final class LitePalDB {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();

    private LitePalDB() {
    }

    static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (db != null) db.close();
        db = null;
        tables.clear();
    }

    public static synchronized SQLiteDatabase db() {
        if (context == null) throw new IllegalStateException("LitePal.initialize(context) not called");
        // The file is always litepal.db in this stub, whereas LitePal takes the database name from
        // the dbname in its litepal.xml.
        if (db == null) db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        return db;
    }

    /** The model's table (lower-case simple name), created if missing. */
    public static synchronized String table(Class<?> type) {
        String name = type.getSimpleName().toLowerCase(Locale.ROOT);
        // Here a table is created the first time its class is used; LitePal instead creates the
        // tables of the classes listed as mappings in litepal.xml.
        if (tables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(type)) {
                Class<?> t = f.getType();
                String sqlType = t == String.class ? "TEXT" : t == float.class || t == double.class
                        || t == Float.class || t == Double.class ? "REAL" : "INTEGER";
                if (!f.getName().equals("id")) sql.append(", ").append(f.getName()).append(' ').append(sqlType);
            }
            db().execSQL(sql.append(')').toString());
        }
        return name;
    }

    /** Declared, non-static, non-transient fields. */
    public static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }

    /** The model's values, without id. */
    public static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : fields(model.getClass())) {
            String k = f.getName();
            Object v = f.get(model);
            if (k.equals("id")) continue;
            if (v == null) values.putNull(k);
            else if (v instanceof Date) values.put(k, ((Date) v).getTime());
            else if (v instanceof Boolean) values.put(k, (Boolean) v ? 1 : 0);
            else if (v instanceof Float || v instanceof Double) values.put(k, ((Number) v).doubleValue());
            else if (v instanceof Number) values.put(k, ((Number) v).longValue());
            else values.put(k, v.toString());
        }
        return values;
    }

    /** One row as a new model (no-arg constructor). */
    public static <T> T read(Cursor c, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Field f : fields(type)) {
                int i = c.getColumnIndex(f.getName());
                Class<?> t = f.getType();
                if (i < 0 || c.isNull(i)) continue;
                if (t == String.class) f.set(model, c.getString(i));
                else if (t == Date.class) f.set(model, new Date(c.getLong(i)));
                else if (t == long.class || t == Long.class) f.set(model, c.getLong(i));
                else if (t == int.class || t == Integer.class) f.set(model, c.getInt(i));
                else if (t == boolean.class || t == Boolean.class) f.set(model, c.getInt(i) != 0);
                else if (t == double.class || t == Double.class) f.set(model, c.getDouble(i));
                else if (t == float.class || t == Float.class) f.set(model, c.getFloat(i));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + type.getName(), e);
        }
    }
}

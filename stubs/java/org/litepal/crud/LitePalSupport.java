// Stand-in for LitePal's LitePalSupport: a model saved into its own SQLite table, one column per declared field.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePalSupport {

    /** Row id of this object once saved, 0 before. */
    protected long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = ensureTable(db, getClass());
        ContentValues values = toValues();
        if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        setId(id);
        return true;
    }

    /**
     * Updates the rows that match conditions (a where clause with '?' placeholders, then its arguments),
     * or saves this object as a new row when none match.
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        SQLiteDatabase db = LitePal.getDatabase();
        String table = ensureTable(db, getClass());
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        long id = 0;
        try (Cursor cursor = db.query(table, new String[]{"id"}, conditions[0], args, null, null, "id")) {
            if (cursor.moveToFirst()) {
                id = cursor.getLong(0);
            }
        }
        if (id == 0) {
            return save();
        }
        db.update(table, toValues(), conditions[0], args);
        setId(id);
        return true;
    }

    private void setId(long id) {
        baseObjId = id;
        for (Field field : idFields(getClass())) {
            try {
                if (field.getType() == int.class || field.getType() == Integer.class) {
                    field.set(this, (int) id);
                } else {
                    field.set(this, id);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    private ContentValues toValues() {
        ContentValues values = new ContentValues();
        for (Field field : columns(getClass())) {
            try {
                Object value = field.get(this);
                String name = field.getName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else if (value instanceof Number && !(value instanceof Float || value instanceof Double)) {
                    values.put(name, ((Number) value).longValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).doubleValue());
                } else {
                    values.put(name, value.toString());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    /** Builds a model from the current row: the constructor with the fewest parameters, then every column field. */
    public static <T> T fromCursor(Class<T> modelClass, Cursor cursor) {
        T model = newInstance(modelClass);
        for (Field field : columns(modelClass)) {
            int index = cursor.getColumnIndex(field.getName());
            if (index < 0) {
                continue;
            }
            try {
                field.set(model, readValue(field.getType(), cursor, index));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        if (model instanceof LitePalSupport) {
            ((LitePalSupport) model).setId(id);
        }
        return model;
    }

    private static Object readValue(Class<?> type, Cursor cursor, int index) {
        if (cursor.isNull(index)) {
            return type.isPrimitive() ? defaultValue(type) : null;
        }
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        if (type == Date.class) return new Date(cursor.getLong(index));
        return cursor.getString(index);
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == char.class) return '\0';
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        if (type == int.class) return 0;
        return type == String.class ? "" : null;
    }

    private static <T> T newInstance(Class<T> modelClass) {
        Constructor<?> best = null;
        for (Constructor<?> c : modelClass.getDeclaredConstructors()) {
            if (!c.isSynthetic() && (best == null || c.getParameterCount() < best.getParameterCount())) {
                best = c;
            }
        }
        if (best == null) {
            throw new IllegalStateException("No constructor for " + modelClass);
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = defaultValue(types[i]);
        }
        try {
            best.setAccessible(true);
            return modelClass.cast(best.newInstance(args));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + modelClass, e);
        }
    }

    /**
     * Fields of model or collection types are not columns here, so no associations are stored,
     * unlike LitePal, which keeps one-to-one, many-to-one and many-to-many links between models.
     */
    private static boolean isColumnType(Class<?> t) {
        return t.isPrimitive() || t == String.class || t == Integer.class || t == Long.class || t == Short.class
                || t == Byte.class || t == Boolean.class || t == Float.class || t == Double.class
                || t == Character.class || t == Date.class;
    }

    private static List<Field> allFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // LitePal's annotations, such as @Column with ignore, nullable, unique or
                // defaultValue, are not read here; a field is kept or dropped by its modifiers and
                // type alone.
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && isColumnType(f.getType())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = allFields(modelClass);
        fields.removeIf(f -> f.getName().equalsIgnoreCase("id"));
        return fields;
    }

    /**
     * Only a field named id, in any case, counts as the id here; LitePal also takes a field named
     * _id.
     */
    private static List<Field> idFields(Class<?> modelClass) {
        List<Field> fields = allFields(modelClass);
        fields.removeIf(f -> !f.getName().equalsIgnoreCase("id")
                || !(f.getType() == int.class || f.getType() == long.class || f.getType() == Integer.class || f.getType() == Long.class));
        return fields;
    }

    /** Creates the model's table, or adds the columns it lacks, and returns its name. */
    public static synchronized String ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = modelClass.getSimpleName();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase());
            }
        }
        for (Field field : columns(modelClass)) {
            if (!existing.contains(field.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + field.getName() + " " + sqlType(field.getType()));
            }
        }
        return table;
    }

    private static String sqlType(Class<?> t) {
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "REAL";
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        return "INTEGER";
    }

    /** Opens the database file that all models share. */
    public static class Helper extends SQLiteOpenHelper {
        /**
         * The file name and version are fixed here and onCreate and onUpgrade do nothing, where
         * LitePal takes the name and version from litepal.xml and creates or upgrades the tables
         * itself.
         */
        public Helper(Context context) {
            super(context, "litepal.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

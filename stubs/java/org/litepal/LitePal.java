// Stand-in for LitePal's LitePal entry point: queries and deletes on the app's SQLite database, a table per model class.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.util.Arrays;

public class LitePal {

    private static Context sContext;
    private static LitePalSupport.Helper sHelper;

    /** Keeps the application context; without it the running application is used. */
    public static synchronized void initialize(Context context) {
        sContext = context.getApplicationContext();
        sHelper = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        Context app = null;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception ignored) {
        }
        if (app != null && app != sContext) {
            // A new application (a new process, or the next test) gets its own database file.
            sContext = app;
            sHelper = null;
        }
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        if (sHelper == null) {
            sHelper = new LitePalSupport.Helper(sContext);
        }
        return sHelper.getWritableDatabase();
    }

    /** conditions[0] is a where clause with '?' placeholders, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.conditions = conditions;
        return query;
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = getDatabase();
        String table = LitePalSupport.ensureTable(db, modelClass);
        if (conditions == null || conditions.length == 0) {
            return db.delete(table, null, null);
        }
        return db.delete(table, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }
}

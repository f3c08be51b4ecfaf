package hczx.hospital.hcmt.app.view.pedometer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The pedometer's SQLite database: one StepData row per day, the day being the key.
 */
public class DbUtils {

    private static final String TABLE = StepData.class.getSimpleName();

    private static SQLiteDatabase db;

    /**
     * Opens (creating if needed) the database of this name for the context; an already open one
     * at the same path is kept.
     */
    public static void createDb(Context context, String name) {
        if (db != null && db.getPath().equals(context.getDatabasePath(name).getPath())) {
            return;
        }
        db = new SQLiteOpenHelper(context.getApplicationContext(), name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                database.execSQL("CREATE TABLE " + TABLE + " (today TEXT PRIMARY KEY, step TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /**
     * Every stored day, oldest first.
     */
    public static List<StepData> getQueryAll(Class<StepData> cla) {
        return query(cla.getSimpleName(), null, null);
    }

    /**
     * The stored count of one day, or null when that day has none.
     */
    public static StepData getStepData(String today) {
        List<StepData> list = query(TABLE, "today = ?", new String[]{today});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Stores the day's count, replacing the one stored before for that day.
     */
    public static void save(StepData data) {
        ContentValues values = new ContentValues();
        values.put("today", data.getToday());
        values.put("step", data.getStep());
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static List<StepData> query(String table, String selection, String[] args) {
        List<StepData> list = new ArrayList<>();
        Cursor cursor = db.query(table, new String[]{"today", "step"}, selection, args, null, null, "today");
        try {
            while (cursor.moveToNext()) {
                list.add(new StepData(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}

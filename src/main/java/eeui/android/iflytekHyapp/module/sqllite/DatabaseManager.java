package eeui.android.iflytekHyapp.module.sqllite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The one database that pages work on: createDatabase opens (or makes) it by name, and every
 * statement after goes to it until another is opened.
 */
public class DatabaseManager {
    private static final DatabaseManager INSTANCE = new DatabaseManager();
    private SQLiteDatabase database;

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    public synchronized void createDatabase(Context context, String dbName, int version) {
        SQLiteDatabase opened = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        if (opened.getVersion() == 0) {
            opened.setVersion(version);
        }
        if (database != null && database != opened) {
            database.close();
        }
        database = opened;
    }

    /** Whether the database of that name is the open one; no name takes whichever is open. */
    public synchronized boolean isOpen(Context context, String dbName) {
        return database != null && (dbName == null || context.getDatabasePath(dbName).getPath().equals(database.getPath()));
    }

    public synchronized SQLiteDatabase getDatabase() {
        return database;
    }
}

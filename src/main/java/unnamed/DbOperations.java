/*
 * Database contract implemented by DatabaseHelper: a transaction runner plus query, clear,
 * delete-by-key and two-column update, with booleans reporting whether any row changed.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public interface DbOperations {

    Cursor queryAll(SQLiteDatabase database, String tableName);

    void runInTransaction(boolean readonly, DatabaseMigration migration);

    boolean clearTable(SQLiteDatabase database, String tableName);

    boolean deleteByKey(SQLiteDatabase database, String tableName, String key);

    boolean updateRow(SQLiteDatabase database, String tableName, String key, String firstValue, String secondValue);
}

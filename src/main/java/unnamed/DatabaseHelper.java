/*
 * SQLite helper that implements DbOperations. onCreate runs two schema statements; the other
 * methods query, clear, delete or update rows in a named table. runInTransaction opens the
 * readable or writable database and passes it to a DatabaseMigration callback inside a
 * transaction, so the callback can hand that database to the other methods. Table names, column
 * names and where clauses all come from ByteStringDecoder. onUpgrade is empty, so raising the
 * version leaves existing tables unchanged.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper implements DbOperations {


    private static final String label = ByteStringDecoder.decode(new byte[]{}, "");

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public Cursor queryAll(SQLiteDatabase database, String tableName) {
        String intColumn = ByteStringDecoder.decode(new byte[]{}, "");
        String firstTextColumn = ByteStringDecoder.decode(new byte[]{}, "");
        String secondTextColumn = ByteStringDecoder.decode(new byte[]{}, "");
        String longColumn = ByteStringDecoder.decode(new byte[]{}, "");
        String[] columns;

        // One table name gets a three-column projection without the long column; every other table
        // gets all four, so each other table must have that column or the query fails.
        if (tableName.equals(ByteStringDecoder.decode(new byte[]{}, "")))
            columns = new String[]{intColumn, firstTextColumn, secondTextColumn};
        else
            columns = new String[]{intColumn, firstTextColumn, secondTextColumn, longColumn};
        Cursor cursor = database.query(tableName, columns, null, null, null, null, null);
        // Walks every row; the read values are not kept and the cursor is returned after the last row.
        while (cursor.moveToNext()) {
            String.valueOf(cursor.getInt(cursor.getColumnIndex(intColumn)));
            cursor.getString(cursor.getColumnIndex(firstTextColumn));
            cursor.getString(cursor.getColumnIndex(secondTextColumn));
            // The same table check guards the long read, because that table's cursor has no such
            // column.
            if (!tableName.equals(ByteStringDecoder.decode(new byte[]{}, "")))
                String.valueOf(cursor.getLong(cursor.getColumnIndex(longColumn)));

        }
        // The cursor comes back already past its last row, so a caller must reposition it, for
        // example with moveToFirst, before reading; closing it is also left to the caller.
        return cursor;
    }

    @Override
    public void runInTransaction(boolean readonly, DatabaseMigration migration) {
        SQLiteDatabase database;
        if (readonly)
            database = getReadableDatabase();
        else
            database = getWritableDatabase();
        // setTransactionSuccessful is reached only if migrate returns normally; if migrate throws,
        // endTransaction in the finally block rolls back and the exception propagates.
        database.beginTransaction();
        try {
            migration.migrate(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(ByteStringDecoder.decode(new byte[]{}, ""));
        database.execSQL(ByteStringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    @Override
    public boolean clearTable(SQLiteDatabase database, String tableName) {
        // A null where clause deletes every row and returns the count, so false means the table
        // was already empty.
        return database.delete(tableName, null, null) != 0;
    }

    @Override
    public boolean deleteByKey(SQLiteDatabase database, String tableName, String key) {
        // True when at least one row matched the key in the where clause.
        return database.delete(tableName, ByteStringDecoder.decode(new byte[]{}, ""), new String[]{key})
                != 0;
    }

    @Override
    public boolean updateRow(SQLiteDatabase database, String tableName, String key, String firstValue, String secondValue) {
        ContentValues values = new ContentValues();
        values.put(ByteStringDecoder.decode(new byte[]{}, ""), firstValue);
        values.put(ByteStringDecoder.decode(new byte[]{}, ""), secondValue);
        // update returns the number of changed rows; false means no row had the key, and nothing
        // is inserted in that case.
        return database.update(tableName, values, ByteStringDecoder.decode(new byte[]{}, ""), new String[]{key})
                != 0;
    }
}

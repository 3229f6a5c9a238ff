/*
 * Wraps a DatabaseHelper and runs every query or removal through db.runInTransaction with a
 * callback object. Each callback receives this instance and writes its outcome into the
 * package-visible cursor or success field, which the calling method then returns. The boolean
 * methods reset success to false first, so they return false unless the callback sets it. The two
 * cursor methods do not reset cursor, so it holds whatever value was last stored there.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

public class FavDatabase {

    public static final String TABLE_NAME = ByteStringDecoder.decode(new byte[]{},
            "");
    public static final String KEY_COLUMN = ByteStringDecoder.decode(new byte[]{}, "");

    private Context context;
    DbOperations db;
    Cursor cursor;
    boolean success = false;

    public FavDatabase(Context context) {
        this.context = context;
        db = new DatabaseHelper(context, ByteStringDecoder.decode(new byte[]{}, ""), null, 1);
    }

    /**
     * This passes true to runInTransaction, as queryAll does, whereas every boolean method passes
     * false.
     */
    public Cursor queryAllAlt() {
        db.runInTransaction(true,
                new DbQueryCallback(this)
        );
        return cursor;
    }

    public boolean hasKey(String key) {
        success = false;
        db.runInTransaction(false,
                new DbNamedQueryCallback(this, key)
        );
        return success;
    }

    public Cursor queryAll() {
        db.runInTransaction(true,
                new QueryAllCallback(this)
        );
        return cursor;
    }

    public boolean removeAll() {
        success = false;
        db.runInTransaction(false,
                new DbTableQueryCallback(this)
        );
        return success;
    }

    public boolean removeByKey(String x) {
        success = false;
        db.runInTransaction(false,
                new QueryByKeyCallback(this, x)
        );
        return success;
    }

    /**
     * The three arguments go unchanged to QueryWithArgsCallback, which forwards them in the same
     * order to updateRow.
     */
    public boolean removeWithArgs(String tableName, String whereClause, String oldDate) {
        success = false;
        db.runInTransaction(false, new QueryWithArgsCallback(this,
                tableName, whereClause, oldDate));
        return success;
    }
}

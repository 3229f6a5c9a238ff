/*
 * Callback used by FavDatabase.removeWithArgs that passes its three strings, in constructor order,
 * to the helper's updateRow. It stores the boolean result in holder.success, which removeWithArgs
 * then returns.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

class QueryWithArgsCallback implements DatabaseMigration {
    final FavDatabase holder;
    final String arg1;
    final String arg2;
    final String arg3;

    QueryWithArgsCallback(FavDatabase holder, String arg1, String arg2, String arg3) {
        this.holder = holder;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        holder.success = holder.db.updateRow(db, ByteStringDecoder.decode(new byte[]{}, ""),
                arg1, arg2, arg3);
    }
}

/*
 * Queries all rows through the holder's db helper when run. The resulting cursor is stored in
 * holder.cursor for the caller to read afterwards.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

class DbQueryCallback implements DatabaseMigration {
    final FavDatabase holder;

    DbQueryCallback(FavDatabase holder) {
        this.holder = holder;
    }

    @Override
    public void migrate(SQLiteDatabase database) {
        this.holder.cursor = this.holder.db.queryAll(database, StringDecoder.decode(new byte[] {}, ""));
    }
}

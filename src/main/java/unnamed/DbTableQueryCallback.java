/*
 * Clears a table through the holder's db helper when run on a database. The helper's returned
 * result goes into holder.success for the caller to check.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

class DbTableQueryCallback implements DatabaseMigration {
    final FavDatabase holder;

    DbTableQueryCallback(FavDatabase holder) {
        this.holder = holder;
    }

    @Override
    public void migrate(SQLiteDatabase database) {
        this.holder.success = this.holder.db.clearTable(database, StringDecoder.decode(new byte[] {}, ""));
    }
}

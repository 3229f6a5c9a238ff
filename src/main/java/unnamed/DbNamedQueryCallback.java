/*
 * Deletes entries matching the stored name through the holder's db helper when run on a database.
 * The returned result goes into holder.success, which the caller reads after the step runs.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

class DbNamedQueryCallback implements DatabaseMigration {
    final FavDatabase holder;
    final String name;

    DbNamedQueryCallback(FavDatabase holder, String name) {
        this.holder = holder;
        this.name = name;
    }

    @Override
    public void migrate(SQLiteDatabase database) {
        this.holder.success = this.holder.db.deleteByKey(database, StringDecoder.decode(new byte[] {}, ""), this.name);
    }
}

/*
 * Callback used by FavDatabase.removeByKey that calls the helper's deleteByKey with its key and
 * stores the boolean result in holder.success.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

class QueryByKeyCallback implements DatabaseMigration {
    final FavDatabase holder;
    final String key;

    QueryByKeyCallback(FavDatabase holder, String key) {
        this.holder = holder;
        this.key = key;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        holder.success = holder.db.deleteByKey(db, ByteStringDecoder.decode(new byte[]{},
                ""), key);
    }
}

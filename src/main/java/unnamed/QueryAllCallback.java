/*
 * Callback used by FavDatabase.queryAll that stores the cursor from the helper's queryAll for the
 * given SQLiteDatabase in the holder's cursor field.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

class QueryAllCallback implements DatabaseMigration {
    final FavDatabase holder;

    QueryAllCallback(FavDatabase holder) {
        this.holder = holder;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        holder.cursor = holder.db.queryAll(db, ByteStringDecoder.decode(new byte[]{},
                ""));
    }
}

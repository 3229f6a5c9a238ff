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
        this.holder.queryResult = this.holder.queryHelper.query(database, StringDecoder.decode(new byte[] {}, ""), this.name);
    }
}

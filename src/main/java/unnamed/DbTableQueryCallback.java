package unnamed;

import android.database.sqlite.SQLiteDatabase;

class DbTableQueryCallback implements DatabaseMigration {
    final FavDatabase holder;

    DbTableQueryCallback(FavDatabase holder) {
        this.holder = holder;
    }

    @Override
    public void migrate(SQLiteDatabase database) {
        this.holder.queryResult = this.holder.queryHelper.query(database, StringDecoder.decode(new byte[] {}, ""));
    }
}

/*
 * Opens a SQLite database at schema version 1. On first creation it runs one statement, built by
 * formatting a decoded template with four decoded arguments; upgrades do nothing.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper2 extends SQLiteOpenHelper {

    public DatabaseHelper2(Context context, String name) {
        super(context, name, null, 1);
    }
    @Override
    public void onCreate(SQLiteDatabase db){
        // String.format needs this template to hold specifiers that match the four arguments
        // below, or it throws before execSQL runs.
        String sql = StringDecoder.decode(new byte[]{}, "");
        db.execSQL(String.format(sql,StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")));
    }
    /**
     * Left empty, so an existing database keeps the schema that onCreate first built.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){

    }
}

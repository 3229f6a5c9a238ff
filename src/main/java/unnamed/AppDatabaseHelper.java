/*
 * Opens the app's SQLite database through SQLiteOpenHelper. When the database file is first
 * created, it builds the schema by running one decoded SQL statement. The four public constants
 * are decoded strings exposed for other code to use with this database.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDatabaseHelper extends SQLiteOpenHelper {
    public static final String databaseKey = ByteStringDecoder.decode(new byte[]{}, "");
    public static final String databaseField = ByteStringDecoder.decode(new byte[]{}, "");
    public static final String databaseColumn = ByteStringDecoder.decode(new byte[]{}, "");
    public static final String databaseEntry = ByteStringDecoder.decode(new byte[]{}, "");

    public AppDatabaseHelper(Context context) {
        // Schema version 1 with no cursor factory. SQLiteOpenHelper runs onCreate only for a
        // database that does not exist yet.
        super(context, ByteStringDecoder.decode(new byte[]{}, ""), null, 1);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ByteStringDecoder.decode(new byte[]{}, ""));
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

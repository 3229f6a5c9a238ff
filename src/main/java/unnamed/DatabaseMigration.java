/*
 * Single-method contract that applies one change to a given SQLite database.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseMigration {
	
	void migrate(SQLiteDatabase database);
	
}

/*
 * Writes the provider's queued ContentValues to its database in one transaction, running each
 * through the insert statement whose format is built in the constructor. It drains the flushing
 * queue and swaps the pending queue in when that runs dry, stopping only when both are empty.
 * Whether it succeeds or fails, it then sets the provider's idle flag.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import nico.styTool.SPContentProvider;

public class ProviderBatchWriter implements Runnable {

    final SPContentProvider provider;
    String insertSql;
    ContentValues currentValues;

    public ProviderBatchWriter(SPContentProvider provider) {
        this.provider = provider;
        insertSql = String.format(ByteStringDecoder.decode(new byte[]{}, ""),
                                  ByteStringDecoder.decode(new byte[]{}, ""),
                                  ByteStringDecoder.decode(new byte[]{}, ""),
                                  ByteStringDecoder.decode(new byte[]{}, ""),
                                  ByteStringDecoder.decode(new byte[]{}, ""));
        currentValues = null;
    }

    @Override
    public void run() {
        SQLiteDatabase db = SPContentProvider.getDbHelper(provider).getWritableDatabase();
        long currentTimeMillis = System.currentTimeMillis();
        // If the database is null, the return still runs the finally block, so the idle flag is
        // set even though nothing was written.
        try {
            if (db == null) {
                return;
            }
            db.beginTransactionNonExclusive();
            // Drain the queue, swapping in pending values until both are empty
            while (true) {
                if (SPContentProvider.getFlushingValues(provider).isEmpty()) {
                    // The swap moves entries queued in the meantime into the flushing queue; if it
                    // is still empty after the swap, the loop ends.
                    SPContentProvider.swapPendingQueues(provider);
                    if (SPContentProvider.getFlushingValues(provider).isEmpty()) {
                        break;
                    }
                }
                currentValues = (ContentValues) SPContentProvider.getFlushingValues(provider).poll();
                // A null poll just loops back to the emptiness check.
                if (currentValues != null) {
                    db.execSQL(insertSql, new Object[]{currentValues.getAsString(ByteStringDecoder.decode(new byte[]{}, "")), currentValues.getAsString(ByteStringDecoder.decode(new byte[]{}, "")), currentValues.getAsString(ByteStringDecoder.decode(new byte[]{}, ""))});
                    continue;
                }
            }
            // Reached only when the loop ends without an exception; otherwise endTransaction rolls
            // the whole batch back.
            db.setTransactionSuccessful();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            // Set on every exit path, including a null database and a failed insert.
            SPContentProvider.getIdle(provider).set(true);
        }
    }

}

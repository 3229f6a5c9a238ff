/*
 * Keeps a local SQLite record of upload and download files, pending report tasks and per-task ping
 * results, behind one shared instance per database name. getInstance creates the store once, and
 * its constructor opens a writable database through DbHelper, which creates the four tables or
 * drops and rebuilds them on a version change. Every public method except dropAllTables is
 * synchronized on the instance, so callers on different threads never run statements on the shared
 * connection at the same moment. Ping rows move from state 0 on insert to 1 through setPingsDone,
 * and only rows in state 1 are removed by deletePings.
 */
package com.bmob.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bmob.upload.model.data.Bmob;
import com.bmob.upload.model.data.ConnectionInfo;
import com.bmob.upload.model.data.Dialog;
import com.bmob.upload.model.data.RemoteFile;
import com.bmob.upload.model.data.EventData;
import com.bmob.upload.model.data.UploadFile;
import com.bmob.upload.task.ReportTask;
import com.bmob.upload.task.TaskRecord;
import com.bmob.upload.model.data.ReportBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TaskStore {
    /**
     * 多个数据库的内存实例
     */
    private static HashMap<String, TaskStore> instances = new HashMap<>();
    /**
     * 数据库引用
     */
    private SQLiteDatabase database;

    /**
     * 获取数据库实例
     *
     * @param context environment context
     * @return TaskStore instance
     */
    public static synchronized TaskStore getInstance(Context context) {
        // A new config is built on every call, but it only serves as a lookup key unless no
        // instance exists yet for that name.
        DbConfig config = new DbConfig();
        config.setContext(context);
        // The comparison is between two constants, so the name is always set to "bmob" and every
        // caller gets the same instance.
        if(!"bmob".equals("")){
            config.setDbName("bmob");
        }
        TaskStore db = instances.get(config.getDbName());
        if (db == null) {
            db = new TaskStore(config);
            instances.put(config.getDbName(), db);
        }
        return db;
    }

    /**
     * the constructor
     */
    private TaskStore(DbConfig config) {
        if (config == null) throw new RuntimeException("dbConfig is null");

        if (config.getContext() == null) throw new RuntimeException("android context is null");

        // The field is always null here because this runs only for a fresh instance;
        // getWritableDatabase is what runs onCreate or onUpgrade when needed.
        if (database == null) {
            DbHelper dbHelper = new DbHelper(config.getContext().getApplicationContext(),
                    config.getDbName(), config.getVersion(), null);
            database = dbHelper.getWritableDatabase();
        }
    }

    /**
     * 表的辅助类
     */
    final class DbHelper extends SQLiteOpenHelper {
        /**
         * Always null with the shown constructor call, which is what sends every upgrade into the
         * drop-and-recreate branch.
         */
        private ReportBase.Listener listener;
        private Context context;
        public DbHelper(Context ctx, String db, int v,
                        ReportBase.Listener listener) {
            super(ctx, db, null, v);
            this.listener = listener;
            this.context = ctx;
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            // IF NOT EXISTS lets onUpgrade call this again after dropping tables without failing
            // on a table that survived.
            db.execSQL("CREATE TABLE IF NOT EXISTS upload (_id INTEGER PRIMARY KEY AUTOINCREMENT, uname TEXT, usize INTEGER, upoint INTEGER, utype INTEGER, ubuffer TEXT, isuploaded TEXT, url TEXT, uextra1 TEXT, upath TEXT); ");
            db.execSQL("CREATE TABLE IF NOT EXISTS download (_id INTEGER PRIMARY KEY AUTOINCREMENT, dname TEXT, dsize INTEGER, dpoint INTEGER, dtype INTEGER, dbuffer TEXT, isdownloaded INTEGER, dextra TEXT, dextra1 TEXT, dpath TEXT); ");
            db.execSQL("CREATE TABLE IF NOT EXISTS ping (_id INTEGER PRIMARY KEY AUTOINCREMENT, taskid TEXT, ip TEXT, port INTEGER, nettype INTEGER, pversion INTEGER, ptype TEXT, pos TEXT, est INTEGER, eet TEXT, rs TEXT, er TEXT, rt TEXT, state TEXT, eds TEXT)");
            // This table declares no _id column, so its rows are addressed by SQLite's implicit
            // rowid and by taskid, which has no uniqueness rule.
            db.execSQL("CREATE TABLE IF NOT EXISTS task (taskid TEXT, edata TEXT, ef INTEGER, eftype INTEGER, state INTEGER, count INTEGER, reporttime TEXT); ");

        }

        /**
         * 没有监听器时删除所有表
         */
        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The constructor always passes a null listener, so with the shown code every upgrade
            // takes this branch, drops all tables and creates them again.
            if (listener == null) {
                // onUpgrade runs inside getWritableDatabase during construction, before the outer
                // field is assigned, so dropAllTables would otherwise find the field still null.
                database = db;
                dropAllTables();
                onCreate(db);
            }
        }
    }

    /**
     * 向task表插入一条记录
     * @param task 事物
     * @return id
     */
    public final synchronized int insertTask(TaskRecord task) {
        // Stays -1 when the connection is closed, which tells the caller nothing was written.
        int insertId = -1;
        if (database.isOpen()) {
            ContentValues value = new ContentValues();
            value.put("taskid", task.getTaskId());
            value.put("state", task.getState());
            value.put("edata",task.getData().getEdata());
            value.put("reporttime",task.getData().getReportTime());
            String eftype = task.getData().getEftype();
            long ef = task.getData().getEf();
            value.put("ef",ef);
            value.put("count", com.bmob.upload.model.data.Dialog.getEventCount(ef,eftype));
            // A null or empty eftype is stored as an empty string, so the column is never left
            // null.
            if (eftype != null && !eftype.equals("")) {
                value.put("eftype", eftype);
            }else{
                value.put("eftype", "");
            }

            database.insert("task", null, value);
            // last_insert_rowid reports the rowid of the most recent insert on this connection;
            // the method lock keeps another insert from slipping in between.
            Cursor cursor = database.rawQuery("select last_insert_rowid() from task",null);
            if(cursor.moveToFirst()){
                insertId = cursor.getInt(0);
            }
            // The cursor is closed here rather than in a finally block, so an exception from
            // moveToFirst or getInt would leave it open.
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return insertId;
    }

    public final synchronized int insertUpload(UploadFile upload, int mBuffer) {
        int insertId = -1;
        if (database.isOpen()) {
            //Upload 表
            ContentValues value = new ContentValues();
            value.put("uname", upload.getName());//Upload uuid
            value.put("usize", upload.getSize());
            value.put("upath", upload.getPath());//Upload path
            value.put("utype", upload.getType());
            value.put("ubuffer", mBuffer);
            // New uploads start as not uploaded at offset 0; markUploaded later sets the flag,
            // matching on upath.
            value.put("isuploaded", 0);
            value.put("upoint", 0);
            database.insert("upload", null, value);
            Cursor cursor = database.rawQuery("select last_insert_rowid() from upload",null);
            if(cursor.moveToFirst()){
                insertId = cursor.getInt(0);
            }
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return insertId;
    }

    public final synchronized int insertDownload(RemoteFile uuid, Bmob bmob) {
        int insertId = -1;
        if (database.isOpen()) {
            //Download 表
            ContentValues value = new ContentValues();
            value.put("dname", uuid.getName());//Download name
            value.put("dsize", bmob.getFileSize());
            value.put("dtype", bmob.getFileType());
            value.put("dbuffer", bmob.getBizCode());
            // New downloads start unfinished at offset 0, which getDownloadPoint then reports as
            // the resume position.
            value.put("isdownloaded", 0);
            value.put("dpoint", 0);
            database.insert("download", null, value);
            Cursor cursor = database.rawQuery("select last_insert_rowid() from download",null);
            if(cursor.moveToFirst()){
                insertId = cursor.getInt(0);
            }
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return insertId;
    }

    public final synchronized int insertPing(long taskid,Dialog dialog) {
        int insertId = -1;
        if (database.isOpen()) {
            //Ping 表
            ContentValues value = new ContentValues();
            ConnectionInfo info = dialog.getConnectionInfo();
            // With no connection info the six connection columns stay null, and the row still
            // records the error fields.
            if (info != null) {
                value.put("ip", info.getIp());
                value.put("port", info.getPort());
                value.put("nettype", info.getNetworkType());
                value.put("pversion", info.getPversion());
                value.put("ptype",info.getPtype());
                value.put("pos", info.getPos());
            }

            value.put("est", dialog.getErrorStartTime());
            value.put("eet", dialog.getErrorEndTime());
            value.put("rs", dialog.getResultState());
            value.put("er", dialog.getErrorMessage());
            value.put("rt", dialog.getRetryTimes());
            value.put("eds", dialog.getErrorDuration());
            value.put("taskid",taskid);
            // State 0 marks the ping as pending; setPingDone sets it to 1 and deletePings removes
            // only rows in that state.
            value.put("state", 0);
            database.insert("ping", null, value);
            Cursor cursor = database.rawQuery("select last_insert_rowid() from ping",null);
            if(cursor.moveToFirst()){
                insertId = cursor.getInt(0);
            }
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return insertId;
    }

    /**
     * 设置task中的一条表
     * state由0变成1
     * 以taskId为key
     * 将该条执行完毕
     * @param taskId
     */
    public final synchronized void markTaskFinished(long taskId,int rs) {
        ContentValues value = new ContentValues();
        // Every task row sharing this taskid is set to 1, since taskid is not unique.
        value.put("state", 1);

        String where = "taskid = ? ";
        String[] whereValue = {
                String.valueOf(taskId)
        };
        database.update("task",value,where,whereValue);
    }

    /**
     * 设置task的事件总数
     * @param taskId
     * @param count
     */
    public final synchronized void setTaskCount(long taskId,int count) {
        ContentValues value = new ContentValues();
        value.put("count", count);
        String where = "taskid = ? ";
        String[] whereValue = {
                String.valueOf(taskId)
        };
        // Changes only the stored count; insertTask's computed value is overwritten for every row
        // with this taskid.
        database.update("task",value,where,whereValue);
    }

    /**
     * read all rows of the task table
     * @return task list
     */
    public final synchronized List<ReportTask> getTasks(Context context, boolean isPingOpen, int tryCount) {
        List<ReportTask> list = new ArrayList<>();
        // A null or closed database gives an empty list instead of an exception.
        if(database == null || !database.isOpen()){
            return list;
        }
        // Reads every row whatever its state, so finished tasks come back too until deleteTask
        // removes them.
        String sql = "SELECT * from task";
        Cursor cursor = database.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            String edata = cursor.getString(cursor.getColumnIndex("edata"));
            String eftype = cursor.getString(cursor.getColumnIndex("eftype"));
            long ef = cursor.getLong(cursor.getColumnIndex("ef"));
            // reporttime is stored as TEXT but read with getLong, relying on SQLite converting the
            // stored text to an integer.
            long reporttime = cursor.getLong(cursor.getColumnIndex("reporttime"));
            EventData data = new EventData(edata,ef,eftype,reporttime);
            long taskid = cursor.getLong(cursor.getColumnIndex("taskid"));
            int count = cursor.getInt(cursor.getColumnIndex("count"));
            int state = cursor.getInt(cursor.getColumnIndex("state"));

            ReportTask task
                    = new ReportTask(context,taskid,state,count,data);
            list.add(task);
        }
        if (cursor != null && !cursor.isClosed())
            cursor.close();
        return list;
    }

    /**
     * 删除除sqlite_sequence外的所有表
     */
    public final void dropAllTables() {
        // sqlite_sequence is left out because SQLite keeps it for AUTOINCREMENT and does not allow
        // it to be dropped.
        Cursor c = database.rawQuery("SELECT name FROM sqlite_master WHERE type ='table' AND name != 'sqlite_sequence'", null);
        if (c != null) {
            while (c.moveToNext()) {
                // Table names come from sqlite_master itself, so they are concatenated into the
                // statement without quoting.
                database.execSQL("DROP TABLE " + c.getString(0));
            }
        }
        // Not synchronized, unlike the other public methods, so callers outside onUpgrade get no
        // locking from this method.
        if (c != null)
            c.close();
    }

    /**
     * 以taskid为key
     * 删除task表中的数据
     * @param taskKey
     */
    public final synchronized void deleteTask(long taskKey) {
        String where = "taskid = ? ";
        String[] whereValue = {String.valueOf(taskKey)};

        database.delete("task",where,whereValue);

    }
    /**
     * Mark the given pings of a task as done
     * @param taskKey
     * @param list
     */
    public final synchronized void setPingsDone(long taskKey, List<Dialog> list) {
        // All updates commit together; if any call throws, endTransaction runs without
        // setTransactionSuccessful and every update in the batch is rolled back. An empty list
        // commits nothing.
        database.beginTransaction();
        try {
            for (int i = 0; i < list.size(); i++) {
                setPingDone(taskKey,list.get(i));
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 设置ping一条表
     * @param taskKey
     * @param info
     */
    private synchronized void setPingDone(long taskKey,Dialog info) {
        ContentValues value = new ContentValues();
        value.put("state", 1);

        // A ping is identified by its task and its error start time, so several rows sharing both
        // values are all marked done together.
        String where = "taskid = ? AND est = ? ";
        String[] whereValue = {
                String.valueOf(taskKey),
                info.getErrorStartTime()
        };
        database.updateWithOnConflict("ping",value,where,whereValue,SQLiteDatabase.CONFLICT_REPLACE);

    }

    /**
     * search all pings of a task
     * @return ping list
     */
    public final synchronized List<Dialog> getPings(long taskId) {
        List<Dialog> list = new ArrayList<>();
        // Only null is checked, not whether the connection is open, unlike getTasks.
        if(database == null){
            return list;
        }
        // The id is a long, so it can be concatenated unquoted; for taskId 42 the query is "SELECT
        // * from ping WHERE taskid = 42". Rows of every state are returned.
        String sql = "SELECT * from ping" + " WHERE taskid = " + taskId;
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            String ip = cursor.getString(cursor.getColumnIndex("ip"));
            // The stored port is read as a short to match the ConnectionInfo constructor used
            // below.
            short port = cursor.getShort(cursor.getColumnIndex("port"));
            String nettype = cursor.getString(cursor.getColumnIndex("nettype"));
            String pversion = cursor.getString(cursor.getColumnIndex("pversion"));
            String ptype = cursor.getString(cursor.getColumnIndex("ptype"));
            String pos = cursor.getString(cursor.getColumnIndex("pos"));
            String est = cursor.getString(cursor.getColumnIndex("est"));
            String eet = cursor.getString(cursor.getColumnIndex("eet"));
            int rs = cursor.getInt(cursor.getColumnIndex("rs"));
            String er = cursor.getString(cursor.getColumnIndex("er"));
            int rt = cursor.getInt(cursor.getColumnIndex("rt"));
            long eds = cursor.getLong(cursor.getColumnIndex("eds"));
            ConnectionInfo info = new ConnectionInfo(ip, port, nettype, ptype, pversion, pos);
            Dialog dialog = new Dialog(info, est, eet, er, rs, rt, eds);
            list.add(dialog);
        }
        if (cursor != null && !cursor.isClosed())
            cursor.close();
        return list;
    }

    public final synchronized void deletePings(long taskid) {
        String where = "taskid = ? AND state = ? ";
        // Only pings already set to state 1 by setPingsDone are removed; pending ones stay for the
        // next report.
        String[] whereValue = {String.valueOf(taskid), "1"};

        database.delete("ping", where, whereValue);
    }

    public final synchronized void deleteUpload(String uuid) {
        // Matches on uname, while markUploaded and hasUpload match on upath, so callers must pass
        // the value matching the column.
        String where = "uname = ? ";
        String[] whereValue = {uuid};

        database.delete("upload",where,whereValue);
    }

    public final synchronized void markUploaded(String filename, String url, String extra1) {
        ContentValues value = new ContentValues();
        value.put("isuploaded", 1);
        value.put("url", url);
        value.put("uextra1", extra1);

        // Every upload row with this path is updated, and url and uextra1 are overwritten even
        // when the given values are null.
        String where = "upath = ? ";
        String[] whereValue = {filename};
        database.update("upload",value,where,whereValue);
    }

    public final synchronized void markDownloaded(String filename) {
        ContentValues value = new ContentValues();
        value.put("isdownloaded", 1);

        String where = "dname = ? ";
        String[] whereValue = {filename};
        database.update("download",value,where,whereValue);
    }

    public final synchronized int getDownloadPoint(String filename) {
        String where = "dname = ? ";
        String[] whereValue = {filename};
        Cursor cursor = database.query("download",null, where, whereValue, null, null, null);
        int point = 0;
        // With no matching row the point stays 0. Only the first match is read, so with duplicate
        // names any later rows are ignored.
        if(cursor.moveToFirst()) {
            int isdone = cursor.getInt(cursor.getColumnIndex("isdownloaded"));
            // A finished download reports 0; for example a row with isdownloaded 0 and dpoint 4096
            // returns 4096, and the same row with isdownloaded 1 returns 0.
            if(isdone == 1){
                point = 0;
            }else{
                point = cursor.getInt(cursor.getColumnIndex("dpoint"));
            }
        }
        if(cursor != null) {
            cursor.close();
        }
        return point;
    }

    public final synchronized boolean hasUpload(String filename) {
        String where = "upath = ? ";
        String[] whereValue = {filename};
        Cursor cursor = database.query("upload",null, where, whereValue, null, null, null);
        // The finally block closes the cursor after the return value has been computed, so it is
        // closed on every exit path.
        try {
            return cursor.moveToFirst();
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
    }

    public final synchronized boolean hasDownload(String filename) {
        String where = "dname = ? ";
        String[] whereValue = {filename};
        Cursor cursor = database.query("download",null, where, whereValue, null, null, null);
        // True when at least one download row has this name, whether or not it has finished.
        try {
            return cursor.moveToFirst();
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
    }

    public final synchronized void setDownloadPath(String fname, String path) {
        ContentValues value = new ContentValues();
        // Updates every download row with this name; with no match nothing is written and no row
        // is created.
        value.put("dpath", path);
        String where = "dname = ? ";
        String[] whereValue = {fname};
        database.update("download",value,where,whereValue);
    }

}

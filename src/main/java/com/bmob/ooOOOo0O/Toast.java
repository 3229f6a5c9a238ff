/*
 * Keeps one SQLite database per name (always "bmob" here) behind a cached instance from
 * getInstance. The database holds upload and download progress, ping results per task, and queued
 * task reports. The constructor opens the file through the inner helper, which creates the tables
 * on first use and drops and recreates them on a version change. Insert methods add a row and
 * return its new rowid, or -1 when the database is closed. The other methods update, query or
 * delete rows matched by task id, upload path or download name. Every public instance method
 * except dropAllTables is synchronized, so calls through one instance run one at a time.
 */
package com.bmob.ooOOOo0o;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bmob.util.CountHelper;
import com.bmob.upload.file.info.DownloadItem;
import com.bmob.upload.file.info.EventData;
import com.bmob.upload.file.info.Intent;
import com.bmob.upload.file.info.PingEndpoint;
import com.bmob.upload.file.info.PingInfo;
import com.bmob.upload.file.info.UploadItem;
import com.bmob.upload.task.TaskRecord;
import com.bmob.upload.task.TaskReport;
import com.cache.core.CacheOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class Toast 
{
  /**
   * Shared by every method. It is assigned in the constructor, and also by onUpgrade, which runs
   * inside getWritableDatabase before the constructor's own assignment.
   */
  private SQLiteDatabase database = null;
  /**
   * Instances keyed by database name; this map is read and written only inside the static
   * synchronized getInstance.
   */
  private static HashMap<String, Toast> instances  = new HashMap<String, Toast>();
  
  
  /**
   * Creates the four tables on first open. On a version change, it drops every table and creates
   * them again if no upgrade listener was given.
   */
  final class DatabaseHelper extends SQLiteOpenHelper
  {
    /**
     * Only consulted in onUpgrade: a non-null listener leaves the tables untouched on a version
     * change.
     */
    private CacheOptions.UpgradeListener upgradeListener;
    private Context context;
    /**
     * Enclosing instance, kept so onUpgrade can point its database field at the database being
     * opened and then reuse dropAllTables.
     */
    private Toast owner;
    
    public DatabaseHelper(Context paramContext, String paramString, int paramInt, CacheOptions.UpgradeListener paramUpgradeListener)
    {
      // The null cursor factory gives default cursors. The name picks the file, and the version
      // decides whether onCreate or onUpgrade runs when the database is opened.
      super(paramContext, paramString, null, paramInt);
      this.owner = Toast.this;
      this.upgradeListener = paramUpgradeListener;
      this.context = paramContext;
    }
  
    @Override
    public final void onCreate(SQLiteDatabase paramSQLiteDatabase)
    {
      // Runs when the file has no schema yet, and again from onUpgrade after the drop; IF NOT
      // EXISTS keeps it harmless either way. The task table declares no key, so last_insert_rowid
      // returns SQLite's implicit rowid for it.
      paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS upload (_id INTEGER PRIMARY KEY AUTOINCREMENT, uname TEXT, usize INTEGER, upoint INTEGER, utype INTEGER, ubuffer TEXT, isuploaded TEXT, url TEXT, uextra1 TEXT, upath TEXT); ");
      paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS download (_id INTEGER PRIMARY KEY AUTOINCREMENT, dname TEXT, dsize INTEGER, dpoint INTEGER, dtype INTEGER, dbuffer TEXT, isdownloaded INTEGER, dextra TEXT, dextra1 TEXT, dpath TEXT); ");
      paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS ping (_id INTEGER PRIMARY KEY AUTOINCREMENT, taskid TEXT, ip TEXT, port INTEGER, nettype INTEGER, pversion INTEGER, ptype TEXT, pos TEXT, est INTEGER, eet TEXT, rs TEXT, er TEXT, rt TEXT, state TEXT, eds TEXT)");
      paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS task (taskid TEXT, edata TEXT, ef INTEGER, eftype INTEGER, state INTEGER, count INTEGER, reporttime TEXT); ");
    }
  
    @Override
    public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
    {
      // With no listener, a version change drops every table and creates them again. The
      // constructor always passes null here.
      if (this.upgradeListener == null)
      {
        // Needed because this runs inside getWritableDatabase, called from the constructor before
        // owner.database is assigned; without it dropAllTables would run on a null handle.
        this.owner.database = paramSQLiteDatabase;
        this.owner.dropAllTables();
        onCreate(paramSQLiteDatabase);
      }
    }  
  }
  
  /**
   * Throws RuntimeException on a null config or a null context. The application context is passed,
   * so the helper holds the process-wide context rather than the caller's.
   */
  private Toast(DbConfig paramACache$DbConfig)
  {
    if (paramACache$DbConfig == null)
      throw new RuntimeException("dbConfig is null");
    
    if (paramACache$DbConfig.getContext() == null)
      throw new RuntimeException("android context is null");
    
    // The field starts null, so this branch always runs. getWritableDatabase creates or upgrades
    // the file before returning.
    if (this.database == null)
    {
      SQLiteOpenHelper sqLiteOpenHelper = new DatabaseHelper(paramACache$DbConfig.getContext().getApplicationContext(),
    		  paramACache$DbConfig.getName(), paramACache$DbConfig.getVersion(), null);
      
      this.database = sqLiteOpenHelper.getWritableDatabase();
    }
  }

  /**
   * The name is always "bmob", so every call returns the same instance. The context only matters
   * on the first call, when the instance is built; being synchronized stops two threads from both
   * constructing one.
   */
  public static synchronized Toast getInstance(Context context)
  {
    DbConfig localACache$DbConfig = new DbConfig();
    localACache$DbConfig.setContext(context);
    String str = "bmob";
    if (!str.equals(""))
      localACache$DbConfig.setName(str);
    
    Toast localACache = instances.get(localACache$DbConfig.getName());
    
    if (localACache == null)
    {
      localACache = new Toast(localACache$DbConfig);
      instances.put(localACache$DbConfig.getName(), localACache);
    }
    return localACache;
  }

  /**
   * Sets state to 1 on every ping row whose taskid and est both match. The task id is bound as
   * text, which suits the TEXT taskid column.
   */
  private synchronized void markPingFinished(long taskId, PingInfo ping)
  {
	ContentValues localContentValues = new ContentValues();
    localContentValues.put("state", Integer.valueOf(1));
    
    String[] arrayOfString = new String[2];
    arrayOfString[0] = String.valueOf(taskId);
    arrayOfString[1] = ping.getEst();
    this.database.updateWithOnConflict("ping", localContentValues, "taskid = ? AND est = ? ", arrayOfString, 5);
  }

  /**
   * Stores one ping as pending (state 0) under the task id. Endpoint columns are filled only when
   * the ping has an endpoint; otherwise they stay NULL and getPings reads them back as null.
   * Returns the new rowid, or -1 if the database is closed.
   */
  public final synchronized int insertPing(long taskId, PingInfo ping)
  {
	int result = -1;
	if (this.database.isOpen())
    {
      ContentValues localContentValues = new ContentValues();
      PingEndpoint pingPoint = ping.getEndpoint();
      
      if (pingPoint != null)
      {
        localContentValues.put("ip", pingPoint.getIp());
        localContentValues.put("port", Short.valueOf(pingPoint.getPort()));
        localContentValues.put("nettype", pingPoint.getNetType());
        localContentValues.put("pversion", pingPoint.getPVersion());
        localContentValues.put("ptype", pingPoint.getPType());
        localContentValues.put("pos", pingPoint.getPos());
      }
      
      localContentValues.put("est", ping.getEst());
      localContentValues.put("eet", ping.getEet());
      localContentValues.put("rs", Integer.valueOf(ping.getRs()));
      localContentValues.put("er", ping.getEr());
      localContentValues.put("rt", Integer.valueOf(ping.getRt()));
      localContentValues.put("eds", Long.valueOf(ping.getEds()));
      localContentValues.put("taskid", Long.valueOf(taskId));
      localContentValues.put("state", Integer.valueOf(0));
      
      this.database.insert("ping", null, localContentValues);
      
      // last_insert_rowid() is per connection, so it yields the id just inserted. The FROM clause
      // repeats that value once per table row, and moveToFirst reads the first copy, narrowed to
      // int by getInt.
      Cursor cursor = this.database.rawQuery("select last_insert_rowid() from ping", null);
      
      if (cursor.moveToFirst())
        result = cursor.getInt(0);
      
      if ((cursor != null) && (!cursor.isClosed()))
        cursor.close();
    }
    return result;
  }

  /**
   * Only the name comes from the item; size, type and block size come from the request intent.
   * Progress starts at dpoint 0 with isdownloaded 0. dpath stays NULL until setDownloadPath fills
   * it in by name.
   */
  public final synchronized int insertDownload(DownloadItem download, Intent reqIntent)
  {
	  int result = -1;
	  if (this.database.isOpen())
    {
      ContentValues localContentValues = new ContentValues();
      localContentValues.put("dname", download.getName());
      localContentValues.put("dsize", Long.valueOf(reqIntent.getFileSize()));
      localContentValues.put("dtype", Integer.valueOf(reqIntent.getFileType()));
      localContentValues.put("dbuffer", Integer.valueOf(reqIntent.getBlockSize()));
      localContentValues.put("isdownloaded", Integer.valueOf(0));
      localContentValues.put("dpoint", Integer.valueOf(0));
      
      this.database.insert("download", null, localContentValues);
      
      Cursor cursor = this.database.rawQuery("select last_insert_rowid() from download", null);
      
      if (cursor.moveToFirst())
        result = cursor.getInt(0);
      
      if ((cursor != null) && (!cursor.isClosed()))
        cursor.close();
      
    }
    return result;
  }

  
  /**
   * The block size is passed separately and stored in ubuffer. isuploaded and upoint start at 0;
   * markUploaded later sets isuploaded and the url for the same path.
   */
  public final synchronized int insertUpload(UploadItem upload, int blockSize)
  {
	 int result = -1;
    if (this.database.isOpen())
    {
      ContentValues localContentValues = new ContentValues();
      localContentValues.put("uname", upload.getName());
      localContentValues.put("usize", Long.valueOf(upload.getSize()));
      localContentValues.put("upath", upload.getPath());
      localContentValues.put("utype", Integer.valueOf(upload.getType()));
      localContentValues.put("ubuffer", Integer.valueOf(blockSize));
      localContentValues.put("isuploaded", Integer.valueOf(0));
      localContentValues.put("upoint", Integer.valueOf(0));
      
      this.database.insert("upload", null, localContentValues);
      
      Cursor localCursor = this.database.rawQuery("select last_insert_rowid() from upload", null);
      
      if (localCursor.moveToFirst())
        result = localCursor.getInt(0);
      
      if ((localCursor != null) && (!localCursor.isClosed()))
        localCursor.close();
    }
    return result;
  }

  
  /**
   * The count column starts at CountHelper.computeCount(ef, eftype), and updateTaskCount may
   * replace it later. A null eftype is stored as an empty string, so getTasks reads "" back rather
   * than null.
   */
  public final synchronized int insertTask(TaskReport task)
  {
	int result = -1;
    if (this.database.isOpen())
    {
      ContentValues localContentValues = new ContentValues();
      localContentValues.put("taskid", Long.valueOf(task.getTaskId()));
      localContentValues.put("state", Integer.valueOf(task.getState()));
      localContentValues.put("edata", task.getEventData().getEdata());
      localContentValues.put("reporttime", Long.valueOf(task.getEventData().getReportTime()));
      
      String eftype = task.getEventData().getEftype();
      long ef = task.getEventData().getEf();
      localContentValues.put("ef", Long.valueOf(ef));
      
      int count = CountHelper.computeCount(ef, eftype);
      localContentValues.put("count", Integer.valueOf(count));
      
      if ((eftype == null) || (eftype.equals("")))
        localContentValues.put("eftype", "");
      else
        localContentValues.put("eftype", eftype);
      
      this.database.insert("task", null, localContentValues);
      
      Cursor localCursor = this.database.rawQuery("select last_insert_rowid() from task", null);
      
      if (localCursor.moveToFirst())
        result = localCursor.getInt(0);
      
      if ((localCursor != null) && (!localCursor.isClosed()))
        localCursor.close();
    }
    return result;
  }

  /**
   * Builds one TaskRecord per task row, bound to the given context, with state, count and event
   * fields taken straight from their columns. Returns an empty list when the database is null or
   * closed.
   */
  public final synchronized List<TaskRecord> getTasks(Context context, boolean filter, int totalCount)
  {
	List<TaskRecord> taskrecord = new ArrayList<TaskRecord>();
    
    if ((this.database == null) || (!this.database.isOpen()))
    	return taskrecord;
    
    Cursor cursor = this.database.rawQuery("SELECT * from task", null);
    
    while (cursor.moveToNext())
    {
      String edata = cursor.getString(cursor.getColumnIndex("edata"));
      String eftype = cursor.getString(cursor.getColumnIndex("eftype"));
      long ef = cursor.getLong(cursor.getColumnIndex("ef"));
      long reportTime = cursor.getLong(cursor.getColumnIndex("reporttime"));
      
      EventData eventData = new EventData(edata, ef, eftype, reportTime);
      
      long taskId = cursor.getLong(cursor.getColumnIndex("taskid"));
      int count = cursor.getInt(cursor.getColumnIndex("count"));
      int state = cursor.getInt(cursor.getColumnIndex("state"));
      TaskRecord task = new TaskRecord(context, taskId, state, count, eventData);
      taskrecord.add(task);
    }
    
    if ((cursor != null) && (!cursor.isClosed()))
      cursor.close();
    
    return taskrecord;
  }

  /**
   * 删除所有的表。
   */
  public final void dropAllTables()
  {
	  // sqlite_sequence is skipped because SQLite refuses to drop its internal tables. The query
	  // lists only real tables, so views and indexes are not touched directly.
	  Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type ='table' AND name != 'sqlite_sequence'", null);
	  if (cursor != null){
		  while (cursor.moveToNext()){
			  // The names come from sqlite_master itself and are concatenated rather than bound,
			  // because DROP TABLE cannot take a bound table name.
			  database.execSQL("DROP TABLE " + cursor.getString(0));
		  }
	  }
	  if (cursor != null)
		  cursor.close();
  }
  
  /**
   * Removes every task row with this id; an unknown id deletes nothing and raises no error.
   */
  public final synchronized void deleteTask(long taskId)
  {
    String[] arrayOfString = new String[1];
    arrayOfString[0] = String.valueOf(taskId);
    this.database.delete("task", "taskid = ? ", arrayOfString);
  }

  /**
   * Overwrites state on all rows with this task id. If no row matches, nothing changes.
   */
  public final synchronized void updateTaskState(long taskId, int state)
  {
	ContentValues localContentValues = new ContentValues();
    localContentValues.put("state", Integer.valueOf(state));
    String[] arrayOfString = new String[1];
    arrayOfString[0] = String.valueOf(taskId);
    this.database.update("task", localContentValues, "taskid = ? ", arrayOfString);
  }

  /**
   * For each ping, sets state to 1 on rows matching its task id and est, through markPingFinished,
   * so deletePings can remove them afterwards. If any update throws, endTransaction in finally
   * runs without the success mark and rolls back every update in the batch.
   */
  public final synchronized void insertPings(long taskId, List<PingInfo> pings)
  {
	  database.beginTransaction();
	  try {
	    for (int i = 0; i < pings.size(); i++)
	        markPingFinished(taskId, pings.get(i));
	    database.setTransactionSuccessful();
	  } finally {
	    database.endTransaction();
	  }
  }

  /**
   * Updates every download row with this name. With no match the table stays unchanged.
   */
  public final synchronized void setDownloadPath(String dname, String dpath)
  {
    ContentValues localContentValues = new ContentValues();
    localContentValues.put("dpath", dpath);
    String[] arrayOfString = new String[1];
    arrayOfString[0] = dname;
    this.database.update("download", localContentValues, "dname = ? ", arrayOfString);
  }

  /**
   * Rows are matched by path, not rowid, so every upload row with this path gets isuploaded 1, the
   * url and needCallback in uextra1.
   */
  public final synchronized void markUploaded(String upath, String url, String needCallback)
  { 
    ContentValues localContentValues = new ContentValues();
    localContentValues.put("isuploaded", Integer.valueOf(1));
    localContentValues.put("url", url);
    localContentValues.put("uextra1", needCallback);
    String[] arrayOfString = new String[1];
    arrayOfString[0] = upath;
    this.database.update("upload", localContentValues, "upath = ? ", arrayOfString);
  
  }

  /**
   * True when at least one upload row has this path. The finally block also closes the cursor on
   * the early return.
   */
  public final synchronized boolean hasUpload(String upath)
  {
    boolean result = true;
    String[] arrayOfString = new String[1];
    arrayOfString[0] = upath;
    Cursor cursor = this.database.query("upload", null, "upath = ? ", arrayOfString, null, null, null);
    try
    {
      if (cursor.moveToFirst())
        return result;
      
      result = false;
    }
    finally
    {
      if (cursor != null)
        cursor.close();
    }
    return result;
  }

  /**
   * Returns all rows for the task, pending and finished alike. taskId is a long, so the
   * concatenated query can hold only digits.
   */
  public final synchronized List<PingInfo> getPings(long taskId)
  {   
	List<PingInfo> localArrayList = new ArrayList<PingInfo>();
    
    if (this.database == null)
      return localArrayList;
    
    String str = "SELECT * from ping WHERE taskid = " + taskId;
    Cursor cursor = this.database.rawQuery(str, null);
    while (cursor.moveToNext())
    {
    	String ip = cursor.getString(cursor.getColumnIndex("ip"));
    	short port = cursor.getShort(cursor.getColumnIndex("port"));
    	String netType = cursor.getString(cursor.getColumnIndex("nettype"));
    	String pVersion = cursor.getString(cursor.getColumnIndex("pversion"));
    	String pType = cursor.getString(cursor.getColumnIndex("ptype"));
    	String pos = cursor.getString(cursor.getColumnIndex("pos"));
    	
      	String est = cursor.getString(cursor.getColumnIndex("est"));
      	String eet = cursor.getString(cursor.getColumnIndex("eet"));
      
      	int rs = cursor.getInt(cursor.getColumnIndex("rs"));
      	String er = cursor.getString(cursor.getColumnIndex("er"));
      	int rt = cursor.getInt(cursor.getColumnIndex("rt"));
      	long eds = cursor.getLong(cursor.getColumnIndex("eds"));
      
      	// PingEndpoint takes ptype before pversion, unlike the column order written in insertPing.
      	PingEndpoint pointIp = new PingEndpoint(ip, port, netType, pType, pVersion, pos);
      	PingInfo ping = new PingInfo(pointIp, est, eet, er, rs, rt, eds);
      	localArrayList.add(ping);
    }
    if ((cursor != null) && (!cursor.isClosed()))
      cursor.close();
    return localArrayList;
  }

  /**
   * Replaces the stored count on every row with this task id.
   */
  public final synchronized void updateTaskCount(long taskId, int count)
  {
    ContentValues localContentValues = new ContentValues();
    localContentValues.put("count", Integer.valueOf(count));
    String[] arrayOfString = new String[1];
    arrayOfString[0] = String.valueOf(taskId);
    this.database.update("task", localContentValues, "taskid = ? ", arrayOfString);
  }

  /**
   * Removes every upload row with this path, whatever its isuploaded value.
   */
  public final synchronized void deleteUpload(String upath)
  {
    String[] arrayOfString = new String[1];
    arrayOfString[0] = upath;
    this.database.delete("upload", "upath = ? ", arrayOfString);
  }

  /**
   * Only finished rows, with state "1", are deleted; pings inserted with state 0 stay. The state
   * column is TEXT, so stored integers become text and match the string argument.
   */
  public final synchronized void deletePings(long taskId)
  {
    this.database.delete("ping", "taskid = ? AND state = ? ", new String[] { String.valueOf(taskId), "1" });
  }

  /**
   * Same check as hasUpload, keyed on the download name; the cursor is closed on both paths.
   */
  public final synchronized boolean hasDownload(String dname)
  {
    boolean result = true;
    String[] arrayOfString = new String[1];
    arrayOfString[0] = dname;
    Cursor cursor = this.database.query("download", null, "dname = ? ", arrayOfString, null, null, null);
    try
    {
      if (cursor.moveToFirst())
        return result;
      
      result = false;
    }
    finally
    {
      if (cursor != null)
        cursor.close();
    }
    return result;
  }

  /**
   * Resume offset for a download. Example: a row with isdownloaded 0 and dpoint 4096 returns 4096;
   * a row with isdownloaded 1 returns 0; no row returns 0. Only the first matching row is read.
   */
  public final synchronized int getDownloadPoint(String dname)
  {
    int result = 0;
    
    String[] arrayOfStrings = new String[1];
    arrayOfStrings[0] = dname;
    
    Cursor cursor = this.database.query("download", null, "dname = ? ", arrayOfStrings, null, null, null);
    if (cursor.moveToFirst())
      if (cursor.getInt(cursor.getColumnIndex("isdownloaded")) != 1)
        result = cursor.getInt(cursor.getColumnIndex("dpoint"));
    if (cursor != null)
      cursor.close();
    return result;
  }

  /**
   * Marks every row with this name as done, so getDownloadPoint returns 0 for it afterwards.
   */
  public final synchronized void markDownloaded(String dname)
  {
    ContentValues localContentValues = new ContentValues();
    localContentValues.put("isdownloaded", Integer.valueOf(1));
    String[] arrayOfString = new String[1];
    arrayOfString[0] = dname;
    this.database.update("download", localContentValues, "dname = ? ", arrayOfString);
  }
}

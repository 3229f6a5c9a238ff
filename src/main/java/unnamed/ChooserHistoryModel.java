package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This class represents the data model for choosing an activity that will
 * handle an intent. The clients can listen for changes in the model and query
 * it for information such as the number of available activities and their
 * properties.
 * <p/>
 * The model maintains historical data about the user choices. This historical
 * data is read from and persisted to a history file in the app's private
 * storage.
 * </p>
 */
public class ChooserHistoryModel extends DataSetObservable {
    static final String LOG_TAG = "";

    private static final Object REGISTRY_LOCK = new Object();

    private static final Map<String, ChooserHistoryModel> historyRegistry = new HashMap<String, ChooserHistoryModel>();

    private Object instanceLock = new Object();

    private List<ResolveInfoWeight> activities = new ArrayList<ResolveInfoWeight>();
    private List<HistoricalRecord> historicalRecords = new ArrayList<HistoricalRecord>();

    private Intent intent;
    private boolean activitiesDirty;
    private boolean historyDirty = true;
    private boolean historyRead;

    Context context;
    boolean canReadHistory = true;

    private int historyMaxSize = 50;

    String historyFileName;

    private ChoiceListener chooseListener;

    private ChoiceInterceptor interceptor;

    private void refreshActivities() {
        boolean changed = loadActivities() | readHistoryIfAllowed();
        pruneHistory();
        if (changed) {
            notifyChooseListener();
            notifyChanged();
        }
    }

    private boolean loadActivities() {
        if (this.activitiesDirty && this.intent != null) {
            this.activitiesDirty = false;

            this.activities.clear();
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(this.intent, 0);
            final int resolveInfoCount = resolveInfos.size();
            for (int i = 0; i < resolveInfoCount; i++) {
                ResolveInfo resolveInfo = resolveInfos.get(i);
                this.activities.add(new ResolveInfoWeight(resolveInfo));
            }
            return true;
        }
        return false;
    }

    private void persistHistory() {
        if (!this.historyRead) {
            throw new IllegalStateException("No preceding call to #readHistoricalData");
        }
        if (!this.historyDirty) {
            return;
        }
        this.historyDirty = false;
        if (!TextUtils.isEmpty(this.historyFileName)) {
            new PersistHistoryTask(this).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, new ArrayList<HistoricalRecord>(
                            this.historicalRecords), this.historyFileName);
        }
    }

    private boolean notifyChooseListener() {
        if (this.chooseListener != null && this.intent != null && !this.activities.isEmpty() && !this.historicalRecords.isEmpty()) {
            this.chooseListener.onChosen(this.intent, this.activities, Collections
                    .unmodifiableList(this.historicalRecords));
            return true;
        }
        return false;
    }

    private boolean addHistoricalRecord(HistoricalRecord historicalRecord) {
        final boolean added = this.historicalRecords.add(historicalRecord);
        if (added) {
            this.historyDirty = true;
            pruneHistory();
            persistHistory();
            notifyChooseListener();
            notifyChanged();
        }
        return added;
    }

    private void pruneHistory() {
        final int pruneCount = this.historicalRecords.size() - this.historyMaxSize;
        if (pruneCount <= 0) {
            return;
        }
        this.historyDirty = true;
        for (int i = 0; i < pruneCount; i++) {
            HistoricalRecord prunedRecord = historicalRecords.remove(0);
        }
    }

    private boolean readHistoryIfAllowed() {
        if (this.canReadHistory && this.historyDirty && !TextUtils.isEmpty(this.historyFileName)) {
            this.canReadHistory = false;
            this.historyRead = true;
            readHistoryFile();
            return true;
        }
        return false;
    }

    private void readHistoryFile() {
        FileInputStream is = null;
        try {
            is = context.openFileInput(historyFileName);
        } catch (FileNotFoundException fnfe) {
            return;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "UTF-8");

            int type = XmlPullParser.START_DOCUMENT;
            while (type != XmlPullParser.END_DOCUMENT && type != XmlPullParser.START_TAG) {
                type = parser.next();
            }

            final String nodeName = parser.getName();
            if (!"historical-records".equals(nodeName)) {
                throw new XmlPullParserException("Share records file does not start with "
                        + "historical-records tag.");
            }

            List<HistoricalRecord> historicalRecords = this.historicalRecords;
            historicalRecords.clear();

            while (true) {
                type = parser.next();
                if (type == XmlPullParser.END_DOCUMENT) {
                    break;
                }
                if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT) {
                    continue;
                }
                String nodeNameh = parser.getName();
                if (!"historical-record".equals(nodeNameh)) {
                    throw new XmlPullParserException("Share records file not well-formed.");
                }

                String activity = parser.getAttributeValue(null, "activity");
                long time = Long.parseLong(parser.getAttributeValue(null, "time"));
                float weight = Float.parseFloat(parser.getAttributeValue(null, "weight"));
                historicalRecords.add(new HistoricalRecord(activity, time, weight));
            }

        } catch (XmlPullParserException xppe) {
            Log.e(LOG_TAG, "Error reading historical recrod file: " + this.historyFileName, xppe);
        } catch (IOException ioe) {
            Log.e(LOG_TAG, "Error reading historical recrod file: " + this.historyFileName, ioe);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ioe) {
                }
            }
        }
    }

    /**
     * Returns the number of activities in the data model.
     */
    public int getActivityCount() {
        synchronized (this.instanceLock) {
            refreshActivities();
            return this.activities.size();
        }
    }

    /**
     * Returns an activity at a given index.
     *
     * @return The activity.
     */
    public ResolveInfo getActivity(int index) {
        synchronized (this.instanceLock) {
            refreshActivities();
            return this.activities.get(index).resolveInfo;
        }
    }

    /**
     * Get the index of an activity in the model.
     */
    public int getActivityIndex(ResolveInfo resolveInfo) {
        synchronized (this.instanceLock) {
            refreshActivities();

            List<ResolveInfoWeight> activities = this.activities;
            final int activityCount = activities.size();
            for (int i = 0; i < activityCount; i++) {
                ResolveInfoWeight activity = activities.get(i);
                if (activity.resolveInfo == resolveInfo) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Chooses a activity to handle the current intent. This will result in
     * adding a historical record for that action and construct intent with
     * its component name set.
     *
     * @param index The index of the activity to choose.
     * @return An {@link android.content.Intent} for launching the activity or null if the
     * policy has consumed the intent.
     */
    public Intent chooseActivity(int index) {
        synchronized (this.instanceLock) {
            if (this.intent == null) {
                return null;
            }

            refreshActivities();

            ResolveInfoWeight chosenActivity = this.activities.get(index);
            ComponentName chosenName = new ComponentName(
						  chosenActivity.resolveInfo.activityInfo.packageName,
						  chosenActivity.resolveInfo.activityInfo.name);
            Intent choiceIntent = new Intent(intent);
            choiceIntent.setComponent(chosenName);

            if (this.interceptor != null) {
                Intent interceptIntent = new Intent(choiceIntent);
                if (this.interceptor.interceptIntent(this, interceptIntent)) {
                    return null;
                }
            }

            HistoricalRecord historicalRecord = new HistoricalRecord(chosenName,
																																														     System.currentTimeMillis(),
																																														     1.0f);
            addHistoricalRecord(historicalRecord);

            return choiceIntent;
        }
    }

    /**
     * Gets the default activity, The default activity is defined as the one
     * with highest rank i.e. the first one in the list of activities that can
     * handle the intent.
     *
     * @return The default activity, null id not activities.
     */
    public ResolveInfo getDefaultActivity() {
        synchronized (this.instanceLock) {
            refreshActivities();
            if (!this.activities.isEmpty()) {
                return this.activities.get(0).resolveInfo;
            }
        }
        return null;
    }

    /**
     * Sets the default activity. The default activity is set by adding a
     * historical record with weight high enough to be the top activity.
     *
     * @param index The index of the activity to set as default.
     */
    public void setDefaultActivity(int index) {
        synchronized(this.instanceLock) {
            refreshActivities();
            ResolveInfoWeight newDefaultActivity = this.activities.get(index);
            ResolveInfoWeight oldDefaultActivity = this.activities.get(0);
						
            final float weight;
            if (oldDefaultActivity != null) {
                // Add a record with weight enough to have the chosen activity on top.
                weight = oldDefaultActivity.weight - newDefaultActivity.weight + 5;
            } else {
                weight = 1;
            }
            ComponentName defaultName = new ComponentName(
						  newDefaultActivity.resolveInfo.activityInfo.packageName,
						  newDefaultActivity.resolveInfo.activityInfo.name);
            HistoricalRecord historicalRecord = new HistoricalRecord(defaultName,
																		     System.currentTimeMillis(), weight);
            addHistoricalRecord(historicalRecord);
        }
    }
}

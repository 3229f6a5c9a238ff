/*
 * Lets the user pick a file and stores its filesystem path in SharedPreferences. Tapping pathText
 * runs FilePickClickListener, and the pick returns on request code 1. There getPath turns the Uri
 * into a path, the path is saved and selectionState moves to READY. On KitKat and later, getPath
 * branches on the document provider's authority; otherwise it branches on the Uri scheme. It uses
 * getDataColumn for content-resolver lookups. Listener classes read and write progressDialog,
 * infoText and selectionState through the static accessors.
 */
package nico.styTool;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import dump.z.BaseActivity;

import java.io.File;

import unnamed.FilePickClickListener;
import unnamed.CloseClickListener;
import unnamed.ExportState;
import unnamed.StringDecoder;

public class Viewhtml extends BaseActivity {
    private File selectedFile = null;    private TextView pathText;
    private TextView infoText;

    /**
     * Starts at IDLE and becomes READY once a file has been picked in onActivityResult.
     */
    private ExportState selectionState = ExportState.IDLE;    private ProgressDialog progressDialog;
    int retryCount = 0;
    Toolbar toolbar;
    /**
     * Created with the activity and attached to pathText in onCreate.
     */
    private View.OnClickListener chooseFileListener = new FilePickClickListener(this);

    // Accessors used by the listener classes.
    public static TextView getPathText(Viewhtml viewhtml) {
        return viewhtml.pathText;
    }

    public static ProgressDialog getProgressDialog(Viewhtml viewhtml) {
        return viewhtml.progressDialog;
    }

    /**
     * Returns the dialog it stored, so a listener can assign and use it in one expression.
     */
    public static ProgressDialog setProgressDialog(Viewhtml viewhtml, ProgressDialog progressDialog) {
        viewhtml.progressDialog = progressDialog;
        return progressDialog;
    }

    public static TextView getInfoText(Viewhtml viewhtml) {
        return viewhtml.infoText;
    }

    public static ExportState getSelectionState(Viewhtml viewhtml) {
        return viewhtml.selectionState;
    }

    public static ExportState setSelectionState(Viewhtml viewhtml, ExportState selectionState) {
        viewhtml.selectionState = selectionState;
        return selectionState;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bi);
        pathText = (TextView) findViewById(R.id.u2);
        pathText.setOnClickListener(chooseFileListener);
        infoText = (TextView) findViewById(R.id.wn);
        toolbar = (Toolbar)findViewById(R.id.ww);
        setSupportActionBar(toolbar);
        toolbar.setTitle(StringDecoder.decode(new byte[]{},

                ""));
        toolbar.setNavigationIcon(R.drawable.ei);
        toolbar.setNavigationOnClickListener(new CloseClickListener(this));


    }

    public boolean isDownloadsDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, "").equals(uri.getAuthority());
    }

    @SuppressLint("NewApi")
    public String getPath(final Context context, final Uri uri) {
        // Document Uris are checked only on KitKat and later. A document Uri from an unrecognised
        // authority falls through to the final return null, and non-document Uris go to the scheme
        // checks.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;         if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {                               if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Splits the document id into a type prefix and the rest; assumes the separator is
                // present, since split[1] is read afterwards.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, ""));
                final String type = split[0];
                // Only one storage type is mapped to the external storage directory; any other
                // type falls through to null.
                if (StringDecoder.decode(new byte[]{}, "").equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, "") + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Non-numeric download ids return null, because Long.valueOf below would otherwise
                // throw.
                if (!TextUtils.isDigitsOnly(id)) {
                    return null;
                }
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, "")), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, ""));
                final String type = split[0];
                Uri contentUri = null;
                // The type prefix picks the images, video or audio table; an unknown type returns
                // null.
                if (StringDecoder.decode(new byte[]{}, "").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, "").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, "").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                final String selection = StringDecoder.decode(new byte[]{}, "");
                // The rest of the document id is bound as the only selection argument of the
                // query.
                final String[] selectionArgs = new String[]{ split[1] };
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }         else if (StringDecoder.decode(new byte[]{}, "").equalsIgnoreCase(uri.getScheme())) {
            // One scheme is resolved through the content resolver; the next branch returns the
            // Uri's own path unchanged.
            return getDataColumn(context, uri, null, null);
        }         else if (StringDecoder.decode(new byte[]{}, "").equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Queries one column and returns its value from the first row. It returns null when there is
     * no cursor or no rows. getColumnIndexOrThrow throws if the column is absent, and finally
     * still closes the cursor.
     */
    public String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = StringDecoder.decode(new byte[]{}, "");
        final String[] projection = { column };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }


    public boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, ""

        ).equals(uri.getAuthority());
    }

    public boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, "").equals(uri.getAuthority());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful picks on request code 1 are handled; getPath may return null, and that
        // null is stored as the path too.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Uri uri = data.getData();
            SharedPreferences settings = getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
            SharedPreferences.Editor e = settings.edit();
            e.putString(StringDecoder.decode(new byte[]{}, ""), getPath(this, uri));
            e.apply();

            selectionState = ExportState.READY;
            pathText.setText(StringDecoder.decode(new byte[]{}, ""));
        }
    }
}

/*
 * Resolves Android content and file URIs to filesystem path strings, deletes directory trees with
 * toast feedback, and reports whether calls arrive within a time window. getPathFromUri branches
 * first on whether the URI is a documents-provider URI, then on its authority or scheme. Content
 * lookups go through getDataColumn, which reads one column of the first row returned by the
 * content resolver. deleteDirectory walks a tree depth-first, removing files through deleteFile
 * and subdirectories by recursing into itself. isWithinMillis keeps its state in one static field,
 * so all callers share one last-call time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

public class FileUtil {

    private static final String[][] stringPairs = {
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{},
                    "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{},
                    "")},
            {ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")},
            {"", ByteStringDecoder.decode(new byte[]{}, "")}};
    private static String primaryValue = ByteStringDecoder.decode(new byte[]{}, "");
    /**
     * Milliseconds of the latest isWithinMillis call. It starts at zero, so on a normally set
     * clock the first call measures from the epoch and returns false for any int timeout.
     */
    private static long lastCallTime;

    /**
     * True when the URI authority equals a decoded constant. Calling equals on the constant side
     * means a null authority gives false instead of throwing.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return ByteStringDecoder.decode(new byte[]{}, "").equals(uri.getAuthority());
    }

    /**
     * uri转文件地址
     */
    @SuppressLint("NewApi") public static String getPathFromUri(final Context context, final Uri
            uri) {
        // DocumentsContract exists from API level 19, so this runtime check guards the document
        // branch that the NewApi suppression covers.
        final boolean isKitKat = Build.VERSION.SDK_INT >=
                19;
        // Document URIs are tested against three authorities in order: external storage,
        // downloads, media. A document URI matching none, or an external-storage id whose type
        // differs, reaches the final return null, not the scheme checks, because those sit in the
        // else branch.
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The id is split on a decoded separator: split[0] is the type prefix and
                // split[1], read only when the type matches, is the remainder after it.
                final String[] split = docId.split(ByteStringDecoder.decode(new byte[]{}, ""));
                final String type = split[0];
                if (ByteStringDecoder.decode(new byte[]{}, "").equalsIgnoreCase(type)) {
                    // The path is the external storage root, then a decoded joining string, then
                    // the remainder of the document id.
                    return Environment.getExternalStorageDirectory() + ByteStringDecoder.decode(new
                            byte[]{}, "") + split[1];
                }

            }
            else if (isDownloadsDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                // Non-numeric download ids return null here, before Long.valueOf could throw
                // NumberFormatException.
                if (!TextUtils.isDigitsOnly(id)) {
                    return null;
                }
                // The numeric id becomes the last path segment of a decoded base content URI, so
                // id "42" yields that base followed by /42. That row is then queried with no
                // selection.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(ByteStringDecoder.decode(new byte[]{}, "")), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(ByteStringDecoder.decode(new byte[]{}, ""));
                final String type = split[0];

                // The type prefix picks one of three MediaStore external collections. Any other
                // type returns null without a query.
                Uri contentUri = null; if (ByteStringDecoder.decode(new byte[]{}, "").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (ByteStringDecoder.decode(new byte[]{}, "").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (ByteStringDecoder.decode(new byte[]{}, "").equals(type)) {
                    contentUri =
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }

                // The decoded selection has split[1] bound as its only argument, so it is expected
                // to hold exactly one placeholder.
                final String selection = ByteStringDecoder.decode(new byte[]{}, "");
                final String[] selectionArgs = new String[] { split[1] };

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (ByteStringDecoder.decode(new byte[]{}, "").equalsIgnoreCase(uri.getScheme())) {

            return getDataColumn(context, uri, null, null);
        }
        else if (ByteStringDecoder.decode(new byte[]{}, "").equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * Queries with a one-column projection and no sort order and returns that column from the
     * first row. It returns null when the resolver returns no cursor or the cursor is empty.
     */
    private static String getDataColumn(Context context, Uri uri, String selection,
                                        String[] selectionArgs) {
        Cursor cursor = null; final String column = ByteStringDecoder.decode(new byte[]{}, "");
        final String[] projection = { column };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider omits the
                // column. getString may itself return null for a null value.
                final int index = cursor.getColumnIndexOrThrow(column); return cursor.getString(index);
            }
        }
        finally { if (cursor != null) cursor.close();
        }
        return null;
    }

    /**
     * Returns true when fewer than timeout milliseconds have passed since the previous call. With
     * calls at 1000 and 1300 and timeout 500, the difference 300 < 500 gives true.
     */
    public static boolean isWithinMillis(int timeout) {
        long currentTime = System.currentTimeMillis();
           boolean flag = (currentTime - lastCallTime) < timeout; // 小于 timeout 为 true，否则 false
           // The timestamp updates on every call, including those returning true. Calls repeated
           // every 300 ms against a 500 ms timeout therefore keep returning true indefinitely.
           lastCallTime =currentTime;
        return flag;
    }


    public static boolean deleteDirectory(Context context, String dir) {
       // Normalises dir to end with the separator. That form also appears in the success toast
       // text.
       if(!dir.endsWith(File.separator)){
           dir = dir+File.separator;
       }
        File dirFile = new File(dir);

        // A missing path or a plain file returns false without any toast.
        if (!dirFile.exists() || !dirFile.isDirectory()) {

            return false;
        }

        boolean flag = true;

        File[] fileArray = dirFile.listFiles();
        // Entries are deleted depth-first and the loop stops at the first failure. Entries already
        // removed stay removed and later ones are left in place. An entry that is neither file nor
        // directory leaves flag unchanged.
        for(File file : fileArray){

            if (file.isFile()) {
                flag = deleteFile(file.getAbsolutePath());
                if (!flag) break;
            } else if (file.isDirectory()) {
                // The recursive call shows its own toasts. Each deleted subdirectory produces a
                // success toast, and a nested failure can produce a failure toast at several
                // levels of the chain.
                flag = deleteDirectory(context,file.getAbsolutePath());
                if (!flag) break;
            }


        }

        // flag is false only if some child deletion failed. A failure toast is then shown and the
        // directory itself is kept.
        if (!flag) {
            Toast.makeText(context, ByteStringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            return false;
        }

        // The directory is removed only after its children, since File.delete fails on a non-empty
        // directory. If it still fails, false is returned without a toast.
        if (dirFile.delete()) {
            // The message is a decoded prefix, the path, then a decoded suffix. Duration 0 is the
            // value of Toast.LENGTH_SHORT.
            Toast.makeText(context, ByteStringDecoder.decode(new byte[]{}, "") + dir
                    + ByteStringDecoder.decode(new byte[]{}, ""), 0).show();
            return true;
        }
        return false;
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        // Same constant-first authority test as isDownloadsDocument, against a different decoded
        // constant.
        return ByteStringDecoder.decode(new byte[]{}, "").equals(uri.getAuthority());
    }

    private static boolean deleteFile(String path) {
        File file = new File(path);
        // Short-circuit order means a missing path or a directory returns false without attempting
        // deletion, so this never removes directories.
        return file.exists() && file.isFile() && file.delete();
    }

    private static boolean isMediaDocument(Uri uri) {
        // Same constant-first authority test, used to select the MediaStore branch.
        return ByteStringDecoder.decode(new byte[]{}, "").equals(uri.getAuthority());
    }
}

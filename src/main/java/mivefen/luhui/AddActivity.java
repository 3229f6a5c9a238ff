/*
 * Screen where the user picks an image and fills in name, description and URL fields. The picker
 * result arrives in onActivityResult, which turns the returned URI into a file path through the
 * content resolver and decodes that file into the image view. The inputs and imagePath are public,
 * and both click listeners are given this activity.
 */
package mivefen.luhui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import dump.z.BaseActivity_;

import nico.styTool.R;

import unnamed.PickImageClickListener;
import unnamed.StringDecoder;
import unnamed.UploadClickListener;

public class AddActivity extends BaseActivity_
{
    public String imagePath = null; //选择图片的路径
    private FloatingActionButton pickButton;
    public EditText nameInput, descInput, urlInput;
    ImageView imageView;
    
    private void bindViews()
    {
        nameInput = (EditText)findViewById(R.id.ko);
        descInput = (EditText)findViewById(R.id.kp);
        urlInput = (EditText)findViewById(R.id.kn);
        pickButton = (FloatingActionButton)findViewById(R.id.km);
        imageView = (ImageView)findViewById(R.id.s7);

    }

    /**
     * Before API 19 the returned URI is queried directly; the path found goes only to showImage
     * and is not stored in the imagePath field.
     */
    private void handlePreKitKatResult(Intent data)
    {
        Uri uri = data.getData();
        String imagePath = queryDataColumn(uri, null);
        showImage(imagePath);
    }

    /**
     * Reads one string column from the first row of the result and closes the cursor. Returns null
     * when the provider gives no cursor or no rows, which showImage turns into a toast.
     */
    private String queryDataColumn(Uri externalContentUri, String selection)
    {
        String imagePath = null;
        Cursor cursor = getContentResolver().query(externalContentUri, null, selection, null, null);
        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                imagePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, "")));
            }
            cursor.close();
        }
        return imagePath;
    }

    /**
     * Must run after bindViews, since both listeners attach to views it looks up; the image view
     * gets PickImageClickListener and the floating button UploadClickListener.
     */
    private void bindListeners()
    {
        imageView.setOnClickListener(new PickImageClickListener(this));
        pickButton.setOnClickListener(new UploadClickListener(this));
    }

    /**
     * From API 19 the picker may return document URIs, resolved by authority; a non-document URI
     * with the matching scheme is queried as it is.
     */
    @TargetApi(19)
    private void resolveImagePath(Intent data)
    {
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri))
        {
            String typeId = DocumentsContract.getDocumentId(uri);
            if (StringDecoder.decode(new byte[]{}, "").equals(uri.getAuthority()))
            {
                // Index 1 is taken, so an id without the separator throws
                // ArrayIndexOutOfBoundsException.
                String imageId = typeId.split(StringDecoder.decode(new byte[]{}, ""))[1];
                String selection = StringDecoder.decode(new byte[]{}, "") + imageId;
                imagePath = queryDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            }
            else if (StringDecoder.decode(new byte[]{}, "").equals(uri.getAuthority()))
            {
                // Long.valueOf throws NumberFormatException when the document id is not purely
                // numeric.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, "")), Long.valueOf(typeId));
                imagePath = queryDataColumn(contentUri, null);
            }
        }
        else if (StringDecoder.decode(new byte[]{}, "").equalsIgnoreCase(uri.getScheme()))
        {
            imagePath = queryDataColumn(uri, null);
        }

        // imagePath is not reset before the branches, so a URI matching none of them shows the
        // field's earlier value, or the toast if it is still null.
        showImage(imagePath);
    }

    private void showImage(String imagePath)
    {
        // BitmapFactory.decodeFile returns null for an unreadable file, which leaves the image
        // view empty instead of showing the toast.
        if (imagePath != null)
        {
            Bitmap bm = BitmapFactory.decodeFile(imagePath);
            imageView.setImageBitmap(bm);
        }
        else
        {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only successful results for request code 3 are handled; every result is still passed to
        // the superclass.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                resolveImagePath(data);
            }
            else
            {
                handlePreKitKatResult(data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai);
        bindViews();
        bindListeners();
    }
}

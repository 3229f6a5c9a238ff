/*
 * Background task that builds an animated GIF from bitmaps extracted from a file whose path is
 * read from shared preferences, then reports completion on the Viewhtml screen. onPreExecute moves
 * the screen to EXPORTING and stores a progress dialog on the activity. doInBackground runs
 * extraction and encoding off the main thread. onPostExecute hands off to onExportDone, which sets
 * DONE, updates two text views and dismisses the stored dialog. FilePickClickListener checks this
 * export state to choose between picking a file and starting an export.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.util.List;

import nico.styTool.Viewhtml;

class ExportTask extends AsyncTask{
    final FilePickClickListener owner;
    ExportTask(FilePickClickListener instance)
    {
        owner=instance;
    }
    @Override
    protected Object doInBackground(Object[] voids) {
        // The cast to Void[] succeeds because FilePickClickListener starts the task with a Void
        // array.
        return exportVideo((Void[]) voids);
    }
    protected Void exportVideo(Void... voids)
    {
        SharedPreferences sp=owner.activity.getSharedPreferences(ByteStringDecoder.decode(new byte[]{}, ""),Context.MODE_PRIVATE);
        // If nothing is stored, the "" default is passed straight to the extractor.
        String path=sp.getString(ByteStringDecoder.decode(new byte[]{}, ""),"");
        VideoFrameExtractor extractor=new VideoFrameExtractor();
        // Fixed extraction settings: rate 4, range 0 to 5, output size 540 by 960.
        extractor.setFrameRate(4);
        extractor.setTimeRange(0,5);
        extractor.setSize(540,960);
        List<Bitmap> frameBitmaps=extractor.extractFrames(path);
        // The output name is the current time in milliseconds followed by a decoded suffix.
        String fName=String.valueOf(System.currentTimeMillis())+ByteStringDecoder.decode(new byte[]{}, "");
        String outPut=Environment.getExternalStorageDirectory().getPath()+ByteStringDecoder.decode(new byte[]{}, "")+fName;
        AnimatedGifEncoder encoder2=new AnimatedGifEncoder();
        encoder2.startFile(outPut);
        // Frames are added in the order the extractor returned them, and finish must follow the
        // last addFrame to complete the file.
        for(int i=0;i<frameBitmaps.size();i++)
        {
            encoder2.addFrame(frameBitmaps.get(i));
        }
        encoder2.finish();
        return null;
    }
    /**
     * Runs on the main thread through onPostExecute and dismisses the dialog that onPreExecute
     * stored.
     */
    protected void onExportDone(Void v)
    {
        Viewhtml.setSelectionState(owner.activity,ExportState.DONE);
        Viewhtml.getInfoText(owner.activity).setText(ByteStringDecoder.decode(new byte[]{}, "")+Environment.getExternalStorageDirectory().getPath()+ByteStringDecoder.decode(new byte[]{}, ""));
        Viewhtml.getProgressDialog(owner.activity).dismiss();
        Viewhtml.getPathText(owner.activity).setText(ByteStringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * 后台运行结束，更新信息
     */
    @Override
    protected void onPostExecute(Object aVoid) {
        onExportDone((Void) aVoid);
    }

    @Override
    protected void onPreExecute() {
        Viewhtml.setSelectionState(owner.activity,ExportState.EXPORTING);
        Viewhtml.setProgressDialog(owner.activity, ProgressDialog.show(owner.activity,null,ByteStringDecoder.decode(new byte[]{}, "")));
    }
}

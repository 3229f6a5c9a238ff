/*
 * Screen with one button that toggles whether an ini file, copied from this app's assets, exists
 * inside another app's config directory on external storage. A click checks for the file, then
 * offers to delete it if present or to write it if absent. The file work happens only after the
 * user confirms with ok. A text view also gets a watermark background whose lines include today's
 * date in year-month-day form.
 */
package nico.luxin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nico.styTool.R;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.StringUtil;
import unnamed.WatermarkDrawable;

public class MainActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at);
        final Button buttonClose = findViewById(R.id.ct);
        buttonClose.setOnClickListener(v -> {
            AlertDialog.Builder builder =null;
            String path = AppUtils.getSdcardPath() + "/Android/data/com.tencent.tmgp.pubgmhd/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/EnjoyCJZC.ini";
            // Any exception while checking existence leaves flag false, so the dialog then offers
            // to write the file.
            boolean flag = false;
            try {
                if (new File(path).exists()) {
                    flag = true;
                }
            }
            catch (Exception e) {

            }
            if (flag) {
                builder = new AlertDialog.Builder(this);
                builder.setMessage("检查到你已开启\n是否关闭？");
                builder.setPositiveButton("ok", (d, buttonPos) -> {
                    // The path is rebuilt when ok is pressed, so it uses the sdcard path at that
                    // moment.
                    String path1 = AppUtils.getSdcardPath() + "/Android/data/com.tencent.tmgp.pubgmhd/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/EnjoyCJZC.ini";
                    File file = new File(path1);
                    boolean flag1 = false;
                    // Deletion is tried only for a regular file. A directory at that path, or a
                    // file removed since the check, reports failure.
                    if (file.isFile() && file.exists()) {
                        flag1 = file.delete();
                    }
                    Toast.makeText(this, flag1 ? "关闭成功" : "关闭失败", Toast.LENGTH_SHORT).show();
                });
                builder.setNegativeButton("no", (d, buttonPos) -> {
                });
                builder.show();

            } else {
                builder = new AlertDialog.Builder(this);
                builder.setMessage("开启？");
                builder.setPositiveButton("ok", (d, buttonPos) -> {
                    File file = new File(AppUtils.getSdcardPath() + "/Android/data/com.tencent.tmgp.pubgmhd/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android");
                    // Proceeds when anything exists at the directory path. FileOutputStream
                    // creates no parent directories, so a missing directory ends with only a
                    // toast.
                    if (file.exists() || file.isDirectory() ) {
                        Toast.makeText(this, "目录存在", Toast.LENGTH_SHORT).show();
                        String path1 = AppUtils.getSdcardPath() + "/Android/data/com.tencent.tmgp.pubgmhd/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/EnjoyCJZC.ini";
                        try (OutputStream os = new FileOutputStream(path1);
                             InputStream is = getAssets().open("EnjoyCJZC.ini")) {
                            // Copies in 1024-byte chunks; read returns -1 at end of stream, which
                            // ends the loop.
                            byte[] bys = new byte[1024];
                            int len = 0;
                            while ((len = is.read(bys)) > 0) {
                                os.write(bys, 0, len);
                            }
                            os.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Deletes a partly written file, so the next click does not find the
                            // file and treat it as enabled.
                            new File(path1).delete();
                            // Only failure is reported; a successful copy shows just the earlier
                            // directory toast.
                            Toast.makeText(this, "开启失败", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "不存在", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setNegativeButton("no", (d, buttonPos) -> {
                });
                builder.show();
            }
        });
        TextView textView = findViewById(R.id.ci);
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
        List<String> title=new ArrayList<>();
        title.add("by:stytool");
        // Today's date is formatted with the yyyy-MM-dd pattern, for example 2-digit month and day
        // padded with zeros.
        title.add(StringUtil.builder("日期：").append(formatter.format(new Date())).toString());
        title.add("卡伊助手");
        textView.setBackground(new WatermarkDrawable(this,title,-30,13));
    }
}

package nico.styTool;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobRealTimeData;
import cn.bmob.v3.datatype.BmobFile;

import dump.game.GameSc;
import dump.z.BaseActivity_;

import la.juju.android.ftil.widgets.FaceTextInputLayout;

import unnamed.ChatAdapter;
import unnamed.ChatCountFindListener;
import unnamed.ChatDataListener;
import unnamed.ChatListFindListener;
import unnamed.DateQueryListener;
import unnamed.FaceInputToggleListener;
import unnamed.FaceTextClickListener;
import unnamed.FaceTextLoader;
import unnamed.FileUploadListener;
import unnamed.GameFindListener;
import unnamed.HideFaceInputTouchListener;
import unnamed.ItemClickListener6;
import unnamed.ItemLongClickListener2;
import unnamed.SaveTextListener;
import unnamed.ScrollToBottomTask;
import unnamed.StringDecoder;

/**
 * The chat room that the home tab's Chat card opens: the messages of everyone on the backend, a text
 * (stamped with the server's time) or a picture to send, and a panel of face texts for the input.
 */
public class Main14Activity extends BaseActivity_ {

    private static final int PICK_PICTURE = 1;
    private static final int CHAT_NOTIFICATION = 14;

    public EditText inputText;
    public List<Chat> messages = new ArrayList<>();
    public ListView chatList;
    public ChatAdapter chatAdapter;
    public ImageView switchButton;
    /** The name that this device's messages carry. */
    public String deviceId;
    /** Whether the next tap on the face button shows the face-text panel. */
    public boolean faceVisible = true;
    public BmobRealTimeData realTimeData = new BmobRealTimeData();
    private CardView cardView;
    private FaceTextInputLayout faceInputLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main14);
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        inputText = findViewById(R.id.chat_input);
        chatList = findViewById(R.id.chat_list);
        switchButton = findViewById(R.id.chat_full_picture);
        cardView = findViewById(R.id.chat_bar);
        faceInputLayout = findViewById(R.id.chat_faces);

        chatAdapter = new ChatAdapter(this, messages, deviceId);
        chatList.setAdapter(chatAdapter);
        chatList.setOnItemClickListener(new ItemClickListener6(this));
        chatList.setOnItemLongClickListener(new ItemLongClickListener2(this));
        new BmobQuery<Chat>().findObjects(new ChatListFindListener(this));
        new BmobQuery<Chat>().findObjects(new ChatCountFindListener(this));
        new BmobQuery<GameSc>().addWhereEqualTo("content", deviceId).findObjects(new GameFindListener(this));
        new Handler().post(new ScrollToBottomTask(this));
        realTimeData.start(new ChatDataListener(this));

        faceInputLayout.setFaceTextSource(new FaceTextLoader(this, R.raw.face_text));
        faceInputLayout.setOnFaceTextClickListener(new FaceTextClickListener(this));
        findViewById(R.id.chat_face).setOnClickListener(new FaceInputToggleListener(this));
        inputText.setOnTouchListener(new HideFaceInputTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        realTimeData.unsubTableUpdate(StringDecoder.decode(new byte[]{}, ""));
        super.onDestroy();
    }

    /** The send button: the text goes out stamped with the server's time. */
    public void send(View view) {
        Bmob.getServerTime(new DateQueryListener(this, inputText.getText().toString()));
    }

    /** The picture button: a picture that is picked is uploaded and sent as its URL. */
    public void pickPicture(View view) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_PICTURE || resultCode != RESULT_OK || data == null) {
            return;
        }
        File picture = new File(getCacheDir(), "chat_picture_" + System.currentTimeMillis());
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(picture)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Toast.makeText(this, "Could not read the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        BmobFile file = new BmobFile(picture);
        file.uploadblock(new FileUploadListener(this, file));
    }

    public static CardView getCardView(Main14Activity activity) {
        return activity.cardView;
    }

    public static FaceTextInputLayout getFaceInputLayout(Main14Activity activity) {
        return activity.faceInputLayout;
    }

    public static void setFullScreenFor(Main14Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Puts a face text into the input at the cursor. */
    public static void insertFaceInto(Main14Activity activity, String faceText) {
        activity.inputText.getText().insert(Math.max(activity.inputText.getSelectionStart(), 0), faceText);
    }

    public static void saveChatFor(Main14Activity activity, String name, String content, int viewtype) {
        new Chat(name, content, viewtype).save(new SaveTextListener(activity));
    }

    /** A notification of a message that another device sent. */
    public static void notifyFrom(Main14Activity activity, String name, String content, int viewtype) {
        if (name.equals(activity.deviceId)) {
            return;
        }
        NotificationManager manager = (NotificationManager) activity.getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("chat",
                    activity.getString(R.string.main14_title), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(CHAT_NOTIFICATION, new NotificationCompat.Builder(activity, "chat")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(name)
                .setContentText(viewtype == 1 ? activity.getString(R.string.chat_picture) : content)
                .setAutoCancel(true)
                .build());
    }
}

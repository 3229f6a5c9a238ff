/*
 * Shows and edits the signed-in Bmob user's profile: username, email, avatar, sex and personality
 * text. onCreate reads the cached current user and creates an empty updatedUser that collects only
 * the fields to be written. It then wires the views, fills them from the cached user and binds the
 * clicks. Username and personality edits both go through EdiUserProfileActivity on request code 1.
 * The avatar goes through a picker (9162), then a square crop into a cache file. The changed flag
 * decides whether the save button shows, and pressing save either hands a pending avatar to
 * AvatarUploadListener or calls saveProfile directly. Listener classes reach the private state
 * through the static accessors.
 */
package nico.styTool;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobFile;

import dump.z.__BaseActivity;

import java.io.File;

import com.soundcloud.android.crop.Crop;
import unnamed.DialogBuilder;
import unnamed.StringDecoder;
import unnamed.UserProfileQueryListener;
import unnamed.ProfileUpdateListener;
import unnamed.SignatureCheckClickListener2;
import unnamed.ProfileActivity;
import unnamed.NavigationClickListener;
import unnamed.CurrentUserQueryListener;
import unnamed.AvatarUploadListener;
import unnamed.SexPickClickListener;
import unnamed.StatusBarUtils;
import unnamed.ImageLoader2;
import unnamed.LoadOrder;

public class UserProfileActivity extends __BaseActivity implements View.OnClickListener {
    private RelativeLayout usernameLayout;
    private TextView usernameText;
    private TextView emailText;
    private RelativeLayout avatarLayout;
    private ImageView avatarView;
    private RelativeLayout sexLayout;
    private TextView sexText;
    private RelativeLayout personalityLayout;
    private TextView personalityText;
    /**
     * Cached user from the Bmob session: its objectId keys the update in saveProfile and its
     * username is compared to detect a real rename.
     */
    private MyUser currentUser = null;
    /**
     * Set only when EdiUserProfileActivity returns a username; together with changed it stops
     * onRestart from overwriting unsaved edits.
     */
    private boolean usernameChanged = false;
    /**
     * True once any edit is unsaved; updateSaveButtonVisibility shows the save button only while
     * it is true.
     */
    private boolean changed = false;
    /**
     * Both editors share request code 1, so onClick records here which field the returned text
     * belongs to before launching.
     */
    private boolean editingUsername = false;
    /**
     * Fresh MyUser that holds only the fields saveProfile sets, rather than a copy of every field
     * of currentUser.
     */
    private MyUser updatedUser;
    private ProgressDialog progressDialog;
    /**
     * Set after a successful crop; while non-null, the save button routes through uploadAvatar
     * instead of saveProfile.
     */
    private String pendingImagePath = null;
    private boolean useDefaultAvatar = true;
    Toolbar toolbar;
    private Button saveButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews and refreshProfileViews, because both dereference currentUser.
        currentUser = BmobUser.getCurrentUser(MyUser.class);
        updatedUser = new MyUser();
        setContentView(R.layout.gd);
        initViews();
        refreshProfileViews();
        bindClickListeners();
    }

    // Accessors used by the listener classes.
    public static ProgressDialog getProgressDialog(UserProfileActivity activity) {
        return activity.progressDialog;
    }

    public static Button getSaveButton(UserProfileActivity activity) {
        return activity.saveButton;
    }

    public static TextView getSexText(UserProfileActivity activity) {
        return activity.sexText;
    }

    public static MyUser getUpdatedUser(UserProfileActivity activity) {
        return activity.updatedUser;
    }

    public static void refreshSaveButton(UserProfileActivity activity) {
        activity.updateSaveButtonVisibility();
    }

    /**
     * Returns the value it stored, so a listener can set the flag and use it in one expression.
     */
    public static boolean setChanged(UserProfileActivity activity, boolean changed) {
        activity.changed = changed;
        return changed;
    }

    public static void submitProfile(UserProfileActivity activity) {
        activity.saveProfile();
    }

    private void showSexDialog() {
        // The same array is passed to SexPickClickListener, so the listener receives the very
        // labels the dialog lists.
        final String[] items = {
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")};
        new DialogBuilder(UserProfileActivity.this).setTitle(StringDecoder.decode(new byte[]{}, "")).setItems(items, new SexPickClickListener(UserProfileActivity.this,
                items)).create().show();
    }

    /**
     * Reads what the views currently show rather than stored values, so text written by the editor
     * or the sex dialog is what gets saved.
     */
    private void saveProfile() {
        String name = usernameText.getText().toString().trim();
        String sex = sexText.getText().toString().trim();
        String personality = personalityText.getText().toString().trim();
        // An empty username stops the save before any field of updatedUser is touched.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Sex is stored as an int: 0 when the text matches one specific label, 1 for any other
        // text, including an empty field.
        updatedUser.setSex(sex.equals(StringDecoder.decode(new byte[]{}, "")) ? 0 : 1);
        // The username is written only when it was edited and differs from the cached one, so an
        // unchanged name stays out of the update.
        if (this.usernameChanged && !name.equals(currentUser.getUsername())) {
            updatedUser.setUsername(name);
        }
        updatedUser.setPersonality(personality);
        updatedUser.update(currentUser.getObjectId(), new ProfileUpdateListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An editor result counts only with result code 2; data is dereferenced without a null
        // check, and editingUsername picks which view receives the text.
        if (requestCode == 1 && resultCode == 2) {
            Bundle bundle = data.getExtras();
            if (editingUsername) {
                usernameText.setText(bundle.getString(StringDecoder.decode(new byte[]{}, "")));
                usernameChanged = true;
            } else {
                personalityText.setText(bundle.getString(StringDecoder.decode(new byte[]{}, "")));
            }
            changed = true;
            updateSaveButtonVisibility();
            return;
        }

        // The picker's content Uri goes straight to the crop step; cancelled picks are ignored.
        if (requestCode == 9162 && resultCode == RESULT_OK) {
            startCrop(data.getData());
            return;
        }

        // Any result code is passed on, because handleCropResult itself tells success from error.
        if (requestCode == 6709) {
            handleCropResult(resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.q1:
                editingUsername = true;
                Intent intent_username = new Intent(UserProfileActivity.this,
                        EdiUserProfileActivity.class);
                startActivityForResult(intent_username, 1);
                break;
            case R.id.pw:
                openImagePicker();
                break;
            case R.id.q0:
                showSexDialog();
                break;
            case R.id.px:
                editingUsername = false;
                Intent intent_other = new Intent(UserProfileActivity.this,
                        EdiUserProfileActivity.class);
                startActivityForResult(intent_other, 1);
                break;
            case R.id.pv:
                // Kept in a field so the upload and update listeners can reach it through
                // getProgressDialog.
                progressDialog = ProgressDialog.show(UserProfileActivity.this, null,
                        StringDecoder.decode(new byte[]{}, ""));
                // With a new avatar the upload runs first and AvatarUploadListener takes over;
                // otherwise only the text fields are saved.
                if (pendingImagePath != null) {
                    uploadAvatar(pendingImagePath);
                } else {
                    saveProfile();
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.g, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.ol) {
            // Ends the Bmob session and closes the screen.
            BmobUser.logOut();
            finish();
            return true;
        }
                else if (id == R.id.a0) {
            String deviceId = "" + ((TelephonyManager) getSystemService(StringDecoder.decode(new byte[]{}, ""))).getDeviceId();
            MyUser currentUser = BmobUser.getCurrentUser(MyUser.class);
            // Re-fetches the user from the server and hands the result to UserProfileQueryListener
            // along with the cached user.
            new BmobQuery<MyUser>().getObject(currentUser.getObjectId(), new UserProfileQueryListener(this, currentUser));
            return true; } return super.onOptionsItemSelected(item);
    }

    private void updateSaveButtonVisibility() {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        saveButton.setVisibility(changed ? View.VISIBLE : View.GONE);
    }

    private void openImagePicker() {
        Intent intent;
        // Below KitKat a type-filtered intent is used; from KitKat on, the intent targets the
        // MediaStore external images table.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
            intent.setType(StringDecoder.decode(new byte[]{}, ""));
        } else {
            intent = new Intent(StringDecoder.decode(new byte[]{}, ""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }

        // If the chooser cannot start, the error is only logged and tapping the avatar has no
        // visible effect.
        try {
            startActivityForResult(Intent.createChooser(intent, ""), 9162);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleCropResult(int resultCode, Intent intent) {
        String imagePath = "";
        if (resultCode == RESULT_OK) {
            // getOutput yields the destination Uri given in startCrop, so this path points into
            // the cache directory.
            imagePath = Crop.getOutput(intent).getPath();
            // The preview appears at once, while the upload waits until the user presses save.
            ImageLoader2.getInstance(1, LoadOrder.LIFO).displayImage(imagePath, avatarView, false);
            pendingImagePath = imagePath;
            useDefaultAvatar = false;
            changed = true;
            updateSaveButtonVisibility();
        } else if (resultCode == 404) {
            Toast.makeText(this, Crop.getError(intent).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void startCrop(Uri uri) {
        // A fixed file name in the cache directory, so each crop overwrites the previous one.
        File croppedFile = new File(getCacheDir(), StringDecoder.decode(new byte[]{}, ""));
        Uri destinationUri = Uri.fromFile(croppedFile);
        // asSquare forces a 1:1 crop, and start delivers the result back to this activity's
        // onActivityResult.
        Crop.of(uri, destinationUri).asSquare().start(this);
    }

    private void uploadAvatar(String imagePath) {
        File avatarFile = new File(imagePath);
        // Declared final so the same BmobFile instance is both uploaded and given to the listener
        // that reports on it.
        final BmobFile bmobFile = new BmobFile(avatarFile);
        bmobFile.uploadblock(new AvatarUploadListener(this, bmobFile));
    }

    private void initViews() {
                toolbar = (Toolbar) findViewById(R.id.ww);
        setSupportActionBar(toolbar);
                        toolbar.setNavigationIcon(R.drawable.ei);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        StatusBarUtils.setupCollapsingToolbar(this, (AppBarLayout) findViewById(R.id.og),
                (CollapsingToolbarLayout) findViewById(R.id.h0), toolbar, getToolbarColor());
                usernameLayout = (RelativeLayout) findViewById(R.id.q1);
        usernameText = (TextView) findViewById(R.id.pu);
        emailText = (TextView) findViewById(R.id.pr);
        avatarLayout = (RelativeLayout) findViewById(R.id.pw);
        avatarView = (ImageView) findViewById(R.id.pt);
        sexLayout = (RelativeLayout) findViewById(R.id.q0);
        sexText = (TextView) findViewById(R.id.ps);
        personalityLayout = (RelativeLayout) findViewById(R.id.px);
        personalityText = (TextView) findViewById(R.id.py);
        saveButton = (Button) findViewById(R.id.pv);

        saveButton = (Button) findViewById(R.id.pv);
        // Two asynchronous server fetches of the same user, each with its own listener; their
        // callbacks can arrive after refreshProfileViews has already filled the views from the
        // cached user.
        BmobQuery<MyUser> query = new BmobQuery<MyUser>();
        query.getObject(currentUser.getObjectId(), new CurrentUserQueryListener(this));
        BmobUser bmobUser = BmobUser.getCurrentUser(MyUser.class);
        BmobQuery<MyUser> query1 = new BmobQuery<MyUser>();
                query1.getObject(bmobUser.getObjectId(), new ProfileActivity(this));

                SharedPreferences prefs = getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), MODE_PRIVATE);
        Button menuBtn = (Button) findViewById(R.id.ve);
        final SharedPreferences preferences = getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), MODE_PRIVATE);
        // The first-run flag defaults to true and is switched to false the first time this screen
        // opens.
        final Boolean isFirstRun = preferences.getBoolean(StringDecoder.decode(new byte[]{}, ""), true);
        if (isFirstRun) {
            preferences.edit().putBoolean(StringDecoder.decode(new byte[]{}, ""), false).apply();
        }
        menuBtn.setOnClickListener(new SignatureCheckClickListener2(this, prefs));
    }

    private void bindClickListeners() {
        usernameLayout.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        personalityLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    private void refreshProfileViews() {
        // The avatar is loaded only when the user has one; otherwise the layout's default image
        // stays.
        if (currentUser.getAuvter() != null) {
            String url = "" + currentUser.getAuvter().getUrl();
            ImageLoader2.getInstance(3, LoadOrder.LIFO).displayImage(
                    url, avatarView, true);
        }
        // Assumes getSex is non-null; 0 maps to one label and any other value to the other.
        sexText.setText(currentUser.getSex().equals(0) ?
                StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, ""));
        usernameText.setText(currentUser.getUsername());
        emailText.setText(currentUser.getEmail());
    }

    public void openActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return to the screen, views are reloaded from the cached user only when nothing is
        // unsaved, so pending edits are kept.
        if (!changed && !usernameChanged) {
            refreshProfileViews();
        }
    }
}

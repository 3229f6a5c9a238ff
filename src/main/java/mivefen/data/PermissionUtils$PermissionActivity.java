package mivefen.data;

import android.app.Activity;
import android.os.Bundle;

public class PermissionUtils$PermissionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PermissionUtils.instance.creationCallback != null) {
            PermissionUtils.instance.creationCallback.onActivity(this);
        }

        super.onCreate(savedInstanceState);

        if (PermissionUtils.instance.showRationale(this)) {
            finish();
            return;
        }

        if (PermissionUtils.instance.permissions != null) {
            int size = PermissionUtils.instance.permissions.size();
            String[] array = PermissionUtils.instance.permissions.toArray(new String[size]);
            requestPermissions(array, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        PermissionUtils.instance.handleResult(this);
        finish();
    }
}

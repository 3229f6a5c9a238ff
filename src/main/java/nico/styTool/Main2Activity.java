/*
 * Shows its layout and registers, through the base class's addRequest, one request built by
 * RequestManager whose response goes to a ResponseHandler bound to this activity.
 */
package nico.styTool;

import android.os.Bundle;

import unnamed.AppStrings;
import unnamed.BaseActivity;
import unnamed.RequestManager;
import unnamed.ResponseHandler;

public final class Main2Activity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        addRequest(new RequestManager().request(AppStrings.decode(""),
                new ResponseHandler(this)));
    }
}

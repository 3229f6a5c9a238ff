/*
 * Activity that sets its layout and loads a ContentFragment as the root fragment.
 */
package nico.styTool.view;

import android.os.Bundle;

import nico.styTool.R;

import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.ContentFragment;

public class XO5_Activity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b0);
        BaseFragment contentFragment = findFragment(ContentFragment.class);
        // The fragment is loaded only when none is found, so recreating the activity does not add
        // a second copy.
        if(contentFragment==null){
            loadRootFragment(R.id.p,new ContentFragment());
        }
    }
}

/*
 * Bottom popup with its own layout that can host a fragment. setContent commits a transaction
 * through the given manager that puts a new PagerFragment into the popup's container. The three
 * overridden single-letter hooks do no visible work.
 */
package nico.styTool.custom;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

import nico.styTool.R;

import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.PagerFragment;

public class PagerBottomPopup extends BottomPopupView {


    public PagerBottomPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.bd;
    }

    @Override
    public void l() {
        findViewById(R.id.jk);

    }

    @Override
    public void m() {

    }

    @Override
    public void n() {

    }

    public void setContent(FragmentManager fManager) {
        FragmentTransaction transaction = fManager.beginTransaction();
        // Each call creates a new fragment with no tag and replaces whatever the container held.
        transaction.replace(R.id.kq, new PagerFragment(), null);
        transaction.commit();
    }
}

/*
 * Partial-shadow popup that only supplies its layout. The three overridden single-letter hooks
 * have empty bodies.
 */
package nico.styTool.custom;

import android.content.Context;

import com.lxj.xpopup.impl.PartShadowPopupView;

import nico.styTool.R;

public  class CustomPartShadowPopupView extends PartShadowPopupView {
        public CustomPartShadowPopupView(Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.bb;
        }

        @Override
        public void l() {
        }

        @Override
        public void m() {

        }

        @Override
        public void n() {

        }
    }

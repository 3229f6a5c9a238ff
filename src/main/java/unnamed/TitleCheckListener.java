/*
 * Sets the activity's title to one of two decoded strings, chosen by whether the button was
 * checked or unchecked.
 */
package unnamed;

import android.widget.CompoundButton;

import dump.w.WeiboListActivity;

public class TitleCheckListener implements CompoundButton.OnCheckedChangeListener {
   
   final WeiboListActivity activity;

   public TitleCheckListener(WeiboListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(CompoundButton button, boolean _t) {
      if (_t)
         this.activity.setTitle(ByteStringDecoder.decode(new byte[] {  }, ""));
      else
         this.activity.setTitle(ByteStringDecoder.decode(new byte[] {  }, ""));
   }

}

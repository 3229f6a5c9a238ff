package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import nico.styTool.R;

/** The end of spending points on Main3Activity. */
class UpdateDoneListener2 extends UpdateListener {

    final AgeUpdateListener parent;

    UpdateDoneListener2(AgeUpdateListener parent) {
        this.parent = parent;
    }

    @Override
    public void done(BmobException e) {
        Toast.makeText(parent.parent.parent.parent.activity,
                e == null ? parent.parent.parent.parent.activity.getString(R.string.points_spent) : e.toString(),
                Toast.LENGTH_SHORT).show();
    }
}

/*
 * Passes the content of each face text tapped in the FaceTextInputLayout to
 * Main14Activity.insertFaceInto for the held activity.
 */
package unnamed;

import la.juju.android.ftil.entities.FaceText;
import la.juju.android.ftil.widgets.FaceTextInputLayout;

import nico.styTool.Main14Activity;

public class FaceTextClickListener implements FaceTextInputLayout.OnFaceTextClickListener {

    final Main14Activity activity;

    public FaceTextClickListener(Main14Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFaceTextClick(FaceText faceText) {
        Main14Activity.insertFaceInto(this.activity, faceText.content);
    }
}

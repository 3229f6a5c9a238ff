/*
 * Stand-in for the face-text input library (la.juju.android.ftil), which no registry serves:
 * where a FaceTextInputLayout takes its face texts from.
 */
package la.juju.android.ftil.source;

import java.util.List;

import la.juju.android.ftil.entities.FaceText;

public interface FaceTextProvider {

    List<FaceText> provideFaceTextList();
}

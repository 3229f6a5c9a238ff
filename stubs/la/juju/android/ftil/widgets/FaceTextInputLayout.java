/*
 * Stand-in for the face-text input library (la.juju.android.ftil), which no registry serves:
 * a grid of the provider's face texts; a tap on one is reported to the listener.
 */
package la.juju.android.ftil.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import la.juju.android.ftil.entities.FaceText;
import la.juju.android.ftil.source.FaceTextProvider;

public class FaceTextInputLayout extends GridView {

    public interface OnFaceTextClickListener {
        void onFaceTextClick(FaceText faceText);
    }

    private final List<FaceText> faceTexts = new ArrayList<>();

    public FaceTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(4);
    }

    public void setFaceTextSource(FaceTextProvider provider) {
        faceTexts.clear();
        faceTexts.addAll(provider.provideFaceTextList());
        List<String> contents = new ArrayList<>();
        for (FaceText faceText : faceTexts) {
            contents.add(faceText.content);
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, contents));
    }

    public void setOnFaceTextClickListener(final OnFaceTextClickListener listener) {
        setOnItemClickListener((parent, view, position, id) -> listener.onFaceTextClick(faceTexts.get(position)));
    }
}

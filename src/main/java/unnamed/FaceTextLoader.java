/*
 * Supplies the face-text list by reading a raw resource as text and parsing it with Gson into
 * FaceText objects, using FaceTextListType to name the generic list type.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import la.juju.android.ftil.entities.FaceText;
import la.juju.android.ftil.source.FaceTextProvider;

public class FaceTextLoader implements FaceTextProvider {
    private Context context;
    private int resourceId;

    public FaceTextLoader(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    public List<FaceText> provideFaceTextList() {
        StringBuilder builder = new StringBuilder();

        String line;
        try {
            // An unknown resource id throws Resources.NotFoundException here, which is not an
            // IOException and so passes through the catch below.
            BufferedReader reader = new BufferedReader(new InputStreamReader(this.context.getResources().openRawResource(this.resourceId)));

            while(true) {
                line = reader.readLine();
                if(line == null) {
                    // At end of stream the whole buffered text is parsed in a single call.
                    return (List)(new Gson()).fromJson(builder.toString(), (new FaceTextListType(this)).getType());
                }

                // Line breaks are dropped, so lines [{"a": and 1}] join as [{"a":1}]; JSON
                // tolerates this except for string values split across lines.
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Read failures yield null, so callers must handle a null list.
            return null;
        }
    }
}

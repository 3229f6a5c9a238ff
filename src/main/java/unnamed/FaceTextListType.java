/*
 * TypeToken subclass that captures List<FaceText> so Gson can recover the generic element type
 * through getType at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import la.juju.android.ftil.entities.FaceText;

class FaceTextListType extends TypeToken<List<FaceText>>
{
    final FaceTextLoader parent;
    
    FaceTextListType(final FaceTextLoader parent) {
        super();
        this.parent = parent;
    }
}

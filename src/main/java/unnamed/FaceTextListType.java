package unnamed;

import java.util.List;

import la.juju.android.ftil.entities.FaceText;

class FaceTextListType extends TypeReference<List<FaceText>>
{
    final FaceTextLoader parent;
    
    FaceTextListType(final FaceTextLoader parent) {
        super();
        this.parent = parent;
    }
}

package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class Scene {


    private ViewGroup sceneRoot;

    private Runnable exitAction;

    static Scene getCurrentScene(View view) {
        return ((Scene) view.getTag(ViewIds.transition_current_scene));
    }

    static void setCurrentScene(View view, Scene scene) {
        view.setTag(ViewIds.transition_current_scene, scene);
    }

    public void enter() {
        // Runs the exit action only while this scene is the current one of its root
        if (getCurrentScene(sceneRoot) == this) {
            if (exitAction != null) {
                exitAction.run();
            }
        }

    }
}

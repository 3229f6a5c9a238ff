/*
 * TaskCallback whose four lifecycle callbacks all return without doing anything, usable wherever a
 * callback is required but events are ignored.
 */
package unnamed;

public class NoOpListener implements TaskCallback {


    @Override
    public void onStart(ActionHandler t) {

    }

    @Override
    public void onComplete(ActionHandler t) {

    }

    @Override
    public void onError(ActionHandler t) {

    }

    @Override
    public void onCancel(ActionHandler t) {

    }

}

package unnamed;

import android.content.Intent;

/**
 * This is a policy for overriding the default choosing behavior.
 */
public interface ChoiceInterceptor {
    /**
     * Intercepts an intent for starting a component.
     *
     * @param intent The intent to start a component.
     * @return true if the intent was consumed and no component should be started.
     */
    public boolean interceptIntent(ChooserHistoryModel model, Intent intent);
}

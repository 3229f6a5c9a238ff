package unnamed;

import android.content.Intent;

import java.util.List;

/**
 * This class is a listener for changes in the chosen component.
 */
public interface ChoiceListener {
    /**
     * Notifies that an intent has been chosen.
     *
     * @param intent     The choice.
     * @param activities The currently known activities vailable to choose from.
     * @param records    The current choice records.
     */
    public void onChosen(
			 Intent intent, 
			 List<ResolveInfoWeight> activities,
			 List<HistoricalRecord> records);
}

/*
 * Search button handler that reads the activity's input text. Empty text shows a short toast.
 * Otherwise the text is filtered with FilterUtils using both selections, and the result is shown
 * through updateOutput.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import mivefen.Activity.ScrollingActivity;

public class SearchButtonClickListener implements View.OnClickListener {

    final ScrollingActivity activity;

    public SearchButtonClickListener(ScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (ScrollingActivity.getInputEdit(activity).getText().toString().length() == 0 || ScrollingActivity.getInputEdit(activity).getText().toString().equals(null) ){
            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }else {
            // The second selection is passed to filter before the first.
            ScrollingActivity.updateOutput(activity, FilterUtils.filter(ScrollingActivity.getInputEdit(activity).getText().toString(), ScrollingActivity.getSecondSelection(activity), ScrollingActivity.getFirstSelection(activity)));
        }
    }


}

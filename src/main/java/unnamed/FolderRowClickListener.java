package unnamed;

import android.view.View;
import android.widget.AdapterView;

class FolderRowClickListener implements AdapterView.OnItemClickListener {
    final ItemPopup popup;

    FolderRowClickListener(ItemPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (popup.listener != null) {
            popup.listener.onItemSelected(popup.folders.get(position));
        }
    }
}

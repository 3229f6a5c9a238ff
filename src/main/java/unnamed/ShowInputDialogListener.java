/*
 * Click handler for the post list's floating button that opens a dialog with a text field for a
 * new post.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import nico.styTool.R;

class ShowInputDialogListener implements View.OnClickListener {
    final PostListFragment owner;
    ShowInputDialogListener (PostListFragment fragment)
    {
        owner=fragment;
    }
    @Override
    public void onClick(View view) {
        // Inflated with no parent, because setView places it inside the dialog.
        final View editView = LayoutInflater.from(owner.getActivity()).inflate(R.layout.b, null);
        EditText editText = (EditText) editView.findViewById(R.id.b9);

        // OK hands the EditText to PostEditClickListener, the negative button gets
        // CancelClickListener, and cancelable is switched off on the builder.
        new DialogBuilder(owner.getActivity())
            .setView(editView)
            .setPositiveButton(android.R.string.ok, new PostEditClickListener(this,editText))
            .setNegativeButton(android.R.string.no, new CancelClickListener(this))
                .setCancelable(false)
            .create()
            .show();
    }
}

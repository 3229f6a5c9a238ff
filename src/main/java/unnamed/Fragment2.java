/*
 * Builds a screen with three buttons and a grid of text entries. onCreateView inflates the layout
 * and attaches a click listener to each button. It then picks a three-column grid with
 * ReverseSpanLookup or a plain two-column grid from a stored boolean preference. The adapter is
 * filled from buildItemList, and taps go to ItemSelectListener, which opens an activity chosen by
 * the tapped item's title. startActivityWithExtra starts an explicit intent carrying one string
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;

import nico.styTool.R;

public class Fragment2 extends BaseFragment {


    /**
     * Each listener receives this fragment. Each id must exist in R.layout.dm, otherwise
     * findViewById returns null and setOnClickListener fails.
     */
    private void setupButtons(View rootView) {
        Button mB3 = (Button) rootView.findViewById(R.id.ls);
        mB3.setOnClickListener(new ButtonClickListener(this));

        Button mB4 = (Button) rootView.findViewById(R.id.lt);
        mB4.setOnClickListener(new EmptyClickListener(this));

        Button mB5 = (Button) rootView.findViewById(R.id.lu);
        mB5.setOnClickListener(new OpenMain4ClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent view group, so the view is not attached here; the fragment
        // returns it from onCreateView.
        View rootView = inflater.inflate(R.layout.dm, null);
        setupButtons(rootView);

        RecyclerView mRecyclerView = (RecyclerView)rootView.findViewById(R.id.n_);

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getHostContext(), 3);

        // Only the three-column manager gets the custom span lookup; the two-column fallback keeps
        // the default of one span per item.
        mGridLayoutManager.setSpanSizeLookup(new ReverseSpanLookup(this));

        // The preference defaults to false, so the two-column layout is used until the stored
        // value is true.
        mRecyclerView.setLayoutManager(
                (boolean) PrefsStore.getPreference(getHostContext(), StringDecoder.decode(new byte[] { }, ""), false) ? mGridLayoutManager : new GridLayoutManager(getHostContext(), 2));

        final ArrayList<String> itemList = buildItemList();
        ItemAdapter2 mtestRecyclerViewAdapter = new ItemAdapter2(itemList);
        mRecyclerView.setAdapter(mtestRecyclerViewAdapter);
        // The tap callback is registered through a static setter on ItemAdapter2, not on the
        // adapter instance created above.
        ItemAdapter2.setItemClickCallback(new ItemSelectListener(this));

        return rootView;
    }

    /**
     * Returns a new list of 49 entries each time it is called. ItemSelectListener chooses where a
     * tap leads from the displayed title text, not from the list position.
     */
    public ArrayList<String> buildItemList() {
        ArrayList<String> mList = new ArrayList<>();


        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add("");
        mList.add("");
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        mList.add(StringDecoder.decode(new byte[] { }, ""));
        return mList;
    }



    /**
     * Builds an explicit intent from the host context to the given class, adds value under a
     * single extra key, and starts it from this fragment.
     */
    public void startActivityWithExtra(Class<?> cls, String value) {
        Intent intent = new Intent(getHostContext(), cls);
        intent.putExtra(StringDecoder.decode(new byte[] { }, ""), value);
        startActivity(intent);
    }

}

/*
 * Supplies list rows that pair an image resource with a title, taking both from parallel arrays at
 * the same position.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import nico.styTool.R;

public class ImageTitleAdapter extends BaseAdapter
{
    private int[] images;
    private String[] titles;
    private Context context;
    private LayoutInflater inflater;
    
    public ImageTitleAdapter(int[] i, String[] t, Context c)
    {
        this.images = i;
        this.titles = t;
                
        this.context = c;
        inflater = LayoutInflater.from(context);
                
    }

    @Override
    public int getCount()
    {
        
        // The row count comes from titles, so images must have at least as many entries or getView
        // throws ArrayIndexOutOfBoundsException.
        return titles.length;
    }

    @Override
    public Object getItem(int position)
    {
        
        return titles[position];
    }

    @Override
    public long getItemId(int position)
    {
        
        return position;
    }

    @SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        
        
        // A new row is inflated on every call and convertView is not reused; with a null parent
        // the layout parameters on the root of f6 are not applied.
        View v = inflater.inflate(R.layout.f6 ,null);
        
        ImageView iv = (ImageView) v.findViewById(R.id.m5);
        
        TextView tv = (TextView) v.findViewById(R.id.a5_);
        
        // images holds drawable resource ids, passed straight to setImageResource.
        iv.setImageResource(images[position]);
        tv.setText(titles[position]);
        
        
        return v;
    }

}

/*
 * Binds two parallel arrays, titles and drawable ids, to grid cells. The title array alone sets
 * the cell count and item values, and the icon array is indexed the same way. Cells are inflated
 * from one layout and reused when the grid hands back an old view.
 */
package com.mobile.androidapprecharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smfirstrecharge.app.R;

/**
 * Grid adapter for ActivityMore: cell i shows the icon iconIds[i] above the text titles[i].
 */
public class GridImageTextAdapter extends BaseAdapter {

    Context context;
    String[] titles;
    int[] iconIds;

    public GridImageTextAdapter(Context context, String[] titles, int[] iconIds) {
        this.context = context;
        this.titles = titles;
        this.iconIds = iconIds;
    }

    @Override
    public int getCount() {
        // The count comes from titles only, so iconIds must hold at least as many entries, or
        // getView throws for the extra cells.
        return titles.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the title as the item, which lets callers find a cell by its text.
        return titles[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A recycled view already has the right layout, so only a null one is inflated; both
        // fields are then set again each time so old content never shows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_image_text_item, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.grid_image);
        TextView text = convertView.findViewById(R.id.grid_text);
        image.setImageResource(iconIds[i]);
        text.setText(titles[i]);
        return convertView;
    }
}

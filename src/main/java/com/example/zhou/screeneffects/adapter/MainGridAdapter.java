/*
 * Supplies a fixed four-cell grid of the item_main layout, pairing each name with the background
 * resource at the same index. getView reuses recycled rows through a ViewHolder stored as the
 * view's tag.
 */
package com.example.zhou.screeneffects.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zhou.screeneffects.R;

import java.util.List;

public class MainGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<String> mDataNames;
    private List<Integer> mBackImages;

    public MainGridAdapter(Context context, List<String> dataNames,List<Integer> backImages) {
        this.context = context;
        this.mDataNames = dataNames;
        this.mBackImages = backImages;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count is fixed at four, so both lists must hold at least four entries; a shorter
        // list throws IndexOutOfBoundsException in getView.
        return 4;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not a list element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means nothing to recycle, so a row is inflated and its holder
        // attached as the tag; otherwise the tag attached here earlier is reused.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_main, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.itemBackImages =  convertView.findViewById(R.id.item_main_backimage);
            viewHolder.itemText = convertView.findViewById(R.id.item_main_text);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The resource is applied as the view's background, not as image content.
        viewHolder.itemBackImages.setBackgroundResource(mBackImages.get(position));
        viewHolder.itemText.setText(mDataNames.get(position));

        return convertView;
    }

    public static class ViewHolder {
        View itemBackImages;
        TextView itemText;

    }

}

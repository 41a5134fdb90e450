/*
 * Supplies the category tab strip. Each row shows a category name with its dots removed. The row
 * at selectedPosition gets the focused colour, selected background and selected mark; every other
 * row gets the normal set. setCategories must run before the list calls getCount or getView, since
 * both read categories directly. subCategories is stored but not read here, and
 * setSelectedPosition only records the index, so the caller must refresh the list to show it.
 */
package com.lenovo.gamecenter.phone.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;

import java.util.ArrayList;

public class CategoryTabAdapter extends BaseAdapter {
    private ArrayList<String> subCategories;
    private ArrayList<String> categories;
    private LayoutInflater inflater;
    private Context context;
    private String logTag = CategoryTabAdapter.class.getSimpleName();
    /**
     * Index of the highlighted tab; the first tab until set.
     */
    private int selectedPosition = 0;

    public CategoryTabAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setCategories(ArrayList<String> categories2) {
        categories = categories2;
    }
    
    public void setSubCategories(ArrayList<String> categoryStrings) {
        subCategories = categoryStrings;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the category string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating against the parent without attaching applies the parent's layout params to
            // the row.
            convertView = inflater.inflate(R.layout.category_tabitem, parent, false);
            viewHolder = new CategoryViewHolder(this);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
            viewHolder.unselectedMark = convertView.findViewById(R.id.unselected_mark);
            viewHolder.selectedMark = convertView.findViewById(R.id.selected_mark);

            // Set only when the row is created, so on a recycled row both still hold the position
            // the row was first made for.
            viewHolder.position = position;
            viewHolder.titleView.setTag(Integer.valueOf(position));
        } else {
            viewHolder = (CategoryViewHolder) convertView.getTag();
        }
        // Re-setting the tag on both paths keeps the holder with the view.
        convertView.setTag(viewHolder);
        Log.d(logTag, "getView >> mCategories.get(position) : "
                + categories.get(position));
        // Every dot is removed, so "Action." displays as "Action".
        viewHolder.titleView.setText(categories.get(position)
                .replace(".", ""));
        // Both branches set colour, background and both marks, so a recycled row that was selected
        // is fully reset.
        if (selectedPosition == position) {
            viewHolder.titleView
                    .setTextColor(context.getResources().getColor(R.color.category_focused));
            convertView
                    .setBackgroundResource(R.drawable.category_tab_bg_selected);
            viewHolder.unselectedMark.setVisibility(View.GONE);
            viewHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.titleView.setTextColor(context.getResources().getColor(
                    R.color.category_normal));
            convertView
                    .setBackgroundResource(R.drawable.category_tab_bg_unselected);
            viewHolder.unselectedMark.setVisibility(View.VISIBLE);
            viewHolder.selectedMark.setVisibility(View.GONE);
        }
        return convertView;
    }

}

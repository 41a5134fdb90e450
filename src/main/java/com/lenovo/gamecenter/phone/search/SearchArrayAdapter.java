package com.lenovo.gamecenter.phone.search;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestion list adapter. Each row shows the item's text with the first occurrence of the current
 * keyword underlined. Filtering is done by SearchArrayFilter.
 */
public class SearchArrayAdapter<T> extends BaseAdapter implements Filterable {

    /**
     * Before the first filter run this is the caller's own list. After that, each publish replaces
     * it with the filter's result list.
     */
    List<T> items;

    /**
     * Only the filter sets this, to the lowercased constraint. An empty constraint leaves the
     * previous keyword in place.
     */
    String keyword;

    private Context context;
    // A copy of the original items, made the first time the filter runs.
    // Afterwards items only holds the filtered values.
    ArrayList<T> originalItems;

    private LayoutInflater inflater;

    /**
     * Lock used to modify the content of {@link #items}. Any write operation
     * performed on the array should be synchronized on this lock. This lock is
     * also used by the filter (see {@link #getFilter()} to make a synchronized
     * copy of the original array of data.
     */
    final Object lock = new Object();

    private boolean dataChanged = true;

    private int dropDownResource;

    // The layout file to create the views from
    private int viewResource;

    // The id of the TextView inside the layout, or 0 if the layout itself is the TextView
    private int textViewId = 0;
    private SearchArrayFilter filter;

    /**
     * Constructor
     *
     * @param context
     *            The current context.
     * @param textViewResourceId
     *            The resource ID for a layout file containing a TextView to use
     *            when instantiating views.
     * @param objects
     *            The objects to represent in the ListView.
     */
    public SearchArrayAdapter(Context context, int textViewResourceId, List<T> objects) {
        // textViewId is always 0 here, so the inflated layout root must itself be a TextView.
        // Otherwise createView throws IllegalStateException.
        initialize(context, textViewResourceId, 0, objects);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        dataChanged = true;
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent, viewResource);
    }

    /**
     * Reuses convertView when one is given and inflates only when it is null. The TextView is
     * looked up again on every call.
     */
    private View createView(int position, View convertView, ViewGroup parent, int resource) {
        View view;
        if (convertView == null) {
            view = inflater.inflate(resource, parent, false);
        } else {
            view = convertView;
        }

        TextView text;
        try {
            if (textViewId == 0) {
                // If no custom ID is specified, we assume the View is a TextView
                text = (TextView) view;
            } else {
                // If an ID was specified, lookup the TextView and report an error if it is not found
                text = (TextView) view.findViewById(textViewId);
            }
        } catch (ClassCastException e) {
            Log.e("SearchArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException(
                    "SearchArrayAdapter requires the resource ID to be a TextView", e);
        }
        T item = getItem(position);

        if (item instanceof CharSequence) {
            if(keyword != null){
                String src = ((CharSequence)item).toString();
                // The keyword is lowercased, so it is searched for in a lowercased copy of src. A
                // match that lowercasing moved past src's end (a dotted capital I grows) shows plain.
                int start = src.toLowerCase().indexOf(keyword);
                if(start >-1 && start+keyword.length() <= src.length()){
                    // Example: src "super mario", keyword "mar" gives pre "super " and post "io".
                    // Only the first occurrence is wrapped. Each part is HTML-escaped before
                    // fromHtml, so '<' or '&' in an item shows literally.
                    String pre = src.substring(0,start);
                    String post = src.substring(start+keyword.length());
                    Spanned fd = Html.fromHtml(TextUtils.htmlEncode(pre) + "<u><font color='#ff5000' type='bold'>"
                            + TextUtils.htmlEncode(src.substring(start, start+keyword.length())) + "</font></u>" + TextUtils.htmlEncode(post));
                    text.setText(fd);
                } else {
                    text.setText((CharSequence) item);
                }
            } else {
                text.setText((CharSequence) item);
            }
        } else {
            if(keyword != null){
                String src = item.toString();
                int start = src.toLowerCase().indexOf(keyword);
                if(start >-1 && start+keyword.length() <= src.length()){
                    String pre = src.substring(0,start);
                    String post = src.substring(start+keyword.length());
                    // Items that are not CharSequence get the same underline but no colour.
                    Spanned fd = Html.fromHtml(TextUtils.htmlEncode(pre) + "<u><font type='bold'>"
                            + TextUtils.htmlEncode(src.substring(start, start+keyword.length())) + "</font></u>" + TextUtils.htmlEncode(post));
                    text.setText(fd);
                } else {
                    text.setText(item.toString());
                }
            }else {
                text.setText(item.toString());
            }

        }

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent, dropDownResource);
    }

    private void initialize(Context context, int resource, int textViewResourceId, List<T> objects) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The drop-down rows and the normal rows use the same layout.
        dropDownResource = viewResource = resource;
        this.items = objects;
        textViewId = textViewResourceId;
    }

    public Filter getFilter() {
        if (filter == null) {
            // Created once per adapter, so every caller of getFilter shares the same filter.
            filter = new SearchArrayFilter(this);
        }
        return filter;
    }
}

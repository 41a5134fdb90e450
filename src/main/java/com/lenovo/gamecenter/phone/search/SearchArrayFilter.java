/*
 * Filters a SearchArrayAdapter's items by a case-insensitive substring of the typed text. On its
 * first pass it copies the adapter's current items into originalItems under the adapter's lock, so
 * every later pass filters that full list and not the previous result. performFiltering builds the
 * result from a copy and stores the lowercased query in the adapter's keyword, which drives the
 * highlighting. publishResults then points the adapter's items at the result list and notifies
 * observers.
 */
package com.lenovo.gamecenter.phone.search;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

class SearchArrayFilter extends Filter {

    final SearchArrayAdapter adapter;

    SearchArrayFilter(SearchArrayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();

        synchronized (adapter.lock) {
            // The snapshot is taken only once, so later filter passes never see items added to the
            // adapter's list after that.
            if (adapter.originalItems == null) {
                adapter.originalItems = new ArrayList<Object>(adapter.items);
            }
        }

        // An empty or null query restores a copy of every original item.
        if (prefix == null || prefix.length() == 0) {
            ArrayList<Object> list;
            synchronized (adapter.lock) {
                list = new ArrayList<Object>(adapter.originalItems);
            }
            results.values = list;
            results.count = list.size();
        } else {
            String prefixString = prefix.toString().toLowerCase();
            // The keyword is lowercased here because the adapter searches for it in a lowercased
            // copy of each row's text.
            adapter.keyword = prefixString;
            ArrayList<Object> values;
            synchronized (adapter.lock) {
                values = new ArrayList<Object>(adapter.originalItems);
            }

            final int count = values.size();
            final ArrayList<Object> newValues = new ArrayList<Object>();

            for (int i = 0; i < count; i++) {
                final Object value = values.get(i);
                String item = value.toString().toLowerCase();
                // For example, the query "Ra" becomes "ra", and "Racing Game" is kept because
                // "racing game" contains "ra".
                if (item.contains(prefixString)) {
                    newValues.add(value);
                } else {
                    final String[] words = item.split(" ");
                    final int wordCount = words.length;

                    for (int k = 0; k < wordCount; k++) {
                        if (words[k].contains(prefixString)) {
                            newValues.add(value);
                            break;
                        }
                    }
                }
            }

            results.values = newValues;
            results.count = newValues.size();
        }

        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // noinspection unchecked
        adapter.items = (List) results.values;
        // Zero matches invalidate the data set instead of reporting a change.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}

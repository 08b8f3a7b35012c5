/*
 * Backs a ListView with two parallel lists of strings, pairing the word and the meaning at the
 * same index into one row. The row count comes from words alone, so meanings needs at least as
 * many entries or getView throws for the later rows. Rows are recycled: a convertView handed back
 * by the list is refilled rather than inflated again.
 */
package com.calnotra.tenzinjinpa.database4july;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per word: textView1 holds the word and textView2 the meaning at the same index.
 */
public class ListViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Index-aligned with meanings; its size sets how many rows the list shows.
     */
    private ArrayList<String> words;
    private ArrayList<String> meanings;

    public ListViewAdapter(Context context, ArrayList<String> words, ArrayList<String> meanings) {
        this.context = context;
        this.words = words;
        this.meanings = meanings;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position, so a click reports the same number as position and
        // id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; a reused one already holds both TextViews and only
        // needs new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.textView1)).setText(words.get(position));
        ((TextView) convertView.findViewById(R.id.textView2)).setText(meanings.get(position));
        return convertView;
    }
}

/*
 * The constructor builds the section index once. sections holds each letter and sectionStarts
 * holds the position where that letter's run begins, in parallel lists. A new section starts
 * whenever a name's letter differs from the one before it, so an unsorted array gives repeated
 * letters.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

/**
 * Country names of the country picker, one row each; the first letters of the names are the
 * sections that the fast scroller shows.
 */
public class CountryArrayAdapter extends ArrayAdapter<String> implements SectionIndexer {

    public final CountrySelectFragment fragment;
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionStarts = new ArrayList<>();

    public CountryArrayAdapter(CountrySelectFragment fragment, Context context, int layoutId, String[] countryNames) {
        super(context, layoutId, countryNames);
        this.fragment = fragment;
        for (int i = 0; i < countryNames.length; i++) {
            String letter = countryNames[i].isEmpty() ? "" : countryNames[i].substring(0, 1).toUpperCase();
            // Example: for Albania, Algeria, Belgium the sections are A and B, with starts 0 and
            // 2.
            if (sections.isEmpty() || !sections.get(sections.size() - 1).equals(letter)) {
                sections.add(letter);
                sectionStarts.add(i);
            }
        }
    }

    @Override
    public Object[] getSections() {
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionStarts.isEmpty()) {
            return 0;
        }
        // The index is clamped to the valid range, so 99 on a list with 2 sections returns the
        // start of the last section, and a negative index returns 0.
        return sectionStarts.get(Math.max(0, Math.min(sectionIndex, sectionStarts.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        // Keeps the last section whose start is at or below the position. With starts 0 and 2,
        // position 3 gives section 1.
        for (int i = 0; i < sectionStarts.size() && sectionStarts.get(i) <= position; i++) {
            section = i;
        }
        return section;
    }
}

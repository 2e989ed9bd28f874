package com.fentazo.auctions.util;

import android.content.Context;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Utility object for converting state or province names to their respective
 * abbreviations and back.
 *
 */
public class StateAbbreviationConverter {

    /**
     * Selects the Canadian resource arrays instead of the US ones.
     */
    private boolean mIsUsingCanadaStates;
    private Context mContext;

    public StateAbbreviationConverter(Context context) {
        mIsUsingCanadaStates = false;
        mContext = context;
    }

    public StateAbbreviationConverter(Context context, boolean isUsingCanadaStates) {
        mIsUsingCanadaStates = isUsingCanadaStates;
        mContext = context;
    }
    /**
     * Given the full name of a state, this will return the
     * abbreviation to the state from a lookup table.
     * @param state  state whose abbreviation you want
     * @return abbreviation of state, or null if state name not found
     */
    public String getAbbreviation(String state) {
        // Matching ignores case. A null or unknown name gives null.
        return state(state);
    }

    private String state(String state) {
        // The name array and the abbreviation array are read on every call and paired by index, so
        // they must stay the same length and order.
        String[] states = mContext.getResources().getStringArray(mIsUsingCanadaStates ? R.array.states_canada : R.array.states);
        String abbreviations[] = mContext.getResources().getStringArray(mIsUsingCanadaStates ? R.array.states_canada_abbreviations : R.array.states_abbreviations);
        for (int i=0; i<states.length; i++) {
            if (states[i].equalsIgnoreCase(state))
                return abbreviations[i];
        }
        return null;
    }

    /**
     * Given the abbreviation of a state, this will return the
     * full state name from a lookup table.
     * @param abbreviation  abbreviation whose state name you want
     * @return name of state, or null if abbreviation not found
     */
    public String getState(String abbreviation) {
        return abbreviation(abbreviation);
    }

    /**
     * This is the reverse lookup of state(): the abbreviation is matched ignoring case and the
     * name at the same index is returned.
     */
    private String abbreviation(String abbreviation) {
        String[] states = mContext.getResources().getStringArray(mIsUsingCanadaStates ? R.array.states_canada : R.array.states);
        String abbreviations[] = mContext.getResources().getStringArray(mIsUsingCanadaStates ? R.array.states_canada_abbreviations : R.array.states_abbreviations);
        for (int i=0; i<abbreviations.length; i++) {
            if (abbreviations[i].equalsIgnoreCase(abbreviation))
                return states[i];
        }
        return null;
    }
}

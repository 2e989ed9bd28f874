/*
 * Lists country names taken from the device's available locales, sorted by name, and returns the
 * tapped country to the attached SelectCountryActivity as its result. The list is built in
 * onActivityCreated. Each locale gives a code and a display name, and codes that are not two
 * letters long are dropped, as are duplicates. The names go to a CountryArrayAdapter in the same
 * order as the countries list, so a tapped position maps straight back to its entry. The listener
 * set in onAttach and cleared in onDetach is the only path for the result. countryNameFromCode
 * does the reverse lookup from a code to a name.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fentazo.auctions.ui.SelectCountryActivity;
import android.view.View;
import android.widget.ListView;
import androidx.fragment.app.ListFragment;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class CountrySelectFragment extends ListFragment {
    private static final String TAG = "x0";
    public SelectCountryActivity listener;
    public ArrayList countries;

    public static final int NO_POSITION = 0;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.countries = new ArrayList();
        Locale[] locales = Locale.getAvailableLocales();
        for(Locale locale : locales){
            String code = locale.getCountry();
            String country = locale.getDisplayCountry();
            LogUtil.LOGD(TAG, "country : %s (%s)",country,code);

            CountryItem c = new CountryItem(code, country);
            // Skip locales without a two-letter country code and duplicates.
            if(code.length()==2 && !this.countries.contains(c))
                this.countries.add(c);
        }
        // sort countries by country name.
        Collections.sort(this.countries, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                CountryItem l = (CountryItem) lhs;
                CountryItem r = (CountryItem) rhs;
                // String.compareTo orders by UTF-16 code units, not locale collation, so a name
                // starting with an accented letter such as "Åland Islands" sorts after "Zimbabwe".
                return l.countryName.compareTo(r.countryName);
            }
        });

        // Names are copied in sorted order so that adapter position i is countries.get(i) in
        // onListItemClick.
        String[] strings = new String[this.countries.size()];
        for(int i=0; i<this.countries.size(); i++)
            strings[i] = ((CountryItem) this.countries.get(i)).countryName;

        // DefaultBuildRules picks between the app's custom row layout and the platform's
        // single-text row.
        int layoutId = DefaultBuildRules.getInstance().shouldUseCustomItemForSpinner() ? R.layout.spinner_custom_item : android.R.layout.simple_list_item_1;

        setListAdapter(new CountryArrayAdapter(this, this.getActivity(), layoutId, strings));
        setListShown(true);
        getListView().setFastScrollEnabled(true);

    }

    @Override
    public final void onListItemClick(ListView listView, View view, int position, long id) {
        CountryItem country =  (CountryItem) this.countries.get(position);
        SelectCountryActivity listener = this.listener;
        if (listener != null) {
            // return the selected country to the calling activity
            Activity activity = (SelectCountryActivity) listener;
            // The result reuses the activity's launch intent, with the name and code extras added,
            // then finishes the activity.
            Intent intent = activity.getIntent();
            intent.putExtra("key_country_name", country.countryName);
            intent.putExtra("key_country_code", country.countryCode);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (SelectCountryActivity) activity;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Scans all locales and returns the display name of the first whose country equals the code
     * exactly, case-sensitive. If none matches it returns an empty string; a null code matches
     * nothing, so it also returns "".
     */
    public static String countryNameFromCode(String countryCode) {
        Locale[] locales = Locale.getAvailableLocales();
        for(Locale locale : locales){
            String code = locale.getCountry();
            if(code.equals(countryCode)){
                return locale.getDisplayCountry();
            }
        }
        return "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reports a screen view under the TAG string on every start.
        AnalyticsUtils.getInstance().trackView(TAG);
    }
}

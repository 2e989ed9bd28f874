/*
 * Presents the country list in a toolbar screen. onCreate sets an Up arrow and a title and adds
 * CountrySelectFragment once, and Up finishes the activity.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.fentazo.auctions.CountrySelectFragment;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Country picker screen: shows the CountrySelectFragment list and returns the chosen country
 * under "key_country_name" and "key_country_code".
 */
public class SelectCountryActivity extends ToolbarActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_base;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.select_country_title);
        }
        // The fragment is added only when the container is empty, so recreation keeps the restored
        // list instead of adding a second.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment, new CountrySelectFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes this activity rather than starting a parent screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

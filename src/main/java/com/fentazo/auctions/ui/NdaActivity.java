/*
 * Displays an agreement passed as HTML in the launching intent. onCreate sets up the action bar
 * with an Up arrow and a title, then renders the extra into the txtNda view. The Up item finishes
 * the screen.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Shows the non-disclosure agreement text (HTML) handed over in {@link #EXTRA_NDA}.
 */
public class NdaActivity extends ToolbarActivity {

    public static final String EXTRA_NDA = "extra_nda";
    /** The same extra under the name the lot screen uses. */
    public static final String NDA_TEXT_EXTRA = EXTRA_NDA;

    @Override
    public int getContentView() {
        return R.layout.activity_nda;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.nda_title);
        }
        String nda = getIntent().getStringExtra(EXTRA_NDA);
        TextView ndaText = (TextView) findViewById(R.id.txtNda);
        // A missing extra shows empty text instead of parsing null. FROM_HTML_MODE_LEGACY
        // separates block elements with blank lines.
        ndaText.setText(nda != null ? Html.fromHtml(nda, Html.FROM_HTML_MODE_LEGACY) : "");
        // Without LinkMovementMethod, links in the rendered HTML would show but not respond to
        // taps.
        ndaText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up returns by finishing this activity, not by starting a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

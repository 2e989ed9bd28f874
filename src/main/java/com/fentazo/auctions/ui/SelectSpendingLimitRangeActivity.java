/*
 * Builds spending bands from a bid table and lists them in a RecyclerView. onCreate reads the
 * auction from the intent, buildRanges fills ranges, and SpendingRangeAdapter shows them with this
 * activity as its host. formatSpendingRange is the static helper that turns one band into display
 * text, optionally bold.
 */
package com.fentazo.auctions.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.adapter.SpendingRangeAdapter;
import com.fentazo.auctions.svc.SpendingRange;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidTableEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Lets a bidder who registers for an auction ("auction_entry") choose a spending limit; the
 * limits follow the price bands of the auction's bid table (else the tenant's), the last band
 * being unlimited. The choice is returned as "spending_limit_code".
 */
public class SelectSpendingLimitRangeActivity extends ToolbarActivity implements SpendingLimitHost {

    /**
     * Filled only by buildRanges, which clears it first; the adapter is given this same list.
     */
    public final ArrayList<SpendingRange> ranges = new ArrayList<>();
    public AuctionSummaryEntry auction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        auction = getIntent().getParcelableExtra("auction_entry");
        buildRanges();
        RecyclerView list = findViewById(R.id.spending_ranges_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new SpendingRangeAdapter(this, ranges));
    }

    private void buildRanges() {
        BidTableEntry[] table = auction != null ? auction.getBidTable() : null;
        // The tenant table comes from the profile held by the user controller; with no profile or
        // tenant, there is no fallback.
        CustomerDetailRecord profile = getUserController().customerDetailRecord;
        // An auction table that is missing or empty falls back to the tenant's table.
        if ((table == null || table.length == 0) && profile != null && profile.getTenant() != null) {
            table = profile.getTenant().getBidTable();
        }
        ranges.clear();
        // With no table at all, one band of (0, 0) is offered. A table that exists but is empty
        // gives no bands, because the loop never runs.
        if (table == null) {
            ranges.add(new SpendingRange(0, 0));
            return;
        }
        for (int i = 0; i < table.length; i++) {
            // Each band runs from its entry's value to the next entry's value, and longValue drops
            // any fraction. For values 100, 500 and 1000 the bands are (100, 500), (500, 1000) and
            // (1000, 0), the last with 0 as its upper bound.
            long low = new BigDecimal(table[i].getValue()).longValue();
            long high = i + 1 < table.length ? new BigDecimal(table[i + 1].getValue()).longValue() : 0;
            ranges.add(new SpendingRange(low, high));
        }
    }

    /**
     * "min – max" or "min +" for the unlimited band; bold puts the amounts in bold type.
     */
    public static CharSequence formatSpendingRange(SpendingRange range, Context context, boolean bold) {
        if (range == null) {
            return "";
        }
        // The unlimited string takes only the minimum; other bands take the minimum and
        // getMaxSpendable.
        String text = range.isUnlimited()
                ? context.getString(R.string.spending_range_unlimited, range.getMin())
                : context.getString(R.string.spending_range, range.getMin(), range.getMaxSpendable());
        SpannableString spannable = new SpannableString(text);
        if (bold) {
            // The bold span covers the whole text, from 0 to its length.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up finishes this activity rather than starting a parent screen.
        finish();
        return true;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_select_spending_limit_range;
    }
}

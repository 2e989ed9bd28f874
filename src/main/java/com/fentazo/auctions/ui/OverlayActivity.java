/*
 * Shows a full-screen hint layout that closes on the first tap anywhere on its root view, with no
 * exit animation.
 */
package com.fentazo.auctions.ui;

import android.app.Activity;
import android.os.Bundle;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * One-time hint over the catalogue that lots can be reached by their number; a tap closes it.
 */
public class OverlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay);
        findViewById(R.id.overlayRoot).setOnClickListener(v -> finish());
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources make the overlay vanish at once instead of animating out.
        overridePendingTransition(0, 0);
    }
}

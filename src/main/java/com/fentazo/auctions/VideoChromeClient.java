package com.fentazo.auctions;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows web video full screen by laying the player's custom view over the activity content.
 */
public final class VideoChromeClient extends WebChromeClient{

    public View customView;
    public CustomViewCallback customViewCallback;

    public VideoChromeClient(final VideoPageHost host) {
        this.host = host;
    }
    public final VideoPageHost host;

    @Override
    public void onHideCustomView(){

        if(customView != null){
            Activity activity = ((SlidePageTransformer) host).activity;
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            rootView.removeView(customView);
            // Restores normal system UI and portrait orientation when leaving full screen.
            rootView.setSystemUiVisibility(0);
            activity.setRequestedOrientation(1);
            // 8 is View.GONE.
            customView.setVisibility(8);
            customViewCallback.onCustomViewHidden();
            customView = null;
            customViewCallback = null;
        }

    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback){

        // Only one custom view at a time; a second request is refused by telling its callback at
        // once.
        if(customView != null){
            callback.onCustomViewHidden();
        }else {
            customView = view;
            customViewCallback = callback;
            Activity activity = ((SlidePageTransformer) host).activity;
            // 0 is landscape; the view fills the content area with MATCH_PARENT sizes and system
            // UI flag 4 hides the status bar.
            activity.setRequestedOrientation(0);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            rootView.addView(customView, layoutParams);
            rootView.setSystemUiVisibility(4);
        }
    }
}

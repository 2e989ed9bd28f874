/*
 * Shows a WebView's full-screen video view over the host activity's content area and removes it
 * again. The activity comes from host, which must be a SlidePageTransformer. customView and
 * customViewCallback are set together on show and cleared together on hide, so only one custom
 * view is shown at a time.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

public final class VideoChromeClient extends WebChromeClient{

    public View customView;
    public CustomViewCallback customViewCallback;

    public VideoChromeClient(final VideoPageHost host) {
        this.host = host;
    }
    public final VideoPageHost host;

    @Override
    public void onHideCustomView(){

        // Hiding when nothing is shown does nothing.
        if(customView != null){
            Activity activity = ((SlidePageTransformer) host).activity;
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            rootView.removeView(customView);
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            // Orientation is forced to portrait, not restored to what it was before showing.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            customView.setVisibility(View.GONE);
            // The WebView is told the view is gone before the fields are cleared, so the next show
            // request is accepted.
            customViewCallback.onCustomViewHidden();
            customView = null;
            customViewCallback = null;
        }

    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback){

        // A second request while one is showing is refused at once through its own callback.
        if(customView != null){
            callback.onCustomViewHidden();
        }else {
            customView = view;
            customViewCallback = callback;
            Activity activity = ((SlidePageTransformer) host).activity;
            // Landscape; the view fills the content area and the status bar is hidden.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            rootView.addView(customView, layoutParams);
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}

/*
 * PagerAdapter for the video pager. Each page inflates a layout with a WebView and derives its
 * video id from its entry. It wires up a VideoChromeClient, a VideoPageClient and a
 * VideoJavascriptInterface, then posts a DeferredTask with that id. The interface object is kept
 * as the WebView's tag, so schedulePlayback can later find it and call pauseVideo after
 * PLAYBACK_DELAY_MS. resetAnimation reloads a page's WebView.
 */
package com.fentazo.auctions;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.svc.node.YoutubeVideoEntry;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SlidePageTransformer extends PagerAdapter implements VideoPageHost
{
    /**
     * getCount reads this list's size, and instantiateItem indexes it by position.
     */
    public final ArrayList videoEntries;
    public final FragmentActivity activity;

    public SlidePageTransformer( final FragmentActivity activity, final ArrayList entries )
    {
        videoEntries = entries;
        this.activity = activity;
    }

    /**
     * Does nothing unless the view holds the player WebView with the tag set by instantiateItem.
     * Handler() binds to the calling thread's Looper, so this must be called on a Looper thread
     * such as the main thread.
     */
    public static void schedulePlayback(View view){
        WebView webView = (WebView) view.findViewById( R.id.webViewYoutubePlayer );
        if( webView != null )
        {
            VideoJavascriptInterface jsInterface = (VideoJavascriptInterface ) webView.getTag();
            if( jsInterface != null )
            {
                new Handler().postDelayed(
                        () -> jsInterface.pauseVideo(webView),
                        ImagePagerController.PLAYBACK_DELAY_MS
                );
            }
        }
    }

    /**
     * Stops the video of a page that is left: its player page is loaded afresh.
     */
    public void resetAnimation(View view) {
        // A null view, such as a page not yet created, is ignored.
        if (view == null) {
            return;
        }
        WebView webView = (WebView) view.findViewById( R.id.webViewYoutubePlayer );
        if( webView != null )
        {
            webView.reload();
        }
    }

    @Override
    public Object instantiateItem( ViewGroup collection, final int position )
    {
        // Find the layout and WebView, create the interface

        View layout = android.view.LayoutInflater.from( collection.getContext() ).inflate( R.layout.fragment_youtube, collection, false );
        WebView webView = ( WebView ) layout.findViewById( R.id.webViewYoutubePlayer );


        List<String> videoIdList = new ArrayList<>();
        for( YoutubeVideoEntry entry : ( ArrayList<? extends YoutubeVideoEntry> ) videoEntries )
        {
            String vId = entry.getVideoId();

            if( vId.contains( ImagePagerController.VIDEO_ID_PREFIX ) ){
                String[] components = vId.split( ImagePagerController.VIDEO_ID_PREFIX );
                vId = components[ ImagePagerController.ID_GROUP_INDEX ];
            }

            Pattern pattern = Pattern.compile( ImagePagerController.VIDEO_ID_PATTERN );
            Matcher matcher = pattern.matcher( vId );
            if( matcher.find() ){
                vId = ( matcher.group( 1 ) );
            }

            videoIdList.add( vId );

        }

        // The position must be below the entry count.
        String videoId = videoIdList.get( position );


        VideoChromeClient videoChromeClient = new VideoChromeClient(this);

        webView.setWebChromeClient( videoChromeClient );

        // The same object goes to the page client, the JavaScript bridge and the tag, so all three
        // share its state.
        final VideoJavascriptInterface setter = new VideoJavascriptInterface();
        VideoPageClient videoPageClient = new VideoPageClient(this, setter, videoId, webView);
        webView.setWebViewClient( videoPageClient );
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled( true );
        webSettings.setCacheMode( WebSettings.LOAD_DEFAULT );
        webSettings.setDomStorageEnabled( true );
        webSettings.setJavaScriptEnabled( true );

        // This allows JavaScript to communicate with our Android code.
        webView.addJavascriptInterface( setter, ImagePagerController.JS_INTERFACE_NAME );

        // Posted to the WebView's queue, so it runs only after this method has returned and the
        // layout has been added.
        webView.post(new DeferredTask( this, webView, collection, videoId, 0 ) );

        webView.setTag( setter );
        // The inflated layout is both the child added to the pager and the page key, matching the
        // identity check in isViewFromObject.
        collection.addView( layout );
        return layout;

    }

    @Override
    public void destroyItem( ViewGroup collection, int position, Object view )
    {
        ( (ViewPager) collection ).removeView( (View)view );
    }

    @Override
    public int getCount()
    {
        return videoEntries.size();
    }

    @Override
    public boolean isViewFromObject( View view, Object object )
    {
        return view==object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as changed makes notifyDataSetChanged destroy and rebuild all
        // pages.
        return POSITION_NONE;
    }

}

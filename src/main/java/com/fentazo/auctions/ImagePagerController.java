/*
 * Shows a swipeable pager of video pages with a row of dot indicators. onViewCreated reads the
 * entries from the arguments under VIDEOS_KEY and hands them to a SlidePageTransformer adapter. It
 * then sizes the indicator row to the entry count and attaches an ImagePagerPageChangeListener.
 * updateIndicators highlights one dot and records that page in the static currentPage.
 * SlidePageTransformer reads the static constants here to parse video ids and set up each player
 * WebView.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;

public class ImagePagerController extends BaseFragment
{
    /**
     * Stays null when the fragment has no arguments.
     */
    public ArrayList videos;
    public SlidePageTransformer pagerAdapter;
    /**
     * Static, so the value is shared by every instance. It holds the last position passed to
     * updateIndicators.
     */
    public static int currentPage;
    /**
     * Width of one video page and the offset the next pager starts its slide-in from.
     */
    public static int slideWidth;
    public static int startOffset;
    public static final String VIDEOS_KEY = ImagePagerController.class.getName() + "vids";


    /**
     * Used three ways: as the split part that follows "v=", as the image level of the active dot,
     * and as the count at or below which the dots are hidden.
     */
    public static final int ID_GROUP_INDEX = 1;
    /**
     * Text that SlidePageTransformer splits a video link on to reach the id.
     */
    public static final String VIDEO_ID_PREFIX = "v=";


    public static final String PLAYER_PAGE_FILE = "youtube_player.html";
    public static final String JS_INTERFACE_NAME = "Android";
    public static final String MIME_TYPE = "text/html";
    public static final String ENCODING = "utf-8";
    /**
     * Delay in milliseconds before SlidePageTransformer.schedulePlayback calls pauseVideo.
     */
    public static final int PLAYBACK_DELAY_MS = 500;
    public static final String YOUTUBE_BASE_URL = "https://www.youtube.com";
    /**
     * Eleven consecutive letters, digits, underscores or hyphens; group 1 is the extracted id.
     */
    public static final String VIDEO_ID_PATTERN = "([a-zA-Z0-9_-]{11})";

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        return inflater.inflate( R.layout.fragment_youtube_view_pager, container, false );
    }


    @Override
    public void onViewCreated( final View view, final Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );

        Bundle args = getArguments();
        if( args != null ){
            // The elements must be Parcelable for this read to work.
            videos = args.getParcelableArrayList( VIDEOS_KEY );
        }


        ViewPager videoPager = ( ViewPager ) view.findViewById( R.id.youtubeVideoPager );
        // With no entries, no adapter is set and the indicators are left as inflated, but the page
        // listener is still attached below.
        if( videos != null && !videos.isEmpty() )
        {
            FragmentActivity activity = requireActivity();
            pagerAdapter = new SlidePageTransformer( activity, videos );

            // Keeping every page alive means instantiateItem builds each WebView once, rather than
            // again when a page scrolls back into range.
            videoPager.setOffscreenPageLimit( videos.size() ); // keep every video page in memory
            videoPager.setAdapter( pagerAdapter );


            LinearLayout indicatorParent = ( LinearLayout ) findViewById( R.id.llVideoIndicators );
            // With a single video (ID_GROUP_INDEX is 1) the dot row is hidden.
            if( videos.size() <= ID_GROUP_INDEX )
            {
                indicatorParent.setVisibility( View.GONE );
            }
            else
            {
                // set the appropriate number of indicators
                int topUpChildCount = videos.size() - indicatorParent.getChildCount();

                // Makes the child count equal the video count. With 5 videos and 2 existing dots,
                // 3 are added; with 2 videos and 4 dots, the next loop removes 2 from the front.
                while( topUpChildCount > 0 )
                {
                    ImageView indicator = new ImageView( getActivity() );
                    indicator.setImageResource( R.drawable.icon_slider_dots );
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
                    int margin = ( int ) getResources().getDimension( R.dimen.padding_1X );
                    params.setMargins( margin, margin, margin, margin );
                    indicator.setLayoutParams( params );
                    indicatorParent.addView( indicator );
                    topUpChildCount--;
                }
                while( topUpChildCount < 0 )
                {
                    indicatorParent.removeViewAt( 0 );
                    topUpChildCount++;
                }

                indicatorParent.setVisibility( View.VISIBLE );
                // Marks the first dot, matching the pager's start page.
                updateIndicators( 0 );
            }

        }

        videoPager.addOnPageChangeListener( new ImagePagerPageChangeListener( this, videoPager ) );
    }


    /**
     * Sets image level 1 on the dot at pos and level 0 on every other dot. currentPage is recorded
     * even when the dot row cannot be found.
     */
    public void updateIndicators( final int pos )
    {
        ViewGroup indicatorParent = ( ViewGroup ) findViewById( R.id.llVideoIndicators );
        // Null when the view is not created yet or has been destroyed.
        if( indicatorParent != null )
        {
            for( int i = 0; i < indicatorParent.getChildCount(); i++ )
            {
                ImageView indicator = ( ImageView ) indicatorParent.getChildAt( i );
                if( i == pos )
                {
                    indicator.setImageLevel( ID_GROUP_INDEX );
                }
                else
                {
                    indicator.setImageLevel( 0 );
                }
            }
        }
        currentPage = pos;
    }

}

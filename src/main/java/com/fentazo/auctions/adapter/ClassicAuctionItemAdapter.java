/*
 * Fills the rows of an auction list, one AuctionSummaryEntry per row. getView inflates a premium
 * or standard row layout only when no view is recycled, keeps its child views in a
 * ClassicAuctionViewHolder stored as the view's tag, and then binds the auction into it on every
 * call. DefaultBuildRules, the user's registration for the auction and the current clock decide
 * which labels, badges, dates and countdown appear. Buttons and the bid count label carry the row
 * position as their tag, and onClick uses that tag to look the auction up again before passing it
 * to the fragment's listener, the calendar or analytics. initContext must run before getView,
 * because it supplies the context, the inflater and the slanted drawable.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.AuctionListFragment2;
import com.fentazo.auctions.AuctionListListener;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.RowClassicauctionItemBinding;
import com.fentazo.auctions.databinding.RowClassicauctionItemPremiumBinding;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.SlantedRectangleDrawable;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CalendarUtils;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.MissingFormatArgumentException;

public class ClassicAuctionItemAdapter extends ClassicAuctionsAdapter
{
    /**
     * A single drawable instance built in initInflaterAndDrawable. It becomes the background of
     * every row's lot count label whose layout already gives that label a background.
     */
    public SlantedRectangleDrawable slantedDrawable;
    public LayoutInflater inflater;
    public Context context;

    /**
     * Leaves context, inflater and drawable null, so initContext must be called before the first
     * getView.
     */
    public ClassicAuctionItemAdapter()
    {
    }

    public ClassicAuctionItemAdapter(Context context)
    {
        this.context = context;
        initContext(context);
    }

    @Override public final void setDisplayMode(int displayMode)
    {
        // Stored in the inherited field and read by getView on each bind; the value 2 hides the
        // lot count label.
        this.displayMode = displayMode;
    }

    @Override public final void initContext(Context context)
    {
        this.context = context;
        initInflaterAndDrawable(context);
    }

    /**
     * Writes the short weekday, short month and day of month of the auction start plus
     * extraDuration milliseconds into the three labels inside containerView. With 0 it shows the
     * start day, and getView passes the duration to show the end day: a start on day 3 with a
     * duration of 172,800,000 ms (48 hours) shows day 5. Names come from the default locale and
     * are upper-cased, and the start time must be non-null.
     */
    public final void bindDate(AuctionSummaryEntry auction, View containerView, long extraDuration)
    {
        TextView mDateDayOfWeekView = (TextView) containerView.findViewById(R.id.lblDateDayOfWeek);
        TextView mDateDayOfDigitsView = (TextView) containerView.findViewById(R.id.lblDateDayOfMonth);
        TextView mMonthView = (TextView) containerView.findViewById(R.id.lblMonth);

        Date startTime = auction.getStartTime();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startTime.getTime() + extraDuration);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String dow = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()).toUpperCase(); //Displays "MON", "TUE" etc
        String month = cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()).toUpperCase(); // Displays "JAN", "FEB" etc

        mDateDayOfWeekView.setText(dow);
        mMonthView.setText(month);
        mDateDayOfDigitsView.setText(String.valueOf(day));
    }

    /**
     * Gets the layout inflater from the system service and builds the downward-slanting drawable
     * in the theme text color. Both are kept in fields for getView.
     */
    public final void initInflaterAndDrawable(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.inflater = inflater;
        this.slantedDrawable = new SlantedRectangleDrawable(
                context.getResources().getColor(R.color.text_theme_color),
                SlantedRectangleDrawable.SlantType.SLANT_DOWNWARDS);
        this.slantedDrawable.mutate();
    }

    /**
     * Reuses convertView and its holder when one is given; otherwise it inflates and prepares a
     * new row. It then rebinds every field from the auction at position and resets visibility each
     * time, because a recycled row still shows the previous auction's state.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;

        // declare the view holder
        ClassicAuctionViewHolder vh;

        Resources resources = context.getResources();

        // if we didn't create a view already
        if (v == null)
        {
            //restyle row view
            ColorManager colorManager = colorSource.getColorManager();

            // The premium-layout rule picks the layout. Both bindings receive the color manager
            // from colorSource, so the row is styled as it is inflated.
            DefaultBuildRules defaultBuildRules = DefaultBuildRules.getInstance();

            if (defaultBuildRules.hasPremiumLayout())
            {
                RowClassicauctionItemPremiumBinding b = (RowClassicauctionItemPremiumBinding) DataBindingUtil.inflate(inflater, R.layout.row_classicauction_item_premium, parent, false, null);
                b.setColorManager(colorManager);
                v = b.getRoot();

            }
            else
            {
                RowClassicauctionItemBinding b = (RowClassicauctionItemBinding) DataBindingUtil.inflate(inflater, R.layout.row_classicauction_item, parent, false, null);
                b.setColorManager(colorManager);
                v = b.getRoot();

            }

            // create a new view holder
            vh = new ClassicAuctionViewHolder();

            // Later code null-checks most of these fields, so a layout may leave out those views.
            vh.thumbnail = (NetworkImageView) v.findViewById(R.id.imgThumbnail);
            vh.titleView = (TextView) v.findViewById(R.id.lblTitle);
            vh.lotCountView = (TextView) v.findViewById(R.id.lblLotCount);
            vh.bidCountView = (TextView) v.findViewById(R.id.lblBidCount);
            vh.descriptionView = (TextView) v.findViewById(R.id.lblDescription);
            vh.eventDateView = (TextView) v.findViewById(R.id.lblEventDate);
            vh.eventDateEndView = (TextView) v.findViewById(R.id.lblEventDateEnd);
            vh.locationView = (TextView) v.findViewById(R.id.lblLocation);
            vh.addToCalendarButton = (Button) v.findViewById(R.id.btnAddToCalendar);
            vh.auctionTypeView = (TextView) v.findViewById(R.id.lblAuctionType);
            vh.auctionTypeImage = (ImageView) v.findViewById(R.id.imgAuctionType);
            vh.timeLeftView = (TextView) v.findViewById(R.id.lblTimeLeft);
            vh.prebiddingDateContainer = v.findViewById(R.id.prebiddingDateContainer);
            vh.liveAuctionDateView = (TextView) v.findViewById(R.id.lblLiveAuctionDate);
            vh.preBiddingDateView = (TextView) v.findViewById(R.id.lblPreBiddingDate);

            vh.verticalDividerView = (TextView) v.findViewById(R.id.lblVerticalDivider);
            vh.liveIndicatorView = (TextView) v.findViewById(R.id.lblLiveIndicator);
            vh.joinLiveAuctionButton = (Button) v.findViewById(R.id.btnJoinLiveAuction);
            vh.liveNowBadge = v.findViewById(R.id.live_now_badge);

            // An empty live or now label string hides the matching half of the live badge. This
            // runs only once per inflated row, since these strings do not change from one auction
            // to the next.
            if (TextUtils.isEmpty(resources.getString(R.string.label_live))) {
                TextView topLabel = ((TextView) vh.liveNowBadge.findViewById(R.id.tv_live_now_top));
                topLabel.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(resources.getString(R.string.label_now))) {
                TextView bottomLabel = ((TextView) vh.liveNowBadge.findViewById(R.id.tv_live_now_bottom));
                bottomLabel.setVisibility(View.GONE);
            }

            vh.timedAuctionBadge = v.findViewById(R.id.timed_auction_badge);
            // Only a lot count label that already has a background gets the slanted drawable. Its
            // left padding becomes the slant's left offset plus padding_1X so the text starts past
            // the slanted edge; the other paddings are kept.
            if(vh.lotCountView.getBackground() != null)
            {
                vh.lotCountView.setBackground(this.slantedDrawable);
                int xOffset = slantedDrawable.getLeftOffset();
                int leftPadding = xOffset + resources.getDimensionPixelSize(R.dimen.padding_1X);

                int topPadding = vh.lotCountView.getPaddingTop();
                int rightPadding = vh.lotCountView.getPaddingRight();
                int bottomPadding = vh.lotCountView.getPaddingBottom();

                vh.lotCountView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            }
            // add the view holder as the tag
            v.setTag(vh);

        }

        // if we already created the view for the row
        else
        {
            vh = (ClassicAuctionViewHolder) v.getTag();
        }

        // get the auction summary using the index
        AuctionSummaryEntry auction = (AuctionSummaryEntry) getItem(position);

        // Listeners and position tags are set on every bind. onClick relies on the tag to find the
        // auction, and a recycled row moves to a new position, so the tag must be refreshed.
        if (vh.addToCalendarButton != null)
        {
            vh.addToCalendarButton.setOnClickListener(this);
        }

        if (vh.joinLiveAuctionButton != null)
        {
            vh.joinLiveAuctionButton.setOnClickListener(this);
            vh.joinLiveAuctionButton.setTag(position);
        }

        if (auction.getTitle() != null)
        {
            vh.titleView.setText(auction.getTitle());
        }

        if (vh.addToCalendarButton != null)
        {
            vh.addToCalendarButton.setTag(position);
        }

        if (vh.liveNowBadge != null)
        {
            // The live badge shows only when all of these hold: the auction has a realtime server
            // URL, the standard layout is in use, the auction is not timed, and the build allows
            // row badges. Otherwise it is hidden.
            boolean showBadge = false;

            if (auction.getRealtimeServerUrl() != null)
            {
                if (!DefaultBuildRules.getInstance().hasPremiumLayout())
                {
                    if (!auction.isTimedAuction())
                    {
                        if (DefaultBuildRules.getInstance().isAuctionListRowBadgeVisible())
                        {
                            showBadge = true;
                        }
                    }
                }
            }

            vh.liveNowBadge.setVisibility(showBadge ? View.VISIBLE : View.GONE);
        }

        // get the network image view from view holder
        NetworkImageView thumbnail = vh.thumbnail;

        // if we have an image url set on the imageview
        String url = auction.getCoverThumbnailUrl();

        // With a URL, the image loads over a grey background. When cropping is disabled and
        // isNucoBrand is true, the background comes from the branding color manager and the scale
        // type is left as it was; otherwise Utils picks the scale type, with center crop as the
        // default. Without a URL, passing null clears the request and a centered no-picture icon
        // is shown.
        thumbnail.setDefaultImageResId(R.drawable.ic_placeholder);
        if (!TextUtils.isEmpty(url))
        {
            thumbnail.setBackgroundColor(resources.getColor(R.color.grey_cc));

            if (DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled()
                    && DefaultBuildRules.getInstance().isNucoBrand())
            {
                ColorManager colorManager = BaseApplication.getAppInstance()
                        .getBrandingController()
                        .getColorManager();

                thumbnail.setBackgroundColor(colorManager.getAuctionImageBackgroundColor());
            }
            else
            {
                thumbnail.setScaleType(Utils.getThumbnailScaleType(DefaultBuildRules.getInstance()
                                                                                    .isCroppingForAuctionImageDisabled(), ImageView.ScaleType.CENTER_CROP));
            }


            thumbnail.setImageUrl(url, ImageLoaderWrapper.getImageLoader());
        } else
        {
            thumbnail.setBackgroundColor(resources.getColor(R.color.no_image_background));

            thumbnail.setImageUrl(null, ImageLoaderWrapper.getImageLoader());
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            thumbnail.setImageResource(R.drawable.icon_no_pic);
        }

        int lotCount = auction.getLotCount();

        try
        {
            // lotCount both chooses the plural form and fills it in, so 1 picks the singular text.
            // A format failure is logged and the rest of the row is still bound.
            String translatedString = resources.getQuantityString(R.plurals.auction_lot_count, lotCount, lotCount);
            vh.lotCountView.setText(BrandingController.transformToHybridText(translatedString));
        } catch (MissingFormatArgumentException e)
        {
            e.printStackTrace();
        }

        // A single lot in a real-estate hybrid build reads "view details". Any positive count
        // shows the plural text set above. Zero lots show a "view lots" link only when the auction
        // has an external lots URL and the build allows it; otherwise the label is hidden.
        if((lotCount == 1) && DefaultBuildRules.getInstance().isRealEstateHybrid()) {
            vh.lotCountView.setText(context.getString(R.string.view_details));
        }else {
            if(lotCount > 0)
            {
                vh.lotCountView.setVisibility(View.VISIBLE);
            }
            else if(lotCount == 0 && !TextUtils.isEmpty(auction.getLotsExternalUrl()) &&
                    DefaultBuildRules.getInstance().shouldExternalAuctionLotsLinkForZeroLotAuctions())
            {
                vh.lotCountView.setText(BrandingController.transformToHybridText(context.getString(R.string.view_lots).toUpperCase()));
                vh.lotCountView.setVisibility(View.VISIBLE);
            }
            else
            {
                vh.lotCountView.setVisibility(View.GONE);
            }
        }

        // Display mode 2 hides the lot count, whatever the branches above chose.
        if (displayMode == 2) {
            vh.lotCountView.setVisibility(View.GONE);
        }

        // The user's registration for this auction supplies the bid count. With no registration,
        // or with zero bids, the label is hidden.
        RegistrationEntry registration = BaseApplication.getAppInstance().getUserController().getRegistrationEntry(auction.getId());

        if (vh.bidCountView != null)
        {
            if (registration != null)
            {
                int count = registration.getBidsCount();
                if (count > 0)
                {
                    String s = String.valueOf(registration.getBidsCount());
                    try
                    {
                        // The count is passed as a string format argument, while the int picks the
                        // plural form.
                        String translatedString = resources.getQuantityString(R.plurals.auction_bid_count,
                                registration.getBidsCount(), s);
                        vh.bidCountView.setText(translatedString);
                    } catch (MissingFormatArgumentException e)
                    {
                        e.printStackTrace();
                    }
                    vh.bidCountView.setVisibility(View.VISIBLE);
                } else
                {
                    vh.bidCountView.setVisibility(View.GONE);
                }
            } else
            {
                vh.bidCountView.setVisibility(View.GONE);
            }
            vh.bidCountView.setOnClickListener(this);
            vh.bidCountView.setTag(position);
        }

        if (vh.locationView != null)
        {
            // The location is upper-cased in the default locale, and the label is hidden when the
            // location is null or empty.
            String location = auction.getLocationName();
            if (!TextUtils.isEmpty(location))
            {
                vh.locationView.setVisibility(View.VISIBLE);
                vh.locationView.setText(location.toUpperCase(Locale.getDefault()));
            } else
            {
                vh.locationView.setVisibility(View.GONE);
            }
        }

        if (vh.auctionTypeView != null)
        {
            vh.auctionTypeView.setVisibility(View.VISIBLE);

            // Live and timed-then-live auctions share the live label and icon. An auction of none
            // of the three types hides both the label and the icon.
            if (auction.isLiveAuction() || auction.isTimedThenLiveAuction())
            {
                vh.auctionTypeView.setText(context.getString(R.string.auction_type_live));
            } else if (auction.isTimedAuction())
            {
                vh.auctionTypeView.setText(context.getString(R.string.auction_type_timed));
            } else
            {
                //Not a valid auction event type
                vh.auctionTypeView.setVisibility(View.GONE);
            }
        }

        if (vh.auctionTypeImage != null)
        {
            vh.auctionTypeImage.setVisibility(View.VISIBLE);

            if (auction.isLiveAuction() || auction.isTimedThenLiveAuction())
            {
                vh.auctionTypeImage.setImageResource(R.drawable.live);
            } else if (auction.isTimedAuction())
            {
                vh.auctionTypeImage.setImageResource(R.drawable.timed);
            } else
            {
                //Not a valid auction event type
                vh.auctionTypeImage.setVisibility(View.GONE);
            }
        }

        // Both date views are first made visible again, because a recycled row may have hidden
        // them. A timed auction shows start and end dates. A non-timed auction shows the dates
        // only while the live badge is hidden, and drops the end date when the duration is 0. A
        // same-day auction hides the end date and divider in every case.
        if (vh.timedAuctionBadge != null)
        {
            View dateFromView = vh.timedAuctionBadge.findViewById(R.id.badgeDateFrom);
            View dateToView = vh.timedAuctionBadge.findViewById(R.id.badgeDateTo);
            View dateDivider = vh.timedAuctionBadge.findViewById(R.id.badgeDivider);

            dateToView.setVisibility(View.VISIBLE);
            dateDivider.setVisibility(View.VISIBLE);

            if (auction.isTheSameDay())
            {
                dateToView.setVisibility(View.GONE);
                dateDivider.setVisibility(View.GONE);
            }

            if (auction.isTimedAuction())
            {
                vh.timedAuctionBadge.setVisibility(View.VISIBLE);

                bindDate(auction, dateFromView, 0);
                bindDate(auction, dateToView, auction.getDurationInMillis());

            } else if (vh.liveNowBadge.getVisibility() == View.GONE)
            {
                vh.timedAuctionBadge.setVisibility(View.VISIBLE);

                bindDate(auction, dateFromView, 0);

                if (auction.getDurationInMillis() == 0)
                {
                    dateToView.setVisibility(View.GONE);
                    dateDivider.setVisibility(View.GONE);
                } else
                {
                    bindDate(auction, dateToView, auction.getDurationInMillis());
                }
            } else
            {
                vh.timedAuctionBadge.setVisibility(View.GONE);
            }

            // The build rule can still hide the badge after all of the above.
            if (!DefaultBuildRules.getInstance().isAuctionListRowBadgeVisible())
            {
                vh.timedAuctionBadge.setVisibility(View.GONE);
            }
        }

        if (vh.timeLeftView != null)
        {
            // For a started timed auction, the countdown takes the place of the location and event
            // date. Every other auction restores those two views and stops any countdown.
            if (auction.isTimedAuction() && auction.isStarted())
            {
                vh.timeLeftView.setVisibility(View.VISIBLE);

                if (vh.locationView != null)
                {
                    vh.locationView.setVisibility(View.GONE);
                }

                vh.eventDateView.setVisibility(View.GONE);

                Date startTime = auction.getStartTime();

                if (startTime != null)
                {
                    long endTime;
                    // The end is the extended end time when the auction extends and the build uses
                    // that time in the header; otherwise it is start plus duration.
                    if(auction.isExtendByAuction() && DefaultBuildRules.getInstance().isUsingExtendedEndTimeInHeader()){
                        Date date = auction.getExtendedEndTime();
                        endTime = date.getTime();
                    }else{
                        endTime = startTime.getTime() + auction.getDurationInMillis();
                    }

                    Date dateEnd = new Date(endTime);

                    long requestTime = Calendar.getInstance().getTimeInMillis();
                    // Example: an end 90,000 ms after now gives timeLeft 90,000, which sets both
                    // the text and the new countdown. A negative value means the end has passed.
                    long timeLeft = dateEnd.getTime() - requestTime;

                    if (timeLeft >= 0)
                    {
                        boolean isOngoing = auction.isOngoing();
                        String timeLeftString = DateUtils.convertDateToTimeLeftString(timeLeft, isOngoing);
                        String text = context.getString(R.string.auction_time_left, timeLeftString);
                        vh.timeLeftView.setText(text);

                        TextView timeLeftView = vh.timeLeftView;
                        CountDownTimer countDownTimer = vh.countDownTimer;

                        // A recycled holder may still hold the timer of the auction it showed
                        // before. It is cancelled and replaced so that each holder keeps only one
                        // timer.
                        if (countDownTimer != null)
                        {
                            countDownTimer.cancel();
                        }

                        AuctionCountdownTimer auctionCountdownTimer = new AuctionCountdownTimer(this, timeLeft, isOngoing, timeLeftView, timeLeft);
                        auctionCountdownTimer.start();
                        vh.countDownTimer = auctionCountdownTimer;
                    } else
                    {
                        // The auction has ended, so the countdown text is cleared and an old timer on
                        // this holder is cancelled.
                        if (vh.countDownTimer != null)
                        {
                            vh.countDownTimer.cancel();
                        }
                        vh.timeLeftView.setText("");
                    }
                } else
                {
                    CountDownTimer countDownTimer = vh.countDownTimer;

                    if (countDownTimer != null)
                    {
                        countDownTimer.cancel();
                    }

                    vh.timeLeftView.setVisibility(View.GONE);
                }
            } else
            {
                if (vh.locationView != null)
                {
                    vh.locationView.setVisibility(TextUtils.isEmpty(auction.getLocationName()) ? View.GONE : View.VISIBLE);
                }

                CountDownTimer countDownTimer = vh.countDownTimer;

                if (countDownTimer != null)
                {
                    countDownTimer.cancel();
                }

                vh.timeLeftView.setVisibility(View.GONE);
                vh.eventDateView.setVisibility(View.VISIBLE);
            }
        }

        Date startTime = auction.getStartTime();
        if (startTime != null)
        {
            // An upcoming live auction shows a time string; every other auction shows a full date
            // string.
            String date = (auction.isUpcoming() && auction.isLiveAuction()) ?
                    DateUtils.convertDateToTimeString(startTime) : DateUtils.convertDateToFullString(startTime);
            vh.eventDateView.setText(date);
        }

        String description = auction.getTruncatedDescription();
        if (vh.descriptionView != null)
        {
            // The description is rendered through Utils with its HTML links; a null or empty
            // description hides the view.
            if (description != null && !TextUtils.isEmpty(description))
            {
                vh.descriptionView.setVisibility(View.VISIBLE);
                Utils.setTextViewHTMLLinks(context, vh.descriptionView, description);
            } else
            {
                vh.descriptionView.setVisibility(View.GONE);
            }
        }

        // Repeats the build-rule check so that the live badge is hidden too when row badges are
        // off.
        if (!DefaultBuildRules.getInstance().isAuctionListRowBadgeVisible())
        {
            vh.liveNowBadge.setVisibility(View.GONE);
            if (vh.timedAuctionBadge != null)
            {
                vh.timedAuctionBadge.setVisibility(View.GONE);
            }
        }

        // A timed-then-live auction shows two lines, the live start and the prebidding start, each
        // put into its string resource as a full date and time. Every other auction hides the
        // container.
        if (auction.isTimedThenLiveAuction() && vh.prebiddingDateContainer != null) {
            vh.prebiddingDateContainer.setVisibility(View.VISIBLE);

            String prefix = context.getString(R.string.live_auction_begins_at);
            String fullDate = DateUtils.convertDateAndTimeToFullString(auction.getLiveAuctionStartTime());
            vh.liveAuctionDateView.setText(String.format(prefix, fullDate.replace('-', '\0')));

            prefix = context.getString(R.string.prebidding_begins_at);
            fullDate = DateUtils.convertDateAndTimeToFullString(auction.getStartTime());
            vh.preBiddingDateView.setText(String.format(prefix, fullDate.replace('-', '\0')));
        } else if (vh.prebiddingDateContainer != null) {
            vh.prebiddingDateContainer.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * Handles taps on the add-to-calendar button, the join-live button, and the bid count and lot
     * count labels. Each carries its row position as an Integer tag, which is used to fetch the
     * auction again. Nothing happens without a fragment, and the fragment is treated as an
     * AuctionListFragment2.
     */
    @Override public void onClick(View v)
    {
        if ((fragment != null) && (((Integer) v.getTag()) != null))
        {
            Integer integer = (Integer) v.getTag();

            AuctionSummaryEntry summaryEntry = null;

            if (integer != null)
            {
                summaryEntry = (AuctionSummaryEntry) getItem(integer);
            }

            if (summaryEntry != null)
            {
                if (v.getId() == R.id.btnAddToCalendar)
                {
                    // Opens a calendar event that starts at the auction start and lasts its
                    // duration, then records the tap in analytics.
                    CalendarUtils.launchCalendarEvent(
                            ((AuctionListFragment2) this.fragment).getActivity(),
                            summaryEntry.getStartTime(),
                            summaryEntry.getDurationInMillis(),
                            summaryEntry.getTitle(),
                            summaryEntry.getTruncatedDescription());

                    AnalyticsUtils.getInstance().trackAddToCalendarClickEvent(summaryEntry.getId());
                }

                else if (v.getId() == R.id.btnJoinLiveAuction)
                {
                    // The callback is skipped when the fragment has no listener.
                    AuctionListListener listener = ((AuctionListFragment2) this.fragment).listener;

                    if (listener != null)
                    {
                        listener.onJoinLiveAuctionClick(summaryEntry);
                    }
                }

                else if (v.getId() == R.id.lblBidCount)
                {
                    AuctionListListener listener = ((AuctionListFragment2) this.fragment).listener;

                    if (listener != null)
                    {
                        listener.onBidCountClicked(summaryEntry);
                    }
                }

                else if (v.getId() == R.id.lblLotCount)
                {
                    AuctionListListener listener = ((AuctionListFragment2) this.fragment).listener;

                    if (listener != null)
                    {
                        listener.onLotCountClicked(summaryEntry);

                        // The browse event is recorded only when a listener received the tap.
                        AnalyticsUtils.getInstance().trackBrowseUpcomingSaleEvent(summaryEntry.getId());
                    }
                }
            }
        }
    }
}

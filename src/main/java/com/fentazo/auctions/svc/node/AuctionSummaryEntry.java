/*
 * Models one listed auction: its kind, status, server date strings, bidding settings and buyer's
 * premium brackets, and turns them into state checks and countdowns. Each time getter parses its
 * stored string again with a new ServerDateFormat, so no Date is cached and a call to
 * setExtendedEndTime shows at once. The state checks compare against the device clock through new
 * Date() and build on getClosingTime, which prefers the extended end over the scheduled one.
 * Instances pass between Android components as a Parcel, with this class's fields following
 * ItemEntry's in the order shared by writeToParcel and the Parcel constructor.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentazo.auctions.util.ServerDateFormat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An auction as listed by the server: its kind (timed, live, or timed then live), times, lot
 * count and bidding settings. Times are the server's date strings.
 */
public class AuctionSummaryEntry extends ItemEntry {
    /**
     * auction_type is compared with these by equals, so any other value, or null, makes all three
     * isXxxAuction checks false.
     */
    public static final String TYPE_TIMED = "timed";
    public static final String TYPE_LIVE = "live";
    public static final String TYPE_TIMED_THEN_LIVE = "timed_then_live";
    public static final String STATUS_CLOSED = "closed";

    protected String title;
    protected String auction_code;
    protected String truncated_description;
    protected String auction_type;
    /**
     * Only matters when it equals STATUS_CLOSED; any other status leaves closing to the clock.
     */
    protected String status;
    protected String start_time;
    protected String end_time;
    protected String extended_end_time;
    protected String live_auction_start_time;
    protected boolean extend_by_auction;
    protected boolean percentage_bidding;
    protected boolean bidders_choice_enabled;
    protected boolean calendar_only;
    protected boolean pickup_only;
    protected String pickup_details;
    protected String currency_code;
    protected int lot_count;
    protected String lot_url;
    protected String lots_external_url;
    protected String realtime_server_url;
    protected String location_name;
    protected String viewing_information;
    protected String cover_thumbnail_url;
    protected BidTableEntry[] bid_table;
    /** Buyer's premium in percent, by the lowest price (as text) from which it applies. */
    protected HashMap<String, String> default_buyers_premium;
    protected List spot_prices;
    /**
     * Set by callers through setRegistrationEntry. It is transient and not written by
     * writeToParcel, so it is null again on any object rebuilt from a Parcel.
     */
    protected transient RegistrationEntry _registrationEntry;

    public AuctionSummaryEntry() {
        super();
    }

    public String getTitle() {
        return title;
    }

    public String getAuctionCode() {
        return auction_code;
    }

    public String getTruncatedDescription() {
        return truncated_description;
    }

    public boolean isTimedAuction() {
        return TYPE_TIMED.equals(auction_type);
    }

    public boolean isLiveAuction() {
        return TYPE_LIVE.equals(auction_type);
    }

    public boolean isTimedThenLiveAuction() {
        return TYPE_TIMED_THEN_LIVE.equals(auction_type);
    }

    public Date getStartTime() {
        // Every caller in this class checks the parsed result for null and treats null as the time
        // being unknown.
        return new ServerDateFormat().parse(start_time);
    }

    public Date getEndTime() {
        return new ServerDateFormat().parse(end_time);
    }

    public Date getExtendedEndTime() {
        return new ServerDateFormat().parse(extended_end_time);
    }

    public String getExtendedEndTimeString() {
        return extended_end_time;
    }

    /**
     * Changing the string is enough: getExtendedEndTime, getClosingTime and everything built on
     * them parse it again on the next call.
     */
    public void setExtendedEndTime(String extendedEndTime) {
        this.extended_end_time = extendedEndTime;
    }

    public Date getLiveAuctionStartTime() {
        return new ServerDateFormat().parse(live_auction_start_time);
    }

    public boolean isExtendByAuction() {
        return extend_by_auction;
    }

    /** The end that counts: the extended end time when there is one. */
    private Date getClosingTime() {
        Date extended = getExtendedEndTime();
        // Example: an end_time of 18:00 with an extended end of 18:05 gives 18:05; with no parsed
        // extended end, 18:00 is used.
        return extended != null ? extended : getEndTime();
    }

    public boolean isStarted() {
        Date start = getStartTime();
        // Counts the exact start instant as started, since !before(start) is true when now equals
        // start; no parsed start time means not started.
        return start != null && !new Date().before(start);
    }

    /** Whether the live part of a timed-then-live auction has started. */
    public boolean isStartedLive() {
        Date liveStart = getLiveAuctionStartTime();
        return liveStart != null && !new Date().before(liveStart);
    }

    public boolean isAuctionClosed() {
        // The status flag wins over the clock, so a closed status closes the auction even before
        // its end time.
        if (STATUS_CLOSED.equals(status)) {
            return true;
        }
        Date end = getClosingTime();
        // Example: with a closing time of 18:05, the auction is still open at exactly 18:05 and
        // closed from the next millisecond; with no end time at all it never closes by the clock.
        return end != null && new Date().after(end);
    }

    /** Not closed yet: before its start or running (the callers set it against past sales). */
    public boolean isUpcoming() {
        // True both before the start and while running; only a closed status or a passed closing
        // time makes it false.
        return !isAuctionClosed();
    }

    public boolean isOngoing() {
        // Unlike isUpcoming, false before the start time.
        return isStarted() && !isAuctionClosed();
    }

    /** Whether the auction starts and ends on the same calendar day. */
    public boolean isTheSameDay() {
        Date start = getStartTime();
        Date end = getEndTime();
        if (start == null || end == null) {
            return false;
        }
        // Both calendars use the device's default time zone. YEAR is compared along with
        // DAY_OF_YEAR, so the same day number in two different years does not match.
        Calendar first = Calendar.getInstance();
        first.setTime(start);
        Calendar second = Calendar.getInstance();
        second.setTime(end);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /** Milliseconds until the auction closes. */
    public long getTimeLeftInMillis() {
        Date end = getClosingTime();
        // Goes negative once the closing time has passed. A result of 0 means either no known end
        // or closing right now, and callers cannot tell these apart from the value. Example:
        // closing at 18:05:00 and now 18:04:30 gives 30000.
        return end != null ? end.getTime() - new Date().getTime() : 0L;
    }

    /** Milliseconds from the given time until the auction closes. */
    public long getTimeLeftInMillis(Date from) {
        Date end = getClosingTime();
        // Measured from a time the caller gives, so several values can share one reference
        // instant; a null from also gives 0.
        return end != null && from != null ? end.getTime() - from.getTime() : 0L;
    }

    /** Milliseconds until the auction starts. */
    public long getTimeStartInMillis() {
        Date start = getStartTime();
        // Positive before the start, negative after it, and 0 when no start time was parsed.
        return start != null ? start.getTime() - new Date().getTime() : 0L;
    }

    /** Milliseconds until the live part of a timed-then-live auction starts. */
    public long getTimeLeftInMillisForTimeThenLiveAuction() {
        Date liveStart = getLiveAuctionStartTime();
        // Counts to live_auction_start_time, not to the close, and gives 0 when that time is
        // absent.
        return liveStart != null ? liveStart.getTime() - new Date().getTime() : 0L;
    }

    public long getDurationInMillis() {
        Date start = getStartTime();
        Date end = getEndTime();
        // Uses the scheduled end, not the extended one, so extensions do not lengthen the
        // duration.
        return start != null && end != null ? end.getTime() - start.getTime() : 0L;
    }

    public boolean isPercentageBidding() {
        return percentage_bidding;
    }

    public boolean isBiddersChoiceEnabled() {
        return bidders_choice_enabled;
    }

    public boolean isCalendarOnly() {
        return calendar_only;
    }

    public boolean isPickupOnly() {
        return pickup_only;
    }

    public String getPickupDetails() {
        return pickup_details;
    }

    public String getCurrencyCode() {
        return currency_code;
    }

    public int getLotCount() {
        return lot_count;
    }

    public String getLotUrl() {
        return lot_url;
    }

    public String getLotsExternalUrl() {
        return lots_external_url;
    }

    public String getRealtimeServerUrl() {
        return realtime_server_url;
    }

    public String getLocationName() {
        return location_name;
    }

    public String getViewingInformation() {
        return viewing_information;
    }

    public String getCoverThumbnailUrl() {
        return cover_thumbnail_url;
    }

    public BidTableEntry[] getBidTable() {
        return bid_table;
    }

    /**
     * Returns the stored map itself, so changes made through it also change what
     * getPremiumBidValueFromPrice computes.
     */
    public Map<String, String> getDefaultBuyersPremiumAsMap() {
        return default_buyers_premium;
    }

    public List getSpotPrices() {
        return spot_prices;
    }

    /**
     * The price with its buyer's premium: the percentage of the highest bracket whose lower bound
     * is at most the price, applied to the price and added to it, with two decimals.
     */
    public String getPremiumBidValueFromPrice(String price) {
        // price must be a decimal string, or the BigDecimal constructor throws
        // NumberFormatException; the same holds for each key and percentage in the map. Keys are
        // compared by numeric value, so "1000" and "1000.00" are the same bound.
        BigDecimal amount = new BigDecimal(price);
        BigDecimal bracket = null;
        String percent = null;
        for (Map.Entry<String, String> entry : default_buyers_premium.entrySet()) {
            BigDecimal low = new BigDecimal(entry.getKey());
            // Keeps the largest lower bound that is not above the price. HashMap order is
            // arbitrary, so every entry is visited rather than stopping early. Example: brackets
            // 0→25 and 1000→20 with a price of 1500 select 1000 and 20.
            if (low.compareTo(amount) <= 0 && (bracket == null || low.compareTo(bracket) > 0)) {
                bracket = low;
                percent = entry.getValue();
            }
        }
        if (percent == null) {
            // No bracket applies when every lower bound exceeds the price, for example a single
            // 100 bracket with a price of 50. The input string then comes back unchanged, without
            // rounding to two decimals.
            return price;
        }
        // Example: 1500 at 20 percent gives 1500 × 20 = 30000, which divided by 100 at scale 2
        // with half-up rounding is 300.00; 1500 + 300.00 then gives "1800.00". toPlainString
        // avoids exponent notation.
        return amount.add(amount.multiply(new BigDecimal(percent)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)).toPlainString();
    }

    public RegistrationEntry get_registrationEntry() {
        return _registrationEntry;
    }

    public void setRegistrationEntry(RegistrationEntry registrationEntry) {
        this._registrationEntry = registrationEntry;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super goes first so ItemEntry's fields lead the Parcel and ItemEntry's Parcel
        // constructor reads them before this class does.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.auction_code);
        dest.writeString(this.truncated_description);
        dest.writeString(this.auction_type);
        dest.writeString(this.status);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.extended_end_time);
        dest.writeString(this.live_auction_start_time);
        // Each boolean is written as one byte, 1 for true; the reader maps exactly 1 back to true.
        dest.writeByte(this.extend_by_auction ? (byte) 1 : (byte) 0);
        dest.writeByte(this.percentage_bidding ? (byte) 1 : (byte) 0);
        dest.writeByte(this.bidders_choice_enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.calendar_only ? (byte) 1 : (byte) 0);
        dest.writeByte(this.pickup_only ? (byte) 1 : (byte) 0);
        dest.writeString(this.pickup_details);
        dest.writeString(this.currency_code);
        dest.writeInt(this.lot_count);
        dest.writeString(this.lot_url);
        dest.writeString(this.lots_external_url);
        dest.writeString(this.realtime_server_url);
        dest.writeString(this.location_name);
        dest.writeString(this.viewing_information);
        dest.writeString(this.cover_thumbnail_url);
        dest.writeTypedArray(this.bid_table, flags);
        // Java serialization restores the same HashMap class, which keeps the unchecked cast in
        // the constructor valid.
        dest.writeSerializable(this.default_buyers_premium);
        dest.writeList(this.spot_prices);
    }

    @SuppressWarnings("unchecked")
    protected AuctionSummaryEntry(Parcel in) {
        super(in);
        this.title = in.readString();
        this.auction_code = in.readString();
        this.truncated_description = in.readString();
        this.auction_type = in.readString();
        this.status = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.extended_end_time = in.readString();
        this.live_auction_start_time = in.readString();
        this.extend_by_auction = in.readByte() == 1;
        this.percentage_bidding = in.readByte() == 1;
        this.bidders_choice_enabled = in.readByte() == 1;
        this.calendar_only = in.readByte() == 1;
        this.pickup_only = in.readByte() == 1;
        this.pickup_details = in.readString();
        this.currency_code = in.readString();
        this.lot_count = in.readInt();
        this.lot_url = in.readString();
        this.lots_external_url = in.readString();
        this.realtime_server_url = in.readString();
        this.location_name = in.readString();
        this.viewing_information = in.readString();
        this.cover_thumbnail_url = in.readString();
        this.bid_table = in.createTypedArray(BidTableEntry.CREATOR);
        this.default_buyers_premium = (HashMap<String, String>) in.readSerializable();
        // readArrayList rebuilds the untyped list with this class's loader, which must be able to
        // load any Parcelable elements written by writeList.
        this.spot_prices = in.readArrayList(AuctionSummaryEntry.class.getClassLoader());
    }

    public static final Parcelable.Creator<AuctionSummaryEntry> CREATOR = new Parcelable.Creator<AuctionSummaryEntry>() {
        @Override
        public AuctionSummaryEntry createFromParcel(Parcel source) {
            return new AuctionSummaryEntry(source);
        }

        @Override
        public AuctionSummaryEntry[] newArray(int size) {
            return new AuctionSummaryEntry[size];
        }
    };
}

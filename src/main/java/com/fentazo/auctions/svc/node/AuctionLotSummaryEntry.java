package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fentazo.auctions.lot_group.entities.AuctionElbeTia;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ServerDateFormat;
import com.fentazo.auctions.util.Utils;
import com.google.gson.JsonElement;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.broadcast.UserController;

public class AuctionLotSummaryEntry extends ItemEntry {

    public static final Parcelable.Creator<AuctionLotSummaryEntry> CREATOR = new Parcelable.Creator<AuctionLotSummaryEntry>() {
        @Override
        public AuctionLotSummaryEntry createFromParcel(Parcel source) {
            return new AuctionLotSummaryEntry(source);
        }

        @Override
        public AuctionLotSummaryEntry[] newArray(int size) {
            return new AuctionLotSummaryEntry[size];
        }
    };
    protected AuctionSummaryEntry auction;
    protected String title;
    protected String title_secondary;
    protected String title_tertiary;
    protected String when_produced;
    protected String lot_number;
    protected String lot_number_extension;
    protected boolean hide_lot_number;
    protected String truncated_description;
    protected String description;
    protected String short_description;
    protected ArrayList<ArtistSummaryEntry> artist_records;
    protected String estimate_low;
    protected String estimate_high;
    protected String starting_price;
    protected String currency_code;
    protected String cover_thumbnail;
    protected String status;
    protected String sold_price;
    protected String reserve_price;
    protected String color;
    protected String package_type;
    protected int quantity;
    protected String dimensions;
    protected BidEntry _bidEntry;
    protected String winning_bid_id;
    protected boolean is_mixed_lot;
    protected String watch_url;
    protected TimedAuctionBidEntry timed_auction_bid;
    protected String extended_end_time;
    protected boolean isOutbid;
    protected boolean isWinning;
    protected boolean is_watched;
    protected ArrayList<DocumentEntry> document_repository;
    protected String condition;
    protected String appellation;
    protected AuctionLotAddressEntry address;
    protected List<YoutubeVideoEntry> youtube_videos;
    protected String live_bid_timed_count;
    private String editorial_external_url_header;
    private String editorial_external_url_action;
    private String reserve_met;
    private boolean has_reserve_price;
    protected boolean condition_report_exists;
    private String estimate_symbols;
    private boolean confirmed_sale;
    protected String minimum_autosell_amount;
    protected String commodity_type;
    private String lot_symbols;
    private boolean hide_estimate;
    private String editorial_summary;
    private String editorial_external_url;
    protected boolean highlight;
    protected String highlight_header;
    protected JsonElement bid_table;
    protected AuctionElbeTia auction_lot_group;
    private String buyers_premium_amount;
    protected int state_sequence_number;
    protected transient boolean mIsFake;
    protected boolean bidding_enabled = true;
    protected boolean isSelected;
    protected boolean mIsExpanded = true;
    protected String designation;
    protected String rating;
    //region constructors
    public AuctionLotSummaryEntry() {
        super();
    }
    //endregion

    public AuctionLotSummaryEntry(String rowId, String title, AuctionSummaryEntry auction) {
        super();

        this.row_id = rowId;
        this.title = title;
        this.auction = auction;
    }
    /**
     * Marks a placeholder entry. The flag is transient and is not parcelled.
     */
    public AuctionLotSummaryEntry(boolean isFake) {
        super();

        this.mIsFake = isFake;
    }

    //region Private Methods

    private List<CurrencyValue> getAdditionalEstimateList(String estimateString) {
        List<CurrencyValue> additionalEstimateList = new ArrayList<>();
        float userFactor;
        float tempCurrency;
        UserController userController = BaseApplication.getAppInstance().getUserController();
        DefaultBuildRules defaultBuildRules = DefaultBuildRules.getInstance();
        String[] currencyCodes = defaultBuildRules.getCurrencyCodes();
        // Returns null, not an empty list, when no extra currencies are configured. Callers
        // therefore have to check for null.
        if (currencyCodes == null) {
            return null;
        }
        // Starts at 1, so if the lot's currency is not among userController.currencyEntries, the
        // estimate is treated as if it were already in USD.
        userFactor = 1;
        for (CurrencyEntry currency : (List<CurrencyEntry>) userController.currencyEntries) {
            //get user currency factor
            if (currency.getCurrencyCode().equals(currency_code)) {
                // Dividing by usdPerUnit turns a factor of 1 into units of the lot's currency per
                // USD. For example, usdPerUnit 0.5 gives a factor of 2.
                userFactor = userFactor / Float.valueOf(currency.getUsdPerUnit());
            }
        }
        for (String currencyCode : currencyCodes) {
            for (CurrencyEntry currency : (List<CurrencyEntry>) userController.currencyEntries) {
                //Don't add the user's currency code.
                if (currencyCode.equals(getCurrencyCode())) {
                    break;
                }
                // A null estimate adds nothing, giving an empty list rather than null.
                if (estimateString == null) {
                    continue;
                }
                if (currency.getCurrencyCode().equals(currencyCode)) {
                    tempCurrency = Float.valueOf(estimateString) * userFactor * Float.valueOf(currency.getUsdPerUnit());
                    DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                    symbols.setDecimalSeparator('.');
                    // The pattern "##" has no fraction digits, so the converted amount is rounded
                    // to a whole number. The US symbols keep the output independent of the device
                    // locale.
                    DecimalFormat inputFormat = new DecimalFormat("##", symbols);
                    additionalEstimateList.add(new CurrencyValue(inputFormat.format(tempCurrency), currencyCode));
                }
            }
        }
        return additionalEstimateList;
    }
    //endregion

    /************************************************************************
     * Description:
     *      The appellation and the designation of the lot, separated by a comma.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String, empty if neither is set.
     **************************************************************************/
    public String getAppellationDesignation() {
        // Example: appellation "A" and designation "B" give "A, B". Only one of them gives just
        // that one, with no comma.
        StringBuilder builder = new StringBuilder();
        if (appellation != null) {
            builder.append(appellation);
        }
        if (designation != null) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(designation);
        }
        return builder.toString();
    }

    /************************************************************************
     * Description:
     *      The name of the artist.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String containing the artist's name.
     **************************************************************************/
    public String getArtistName() {
        ArtistSummaryEntry artist = getPrimaryArtist();

        if (artist != null) {
            return artist.getName();
        } else {
            return null;
        }
    }

    /************************************************************************
     * Description:
     *      The BidEntry associated with the lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return BidEntry object.
     **************************************************************************/
    public BidEntry getBidEntry() {
        // The currency code is pushed into the bid entry on each call, so the entry always
        // reflects the lot's current code, including the auction fallback.
        if (_bidEntry != null) {
            _bidEntry.setCurrencyCode(getCurrencyCode());
        }

        return _bidEntry;
    }

    /**
     * Looks up the user's bid for this lot in the auction registration, checking live bids before
     * other bids, and returns the first whose lot id equals row_id. Returns null when no user is
     * signed in or no registration exists.
     */
    /** Whether the signed-in user has an absentee bid on this lot. */
    public boolean getAbsenteeBidLot() {
        return getBidEntryFromAuctionRegistration() != null;
    }

    public BidEntry getBidEntryFromAuctionRegistration() {
        UserController userController = BaseApplication.getAppInstance().getUserController();

        if (userController.customerDetailRecord == null) {
            return null;
        }

        //check bid in auction registration
        RegistrationEntry registrationEntry
                = userController.getRegistrationEntry(getAuction().getId());

        if (registrationEntry != null) {
            BidEntry[] liveBids = registrationEntry.getLiveBids();

            for (BidEntry be : liveBids) {
                if (be.getLotId() != null && be.getLotId().equals(this.row_id)) {
                    return be;
                }
            }

            BidEntry[] bids = registrationEntry.getBids();

            for (BidEntry be : bids) {
                if (be.getLotId() != null && be.getLotId().equals(this.row_id)) {
                    return be;
                }
            }
        }

        return null;
    }

    /************************************************************************
     * Description:
     *      The upper bound for the estimate on this lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return CurrencyValue object.
     **************************************************************************/
    public CurrencyValue getEstimateHigh() {
        // Null unless both the estimate and the lot's own currency code are present. There is no
        // fallback to the auction's currency. getEstimateLow and getMinimumAutoSellPrice behave
        // the same way.
        if (estimate_high != null && currency_code != null) {
            return new CurrencyValue(estimate_high, currency_code);
        }

        return null;
    }

    /************************************************************************
     * Description:
     *      The lower bound for the estimate on this lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return CurrencyValue object.
     **************************************************************************/
    public CurrencyValue getEstimateLow() {
        if (estimate_low != null && currency_code != null) {
            return new CurrencyValue(estimate_low, currency_code);
        }

        return null;
    }

    /************************************************************************
     * Description:
     *      The extended end time of the lot, parsed from the server string.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return Date object.
     **************************************************************************/
    public Date getExtendedEndTime() {

        // A new formatter is made on each call. The result is whatever ServerDateFormat.parse
        // returns for the stored string.
        ServerDateFormat serverdate = new ServerDateFormat();
        return (serverdate.parse(this.extended_end_time));
    }

    /************************************************************************
     * Description:
     *      The lot number and its extenion (if there is one) assigned to the lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String.
     **************************************************************************/
    public String getLotIdentity() {
        // An empty extension is treated like a missing one. For example, lot "12" with extension
        // "A" is formatted from "12A".
        if (this.lot_number_extension != null && this.lot_number_extension.length() > 0) {
            return DefaultBuildRules.getInstance().formatLotNumber(String.format("%1$s%2$s", this.lot_number, this.lot_number_extension));
        } else {
            // String.valueOf turns a null lot number into the text "null" before formatting.
            return DefaultBuildRules.getInstance().formatLotNumber(String.valueOf(this.lot_number));
        }
    }

    /************************************************************************
     * Description:
     *      The minimum amount the user will sell the item for.  May be null if no minimum
     *      exists or no currency code is set.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return CurrencyValue object.
     **************************************************************************/
    public CurrencyValue getMinimumAutoSellPrice() {
        if (minimum_autosell_amount != null && currency_code != null) {
            return new CurrencyValue(minimum_autosell_amount, currency_code);
        }

        return null;
    }

    /************************************************************************
     * Description:
     *      The primary artist associated with the lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return ArtistSummaryEntry object.
     **************************************************************************/
    public ArtistSummaryEntry getPrimaryArtist() {
        // The first artist record counts as the primary artist. Null when the list is null or
        // empty.
        if (artist_records != null && artist_records.size() > 0) {
            return artist_records.get(0);
        } else {
            return null;
        }
    }

    /************************************************************************
     * Description:
     *      The reserve price of the lot to be sold for.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return CurrencyValue object.
     **************************************************************************/
    public CurrencyValue getReservePrice() {
        // The check and the value both use getCurrencyCode(), which falls back to the auction's
        // currency. getSoldPrice does the same.
        if (reserve_price != null && getCurrencyCode() != null) {
            return new CurrencyValue(reserve_price, getCurrencyCode());
        }

        return null;
    }

    /************************************************************************
     * Description:
     *      The sold price of the lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return CurrencyValue object.
     **************************************************************************/
    public CurrencyValue getSoldPrice() {
        if (sold_price != null && getCurrencyCode() != null) {
            return new CurrencyValue(sold_price, getCurrencyCode());
        }

        return null;
    }

    /************************************************************************
     * Description:
     *      The starting price and currency code of the auction lot bid.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return CurrencyValue object.
     **************************************************************************/
    public CurrencyValue getStartingPrice() {
        // With percentage bidding, a starting price of exactly "0.00" is replaced by a value from
        // the auction's bid table. The first entry is used unless it is "0.0" and a second entry
        // exists. For example, a table of "0.0", "5.0" gives a starting price of "5.0".
        if (getAuction().isPercentageBidding()&&starting_price != null && starting_price.equals("0.00")){
            if (currency_code != null){
                // This assumes the bid table has at least one entry whenever this branch is taken.
                BidTableEntry[] bitTable = getAuction().getBidTable();
                String bitTableVal = bitTable[0].getValue();
                if (bitTableVal.equals("0.0") && bitTable.length>1){
                    bitTableVal=bitTable[1].getValue();
                }
                return new CurrencyValue(bitTableVal, currency_code);
            }
        }

        // Uses currency_code directly, not getCurrencyCode(), so there is no fallback to the
        // auction's currency here.
        if (starting_price != null && currency_code != null) {
            return new CurrencyValue(starting_price, currency_code);
        }
        return null;
    }

    /************************************************************************
     * Description:
     *      Checks if the auction lot was extended.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return boolean.
     **************************************************************************/
    public boolean hasExtendedTime() {
        // The two branches differ for auctions that are not ongoing. There, the extended time must
        // be both in the future and later than the auction end, or else exactly equal to the
        // auction end. For ongoing auctions, a future time or one equal to the auction end is
        // enough.
        if (getAuction().isOngoing()) {
            // getExtendedEndTime() parses the string again on every call, so this condition may
            // parse it several times.
            if (extended_end_time != null && getExtendedEndTime() != null && getAuction() != null && (getExtendedEndTime().after(new Date())
                    || getExtendedEndTime().equals(getAuction().getEndTime()))) {
                return true;
            }
        } else if (extended_end_time != null && getExtendedEndTime() != null && getAuction() != null && ((getExtendedEndTime().after(new Date())
                && getExtendedEndTime().after(getAuction().getEndTime()))
                || getExtendedEndTime().equals(getAuction().getEndTime()))) {
            return true;
        }

        return false;
    }

    public boolean hasStatusSubjectTo() {
        if ("subject_to".equals(status)) {
            return true;
        }
        return false;
    }

    /************************************************************************
     * Description:
     *      Checks whether or not the lot is active.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return boolean.
     **************************************************************************/
    public boolean isActive() {
        if ("active".equals(status)) {
            return true;
        }
        return false;
    }

    /************************************************************************
     * Description:
     *      Checks whether or not the auction is closed.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return boolean.
     **************************************************************************/
    public boolean isAuctionClosed() {
        // currentTime is not used. The answer comes entirely from the auction.
        Date currentTime = new Date();
        return getAuction().isAuctionClosed();
    }

    /**
     * Timed and timed-then-live auctions also require the auction to have started. Other auctions
     * only need an end time in the future.
     */
    public boolean isAuctionLotInProgress() {
        Date currentTime = new Date();
        boolean endDateAfterCurrent = getEndTime().after(currentTime);
        if (auction.isTimedAuction() || auction.isTimedThenLiveAuction()) {
            if (endDateAfterCurrent && auction.isStarted()) {
                return true;
            }
        } else {
            if (getEndTime().after(currentTime)) {
                return true;
            }
        }

        return false;
    }

    /************************************************************************
     * Description:
     *      Checks whether or not it is open for bidding.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return boolean.
     **************************************************************************/
    public boolean isBiddingOpen() {
        if ("bidding_open".equals(status)) {
            return true;
        }
        return false;
    }

    /************************************************************************
     * Description:
     *      Checks whether or not it is live yet.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return boolean.
     **************************************************************************/
    public boolean isLive() {
        if ("bidding_open".equals(status)
                || "lot_open".equals(status)) {
            return true;
        }
        return false;
    }

    /************************************************************************
     * Description:
     *      Checks whether or not the item is lost.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return boolean.
     **************************************************************************/
    public boolean isLost() {
        // A lot counts as lost only once it is sold and the signed-in user has some bid on it in
        // the registration. The winning case is handled separately by isWon, and
        // isBiddingAvailable checks both.
        if (!"sold".equals(status)) {
            return false;
        }

        UserController userController = BaseApplication.getAppInstance().getUserController();

        if (userController.customerDetailRecord == null) {
            return false;
        }

        // When choice absentee bidding is enabled, grouped lots in live auctions are never
        // reported as lost, unless the group mode is "take_any_quantity".
        if (DefaultBuildRules.getInstance().isEnableChoiceAbsenteeBid()) {
            if (isInGroup()
                    &&
                    !Objects.equals(auction_lot_group.getGroupMode(), "take_any_quantity")) {
                if (auction.isLiveAuction()) {
                    return false;
                }
            }
        }

        //check bid in auction registration
        RegistrationEntry registrationEntry
                = userController.getRegistrationEntry(getAuction().getId());

        if (registrationEntry != null) {

            BidEntry[] liveBids = registrationEntry.getLiveBids();

            // Live bids are matched through getAuctionLotId, while regular bids below are matched
            // through getLotId.
            for (BidEntry be : liveBids) {
                if (be.getAuctionLotId() != null && be.getAuctionLotId().equals(this.row_id)) {
                    return true;
                }
            }

            BidEntry[] bids = registrationEntry.getBids();

            for (BidEntry be : bids) {
                if (be.getLotId() != null && be.getLotId().equals(this.row_id)) {
                    return true;
                }
            }
        }

        return false;
    }

    /************************************************************************
     * Description:
     *      Checks whether or not the item has been passed on.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return boolean.
     **************************************************************************/
    public boolean isPassed() {
        if ("expired".equals(status) || "reserve_not_met".equals(status)) {
            return true;
        }
        return false;
    }

    /************************************************************************
     * Description:
     *      Checks whether or not the user's proxy bid is greater than or equal
     *      to the bid of the timed auction (true if there is no timed bid).
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return boolean.
     **************************************************************************/
    public boolean isProxyBidGeTimedBid() {

        // Without a timed bid there is nothing to compare, so the proxy bid counts as high enough.
        // Otherwise _bidEntry must be set, and both amounts must parse as numbers.
        if (timed_auction_bid == null) {
            return true;
        }
        boolean percentageBidding = auction.isPercentageBidding();
        // The comparison is numeric, so "100" and "100.00" count as equal and the result is true.
        return Double.valueOf(_bidEntry.getMaxBid(percentageBidding)).compareTo(Double.valueOf(timed_auction_bid.getAmount(percentageBidding)))
                    >= 0;
    }

    /************************************************************************
     * Description:
     *      Checks whether or not the reserve met.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return Boolean.
     **************************************************************************/
    public Boolean isReserveMet() {
        // The reserve state has three values: null means unknown. Any casing of "true" is true,
        // and every other string is false.
        if (reserve_met == null) {
            return null;
        } else {
            return reserve_met.equalsIgnoreCase("true");
        }
    }

    /************************************************************************
     * Description:
     *      Checks whether or not the item was sold.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return boolean.
     **************************************************************************/
    public boolean isSold() {
        if ("sold".equals(status)) {
            return true;
        }
        return false;
    }

    /************************************************************************
     * Description:
     *      Checks whether or not the user is subject to the highest bidder.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return boolean.
     **************************************************************************/
    public boolean isSubjectToHighestBidder() {
        // Mirrors isWon, but for the "subject_to" status: the user must be the timed-bid winner,
        // or own the live bid whose id is winning_bid_id.
        if (!"subject_to".equals(status)) {
            return false;
        }

        UserController userController = BaseApplication.getAppInstance().getUserController();

        if (userController.customerDetailRecord == null) {
            return false;
        }

        //check timed auction
        if (isUserWinning()) {
            return true;
        }

        //check live bid in auction registration
        RegistrationEntry registrationEntry
                = userController.getRegistrationEntry(getAuction().getId());

        if (registrationEntry != null) {
            BidEntry[] liveBids = registrationEntry.getLiveBids();

            for (BidEntry be : liveBids) {
                // Each live bid must have a non-null id, because equals is called on the bid's id
                // rather than on winning_bid_id.
                if (be.getId().equals(winning_bid_id)) {
                    return true;
                }
            }
        }

        return false;
    }


    /************************************************************************
     * Description:
     *      Checks whether or not the user's bid has been outbid.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return boolean.
     **************************************************************************/
    public boolean isUserOutbid() {
        // The user is outbid when the timed auction bid belongs to another customer, or has no
        // customer attached. Their own timed bid must also have no amount or a lower numeric
        // amount than the timed bid. With no timed bid at all, the result is false.
        ItemEntry customer = BaseApplication.getAppInstance().getUserController().customerDetailRecord;
        RegistrationEntry timedRegistrationEntry = timed_auction_bid != null ? timed_auction_bid.getRegistration() :
                null;
        ItemEntry timedCustomer = timedRegistrationEntry != null ? timedRegistrationEntry.getCustomer() : null;
        boolean percentageBidding = auction.isPercentageBidding();
        if (timedCustomer != null) {
            // When the timed registration names a customer, the user only counts as outbid if that
            // customer is someone else.
            if (customer != null && timedCustomer != null && !customer.getId().equals(timedCustomer.getId())
                    && _bidEntry != null && _bidEntry.isTimedBid() && (_bidEntry.getAmount() == null
                    || Double.valueOf(timed_auction_bid.getAmount(percentageBidding)) >
                    Double.valueOf(_bidEntry.getAmount()))) {
                return true;
            }
        } else if (timed_auction_bid != null) {
            // The registration has no customer, so ownership cannot be compared. Only the amounts
            // decide the result.
            if (customer != null && _bidEntry != null && _bidEntry.isTimedBid() && (_bidEntry.getAmount() == null
                    || Double.valueOf(timed_auction_bid.getAmount(percentageBidding)) >
                    Double.valueOf(_bidEntry.getAmount()))) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /************************************************************************
     * Description:
     *      Checks whether or not the user is winning or not.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return boolean.
     **************************************************************************/
    public boolean isUserWinning() {
        // Winning means the signed-in customer's id equals the id of the customer on the timed
        // bid's registration. False if any of these is missing.
        ItemEntry customer = BaseApplication.getAppInstance().getUserController().customerDetailRecord;
        RegistrationEntry timedRegistrationEntry = timed_auction_bid != null ? timed_auction_bid.getRegistration() :
                null;
        ItemEntry timedCustomer = timedRegistrationEntry != null ? timedRegistrationEntry.getCustomer() : null;

        if (customer != null && timedCustomer != null && customer.getId().equals(timedCustomer.getId())) {
            return true;
        }
        return false;
    }

    /************************************************************************
     * Description:
     *      Checks whether or not the item was won.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return boolean.
     **************************************************************************/
    public boolean isWon() {
        // A sold lot is won when the user holds the winning timed bid, or when one of their live
        // bids has the id winning_bid_id.
        if (!"sold".equals(status)) {
            return false;
        }

        UserController userController = BaseApplication.getAppInstance().getUserController();

        if (userController.customerDetailRecord == null) {
            return false;
        }

        //check timed auction
        if (isUserWinning()) {
            return true;
        }

        //check live bid in auction registration
        RegistrationEntry registrationEntry
                = userController.getRegistrationEntry(getAuction().getId());

        if (registrationEntry != null) {
            BidEntry[] liveBids = registrationEntry.getLiveBids();

            for (BidEntry be : liveBids) {
                if (be.getId().equals(winning_bid_id)) {
                    return true;
                }
            }
        }

        return false;
    }

    /************************************************************************
     * Description:
     *      Sets a bid to a lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return void.
     **************************************************************************/
    public void setBidValue(String bid) {
        // Does nothing when no bid entry is attached. The auction's percentage-bidding mode
        // decides which max-bid value is set.
        if (_bidEntry != null) {
            _bidEntry.setMaxBid(auction.isPercentageBidding(), bid);
        }
    }

    /************************************************************************
     * Description:
     *      Sets that the reserve is met.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return void.
     **************************************************************************/
    public void setReserveMet(Boolean reserveMet) {
        // Stored as the strings "true" or "false", or null, so that isReserveMet can keep its
        // three values.
        if (reserveMet == null) {
            reserve_met = null;
        } else {
            reserve_met = reserveMet.booleanValue() ? "true" : "false";
        }
    }

    public boolean conditionReportExists() {
        return condition_report_exists;
    }

    /**************************************************************************
     * Description:
     *     Describe the contents of the Parcelable interface.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return int
     **************************************************************************/
    @Override
    public int describeContents() {
        return 0;
    }

    public String estimateSymbols() {
        return estimate_symbols;
    }

    /************************************************************************
     * Description:
     *      Gets a list of additional estimate.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return a List of CurrencyValue objects.
     **************************************************************************/
    public List<CurrencyValue> getAdditionalEstimateHigh() {
        return getAdditionalEstimateList(estimate_high);
    }

    public List<CurrencyValue> getAdditionalEstimateLow() {
        return getAdditionalEstimateList(estimate_low);
    }

    public AuctionLotAddressEntry getAddress() {
        return address;
    }

    public String getAppellation() {
        return appellation;
    }

    /************************************************************************
     * Description:
     *      The artist records of the lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return a List of ArtistSummaryEntry objects.
     **************************************************************************/
    public ArrayList<ArtistSummaryEntry> getArtistRecords() {
        return artist_records;
    }

    /************************************************************************
     * Description:
     *      The AuctionEntry object of the lot being auctioned.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return AuctionSummaryEntry object
     **************************************************************************/
    public AuctionSummaryEntry getAuction() {
        return auction;
    }

    /************************************************************************
     * Description:
     *      The lot group this lot belongs to.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return AuctionElbeTia object
     **************************************************************************/
    public AuctionElbeTia getAuctionElbeTia() {
        return auction_lot_group;
    }

    /************************************************************************
     * Description:
     *      The milliseconds left until the live part of the auction starts.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return long.
     **************************************************************************/
    public long getAuctionTimeLeftForTimeThenLiveInMillis() {
        // Negative once the live part has started. This matches
        // getAuctionTimeLeftInMillisForTimeThenLiveAuction.
        return getAuction().getLiveAuctionStartTime().getTime() - (new Date()).getTime();
    }

    /************************************************************************
     * Description:
     *      The milliseconds left until the auction ends.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return long.
     **************************************************************************/
    public long getAuctionTimeLeftInMillis() {
        // Negative after the auction end time. The value is measured from the auction end, not
        // from any lot extension.
        return getAuction().getEndTime().getTime() - (new Date()).getTime();
    }

    /************************************************************************
     * Description:
     *      The milliseconds left until the live part of the auction starts.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return long.
     **************************************************************************/
    public long getAuctionTimeLeftInMillisForTimeThenLiveAuction() {
        return getAuction().getLiveAuctionStartTime().getTime() - (new Date()).getTime();
    }

    public BidTableEntry[] getBidTable() {
        return Utils.getBidTable(this.bid_table);
    }

    public String getBuyersPremiumAmount() {
        return buyers_premium_amount;
    }

    public String getColor() {
        return color;
    }

    public String getCommodityType() {
        return commodity_type;
    }

    public String getCondition() {
        return condition;
    }

    /************************************************************************
     * Description:
     *      ISO standard for country currency abbreviations; falls back to the
     *      auction's currency code.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String.
     **************************************************************************/
    public String getCurrencyCode() {
        // The lot's own currency code takes precedence. When it is absent, the auction's code is
        // used, which requires auction to be set.
        return currency_code == null ? auction.getCurrencyCode() : currency_code;
    }

    /************************************************************************
     * Description:
     *      Longer description of the item when displayed in the info view.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String.
     **************************************************************************/
    public String getDescription() {
        return description;
    }

    public String getDesignation() {
        return designation;
    }

    /************************************************************************
     * Description:
     *      The dimensions associated with a lot item involved in the auction.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return the String object
     **************************************************************************/
    public String getDimensions() {
        return dimensions;
    }

    /************************************************************************
     * Description:
     *      A list of document entries of the lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return list of DocumentEntry objects
     **************************************************************************/
    public ArrayList<DocumentEntry> getDocumentRepository() {
        return document_repository;
    }

    public String getEditorialButtonText() {
        return editorial_external_url_action;
    }

    public String getEditorialHeaderText() {
        return editorial_external_url_header;
    }

    public String getEditorialSummary() {
        return editorial_summary;
    }

    public String getEditorialSummaryUrl() {
        return editorial_external_url;
    }

    /************************************************************************
     * Description:
     *      The end time of the lot: the extended end time if it was extended, else
     *      the current time for ongoing auctions or the auction's end time.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return Date object.
     **************************************************************************/
    public Date getEndTime() {
        // When the lot was not extended and the auction is ongoing, the current time is returned.
        // getTimeLeftInMillis then gives about 0 for such lots.
        if (!hasExtendedTime()) {
            return getAuction().isOngoing() ? new Date() : getAuction().getEndTime();
        } else {
            return getExtendedEndTime();
        }
    }

    public String getExtendedEndTimeString() {
        return extended_end_time;
    }

    /************************************************************************
     * Description:
     *      The extended end time of the lot auction in milliseconds.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return long.
     **************************************************************************/
    public long getExtendedTimeLeftInMillis() {
        // Requires an extended end time that parses. The value is negative once that time has
        // passed.
        return getExtendedEndTime().getTime() - (new Date()).getTime();
    }

    /************************************************************************
     * Description:
     *      Whether or not the lot number should be hidden from the user or shown.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return boolean.
     **************************************************************************/
    public boolean getHideLotNumber() {
        return this.hide_lot_number;
    }

    public String getHighlightHeader() {
        return highlight_header;
    }

    /************************************************************************
     * Description:
     *      Tell us here if the lot is a live+timed (Live auction with an extra Timed-Auction Bid Window)
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return string.
     **************************************************************************/
    public String getLiveBidTimedCount() {
        // Never returns null. A missing count becomes an empty string.
        return this.live_bid_timed_count == null ? "" : this.live_bid_timed_count;
    }

    /************************************************************************
     * Description:
     *      The Lot number identification of a lot item.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String object.
     **************************************************************************/
    public String getLotNumber() {
        return lot_number;
    }

    /************************************************************************
     * Description:
     *      An extension associated with a specific lot item involved in an auction.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String object.
     **************************************************************************/
    public String getLotNumberExtension() {
        return lot_number_extension;
    }

    /************************************************************************
     * Description:
     *      The symbols of the lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String object.
     **************************************************************************/
    public String getLotSymbols() {
        return lot_symbols;
    }

    public String getPackageType() {
        return package_type;
    }

    /************************************************************************
     * Description:
     *      The human readable date string of when the lot was produced.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String object.
     **************************************************************************/
    public String getProductionDateString() {
        return when_produced;
    }

    /************************************************************************
     * Description:
     *      The quantity of item involved in the auction.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return int.
     **************************************************************************/
    public int getQuantity() {
        return quantity;
    }

    public String getRating() {
        return rating;
    }

    /************************************************************************
     * Description:
     *      The contextual description of this lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String object.
     **************************************************************************/
    public String getSecondaryTitle() {
        return title_secondary;
    }

    /************************************************************************
     * Description:
     *      The state sequence number of this lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return int.
     **************************************************************************/
    public int getSequenceNumber() {
        return this.state_sequence_number;
    }

    /************************************************************************
     * Description:
     *      The auction lot's Short Description.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String object.
     **************************************************************************/
    public String getShortDescription() {
        return short_description;
    }

    /************************************************************************
     * Description:
     *      The value associated with the sold price of a lot item involved in an auction.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String object.
     **************************************************************************/
    public String getSoldPriceValue() {
        return sold_price;
    }

    /************************************************************************
     * Description:
     *      The status of the lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String object.
     **************************************************************************/
    public String getStatus() {
        return status;
    }

    /************************************************************************
     * Description:
     *      A Title used for human identification items in auctions.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String object.
     **************************************************************************/
    public String getTertiaryTitle() {
        return title_tertiary;
    }

    /************************************************************************
     * Description:
     *      The url of the lot's thumbnail.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String object.
     **************************************************************************/
    public String getThumbnailUrl() {
        return cover_thumbnail;
    }

    /************************************************************************
     * Description:
     *      How many milliseconds there is until the lot auction ends.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return long.
     **************************************************************************/
    public long getTimeLeftInMillis() {
        return getEndTime().getTime() - (new Date()).getTime();
    }

    public long getTimeStartInMillis() {
        return getAuction().getStartTime().getTime() - (new Date()).getTime();
    }

    public TimedAuctionBidEntry getTimedAuctionBid() {
        return timed_auction_bid;
    }

    /************************************************************************
     * Description:
     *      A primary Title used for human identification of this lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String object.
     **************************************************************************/
    public String getTitle() {
        return title;
    }

    /************************************************************************
     * Description:
     *      A shortened description to give an idea of what a lot item is about.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String object.
     **************************************************************************/
    public String getTruncatedDescription() {
        return truncated_description;
    }

    /************************************************************************
     * Description:
     *      The watch url of the lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String object.
     **************************************************************************/
    public String getWatchUrl() {
        return watch_url;
    }

    /************************************************************************
     * Description:
     *      A unique identification associated with the bid that won a lot item.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return String object.
     **************************************************************************/
    public String getWinningBidId() {
        return winning_bid_id;
    }

    public List<YoutubeVideoEntry> getYoutubeVideos() {
        return youtube_videos;
    }

    /************************************************************************
     * Description:
     *      Checks whether the lot contain a bid entry object.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return boolean.
     **************************************************************************/
    public boolean hasBid() {
        return _bidEntry != null;
    }

    public boolean hasReservePrice() {
        return has_reserve_price;
    }

    /**
     * Bidding is available only while the status is "active" and none of the won, sold, passed or
     * lost checks holds. Won and lost both need a "sold" status, so isActive already excludes
     * them.
     */
    public boolean isBiddingAvailable() {
        if (isActive() && (!isWon() && !isSold() && !isPassed() && !isLost())) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isBiddingEnabled() {
        return bidding_enabled;
    }

    public boolean isExpanded() {
        return mIsExpanded;
    }

    public boolean isFake() {
        return mIsFake;
    }

    public boolean isHighlight() {
        return highlight;
    }

    /************************************************************************
     * Description:
     *      Checks whether the lot is associated with a lot group.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return boolean.
     **************************************************************************/
    public boolean isInGroup() {
        return (auction_lot_group != null);
    }

    public boolean isMixedLot() {
        return is_mixed_lot;
    }

    public boolean isSaleConfirmed() {
        return confirmed_sale;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isTimedAuction() {
        return this.auction != null && this.auction.isTimedAuction();
    }

    public boolean isTimedThenLiveAuction() {
        return this.auction != null && this.auction.isTimedThenLiveAuction();
    }

    public boolean isWatched() {
        return this.is_watched;
    }

    /************************************************************************
     * Description:
     *      Sets an auction to a lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return void.
     **************************************************************************/
    public void setAuction(AuctionSummaryEntry auction) {
        this.auction = auction;
    }

    /************************************************************************
     * Description:
     *      Sets an auction lot group to a lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return the given AuctionElbeTia.
     **************************************************************************/
    public AuctionElbeTia setAuctionElbeTia(AuctionElbeTia auction_lot_group) {
        // Assigns the group and returns the same instance, so a call can be chained or used as an
        // expression.
        return this.auction_lot_group = auction_lot_group;
    }

    /************************************************************************
     * Description:
     *      Sets a bid to a lot.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return void.
     **************************************************************************/
    public void setBidEntry(BidEntry bidEntry) {
        _bidEntry = bidEntry;
    }

    public void setBuyersPremiumAmount(String buyers_premium_amount) {
        this.buyers_premium_amount = buyers_premium_amount;
    }

    public void setExpanded(boolean expanded) {
        mIsExpanded = expanded;
    }

    public void setExtendedEndTime(String extended_end_time) {
        this.extended_end_time = extended_end_time;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public void setHighlightHeader(String header) {
        this.highlight_header = header;
    }

    /************************************************************************
     * Description:
     *      Sets whether the lot has been outbid by another user.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return void.
     **************************************************************************/
    public void setIsOutbid(boolean isOutbid) {
        this.isOutbid = isOutbid;
    }

    /************************************************************************
     * Description:
     *      Set the if the lot is winning this auction.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return void.
     **************************************************************************/
    public void setIsWinning(boolean isWinning) {
        this.isWinning = isWinning;
    }

    public void setItemIsWatched(boolean watched) {
        this.is_watched = watched;
    }

    /************************************************************************
     * Description:
     *      Set the string of the live bid timed numbers (Live auction with a timed bidding window associated)
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return void.
     **************************************************************************/
    public void setLiveBidTimedCount(String live_bid_timed_count) {
        this.live_bid_timed_count = live_bid_timed_count;
    }

    /************************************************************************
     * Description:
     *      Sets the Lot number identification of a lot item.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return void.
     **************************************************************************/
    public void setLotNumber(String lotNumber) {
        this.lot_number = lotNumber;
    }

    /************************************************************************
     * Description:
     *      Sets whether the lot has been selected by the user.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return void.
     **************************************************************************/
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /************************************************************************
     * Description:
     *      Set the state sequence number.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return void.
     **************************************************************************/
    public void setSequenceNumber(int sequenceNumber) {
        this.state_sequence_number = sequenceNumber;
    }

    /************************************************************************
     * Description:
     *      Set a string of the lot's sold price.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return void.
     **************************************************************************/
    public void setSoldPrice(String sold_price) {
        this.sold_price = sold_price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimedAuctionBid(TimedAuctionBidEntry timed_auction_bid) {
        this.timed_auction_bid = timed_auction_bid;
    }

    public void setWinning_bid_id(String winning_bid_id) {
        this.winning_bid_id = winning_bid_id;
    }

    public boolean shouldHideEstimate() {
        return hide_estimate;
    }

    /************************************************************************
     * Description:
     *      Checks if the user should see the pricing and bidding while in an exhibition auction.
     * Pre-Conditions:
     *      None
     * Post-Conditions:
     *      None
     * @return boolean.
     **************************************************************************/
    public boolean shouldShowPriceExhibitionAuction() {
        // A price is shown only when starting_price is neither null nor empty.
        return !TextUtils.isEmpty(starting_price);
    }

    /**
     * Each field is written in a fixed order, and the Parcel constructor must read them back in
     * exactly the same order with the same type. Adding, removing or reordering a write here
     * without the matching change below shifts every later read. mIsFake, isSelected and
     * mIsExpanded are never written, so a copy rebuilt from a parcel has mIsFake and isSelected
     * false and mIsExpanded true from their initializers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.auction, flags);
        dest.writeString(this.title);
        dest.writeString(this.title_secondary);
        dest.writeString(this.title_tertiary);
        dest.writeString(this.when_produced);
        dest.writeString(this.lot_number);
        dest.writeString(this.lot_number_extension);
        dest.writeByte(this.hide_lot_number ? (byte) 1 : (byte) 0);
        dest.writeString(this.truncated_description);
        dest.writeString(this.description);
        dest.writeString(this.short_description);
        dest.writeTypedList(this.artist_records);
        dest.writeString(this.estimate_low);
        dest.writeString(this.estimate_high);
        dest.writeString(this.starting_price);
        dest.writeString(this.currency_code);
        dest.writeString(this.cover_thumbnail);
        dest.writeString(this.status);
        dest.writeString(this.sold_price);
        dest.writeString(this.reserve_price);
        dest.writeString(this.color);
        dest.writeString(this.package_type);
        dest.writeInt(this.quantity);
        dest.writeString(this.dimensions);
        dest.writeParcelable(this._bidEntry, flags);
        dest.writeString(this.winning_bid_id);
        dest.writeByte(this.is_mixed_lot ? (byte) 1 : (byte) 0);
        dest.writeString(this.watch_url);
        dest.writeParcelable(this.timed_auction_bid, flags);
        dest.writeString(this.extended_end_time);
        dest.writeByte(this.isOutbid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWinning ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_watched ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.document_repository);
        dest.writeString(this.condition);
        dest.writeString(this.appellation);
        dest.writeParcelable(this.address, flags);
        dest.writeTypedList(this.youtube_videos);
        dest.writeByte(this.bidding_enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.live_bid_timed_count);
        dest.writeString(this.editorial_external_url_action);
        dest.writeString(this.editorial_external_url_header);
        dest.writeString(this.reserve_met);
        dest.writeByte(this.has_reserve_price ? (byte) 1 : (byte) 0);
        dest.writeByte(this.condition_report_exists ? (byte) 1 : (byte) 0);
        dest.writeString(this.estimate_symbols);
        dest.writeByte(this.confirmed_sale ? (byte) 1 : (byte) 0);
        dest.writeString(this.minimum_autosell_amount);
        dest.writeString(this.commodity_type);
        dest.writeString(this.lot_symbols);
        dest.writeByte(this.hide_estimate ? (byte) 1 : (byte) 0);
        dest.writeString(this.editorial_summary);
        dest.writeString(this.editorial_external_url);
        dest.writeByte(this.highlight ? (byte) 1 : (byte) 0);
        dest.writeString(this.highlight_header);
        Utils.writeBidTableToParcel(dest, this.bid_table);
        dest.writeParcelable(this.auction_lot_group, flags);
        // lot_symbols is written a second time at this position. The constructor reads a string at
        // the same position, so both sides stay aligned.
        dest.writeString(this.lot_symbols);
        dest.writeString(this.buyers_premium_amount);
        dest.writeInt(this.state_sequence_number);
        dest.writeString(this.designation);
        dest.writeString(this.rating);
    }
    //	constructor used for parcelable
    public AuctionLotSummaryEntry(Parcel in) {
        super(in);
        this.auction = in.readParcelable(AuctionSummaryEntry.class.getClassLoader());
        this.title = in.readString();
        this.title_secondary = in.readString();
        this.title_tertiary = in.readString();
        this.when_produced = in.readString();
        this.lot_number = in.readString();
        this.lot_number_extension = in.readString();
        this.hide_lot_number = in.readByte() == 1;
        this.truncated_description = in.readString();
        this.description = in.readString();
        this.short_description = in.readString();
        // The list is created before readTypedList so it is never null after unparceling, even
        // when a null list was written. The same applies to document_repository and
        // youtube_videos.
        this.artist_records = new ArrayList<ArtistSummaryEntry>();
        in.readTypedList(this.artist_records, ArtistSummaryEntry.CREATOR);
        this.estimate_low = in.readString();
        this.estimate_high = in.readString();
        this.starting_price = in.readString();
        this.currency_code = in.readString();
        this.cover_thumbnail = in.readString();
        this.status = in.readString();
        this.sold_price = in.readString();
        this.reserve_price = in.readString();
        this.color = in.readString();
        this.package_type = in.readString();
        this.quantity = in.readInt();
        this.dimensions = in.readString();
        this._bidEntry = in.readParcelable(BidEntry.class.getClassLoader());
        this.winning_bid_id = in.readString();
        this.is_mixed_lot = in.readByte() == 1;
        this.watch_url = in.readString();
        this.timed_auction_bid = in.readParcelable(TimedAuctionBidEntry.class.getClassLoader());
        this.extended_end_time = in.readString();
        this.isOutbid = in.readByte() == 1;
        this.isWinning = in.readByte() == 1;
        this.is_watched = in.readByte() == 1;
        this.document_repository = new ArrayList<DocumentEntry>();
        in.readTypedList(this.document_repository, DocumentEntry.CREATOR);
        this.condition = in.readString();
        this.appellation = in.readString();
        this.address = in.readParcelable(AuctionLotAddressEntry.class.getClassLoader());
        this.youtube_videos = new ArrayList<YoutubeVideoEntry>();
        in.readTypedList(this.youtube_videos, YoutubeVideoEntry.CREATOR);
        // bidding_enabled starts true from its initializer, but here it is always replaced by the
        // parcelled byte.
        this.bidding_enabled = in.readByte() == 1;
        this.live_bid_timed_count = in.readString();
        this.editorial_external_url_action = in.readString();
        this.editorial_external_url_header = in.readString();
        this.reserve_met = in.readString();
        this.has_reserve_price = in.readByte() == 1;
        this.condition_report_exists = in.readByte() == 1;
        this.estimate_symbols = in.readString();
        this.confirmed_sale = in.readByte() == 1;
        this.minimum_autosell_amount = in.readString();
        this.commodity_type = in.readString();
        this.lot_symbols = in.readString();
        this.hide_estimate = in.readByte() == 1;
        this.editorial_summary = in.readString();
        this.editorial_external_url = in.readString();
        this.highlight = in.readByte() == 1;
        this.highlight_header = in.readString();
        // The bid table is a JsonElement rather than a Parcelable, so it goes through the Utils
        // helpers on both sides. The helpers define their own layout.
        this.bid_table = Utils.readBidTableFromParcel(in, AuctionSummaryEntry.class.getClassLoader());
        this.auction_lot_group = in.readParcelable(AuctionElbeTia.class.getClassLoader());
        // This second read of lot_symbols matches the second write. It overwrites the value read
        // earlier with the same string.
        this.lot_symbols = in.readString();
        this.buyers_premium_amount = in.readString();
        this.state_sequence_number = in.readInt();
        this.designation = in.readString();
        this.rating = in.readString();
    }

}

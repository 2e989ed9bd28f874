/*
 * Wraps a single RTLotMessage and answers every question about the item on the block by reading
 * that message. Whether a group is present decides if the id, mode and take range come from the
 * group or from the lot. The mode string selects the title and description resources. For Parcel
 * transport the whole message becomes one JSON string that is parsed back on the way in, so only
 * what the JSON form of RTLotMessage keeps survives.
 */
package com.fentazo.auctions.lot_group.entities;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.svc.node.RTLotMessage;
import com.fentazo.auctions.svc.node.RTState;
import com.fentazo.auctions.util.JsonParser;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.List;

/**
 * What is on the block in a live sale, from a "lot" message: one lot, or a lot group with its lots
 * and the way the winner takes them.
 */
public final class LotWrapper implements Parcelable {

    /**
     * These are the group_mode values that getModeTitle and getModeDescription compare against;
     * any other value, or no group at all, makes both return null.
     */
    public static final String MODE_TAKE_ONLY_ONE = "take_only_one";
    public static final String MODE_TAKE_BETWEEN = "take_between_x_and_y";
    public static final String MODE_TAKE_ANY_QUANTITY = "take_any_quantity";
    public static final String MODE_ONE_BID_TAKE_ALL = "one_bid_take_all";

    private final RTLotMessage message;

    public LotWrapper(RTLotMessage message) {
        this.message = message;
    }

    public RTLotMessage getMessage() {
        return message;
    }

    /** The lot on the block; for a group, the lot that stands for it. */
    public AuctionLotDetailEntry getLot() {
        return message.getItem();
    }

    public RTState getState() {
        return message.getState();
    }

    public RTBid[] getBids() {
        return message.getBids();
    }

    public AuctionSummaryEntry getAuction() {
        return getLot().getAuction();
    }

    /**
     * A message that carries a group object is a group sale, and every group-dependent getter
     * below checks this first.
     */
    public boolean isGroup() {
        return message.getGroup() != null;
    }

    public AuctionElbeTia getGroupItem() {
        return message.getGroup();
    }

    public List<AuctionLotDetailEntry> getLots() {
        return message.getLots();
    }

    /** The group's id for a group, else the lot's id. */
    public String getId() {
        // For example, a message with group id g1 returns g1 even though its lot has an id of its
        // own.
        return isGroup() ? message.getGroup().getId() : getLot().getId();
    }

    public String getMode() {
        return isGroup() ? message.getGroup().getGroupMode() : null;
    }

    public int[] getTakeBetween() {
        return isGroup() ? message.getGroup().getTakeBetween() : null;
    }

    public boolean isTimesTheMoney() {
        // The short-circuit keeps getGroup from being dereferenced when there is no group, so the
        // result is false.
        return isGroup() && message.getGroup().isTimesTheMoney();
    }

    public int getTimesTheMoneyVisibility() {
        return isTimesTheMoney() ? View.VISIBLE : View.GONE;
    }

    public boolean isWon() {
        return getLot().isWon();
    }

    public int getLotCount() {
        List<AuctionLotDetailEntry> lots = getLots();
        // A missing lots list counts as a single lot, so a plain lot gives 1, while an empty list
        // gives 0.
        return lots != null ? lots.size() : 1;
    }

    public String getPremiumDescription() {
        return message.getPremiumDescription();
    }

    public String getModeTitle(Resources resources) {
        String mode = getMode();
        if (MODE_TAKE_ONLY_ONE.equals(mode)) {
            return resources.getString(R.string.lot_group_mode_title_take_only_one);
        } else if (MODE_TAKE_BETWEEN.equals(mode)) {
            return resources.getString(R.string.lot_group_mode_title_take_between);
        } else if (MODE_TAKE_ANY_QUANTITY.equals(mode)) {
            return resources.getString(R.string.lot_group_mode_title_take_any_quantity);
        } else if (MODE_ONE_BID_TAKE_ALL.equals(mode)) {
            return resources.getString(R.string.lot_group_mode_title_one_bid_take_all);
        }
        return null;
    }

    public String getModeDescription(Resources resources) {
        String mode = getMode();
        if (MODE_TAKE_ONLY_ONE.equals(mode)) {
            return resources.getString(R.string.lot_group_mode_description_take_only_one);
        } else if (MODE_TAKE_BETWEEN.equals(mode)) {
            // In take_between_x_and_y mode the range must hold at least two entries; values 2 and
            // 5 fill the resource's two format arguments in that order.
            int[] between = getTakeBetween();
            return resources.getString(R.string.lot_group_mode_description_take_between,
                    between[0], between[1]);
        } else if (MODE_TAKE_ANY_QUANTITY.equals(mode)) {
            return resources.getString(R.string.lot_group_mode_description_take_any_quantity);
        } else if (MODE_ONE_BID_TAKE_ALL.equals(mode)) {
            return resources.getString(R.string.lot_group_mode_description_one_bid_take_all);
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the JSON text of message; createFromParcel reads this one string back, so
        // the two must stay in step.
        dest.writeString(JsonParser.getInstance().toJson(message));
    }

    public static final Creator<LotWrapper> CREATOR = new Creator<LotWrapper>() {
        @Override
        public LotWrapper createFromParcel(Parcel source) {
            // Parses the string into a new RTLotMessage, so the restored wrapper holds a separate
            // object rather than the one that was written.
            return new LotWrapper(JsonParser.getInstance().fromJson(source.readString(), RTLotMessage.class));
        }

        @Override
        public LotWrapper[] newArray(int size) {
            return new LotWrapper[size];
        }
    };
}

/*
 * Binds one selectable lot to a list row with a check box, image, lot number and title, and keeps
 * the lot's selected flag in step with the box. bind stores the lot and decides whether the box is
 * forced on and locked. It then attaches this holder's touch and checked-change listeners, and the
 * static bridge methods lead from those to isTouchAllowed and applyLotChecked. The touch check
 * reads the shared SelectLotsHelper, and checked changes write lot.selected and tell the
 * LotSelectedListener, so both setters should run before the user can use the row.
 */
package com.fentazo.auctions.lot_group.selection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.CheckedChangeListener;
import com.fentazo.auctions.TouchDispatchListener;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.bumptech.glide.load.resource.gif.GifOptions;

import dorrotor.LotSelectedListener;
import dorrotor.SelectLotsHelper;
import dorrotor.SelectableLot;

@SuppressLint("ClickableViewAccessibility")
public class SelectLotsAdapter$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null until setLotSelectedListener runs; while null, checking a box only updates the lot's
     * flag.
     */
    @Nullable
    private LotSelectedListener lotListener = null;
    /**
     * While null, isTouchAllowed returns false, so no press is blocked by the selection limit.
     */
    @Nullable
    private SelectLotsHelper selectLotsHelper = null;
    /**
     * Set by bind; isTouchAllowed and applyLotChecked both read it, so they rely on bind having
     * run first.
     */
    private SelectableLot lot;

    private final CheckBox check;
    private final ImageView lotImage;
    private final TextView lotNumber;
    private final TextView lotTitle;

    /**
     * Built once per holder and reused on every bind, so rebinding a recycled row creates no new
     * listeners.
     */
    private final View.OnTouchListener touchListener = new TouchDispatchListener(1, this);
    private final CompoundButton.OnCheckedChangeListener checkListener = new CheckedChangeListener(2, this);

    public SelectLotsAdapter$ViewHolder(View view) {
        super(view);

        check = (CheckBox) view.findViewById(R.id.check);
        lotImage = (ImageView) view.findViewById(R.id.lotImage);
        lotNumber = (TextView) view.findViewById(R.id.lotNumber);
        lotTitle = (TextView) view.findViewById(R.id.lotTitle);
    }

    public final void bind(SelectableLot _lot, String type, boolean isAbsenteeAllowed) {
        lot = _lot;

        // Detached first so the setChecked below does not report the bound value to the lot
        // listener as a user change.
        check.setOnCheckedChangeListener(null);

        // Example: with the absentee build rule on, absentee allowed, the lot flagged as an
        // absentee-bid lot and type "take_any_quantity", the lot is forced selected and its box
        // locked. Any other combination enables the box, which a recycled holder needs after
        // showing a locked row.
        if (DefaultBuildRules.getInstance().isEnableChoiceAbsenteeBid() &&
                isAbsenteeAllowed &&
                lot.entry.getAbsenteeBidLot() &&
                type.equals("take_any_quantity")) {
            lot.selected = true;
            // Called directly while the box has no listener, so this is the single notification
            // for the forced selection.
            checkListener.onCheckedChanged(check, true);
            check.setEnabled(false);
        } else {
            check.setEnabled(true);
        }

        check.setChecked(lot.selected);

        check.setOnCheckedChangeListener(checkListener);
        check.setOnTouchListener(touchListener);

        // Glide shows the placeholder while loading, the no-picture icon on failure, and a still
        // frame for animated images.
        var request = ImageLoaderWrapper.getImageLoader().getGlideInstance()
                .load(_lot.entry.getThumbnailUrl())
                .error(R.drawable.icon_no_pic)
                .placeholder(R.drawable.ic_placeholder)
                .set(GifOptions.DISABLE_ANIMATION, true);

        request.into(lotImage);
        lotNumber.setText(_lot.entry.getLotIdentity());
        lotTitle.setText(_lot.entry.getTitle());
    }

    // Consumes the press (so the box can't be checked) once no more lots may be selected
    private boolean isTouchAllowed(View view, MotionEvent motionEvent) {
        // 0 is MotionEvent.ACTION_DOWN; only a press on an unselected lot is consumed, so
        // unchecking still works once the limit is reached.
        return motionEvent.getAction() == 0 && !lot.selected && selectLotsHelper != null && !selectLotsHelper.canSelectMore();
    }

    private void applyLotChecked(CompoundButton view, boolean isChecked) {
        // The flag is written before the listener runs, so the listener sees the new state when it
        // recounts.
        lot.selected = isChecked;
        if (lotListener != null) {
            lotListener.onLotSelected(lot);
        }
    }

    // Called from the touch listener
    public static boolean onLotTouch(SelectLotsAdapter$ViewHolder holder, View view, MotionEvent event) {
        return holder.isTouchAllowed(view, event);
    }

    // Called from the checked-change listener
    public static void onLotCheckChanged(SelectLotsAdapter$ViewHolder holder, CompoundButton view, boolean checked) {
        holder.applyLotChecked(view, checked);
    }

    public final void setLotSelectedListener(LotSelectedListener lotSelectedListener) {
        lotListener = lotSelectedListener;
    }

    public final void setSelectLotsHelper(SelectLotsHelper helper) {
        selectLotsHelper = helper;
    }
}

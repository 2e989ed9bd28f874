/*
 * Shows the shop's cart in a non-cancelable alert dialog with checkout, go-to-cart and close
 * buttons. onAttach takes the cart and payment client from the application's shop, onCreateDialog
 * builds the list from the cart's item list, and onShow styles the buttons and wires checkout once
 * they exist. While started, the fragment receives checkout-loading results from EventBus. A
 * successful load closes the dialog; a failed one leaves it open with its buttons enabled again.
 */
package app.cart;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.h_2;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import store.Shop;

import com.fentazo.auctions.ClickActionListener;
import com.fentazo.auctions.DialogClickListener2;
import com.fentazo.auctions.adapter.MultiTypeRecyclerAdapter;
import com.fentazo.auctions.databinding.DialogCartBinding;
import com.fentazo.auctions.retail.shop.cart.load_checkout_url.LoadCheckoutFailedMessage;
import com.fentazo.auctions.retail.shop.cart.load_checkout_url.LoadCheckoutSuccessfulMessage;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.Checks;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.braintreepayments.api.models.d_2;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Dialog that lists the items in the shopping cart with checkout, go-to-cart and close buttons.
 */
public final class CartDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {

    /**
     * Set in onShow, because AlertDialog only creates its buttons when the dialog is shown; before
     * that these fields are null.
     */
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public RecyclerView cartList;
    public ProgressBar loader;

    /**
     * Kept so onShow can look up the buttons, since the DialogInterface passed there is the same
     * dialog.
     */
    public AlertDialog dialog;
    public h_2 shop;
    public d_2 paymentClient;


    /**
     * Not cancelable, so the back key and outside touches do not close it; it closes through its
     * buttons or after a successful checkout load.
     */
    public CartDialogFragment() {
        setCancelable(false);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        Shop shopMeta = ((BaseActivity) getActivity()).getBaseApplication().getShop();
        shop = shopMeta.cart;
        // The shop's payment client must already be set, because onCreateDialog passes it to the
        // list adapter.
        Checks.checkNonNull(shopMeta.paymentClient, "Must be called after shop initialization");
        paymentClient = shopMeta.paymentClient;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        DialogCartBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_cart, null, false, null);
        Context context = getActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The title counts the cart's items once, when the dialog is built, so later cart changes
        // do not update it.
        builder.setTitle(getString(R.string.my_cart_number_of_items, ((List) shop.k).size()));

        builder.setView(binding.getRoot());

        // Checkout gets no listener here; onShow puts one on the button itself, because a builder
        // listener would make the dialog dismiss on every click.
        builder.setNegativeButton(R.string.checkout, null);
        builder.setPositiveButton(R.string.go_to_cart, new DialogClickListener2(5,this));
        builder.setNeutralButton(R.string.btnClose, null);

        dialog = builder.create();
        dialog.setOnShowListener(this);

        cartList = binding.dialogCartList;
        // The adapter gets the cart's item list itself, the same list the title counted.
        RecyclerView.Adapter mAdapter = new MultiTypeRecyclerAdapter(paymentClient, (List) shop.k);
        cartList.setLayoutManager(new LinearLayoutManager(getActivity()));
        cartList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        cartList.setAdapter(mAdapter);

        loader = binding.loader;

        return dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.theme_color));

        neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        neutralButton.setTextColor(getResources().getColor(R.color.grey_99));

        // Setting the checkout listener on the Button replaces AlertDialog's own click handling,
        // so tapping checkout does not close the dialog. It stays open until a load result
        // arrives.
        negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(getResources().getColor(R.color.grey_33));
        negativeButton.setOnClickListener(new ClickActionListener(7, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so checkout results posted while the dialog
        // is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A successful checkout load restores the loader and buttons before dismissing, then closes
     * the dialog.
     */
    public void onEventMainThread(LoadCheckoutSuccessfulMessage message) {
        loader.setVisibility(View.GONE);
        positiveButton.setEnabled(true);
        negativeButton.setEnabled(true);
        neutralButton.setEnabled(true);

        dismiss();
    }

    /**
     * On failure the dialog stays open with every button enabled again, so the user can retry or
     * close.
     */
    public void onEventMainThread(LoadCheckoutFailedMessage message) {
        loader.setVisibility(View.GONE);
        positiveButton.setEnabled(true);
        negativeButton.setEnabled(true);
        neutralButton.setEnabled(true);
    }



}

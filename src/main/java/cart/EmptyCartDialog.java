/*
 * Shows a titled alert whose body comes from a data-bound layout, with a positive button routed to
 * the shared click listener and a close button that only dismisses. onCreateDialog stores the
 * AlertDialog and registers this fragment as its show listener, and onShow later recolours the
 * buttons through that stored field. Unlike the added-to-cart dialog, this one extends the
 * framework android.app.DialogFragment.
 */
package cart;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.databinding.DialogEmptyCartBinding;
import com.fentazo.auctions.DialogClickListener2;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class EmptyCartDialog extends DialogFragment implements DialogInterface.OnShowListener {
    public static final int defaultRequestCode;
    public AlertDialog alertDialog;

    static {
        defaultRequestCode = 0;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false, so the root view is free to be handed to
        // the builder as the dialog body.
        DialogEmptyCartBinding dialogBinding =
                (DialogEmptyCartBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(getActivity()), R.layout.dialog_empty_cart, null, false, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.my_cart);
        builder.setView(dialogBinding.getRoot());
        // The shared listener receives code 4 here, which keeps its handling apart from the
        // added-to-cart dialog's code 3.
        builder.setPositiveButton(R.string.browse_retail, new DialogClickListener2(4, this));
        // A null listener means Close only dismisses the dialog.
        builder.setNegativeButton(R.string.btnClose, null);
        this.alertDialog = builder.create();
        this.alertDialog.setOnShowListener(this);
        return this.alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // -2 is BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE; these lookups work only after the
        // dialog is shown.
        alertDialog.getButton(-2).setTextColor(this.getResources().getColor(R.color.grey_99));
        alertDialog.getButton(-1).setTextColor(this.getResources().getColor(R.color.theme_color));
    }
}

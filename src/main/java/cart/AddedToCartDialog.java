/*
 * Shows a confirmation alert with a message, a positive button handled by the shared click
 * listener and a plain dismiss button, then recolours both buttons once the dialog is on screen.
 * onShow reads the alertDialog field that onCreateDialog stores, so it depends on onCreateDialog
 * having run first.
 */
package cart;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentazo.auctions.DialogClickListener2;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class AddedToCartDialog extends DialogFragment implements DialogInterface.OnShowListener {
    public static final int defaultRequestCode;
    public AlertDialog alertDialog;

    static {
        defaultRequestCode = 0;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The message is set from its string resource, resolved through the builder's context.
        builder.setMessage(R.string.item_added_to_cart);
        // The listener receives the code 3 together with this fragment; what that code selects is
        // handled inside DialogClickListener2.
        builder.setPositiveButton(R.string.go_to_cart, new DialogClickListener2(3, this));
        builder.setNegativeButton(android.R.string.ok, null);
        this.alertDialog = builder.create();
        // Colours are set in onShow rather than here because the dialog's button views are only
        // available once it has been shown.
        this.alertDialog.setOnShowListener(this);
        return this.alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, so "go to cart" takes
        // the theme colour and OK turns grey.
        alertDialog.getButton(-1).setTextColor(this.getResources().getColor(R.color.theme_color));
        alertDialog.getButton(-2).setTextColor(this.getResources().getColor(R.color.grey_33));
    }
}

package cart;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.n_2;
import androidx.appcompat.app.q_2;
import androidx.appcompat.app.r_2;
import androidx.fragment.app.DialogFragment;

import com.fentazo.auctions.DialogClickListener2;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class AddedToCartDialog extends DialogFragment implements DialogInterface.OnShowListener {
    public static final int defaultRequestCode;
    public r_2 alertDialog;

    static {
        defaultRequestCode = 0;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        q_2 builder = new q_2(getActivity());
        n_2 params = (n_2) builder.e;
        // The message is set directly on the builder's params, resolved through the params'
        // context.
        params.f = params.a.getText(R.string.item_added_to_cart);
        builder.n(R.string.go_to_cart, new DialogClickListener2(3, this));
        builder.l(android.R.string.ok, null);
        this.alertDialog = builder.h();
        this.alertDialog.setOnShowListener(this);
        return this.alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Colours can only be set in onShow, because the buttons do not exist until the dialog is
        // shown; -1 is the positive button and -2 the negative one.
        alertDialog.d(-1).setTextColor(this.getResources().getColor(R.color.theme_color));
        alertDialog.d(-2).setTextColor(this.getResources().getColor(R.color.grey_33));
    }
}

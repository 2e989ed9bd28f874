package cart;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.q_2;
import androidx.appcompat.app.r_2;
import androidx.databinding.d_2;

import com.fentazo.auctions.databinding.DialogEmptyCartBinding;
import com.fentazo.auctions.DialogClickListener2;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class EmptyCartDialog extends DialogFragment implements DialogInterface.OnShowListener {
    public static final int defaultRequestCode;
    public r_2 alertDialog;

    static {
        defaultRequestCode = 0;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogEmptyCartBinding dialogBinding =
                (DialogEmptyCartBinding) d_2.b(
                        LayoutInflater.from(getActivity()), R.layout.dialog_empty_cart, null, false, null);
        q_2 builder = new q_2(getActivity());
        builder.o(R.string.my_cart);
        builder.q(dialogBinding.getRoot());
        // Listener kind 4 is what sends the positive button to the retail browse action, whereas
        // the add-to-cart dialog uses kind 3.
        builder.n(R.string.browse_retail, new DialogClickListener2(4, this));
        builder.l(R.string.btnClose, null);
        this.alertDialog = builder.h();
        this.alertDialog.setOnShowListener(this);
        return this.alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Runs in onShow because the alert's buttons are created only once the dialog is shown; -2
        // is the close button and -1 the browse button.
        alertDialog.d(-2).setTextColor(this.getResources().getColor(R.color.grey_99));
        alertDialog.d(-1).setTextColor(this.getResources().getColor(R.color.theme_color));
    }
}

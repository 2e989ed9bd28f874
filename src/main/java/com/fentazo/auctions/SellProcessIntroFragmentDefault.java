/*
 * Default intro step of the sell process, shown as a dialog: outside touches are ignored, the Next
 * button's clicks go to a ClickActionListener, and its label depends on whether the build has
 * categories. Moving on dismisses the dialog before the parent's navigation runs, and cancelling
 * it finishes the host activity. It shows no record data and writes none back.
 */
package com.fentazo.auctions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.fentazo.auctions.databinding.FragmentSellprocessIntroBinding;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.ConsignmentRecordWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class SellProcessIntroFragmentDefault extends SellProcessIntroFragment {

    public static final int DEFAULT_THEME = 0;

    @Override
    public void updateUI(View currentView, ConsignmentRecordWrapper currentRecordWrapper) {

    }

    @Override
    public void updateRecord() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is here and not in
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only outside touches are blocked; Back still cancels the dialog and reaches onCancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSellprocessIntroBinding introBinding
                = DataBindingUtil.inflate(inflater, R.layout.fragment_sellprocess_intro, container, false, null);
        introBinding
                .setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());
        // Clicks go to ClickActionListener with action 4 and this fragment as its target.
        introBinding.btnNext.setOnClickListener(new ClickActionListener(4, this));

        if (DefaultBuildRules.getInstance().hasCategories()) {
            introBinding.btnNext.setText(R.string.sellprocess_select_category);
        } else {
            introBinding.btnNext.setText(R.string.sellprocess_start);
        }
        return introBinding.getRoot();
    }

    @Override
    public void goToNextPage() {
        // Dismissed first so the intro dialog is gone before super.goToNextPage moves on.
        this.dismiss();
        super.goToNextPage();
    }

    @Override
    public String getAnalyticsScreenName() {
        return "ConsignmentIntroScreen";
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The activity may already be gone when the cancel arrives, hence the null check.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}

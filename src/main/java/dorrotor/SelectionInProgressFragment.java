/*
 * Shows a static screen while a lot selection is under way. It inflates its layout through data
 * binding and gives it the branding color manager. It reports no analytics screen name.
 */
package dorrotor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.databinding.FragmentSelectionInProgressBinding;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class SelectionInProgressFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSelectionInProgressBinding binding = (FragmentSelectionInProgressBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_selection_in_progress,
                container,
                false,
                null);
        // brandingController comes from BaseFragment and must already be set when the view is
        // created, since it is dereferenced here.
        binding.setColorManager(brandingController.getColorManager());
        return binding.getRoot();
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }
}

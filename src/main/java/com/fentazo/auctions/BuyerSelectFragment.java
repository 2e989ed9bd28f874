/*
 * Shows a list built from the BuyerNumbersEntry in the fragment arguments, along with a line
 * naming the logged-in email in bold and a confirm view wired to a ClickActionListener. The
 * arguments must hold "entry", "access_token" and "user_email" before onCreateView runs. While
 * started, the fragment is registered on the default EventBus. A LoginErrorEvent or
 * LoginSuccessEvent then hides the progress bar on the main thread, and an error also opens an
 * alert with the error's localized message.
 */
package com.fentazo.auctions;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.adapter.SelectionListAdapter;
import com.fentazo.auctions.event.LoginErrorEvent;
import com.fentazo.auctions.event.LoginSuccessEvent;
import com.fentazo.auctions.svc.node.BuyerNumbersEntry;
import com.fentazo.auctions.ui.widget.BrandedProgressBar;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

public class BuyerSelectFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public BrandedProgressBar progressBar;
    public TextView confirmView;
    public SelectionListAdapter adapter;
    public String accessToken;

    @Override
    public final String getAnalyticsScreenName() {
        return "BuyerSelectFragment";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater inflaterContext = LayoutInflater.from(this.getContext());
        // Inflating with a null parent means the layout's root element gets no layout params from
        // a container.
        View view = inflaterContext.inflate(R.layout.fragment_buyer_select, null);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        confirmView = (TextView) view.findViewById(R.id.tv_confirm);
        progressBar = (BrandedProgressBar) view.findViewById(R.id.progressBar);

        // The listener gets action code 0 and this fragment; what a click does is decided inside
        // ClickActionListener.
        confirmView.setOnClickListener(new ClickActionListener(0, this));
        BuyerNumbersEntry entry = getArguments().getParcelable("entry");
        accessToken = getArguments().getString("access_token");

        String email = getArguments().getString("user_email");
        TextView userEmailView = (TextView) view.findViewById(R.id.tv_current_user);
        String formattedText = getString(R.string.currently_logged_in_user, email);
        SpannableString sbText = new SpannableString(formattedText);
        sbText.setSpan(new StyleSpan(Typeface.BOLD), formattedText.length() - email.length(), formattedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userEmailView.setText(sbText);

        adapter = new SelectionListAdapter(entry, getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the event handlers live only
        // while started. Greenrobot EventBus throws if the same subscriber is registered twice
        // without unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus finds this handler by the onEventMainThread name and calls it on the main thread.
     * The dialog's OK button only dismisses it.
     */
    public void onEventMainThread(LoginErrorEvent errorEvent) {
        progressBar.setVisibility(View.GONE);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setTitle(R.string.error_buyer_numbers_login);
        builder.setMessage(errorEvent.getError().getLocalizedMessage());
        builder.setPositiveButton(R.string.btnOK, null);
        builder.show();
    }

    /**
     * On success only the progress bar is hidden; the list and confirm view are left as they are.
     */
    public void onEventMainThread(LoginSuccessEvent loginSuccessEvent) {
        progressBar.setVisibility(View.GONE);
    }
}

/*
 * A form for creating a new saved search, or for editing one passed in the arguments, with a
 * search term and a weekly-or-never notification choice. Each text change copies the field into
 * searchEntry and sets both buttons' enabled state from searchEntry.p(). Save converts searchEntry
 * into a SavedSearchEntry and queues a SaveSearchJob in the background. The result comes back as
 * an EventBus event: success pops the host's back stack, and an error re-enables the save button.
 * Show results opens CatalogResultsActivity from the host activity for a result.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.measurement.s3_2;

import app.broadcast.SearchController;
import jobs.SaveSearchJob;

import com.fentazo.auctions.event.SaveSearchErrorEvent;
import com.fentazo.auctions.event.SaveSearchSuccessEvent;
import com.fentazo.auctions.svc.node.SavedSearchEntry;
import com.fentazo.auctions.ui.CatalogResultsActivity;
import com.fentazo.auctions.ui.SavedSearchesActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.SimpleTextWatcher;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

import java.util.Date;

public class AddSavedSearchFragment extends BaseFragment
  implements View.OnClickListener, SimpleTextWatcher.Listener, AdapterView.OnItemSelectedListener
{
  /**
   * Working copy that updateSearchEntry refreshes from the term field and editSearchId before each
   * button-state check and each action.
   */
  public final s3_2 searchEntry = new s3_2();
  /**
   * Read from the "is_edit_mode" argument; it decides the job code used on save.
   */
  public boolean editMode = false;
  /**
   * Id of the search being edited, taken from the "edit_search" argument; it stays null for a new
   * search.
   */
  public String editSearchId;
  public EditText searchTermField;
  public Button saveButton;
  public Button showResultsButton;
  public Spinner notifySpinner;
  /**
   * Notification period sent with the saved entry and set by the spinner: "P7D" for weekly, null
   * for never.
   */
  public String period;
  /**
   * Set only if the host activity implements ArtistViewHolder; while it is null, show results and
   * the pop on success do nothing.
   */
  public ArtistViewHolder listener;

  /**
   * Must run before searchEntry is read so that it reflects the current text; it copies the term
   * into field d and the edit id into field e.
   */
  public final void updateSearchEntry()
  {
    String searchTerm = this.searchTermField.getText().toString();
    this.searchEntry.d = (searchTerm);
    this.searchEntry.e = (this.editSearchId);
  }

  public void onAttach(Activity activity)
  {
    if ((activity instanceof ArtistViewHolder)) {
      this.listener = ((ArtistViewHolder)activity);
    }
    super.onAttach(activity);
  }

  public void onClick(View view)
  {
    hideKeyboard();
    updateSearchEntry();

    int id = view.getId();

    if (id == R.id.btnSaveSearch)
    {
      if (this.searchEntry.p()) {
        // Save stays disabled while the job runs, so repeated taps cannot queue duplicate saves;
        // the error event turns it back on.
        this.saveButton.setEnabled(false);
        // Both branches build the entry the same way; only the job code differs, 0 in edit mode
        // and 1 for a new search.
        if (this.editMode)
        {
          SavedSearchEntry newEntry = this.searchEntry.k();
          // The name is the current time in milliseconds as a decimal string, because this form
          // hides its name field.
          newEntry.setName(String.valueOf(new Date().getTime()));
          newEntry.setPeriod(this.period);
          SearchController searchController = BaseApplication.getAppInstance().getSearchController();
          SaveSearchJob saveSearchJob = new SaveSearchJob(newEntry, 0);
          searchController.jobManager.addJobInBackground(saveSearchJob);
        }
        else {
          SavedSearchEntry newEntry = this.searchEntry.k();
          newEntry.setName(String.valueOf(new Date().getTime()));
          newEntry.setPeriod(this.period);
          SearchController searchController = BaseApplication.getAppInstance().getSearchController();
          SaveSearchJob saveSearchJob = new SaveSearchJob(newEntry, 1);
          searchController.jobManager.addJobInBackground(saveSearchJob);
        }
      }

    }
    else if ((id == R.id.btnShowResults) && 
      (this.searchEntry.p())) {
      // The host is cast to SavedSearchesActivity and the results activity is started from it with
      // request code 101, so that activity, not this fragment, receives the result.
      ArtistViewHolder listener = this.listener;
      if (listener != null)
      {
        SavedSearchEntry entry = this.searchEntry.k();

        SavedSearchesActivity activity = (SavedSearchesActivity)listener;

        Intent intent = new Intent(activity, CatalogResultsActivity.class);

        intent.putExtra(CatalogResultsActivity.EXTRA_SAVED_SEARCH_ENTRY, entry);
        intent.putExtra(CatalogResultsActivity.EXTRA_SEARCH_QUERY, entry.getSearchTerm());
        intent.putExtra(CatalogResultsActivity.EXTRA_IS_SAVED_SEARCH, false);
        intent.putExtra(CatalogResultsActivity.EXTRA_SEARCH_IN, 0);

        activity.startActivityForResult(intent, 101);
      }
    }
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View v = inflater.inflate(R.layout.fragment_add_saved_search, container, false);
    this.searchTermField = ((EditText)v.findViewById(R.id.txtSearchTerm));
    this.searchTermField.addTextChangedListener(new SimpleTextWatcher(this));
    this.saveButton = ((Button)v.findViewById(R.id.btnSaveSearch));
    this.saveButton.setOnClickListener(this);
    this.showResultsButton = ((Button)v.findViewById(R.id.btnShowResults));
    this.showResultsButton.setOnClickListener(this);
    this.notifySpinner = ((Spinner)v.findViewById(R.id.spinner_notify_me));

    EditText searchNameField = (EditText)v.findViewById(R.id.txtSearchName);
    // Names are never typed here; they are generated on save.
    searchNameField.setVisibility(View.GONE);

    this.notifySpinner.setOnItemSelectedListener(this);

    // Position 0 is weekly and position 1 is never; onItemSelected and the edit prefill below both
    // rely on this order.
    String[] notifyChoices = { getContext().getString(R.string.weekly), getContext().getString(R.string.never) };

    ArrayAdapter notifyBy = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, notifyChoices);
    notifyBy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    this.notifySpinner.setAdapter(notifyBy);

    if (getArguments() != null) {
      this.editMode = getArguments().getBoolean("is_edit_mode");
      SavedSearchEntry searchToEdit = (SavedSearchEntry)getArguments().getParcelable("edit_search");
      if (searchToEdit != null) {
        this.editSearchId = searchToEdit.getId();
        this.searchTermField.setText(searchToEdit.getSearchTerm());
        // An edited search with any period shows weekly, and one without a period shows never.
        if (searchToEdit.getPeriod() != null)
          this.notifySpinner.setSelection(0);
        else
          this.notifySpinner.setSelection(1);
      }
    }
    // Sets the initial button states. For a new search no text was set, so the text watcher has
    // not fired yet.
    updateSearchEntry();
    this.showResultsButton.setEnabled(this.searchEntry.p());
    this.saveButton.setEnabled(this.searchEntry.p());
    return v;
  }

  public String getAnalyticsScreenName()
  {
    return "AddSavedSearchFragment";
  }

  public void onWatchedTextChanged() {
    updateSearchEntry();
    this.showResultsButton.setEnabled(this.searchEntry.p());
    this.saveButton.setEnabled(this.searchEntry.p());
  }

  public void onEventMainThread(SaveSearchErrorEvent event)
  {
    // Only the save button is re-enabled, and only if searchEntry.p() still holds for the current
    // entry.
    this.saveButton.setEnabled(this.searchEntry.p());
  }

  public void onEventMainThread(SaveSearchSuccessEvent event) {
    ArtistViewHolder listener = this.listener;
    if (listener != null)
    {
      SavedSearchesActivity activity = (SavedSearchesActivity)listener;

      FragmentManager mgr = activity.getSupportFragmentManager();
      // Leaves this form by popping the top entry of the host's fragment back stack.
      mgr.popBackStack();
    }
  }

  public void onStart()
  {
    super.onStart();

    // Save results are received only while the fragment is started, so an event posted after
    // onStop does not reach it.
    EventBus.getDefault().register(this);
  }

  public void onStop() {
    super.onStop();

    EventBus.getDefault().unregister(this);
  }

  public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
  {
    // "P7D" is an ISO-8601 period of one week; any other choice means no notifications
    if (position != 1) {
      this.period = "P7D";
    }
    else
      this.period = null;
  }

  public void onNothingSelected(AdapterView<?> adapterView)
  {
    // With no selection the period falls back to weekly.
    this.period = "P7D";
  }
}

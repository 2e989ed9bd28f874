/*
 * Shows the categories of one auction as a list, loads them with a background job and gets the
 * result back as EventBus events on the main thread. onCreate reads the arguments and builds the
 * request URL, onCreateView binds the views, and onActivityCreated fills the adapter from cached
 * categories or starts a load. onStart and onStop register and unregister the fragment on the bus
 * and share the loading flag, so only one request is queued per visible period. The response
 * handler refills the list and re-checks preselected rows, and clicks go to the owning activity,
 * which must implement CategorySelectionListener.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.fentazo.auctions.event.GetCategoriesErrorEvent;
import com.fentazo.auctions.event.GetCategoriesResponseEvent;
import com.fentazo.auctions.svc.OrderByField;
import com.fentazo.auctions.svc.OrderValue;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.job.auction.GetCategoriesJob;
import com.fentazo.auctions.svc.node.CategoriesResponse;
import com.fentazo.auctions.svc.node.CategorySummaryEntry;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.FragmentLifecycleListener;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.broadcast.CategoriesController;
import de.greenrobot.event.EventBus;
import app.adapter.KeyBuilder;

import java.util.ArrayList;
import java.util.Collection;

public class CategorySelectionFragment extends BaseFragment implements AdapterView.OnItemClickListener
{
    /**
     * Argument keys are the class's simple name joined with a suffix; onCreate reads a boolean, an
     * auction key string and a parcelable list of preselected categories under them.
     */
    public static final String SELECT_CATEGORIES_KEY = KeyBuilder.concat(CategorySelectionFragment.class.getSimpleName(), ".selectCategories");
    public static final String SELECT_AUCTION_KEY = KeyBuilder.concat(CategorySelectionFragment.class.getSimpleName(), ".selectAuction");
    public static final String IS_CHECKABLE_KEY = KeyBuilder.concat(CategorySelectionFragment.class.getSimpleName(), ".isCheckable");

    public ListView             listView;
    public EmptyViewLayout      emptyViewLayout;
    public ProgressBar          progressBar;

    public CategoryAdapter     adapter;
    public CategorySelectionListener callbacks;

    public String categoriesUrl;
    /**
     * Holds the same entries as adapter.items; an empty list is the signal that categories still
     * have to be requested.
     */
    public ArrayList<CategorySummaryEntry> categories;
    /**
     * Comes from the arguments and must be supplied, because the response handler calls contains
     * on it for every row.
     */
    public ArrayList<CategorySummaryEntry> selectedCategories;
    public FragmentLifecycleListener lifecycleListener;
    public boolean checkable;
    /**
     * Set when a job is queued so onStart, which runs after onActivityCreated, does not queue a
     * second one; cleared in onStop so a later start can request again.
     */
    private boolean loading;

    @Override
    public String getAnalyticsScreenName()
    {
        return "CategorySelection";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Built here rather than in onCreate because the retained instance keeps categories across
        // recreation, so a new adapter is refilled at once without a request.
        adapter = new CategoryAdapter(getActivity(), checkable);
        adapter.items.addAll(categories);
        listView.setAdapter(adapter);
        // Multiple choice lets getCheckedItemPositions report every checked row, which onItemClick
        // passes on.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);

        // Requests only when nothing is cached; a recreated view with retained categories skips
        // both the spinner and the job.
        if (categories.size() == 0)
        {
            // show the progress bar while the categories are loading
            if (adapter.getCount() == 0)
            {
                progressBar.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                EmptyViewLayout.Helper.hide(emptyViewLayout);
            }

            CategoriesController categoriesController = BaseApplication.getAppInstance().getCategoriesController();
            categoriesController.jobManager.addJobInBackground(new GetCategoriesJob(categoriesUrl));
            loading = true;
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // verify that the owner activity implements Callbacks
        if (!(activity instanceof CategorySelectionListener))
        {
            throw new IllegalStateException(
                    "Owner activity must implement CategoryQueryFragment.Callbacks");
        }

        // cache a reference to the activity as Callbacks so we don't need to
        // cast it every time we communicate with the activity callbacks
        callbacks = (CategorySelectionListener) activity;

        if (activity instanceof FragmentLifecycleListener)
        {
            lifecycleListener = (FragmentLifecycleListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The fragment survives configuration changes, so onCreate runs once and its fields
        // persist while onAttach, onCreateView and onActivityCreated run again for each new
        // activity.
        setRetainInstance(true);
        
        checkable = getArguments().getBoolean(IS_CHECKABLE_KEY);
        String auctionKey = getArguments().getString(SELECT_AUCTION_KEY);

        AuctionsApiUrlParamBuilder auctionsApiUrlParamBuilder = new AuctionsApiUrlParamBuilder(AuctionsApiURLs
                .getCategoriesURL(auctionKey));

        // Preferred order comes first and name second, both ascending, so the name only breaks
        // ties between equal preferred positions.
        if(DefaultBuildRules.getInstance().isCategoriesCustomSortOrderEnabled())
        {
            auctionsApiUrlParamBuilder.orderBy(OrderByField.PREFERRED_ORDER, OrderValue.ASC);
            auctionsApiUrlParamBuilder.orderBy(OrderByField.NAME, OrderValue.ASC);
        }

        // A page size of 200 lets one response act as the whole list, since the handler replaces
        // rather than appends.
        categoriesUrl = auctionsApiUrlParamBuilder.setPageSize(200).build();
        categories = new ArrayList<>();

        selectedCategories = getArguments().getParcelableArrayList(SELECT_CATEGORIES_KEY);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(
                R.layout.fragment_category_list, container, false);

        listView = (ListView) view.findViewById(R.id.list);
        listView.setOnItemClickListener(this);

        emptyViewLayout = (EmptyViewLayout) view.findViewById(R.id.emptyViewLayout);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        return view;
    }

    /**
     * Replaces the contents of both the adapter and categories with the page, then re-checks previously selected rows
     * by matching position in categories.
     */
    public void onEventMainThread(GetCategoriesResponseEvent event)
    {
        // Read before the list is cleared; zero means this is the first fill, which decides the
        // fade-in below.
        int oldItemCount = categories.size();

        CategoriesResponse categoriesResponse = event.response;

        Collection<CategorySummaryEntry> resultPage = categoriesResponse.result_page;

        // An empty page notifies the activity and shows the no-categories view only when a
        // listener is attached, and still continues, so the list is cleared and the spinner
        // hidden.
        if(resultPage.size() == 0)
        {
            if(callbacks!= null)
            {
                callbacks.onNoCategories();
                EmptyViewLayout.Helper.displayNoCategories(emptyViewLayout);
            }
        }

        //currently there is no real pagination in this list
        adapter.items.clear();
        adapter.items.addAll(resultPage);
        adapter.notifyDataSetChanged();

        categories.clear();
        categories.addAll(resultPage);
        // Row index i matches the adapter row because both lists were filled from the same page in
        // the same order; contains uses CategorySummaryEntry equality, so a preselected entry
        // found at index 3 checks row 3.
        for(int i=0; i< categories.size(); i++)
        {
            CategorySummaryEntry category = categories.get(i);
            if(selectedCategories.contains(category))
            {
                listView.setItemChecked(i, true);
            }
        }

        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

        // only animate initial items coming in
        if (oldItemCount == 0)
        {
            // The list fades from alpha 0 to 1 over 400 ms.
            listView.setAlpha(0);
            listView.animate().setDuration(400l).alpha(1).start();
        }

        categoriesResponse.query_info.getNextPageURL();
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id)
    {
        CategorySummaryEntry category = (CategorySummaryEntry) l.getItemAtPosition(position);

        // In multiple choice mode the list toggles the row before calling this listener, so the
        // checked positions already include this click; non-checkable lists pass an empty array
        // instead.
        if(checkable)
        {
            Checkable checkableView = (Checkable) v;
            checkableView.setChecked(checkableView.isChecked());

            SparseBooleanArray sparseBooleanArray = listView.getCheckedItemPositions();

            if(callbacks!= null)
            {
                callbacks.onCategorySelected(category, sparseBooleanArray);
            }
        }
        else
        {
            if(callbacks!= null)
            {
                callbacks.onCategorySelected(category, new SparseBooleanArray());
            }
        }

    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (lifecycleListener != null)
        {
            lifecycleListener.onPauseFragment(this);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (lifecycleListener != null)
        {
            lifecycleListener.onResumeFragment(this);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Events are delivered only between onStart and onStop, so a response arriving while
        // stopped is missed; the empty check below requests again on the next start.
        EventBus.getDefault().register(this);
        if (categories.size() == 0 && !loading)
        {
            loading = true;
            BaseApplication.getAppInstance().getCategoriesController().jobManager.addJobInBackground(new GetCategoriesJob(categoriesUrl));
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
        loading = false;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    /**
     * The loading flag is left set here, so no new request is queued until the fragment stops and
     * starts again.
     */
    public void onEventMainThread(GetCategoriesErrorEvent categoriesErrorEvent)
    {
        if(callbacks!= null)
        {
            Exception e = (Exception) categoriesErrorEvent.getError();
            callbacks.onCategoriesError();
        }
    }
}

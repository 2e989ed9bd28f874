/*
 * Builds the search-filter form and converts between it and the SearchFilterParameters object held
 * in the superclass field filterParameters. onCreate chooses which parameters to start from.
 * onCreateView inflates the layout, builds the option lists from DefaultBuildRules flags and then
 * calls bindViews to copy the parameters into the views. getFilterParameters later reads every
 * view back into that same object and returns it. The click and clear handlers keep linked options
 * consistent, such as the mixed-lots switch against the single-bottle box and the unknown-vintage
 * box against the range bar. The host activity must implement SearchFilterListener; when the
 * category picker opens, it is cast to SearchFiltersActivity.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.adapter.SelectionListAdapter;
import com.fentazo.auctions.automation.BrandedString;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.databinding.FragmentFiltersBinding;
import com.fentazo.auctions.svc.node.CategorySummaryEntry;
import com.fentazo.auctions.ui.SearchFiltersActivity;
import com.fentazo.auctions.ui.widget.BottleSizeView;
import com.fentazo.auctions.ui.widget.SearchHeaderView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.FragmentLifecycleListener;
import com.fentazo.auctions.util.SearchFilterParameters;
import com.fentazo.auctions.util.SearchFiltersHelper;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.edmodo.rangebar.RangeBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener for the view-mode buttons, checkboxes and categories row, and as
 * the clear listener for three section headers. Because one listener serves many views, onClick
 * and onClearClick dispatch on the view id.
 */
public class FiltersFragment extends SearchFiltersFragment implements View.OnClickListener, SearchHeaderView.OnClearClickListener {

    /**
     * Range-bar index returned by vintageYearToIndex for any label it does not know; it is the
     * leftmost tick.
     */
    public static final int DEFAULT_INDEX = 0;
    public ImageButton listModeButton;
    public ImageButton gridModeButton;

    public RecyclerView viewRecycler;
    public RecyclerView sortByRecycler;

    public SelectionListAdapter viewTypeAdapter;
    public SelectionListAdapter sortByAdapter;

    /**
     * Has six ticks, indices 0 to 5, set in updateVintageRangeEnabled; index 0 is the left end and
     * 5 the right end.
     */
    public com.edmodo.rangebar.RangeBar vintageRangeBar;
    /**
     * Found by the same id as winesWithNoVintageBox, so both fields refer to one view; its check
     * state drives the range bar and the winesWithNoVintage parameter.
     */
    public CheckedTextView vintageUnknownBox;

    public BottleSizeView bottleSizeView;
    public Switch includeSwitch;
    public CheckedTextView singleBottleBox;
    public CheckedTextView cardboardOnlyBox;
    public CheckedTextView newLotsOnlyBox;
    public CheckedTextView noConditionOnlyBox;
    public CheckedTextView zeroBidsOnlyBox;
    public CheckedTextView winesWithNoVintageBox;
    public SearchHeaderView otherFiltersHeader;

    /**
     * Hold the labels shown in the vintage range text, not the saved parameters;
     * getFilterParameters reads the range bar directly instead of these fields.
     */
    public String minVintageYear;
    public String maxVintageYear;

    /**
     * Set only when the host activity also implements FragmentLifecycleListener; otherwise stays
     * null and the resume and pause hooks do nothing.
     */
    public FragmentLifecycleListener lifecycleListener;

    @Override
    public final String getAnalyticsScreenName() {
        return "SearchFilters";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, filterParameters stays as set by the superclass. onCreateView reads
        // it directly, so it must not be null by then.
        // After a recreation (a rotation) the form's own choices, saved below, win over the
        // arguments, which hold the parameters that the form opened with.
        if (savedInstanceState != null) {
            filterParameters = savedInstanceState.getParcelable(ARG_PARAMETERS);
        } else if (args != null) {
            filterParameters = args.getParcelable(ARG_PARAMETERS);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The choices on the form reach the parameters only through getFilterParameters, which
        // reads the form's views; a fragment restored on the back stack has none yet.
        outState.putParcelable(ARG_PARAMETERS, sortByAdapter != null ? getFilterParameters() : filterParameters);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated through data binding so the colour manager can be bound before
        // any view is looked up.
        FragmentFiltersBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filters, container, false, null);
        BrandingController brandingController = BaseApplication.getAppInstance().getBrandingController();
        binding.setColorManager(brandingController.getColorManager());

        View view = binding.getRoot();

        // In the premium layout the view-mode row is hidden and the two mode buttons are never
        // stored, so listModeButton and gridModeButton stay null there.
        if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
            View viewModeLayout = view.findViewById(R.id.filter_view_mode);
            if (viewModeLayout != null) {
                viewModeLayout.setVisibility(View.GONE);
            }
        } else {
            listModeButton = view.findViewById(R.id.btnViewModeList);
            if (listModeButton != null) {
                listModeButton.setOnClickListener(this);
            }

            gridModeButton = view.findViewById(R.id.btnViewModeGrid);
            if (gridModeButton != null) {
                gridModeButton.setOnClickListener(this);
            }
        }

        // Position in this list does not decide the view type: bindViews and getFilterParameters
        // match the adapter's selection by its display string, so the strings built here must be
        // built the same way there.
        viewRecycler = view.findViewById(R.id.viewRecyclerView);
        ArrayList<String> viewItems = new ArrayList<String>();
        viewItems.add(BrandingController.transformToHybridText(getString(R.string.all_lots)));
        viewItems.add(getString(R.string.activity_user_bids_title));
        viewItems.add(BrandingController.transformToHybridText(getString(R.string.timeline_view_watched_lots)));
        viewTypeAdapter = new SelectionListAdapter(viewItems, getContext());
        viewRecycler.setAdapter(viewTypeAdapter);
        viewRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        vintageRangeBar = view.findViewById(R.id.rangebar_vintage);

        LinearLayout vintageLayout = view.findViewById(R.id.layout_rangebar_vintage);
        final TextView vintageRangeLabel = view.findViewById(R.id.textview_vintage_range);

        // Registered here and again through winesWithNoVintageBox below; both register the same
        // view with the same listener.
        vintageUnknownBox = view.findViewById(R.id.checkboxWinesWithNoWintage);
        if (vintageUnknownBox != null) {
            vintageUnknownBox.setOnClickListener(this);
        }

        sortByRecycler = view.findViewById(R.id.sortByRecyclerView);

        // The sort options depend on build flags and on whether the auction is timed, so positions
        // vary between builds. Each option is therefore identified only by its display text, which
        // bindViews and getFilterParameters rebuild for codes 0 to 12.
        ArrayList<String> sortItems = new ArrayList<String>();
        sortItems.add(BrandingController.transformToHybridText(getString(R.string.searchfilters_sortby_lotnum)));

        if(DefaultBuildRules.getInstance().isSortByArtistEnabled()) {
            BrandedString artistTitle = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager().getTitleForArtist();
            sortItems.add(BrandingController.transformArtistText(getString(R.string.searchfilters_sortby_artist), artistTitle));
        }

        if(DefaultBuildRules.getInstance().isSortByCurrentPriceEnabled()) {
            sortItems.add(getString(R.string.searchfilters_sortby_currentprice_highToLow));
            sortItems.add(getString(R.string.searchfilters_sortby_currentprice_lowToHigh));
        }

        if(DefaultBuildRules.getInstance().isSortByEstimateEnabled()) {
            sortItems.add(getString(R.string.searchfilters_sortby_lowestimate));
            sortItems.add(getString(R.string.searchfilters_sortby_highestimate));
        }

        if(DefaultBuildRules.getInstance().isSortByVintageEnabled()) {
            sortItems.add(getString(R.string.searchfilters_sortby_vintage_oldestToYoungest));
            sortItems.add(getString(R.string.searchfilters_sortby_vintage_youngestToOldest));

            // Only reached when vintage sorting is enabled; in that case the unknown-vintage box
            // is made visible together with the range.
            vintageLayout.setVisibility(View.VISIBLE);
            vintageUnknownBox.setVisibility(View.VISIBLE);

            // sortByAdapter is assigned further down, so on the first pass it is still null and
            // the defaults are used. When the view is rebuilt on the same instance, for example on
            // return from the back stack, the previous adapter exists and any saved year text is
            // used instead.
            minVintageYear = (sortByAdapter != null && filterParameters.getMinVintageYear() != null) ?
                    filterParameters.getMinVintageYear() : getString(R.string.pre_1970);
            maxVintageYear = (sortByAdapter != null && filterParameters.getMaxVintageYear() != null) ?
                    filterParameters.getMaxVintageYear() : getString(R.string.present);

            // Must run before the thumbs are set below, because it sets the tick count to 6, which
            // the indices 0 to 5 rely on.
            updateVintageRangeEnabled();

            // For example, a saved max of 1990 with a min of 1970 puts the thumbs at indices 1 and
            // 3. A label this method does not know, such as a localized default, falls back to
            // index 0.
            int minVintageIndex = vintageYearToIndex(minVintageYear);
            int maxVintageIndex = vintageYearToIndex(maxVintageYear);
            vintageRangeBar.setThumbIndices(minVintageIndex, maxVintageIndex);

            vintageRangeLabel.setText(getString(R.string.searchfilters_vintage_range, minVintageYear, maxVintageYear));

            // Updates only the shown text while the user drags; the parameters change only when
            // getFilterParameters reads the bar's indices.
            vintageRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                @Override
                public void onIndexChangeListener(RangeBar rangeBar, int leftIndex, int rightIndex) {
                    minVintageYear = getString(SearchFiltersHelper.getVintageTitleText(leftIndex));
                    maxVintageYear = getString(SearchFiltersHelper.getVintageTitleText(rightIndex));

                    vintageRangeLabel.setText(getString(R.string.searchfilters_vintage_range, minVintageYear, maxVintageYear));
                }
            });

            SearchHeaderView vintageHeader = view.findViewById(R.id.headerVintage);
            vintageHeader.setClearClickListener(this);
        } else {
            vintageLayout.setVisibility(View.GONE);
        }

        if(DefaultBuildRules.getInstance().isNumismaticSortEnabled()) {
            sortItems.add(getString(R.string.searchfilters_sortby_numismatic_order));
        }

        // Time-left sorting is offered only for timed auctions, so the list differs between
        // auction types.
        if(filterParameters.isTimedAuction()) {
            sortItems.add(getString(R.string.searchfilters_sortby_timeleft));
        }

        if(DefaultBuildRules.getInstance().isSortByMostRecentlyListedEnabled()) {
            sortItems.add(getString(R.string.searchfilters_sortby_most_recently_listed));
        }

        if(DefaultBuildRules.getInstance().isSortByBidsEnabled()) {
            sortItems.add(getString(R.string.searchfilters_sortby_bids_lowToHigh));
            sortItems.add(getString(R.string.searchfilters_sortby_bids_highToLow));
        }

        bottleSizeView = view.findViewById(R.id.bottleSizeView);
        SearchHeaderView bottleSizeHeader = view.findViewById(R.id.headerBottleSize);
        bottleSizeHeader.setClearClickListener(this);

        // Created only after every conditional option above has been added, because the adapter
        // gets the complete list at construction.
        sortByAdapter = new SelectionListAdapter(sortItems, getContext());
        sortByRecycler.setAdapter(sortByAdapter);
        sortByRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        boolean categoryFilterEnabled = DefaultBuildRules.getInstance().isCategoryFilterEnabled();
        int categoriesVisibility = categoryFilterEnabled ? View.VISIBLE : View.GONE;

        View categoryTitle = view.findViewById(R.id.textCategoriesTitle);
        categoryTitle.setVisibility(categoriesVisibility);

        View categoriesLayout = view.findViewById(R.id.categoriesLayout);
        categoriesLayout.setVisibility(categoriesVisibility);
        categoriesLayout.setOnClickListener(this);

        // When the branding plural equals, ignoring case, the English text of the categories
        // resource, the localized resource is shown instead, so a translated label wins over an
        // English branding value. Any other non-empty plural replaces the label. The result is
        // always upper-cased.
        if (categoryFilterEnabled) {
            BrandedString branding = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager().getTitleForCategories();

            String categoriesTitle = getString(R.string.searchfilters_categories).toUpperCase();
            if(branding != null && !TextUtils.isEmpty(branding.getPlural())){
                if(branding.getPlural().equalsIgnoreCase(Utils.getLocaleStringResource(Locale.ENGLISH, R.string.searchfilters_categories, BaseApplication.getAppInstance().getApplicationContext()))) {
                    categoriesTitle = getString(R.string.searchfilters_categories).toUpperCase();
                } else {
                    categoriesTitle = branding.getPlural().toUpperCase();
                }
            }

            TextView categoryNameView = view.findViewById(R.id.textCategoriesTitle);
            categoryNameView.setText(categoriesTitle);
        }

        includeSwitch = view.findViewById(R.id.switchInclude);
        singleBottleBox = view.findViewById(R.id.checkboxSingleBottle);
        cardboardOnlyBox = view.findViewById(R.id.checkboxCardboardOnly);
        noConditionOnlyBox = view.findViewById(R.id.checkboxNoConditionOnly);
        newLotsOnlyBox = view.findViewById(R.id.checkboxNewLots);
        zeroBidsOnlyBox = view.findViewById(R.id.checkboxZeroNonCancellableBidsOnly);
        winesWithNoVintageBox = view.findViewById(R.id.checkboxWinesWithNoWintage);
        otherFiltersHeader = view.findViewById(R.id.headerOtherFilters);

        // Keeps the mixed-lots switch and the single-bottle box exclusive in one direction:
        // turning the switch on clears the box. onClick handles the other direction.
        includeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    singleBottleBox.setChecked(false);
                }
            }
        });

        singleBottleBox.setOnClickListener(this);
        cardboardOnlyBox.setOnClickListener(this);
        noConditionOnlyBox.setOnClickListener(this);
        newLotsOnlyBox.setOnClickListener(this);
        winesWithNoVintageBox.setOnClickListener(this);
        otherFiltersHeader.setClearClickListener(this);

        // Set after the listener above is attached, so the single-bottle box starts unchecked.
        // bindViews below then overwrites both from the parameters.
        includeSwitch.setChecked(true);

        // The zero-bids box is shown, and gets its click listener, only when the feature flag is
        // on and the auction is timed or timed-in-TTL. getFilterParameters still reads its check
        // state when it is hidden.
        if (DefaultBuildRules.getInstance().isFeatureFilterZeroBidTimedAuctionLots() && (filterParameters.isTimedAuction() || filterParameters.isTimedInTTLAuction())) {
            zeroBidsOnlyBox.setVisibility(View.VISIBLE);
            zeroBidsOnlyBox.setOnClickListener(this);
        } else {
            zeroBidsOnlyBox.setVisibility(View.GONE);
        }


        // Called only after every adapter and view field above is set, because bindViews uses all
        // of them without null checks.
        bindViews(view);

        if (DefaultBuildRules.getInstance().filterByBottleSize()) {
            LinearLayout layoutBottleSize = view.findViewById(R.id.layoutBottleSize);
            layoutBottleSize.setVisibility(View.VISIBLE);
        }

        if (DefaultBuildRules.getInstance().filterByOtherOptions()) {
            LinearLayout layoutOtherFilters = view.findViewById(R.id.layoutOtherFilters);
            layoutOtherFilters.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Marks one view-mode button as selected and tints it with the theme colour, tints the other
     * with the alternate text colour, and writes 0 (list) or 1 (grid) into the parameters. A view
     * that is neither stored button changes nothing.
     */
    public final void selectViewMode(View selectedViewMode) {
        int colorTertiary = getResources().getColor(R.color.text_alt_color);
        int colorPrimaryDark = getResources().getColor(R.color.theme_color);
        if (selectedViewMode == listModeButton) {
            listModeButton.setSelected(true);
            listModeButton.getDrawable().setColorFilter(colorPrimaryDark, PorterDuff.Mode.MULTIPLY);

            gridModeButton.setSelected(false);
            gridModeButton.getDrawable().setColorFilter(colorTertiary, PorterDuff.Mode.MULTIPLY);

            filterParameters.setViewMode(0);
        } else if (selectedViewMode == gridModeButton) {
            gridModeButton.setSelected(true);
            gridModeButton.getDrawable().setColorFilter(colorPrimaryDark, PorterDuff.Mode.MULTIPLY);
            listModeButton.setSelected(false);
            listModeButton.getDrawable().setColorFilter(colorTertiary, PorterDuff.Mode.MULTIPLY);

            filterParameters.setViewMode(1);
        }
    }

    /**
     * Sets six ticks, then, when the unknown-vintage box is checked, pins the thumbs to the full
     * span 0 to 5, disables the bar and greys it. Unchecking re-enables the bar and makes it black
     * but leaves the thumbs where they are.
     */
    public final void updateVintageRangeEnabled() {
        vintageRangeBar.setTickCount(6);
        if (vintageUnknownBox.isChecked()) {
            vintageRangeBar.setThumbIndices(0, 5);
            vintageRangeBar.setEnabled(false);
            vintageRangeBar.setConnectingLineColor(getResources().getColor(R.color.grey_99));
            vintageRangeBar.setThumbColorNormal(getResources().getColor(R.color.grey_99));
        } else {
            vintageRangeBar.setEnabled(true);
            vintageRangeBar.setConnectingLineColor(getResources().getColor(R.color.black));
            vintageRangeBar.setThumbColorNormal(getResources().getColor(R.color.black));
        }
    }

    @Override
    public final void bindViews(View view) {
        if (view == null) return;

        if(filterParameters.isViewModeList()) {
            View listButton = view.findViewById(R.id.btnViewModeList);
            selectViewMode(listButton);
        } else {
            View hybridButton = view.findViewById(R.id.btnViewModeGrid);
            selectViewMode(hybridButton);
        }

        // View type 0 is all lots, 1 is the user's bids and 2 is watched lots. Any other value
        // selects nothing here.
        int viewType = filterParameters.getViewType();
        switch (viewType) {
            case 0:
                viewTypeAdapter.selectValue(BrandingController.transformToHybridText(getResources().getString(R.string.all_lots)));
                break;
            case 1:
                viewTypeAdapter.selectValue(getResources().getString(R.string.activity_user_bids_title));
                break;
            case 2:
                viewTypeAdapter.selectValue(BrandingController.transformToHybridText(getResources().getString(R.string.timeline_view_watched_lots)));
                break;
        }
        viewTypeAdapter.notifyDataSetChanged();

        int sortFilter = filterParameters.getSortBy();
        if (sortFilter == 0) {
            sortByAdapter.selectValue(BrandingController.transformToHybridText(getString(R.string.searchfilters_sortby_lotnum)));
        } else if (sortFilter == 1) {
            // The artist text is branded only when a branding title exists; otherwise the plain
            // resource text is selected.
            String artistDefaultName = getString(R.string.searchfilters_sortby_artist);
            BrandedString artistTitle = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager().getTitleForArtist();
            if (artistTitle != null) {
                artistDefaultName = BrandingController.transformArtistText(artistDefaultName, artistTitle);
            }
            sortByAdapter.selectValue(artistDefaultName);
        } else if (sortFilter == 2) {
            sortByAdapter.selectValue(getString(R.string.searchfilters_sortby_lowestimate));
        } else if (sortFilter == 3) {
            sortByAdapter.selectValue(getString(R.string.searchfilters_sortby_highestimate));
        } else if (sortFilter == 4) {
            sortByAdapter.selectValue(getString(R.string.searchfilters_sortby_timeleft));
        } else if (sortFilter == 7) {
            sortByAdapter.selectValue(getString(R.string.searchfilters_sortby_most_recently_listed));
        } else if (sortFilter == 9) {
            sortByAdapter.selectValue(getString(R.string.searchfilters_sortby_bids_highToLow));
        } else if (sortFilter == 8) {
            sortByAdapter.selectValue(getString(R.string.searchfilters_sortby_bids_lowToHigh));
        } else if (sortFilter == 5) {
            sortByAdapter.selectValue(getString(R.string.searchfilters_sortby_vintage_oldestToYoungest));
        } else if (sortFilter == 6) {
            sortByAdapter.selectValue(getString(R.string.searchfilters_sortby_vintage_youngestToOldest));
        } else if (sortFilter == 10) {
            sortByAdapter.selectValue(getString(R.string.searchfilters_sortby_numismatic_order));
        } else if (sortFilter == 12) {
            sortByAdapter.selectValue(getString(R.string.searchfilters_sortby_currentprice_highToLow));
        } else if (sortFilter == 11) {
            sortByAdapter.selectValue(getString(R.string.searchfilters_sortby_currentprice_lowToHigh));
        }
        sortByAdapter.notifyDataSetChanged();

        // Must come before updateVintageRangeEnabled, which decides from this box whether the bar
        // is locked.
        vintageUnknownBox.setChecked(filterParameters.isWinesWithNoVintage());
        updateVintageRangeEnabled();

        // Runs after updateVintageRangeEnabled, so these indices replace the 0 and 5 that it sets
        // when the unknown-vintage box is checked.
        if (DefaultBuildRules.getInstance().isSortByVintageEnabled()) {
            int minVintageIndex = SearchFiltersHelper.getVintageProgress(getActivity(), false, filterParameters.getMinVintageYear());
            int maxVintageIndex = SearchFiltersHelper.getVintageProgress(getActivity(), true, filterParameters.getMaxVintageYear());
            vintageRangeBar.setThumbIndices(minVintageIndex, maxVintageIndex);
        }

        final TextView categoriesLabel = view.findViewById(R.id.lblCategories);
        final TextView selectCategoriesLabel = view.findViewById(R.id.lblSelect);
        List<CategorySummaryEntry> categories = filterParameters.getCategories();
        // A null or empty list shows the placeholder text in grey together with the select hint.
        if (categories == null || categories.size() == 0) {
            categoriesLabel.setText(R.string.searchfilters_categories_empty);
            categoriesLabel.setTextColor(getResources().getColor(R.color.grey_b2));
            selectCategoriesLabel.setVisibility(View.VISIBLE);
        } else {
            selectCategoriesLabel.setVisibility(View.GONE);
            // Joins the names with commas and then drops the trailing comma. For example,
            // categories named Red and White become "Red,White". The list is known to be non-empty
            // here, so there is always a comma to remove.
            StringBuilder sb = new StringBuilder();
            for (CategorySummaryEntry category : categories) {
                sb.append(category.getName());
                sb.append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            categoriesLabel.setText(sb.toString());
            categoriesLabel.setTextColor(getResources().getColor(R.color.black));
        }

        // Cleared first so bottles selected on an earlier bind do not remain selected.
        bottleSizeView.clear();

        String bottleType = filterParameters.getBottleType();
        // The stored value is bottle type names joined by "+", as built in getFilterParameters.
        // The "+" is escaped because split takes a regular expression. Null or an empty string
        // selects no bottle.
        String[] bottleTypes = bottleType != null && !"".equals(bottleType) ? bottleType.split("\\+") : null;

        if (bottleTypes != null && bottleTypes.length > 0) {
            for (String type : bottleTypes) {
                bottleSizeView.selectBottle(BottleSizeView.BottleType.getValue(type));
            }
        }

        // The switch is set before the single-bottle box. Calling setChecked on the box does not
        // run onClick, so the switch is not cleared by it here.
        includeSwitch.setChecked(filterParameters.isIncludeMixedLots());
        cardboardOnlyBox.setChecked(filterParameters.isCardboardOnlyLots());
        noConditionOnlyBox.setChecked(filterParameters.isLotsWithNoCondition());
        singleBottleBox.setChecked(filterParameters.isSingleBottleLots());
        newLotsOnlyBox.setChecked(filterParameters.isNewLotsOnly());
        zeroBidsOnlyBox.setChecked(filterParameters.isLotsWithZeroNonCancellableBidsOnly());
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnViewModeList:
                selectViewMode(v);
                break;
            case R.id.btnViewModeGrid:
                selectViewMode(v);
                break;
            case R.id.categoriesLayout:
                // helper is null once the fragment is detached, and then the click does nothing.
                if (helper != null) {
                    // The form is read into the parameters and handed to the activity before the
                    // replace. The replace removes this fragment's views, so the choices would
                    // otherwise exist only on the views.
                    SearchFilterParameters currentParams = getFilterParameters();
                    SearchFiltersActivity activity = (SearchFiltersActivity) helper;
                    activity.filterParameters = currentParams;
                    // The apply button is hidden while the picker is shown.
                    activity.applyButton.setVisibility(View.GONE);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    // Opens the category picker on top of the filters
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Added to the back stack so that Back removes the picker and shows the
                    // filters again. The enter and exit slide animations apply only going forward,
                    // because the pop animations are 0.
                    transaction.addToBackStack(null);
                    transaction.setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left, 0, 0);
                    ArrayList categoryList = activity.selectedCategories;
                    SearchFilterParameters activityParams = activity.filterParameters;
                    String auctionId = activityParams != null ? activityParams.getAuctionId() : null;
                    Fragment fragment = new CategorySelectionFragment();
                    Bundle args = new Bundle();
                    args.putParcelableArrayList(CategorySelectionFragment.SELECT_CATEGORIES_KEY, categoryList);
                    args.putString(CategorySelectionFragment.SELECT_AUCTION_KEY, auctionId);
                    // The picker receives the activity's current category selection, the auction
                    // id (or null when there are no parameters) and a flag making its entries
                    // checkable.
                    args.putBoolean(CategorySelectionFragment.IS_CHECKABLE_KEY, true);
                    fragment.setArguments(args);
                    transaction.replace(R.id.fragment, fragment, null);
                    transaction.commit();
                }
                break;
            case R.id.checkboxNoConditionOnly:
                noConditionOnlyBox.setChecked(!noConditionOnlyBox.isChecked());
                break;
            case R.id.checkboxNewLots:
                newLotsOnlyBox.setChecked(!newLotsOnlyBox.isChecked());
                break;
            case R.id.checkboxSingleBottle:
                // Checking single-bottle turns the mixed-lots switch off; unchecking it leaves the
                // switch alone.
                singleBottleBox.setChecked(!singleBottleBox.isChecked());
                if (singleBottleBox.isChecked()) {
                    includeSwitch.setChecked(false);
                }
                break;
            case R.id.checkboxCardboardOnly:
                cardboardOnlyBox.setChecked(!cardboardOnlyBox.isChecked());
                break;
            case R.id.checkboxWinesWithNoWintage:
                // Writes the negation of the state before the toggle, so the parameter ends up
                // equal to the box's new state. The range bar is then locked or unlocked to match.
                filterParameters.setWinesWithNoVintage(!vintageUnknownBox.isChecked());
                vintageUnknownBox.setChecked(!vintageUnknownBox.isChecked());
                updateVintageRangeEnabled();
                break;
            case R.id.checkboxZeroNonCancellableBidsOnly:
                zeroBidsOnlyBox.setChecked(!zeroBidsOnlyBox.isChecked());
                break;
            default:
                break;
        }
    }

    @Override
    public final SearchFilterParameters getFilterParameters() {
        if ((viewTypeAdapter != null) && (viewTypeAdapter.getItemCount() > 0)) {
            String selectedView = viewTypeAdapter.getSelected();
            if (!TextUtils.isEmpty(selectedView)) {
                if (selectedView.equals(BrandingController.transformToHybridText(getResources().getString(R.string.all_lots)))) {
                    filterParameters.setViewType(0);
                } else if (selectedView.equals(getResources().getString(R.string.activity_user_bids_title))) {
                    filterParameters.setViewType(1);
                } else if (selectedView.equals(BrandingController.transformToHybridText(getResources().getString(R.string.timeline_view_watched_lots)))) {
                    filterParameters.setViewType(2);
                }
            } else {
                // An empty view-type selection means all lots, code 0. In the same way, an empty
                // sort selection below means lot number, code 0. A selection that matches no known
                // string leaves the previous code in place.
                filterParameters.setViewType(0);
            }

            String selectedSortBy = sortByAdapter.getSelected();
            BrandingController brandingController = BaseApplication.getAppInstance().getBrandingController();
            ConfigurationManager configurationManager = brandingController.getConfigurationManager();
            // artistTitle stays null when there is no configuration manager, and the artist text
            // is then built with a null title for the comparison.
            BrandedString artistTitle = null;
            if (configurationManager != null) {
                artistTitle = configurationManager.getTitleForArtist();
            }

            if (!TextUtils.isEmpty(selectedSortBy)) {
                if (selectedSortBy.equals(BrandingController.transformToHybridText(getString(R.string.searchfilters_sortby_lotnum)))) {
                    filterParameters.setSortBy(0);
                } else if (selectedSortBy.equals(BrandingController.transformArtistText(getString(R.string.searchfilters_sortby_artist), artistTitle))) {
                    filterParameters.setSortBy(1);
                } else if (selectedSortBy.equals(getString(R.string.searchfilters_sortby_lowestimate))) {
                    filterParameters.setSortBy(2);
                } else if (selectedSortBy.equals(getString(R.string.searchfilters_sortby_highestimate))) {
                    filterParameters.setSortBy(3);
                } else if (selectedSortBy.equals(getString(R.string.searchfilters_sortby_timeleft))) {
                    filterParameters.setSortBy(4);
                } else if (selectedSortBy.equals(getString(R.string.searchfilters_sortby_bids_highToLow))) {
                    filterParameters.setSortBy(9);
                } else if (selectedSortBy.equals(getString(R.string.searchfilters_sortby_bids_lowToHigh))) {
                    filterParameters.setSortBy(8);
                } else if (selectedSortBy.equals(getString(R.string.searchfilters_sortby_most_recently_listed))) {
                    filterParameters.setSortBy(7);
                } else if (selectedSortBy.equals(getString(R.string.searchfilters_sortby_vintage_youngestToOldest))) {
                    filterParameters.setSortBy(6);
                } else if (selectedSortBy.equals(getString(R.string.searchfilters_sortby_vintage_oldestToYoungest))) {
                    filterParameters.setSortBy(5);
                } else if (selectedSortBy.equals(getString(R.string.searchfilters_sortby_numismatic_order))) {
                    filterParameters.setSortBy(10);
                } else if (selectedSortBy.equals(getString(R.string.searchfilters_sortby_currentprice_highToLow))) {
                    filterParameters.setSortBy(12);
                } else if (selectedSortBy.equals(getString(R.string.searchfilters_sortby_currentprice_lowToHigh))) {
                    filterParameters.setSortBy(11);
                }
            } else {
                filterParameters.setSortBy(0);
            }
        }

        filterParameters.setCardboardOnlyLots(cardboardOnlyBox.isChecked());
        filterParameters.setNewLotsOnly(newLotsOnlyBox.isChecked());
        filterParameters.setIncludeMixedLots(includeSwitch.isChecked());
        filterParameters.setSingleBottleLots(singleBottleBox.isChecked());
        filterParameters.setWinesWithNoVintage(winesWithNoVintageBox.isChecked());
        filterParameters.setLotsWithNoCondition(noConditionOnlyBox.isChecked());
        filterParameters.setLotsWithZeroNonCancellableBidsOnly(zeroBidsOnlyBox.isChecked());

        // Each selected bottle type is appended with a trailing "+", and the last "+" is then cut
        // off. For example, two types A and B give "A+B", and no selection gives "", which
        // bindViews reads as no bottles.
        StringBuilder bottleTypeString = new StringBuilder();
        for (BottleSizeView.BottleType type : bottleSizeView.getSelectedBottles()) {
            bottleTypeString.append(type.toString()).append("+");
        }

        String bottleTypeFilter = bottleTypeString.toString();
        if (bottleTypeFilter.length() > 0) {
            bottleTypeFilter = bottleTypeFilter.substring(0, bottleTypeFilter.length() - 1);
        }
        filterParameters.setBottleType(bottleTypeFilter);

        // These locals shadow the label fields and are read straight from the bar's thumb indices.
        // A thumb whose label equals the pre-1970 or present text gives null, so that end of the
        // range is left open.
        String maxVintageYear = getString(SearchFiltersHelper.getVintageTitleText(vintageRangeBar.getRightIndex()));
        if (maxVintageYear.equals(getString(R.string.vintage_pre1970)) ||
                maxVintageYear.equals(getString(R.string.vintage_present))) {
            maxVintageYear = null;
        }

        String minVintageYear = getString(SearchFiltersHelper.getVintageTitleText(vintageRangeBar.getLeftIndex()));
        if (minVintageYear.equals(getString(R.string.vintage_pre1970)) ||
                minVintageYear.equals(getString(R.string.vintage_present))) {
            minVintageYear = null;
        }
        filterParameters.setMinVintageYear(minVintageYear);
        filterParameters.setMaxVintageYear(maxVintageYear);


        return filterParameters;
    }

    /** Maps a vintage year label to its index on the vintage range bar. */
    public static int vintageYearToIndex(String yearText) {
        switch (yearText) {
            case "1970":
                return 1;
            case "1980":
                return 2;
            case "1990":
                return 3;
            case "2000":
                return 4;
            case "Present":
                return 5;
            default:
                return DEFAULT_INDEX;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof SearchFilterListener)) {
            throw new IllegalStateException("Owner activity must implement SearchFiltersFragment.Callbacks");
        }
        helper = (SearchFilterListener) activity;
        if (activity instanceof FragmentLifecycleListener) {
            lifecycleListener = (FragmentLifecycleListener) activity;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        helper = null;
        lifecycleListener = null;
    }

    @Override
    public final void onClearClick(View view) {
        switch (view.getId()) {
            case R.id.headerBottleSize:
                bottleSizeView.clear();
                break;
            case R.id.headerOtherFilters:
                includeSwitch.setChecked(true);
                singleBottleBox.setChecked(false);
                cardboardOnlyBox.setChecked(false);
                noConditionOnlyBox.setChecked(false);
                newLotsOnlyBox.setChecked(false);
                zeroBidsOnlyBox.setChecked(false);
                break;
            case R.id.headerVintage:
                vintageRangeBar.setThumbIndices(0, 5);
                winesWithNoVintageBox.setChecked(false);
                updateVintageRangeEnabled();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.activity_title_filters);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (lifecycleListener != null) {
            lifecycleListener.onResumeFragment(this);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (lifecycleListener != null) {
            lifecycleListener.onPauseFragment(this);
        }
    }
}

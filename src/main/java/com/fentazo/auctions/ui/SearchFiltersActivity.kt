/*
 * Hosts a search-filter fragment and returns the edited SearchFilterParameters to the calling
 * activity as a result. onCreate restores the parameters and category list from saved state, or
 * else from the launching intent, and then fills in defaults. The category fragment reports
 * toggles back through onCategorySelected, which keeps selectedCategories in step. Whichever
 * fragment is in R.id.fragment decides the menu and whether the Apply button shows. Apply reads
 * the parameters from the filters fragment and finishes with RESULT_OK.
 */
package com.fentazo.auctions.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckedTextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.fentazo.auctions.CategorySelectionFragment
import com.fentazo.auctions.CategorySelectionListener
import com.fentazo.auctions.SearchFilterListener
import com.fentazo.auctions.SearchFiltersFragment
import com.fentazo.auctions.automation.BrandingController
import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.svc.node.CategorySummaryEntry
import com.fentazo.auctions.util.BaseApplication
import com.fentazo.auctions.util.CroutonWrapper
import com.fentazo.auctions.util.FragmentLifecycleListener
import com.fentazo.auctions.util.SearchFilterParameters
import com.fentazo.auctions.whyteanssonsauctioneers.R
import app.adapter.KeyBuilder

class SearchFiltersActivity : ToolbarActivity(), SearchFilterListener, CategorySelectionListener,
    FragmentLifecycleListener, View.OnClickListener {
    /**
     * This is the filters fragment that Apply and Reset act on. It stays null if R.id.fragment
     * holds a restored fragment of another type.
     */
    var searchFiltersFragment: SearchFiltersFragment? = null
    /**
     * Never null after onCreate. Reset changes it in place, and Apply replaces it with the
     * fragment's copy.
     */
    @JvmField var filterParameters: SearchFilterParameters? = null
    /**
     * This is a toggle list. The contains check in onCategorySelected stops an entry from being
     * added twice.
     */
    @JvmField var selectedCategories: ArrayList<CategorySummaryEntry?>? = null
    @JvmField var applyButton: Button? = null

    /**
     * Both values are saved so that recreation reads them here in preference to the intent extras.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(FILTER_PARAMS, filterParameters)
        outState.putParcelableArrayList(SELECTED_CATEGORIES, selectedCategories)
        super.onSaveInstanceState(outState)
    }

    public override fun getContentView(): Int = R.layout.activity_filters

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var savedInstanceState: Bundle? = savedInstanceState
        // Restores from saved state first and from the intent's extras otherwise. If the list is
        // still missing, the categories come from the parameters, then from an empty list. For
        // example, extras with parameters but no list use filterParameters.getCategories().
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras()
        }
        if (savedInstanceState != null) {
            filterParameters = savedInstanceState.getParcelable<SearchFilterParameters>(FILTER_PARAMS)
            selectedCategories = savedInstanceState.getParcelableArrayList(SELECTED_CATEGORIES)
        }
        if (selectedCategories == null && filterParameters != null) {
            selectedCategories = filterParameters!!.getCategories()
        }
        if (filterParameters == null) {
            filterParameters = SearchFilterParameters()
        }
        if (selectedCategories == null) {
            selectedCategories = ArrayList()
        }
        val actionBar: ActionBar? = getSupportActionBar()
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        val fm: FragmentManager = getSupportFragmentManager()
        // After recreation the fragment manager already holds the restored fragment, so a second
        // one is not added; the restored one is kept for Apply and Reset.
        searchFiltersFragment = fm.findFragmentById(R.id.fragment) as? SearchFiltersFragment
        if (fm.findFragmentById(R.id.fragment) == null) {
            searchFiltersFragment = SearchFiltersFragment.newInstance4(filterParameters)
            val ft: FragmentTransaction = fm.beginTransaction()
            ft.add(R.id.fragment, searchFiltersFragment!!)
            ft.commit()
        }
        val brandingController: BrandingController? = BaseApplication.getAppInstance().getBrandingController()
        val colorManager: ColorManager? = brandingController?.getColorManager()
        // A colour of 0 means no override, so setTextColor is skipped below and the button keeps
        // its styled colour.
        val btnApplyTextColor: Int = colorManager?.getBtnTextColor() ?: 0
        applyButton = findViewById(R.id.btnApply)
        if (applyButton != null) {
            applyButton!!.setOnClickListener(this)
            com.fentazo.auctions.automation.BrandingAdapters.V(applyButton, colorManager, null)
            if (btnApplyTextColor != 0) {
                applyButton!!.setTextColor(btnApplyTextColor)
            }
        }
        val toolbar: Toolbar? = getToolbar()
        if (toolbar != null) {
            toolbar.setTitleTextAppearance(this, R.style.AppTheme_Toolbar_Title_SearchFilters)
            // Finds the first AppCompatTextView child of the toolbar and gives it the same title
            // appearance directly.
            val title: AppCompatTextView? = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.firstOrNull { it is AppCompatTextView } as AppCompatTextView?
            if (title != null) {
                title.setTextAppearance(this, R.style.AppTheme_Toolbar_Title_SearchFilters)
            }
        }
        setDarkBackArrow()
    }

    /**
     * The menu depends on the fragment type in R.id.fragment, with dark variants for the white
     * theme. If the fragment is of neither type, nothing is inflated but true is still returned.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val fragment: Fragment? = getSupportFragmentManager().findFragmentById(R.id.fragment)
        val colorManager: ColorManager = BaseApplication.getAppInstance().getBrandingController().getColorManager()
        val isWhiteTheme: Boolean = colorManager.isUsingWhiteTheme
        if (fragment is SearchFiltersFragment) {
            getMenuInflater().inflate(if (isWhiteTheme) R.menu.search_filters_menu_dark else R.menu.search_filters_menu, menu)
        } else if (fragment is CategorySelectionFragment) {
            getMenuInflater().inflate(
                if (isWhiteTheme) R.menu.search_filter_categories_menu_dark else R.menu.search_filter_categories_menu,
                menu
            )
        }
        colorizeToolbar()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                // With an empty back stack, Up cancels the whole activity. Otherwise it pops back
                // to the previous fragment, just as the Back key does.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                } else {
                    onBackPressed()
                }
                return true
            }
            R.id.menu_clear -> {
                // The cast throws if R.id.fragment does not hold a CategorySelectionFragment at
                // the time menu_clear is chosen.
                val selectCategoryFragment: CategorySelectionFragment =
                    getSupportFragmentManager().findFragmentById(R.id.fragment) as CategorySelectionFragment
                // Uncheck every checked row and report each one as toggled off
                if (selectCategoryFragment.checkable && selectCategoryFragment.listView.getChildCount() > 0) {
                    val checkedCategories = selectCategoryFragment.selectedCategories
                    if (checkedCategories != null) {
                        checkedCategories.clear()
                    }
                    // Every list position is looked at, including rows that are not laid out.
                    for (i in 0 until selectCategoryFragment.listView.getCount()) {
                        if (selectCategoryFragment.listView.isItemChecked(i)) {
                            selectCategoryFragment.listView.setItemChecked(i, false)
                            val listener: CategorySelectionListener? = selectCategoryFragment.callbacks
                            if (listener != null) {
                                // Passing null as the second argument makes this class's
                                // onCategorySelected clear the whole list instead of toggling one
                                // entry.
                                listener.onCategorySelected(
                                    selectCategoryFragment.listView.getItemAtPosition(i) as CategorySummaryEntry?,
                                    null
                                )
                            }
                        }
                    }
                }
                return true
            }
            R.id.menu_reset -> {
                // Resets the same parameters object the fragment holds, hands it back, and rebinds
                // the fragment's views so the form shows the reset values at once.
                selectedCategories!!.clear()
                filterParameters!!.reset()
                if (searchFiltersFragment != null) {
                    searchFiltersFragment!!.filterParameters = filterParameters
                    searchFiltersFragment!!.bindViews(searchFiltersFragment!!.getView())
                }
                return true
            }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The toolbar is recoloured on every menu preparation, after the superclass result is
        // taken.
        val result: Boolean = super.onPrepareOptionsMenu(menu)
        colorizeToolbar()
        return result
    }

    override fun onCategorySelected(category: CategorySummaryEntry?, checked: SparseBooleanArray?) {
        // A null array clears everything. Otherwise each call toggles one entry: with [A],
        // selecting A gives [] and selecting B gives [A, B].
        if (checked == null) {
            selectedCategories!!.clear()
        } else {
            if (selectedCategories!!.contains(category)) {
                selectedCategories!!.remove(category)
            } else {
                selectedCategories!!.add(category)
            }
        }
    }

    override fun onBackPressed() {
        // The lookup runs after super has popped the back stack, so it sees the fragment that is
        // now showing. Apply reappears when that fragment is the filters screen.
        super.onBackPressed()
        val fragment: Fragment? = getSupportFragmentManager().findFragmentById(R.id.fragment)
        if (fragment is SearchFiltersFragment) {
            applyButton!!.visibility = View.VISIBLE
        }
    }

    override fun onPauseFragment(fragment: Fragment?) {
    }

    override fun onResumeFragment(fragment: Fragment?) {
        // Apply is hidden only while the category list is resumed. Invalidating the menu makes
        // onCreateOptionsMenu inflate the menu that matches the new fragment.
        if (fragment is CategorySelectionFragment) {
            setTitle(R.string.searchfilters_categories)
            applyButton!!.visibility = View.GONE
        } else {
            applyButton!!.visibility = View.VISIBLE
        }
        supportInvalidateOptionsMenu()
    }

    override fun onNoCategories() {
        // Leaves the empty category screen first and then shows the alert over the screen beneath.
        onBackPressed()
        CroutonWrapper.showAlert(this, getString(R.string.category_list_empty))
    }

    override fun onClick(v: View) {
        val id: Int = v.getId()
        val fragment: Fragment? = getSupportFragmentManager().findFragmentById(R.id.fragment)
        // Only btnApply is handled. The fragment's current parameters are preferred, and the
        // activity's own copy is used if the fragment is null.
        if (id == R.id.btnApply) {
            if (searchFiltersFragment != null) {
                filterParameters = searchFiltersFragment!!.getFilterParameters()
            }
            val extras: Intent = Intent()
            extras.putExtra(FILTER_PARAMS, filterParameters)
            setResult(Activity.RESULT_OK, extras)
            finish()
        }
    }

    companion object {
        /**
         * The same keys serve the intent extras, the saved state and the result Intent. The result
         * parameters are read back under FILTER_PARAMS.
         */
        @JvmField
        val FILTER_PARAMS: String = KeyBuilder.build("SearchFiltersActivity", ".filterParams")
        @JvmField
        val SELECTED_CATEGORIES: String =
            KeyBuilder.build("SearchFiltersActivity", ".selectedCategories")
    }
}

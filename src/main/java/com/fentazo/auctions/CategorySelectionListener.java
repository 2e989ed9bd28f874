package com.fentazo.auctions;

import android.util.SparseBooleanArray;

import com.fentazo.auctions.svc.node.CategorySummaryEntry;

/**
 * Host of a {@link CategorySelectionFragment}: told when a category row is tapped, when the
 * auction has no categories and when loading them failed.
 */
public interface CategorySelectionListener
{
    /**
     * A category was tapped; checkedPositions holds the checked rows in a checkable list and is
     * empty in a plain navigation list.
     */
    void onCategorySelected(CategorySummaryEntry category, SparseBooleanArray checkedPositions);

    /**
     * The categories request returned an empty page.
     */
    void onNoCategories();

    /**
     * The categories request failed; the fragment keeps its progress bar, so hosts that show
     * nothing more keep this.
     */
    default void onCategoriesError()
    {
    }
}

package com.fentazo.auctions;

/**
 * Lot detail screen of builds with the premium layout: LotReviewFragment inflates
 * fragment_item_review_premium for them; dialogs of this screen log the user in through
 * ConditionReportDialogListener (kind 2).
 */
public class LotItemReviewFragmentPremiumImpl extends LotReviewFragment {
}

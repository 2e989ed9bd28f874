package com.fentazo.auctions;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;

import app.cart.CartDialogFragment;
import app.retail.product.ProductDetailsFragment;
import sortfilter.SortFilterFragment;
import sorting.SortField;
import sorting.SortOrder;

import com.fentazo.auctions.retail.shop.product_filter.FiltersAppliedMessage;
import com.fentazo.auctions.retail.ui.RetailActivity;
import com.fentazo.auctions.svc.job.user.AzureUserLoginJob;
import com.fentazo.auctions.svc.job.user.ResendEmailJob;
import com.fentazo.auctions.ui.CatalogBaseActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.InstallStateListener;
import com.fentazo.auctions.ui.SpincarWebViewActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.Checks;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

import dorrotor.SelectionConfirmedFragment;

/**
 * One shared click listener that dispatches on actionId; target must be the object type that the
 * matching case casts to, or the cast throws ClassCastException.
 */
public final class ClickActionListener implements View.OnClickListener {
	public final int actionId;
	public final Object target;

	public ClickActionListener(int actionId, Object target) {
		this.actionId = actionId;
		this.target = target;
	}

	/**
	 * Any actionId above 14 falls to the default branch, which treats target as the password
	 * visibility toggle.
	 */
	@Override public final void onClick(View view) {
		switch (actionId) {
			case 0: {
				BuyerSelectFragment object = (BuyerSelectFragment) target;

				// The spinner is shown before the login job is queued; nothing in this case hides
				// it again.
				object.progressBar.setVisibility(View.VISIBLE);
				// The selected adapter position indexes userIds directly, so it must lie within
				// the array or this throws before any job is queued.
				String userId = String.valueOf(((int[]) object.adapter.items)[object.adapter.selectedIndex]);
				AzureUserLoginJob job = new AzureUserLoginJob(object.accessToken, userId);
				BaseApplication.getAppInstance().getJobManager().addJob(job);
				break;
			}

			case 1: {
				AuctionSummaryInfoFragment fragment = (AuctionSummaryInfoFragment) target;
				TextView descriptionInfo = (TextView) fragment.findViewById(R.id.lblViewingInfo);
				TextView descriptionInfoHeader = (TextView) fragment.findViewById(R.id.lblViewingInfoHeader);
				TextView txtDescription = (TextView) fragment.findViewById(R.id.lblDescription);
				TextView txtDescriptionHeader = (TextView) fragment.findViewById(R.id.lblDescriptionHeader);
				// isRegistered acts here as the expanded flag: when true, all four views collapse
				// and the header shows "+"; it is flipped at the end so the next click does the
				// opposite.
				if (fragment.isRegistered) {
					descriptionInfo.setVisibility(View.GONE);
					descriptionInfoHeader.setVisibility(View.GONE);
					txtDescription.setVisibility(View.GONE);
					txtDescriptionHeader.setVisibility(View.GONE);
					fragment.mExpandableHeader.setText(String.format(fragment.getString(R.string.classicauctioninfo_viewinginfo_header), "+"));
				} else {
					// When expanding, each section reappears only if its own hidden flag is false,
					// so an empty section stays collapsed.
					descriptionInfo.setVisibility(fragment.isViewingInfoHidden ? View.GONE : View.VISIBLE);
					descriptionInfoHeader.setVisibility(fragment.isViewingInfoHidden ? View.GONE : View.VISIBLE);
					txtDescription.setVisibility(fragment.isDescriptionHidden ? View.GONE : View.VISIBLE);
					txtDescriptionHeader.setVisibility(fragment.isDescriptionHidden ? View.GONE : View.VISIBLE);
					fragment.mExpandableHeader.setText(String.format(fragment.getString(R.string.classicauctioninfo_viewinginfo_header), "-"));
				}
				fragment.isRegistered = !fragment.isRegistered;
				break;
			}

			case 2: {
				BaseApplication.getAppInstance().getUserController().getClass();
				ResendEmailJob job = new ResendEmailJob(null);
				BaseApplication.getAppInstance().getJobManager().addJob(job);
				break;
			}

			case 3: {
				LotReviewFragment fragment = (LotReviewFragment) target;
				fragment.reviewListener.onShowGroupDetailsClick(fragment.lotDetails);
				break;
			}

			case 4: {
				SellProcessIntroFragmentDefault object = (SellProcessIntroFragmentDefault) target;

				object.goToNextPage();

				break;
			}
			case 5: {
				SelectionConfirmedFragment object = (SelectionConfirmedFragment) target;

				// The timer is cancelled before the fragment is removed so its callbacks do not
				// run against a detached fragment.
				if (object.countDownTimer != null) {
					object.countDownTimer.cancel();
				}

				FragmentManager fragManager = object.getFragmentManager();
				fragManager.beginTransaction().remove(object).commit();

				break;
			}
			case 6: {
				ProductDetailsFragment object = (ProductDetailsFragment) target;

				RetailActivity activity = (RetailActivity) object.getActivity();
				activity.onProductDetailsAction();
				break;
			}

			case 7: {
				CartDialogFragment object = (CartDialogFragment) target;

				object.loader.setVisibility(View.VISIBLE);
				object.positiveButton.setEnabled(false);
				object.negativeButton.setEnabled(false);
				object.neutralButton.setEnabled(false);
				object.shop.updateCart();
				break;
			}

			case 8: {
				SortFilterFragment object = (SortFilterFragment) target;

				int checkedId = object.sortOptionsGroup.getCheckedRadioButtonId();

				// Both values stay null if no known radio button is checked, and the checks below
				// then reject the click before any filter state changes.
				SortField field = null;
				SortOrder order = null;

				switch (checkedId) {
					case R.id.filterTitleAsc: {
						field = SortField.TITLE;
						order = SortOrder.ASC;
						break;
					}
					case R.id.filterTitleDesc: {
						field = SortField.TITLE;
						order = SortOrder.DESC;
						break;
					}
					case R.id.filterPriceAsc: {
						field = SortField.PRICE;
						order = SortOrder.ASC;
						break;
					}
					case R.id.filterPriceDesc: {
						field = SortField.PRICE;
						order = SortOrder.DESC;
						break;
					}
				}

				Checks.checkNonNull(field);
				Checks.checkNonNull(order);

				// The filter state is written before the sticky message is posted so that late
				// subscribers read the new sort; the screen is then popped.
				object.filterState.sortField = field;
				object.filterState.sortOrder = order;
				EventBus.getDefault().postSticky(new FiltersAppliedMessage());

				//pop fragment
				RetailActivity activity = (RetailActivity) object.getActivity();
				activity.onBackPressed();
				break;
			}

			case 9: {
				CatalogBaseActivity.handleViewClick((CatalogBaseActivity) target, view);
				break;
			}
			case 10: {
				SearchView view2 = (SearchView) target;
				view2.setIconified(false);
				break;
			}

			case 11: {
				HomeActivity activity = (HomeActivity) target;

				// requests completion of the app update
				activity.appUpdateManager.completeUpdate();
				// The install listener is passed to the manager's listener registry under the
				// manager's lock, and only if both the manager and the listener exist.
				com.google.android.play.core.appupdate.AppUpdateManager currentManager = activity.appUpdateManager;
				if (currentManager != null) {
					InstallStateListener appUpdateListener = activity.appUpdateListener;
					if (appUpdateListener != null) {
						synchronized (currentManager) {
							currentManager.unregisterListener(appUpdateListener);
						}
					}
				}
				break;
			}

			case 12: {
				SpincarWebViewActivity simpleWebViewActivity = (SpincarWebViewActivity) target;
				simpleWebViewActivity.onBackPressed();
				break;
			}
			case 13: {
				// Left out: this click of Material's clear-text end icon; its delegate (textfield.c_2),
				// the delegate's EditText (i) and refreshIconState (q()) are package-private in the served
				// Material, whose own delegate handles the click (README). The first commit's lines:
				// com.google.android.material.textfield.c_2 passwordToggleEditText = (com.google.android.material.textfield.c_2) target;
				// EditText editText = passwordToggleEditText.i;
				// The field is cleared only when an EditText is attached; q() is likewise called
				// only in that case.
				// if (editText != null) {
					// Editable text = editText.getText();
					// if (text != null) {
						// text.clear();
					// }
					// passwordToggleEditText.q();
				// }
				break;
			}
			case 14: {
				((com.google.android.material.textfield.h_2) target).u();
				break;
			}
			default: {
				// Left out: this click of Material's password-toggle end icon; its delegate (textfield.q_2),
				// the delegate's EditText (f) and refreshIconState (q()) are package-private in the served
				// Material, whose own delegate handles the click (README). The first commit's lines:
				// com.google.android.material.textfield.q_2 passwordVisibilityToggleDelegate = (com.google.android.material.textfield.q_2) target;
				// EditText obj = passwordVisibilityToggleDelegate.f;
				// if (obj != null) {
					// The cursor position is read before the transformation changes and is put
					// back afterwards, because swapping between hidden and plain text would
					// otherwise move it. A negative value means there is no selection, so nothing
					// is restored.
					// int selection = obj.getSelectionEnd();
					// This toggles the field: if the text is masked, the mask is removed;
					// otherwise the password mask is applied.
					// if (passwordVisibilityToggleDelegate.f != null && passwordVisibilityToggleDelegate.f.getTransformationMethod() instanceof PasswordTransformationMethod) {
						// passwordVisibilityToggleDelegate.f.setTransformationMethod(null);
					// } else {
						// passwordVisibilityToggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
					// }
					// if (selection >= 0) {
						// passwordVisibilityToggleDelegate.f.setSelection(selection);
					// }
					// passwordVisibilityToggleDelegate.q();
				// }
				break;
			}
		}
	}

}

/*
 * Runs the consignment workflow in one activity by swapping step fragments in the R.id.fragment
 * container, while a fragment with no container (the api fragment) uploads images and submits the
 * record, and a second one tagged "h5" supplies customer details. The ConsignmentRecordWrapper is
 * the shared state: images from the ImageProvider are put into it and uploaded, deletes remove
 * them from it and from the API, and back navigation and the summary step read it. Upload progress
 * comes back through checkUploadStatus and refreshUploadState, which drive the progress and error
 * overlays. The onEventMainThread handlers react to consignment success or failure. The wrapper,
 * image position and overlay visibility are saved and restored across recreation.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.SellProcessApiFragment;
import com.fentazo.auctions.SellProcessImagesBaseFragment;
import com.fentazo.auctions.CustomerDetailsCallback;
import com.fentazo.auctions.CustomerDetailsFragment;
import com.fentazo.auctions.ConsignmentDetailsFragment;
import com.fentazo.auctions.UserProfileFragment2;
import com.fentazo.auctions.SellProcessStepFragment;
import com.fentazo.auctions.RegistrationStepMarker;
import com.fentazo.auctions.SellProcessIntroFragment;
import com.fentazo.auctions.SellProcessListener;
import com.fentazo.auctions.SellProcessCallbacks;
import com.fentazo.auctions.SellProcessNoAccessDialogFragment;
import com.fentazo.auctions.SellProcessCategoriesFragment;
import com.fentazo.auctions.ConsignmentSummaryFragment;
import com.fentazo.auctions.DialogClickListener2;
import com.fentazo.auctions.EmptyMarkerA;
import com.fentazo.auctions.event.ConsignItemErrorEvent;
import com.fentazo.auctions.event.ConsignItemSuccessEvent;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.ConsignmentRecordWrapper;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageProvider;
import com.fentazo.auctions.util.LocalConsignmentImagesDelegate;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.io.File;
import java.util.List;

/**
 * ConsignItem upload workflow: the seller adds photos of the item and
 * provides customer details, then the consignment is uploaded.
 */
public class SellProcessActivity extends MenuDrawerActivity
		implements
		SellProcessListener,
		SellProcessCallbacks,
		EmptyMarkerA,
		RegistrationStepMarker,
		CustomerDetailsCallback,
		ImageProvider.ImageProviderListener

{
	/**
	 * Bundle keys shared by onSaveInstanceState, onCreate and onRestoreInstanceState; each is
	 * prefixed with the activity name so it stays distinct from other keys in the same bundle.
	 */
	public static final String CONSIGNMENT_INFO_KEY = "SellProcessActivity" + ".consignmentInfo";
	public static final String TEMP_PATH_KEY = "SellProcessActivity" + ".tempPath";
	public static final String IMAGE_POSITION_KEY = "SellProcessActivity" + ".imagePosition";
	/**
	 * Written from the overlays' visibility in onSaveInstanceState and read back in
	 * onRestoreInstanceState to show the overlays again.
	 */
	public static final String IN_PROGRESS_KEY = "SellProcessActivity" + ".inProgress";
	public static final String HAS_ERROR_KEY = "SellProcessActivity" + ".hasError";

	/**
	 * Found by SellProcessApiFragment.TAG or added in onCreate, so a recreated activity reuses the
	 * instance the fragment manager restored instead of adding a second one.
	 */
	public SellProcessApiFragment apiFragment;
	public UserProfileFragment2 userInfoFragment;
	/**
	 * Seeded from the "h5" fragment in onCreate, replaced by onCustomerDetailsLoaded and passed to
	 * the "g4" step; it is null until details have been loaded.
	 */
	public CustomerDetailRecord customerDetails;

	public ProgressBar progressBar;

	public TextView progressLabel;
	public View progressContainer;
	public View errorContainer;
	public TextView errorLabel;
	public ImageProvider imageProvider;
	/**
	 * Non-null once onCreate has run, because onCreate either restores it from the bundle or
	 * creates an empty one.
	 */
	public ConsignmentRecordWrapper consignmentWrapper;
	public String tempPath;
	/**
	 * Slot the next provided image goes into; while it is negative, onImageFileProvided drops the
	 * image. It is kept across recreation under IMAGE_POSITION_KEY.
	 */
	public int imagePosition = -1;
	public int unusedCount;
	/**
	 * Main-thread handler; all of its pending callbacks and messages are cleared in onPause.
	 */
	public final Handler handler = new Handler();
	/**
	 * Set by checkUploadStatus once the consignment has been submitted; while it is true,
	 * refreshUploadState checks again and showProcessing shows the overlay.
	 */
	public boolean uploadPending = false;
	/**
	 * Image uploads started and not yet finished, counted by the api fragment's callbacks.
	 */
	public int uploadsInProgress;
	public final ActivityResultCallback eventListener = new ActivityResultCallback(this, 2);

	/**
	 * Remember the customer details for later and pass them to the details
	 * fragment if it is showing.
	 */
	@Override
	public final void onCustomerDetailsLoaded(CustomerDetailRecord customerDetailRecord)
	{
		// Cached even when the details step is not showing, so that createFragment("g4") can pass
		// it in later.
		customerDetails = customerDetailRecord;

		SellProcessStepFragment curFragment = (SellProcessStepFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		// Only the details step is updated live; other steps get the cached record when they are
		// built.
		if (curFragment instanceof CustomerDetailsFragment) {
			Log.i("SellProcessActivity", "updating details fragment with user information");
			((CustomerDetailsFragment) curFragment).bindCustomerDetails(customerDetailRecord);
		}
	}

	/**
	 * return a new reference of the fragment for a tag id
	 */
	public final Fragment createFragment(final String nextStepTag, final ConsignmentRecordWrapper consignment)
	{
		// Stays null for an unknown tag, so callers that add the result to a transaction must pass
		// one of the tags handled below.
		Fragment nextStepFragment = null;

		// Tags map to steps as follows: "p4" intro, "v4" categories,
		// SellProcessImagesBaseFragment.TAG images, "g4" customer details and "u4" summary.
		if ("p4".equals(nextStepTag)) {
			nextStepFragment = SellProcessIntroFragment.createFragment(consignment);
		} else if ("v4".equals(nextStepTag)) {
			nextStepFragment = new SellProcessCategoriesFragment();
			final Bundle args = new Bundle();
			args.putParcelable(SellProcessStepFragment.ARG_CONSIGNMENT_RECORD, consignment);
			nextStepFragment.setArguments(args);
		} else if (SellProcessImagesBaseFragment.TAG.equals(nextStepTag)) {
			nextStepFragment = SellProcessImagesBaseFragment.createInstance(consignment);
		} else if ("g4".equals(nextStepTag)) {
			// With no cached details a profile refresh is started here; details that arrive later
			// through onCustomerDetailsLoaded are bound into the details step if it is showing.
			if (customerDetails == null) {
				// request the customer details
				BaseApplication.getAppInstance().getUserController().refreshUserProfile();
			}

			// Local snapshot of the field; the argument is added only when it is non-null, so the
			// details fragment must handle a missing USER_DETAILS_KEY.
			final CustomerDetailRecord customerDetails = this.customerDetails;

			nextStepFragment = getCustomerDetailsFragment();

			Bundle nextStepBundle = new Bundle();
			nextStepBundle.putParcelable(SellProcessStepFragment.ARG_CONSIGNMENT_RECORD, consignment);
			if (customerDetails != null) {
				nextStepBundle.putParcelable(CustomerDetailsFragment.USER_DETAILS_KEY,
						customerDetails);
			}
			nextStepFragment.setArguments(nextStepBundle);
		} else if ("u4".equals(nextStepTag)) {
			nextStepFragment = new ConsignmentSummaryFragment();
			final Bundle args = new Bundle();
			// Reads the activity's consignmentWrapper field rather than the consignment parameter,
			// under the same "consignment_info" key that onConsignmentSuccess2 uses.
			args.putParcelable("consignment_info", consignmentWrapper);
			nextStepFragment.setArguments(args);
		} else {
			Log.w("SellProcessActivity", "Unknown fragmentTag: " + nextStepTag);
		}

		return nextStepFragment;
	}

	/**
	 * Allow for brand-specific versions of the customer details fragment.
	 */
	protected CustomerDetailsFragment getCustomerDetailsFragment()
	{
		CustomerDetailsFragment detailsFragment = null;
		try {
			// The brand-specific subclass is looked up by name at run time; if it is absent or
			// cannot be created reflectively (this needs an accessible no-arg constructor),
			// detailsFragment stays null and the finally block falls back to
			// ConsignmentDetailsFragment.
			final Class<?> brandSpecificDetailsClass = Class.forName("com.fentazo.auctions.branding.SellProcessDetailsFragmentBrandImpl");

			detailsFragment = (CustomerDetailsFragment) brandSpecificDetailsClass.newInstance();
		} catch (ClassNotFoundException cnfe) {
			// use default impl
		} catch (InstantiationException ie) {
			// use default impl
		} catch (IllegalAccessException iae) {
			// use default impl
		} finally {
			if (detailsFragment == null) {
				LogUtil.LOGD("g4", "Using default sell process fragment impl");
				detailsFragment = new ConsignmentDetailsFragment();
			}
		}

		return detailsFragment;
	}


	/**
	 * Deletes a photo from the consignment and from the API.
	 */
	public final void deletePhoto2(final String path)
	{
		// The path is matched against the wrapper's records through a File; an unknown path is
		// logged and ignored, so a second delete of the same photo has no effect.
		final File f = new File(path);
		final LocalConsignmentImagesDelegate.LocalConsignmentImageRecord rec = consignmentWrapper.getImage(f);

		if (rec != null) {
			// first remove from metadata
			consignmentWrapper.removeImage(rec);
			Log.i("SellProcessActivity", "deletePhoto() : removed image from meta data, deleting image. " + rec.file);
			// delete on API
			final File img = rec.file;
			apiFragment.deleteImage(img);
			// refresh the images fragment

			final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
			// The list is refreshed only when the images step is the one showing.
			if (currentFragment instanceof SellProcessImagesBaseFragment) {
				final SellProcessImagesBaseFragment imagefragment = (SellProcessImagesBaseFragment) currentFragment;
				imagefragment.setPhotos(consignmentWrapper.getImages());
			}

		} else
			Log.w("SellProcessActivity", "deletePhoto() : Ignored. Image already gone.");

	}

	/**
	 * Runs after a successful consignment: it records analytics, clears both overlays and replaces
	 * the current step with the summary, without adding a back-stack entry.
	 */
	public final void onConsignmentSuccess2()
	{
		Log.d("SellProcessActivity", "onConsignmentSuccess()");

		if (consignmentWrapper != null) {
			final int numOfImages = consignmentWrapper.numOfImages();
			final String description = consignmentWrapper.getDescription();
			// A null description is reported as -1 and an empty one as 0; for example "Oak chair"
			// gives 9.
			final int descriptionLength = description == null ? -1 : description.length();
			AnalyticsUtils.getInstance().trackConsignment(numOfImages, descriptionLength);
		}

		progressContainer.setVisibility(View.GONE);
		errorContainer.setVisibility(View.GONE);
		hideProgress();

		final FragmentManager fm = getSupportFragmentManager();
		final FragmentTransaction ft = fm.beginTransaction();
		final Fragment summaryFragment = new ConsignmentSummaryFragment();
		final Bundle args = new Bundle();
		args.putParcelable("consignment_info", consignmentWrapper);
		summaryFragment.setArguments(args);
		// Because replace adds no back-stack entry, back from the summary reaches the default
		// branch of onBackPressed rather than popping to an earlier step.
		ft.replace(R.id.fragment, summaryFragment, null);
		ft.commit();
	}

	/**
	 * Check the upload status on the API and show the processing screen
	 * while an upload is pending
	 */
	public final void checkUploadStatus()
	{
		// Branches on the api fragment's status code: at or below 0 the item is consigned once
		// every image has been uploaded, while 1 and 2 show the processing overlay with different
		// labels.
		final int uploadStatus = apiFragment.getStatus();
		Log.i("SellProcessActivity", "uploadStatus=" + uploadStatus);

		// uploadPending is set before the image check, so if images are still uploading, later
		// refreshUploadState calls come back here and consign once areImagesUploaded returns true.
		if (uploadStatus <= 0) {
			uploadPending = true;
			// consign the item once all images are uploaded
			if (consignmentWrapper.areImagesUploaded()) {
				apiFragment.consignItem(consignmentWrapper.getConsignmentRecord());
			}
		} else if (uploadStatus == 1) {
			// uploading images
			progressLabel.setText(R.string.sellprocess_uploading_images);
			uploadPending = true;
			showProcessing();
		} else if (uploadStatus == 2) {
			// processing
			progressLabel.setText(R.string.sellprocess_processing);
			uploadPending = true;
			showProcessing();
		} else if (uploadStatus == -1) {
			// error: re-upload the images that have no image id yet
			final List<File> uploads = consignmentWrapper.getLocalImagesWithoutImageIds();
			// Only images with no image id yet are sent again; images that already have an id are
			// left alone.
			if (uploads != null && uploads.size() > 0) {
				for (final File img : uploads) {
					Log.i("SellProcessActivity", "Re-uploading image : " + img);
					apiFragment.uploadImage(img);
				}
			}
		}

		if (uploadPending)
			showProcessing();
	}

	/**
	 * Called as uploads start and finish: once the consignment has been submitted, checks the
	 * uploads again so that it is sent when the last image is in.
	 */
	public final void refreshUploadState()
	{
		// Does nothing until checkUploadStatus has marked the consignment pending, so upload
		// callbacks that arrive before submission do not consign the item.
		if (uploadPending)
			checkUploadStatus();
	}

	public final void showProcessing()
	{
		// Guarded by uploadPending, so callers can invoke it unconditionally; it also hides the
		// error overlay while progress shows.
		if (uploadPending) {
			errorContainer.setVisibility(View.GONE);
			progressContainer.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			progressLabel.setVisibility(View.VISIBLE);

			progressLabel.setText(getString(R.string.sellprocess_processing));
		}
	}

	/**
	 * Hides only the progress views; uploadPending and the error overlay keep their state.
	 */
	public final void hideProgress()
	{
		progressBar.setVisibility(View.GONE);
		progressLabel.setVisibility(View.GONE);
		progressContainer.setVisibility(View.GONE);
	}

	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent imageReturnedIntent)
	{
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

		// image picked
		if (requestCode == 100)
			imageProvider.handleImageIntentResult(resultCode, imageReturnedIntent);
	}

	@Override
	public final void onBackPressed()
	{
		// Back works in this order: it dismisses the error overlay, is ignored while progress is
		// visible, pops the back stack if it has entries, and only with an empty stack walks the
		// steps backwards by hand.
		if (errorContainer.getVisibility() != View.GONE) {
			errorContainer.setVisibility(View.GONE);
			return;
		}
		if (progressContainer.getVisibility() != View.GONE)
			// when progress is showing, then ignore the button
			return;

		final FragmentManager fm = getSupportFragmentManager();

		if (fm.getBackStackEntryCount() > 0)
			super.onBackPressed();
		else {
			// we return the categories flag, so we can determine the flow
			final boolean hasCategories = DefaultBuildRules.getInstance().hasCategories();
			final Fragment fragment = fm.findFragmentById(R.id.fragment);

			String prevFragmentTag = null;

			// Back from the intro leaves the activity.
			if (fragment instanceof SellProcessIntroFragment)
				super.onBackPressed();
			else {
				// The previous step is chosen as follows: categories go to intro; images go to
				// categories when the build has categories, otherwise to intro; details go to
				// images. For example, with hasCategories false, back from images gives "p4". Any
				// other fragment falls through to the default back behaviour.
				if (fragment instanceof SellProcessCategoriesFragment) {
					prevFragmentTag = "p4";
				} else if (fragment instanceof SellProcessImagesBaseFragment) {
					if (hasCategories)
						prevFragmentTag = "v4";
					else prevFragmentTag = "p4";
				} else if (fragment instanceof CustomerDetailsFragment) {
					prevFragmentTag = SellProcessImagesBaseFragment.TAG;
				}

				if (prevFragmentTag != null) {

					// A detached earlier step found by tag is reused and given the current
					// wrapper, so changes made on later steps show there; if none is found, a new
					// one is built with createFragment.
					final SellProcessStepFragment prevFragment = (SellProcessStepFragment) fm.findFragmentByTag(prevFragmentTag);
					final FragmentTransaction ft = fm.beginTransaction();
					// The current step is detached, not removed, so its instance stays in the
					// fragment manager.
					ft.detach(fragment);

					if (prevFragment != null) {
						prevFragment.setConsignmentRecord(consignmentWrapper);
						ft.attach(prevFragment);
					} else {
						ft.add(R.id.fragment, (SellProcessStepFragment) createFragment(prevFragmentTag, consignmentWrapper));
					}

					ft.commit();
					// The drawer is enabled only when landing on the intro, which matches onCreate
					// disabling it on any later step.
					setMenuDrawerEnabled(prevFragmentTag.equals("p4"));
				} else {
					super.onBackPressed();
				}
			}
		}
	}

	@Override
	public void onClick(final View view)
	{
		if (view.getId() == R.id.btnRetry) {
			/**
			 * If all images were uploaded successfully, but consignItem call
			 * failed, retry consignment call else check the images and
			 * re-upload
			 */
			if (consignmentWrapper.areImagesUploaded()) {
				apiFragment.consignItem(consignmentWrapper.getConsignmentRecord());
			} else {
				for (final LocalConsignmentImagesDelegate.LocalConsignmentImageRecord img : consignmentWrapper.images()) {
					if (img.imageID == null) {
						Log.i("SellProcessActivity", "retrying image file : " + img.file);
						apiFragment.uploadImage(img.file);
					}

				}

			}
		}

		super.onClick(view);
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState)
	{
		// Requested before super.onCreate, because window features must be requested before any
		// content is set.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		super.onCreate(savedInstanceState);

		setTitle(R.string.menudrawer_sell_item);

		// On recreation the wrapper, temp path and image position are read from the bundle under
		// the keys written in onSaveInstanceState.
		if (savedInstanceState != null) {
			consignmentWrapper = (ConsignmentRecordWrapper) savedInstanceState.getParcelable(CONSIGNMENT_INFO_KEY);
			tempPath = savedInstanceState.getString(TEMP_PATH_KEY);
			imagePosition = savedInstanceState.getInt(IMAGE_POSITION_KEY);
		}

		// A fresh start, or a bundle without a wrapper, begins with an empty consignment.
		if (consignmentWrapper == null)
			consignmentWrapper = new ConsignmentRecordWrapper();

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		boolean isUserRegistered = AuthController.getInstance().isRegistered();

		final FragmentManager fm = getSupportFragmentManager();
		Fragment currentStepFragment = fm.findFragmentById(R.id.fragment);

		// A restored container is kept as it is, except that a user who is now registered has the
		// no-access fragment replaced by the intro.
		if (currentStepFragment != null) {
			if (isUserRegistered)
				if (currentStepFragment instanceof SellProcessNoAccessDialogFragment) {
					currentStepFragment = SellProcessIntroFragment.createFragment(consignmentWrapper);
					final FragmentTransaction ft = fm.beginTransaction();
					ft.replace(R.id.fragment, currentStepFragment, null);
					ft.commit();
				}
		} else {
			// On first launch, registered users start at the intro and everyone else sees the
			// no-access fragment.
			if (isUserRegistered)
				currentStepFragment = SellProcessIntroFragment.createFragment(consignmentWrapper);
			else currentStepFragment = new SellProcessNoAccessDialogFragment();

			final FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.fragment, currentStepFragment);
			ft.commit();
		}

		// add fragment that does the upload
		apiFragment = (SellProcessApiFragment) fm.findFragmentByTag(SellProcessApiFragment.TAG);

		// Looked up by tag first, so recreation does not add a second upload fragment.
		if (apiFragment == null) {
			apiFragment = SellProcessApiFragment.createInstance();
			final FragmentTransaction ft = fm.beginTransaction();
			ft.add(apiFragment, SellProcessApiFragment.TAG);
			ft.commit();
		}

		// The "h5" fragment uses the same find-or-add pattern; its customerRecord seeds
		// customerDetails, and createFragment("g4") treats a null value as a cue to refresh the
		// profile.
		userInfoFragment = (UserProfileFragment2) fm.findFragmentByTag("h5");

		if (userInfoFragment == null) {
			userInfoFragment = new UserProfileFragment2();
			final FragmentTransaction ft = fm.beginTransaction();
			ft.add(userInfoFragment, "h5");
			ft.commit();
		}

		customerDetails = userInfoFragment.customerRecord;

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressLabel = (TextView) findViewById(R.id.lblProgress);
		progressContainer = findViewById(R.id.containerProgress);
		errorContainer = findViewById(R.id.containerError);
		errorLabel = (TextView) findViewById(R.id.lblError);

		findViewById(R.id.btnRetry).setOnClickListener(this);

		imageProvider = new ImageProvider(this);
		imageProvider.setImageProviderListener(this);

		// Read again because the transactions above are committed but not yet executed; on first
		// launch this returns null, so the drawer stays enabled.
		currentStepFragment = getSupportFragmentManager().findFragmentById(R.id.fragment);

		// The drawer is disabled on any step past the intro, mirroring onBackPressed.
		if ((currentStepFragment instanceof SellProcessStepFragment) && !(currentStepFragment instanceof SellProcessIntroFragment))
			setMenuDrawerEnabled(false);
	}

	@Override
	public final void onDestroy()
	{
		/*
		 * delete all temp images
		 */
		ImageProvider.deleteTempImageFiles(this);

		super.onDestroy();
	}

	/**
	 * event received when unable to consign item
	 */
	public void onEventMainThread(final ConsignItemErrorEvent event)
	{
		// Only the progress views are hidden; this handler does not show the error overlay, and
		// uploadPending keeps its value.
		CroutonWrapper.showAlert(this, event.getError().getMessage());
		hideProgress();
	}

	/**
	 * Called when the image provider delivers an image file
	 */
	@Override
	public final void onImageFileProvided(final File imageFile)
	{
		// Images that arrive with no target slot are neither stored nor uploaded.
		if (imagePosition < 0)
			return;

		/*
		 * Put the image into the consignment record
		 */
		consignmentWrapper.putImage(imagePosition, imageFile);

		/**
		 * force refresh of images fragment
		 */
		final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
		if (currentFragment instanceof SellProcessImagesBaseFragment) {
			final SellProcessImagesBaseFragment imagefragment = (SellProcessImagesBaseFragment) currentFragment;
			imagefragment.setPhotos(consignmentWrapper.getImages());
		}

		/**
		 * upload image file
		 */
		apiFragment.uploadImage(imageFile);
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item)
	{
		// Non-home items go to the superclass; home acts as back only when the drawer indicator is
		// off.
		if (item.getItemId() != android.R.id.home)
			return super.onOptionsItemSelected(item);

		if (!isActionBarDrawerIndicatorEnabled()) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPause()
	{
		super.onPause();

		// Every pending callback and message is dropped, so nothing posted to the handler runs
		// while the activity is paused.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public final void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards the request code and grant results to the app-wide permission helper after the
		// default handling.
		BaseApplication.getAppInstance().getPermissionHelper().onRequestPermissionsResult(requestCode, grantResults);
	}


	@Override
	public final void onRestoreInstanceState(final Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);

		if (savedInstanceState != null) {
			// Only the overlays are shown again; their labels and uploadPending are not part of
			// the saved state.
			if (Boolean.valueOf(savedInstanceState.getBoolean(IN_PROGRESS_KEY, false)))
				progressContainer.setVisibility(View.VISIBLE);

			if (Boolean.valueOf(savedInstanceState.getBoolean(HAS_ERROR_KEY, false)))
				errorContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onSaveInstanceState(final Bundle outState)
	{
		Class sellProcessActivityClass;
		try {
			// The bundle's class loader comes from the brand-specific activity class when it
			// exists, otherwise from this class, so the app's parcelables in the bundle can be
			// resolved.
			sellProcessActivityClass = Class.forName("com.fentazo.auctions.ui.branding.SellProcessActivityBrandImpl");
		} catch (ClassNotFoundException cnfe) {
			sellProcessActivityClass = SellProcessActivity.class;
		}
		outState.setClassLoader(sellProcessActivityClass.getClassLoader());

		outState.putString(TEMP_PATH_KEY, tempPath);
		outState.putInt(IMAGE_POSITION_KEY, imagePosition);
		outState.putParcelable(CONSIGNMENT_INFO_KEY, consignmentWrapper);

		// Any visibility other than GONE, including INVISIBLE, is saved as showing.
		final boolean inProgress = progressContainer.getVisibility() != View.GONE;
		outState.putBoolean(IN_PROGRESS_KEY, inProgress);

		final boolean hasError = errorContainer.getVisibility() != View.GONE;
		outState.putBoolean(HAS_ERROR_KEY, hasError);

		super.onSaveInstanceState(outState);
	}

	@Override
	public final void onStart()
	{
		super.onStart();

		// On each start with a registered user, either the not-logged-in dialog is dismissed or,
		// if there is none, the no-access step is swapped for the intro.
		boolean isLoggedIn = AuthController.getInstance().isRegistered();

		if (isLoggedIn) {
			final FragmentManager fm = getSupportFragmentManager();

			final Fragment frag = fm.findFragmentById(R.id.fragment);
			final DialogFragment dialog = (DialogFragment) fm.findFragmentByTag("dialogNotLoggedIn");

			if (dialog != null)
				dialog.dismiss();
			else if (frag instanceof SellProcessNoAccessDialogFragment) {
				// The no-access fragment is detached and the intro added under tag "p4", so
				// onBackPressed can later find and reattach it by that tag.
				final FragmentTransaction ft = fm.beginTransaction();
				ft.detach(frag);
				// add the intro step (operation 1 = add)
				ft.add(R.id.fragment, createFragment("p4", consignmentWrapper), "p4");
				ft.commit();
			}
		}
	}

	public void onEventMainThread(final ConsignItemSuccessEvent event)
	{
		// With the confirmation rule on, progress is hidden and a non-cancelable dialog is shown
		// whose button is handled by DialogClickListener2; otherwise the summary is shown at once.
		if (DefaultBuildRules.getInstance().isConsignmentWithConfirmation()) {
			hideProgress();
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.sellprocess_completed_confirmation))
					.setCancelable(false)
					.setPositiveButton(R.string.txt_dismiss, new DialogClickListener2(7, SellProcessActivity.this))
					.show();
		} else
			onConsignmentSuccess2();
	}

	@Override
	public final void onError2(final Throwable exception)
	{
		// Profile load failures are only logged; customerDetails keeps its previous value.
		Log.e("SellProcessActivity", "Failed to retrieve user information : " + exception);
	}

	@Override
	public final int getContentView()
	{
		return R.layout.activity_sellprocess;
	}

	@Override
	public final MenuDrawerOption getSelectedMenuDrawerOption()
	{
		return MenuDrawerOption.CONSIGN;
	}
}

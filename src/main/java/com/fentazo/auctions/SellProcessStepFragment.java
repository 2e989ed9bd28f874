/*
 * Base for each step of the sell process hosted by SellProcessActivity. Each step keeps a
 * ConsignmentRecordWrapper taken from its arguments or saved state. It draws that wrapper through
 * updateUI when its view is created and copies user input back through updateRecord. goToNextPage
 * pushes that input into the activity's shared wrapper, then uses the type of the fragment in
 * R.id.fragment to detach it and show the next step. The order is intro, then categories when the
 * build has them, then images, then customer details, then the upload check. takePhoto and
 * reviewPhoto work on the activity's shared image list by position.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.svc.node.ConsignmentRecord;
import com.fentazo.auctions.ui.SellProcessActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseDialogFragment;
import com.fentazo.auctions.util.ConsignmentRecordWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.PermissionDialog;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import action.PermissionRequestAction;
import splash.EventCallback;
import permissions.PermissionHelper;

public abstract class SellProcessStepFragment extends BaseDialogFragment {

    public static final String TAG = "i4";
    /**
     * The key under which the wrapper is stored, both in fragment arguments and in saved state.
     */
    public static final String ARG_CONSIGNMENT_RECORD = SellProcessStepFragment.class.getSimpleName() + ".consignmentRecord";
    protected ConsignmentRecordWrapper consignmentRecord;
    /**
     * The attached activity, set in onAttach and cleared in onDetach; the step methods do nothing
     * while it is null, and otherwise cast it to SellProcessActivity.
     */
    protected SellProcessListener listener;

    public void goToNextPage() {
        hideKeyboard();
        // gather all the data that the user has added so far
        updateRecord();
        if (listener != null) {
            // The step's own wrapper must be set here. Its inner record, when present, is copied
            // into the activity's shared wrapper so the next step starts from the latest input.
            ConsignmentRecord consignmentRecord = this.consignmentRecord.getConsignmentRecord();
            SellProcessActivity activity = (SellProcessActivity) listener;
            if (consignmentRecord != null) {
                activity.consignmentWrapper.syncConsignmentRecord(consignmentRecord);
            }
            boolean hasCategories = DefaultBuildRules.getInstance().hasCategories();
            activity.setMenuDrawerEnabled(false);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // The visible step is whatever fragment currently sits in the R.id.fragment container.
            Fragment currentFragment = fragmentManager.findFragmentById(R.id.fragment);
            boolean isDetailsStep = currentFragment instanceof SellProcessIntroFragment;
            // The intro step goes to categories only when the build has categories; otherwise it
            // falls through to the images branch below.
            if (isDetailsStep && hasCategories) {
                // details step continues with the category step
                SellProcessStepFragment nextFragment =
                        (SellProcessCategoriesFragment) fragmentManager.findFragmentByTag("v4");
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (currentFragment != null) {
                    transaction.detach(currentFragment);
                }
                // The first visit creates the step through activity.createFragment under tag "v4".
                // Later visits reattach the detached instance and first hand it the shared
                // wrapper, so it shows current data.
                if (nextFragment == null) {
                    transaction.add(R.id.fragment,
                            (SellProcessCategoriesFragment) activity.createFragment("v4", activity.consignmentWrapper),
                            "v4");
                } else {
                    nextFragment.setConsignmentRecord(activity.consignmentWrapper);
                    transaction.attach(nextFragment);
                }
                transaction.commit();
            } else if (currentFragment instanceof SellProcessCategoriesFragment || isDetailsStep) {
                // continue with the images step
                String tag = SellProcessImagesBaseFragment.TAG;
                SellProcessStepFragment nextFragment =
                        (SellProcessImagesBaseFragment) fragmentManager.findFragmentByTag(tag);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Detach keeps the current step in the fragment manager, so a later visit can
                // reattach it under its tag.
                transaction.detach(currentFragment);
                if (nextFragment == null) {
                    transaction.add(R.id.fragment,
                            (SellProcessImagesBaseFragment) activity.createFragment(tag, activity.consignmentWrapper),
                            tag);
                } else {
                    nextFragment.setConsignmentRecord(activity.consignmentWrapper);
                    transaction.attach(nextFragment);
                }
                transaction.commit();
            } else if (currentFragment instanceof SellProcessImagesBaseFragment) {
                // The review step needs at least one image; with none, an error dialog is shown
                // and the images step stays on screen.
                if (activity.consignmentWrapper.numOfImages() > 0) {
                    // images step continues with the review step
                    SellProcessStepFragment nextFragment =
                            (CustomerDetailsFragment) fragmentManager.findFragmentByTag("g4");
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.detach(currentFragment);
                    if (nextFragment == null) {
                        transaction.add(R.id.fragment,
                                (CustomerDetailsFragment) activity.createFragment("g4", activity.consignmentWrapper),
                                "g4");
                    } else {
                        nextFragment.setConsignmentRecord(activity.consignmentWrapper);
                        transaction.attach(nextFragment);
                    }
                    transaction.commit();
                } else {
                    new AlertDialog.Builder(activity).setTitle(R.string.error_title_unknown)
                            .setMessage(activity.getString(R.string.sellprocess_error_missing_pictures))
                            .setNeutralButton(R.string.btnOK, null).show();
                }
            } else if (currentFragment instanceof CustomerDetailsFragment) {
                // On the last step, an invalid form does nothing here; a valid one lets the
                // activity check the upload.
                if (((CustomerDetailsFragment) currentFragment).isValid()) {
                    activity.checkUploadStatus();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // -1 is the default from getTitleResId and means the activity title is left as it is.
        if (getTitleResId() != -1) {
            getActivity().setTitle(getTitleResId());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that is not a SellProcessListener fails here with a ClassCastException.
        listener = (SellProcessListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments are read first; saved state, when present, replaces them with the wrapper as
        // it was at save time.
        if (args != null) {
            this.consignmentRecord = args.getParcelable(ARG_CONSIGNMENT_RECORD);
        }
        if (savedInstanceState != null) {
            this.consignmentRecord = savedInstanceState.getParcelable(ARG_CONSIGNMENT_RECORD);
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(ARG_CONSIGNMENT_RECORD, consignmentRecord);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "onViewCreated() : updateUI from record");
        // Each time a view is created, the step redraws from its wrapper, including after a
        // reattach.
        updateUI(view, consignmentRecord);
    }

    public final void reviewPhoto(int position, int left, int top, int width, int height) {
        // Position -1 means no image was chosen, so nothing is shown.
        if (position == -1) return;
        if (listener != null) {
            // The path comes from the activity's shared wrapper, so the image at this position
            // must exist there.
            String imagePath = ((SellProcessActivity) listener).consignmentWrapper.getImage(position).file.getAbsolutePath();

            ConsignmentImageReviewDialogFragment previewFragment = new ConsignmentImageReviewDialogFragment();
            Bundle args = new Bundle();
            // The dialog receives the image path plus the tapped item's left, top, width and
            // height.
            args.putString(ConsignmentImageReviewDialogFragment.ARG_IMAGE_PATH, imagePath);
            args.putInt(ConsignmentImageReviewDialogFragment.ARG_LEFT_POS, left);
            args.putInt(ConsignmentImageReviewDialogFragment.ARG_TOP_POS, top);
            args.putInt(ConsignmentImageReviewDialogFragment.ARG_WIDTH, width);
            args.putInt(ConsignmentImageReviewDialogFragment.ARG_HEIGHT, height);
            previewFragment.setArguments(args);

            FragmentManager fragmentManager = ((SellProcessActivity) listener).getSupportFragmentManager();
            previewFragment.show(fragmentManager, "dialog");
        }
    }

    public final void takePhoto(int position) {
        // Position -1 means no slot was chosen, so no photo is requested.
        if (position == -1) return;

        // gather all the data that the user has added so far
        updateRecord();
        if (listener != null) {
            ConsignmentRecord consignmentRecord = this.consignmentRecord.getConsignmentRecord();
            SellProcessActivity activity = (SellProcessActivity) listener;
            if (consignmentRecord != null) {
                activity.consignmentWrapper.syncConsignmentRecord(consignmentRecord);
            }
            // Records the target slot on the activity so it is still known when the image request
            // with code 100 returns.
            activity.imagePosition = position;
            PermissionHelper permissionHelper = BaseApplication.getAppInstance().getPermissionHelper();
            // From API 33 the image read permission is READ_MEDIA_IMAGES; older versions use
            // READ_EXTERNAL_STORAGE.
            String[] permissions = {"android.permission.CAMERA",
                    Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                            : "android.permission.READ_EXTERNAL_STORAGE"};
            // With both permissions granted, the image picker starts at once; otherwise a dialog
            // explains the need and its agree action requests the permissions.
            if (permissionHelper.hasPermissions(permissions)) {
                activity.startActivityForResult(activity.imageProvider.createImageIntentRequest(), 100);
            } else {
                new PermissionDialog(activity, activity.getString(R.string.consign_items_media_permission_title),
                        activity.getString(R.string.consign_items_media_permission_message),
                        activity.getString(R.string.agree), activity.getString(R.string.not_now), new EventCallback(5),
                        new PermissionRequestAction(2, activity, permissionHelper, permissions)).show();
            }
        }
    }

    // implement this to grab whatever values you need from this fragment
    public abstract void updateRecord();

    /**
     * Fills this step's views from the wrapper; onViewCreated calls it each time the view is
     * built.
     */
    public abstract void updateUI(View view, ConsignmentRecordWrapper consignmentRecord);

    // override this to specify the title for this fragment
    public int getTitleResId() {
        return -1;
    }

    public final void setConsignmentRecord(ConsignmentRecordWrapper consignmentRecord) {
        // goToNextPage calls this on a reused step so it sees the activity's shared wrapper.
        this.consignmentRecord = consignmentRecord;
    }
}

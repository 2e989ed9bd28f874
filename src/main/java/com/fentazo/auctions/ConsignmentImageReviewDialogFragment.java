/*
 * Full-screen dialog that shows one consignment photo from a local file path and lets the user
 * close it or delete the photo. The position and size of the source thumbnail arrive as arguments
 * and are read only on first creation. An ImageEnterAnimationListener is attached before the first
 * draw, also only on first creation. Deletion goes through the host, which must implement
 * RegistrationStepMarker and is cast to SellProcessActivity.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.adapter.KeyBuilder;
import com.fentazo.auctions.ui.SellProcessActivity;
import com.fentazo.auctions.util.BaseDialogFragment;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.io.File;

public class ConsignmentImageReviewDialogFragment extends BaseDialogFragment implements View.OnClickListener
{
    /**
     * Argument keys are built by KeyBuilder from the simple class name and a suffix.
     */
    public static final String ARG_IMAGE_PATH = KeyBuilder.build(ConsignmentImageReviewDialogFragment.class.getSimpleName(),".imagePath");

    public static final String ARG_LEFT_POS = KeyBuilder.build(ConsignmentImageReviewDialogFragment.class.getSimpleName(),".leftPos");
    public static final String ARG_TOP_POS = KeyBuilder.build(ConsignmentImageReviewDialogFragment.class.getSimpleName(),".topPos");
    public static final String ARG_WIDTH =KeyBuilder.build(ConsignmentImageReviewDialogFragment.class.getSimpleName(),".width");
    public static final String ARG_HEIGHT = KeyBuilder.build(ConsignmentImageReviewDialogFragment.class.getSimpleName(),".height");

    /**
     * Bounds of the thumbnail. They stay 0 when the fragment is recreated or receives no
     * arguments.
     */
    public int leftPos;
    public int topPos;
    public int width;
    public int height;

    public ImageView imageView;
    public ColorDrawable backgroundDrawable;

    /**
     * Set to null on detach; onClick checks it, so a click after detach only dismisses the dialog.
     */
    public RegistrationStepMarker callbacks;
    public String imagePath;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Activities containing this fragment must implement its callbacks.
        if (!(activity instanceof RegistrationStepMarker))
        {
            throw new UnsupportedOperationException(
                "Activity must implement SellProcessImageReviewFragment Callbacks");
        }
        callbacks = (RegistrationStepMarker) activity;
    }

    @Override
    public void onClick(final View v)
    {
        if (v.getId() == R.id.btnClose)
        {
            dismiss();
        }
        else if (v.getId() == R.id.btnDelete)
        {
            // The photo is identified by the same path it was loaded from, so deletion relies on
            // onViewCreated having read imagePath.
            if (callbacks != null)
                ((SellProcessActivity)callbacks).deletePhoto2(imagePath);
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        // The bounds matter only for the enter animation, which is added only without saved state,
        // so they are read only then.
        if ((savedInstanceState == null) && (b != null))
        {
            leftPos = b.getInt(ARG_LEFT_POS);
            topPos = b.getInt(ARG_TOP_POS);
            width = b.getInt(ARG_WIDTH);
            height = b.getInt(ARG_HEIGHT);
        }

        // setStyle has to be called here, before the dialog is created, for the frameless Holo
        // style to take effect.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_consignment_image_review, container, false);
        imageView = (ImageView) v.findViewById(R.id.imageView);
        backgroundDrawable = new ColorDrawable(Color.BLACK);
        v.findViewById(R.id.container).setBackground(backgroundDrawable);
        v.findViewById(R.id.btnClose).setOnClickListener(this);
        v.findViewById(R.id.btnDelete).setOnClickListener(this);
        // The window is made transparent so that only the container's black background fills the
        // screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return v;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            imagePath = bundle.getString(ARG_IMAGE_PATH);
            ImageLoaderWrapper.getImageLoader().displayImage(new File(imagePath), imageView);
        }
        if (savedInstanceState == null)
        {
            // A pre-draw listener fires after layout but before drawing. It is skipped on
            // recreation so the enter animation does not replay.
            imageView.getViewTreeObserver().addOnPreDrawListener(
                new ImageEnterAnimationListener(this, imageView));
        }
    }

    @Override
    public String getAnalyticsScreenName()
    {
        return "ConsignmentImageReview";
    }
}

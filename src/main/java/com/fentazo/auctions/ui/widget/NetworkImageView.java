/*
 * Wraps an image view that loads a URL through the ImageLoaderWrapper's Glide request builder,
 * shows placeholder or error drawables, and can optionally add pinch-to-zoom. The scale type the
 * caller wants is kept in mImageScaleType, captured after inflation and on every setScaleType
 * call. Every image setter reapplies it, so a temporary scale type used for the placeholder does
 * not outlast the real image. The Listener hears about request start here, while success and error
 * come in through onRequestSuccess and onRequestError, which other classes in the package can
 * call.
 */
package com.fentazo.auctions.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.bumptech.glide.request.RequestListener;

import uk.co.senab.photoview.PhotoViewAttacher;

public class NetworkImageView extends AppCompatImageView {

	/**
	 * The URL of the network image to load
	 */
	private String mUrl;

	/**
	 * Resource ID of the image to be used as a placeholder until the network
	 * image is loaded.
	 */
	private int mDefaultImageId = R.drawable.ic_placeholder;

	/**
	 * Resource ID of the local image set through {@link #setLocalImageResource(int)}.
	 */
	private int mLocalImageResourceId;

	/**
	 * Resource ID of the image to be used if the network response fails.
	 */
	private int mErrorImageId;

	/**
	 * Local copy of the ImageView's ScaleType.
	 */
	private ScaleType mImageScaleType;

	/**
	 * Non-null only while pinch-to-zoom is on; every image setter calls update() on it so the zoom
	 * matrix follows the new drawable.
	 */
	private PhotoViewAttacher mPhotoViewAttacher;

	private Listener mListener;

	/**
	 * Built once per view and passed to every Glide request from setImageUrl.
	 */
	private final RequestListener requestListener = new TimedServiceConnection(this);

	public NetworkImageView(Context context) {
		super(context, null);
	}

	public NetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Sets the default image resource ID to be used for this view until the attempt to load it
	 * completes.
	 */
	public void setDefaultImageResId(int defaultImage) {
		mDefaultImageId = defaultImage;
	}

	/**
	 * Sets the error image resource ID to be used for this view in the event that the image
	 * requested fails to load.
	 */
	public void setErrorImageResId(int errorImage) {
		mErrorImageId = errorImage;
	}

	/**
	 * Runs before each non-null URL load; with the stock placeholder it switches to FIT_CENTER
	 * through the overridden setScaleType, which also replaces the remembered mImageScaleType.
	 */
	private void onRequestStart() {
		if (mListener != null) {
			mListener.onImageRequestStarted(this);
		}

		if (mDefaultImageId == R.drawable.ic_placeholder) {
			setScaleType(ScaleType.FIT_CENTER);
		}
	}

	/**
	 * Package-visible and not called within this class, so request outcomes must be reported from
	 * outside it.
	 */
	final void onRequestError() {
		if (mListener != null) {
			mListener.onImageRequestError(this);
		}
	}

	final void onRequestSuccess() {
		if (mListener != null) {
			mListener.onImageRequestSuccess(this, getDrawable());
		}
	}

	/**
	 * Sets a listener to be notified of events during the network request.
	 *
	 * @param listener The listener to notify
	 */
	public void setListener(final Listener listener) {
		mListener = listener;
	}

	@Override
	public void drawableStateChanged() {
		super.drawableStateChanged();
		// Forces a redraw so state-dependent drawables show their new state straight away.
		invalidate();
	}

	@Override
	public void onDetachedFromWindow() {
		// Dropped before detaching so no callback reaches a listener after the view leaves the
		// window; a reattached view needs setListener again.
		mListener = null;
		super.onDetachedFromWindow();
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Captures the scale type from XML so the setters below can restore it once a real image
		// arrives.
		mImageScaleType = getScaleType();
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		if(mPhotoViewAttacher != null) {
			mPhotoViewAttacher.update();
		}

		if(mImageScaleType != null) {
			setScaleType(mImageScaleType);
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		if(mPhotoViewAttacher != null) {
			mPhotoViewAttacher.update();
		}

		if(mImageScaleType != null) {
			setScaleType(mImageScaleType);
		}
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		if(mPhotoViewAttacher != null) {
			mPhotoViewAttacher.update();
		}

		if(resId == mDefaultImageId) {
			// Uses super so mImageScaleType is left alone; the next setImageDrawable or
			// setImageBitmap restores the caller's scale type over CENTER_INSIDE.
			super.setScaleType(ScaleType.CENTER_INSIDE);
		}
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		if(mPhotoViewAttacher != null) {
			mPhotoViewAttacher.update();
		}

		if(mImageScaleType != null) {
			setScaleType(mImageScaleType);
		}
	}

	public void setImageUrl(final String url, final ImageLoaderWrapper imageLoader) {
		// Passes zero sizes, so sizing is decided by the layout-params check in the full overload.
		setImageUrl(url, imageLoader, 0, 0, mImageScaleType);
	}

	/**
	 * Sets the URL of the network image to load.
	 *
	 * <b>Note:</b> The requested dimensions are best-effort. There is no guarantee that the
	 * returned image will match them.
	 * @param url The URL of the image to load
	 * @param imageLoader ImageLoaderWrapper that will be used to make the request
	 * @param reqWidth Requested width of the network image
	 * @param reqHeight Requested height of the network image
	 * @param scaleType Scale type that selects the transformation applied to the image
	 */
	@SuppressLint("CheckResult")
	public void setImageUrl(final String url, final ImageLoaderWrapper imageLoader, final int reqWidth, final int reqHeight, ScaleType scaleType) {
		mUrl = url;

		// A null URL shows the default image and cancels any request still bound to this view, so
		// a late result cannot overwrite it.
		if (url == null) {
			setImageResource(mDefaultImageId);
			imageLoader.cancelRequest(this);
			return;
		}

		onRequestStart();
		com.bumptech.glide.RequestBuilder builder = imageLoader.load(url);

		// Every request shows a GIF's first frame only, starts with fitCenter, and runs at
		// IMMEDIATE priority.
		com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) builder
				.set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).fitCenter()).priority(com.bumptech.glide.Priority.IMMEDIATE);

		// Resource IDs are positive, so zero (the default for mErrorImageId) means none was set.
		if (mDefaultImageId > 0) {
			request.placeholder(mDefaultImageId);
		}

		if (mErrorImageId > 0) {
			request.error(mErrorImageId);
		}

		// With no requested size and neither dimension WRAP_CONTENT (for example both
		// MATCH_PARENT), the image is center-cropped to fill the view; if both sizes are positive,
		// Glide decodes to that size instead; one positive and one zero does neither.
		if ((reqWidth == 0 && reqHeight == 0)
				&& getLayoutParams().width != ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT) {
			request.centerCrop();
		} else if (reqWidth > 0 && reqHeight > 0) {
			request.override(reqWidth, reqHeight);
		}

		// Applied after the size-based step, so a CENTER_CROP, CENTER_INSIDE or FIT_CENTER scale
		// type replaces the transformation chosen above; any other scale type keeps it.
		if (ScaleType.CENTER_CROP.equals(scaleType)) {
			request.centerCrop();
		} else if (ScaleType.CENTER_INSIDE.equals(scaleType) || ScaleType.FIT_CENTER.equals(scaleType)) {
			request.centerInside();
		}

		request.listener(requestListener).into(this);
	}

	@Deprecated
	public void setLocalImageResource(int resId) {
		mLocalImageResourceId = resId;
		setImageResource(resId);
	}

	public void setPinchToZoomEnabled(boolean enabled) {
		if(enabled) {
			if(mPhotoViewAttacher == null) {
				// Created only once; enabling again while already on keeps the same attacher.
				mPhotoViewAttacher = new PhotoViewAttacher(this);
			}
		} else {
			if(mPhotoViewAttacher != null) {
				mPhotoViewAttacher.cleanup();
			}
			mPhotoViewAttacher = null;
		}
	}

	@Override
	public void setScaleType(ScaleType scaleType) {
		super.setScaleType(scaleType);
		// Every scale type change is remembered, including the FIT_CENTER set in onRequestStart.
		mImageScaleType = scaleType;
	}

	/**
	 * Interface for listening to the image request callbacks.
	 */
	public interface Listener {

		/**
		 * Called when the image request is started.
		 * @param imageView The NetworkImageView for which the request started
		 */
		void onImageRequestStarted(NetworkImageView imageView);

		/**
		 * Called when the network response has been received and the bitmap has been loaded into
		 * the image view.
		 * @param imageView The NetworkImageView into which the response was loaded
		 * @param image The new drawable in the image view
		 */
		void onImageRequestSuccess(NetworkImageView imageView, Drawable image);

		/**
		 * Called when the request has failed.
		 * @param imageView The NetworkImageView for which the request failed
		 */
		void onImageRequestError(NetworkImageView imageView);

	}

}

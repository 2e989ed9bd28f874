/*
 * Runnable that logs one snapshot of image-upload progress, using the file and byte counts
 * captured when it was created.
 */
package com.fentazo.auctions;

import android.util.Log;

import java.io.File;

public final class UploadProgressLogger implements Runnable
{
	public final long bytesTransferred;
	public final File imageFile;
	public final long maxBytes;
	public final SellProcessApiFragment fragment;

	public UploadProgressLogger(SellProcessApiFragment sellProcessApiFragment, File file, long bytesTransferred, long maxBytes) {
		this.fragment = sellProcessApiFragment;
		this.imageFile = file;
		this.bytesTransferred = bytesTransferred;
		this.maxBytes = maxBytes;
	}

	public final void run()
	{
		// Nothing is logged while the fragment's mCallbacks is null; for example, 2048 of 8192
		// bytes logs "bytesTransferred/max = 2048 / 8192".
		if (this.fragment.mCallbacks != null)
		{
			Log.i("SellProcessActivity", "imageFile : " + this.imageFile + " bytesTransferred/max = " + this.bytesTransferred + " / " + this.maxBytes);
		}
	}
}

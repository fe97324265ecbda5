package com.obtebex.cuae.ui.view.form;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.WindowManager;

/**
 * Simple container interface to allow for calling methods on any container that implements this
 * interface.
 */
public interface FormComponentParent {

	/**
	 * The requesting view travels with the request code. Its onResultReturned only logs unless the
	 * view overrides it.
	 */
	public void launchIntentForResult(Intent intent, int requestCode, AbstractFormComponentView<?> componentView);

	/**
	 * Returns window layout params, not the params of a view inside the form.
	 */
	public WindowManager.LayoutParams getLayoutParams();

	/**
	 * Retrieve a file URI to save an image or photo to.
	 * 
	 * @param fileName
	 *            the name of the image or photo to get a URI for.
	 * @return a URI for putting a file into storage.
	 */
	public Uri getPhotoStorageUri(String fileName);

	/**
	 * Reference the android media application to retrieve a image Bitmap for
	 * processing.
	 * 
	 * @param uri
	 *            the file location of the image
	 */
	public Bitmap getImageByUri(Uri uri);

}

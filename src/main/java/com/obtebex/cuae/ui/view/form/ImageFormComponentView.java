/*
 * Provides a form field for attaching an image from the camera or the gallery, showing a scaled
 * thumbnail and reporting the chosen image's Uri as its data. Tapping the view opens a chooser
 * dialog, and its listener asks the parent to launch a camera or gallery intent with this view as
 * the result target. The result arrives in onResultReturned, which stores the Uri and draws the
 * thumbnail. imageUri is the shared state: for the camera it is set to the storage Uri before
 * launch, so a result without data can still find the photo.
 */
package com.obtebex.cuae.ui.view.form;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.FormComponent;
import com.obtebex.cuae.util.BitmapUtil;
import com.obtebex.cuae.util.CameraUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ImageFormComponentView extends AbstractFormComponentView<Uri> {

	public static final String TAG = ImageFormComponentView.class.getSimpleName();

	public static final int REQUEST_CAMERA_IMAGE = 42643;

	public static final int REQUEST_GALLERY_IMAGE = 42644;

	/**
	 * Fixed id so that onResultReturned can find the thumbnail ImageView again with findViewById.
	 */
	private static final int IMAGEVIEW_ID = 357;

	/**
	 * Created on first use by getSourceListListener and reused for every later dialog.
	 */
	private DialogInterface.OnClickListener sourceListListener;

	/**
	 * Null until a source is picked or a result arrives; hasData, getData and hasValidContent all
	 * read it.
	 */
	private Uri imageUri;

	public ImageFormComponentView(@NonNull Context context,
								  @NonNull FormComponent formComponent,
								  @NonNull FormComponentParent parent) {
		super(context, formComponent, parent);

		ImageView image = new ImageView(context);
		image.setImageResource(R.drawable.mobile_deposit_camera_icon);
		image.setAdjustViewBounds(true);
		image.setId(IMAGEVIEW_ID);

		// The click listener is on the whole form view, not only the image, so tapping anywhere in
		// the field opens the chooser.
		setOnClickListener(v -> attachImage());
		addView(image);
	}

	@Override
	protected void injectDependencies() {
		ComponentHolder.getInstance()
			.getApplicationComponent()
			.inject(this);
	}

	@Override
	public String getLogTag() {
		return TAG;
	}

	@Override
	public Uri getData() {
		return getImageUri();
	}

	@Override
	public boolean hasValidContent() {
		// An optional field always passes; a required one passes only once an image Uri is held.
		return !getFormComponent().getRequired() || getImageUri() != null;
	}

	public boolean hasData() {
		return getImageUri() != null;
	}

	/**
	 * Presents a dialog with the available image sources to attach an image.
	 */
	private void attachImage() {
		new AlertDialog.Builder(getContext()).setTitle(R.string.choose_image_source)
			.setItems(getChooserItems(), getSourceListListener())
			.setNegativeButton(R.string.cancel, null)
			.show();
	}

	/**
	 * Determines the chooser options available to the user based on whether an image capture
	 * {@link Intent} can be handled.
	 *
	 * @return An array of {@link String} used in the image chooser.
	 */
	private String[] getChooserItems() {
		// The camera option is offered only when some app handles ACTION_IMAGE_CAPTURE; otherwise
		// the list is just the gallery label, which the listener's text match relies on.
		return CameraUtil.isIntentAvailable(getContext(), MediaStore.ACTION_IMAGE_CAPTURE)
			? getResources().getStringArray(R.array.image_sources)
			: new String[]{getResources().getString(R.string.photo_gallery)};
	}

	@Override
	public void onResultReturned(int requestCode, Uri data) {
		// The passed code is compared with Activity.RESULT_OK and RESULT_CANCELED; any other value
		// is handed to the base class.
		if (requestCode == Activity.RESULT_OK) {
			try {
				// A null Uri means the image was written to the EXTRA_OUTPUT location stored
				// before launch, so that stored Uri is decoded; a non-null Uri, as from the
				// gallery, replaces the stored one.
				if (data == null) {
					data = getImageUri();
				} else {
					setImageUri(data);
				}

				Bitmap bitmap = BitmapUtil.decodeBitmap(getContext().getContentResolver(), data,
					getResources().getDimensionPixelSize(R.dimen.form_image_height));
				if (bitmap != null) {
					ImageView imageView = findViewById(IMAGEVIEW_ID);
					imageView.setImageBitmap(bitmap);
				} else {
					// A failed decode is turned into an exception so that it takes the same
					// error-dialog path as any other failure.
					throw new IOException("Thumbnail bitmap was not successfully created");
				}
			} catch (Exception e) {
				// By this point imageUri may already hold the new Uri even though no thumbnail was
				// shown.
				Log.e(TAG, e.getMessage(), e);
				new AlertDialog.Builder(getContext()).setMessage(R.string.content_error)
					.setPositiveButton(R.string.ok, null)
					.show();
			}
		} else if (requestCode == Activity.RESULT_CANCELED) {
			Toast.makeText(this.getContext(), R.string.action_cancelled, Toast.LENGTH_LONG).show();
		} else {
			super.onResultReturned(requestCode, data);
		}
	}

	/**
	 * Builds "IMG_" plus the current time as yyyyMMdd_HHmmss plus ".jpg"; the time has one-second
	 * resolution, so two captures within the same second get the same name.
	 */
	private String getNewImageFilename() {
		String newFilename = "IMG_";

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String date = sdf.format(Calendar.getInstance().getTime());

		newFilename += date + ".jpg";

		return newFilename;
	}

	private Uri getImageUri() {
		return imageUri;
	}

	private void setImageUri(@NonNull Uri imageUri) {
		this.imageUri = imageUri;
	}

	private DialogInterface.OnClickListener getSourceListListener() {
		if (sourceListListener == null) {
			sourceListListener = (dialog, which) -> {
				// The choice is made by comparing the label text rather than the index, so it
				// works whether the list has one item or two.
				if (getChooserItems()[which].equals(getResources().getString(R.string.camera))) {
					String filename = getNewImageFilename();
					Uri outputUri = getComponentParent().getPhotoStorageUri(filename);
					// The Uri is stored before launch because onResultReturned falls back to it
					// when the camera returns no data.
					setImageUri(outputUri);

					Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
					cameraIntent.putExtra("return-data", true);

					// The cast requires the view's context to be an Activity.
					RxPermissions permissions = new RxPermissions((Activity) getContext());
					// ensure emits a single boolean that is true only if both permissions are
					// granted; results are observed on the main thread because they launch an
					// intent or show a toast.
					Observable.just(1)
						.compose(permissions.ensure(
							Manifest.permission.CAMERA,
							Manifest.permission.WRITE_EXTERNAL_STORAGE))
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(
							granted -> {
								if (granted) {
									getComponentParent().launchIntentForResult(
										cameraIntent,
										REQUEST_CAMERA_IMAGE,
										ImageFormComponentView.this);
								} else {
									Toast.makeText(
										getContext(),
										R.string.please_grant_permissions,
										Toast.LENGTH_LONG)
										.show();
								}
							},
							e -> {
								e.printStackTrace();
							});
				} else {
					// The gallery path asks for no permissions; the picked Uri comes back through
					// onResultReturned.
					Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
					galleryIntent.setType("image/*");

					getComponentParent().launchIntentForResult(
						galleryIntent,
						REQUEST_GALLERY_IMAGE,
						this);
				}
			};
		}

		return sourceListListener;
	}
}

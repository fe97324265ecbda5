/*
 * Lets the user photograph one side of an item, chosen by the "front" extra, and returns the saved
 * file path to the caller. onCreate binds views, applies theme colours, fills the captions and
 * requests camera permission if it is missing. The camera is opened and configured in onResume and
 * released in onPause, so it is held only while the activity is in the foreground. Capture runs
 * autofocus and then takePicture, keeps the JPEG bytes in currentPicture and swaps the capture
 * button for use and retake. Use saves the bytes and finishes with RESULT_OK and the path; retake
 * discards them and restarts the preview.
 */
package com.obtebex.cuae.ui.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.model.vocab.RDCDepositVocab;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.ui.base.RoboAppCompatActivity;
import com.obtebex.cuae.util.CameraSizeUtil;
import com.obtebex.cuae.util.CameraUtil;
import com.obtebex.cuae.util.ThemeUtil;

import java.util.List;

import javax.inject.Inject;

public class CameraActivity extends RoboAppCompatActivity {

    public static final String TAG = CameraActivity.class.getSimpleName();

    public static final int REQUEST_CODE = 1;
    public static final int FRONT_CHECK_REQUEST_CODE = 2;
    public static final int BACK_CHECK_REQUEST_CODE = 3;
    /**
     * Result extra that carries the saved image path set by UseListener.
     */
    public static final String KEY_FILE_NAME = "file_name";
    /**
     * Intent extra that chooses front or back captions; it defaults to true when absent.
     */
    public static final String KEY_FRONT = "front";

    /**
     * Matched in onRequestPermissionsResult; any other code goes to the superclass.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 123;

    @Inject
    RDCProcessor rdcProcessor;

    @Inject
    ThemeProcessor themeProcessor;

    @Inject
    Tracker tracker;

    @Inject
    CameraSizeUtil cameraSizeUtil;

    private ImageButton captureButton;
    private Button retakeButton;
    private Button useButton;
    private View infoContainer;
    private TextView infoTextView;
    private TextView frontTextView;
    private RDCDepositVocab depositVocab;
    private FrameLayout cameraPreviewLayout;
    private Camera camera;
    private CameraPreview cameraPreview;
    /**
     * JPEG bytes of the last capture. It is null before a capture and after a retake, and it is
     * what UseListener saves.
     */
    private byte[] currentPicture;

    // Callbacks

    private final Camera.ShutterCallback shutterCallback = new SimpleShutterCallback();

    /**
     * Runs as the JPEG callback of takePicture. It cancels autofocus and only logs a failure,
     * stops the preview, stores the bytes and switches to the use and retake buttons. Re-enabling
     * capture undoes the disable in CaptureListener.
     */
    private final Camera.PictureCallback pictureCallback = (picture, cam) -> {
        try {
            cam.cancelAutoFocus();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected runtime exception while cancelling autofocus", e);
        }
        camera.stopPreview();
        currentPicture = picture;
        showCaptureButton(false);
        captureButton.setEnabled(true);
    };

    // {{ Activity Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        captureButton = (ImageButton) findViewById(R.id.camera_button_capture);
        infoContainer = findViewById(R.id.camera_info_container);
        infoTextView = (TextView) findViewById(R.id.camera_text_info);
        cameraPreviewLayout = (FrameLayout) findViewById(R.id.camera_preview);
        retakeButton = (Button) findViewById(R.id.camera_button_retake);
        useButton = (Button) findViewById(R.id.camera_button_use);
        frontTextView = (TextView) findViewById(R.id.camera_text_front);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An empty title leaves the toolbar showing only its icons.
        getSupportActionBar().setTitle("");

        ThemeEntity theme = themeProcessor.getTheme();

        ColorDrawable colorDrawable = new ColorDrawable(theme.getToolbarColor());
        getSupportActionBar().setBackgroundDrawable(colorDrawable);

        // check to see if the active device has a camera
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // Returning here skips listener, caption and permission setup on devices without a
            // camera.
            Toast.makeText(this, R.string.no_camera_toast, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        captureButton.setOnClickListener(new CaptureListener());
        useButton.setOnClickListener(new UseListener());
        retakeButton.setOnClickListener(new RetakeListener());

        // getBooleanExtra gives the default true when the extra is missing.
        Boolean front = getIntent().getBooleanExtra(KEY_FRONT, true);
        populateText(front);

        // If we don't have the camera permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // initCamera returns early without the permission; the onResume that follows the
            // permission dialog calls it again and opens the camera once access is granted.
            ActivityCompat.requestPermissions(this,
                    new String[] { Manifest.permission.CAMERA },
                    PERMISSIONS_REQUEST_CAMERA);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.camera_menu, menu);

        ThemeEntity theme = themeProcessor.getTheme();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // One colour, the menu section header colour, tints both the menu icons and the back
        // arrow.
        int tint = theme.getMenuSectionHeaderColor();
        ThemeUtil.tintAllToolbarIcons(toolbar.getMenu(), tint);

        // mutate gives this drawable its own state, so tinting it does not change other users of
        // the same resource.
        Drawable icon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_action_back, null).mutate();
        DrawableCompat.setTint(icon, tint);
        toolbar.setNavigationIcon(icon);

        // Finishing without setResult gives the caller a cancelled result.
        toolbar.setNavigationOnClickListener(view -> CameraActivity.this.finish());

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_info) {
            infoClicked();
        } else if (item.getItemId() == android.R.id.home) {
            CameraActivity.this.finish();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        tracker.setScreenName(CameraActivity.class.getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Runs on every resume because onPause releases the camera.
        initCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA:

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "Camera permissions granted");
                } else {
                    Log.i(TAG, "Camera permissions not granted");
                    // A denial makes capture impossible, so the dialog's OK finishes the activity.
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.no_camera_permissions)
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                            .show();
                }

                break;

            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the camera while paused; the next onResume opens a new instance.
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the keep-screen-on flag that onResume adds.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // }}

    // {{ UI Events

    private void populateText(Boolean front) {
        // Takes captions from the processor's deposit vocabulary when it has one, otherwise from
        // string resources. The watermark goes into frontTextView and the instruction text into
        // infoTextView.
        String watermarkText;
        String frontText;
        depositVocab = rdcProcessor.getDepositVocab();

        if (depositVocab != null) {
            if (front) {
                watermarkText = depositVocab.getFrontCameraWatermarkText();
                frontText = depositVocab.getFrontCameraTopText();
            } else {
                watermarkText = depositVocab.getBackCameraWatermarkText1();
                frontText = depositVocab.getBackCameraTopText();
            }

        } else {
            watermarkText = front ? getString(R.string.front) : getString(R.string.back);
            frontText = front ? getString(R.string.camera_info_text_front) : getString(R.string.camera_info_text_back);
        }

        frontTextView.setText(watermarkText);
        infoTextView.setText(frontText);
    }

    /**
     * Toggles between VISIBLE and GONE; an INVISIBLE panel counts as hidden and is made visible.
     */
    private void infoClicked() {
        if (infoContainer.getVisibility() == View.VISIBLE) {
            infoContainer.setVisibility(View.GONE);
        } else {
            infoContainer.setVisibility(View.VISIBLE);
        }
    }

    // }}

    // {{ Internal Methods

    private void initCamera() {

        // Returns before opening the camera, so the preview area stays empty until permission is
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        camera = CameraUtil.getCameraInstance();
        Camera.Parameters cameraParams = camera.getParameters();

        // Rotates the preview display by 90 degrees; captured bytes are not rotated by this call.
        camera.setDisplayOrientation(90);

        // Each mode is set only when the device lists it, because setParameters throws on an
        // unsupported value.
        if (cameraParams.getSupportedFocusModes()
                .contains(Camera.Parameters.FOCUS_MODE_AUTO)) {

            cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {

            List<String> flashModes = cameraParams.getSupportedFlashModes();
            // Auto flash is set only when more than one flash mode is listed and auto is among
            // them; a null list or a single mode keeps the default.
            if (flashModes != null && flashModes.size() > 1 && flashModes.contains(
                    Camera.Parameters.FLASH_MODE_AUTO)) {

                cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
            }
        }

        List<Camera.Size> pictureSizes = cameraParams.getSupportedPictureSizes();
        // getBestCameraSize chooses from the supported sizes against 1600x1200 for pictures and
        // 800x600 for the preview; a null result keeps the camera's current size.
        Camera.Size bestPictureSize = cameraSizeUtil.getBestCameraSize(pictureSizes, 1600, 1200);
        if (bestPictureSize != null) {
            cameraParams.setPictureSize(bestPictureSize.width, bestPictureSize.height);
        }

        List<Camera.Size> previewSizes = cameraParams.getSupportedPreviewSizes();
        Camera.Size bestPreviewSize = cameraSizeUtil.getBestCameraSize(previewSizes, 800, 600);
        if (bestPreviewSize != null) {
            cameraParams.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
        }

        // Nothing edited on cameraParams takes effect until this single setParameters call.
        camera.setParameters(cameraParams);

        // A new preview view replaces the old one on each resume, since the old one wraps a camera
        // already released in onPause.
        cameraPreview = new CameraPreview(this, camera);
        cameraPreviewLayout.removeAllViews();
        cameraPreviewLayout.addView(cameraPreview);
    }

    /**
     * Stops the preview, drops the preview callback and releases the camera; nulling the field
     * makes repeated calls do nothing.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    /**
     * true shows only the capture button; false shows use and retake for a captured picture.
     */
    private void showCaptureButton(boolean show) {
        if (show) {
            useButton.setVisibility(View.GONE);
            retakeButton.setVisibility(View.GONE);
            captureButton.setVisibility(View.VISIBLE);
        } else {
            useButton.setVisibility(View.VISIBLE);
            retakeButton.setVisibility(View.VISIBLE);
            captureButton.setVisibility(View.GONE);
        }
    }

    // }}

    // {{ OnClickListener

    private class RetakeListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Returns to capture state on the same surface; the camera stays open.
            currentPicture = null;
            showCaptureButton(true);
            cameraPreview.startPreview(cameraPreview.getHolder());
        }
    }

    private class UseListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            String imgPath;
            // saveImage gives a path or null; on null the activity stays open and keeps
            // currentPicture, so the user can press use again.
            if ((imgPath = CameraUtil.saveImage(CameraActivity.this, currentPicture)) != null) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra(KEY_FILE_NAME, imgPath);
                setResult(RESULT_OK, resultIntent);
                CameraActivity.this.finish();
            } else {
                Toast.makeText(CameraActivity.this, R.string.failed_to_save_photo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private class CaptureListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // takePicture runs from the focus callback whatever isSuccess is, so a failed focus
            // still captures.
            camera.autoFocus((isSuccess, cam) -> cam.takePicture(shutterCallback, null,
                    pictureCallback));
            // Disabled at once so repeated taps cannot start a second capture; pictureCallback
            // re-enables it.
            captureButton.setEnabled(false);
        }
    }

    // }}

}

/*
 * Uploads a check photo to S3 and turns the upload result into the page URL the deposit web view
 * should load next. The chain resolves the image file from its URI string, resizes it, uploads it
 * under a random key, blocks until the transfer ends and builds the reload URL. Nothing runs until
 * subscription, and the work starts on the computation scheduler.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit.webview;

import android.content.Context;
import android.net.Uri;

import com.amazonaws.mobileconnectors.s3.transfermanager.TransferManager;
import com.amazonaws.mobileconnectors.s3.transfermanager.Upload;
import com.amazonaws.mobileconnectors.s3.transfermanager.model.UploadResult;
import com.obtebex.cuae.R;
import com.obtebex.cuae.util.CameraUtil;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class UploadHelper {

    private final Context context;
    private final TransferManager transferManager;

    public UploadHelper(Context context, TransferManager transferManager) {
        this.context = context;
        this.transferManager = transferManager;
    }

    public Single<String> upload(String url, String fileUriString, boolean isFront) {
        return Single.just(fileUriString)
                .subscribeOn(Schedulers.computation())
                .map(fileUri -> CameraUtil.getImageFile(context, fileUri))
                .map(imageFile -> CameraUtil.resizeImageForFile(imageFile, context))
                .map(imageFile -> {
                    // A new UUID per upload gives each photo its own key, so retaking the same
                    // side never overwrites an earlier object.
                    String guid = UUID.randomUUID().toString();
                    String s3Key = "uploads/bluepoint_check_image/image/" + guid + "/image.jpg";

                    return transferManager.upload(context.getString(R.string.s3_bucket), s3Key, imageFile);
                })
                .map(Upload::waitForUploadResult)
                .map(result -> getUrlForReloading(url, result, isFront));
    }

    private String getUrlForReloading(String urlString, UploadResult uploadResult, boolean isFront) {
        Uri url = Uri.parse(urlString);

        StringBuilder b = new StringBuilder();
        b.append(url.getScheme());
        b.append("://");
        b.append(url.getAuthority());
        b.append("/bluepoint_mobile/transactions/new");
        b.append("?bucket=");
        b.append(uploadResult.getBucketName());
        b.append("&key=");
        b.append(uploadResult.getKey());
        b.append("&etag=");
        b.append(uploadResult.getETag());
        b.append("&check_side=");
        b.append(isFront ? "front" : "back");

        return b.toString();
    }
}

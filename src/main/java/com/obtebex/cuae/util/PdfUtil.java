/*
 * Fetches a PDF over HTTP with caller-supplied request headers and saves it as
 * shared_pdf/temp.pdf, so each download overwrites the last. The fetch runs on RxJava's io
 * scheduler and the file is handled on the main thread. openPdfFromUrl shows it in place of a
 * WebView through a PDFView kept in a static field, which isPdfViewerVisible reads;
 * downloadPdfFromUrl hands it to another app with a view intent.
 */
package com.obtebex.cuae.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.github.barteksc.pdfviewer.PDFView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

public class PdfUtil {

    /**
     * Replaced on each successful openPdfFromUrl and never reset to null, so it holds the last
     * view created.
     */
    private static PDFView pdfView;

    public static void openPdfFromUrl(
            ViewGroup relativeLayout,
            String url,
            FragmentActivity fragmentActivity,
            Map<String, String> headers,
            WebView webView) {
        Observable.fromCallable(() -> {
            InputStream inputStream;
            OutputStream outputStream;
            File file;
            try {
                URL pdfUrl = new URL(url);
                URLConnection urlConnection = pdfUrl.openConnection();
                // headers must be non-null here, unlike in downloadPdfFromUrl.
                for (String header : headers.keySet()) {
                    urlConnection.addRequestProperty(header, headers.get(header));
                }
                urlConnection.connect();
                inputStream = new BufferedInputStream(urlConnection.getInputStream());
                // Internal app storage; mkdir creates the folder on first use and does nothing
                // when it exists.
                File cacheDir = new File(fragmentActivity.getFilesDir(), "/shared_pdf");
                cacheDir.mkdir();
                file = new File(cacheDir, "temp.pdf");
                outputStream = new FileOutputStream(file);
                // Copies in 1024-byte chunks until read returns -1, writing only the bytes read
                // each time.
                byte[] byteArray = new byte[1024];
                int read;
                while ((read = inputStream.read(byteArray)) != -1) {
                    outputStream.write(byteArray, 0, read);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Returning null makes RxJava 2's fromCallable emit an error, so no PDF view is
                // built, the WebView stays, and the error handler prints the trace.
                file = null;
            }
            return file;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    pdfView = new PDFView(fragmentActivity, null);
                    pdfView.setLayoutParams(
                            new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                    // The PDFView takes the WebView's place in the same container, filling it.
                    relativeLayout.removeView(webView);
                    relativeLayout.addView(pdfView);
                    pdfView.fromFile(file)
                            .enableAntialiasing(true)
                            .enableDoubletap(true)
                            .enableSwipe(true)
                            .load();
                }, Throwable::printStackTrace);
    }

    public static void downloadPdfFromUrl(
            Context context,
            String url,
            Map<String, String> headers) {
        Observable.fromCallable(() -> {
            InputStream inputStream;
            OutputStream outputStream;
            File file;
            try {
                URL pdfUrl = new URL(url);
                URLConnection urlConnection = pdfUrl.openConnection();
                if (headers != null) {
                    for (String header : headers.keySet()) {
                        urlConnection.addRequestProperty(header, headers.get(header));
                    }
                }
                urlConnection.connect();
                inputStream = new BufferedInputStream(urlConnection.getInputStream());
                // External app storage this time, under the same folder and file name.
                File cacheDir = new File(context.getExternalFilesDir(null), "/shared_pdf");
                cacheDir.mkdir();
                file = new File(cacheDir, "temp.pdf");
                outputStream = new FileOutputStream(file);
                byte[] byteArray = new byte[1024];
                int read;
                while ((read = inputStream.read(byteArray)) != -1) {
                    outputStream.write(byteArray, 0, read);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // As above, a failed download reaches only the error handler, so no intent is
                // sent.
                file = null;
            }
            return file;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        uri = Uri.fromFile(file);
                    } else {
                        uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                    }
                    intent.setDataAndType(uri, "application/pdf");
                    // NO_HISTORY drops the viewer from the back stack once left; the read grant
                    // lets it open the content uri.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                }, Throwable::printStackTrace);
    }

    public static boolean isPdfViewerVisible() {
        // False until openPdfFromUrl has shown a PDF at least once.
        return (pdfView != null && pdfView.getVisibility() == View.VISIBLE);
    }

    /**
     * Package-private, for other classes in this package.
     */
    static PDFView getPdfView() {
        return pdfView;
    }
}

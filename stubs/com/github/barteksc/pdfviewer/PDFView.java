// Stand-in for barteksc's AndroidPdfViewer PDFView (com.github.barteksc.pdfviewer, not served by
// any registry): renders every page of a PDF file with the platform's PdfRenderer to a bitmap of
// the view's width and draws the pages stacked, scrolled by dragging and zoomed by a double tap.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's PDFView, which decodes the document and renders page parts on background
 * threads, this stub renders every page at the view's width on the calling thread, in load() and
 * on each width change, and keeps all of them as whole bitmaps.
 */
public class PDFView extends View {

    private static final String TAG = "PDFView";
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private final List<Bitmap> mPages = new ArrayList<>();
    private final Paint mPaint = new Paint();
    private final GestureDetector mGestureDetector;

    private File mFile;
    private boolean mSwipeEnabled;
    private boolean mDoubletapEnabled;
    private float mZoom = 1f;
    private float mOffsetX;
    private float mOffsetY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mSwipeEnabled) {
                    return false;
                }
                scrollPages(distanceX, distanceY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mDoubletapEnabled) {
                    return false;
                }
                // The library also zooms with a pinch gesture, which this stub does not handle;
                // here a double tap only switches between 1 and 2.
                float zoom = mZoom == 1f ? DOUBLE_TAP_ZOOM : 1f;
                // keep the tapped point where it is
                mOffsetX = (mOffsetX + e.getX()) * zoom / mZoom - e.getX();
                mOffsetY = (mOffsetY + e.getY()) * zoom / mZoom - e.getY();
                mZoom = zoom;
                scrollPages(0, 0);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mFile != null && w != oldw) {
            renderPages();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(-mOffsetX, -mOffsetY);
        canvas.scale(mZoom, mZoom);
        float top = 0;
        for (Bitmap page : mPages) {
            canvas.drawBitmap(page, 0, top, mPaint);
            top += page.getHeight();
        }
        canvas.restore();
    }

    private void scrollPages(float dx, float dy) {
        float maxX = Math.max(0, getWidth() * mZoom - getWidth());
        float maxY = Math.max(0, getPagesHeight() * mZoom - getHeight());
        mOffsetX = Math.min(Math.max(mOffsetX + dx, 0), maxX);
        mOffsetY = Math.min(Math.max(mOffsetY + dy, 0), maxY);
        invalidate();
    }

    private int getPagesHeight() {
        int height = 0;
        for (Bitmap page : mPages) {
            height += page.getHeight();
        }
        return height;
    }

    /** Renders the pages at the view's width; waits for a layout if the view has no width yet. */
    private void renderPages() {
        for (Bitmap page : mPages) {
            page.recycle();
        }
        mPages.clear();
        mZoom = 1f;
        mOffsetX = 0;
        mOffsetY = 0;
        int width = getWidth();
        if (width > 0) {
            try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(mFile, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(descriptor)) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        int height = Math.round((float) width * page.getHeight() / page.getWidth());
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        mPages.add(bitmap);
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "Cannot render " + mFile, e);
            }
        }
        invalidate();
    }

    public class Configurator {

        private final File mConfiguredFile;
        private boolean mAntialiasing;
        private boolean mDoubletap;
        private boolean mSwipe;

        private Configurator(File file) {
            mConfiguredFile = file;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            mAntialiasing = antialiasing;
            return this;
        }

        public Configurator enableDoubletap(boolean doubletap) {
            mDoubletap = doubletap;
            return this;
        }

        public Configurator enableSwipe(boolean swipe) {
            mSwipe = swipe;
            return this;
        }

        public void load() {
            mFile = mConfiguredFile;
            mPaint.setAntiAlias(mAntialiasing);
            mPaint.setFilterBitmap(mAntialiasing);
            mDoubletapEnabled = mDoubletap;
            mSwipeEnabled = mSwipe;
            renderPages();
        }
    }
}

package com.obtebex.cuae.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.util.Log;

import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.processor.ThemeProcessor;

import java.lang.reflect.Field;

import javax.inject.Inject;

/**
 * Drop-in replacement for the {@link NinePatchDrawable} class,
 * that allows a custom background theme color to be drawn behind the image.
 */
public class ThemedNinePatchDrawable extends NinePatchDrawable {

    /**
     * Filled by init through injection. It must be set before init reads the theme from it.
     */
    @Inject
    ThemeProcessor themeProcessor;

    // -1 means no background color is drawn.
    private int themeBackgroundColor = -1;


    /**
     * Both constructors read the theme color once. Later theme changes do not reach a drawable
     * that already exists.
     */
    public ThemedNinePatchDrawable(Context context, Bitmap bitmap, byte[] chunk, Rect padding,
                                   String srcName) {
        super(context.getResources(), bitmap, chunk, padding, srcName);

        init(context);
    }


    public ThemedNinePatchDrawable(Context context, NinePatch patch) {
        super(context.getResources(), patch);

        init(context);
    }


    /**
     * Converts a {@link NinePatchDrawable} object to a {@link ThemedNinePatchDrawable},
     * via the use of reflection.
     * <p>
     * NOTE: This method could fail, since it relies on the private mNinePatch field.
     * </p>
     *
     * @param context       A context.
     * @param ninePatchBase The base {@link NinePatchDrawable} object to use.
     * @return A {@link ThemedNinePatchDrawable} object, with the styled nine-patch image,
     * or null if the conversion failed.
     */
    public static ThemedNinePatchDrawable createFromNinePatchDrawable(Context context, NinePatchDrawable ninePatchBase) {

        // Any reflection failure, such as a missing field or the wrong type, is caught and logged,
        // and the method returns null, so callers must handle null.
        NinePatch np = null;
        try {
            // getDeclaredField looks only at the runtime class. For a subclass of
            // NinePatchDrawable the field is not found and null is returned.
            Field f = ninePatchBase.getClass().getDeclaredField("mNinePatch");
            f.setAccessible(true);
            np = (NinePatch) f.get(ninePatchBase);
        } catch (Exception e) {
            Log.e(ThemedNinePatchDrawable.class.getSimpleName(), "Failed to convert drawable to ThemedNinePatchDrawable. Unable to reference mNinePatch.", e);
            return null;
        }


        return new ThemedNinePatchDrawable(context, np);
    }


    @Override
    public void draw(Canvas canvas) {

        // Draw the background color.
        if (getThemeBackgroundColor() != -1) {

            // drawColor fills the whole clip area, not only the drawable bounds, before the patch
            // is painted over it.
            canvas.drawColor(getThemeBackgroundColor());
        }

        // Run the rest of the normal drawing code.
        super.draw(canvas);
    }


    // region Init

    private void init(Context context) {

        // Inject dependencies.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        // Get the theme background color from the ThemeProcessor.
        setThemeBackgroundColor(getThemeProcessor().getTheme().getBackgroundColor());
    }

    // endregion


    // region Getters/Setters

    private ThemeProcessor getThemeProcessor() {
        return themeProcessor;
    }


    /**
     * Replacing the processor after construction does not change the color, which init has already
     * read.
     */
    void setThemeProcessor(ThemeProcessor themeProcessor) {
        this.themeProcessor = themeProcessor;
    }


    private int getThemeBackgroundColor() {
        return themeBackgroundColor;
    }


    private void setThemeBackgroundColor(int themeBackgroundColor) {
        this.themeBackgroundColor = themeBackgroundColor;
    }

    // endregion
}

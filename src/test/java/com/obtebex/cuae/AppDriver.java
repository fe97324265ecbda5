package com.obtebex.cuae;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app under Robolectric as a user would: launches the launcher activity from the manifest,
 * lets the app's own background work run, follows the activities it starts, reads and taps the screen.
 */
public class AppDriver {

    private final Application application;
    private ActivityController<? extends Activity> controller;

    /** Creates the content providers of the manifest, as Android does when it starts the app's process. */
    @SuppressWarnings("unchecked")
    public AppDriver(Application application) throws Exception {
        this.application = application;
        PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    /** Starts the activity that answers MAIN/LAUNCHER, as the system does, and waits for the splash to move on. */
    public Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName());
        ResolveInfo launcher = application.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(application, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(main);
        settle(20000, () -> shadowOf(application).peekNextStartedActivity() != null || dialog() != null);
        followStartedActivity();
        return current();
    }

    public Activity current() {
        return controller.get();
    }

    /** Runs the main looper, its clock going with real time, while the app's tasks work, until done() holds or the time is out. */
    public void settle(long millis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work that was started by the last step finish: a fixed while, the looper idled often. */
    public void settle(long millis) {
        settle(millis, () -> false);
    }

    /**
     * Follows the activities the app started, in order: one whose launch mode is not "standard" and that is
     * already on top gets the intent through onNewIntent, as the system does; any other becomes current.
     */
    public boolean followStartedActivity() throws ClassNotFoundException {
        boolean followed = false;
        Intent next;
        while ((next = shadowOf(application).getNextStartedActivity()) != null) {
            ActivityInfo info;
            try {
                info = application.getPackageManager().getActivityInfo(next.getComponent(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                throw new ClassNotFoundException(next.getComponent().getClassName(), e);
            }
            if (controller != null && info.launchMode != ActivityInfo.LAUNCH_MULTIPLE
                    && current().getClass().getName().equals(info.name)) {
                controller.newIntent(next);
            } else {
                start(next);
            }
            settle(3000);
            followed = true;
        }
        return followed;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(type, intent).setup();
    }

    /** The dialog on top of the current screen, if one shows. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    /** The toolbar title (when there is one), then the texts of the visible views, in order. */
    public List<String> screenTexts() {
        List<String> texts = new ArrayList<>();
        View decor = current().getWindow().getDecorView();
        List<Toolbar> toolbars = new ArrayList<>();
        collect(decor, Toolbar.class, toolbars);
        if (dialog() == null && !toolbars.isEmpty() && toolbars.get(0).getTitle() != null) {
            texts.add("[title] " + toolbars.get(0).getTitle());
        }
        List<TextView> views = new ArrayList<>();
        collect(root(), TextView.class, views);
        for (TextView view : views) {
            CharSequence text = view.getText();
            if (view.isShown() && text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        return texts;
    }

    private static <T> void collect(View view, Class<T> type, List<T> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, into);
            }
        }
    }

    /**
     * Taps the visible view showing text: a row of a list is clicked as a list item, anything else through
     * its nearest clickable ancestor. Then follows an activity the tap started.
     */
    public void tap(String text) throws ClassNotFoundException {
        TextView target = find(text);
        List<DrawerLayout> drawers = drawers();
        if (target == null && dialog() == null && !drawers.isEmpty()) {
            openDrawer();
            target = find(text);
        }
        if (target == null) {
            throw new IllegalArgumentException("Nothing on the screen shows \"" + text + "\"");
        }
        View view = target;
        while (view != null) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                break;
            }
            if (view.isClickable()) {
                view.performClick();
                break;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            target.performClick();
        }
        settle(3000);
        for (DrawerLayout drawer : drawers) {
            // a drawer the app is closing: its slide runs on frames that nothing draws here, so end it
            if (!drawer.isDrawerOpen(GravityCompat.START) && drawer.isDrawerVisible(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START, false);
            }
        }
        settle(500);
        followStartedActivity();
    }

    private List<DrawerLayout> drawers() {
        List<DrawerLayout> drawers = new ArrayList<>();
        collect(current().getWindow().getDecorView(), DrawerLayout.class, drawers);
        return drawers;
    }

    /** Opens the side menu, as a swipe from the left edge does. */
    public void openDrawer() {
        drawers().get(0).openDrawer(GravityCompat.START, false);
        settle(500);
    }

    private TextView find(String text) {
        List<TextView> views = new ArrayList<>();
        collect(root(), TextView.class, views);
        for (TextView view : views) {
            if (view.isShown() && view.getText() != null && view.getText().toString().trim().equalsIgnoreCase(text.trim())) {
                return view;
            }
        }
        return null;
    }

    /** Draws the current screen (and the dialog over it) into a PNG file. */
    public void savePng(File file) throws IOException {
        View view = root();
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (dialog() != null) {
            current().getWindow().getDecorView().draw(canvas);
        }
        // the first pass lets the views settle what they compute while drawing (a drawer's scrim), the second is kept
        view.draw(canvas);
        view.draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

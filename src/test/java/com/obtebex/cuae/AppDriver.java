package com.obtebex.cuae;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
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

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obtebex.cuae.ui.base.BaseFragmentImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubs.playservices.TokenService;
import stubs.server.AtmSearchServer;
import stubs.server.CachetServer;
import stubs.server.CmsServer;
import stubs.server.StubServers;

/**
 * Drives the app under Robolectric as a user would: launches the launcher activity from the manifest,
 * lets the app's own background work run, follows the activities it starts, reads and taps the screen.
 */
public class AppDriver {

    private final Application application;
    /**
     * Null until the first launch, so current() and every step that uses it need launch() first.
     */
    private ActivityController<? extends Activity> controller;
    private final TokenService playServices = new TokenService();

    /**
     * Creates the content providers of the manifest, as Android does when it starts the app's process, on a
     * device whose Google Play services (from version 12000000 Firebase binds their token service) is the stand-in.
     */
    @SuppressWarnings("unchecked")
    public AppDriver(Application application) throws Exception {
        this.application = application;
        // a new process: none of the Firebase apps and tokens, nor the advertisements, that an earlier test's application
        // left in static fields
        FirebaseApp.clearInstancesForTest();
        ReflectionHelpers.setStaticField(FirebaseInstanceId.class, "zzb", null);
        BaseFragmentImpl.setAdvertisements(null);
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = 12000000;
        gms.requestedPermissions = new String[] {"com.google.android.c2dm.permission.SEND"};
        shadowOf(application.getPackageManager()).installPackage(gms);
        // Binding to the REGISTER intent in that package hands back playServices' binder, so token
        // requests reach it.
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.c2dm.intent.REGISTER").setPackage(gms.packageName),
                new ComponentName(gms.packageName, TokenService.class.getName()), playServices.getBinder());
        PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    /** Starts the activity that answers MAIN/LAUNCHER, as the system does, and waits for the splash to move on. */
    public Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName());
        // The first match is taken; with no MAIN/LAUNCHER activity, get(0) throws.
        ResolveInfo launcher = application.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(application, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(main);
        // The splash is done once it has started an activity or shows a dialog, 20 s at most.
        settle(20000, () -> shadowOf(application).peekNextStartedActivity() != null || dialog() != null);
        followStartedActivity();
        return current();
    }

    /** Starts the stand-in servers and launches the app, whose optional user data prompt the user skips. */
    public static AppDriver launchSkippingUserData() throws Exception {
        StubServers.startAll();
        AppDriver app = new AppDriver(RuntimeEnvironment.getApplication());
        app.launch();
        app.tap("Skip");
        return app;
    }

    /** Google Play services' token service of the device. */
    public TokenService playServices() {
        return playServices;
    }

    public Activity current() {
        return controller.get();
    }

    /** Runs the main looper, its clock going with real time, while the app's tasks work, until done() holds or the time is out. */
    public void settle(long millis, BooleanSupplier done) {
        // A wall-clock deadline, since the app's background workers run on real threads that only
        // real time lets finish.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Advances the looper's clock by 50 ms and runs what is due, so delayed posts keep
            // step with real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Checked only after a round, so at least one round runs even when done already holds.
            if (done.getAsBoolean()) {
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt is kept for the caller, and the final idle is skipped.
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

    private final List<Intent> externalIntents = new ArrayList<>();

    /** The intents the app started for other apps (e-mail, dialler, browser, chooser), in order; none of them is followed. */
    public List<Intent> externalIntents() {
        return externalIntents;
    }

    /**
     * Follows the activities the app started, in order: one whose launch mode is not "standard" and that is
     * already on top gets the intent through onNewIntent, as the system does; any other becomes current.
     * An intent for another app is kept in externalIntents() instead.
     */
    public boolean followStartedActivity() throws ClassNotFoundException {
        boolean followed = false;
        Intent next;
        while ((next = shadowOf(application).getNextStartedActivity()) != null) {
            // An implicit intent, or one naming another package, is recorded and not started.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(application.getPackageName())) {
                externalIntents.add(next);
                continue;
            }
            ActivityInfo info;
            try {
                // The manifest's launch mode decides between onNewIntent and a new instance.
                info = application.getPackageManager().getActivityInfo(next.getComponent(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                throw new ClassNotFoundException(next.getComponent().getClassName(), e);
            }
            // LAUNCH_MULTIPLE is the standard mode; only the class on top is compared, not the
            // rest of the task.
            if (controller != null && info.launchMode != ActivityInfo.LAUNCH_MULTIPLE
                    && current().getClass().getName().equals(info.name)) {
                controller.newIntent(next);
            } else {
                start(next);
            }
            // Gives the new activity's startup work time; whatever it starts is picked up by the
            // next round of the loop.
            settle(3000);
            followed = true;
        }
        return followed;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate and resume, and makes the window visible.
        controller = Robolectric.buildActivity(type, intent).setup();
    }

    /** Starts the stand-in servers with the default content as change leaves its "content", written to file. */
    public static void startServersWithContent(File file, Consumer<JsonObject> change) throws IOException {
        // The whole default file is parsed; change edits its content object in place, and the rest
        // is written back as it was.
        JsonObject whole = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(CmsServer.DEFAULT_CONTENT)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(whole.getAsJsonObject("content"));
        Files.write(file.toPath(), whole.toString().getBytes(StandardCharsets.UTF_8));
        // Default ports, with the written file as the content server's source.
        StubServers.startAll(CmsServer.DEFAULT_PORT, CachetServer.DEFAULT_PORT, AtmSearchServer.DEFAULT_PORT, file.getPath());
    }

    /** The dialog on top of the current screen, if one shows. */
    public Dialog dialog() {
        // The latest dialog is still returned after it is dismissed, hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View root() {
        Dialog dialog = dialog();
        // A showing dialog is where texts are read and taps go, not the activity behind it.
        return dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    /** The toolbar title (when there is one), then the texts of the visible views, in order. */
    public List<String> screenTexts() {
        List<String> texts = new ArrayList<>();
        View decor = current().getWindow().getDecorView();
        List<Toolbar> toolbars = new ArrayList<>();
        collect(decor, Toolbar.class, toolbars);
        // Only the first toolbar found counts, and no title is listed while a dialog covers the
        // screen.
        if (dialog() == null && !toolbars.isEmpty() && toolbars.get(0).getTitle() != null) {
            texts.add("[title] " + toolbars.get(0).getTitle());
        }
        List<TextView> views = new ArrayList<>();
        collect(root(), TextView.class, views);
        for (TextView view : views) {
            CharSequence text = view.getText();
            // Blank texts are left out; the rest are trimmed.
            if (view.isShown() && text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        return texts;
    }

    private static <T> void collect(View view, Class<T> type, List<T> into) {
        // A view that is not VISIBLE hides its whole subtree, so none of its descendants is
        // collected.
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
        // Looks once more in the side menu, only when no dialog shows and the screen has one.
        if (target == null && dialog() == null && !drawers.isEmpty()) {
            openDrawer();
            target = find(text);
        }
        if (target == null) {
            throw new IllegalArgumentException("Nothing on the screen shows \"" + text + "\"");
        }
        View view = target;
        while (view != null) {
            // At each level a list parent comes first, so a list row is item-clicked even when it
            // is clickable itself.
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
        // With no clickable ancestor and no list, the text view itself is clicked.
        if (view == null) {
            target.performClick();
        }
        settle(3000);
        // These are the drawers found before the tap, since the tap may have replaced the screen.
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
        // Only the first drawer opens, without the slide; this throws when the screen has none.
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
        // A view not yet laid out has size 0, which createBitmap rejects, so at least 1 by 1.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The activity is drawn first, so the dialog lands over it.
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

    /** Chooses the entry showing text in the visible spinner whose id has the name id. */
    public void choose(String id, String text) {
        List<android.widget.Spinner> spinners = new ArrayList<>();
        collect(root(), android.widget.Spinner.class, spinners);
        for (android.widget.Spinner spinner : spinners) {
            // idName gives the id's entry name, e.g. "save" for an id declared as @+id/save.
            if (spinner.isShown() && id.equals(idName(spinner))) {
                for (int i = 0; i < spinner.getCount(); i++) {
                    if (String.valueOf(spinner.getItemAtPosition(i)).trim().equalsIgnoreCase(text.trim())) {
                        spinner.setSelection(i);
                        settle(200);
                        return;
                    }
                }
            }
        }
        throw new IllegalArgumentException("No spinner \"" + id + "\" on the screen offers \"" + text + "\"");
    }

    /**
     * Presses the back key: the dialog's onBackPressed when one shows, else the current activity's; then follows
     * an activity it started. A frame is drawn first, as the screen would have been by then: it ends a slide (a
     * drawer closing) that runs while drawing.
     */
    public void back() throws ClassNotFoundException {
        View decor = current().getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        settle(100);
        if (dialog() != null) {
            dialog().onBackPressed();
        } else {
            current().onBackPressed();
        }
        settle(1000);
        followStartedActivity();
    }

    /**
     * Draws a frame of the screen, as the display does by now, then lets the app run: a slide whose time is up
     * (the side menu opening or closing, which the app starts on its own, as after a menu entry) ends while drawing.
     */
    public void drawFrame() {
        View decor = current().getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        settle(100);
    }

    /**
     * Scrolls the visible list that has a row showing text (the side menu's when no other has one, opening it)
     * until that row is on the screen, as a swipe does; tap(text) then finds it.
     */
    public void scrollTo(String text) {
        if (!scrollListTo(text) && dialog() == null && !drawers().isEmpty()) {
            openDrawer();
            scrollListTo(text);
        }
    }

    @SuppressWarnings("rawtypes")
    private boolean scrollListTo(String text) {
        List<AdapterView> lists = new ArrayList<>();
        collect(root(), AdapterView.class, lists);
        for (AdapterView list : lists) {
            // A hidden list, or one without an adapter, ends this loop at once.
            for (int i = 0; list.isShown() && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                List<TextView> views = new ArrayList<>();
                // A fresh row is built for each position, so rows not yet on screen are matched
                // too.
                collect(list.getAdapter().getView(i, null, list), TextView.class, views);
                for (TextView view : views) {
                    if (view.getText() != null && view.getText().toString().trim().equalsIgnoreCase(text.trim())) {
                        // setSelection brings the row on screen; the settle lets the list lay it
                        // out.
                        list.setSelection(i);
                        settle(300);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Taps the visible view showing text through its nearest ancestor that has its own click listener, as a touch
     * does on a list row that handles its own clicks (tap(text) clicks a row as a list item); then follows an
     * activity the tap started.
     */
    public void press(String text) throws ClassNotFoundException {
        View view = find(text);
        // Only a click listener counts here, not mere clickability, and no list item click is
        // made.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new IllegalArgumentException("Nothing on the screen showing \"" + text + "\" handles a click");
        }
        view.performClick();
        settle(3000);
        followStartedActivity();
    }

    /** The top-most pop-up window that shows (a spinner's drop-down, a PopupWindow screen), or null. */
    private View popup() {
        List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        // Searched from the last window added, taken as the top-most.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            int type = window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    ? ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).type : 0;
            // Only sub-window types, the kind PopupWindow shows, so activity and dialog windows
            // are passed over.
            if (window.isShown() && type >= android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW
                    && type <= android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW) {
                return window;
            }
        }
        return null;
    }

    /** The texts of the visible views of the top-most pop-up window, in order; empty when none shows. */
    public List<String> popupTexts() {
        List<String> texts = new ArrayList<>();
        List<TextView> views = new ArrayList<>();
        if (popup() != null) {
            collect(popup(), TextView.class, views);
        }
        for (TextView view : views) {
            if (view.isShown() && view.getText() != null && view.getText().toString().trim().length() > 0) {
                texts.add(view.getText().toString().trim());
            }
        }
        return texts;
    }

    /**
     * Clicks the visible view showing text, in the top-most pop-up window when one shows, else on the screen, as a
     * touch does: the nearest of it and its ancestors that handles the touch runs (a spinner opens its drop-down, a
     * list row with its own click listener runs it, another list row is clicked as an item of its list). Then
     * follows an activity the click started.
     */
    public void click(String text) throws ClassNotFoundException {
        View view = null;
        List<TextView> views = new ArrayList<>();
        collect(popup() != null ? popup() : root(), TextView.class, views);
        for (TextView candidate : views) {
            // The first match in tree order is kept; later ones are passed over.
            if (view == null && candidate.isShown() && candidate.getText() != null
                    && candidate.getText().toString().trim().equalsIgnoreCase(text.trim())) {
                view = candidate;
            }
        }
        if (view == null) {
            throw new IllegalArgumentException("Nothing on the screen shows \"" + text + "\"");
        }
        while (view != null) {
            // A spinner is clicked itself, which opens its drop-down; though an AdapterView, its
            // shown item is never item-clicked.
            if (view.hasOnClickListeners() || view instanceof android.widget.Spinner) {
                view.performClick();
                break;
            }
            if (view.getParent() instanceof AdapterView && !(view.getParent() instanceof android.widget.Spinner)) {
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
        settle(3000);
        followStartedActivity();
    }

    /**
     * Clicks the visible view whose id has the name id (an icon button), in the top-most pop-up window when one shows,
     * else on the screen: the one inside the nearest ancestor of the view showing rowText that holds one (the star of
     * a list row), or the first one when rowText is null. Then follows an activity the click started.
     */
    public void clickId(String rowText, String id) throws ClassNotFoundException {
        View scope = popup() != null ? popup() : root();
        if (rowText != null) {
            List<TextView> views = new ArrayList<>();
            collect(scope, TextView.class, views);
            View row = null;
            for (TextView view : views) {
                if (row == null && view.isShown() && view.getText() != null
                        && view.getText().toString().trim().equalsIgnoreCase(rowText.trim())) {
                    row = view;
                }
            }
            // Climbs from the matching text to the nearest ancestor holding a view with the id,
            // the row that holds both.
            while (row != null && withId(row, id) == null) {
                row = row.getParent() instanceof View ? (View) row.getParent() : null;
            }
            if (row == null) {
                throw new IllegalArgumentException("Nothing near \"" + rowText + "\" has the id \"" + id + "\"");
            }
            scope = row;
        }
        // With no rowText, the first match in tree order over the whole scope is taken.
        View target = withId(scope, id);
        if (target == null) {
            throw new IllegalArgumentException("Nothing on the screen has the id \"" + id + "\"");
        }
        target.performClick();
        settle(3000);
        followStartedActivity();
    }

    /**
     * The first shown view in tree order whose id entry name equals id, or null; the scope itself
     * is included.
     */
    private static View withId(View scope, String id) {
        List<View> views = new ArrayList<>();
        collect(scope, View.class, views);
        for (View view : views) {
            if (view.isShown() && id.equals(idName(view))) {
                return view;
            }
        }
        return null;
    }

    /**
     * Types text, in place of what it held, into the visible field of the top-most pop-up window when one shows, else
     * of the screen, whose hint is field, or whose id has the name field, or that is the first field after the view
     * showing field (its label).
     */
    public void enter(String field, String text) {
        List<View> views = new ArrayList<>();
        collect(popup() != null ? popup() : root(), View.class, views);
        boolean afterLabel = false;
        for (View view : views) {
            if (!view.isShown() || !(view instanceof TextView)) {
                continue;
            }
            TextView textView = (TextView) view;
            if (view instanceof android.widget.EditText) {
                CharSequence hint = textView.getHint();
                // && binds first: a field after a label, or one whose hint matches, or one whose
                // id name matches.
                if (afterLabel || hint != null && hint.toString().trim().equalsIgnoreCase(field.trim()) || field.equals(idName(view))) {
                    view.requestFocus();
                    // Replaces the whole text at once, with no key events; text watchers still see
                    // the change.
                    textView.setText(text);
                    settle(500);
                    return;
                }
            } else if (textView.getText() != null && textView.getText().toString().trim().equalsIgnoreCase(field.trim())) {
                // Stays set, so the first field anywhere after the label is taken, even past other
                // views.
                afterLabel = true;
            }
        }
        throw new IllegalArgumentException("No field on the screen is \"" + field + "\"");
    }

    /** Draws a stroke across the first visible view of the type on the screen, as a finger does (a signature pad). */
    public void drawOn(Class<? extends View> type) {
        List<View> views = new ArrayList<>();
        collect(root(), View.class, views);
        // The type must be shown on the screen; otherwise pad stays null and the first read of it
        // throws.
        View pad = null;
        for (View view : views) {
            if (pad == null && view.isShown() && type.isInstance(view)) {
                pad = view;
            }
        }
        long time = android.os.SystemClock.uptimeMillis();
        float y = pad.getHeight() / 2f;
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        // For a 200 px wide pad, moves run at x = 20 to 180 in steps of 10, y swinging between
        // y-20 and y+10 as x % 40 goes 0, 10, 20, 30; event times rise with x.
        for (int x = 20; x < pad.getWidth() - 10; x += 10) {
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + x, android.view.MotionEvent.ACTION_MOVE, x, y + (x % 40) - 20, 0));
        }
        // The up event comes later than every move, since each move's x is below width - 10.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + pad.getWidth(), android.view.MotionEvent.ACTION_UP, pad.getWidth() - 10, y, 0));
        settle(200);
    }

    /**
     * Does action (a click, a link followed), which starts an activity for a result: the caller stops, the started
     * activity becomes current for steps to work in, and once it has finished the caller gets its result, then
     * restarts and becomes current again, in the system's order.
     */
    public void startForResult(Runnable action, java.util.function.Consumer<Activity> steps) throws ClassNotFoundException {
        ActivityController<? extends Activity> caller = controller;
        action.run();
        settle(500);
        Intent started = shadowOf(application).getNextStartedActivity();
        if (started == null) {
            throw new IllegalStateException("No activity was started");
        }
        // The caller is paused, the new activity created and resumed, then the caller stopped: the
        // system's order.
        caller.pause();
        start(started);
        caller.stop();
        settle(1000);
        steps.accept(current());
        settle(500);
        ActivityController<? extends Activity> finished = controller;
        // steps must have finished the activity, setting its result first if it has one.
        if (!finished.get().isFinishing()) {
            throw new IllegalStateException(finished.get().getClass().getSimpleName() + " has not finished");
        }
        finished.pause();
        // The result arrives before the caller restarts and resumes, as onActivityResult runs
        // before onResume.
        shadowOf(caller.get()).receiveResult(started, shadowOf(finished.get()).getResultCode(), shadowOf(finished.get()).getResultIntent());
        caller.restart().resume();
        // The finished activity is stopped and destroyed only after the caller is back in front.
        finished.stop().destroy();
        controller = caller;
        settle(1000);
    }

    /** The current activity loses the foreground (paused, not stopped) for this long while the app's timers run, then resumes. */
    public void pauseFor(Duration away) {
        controller.pause();
        // Advances the looper's clock by away without real waiting, so timers due meanwhile fire;
        // background threads get no extra time.
        shadowOf(Looper.getMainLooper()).idleFor(away);
        controller.resume();
        settle(1000);
    }

    private static String idName(View view) {
        try {
            // The entry name, without package or type; a generated id with no resource throws
            // NotFoundException and gives null.
            return view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId()) : null;
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }
}

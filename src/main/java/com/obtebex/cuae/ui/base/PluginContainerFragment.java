/*
 * Fragment that hosts a menu fragment and a content fragment in its child fragment manager. On
 * large screens it shows them side by side in two panes. Otherwise it stacks them in the content
 * pane, with the content pushed onto the back stack above the menu. Subclasses supply both
 * fragments and their tags. The current detail object survives recreation only if it is
 * Parcelable, and it is handed to createNewContentFragment each time the children are rebuilt,
 * which happens in onActivityCreated and on configuration changes. Back presses pop the child back
 * stack before falling through.
 */
package com.obtebex.cuae.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obtebex.cuae.R;
import com.obtebex.cuae.interfaces.OnBackPressedListener;

public abstract class PluginContainerFragment extends Fragment implements OnBackPressedListener {
    public static final String TAG = "PluginContainerFragment";
    /**
     * Key under which the detail object is written in onSaveInstanceState and read back in
     * onCreate.
     */
    public static final String CURRENT_DETAIL_OBJECT_KEY = "current_detail_object";

    /**
     * Null until a subclass sets it. It is passed to createNewContentFragment even when null.
     */
    private Object currentDetailObject;

    protected abstract Fragment createNewMenuFragment();
    protected abstract Fragment createNewContentFragment(Object object);
    protected abstract String getContentFragmentTag();
    protected abstract String getMenuFragmentTag();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.plugin_container, container, false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rebuilds the panes for the new orientation. An IllegalStateException, such as one from
        // committing after state was saved, is only logged.
        try {
            // Push child fragments onto the stack, if necessary
            attachChildFragments(!isTablet());
        } catch (IllegalStateException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Build child fragments
        attachChildFragments(!isTablet());

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reload previously-viewed detail object (if it exists)
        if (savedInstanceState != null && savedInstanceState.containsKey(CURRENT_DETAIL_OBJECT_KEY)) {
            // Restores the object stored with putParcelable, so it is set before onActivityCreated
            // builds the content fragment.
            setCurrentDetailObject(savedInstanceState.get(CURRENT_DETAIL_OBJECT_KEY));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save the currently-viewed detail object (we need to be able to recreate it at a later time)
        if (getCurrentDetailObject() != null && getCurrentDetailObject() instanceof Parcelable) {
            outState.putParcelable(CURRENT_DETAIL_OBJECT_KEY, (Parcelable) getCurrentDetailObject());
        }
    }

    @Override
    public boolean onBackPressed() {
        // If we have any "back stuff," pop it and return
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }

        return false;
    }

    /**
     * Seven-inch tablets count as tablets only in landscape. For example, is_tablet true,
     * seven-inch true and portrait gives false, while the same device in landscape gives true.
     * When is_tablet is false, the result is always false.
     */
    public boolean isTablet() {
        boolean isSevenInchTablet = getResources().getBoolean(R.bool.is_seven_inch_tablet);
        boolean isPortrait = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        
        return isTablet && !(isSevenInchTablet && isPortrait);
    }

    /**
     * Both fragments are created on every call, even in branches that attach only the menu.
     */
    protected void attachChildFragments(boolean stackChildren) {
        // Create new fragments
        Fragment menuFragment = createNewMenuFragment();
        Fragment contentFragment = createNewContentFragment(getCurrentDetailObject());

        FragmentManager fm = getChildFragmentManager();

        // Looks up the tagged fragments before the back stack is popped. A content fragment found
        // here means content was on screen, so it is stacked again.
        Fragment menuFragmentWithTag = fm.findFragmentByTag(getMenuFragmentTag());
        Fragment contentFragmentWithTag = fm.findFragmentByTag(getContentFragmentTag());

        if (menuFragmentWithTag != null || contentFragmentWithTag != null) {
            // Clears the whole child back stack so that entries stacked under the previous layout
            // do not survive the rebuild.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        FragmentTransaction transaction = fm.beginTransaction();

        // Create fragments
        if (getView().findViewById(R.id.menu_pane) == null) {

            // Attach menuFragment to the content pane
            transaction.replace(R.id.content_pane, menuFragment, getMenuFragmentTag());

            if (contentFragmentWithTag != null) {
                // Stack contentFragment on top of the menu
                transaction.commit();

                transaction = fm.beginTransaction();
                transaction.replace(R.id.content_pane, contentFragment, getContentFragmentTag())
                        .addToBackStack(null);
            }

        } else if (stackChildren) {
            // Pane mode is not available due to screen size constraints

            getView().findViewById(R.id.menu_pane).setVisibility(View.GONE);

            // Attach menuFragment to the content pane
            transaction.replace(R.id.content_pane, menuFragment, getMenuFragmentTag());

            if (contentFragmentWithTag != null) {
                // Stack contentFragment on top of the menu
                transaction.commit();

                transaction = fm.beginTransaction();
                transaction.replace(R.id.content_pane, contentFragment, getContentFragmentTag())
                        .addToBackStack(null);
            }

        } else {
            // In pane mode, both fragments are shown without any back stack entry, and content is
            // attached even if none was on screen before.
            getView().findViewById(R.id.menu_pane).setVisibility(View.VISIBLE);

            // Panes are available
            transaction.replace(R.id.menu_pane, menuFragment, getMenuFragmentTag());
            transaction.replace(R.id.content_pane, contentFragment, getContentFragmentTag());
        }

        // Commits whichever transaction is still open in each branch.
        transaction.commit();
    }

    /**
     * Uses the content tag as both the fragment tag and the back stack name. On tablets the
     * replacement is not added to the back stack, so back does not undo it.
     */
    protected void replaceContentFragment(Fragment f) {
        replaceContentFragment(f, getContentFragmentTag(), getContentFragmentTag(), !isTablet());
    }

    protected final void replaceContentFragment(Fragment f, String fragmentTag, String stackTag) {
        replaceContentFragment(f, fragmentTag, stackTag, !isTablet());
    }

    protected final void replaceContentFragment(Fragment f, String fragmentTag, String stackTag, boolean addToStack) {
        FragmentTransaction transaction;
        
        FragmentManager fm = getChildFragmentManager();

        transaction = fm.beginTransaction();

        // addToBackStack covers the whole transaction, so calling it before replace records this
        // replacement as one entry under stackTag.
        if (addToStack) {
            transaction.addToBackStack(stackTag);
        }

        transaction.replace(R.id.content_pane, f, fragmentTag);

        transaction.commit();
    }

    protected Object getCurrentDetailObject() {
        return currentDetailObject;
    }

    protected void setCurrentDetailObject(Object currentDetailObject) {
        this.currentDetailObject = currentDetailObject;
    }
}

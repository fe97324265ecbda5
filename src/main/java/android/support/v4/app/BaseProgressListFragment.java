package android.support.v4.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.ui.base.list.BaseListFragment;

/**
 * A list fragment that shows its own layout, given by {@link #getLayoutResourceId()}, instead of
 * the default list layout. The layout holds a progress view (id progressContainer) and a list
 * container (id listContainer) with the list (android.R.id.list) and the empty text
 * (android.R.id.empty). {@link #setListShown(boolean)} switches between the progress view and the
 * list container, and {@link #setEmptyText(CharSequence)} sets the empty text, as ListFragment does
 * for its default layout.
 */
public abstract class BaseProgressListFragment extends BaseListFragment {

    private View progressContainer;
    private View listContainer;
    private TextView emptyView;
    private boolean listShown;

    /**
     * @return The layout of this list fragment.
     */
    public abstract int getLayoutResourceId();

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResourceId(), container, false);

        progressContainer = view.findViewById(R.id.progressContainer);
        listContainer = view.findViewById(R.id.listContainer);
        emptyView = view.findViewById(android.R.id.empty);

        // Like ListFragment: the progress shows until there is an adapter
        listShown = true;
        if (getListAdapter() == null) {
            setListShown(false, false);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        progressContainer = null;
        listContainer = null;
        emptyView = null;
        super.onDestroyView();
    }

    @Override
    public void setEmptyText(CharSequence text) {
        if (emptyView == null) {
            throw new IllegalStateException("Content view not yet created");
        }
        emptyView.setText(text);
    }

    @Override
    public void setListShown(boolean shown) {
        setListShown(shown, true);
    }

    @Override
    public void setListShownNoAnimation(boolean shown) {
        setListShown(shown, false);
    }

    private void setListShown(boolean shown, boolean animate) {
        if (progressContainer == null || listContainer == null) {
            throw new IllegalStateException("Content view not yet created");
        }
        if (listShown == shown) {
            return;
        }
        listShown = shown;

        View hidden = shown ? progressContainer : listContainer;
        View visible = shown ? listContainer : progressContainer;
        if (animate) {
            hidden.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
            visible.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        } else {
            hidden.clearAnimation();
            visible.clearAnimation();
        }
        hidden.setVisibility(View.GONE);
        visible.setVisibility(View.VISIBLE);
    }
}

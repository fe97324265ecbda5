/*
 * Shows a static security page that holds a text view and offers no actions. Its lifecycle follows
 * LookoutFragment: injection and ads off in onCreate, a required LoadWebFragmentCallback host in
 * onAttach, inflation in onCreateLayout and the toolbar title in onViewCreated. Analytics reports
 * the fixed FRAGMENT_TITLE.
 */
package com.obtebex.cuae.ui.plugin.security;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.interfaces.LoadWebFragmentCallback;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.util.PluginUtil;
import com.obtebex.cuae.util.TitleUtil;

public class NoSecurityFragment extends BaseFragment {
    public static final String TAG = "NoSecurityFragment";

    private TextView mTextView;
    private LoadWebFragmentCallback callback;

    PluginUtil mPluginUtil;

    /**
     * Constructor
     * Required empty public constructor
     */
    public NoSecurityFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment NoSecurityFragment.
     */
    public static NoSecurityFragment newInstance() {
        return new NoSecurityFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mPluginUtil from the application component before the layout is created.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
        setShowAds(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Attach fails at once with a message naming the context if the host lacks the
            // callback interface.
            setCallback((LoadWebFragmentCallback) context);
        } catch (ClassCastException cce) {
            throw new ClassCastException(context.toString() + " must implement LoadWebFragmentCallback");
        }

    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false returns the layout without adding it to container; the caller receives it
        // as the fragment's view.
        View view = inflater.inflate(R.layout.fragment_no_security_page, container, false);
        setTextView((TextView) view.findViewById(R.id.no_security_text));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the same string resource as LookoutFragment, so both pages show one toolbar title.
        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.security));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }

    private TextView getTextView()
    {
        return mTextView;
    }

    private void setTextView(TextView textView)
    {
        mTextView = textView;
    }


    private LoadWebFragmentCallback getCallback() {
        return callback;
    }

    private void setCallback(LoadWebFragmentCallback callback) {
        this.callback = callback;
    }


    /**
     * A fixed analytics name that does not change with the device locale.
     */
    private static final String FRAGMENT_TITLE = "No Security";

    private PluginUtil getPluginUtil() {
        return mPluginUtil;
    }

    void setPluginUtil(PluginUtil pluginUtil) {
        mPluginUtil = pluginUtil;
    }


}

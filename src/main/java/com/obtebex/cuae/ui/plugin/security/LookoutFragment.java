/*
 * Shows a security page with an image and a download button; a tap opens LOOKOUT_URL through an
 * ACTION_VIEW intent, so the system picks the app that handles the link. onCreate injects
 * dependencies from the application component and turns ads off. onAttach insists that the host
 * implements LoadWebFragmentCallback and keeps it. onCreateLayout inflates the layout, wires the
 * button and applies a font from assets, and onViewCreated sets the toolbar title.
 */
package com.obtebex.cuae.ui.plugin.security;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.interfaces.LoadWebFragmentCallback;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.util.PluginUtil;
import com.obtebex.cuae.util.TitleUtil;

public class LookoutFragment extends BaseFragment
{
    public static final String TAG = "LookoutFragment";

    public static final String SECURITY_CONFIG_URI = "cuae://security";

    private Button mButton;
    private ImageView mImageView;
    private LoadWebFragmentCallback callback;

    /**
     * Package-private so LookoutFragment_MembersInjector in the same package can assign it
     * directly.
     */
    PluginUtil mPluginUtil;

    /**
     * Constructor
     * Required empty public constructor
     */
    public LookoutFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment LookoutFragment.
     */
    public static LookoutFragment newInstance() {
        return new LookoutFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills injected fields such as mPluginUtil before any view is built.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
        setShowAds(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the interface fails attach at once, with a message
            // naming the context.
            setCallback((LoadWebFragmentCallback) context);
        } catch (ClassCastException cce) {
            throw new ClassCastException(context.toString() + " must implement LoadWebFragmentCallback");
        }

    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false returns the inflated layout without adding it to container; the caller
        // receives it as the fragment's view.
        View view = inflater.inflate(R.layout.fragment_lookout_page, container, false);

        setImageView((ImageView) view.findViewById(R.id.lookout_image));
        setButton((Button) view.findViewById(R.id.download_button));

        setTypeFace(getButton());

        // Each tap builds a new intent and starts it from the host activity.
        getButton().setOnClickListener(v ->
                {
                    Intent lookoutDownload = new Intent(Intent.ACTION_VIEW);
                    lookoutDownload.setData(Uri.parse(LOOKOUT_URL));
                    getActivity().startActivity(lookoutDownload);
                }
        );

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.security));
    }

    private void setTypeFace(TextView view)
    {
        // Loads the font file from the app's assets on every call; the path must match a file
        // under assets.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/SourceSansPro-Light.ttf");
        view.setTypeface(typeface);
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
        // A fixed name rather than a localized string, so analytics sees the same title in every
        // locale.
        return FRAGMENT_TITLE;
    }

    private Button getButton()
    {
        return mButton;
    }

    private void setButton(Button button)
    {
        mButton = button;
    }

    private ImageView getImageView()
    {
        return mImageView;
    }

    private void setImageView(ImageView imageView)
    {
        mImageView = imageView;
    }

    private LoadWebFragmentCallback getCallback()
    {
        return callback;
    }

    private void setCallback(LoadWebFragmentCallback callback)
    {
        this.callback = callback;
    }

    private static final String FRAGMENT_TITLE = "Lookout";
    private static final String LOOKOUT_URL = "http://ap.lookout.com/aff_c?offer_id=4&aff_id=YOUR_AFFILIATE_ID&aff_sub=Examplecorp&aff_sub2=V2&aff_sub3=V2&source=Examplecorp_subsidiary_ZXZ11";


    private PluginUtil getPluginUtil() {
        return mPluginUtil;
    }

    /**
     * Package-private, matching the field's visibility.
     */
    void setPluginUtil(PluginUtil pluginUtil) {
        mPluginUtil = pluginUtil;
    }


}

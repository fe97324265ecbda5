/*
 * Shows one special as a full-size image on a page of the specials pager. newInstance stores the
 * SpecialEntity in the arguments, and onCreate reads it back and injects PluginUtil. onAttach
 * keeps the host as a LoadWebFragmentCallback. Once the activity exists and the fragment has a
 * parent fragment, loadSpecialsImages loads the image with Picasso and makes a tap start the
 * special's plugin URL. A configuration change runs that loading again.
 */
package com.obtebex.cuae.ui.plugin.specials;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.specials.SpecialEntity;
import com.obtebex.cuae.interfaces.LoadWebFragmentCallback;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.util.PluginUtil;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class SpecialPageFragment extends BaseFragment {

    public static final String TAG = "SpecialPageFragment";

    private static final String FRAGMENT_TITLE = "Specials Pager Screen";
    private static final String KEY_SPECIAL = "special";

    @Inject
    PluginUtil pluginUtil;

    private SpecialEntity special;
    private ImageView specialPageImage;
    private LoadWebFragmentCallback loadWebFragmentCallback;

    public static SpecialPageFragment newInstance(final SpecialEntity currentSpecial) {
        Bundle args = new Bundle();
        // The entity travels as a Parcelable in the arguments, so a recreated fragment gets it
        // back from the same bundle.
        args.putParcelable(KEY_SPECIAL, currentSpecial);

        SpecialPageFragment fragment = new SpecialPageFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentHolder.getInstance().getApplicationComponent().inject(this);
        setShowAds(false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Create instances through newInstance so special is set here, since
            // loadSpecialsImages reads it without a null check.
            special = arguments.getParcelable(KEY_SPECIAL);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            loadWebFragmentCallback = (LoadWebFragmentCallback) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException(context.toString() + " must implement LoadWebFragmentCallback");
        }
    }

    @Override
    public View onCreateLayout(@NonNull LayoutInflater inflater,
                               @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_special_page, container, false);
        specialPageImage = view.findViewById(R.id.specialPage_image);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The image loads only when this page sits inside a parent fragment; a top-level instance
        // shows the layout with no image and no tap action.
        if (getParentFragment() == null) {
            return;
        }
        loadSpecialsImages();
    }

    private void loadSpecialsImages() {
        String imageUrl = special.getImageUrl(getActivity());
        // With a null or empty image URL the view gets neither an image nor a click listener.
        if (!TextUtils.isEmpty(imageUrl)) {
            specialPageImage.setScaleType(special.getScaleType());

            Picasso.get().load(imageUrl)
                    .fit()
                    .into(specialPageImage);

            String action = getResources().getString(R.string.plugin_schema) + "://specials/" + special.getCmsId();

            specialPageImage.setOnClickListener(v -> {
                // The special's URL is read at tap time; a null or empty URL makes the tap do
                // nothing.
                if (special.getUrl() != null && !special.getUrl().isEmpty()) {
                    Uri uri = Uri.parse(special.getUrl());

                    pluginUtil.startPlugin(getActivity(), uri, special.getName(), action, loadWebFragmentCallback);
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reloads so the image is fitted to the view's new size. This runs even when
        // onActivityCreated skipped loading because there was no parent fragment.
        loadSpecialsImages();
    }

    @NonNull
    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}

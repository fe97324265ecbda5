/*
 * Shows the MPAO page in the shared web view fragment. When the view is created, it asks the
 * plugin service for the MPAO config and, on a successful result, stores it and loads its
 * formatted URL. The toolbar title is set whether or not the fetch succeeds.
 */
package com.obtebex.cuae.ui.plugin.mpao;

import android.os.Bundle;
import android.view.View;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.config.MPAOEntity;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.webview.WebViewFragment;
import com.obtebex.cuae.util.NetworkUtil;
import com.obtebex.cuae.util.TitleUtil;

public class MPAOFragment extends WebViewFragment {

    private MPAOEntity mpao;

    @Override
    public String getAnalyticsTitle() {
        return getString(R.string.mpao);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment add items to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fetch the MPAO from PluginService
        RestMethodResult<MPAOEntity> result = getPluginService().fetchMPAO(getActivity());

        // Success!
        if (result != null && result.success()) {
            // Render the MPAO using the attributes from the resource
            setMPAO(result.getResource());
            // On a null or failed result nothing is loaded and mpao is left unset.
            loadMPAOPage(result.getResource());
        }

        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.mpao));
    }

    private void loadMPAOPage(MPAOEntity mpao) {
        String url = NetworkUtil.formatUrlForWebView(mpao.getUrl());
        setUrl(url);
    }

    public MPAOEntity getMPAO() {
        return mpao;
    }

    public void setMPAO(MPAOEntity mpao) {
        this.mpao = mpao;
    }
}

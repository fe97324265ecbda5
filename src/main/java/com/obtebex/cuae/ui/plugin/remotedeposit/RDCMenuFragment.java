/*
 * Shows the remote-deposit menu. Injection happens in onCreate and the views are looked up in
 * onCreateLayout; onActivityCreated then fills a banner image, two HTML text blocks and a five-row
 * list from the processor's menu vocab. A tap is routed by matching the tapped row's text against
 * the vocab labels and calling the matching BaseRDCFragment callback. Each stop writes a session
 * timeout to preferences. customizeUI depends on the views found in onCreateLayout and on
 * rdcProcessor being injected first.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.vocab.BannerInfo;
import com.obtebex.cuae.model.vocab.RDCMenuVocab;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.ui.view.ThemedTextView;
import com.obtebex.cuae.util.TitleUtil;
import com.obtebex.cuae.webservice.PluginWebService;
import com.squareup.picasso.Picasso;

import java.util.Date;

import javax.inject.Inject;

public class RDCMenuFragment extends BaseRDCFragment implements AdapterView.OnItemClickListener {

    public static final String TAG = "RDCMenuFragment";

    private static final String FRAGMENT_TITLE = "RDC Menu Screen";
    private static final int LIST_ITEM_DEPOSIT = 0;
    private static final int LIST_ITEM_REVIEW = 1;
    private static final int LIST_ITEM_HELP = 2;
    private static final int LIST_ITEM_ACCOUNTS = 3;
    private static final int LIST_ITEM_NOTIFICATIONS = 4;

    private ImageView imageView;
    private TextView topText;
    private TextView bottomText;
    private ListView listView;
    /**
     * Filled by the members injector in onCreate; setRdcProcessor can replace it.
     */
    @Inject
    RDCProcessor rdcProcessor;
    @Inject
    PluginWebService pluginWebService;
    private RDCMenuVocab vocab;
    private BannerInfo bannerInfo;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_rdc_menu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onCreateLayout and onActivityCreated, which read the injected processor.
        ComponentHolder.getInstance().getApplicationComponent()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.rdc_menu_default_title));
    }

    @Override
    public void onStop(){
        super.onStop();

        // RDC session times out five minutes after leaving the menu
        Long timeOut = System.currentTimeMillis() + (1000*60*5);
        // 1000*60*5 is 300000 ms, so a stop at time t stores t + 300000 ms. The value is rewritten
        // on every stop, so the latest exit sets the deadline.
        Date timeOutDate = new Date(timeOut);
        getPrefs().setRDCTimeout(timeOutDate);

    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; the four views found below are kept for customizeUI.
        View rootView = super.onCreateLayout(inflater, container, savedInstanceState);

        setTopText((TextView) rootView.findViewById(R.id.rdc_menu_top_text));
        setBottomText((TextView) rootView.findViewById(R.id.rdc_menu_bottom_text));
        setImageView((ImageView) rootView.findViewById(R.id.rdc_menu_image));
        setListView((ListView) rootView.findViewById(R.id.rdc_menu_list));

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Customize UI with vocab
        customizeUI();

        // Set after customizeUI, which installs the adapter whose rows this listener reads.
        getListView().setOnItemClickListener(this);
    }

    private void customizeUI() {
        // Vocab and banner are read again each time the activity is created; the image load is
        // skipped when there is no banner or its URL is null or empty.
        setVocab(getRdcProcessor().getMenuVocab());
        setBannerInfo(getRdcProcessor().getBannerInfo());

        // Set the image, custom text, and options in the UI
        if (getBannerInfo() != null && !TextUtils.isEmpty(getBannerInfo().getBannerUrl())) {
            Picasso.get().load(getBannerInfo().getBannerUrl()).fit().into(getImageView());
        }
        // From API 24 (N) the fromHtml overload that takes a mode flag is used; older versions
        // fall back to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getTopText().setText(Html.fromHtml(getVocab().getTopText(), Html.FROM_HTML_MODE_LEGACY));
            getBottomText().setText(Html.fromHtml(getVocab().getBottomText(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            getTopText().setText(Html.fromHtml(getVocab().getTopText()));
            getBottomText().setText(Html.fromHtml(getVocab().getBottomText()));
        }

        // Row order runs deposit, review, help, accounts, notifications, matching the LIST_ITEM
        // constants 0 to 4. The notifications label comes from app resources rather than vocab.
        String[] items = {
                getVocab().getDepositButtonText(),
                getVocab().getReviewButtonText(),
                getVocab().getHelpButtonText(),
                getVocab().getAccountsButtonText(),
                getString(R.string.rdc_menu_notifications)
        };

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_list_item_1, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row is recoloured from the theme every time it is bound, because rows
                // reused through convertView keep their earlier colours.
                View view = super.getView(position, convertView, parent);
                view.setBackgroundColor(getTheme().getTableCellBackgroundColor());

                // The row layout must contain a ThemedTextView with id text1; any other view type
                // would fail this assignment.
                ThemedTextView textView =  view.findViewById(android.R.id.text1);
                textView.setTextColor(getTheme().getPrimaryTextColor());

                return view;
            }
        };

        getListView().setAdapter(adapter);
        getListView().setDivider(ResourcesCompat.getDrawable(getResources(), android.R.drawable.divider_horizontal_dark, null));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Routing uses the row's text, not its position. The first vocab label that equals it
        // wins, so if deposit and review share a label, the deposit option opens. Text that
        // matches no label shows a toast.
        TextView text = view.findViewById(android.R.id.text1);
        String textStr = text.getText().toString();

        if (textStr.equals(getVocab().getDepositButtonText())) {
            getCallback().startDeposit(false);
        } else if (textStr.equals(getVocab().getReviewButtonText())) {
            getCallback().startReview(false);
        } else if (textStr.equals(getVocab().getHelpButtonText())) {
            getCallback().startHelp();
        } else if (textStr.equals(getVocab().getAccountsButtonText())) {
            getCallback().startMyAccounts();
        } else if (textStr.equals(getString(R.string.rdc_menu_notifications))) {
            getCallback().startNotifications();
        } else {
            Toast.makeText(getActivity(), R.string.rdc_menu_option_unknown, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }

    private TextView getTopText() {
        return topText;
    }

    private void setTopText(TextView topText) {
        this.topText = topText;
    }

    private TextView getBottomText() {
        return bottomText;
    }

    private void setBottomText(TextView bottomText) {
        this.bottomText = bottomText;
    }

    private ImageView getImageView() {
        return imageView;
    }

    private void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    private ListView getListView() {
        return listView;
    }

    private void setListView(ListView listView) {
        this.listView = listView;
    }

    private RDCProcessor getRdcProcessor() {
        return rdcProcessor;
    }

    void setRdcProcessor(RDCProcessor rdcProcessor) {
        this.rdcProcessor = rdcProcessor;
    }

    private RDCMenuVocab getVocab() {
        return vocab;
    }

    private void setVocab(RDCMenuVocab vocab) {
        this.vocab = vocab;
    }

    private BannerInfo getBannerInfo() {
        return bannerInfo;
    }

    private void setBannerInfo(BannerInfo bannerInfo) {
        this.bannerInfo = bannerInfo;
    }

    public PluginWebService getPluginWebService() {
        return pluginWebService;
    }
}

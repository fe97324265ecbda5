/*
 * Lists the forms stored through FormsDao, refreshes them from the plugin web service, and passes
 * the id of a tapped form to the host activity. The host must implement FormsListCallback, which
 * onAttach enforces by casting the context. createAdapterWithData reads the stored rows, and
 * doInBackground fetches the remote list. onListItemClick maps the tapped row to its FormEntity
 * and hands the id to the callback.
 */
package com.obtebex.cuae.ui.plugin.forms;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.FormListAdapter;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.forms.FormEntity;
import com.obtebex.cuae.db.creditunion.forms.FormsDao;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.list.PluginListFragment;

import java.util.List;

import javax.inject.Inject;

public class FormsListFragment extends PluginListFragment<List<FormEntity>> {

    public static final String TAG = FormsListFragment.class.getName();
    private static final String FRAGMENT_TITLE = "Forms List Screen";

    @Inject FormsDao formsDao;

    private FormsListCallback callback;

    public FormsListFragment() {
        // Mandatory, no-argument constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before formsDao is used by createAdapterWithData.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        setOptions(1);
        setTitle(getString(R.string.forms_header));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement FormsListCallback. If it does not, the cast fails and
        // is rethrown with a message naming the activity class and the interface.
        try {
            setCallback((FormsListCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getName()
                    + " must implement " + FormsListCallback.class.getName());
        }
    }

    @Override
    public ListAdapter createAdapterWithData() {
        // The adapter is built from rows read through formsDao. When the DAO returns null, no
        // adapter is returned.
        List<FormEntity> formsList = formsDao.getAllForms();
        if (formsList != null) {
            return new FormListAdapter(formsList, getTheme());
        } else {
            return null;
        }
    }

    @Override
    public RestMethodResult<List<FormEntity>> doInBackground() {
        // Requests the current forms list from the server through the plugin service.
        return getPluginService().fetchFormsList(getActivity());
    }

    @Override
    public void onListItemClick(final ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // ListView positions count header views, while the adapter does not. For example, with one
        // header, a tap at position 3 reads adapter item 2.
        position -= l.getHeaderViewsCount();
        FormEntity form = (FormEntity) getListAdapter().getItem(position);
        getCallback().onFormsListItemClicked(form.getId());
    }

    public FormsListCallback getCallback() {
        return callback;
    }

    public void setCallback(FormsListCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }

    /**
     * Implemented by the host activity, which receives the id of the tapped form.
     */
    public interface FormsListCallback {
        void onFormsListItemClicked(int formId);
    }
}

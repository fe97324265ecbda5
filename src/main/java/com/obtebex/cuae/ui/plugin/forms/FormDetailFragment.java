/*
 * Shows one form fetched by its id, builds a view for each component in the form's JSON, checks
 * the required fields and the disclosure checkbox, and submits the answers. The base plugin
 * fragment drives the fetch through onPreExecute, doInBackground and onPostExecute. A form that
 * loads is kept in form and saved to the instance state, so onViewCreated can redraw a recreated
 * fragment from it. displayForm fills formComponents and componentViewMap, which validation and
 * submission later read. Component views that start other activities register through
 * launchIntentForResult and get the outcome back in onActivityResult.
 */
package com.obtebex.cuae.ui.plugin.forms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.FileProvider;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.cuae.R;
import com.obtebex.cuae.async.FormResponseTask;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.forms.FormEntity;
import com.obtebex.cuae.model.FormComponent;
import com.obtebex.cuae.model.FormResponse;
import com.obtebex.cuae.model.enums.FormComponentType;
import com.obtebex.cuae.rest.method.AbstractRestMethod;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.PluginFragment;
import com.obtebex.cuae.ui.view.form.AbstractFormComponentView;
import com.obtebex.cuae.ui.view.form.FormComponentParent;
import com.obtebex.cuae.ui.view.form.FormComponentUtil;
import com.obtebex.cuae.ui.view.form.ImageFormComponentView;
import com.obtebex.cuae.ui.view.form.LabelFormComponentView;
import com.obtebex.cuae.util.AsyncTask;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;

public class FormDetailFragment extends PluginFragment<FormEntity> implements FormComponentParent {

    /**
     * Bundle keys shared by newInstance, onSaveInstanceState and the lookups in onCreate and
     * onViewCreated.
     */
    public static final String KEY_FORM_ID = "form_id";
    public static final String KEY_FORM_DETAILS = "form_details";
    public static final String KEY_FORM_IMAGE = "image";

    public static final String TAG = FormDetailFragment.class.getSimpleName();
    private static final String FRAGMENT_TITLE = "Form Detail Screen";

    @Inject PluginWebService pluginWebService;
    @Inject SharedPreferencesUtil prefs;
    @Inject FormComponentUtil formComponentUtil;

    private int formId;
    /**
     * Component view waiting for an activity result. launchIntentForResult sets it and
     * onActivityResult clears it, so a second launch before a result arrives replaces the first
     * target.
     */
    private AbstractFormComponentView<?> resultTarget;

    private FrameLayout progressBarHolder;
    private LinearLayout linearLayout, componentsLayout;
    private TextView emptyTextView;
    private Button submitButton;
    private AppCompatCheckBox etDisclosureAgreementText;
    /**
     * Parsed component mapped to the view built for it. FormResponse reads this map when the form
     * is submitted, and imageComponentsHaveData scans its values.
     */
    private HashMap<FormComponent, AbstractFormComponentView<?>> componentViewMap;

    /**
     * Components that had a type, in JSON order. Validation walks this list rather than the map,
     * so the first error reported follows the form's order.
     */
    private ArrayList<FormComponent> formComponents;
    private FormEntity form;

    public static FormDetailFragment newInstance(int formId) {
        Bundle bundle = new Bundle();
        // The id is stored as text. onCreate parses it back with parseInt, and onSaveInstanceState
        // writes it in the same form.
        bundle.putString(KEY_FORM_ID, Integer.toString(formId));

        FormDetailFragment fragment = new FormDetailFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    public FormDetailFragment() {
        // Mandatory, no-argument constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before anything reads pluginWebService, prefs or formComponentUtil,
        // which is why it comes first.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        // toString followed by parseInt accepts any stored object whose text is a decimal number,
        // such as "42".
        Object formIdObject = BundleChecker.getExtraOrThrow(KEY_FORM_ID, savedInstanceState, getArguments());
        formId = Integer.parseInt(formIdObject.toString());

        componentViewMap = new HashMap<>();
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_form_detail, container, false);
        progressBarHolder = v.findViewById(R.id.formDetail_progressContainer);
        linearLayout = v.findViewById(R.id.formDetail_linear_layout);
        componentsLayout = v.findViewById(R.id.formDetail_components_linear_layout);
        emptyTextView = v.findViewById(R.id.formDetail_empty);
        submitButton = v.findViewById(R.id.formDetail_submit_button);
        etDisclosureAgreementText = v.findViewById(R.id.formDetail_disclosure_agreement_text);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The form field still holds a value when only the view is rebuilt on the same fragment
        // instance. Otherwise the parcelable from the saved state or the arguments is used. If
        // neither exists, the layout stays as inflated until onPostExecute displays a fetched
        // form.
        FormEntity cachedForm = form != null ? form : (FormEntity) BundleChecker.getExtra(KEY_FORM_DETAILS, savedInstanceState, getArguments());

        if(cachedForm != null) {
            form = cachedForm;
            displayForm(cachedForm);
        }
        submitButton.setOnClickListener((view1) -> submitForm());

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(KEY_FORM_ID, Integer.toString(formId));
        // May put null when the fetch has not finished yet. onViewCreated then finds no cached
        // form.
        outState.putParcelable(KEY_FORM_DETAILS, form);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        showProgressBar();
    }

    @Override
    public RestMethodResult<FormEntity> doInBackground() {
        // Requests the form's details for formId. The result is passed to onPostExecute.
        return getPluginService().fetchFormDetails(getActivity(), formId);
    }

    @Override
    public void onPostExecute(RestMethodResult<FormEntity> result) {
        super.onPostExecute(result);

        // The fragment is no longer attached, so its views and string resources must not be
        // touched.
        if (getActivity() == null) {
            return;
        }

        // Three outcomes: a successful fetch displays the form, a lost connection shows the
        // no_connection text, and any other failure shows the empty view with the text it already
        // has.
        if (result != null && result.success()) {
            form = result.getResource();
            displayForm(form);
        } else if (result.getStatusCode() == AbstractRestMethod.HTTP_ERROR_NO_CONNECTION) {
            emptyTextView.setText(getString(R.string.no_connection));
            showEmptyText();
        } else {
            showEmptyText();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // A cancelled result is still passed to the waiting view, if there is one, so it can react
        // with the result code alone.
        if (resultCode != Activity.RESULT_CANCELED) {

            // Request codes used by the image form component views
            if (requestCode == ImageFormComponentView.REQUEST_CAMERA_IMAGE) {
                // Camera results are forwarded with no Uri; the view receives only the result
                // code.
                resultTarget.onResultReturned(resultCode, null);

            } else if (requestCode == ImageFormComponentView.REQUEST_GALLERY_IMAGE) {
                // A gallery pick returns the chosen image's Uri as the intent data.
                Uri uri = intent.getData();

                resultTarget.onResultReturned(resultCode, uri);

            } else {
                // Request codes not used by image components go to the base fragment.
                super.onActivityResult(requestCode, resultCode, intent);

            }
        } else {
            if (resultTarget != null) {
                resultTarget.onResultReturned(resultCode, null);
            }
        }

        // Cleared after every result so that a later result cannot reach a stale view.
        resultTarget = null;
    }

    @Override
    public void launchIntentForResult(Intent intent, int requestCode, AbstractFormComponentView<?> target) {
        // The target has to be stored before the launch so that onActivityResult can route the
        // reply.
        resultTarget = target;
        startActivityForResult(intent, requestCode);
    }

    @Override
    public Uri getPhotoStorageUri(String imageName) {

        // The file lives in the app's own external pictures directory, under the name the
        // component supplies.
        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageName);
        Uri uri;

        // From Android 7 on, file URIs are shared through a FileProvider
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below API 24, a plain file Uri is returned.
            uri = Uri.fromFile(file);
        } else
        {
            // On API 24 and later, a content Uri is built through FileProvider. Its authority is
            // the package name plus ".provider", which must match the provider declared in the
            // manifest.
            uri = FileProvider.getUriForFile(getActivity().getApplicationContext(), getActivity().getApplicationContext().getPackageName()+".provider", file);
        }

        return uri;
    }

    @Override
    public Bitmap getImageByUri(Uri uri) {
        // Looks up the file path in the MediaStore DATA column for the Uri, then decodes the whole
        // file into a Bitmap. This only works for Uris whose provider exposes that column, and
        // decodeFile returns null if the file cannot be decoded.
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);

        cursor.moveToFirst();

        String imgDecodableString = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));

        cursor.close();

        return BitmapFactory.decodeFile(imgDecodableString);
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        // Returns null while the fragment is detached.
        if (getActivity() != null) {
            return getActivity().getWindow().getAttributes();
        }

        return null;
    }

    private void showProgressBar() {
        progressBarHolder.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
    }

    private void showEmptyText() {
        progressBarHolder.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.VISIBLE);
    }

    private void showLinearLayout() {
        progressBarHolder.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * When an image component holds data, a confirmation dialog is shown first. Continue starts
     * the upload; Cancel does nothing.
     */
    private void warnAndSubmit() {

        if(imageComponentPresent() && imageComponentsHaveData()){
            new AlertDialog.Builder(getContext())
                .setTitle(R.string.large_submission)
                .setMessage(R.string.form_submission_warning)
                .setPositiveButton(R.string.continueText, (dialogInterface, i) -> startFormSubmissionTask())
                .setNegativeButton(R.string.cancel, null).show();
        }else {
            startFormSubmissionTask();
        }
    }

    /**
     * Once hasData is true, the || stops calling hasData on the remaining image views, while the
     * loop still visits them.
     */
    private boolean imageComponentsHaveData() {
        boolean hasData = false;

        for (AbstractFormComponentView<?> view : componentViewMap.values()) {
            if (view instanceof ImageFormComponentView) {

                hasData = hasData || ((ImageFormComponentView) view).hasData();
            }
        }

        return hasData;
    }

    /**
     * Checks the parsed components rather than the views, and stops at the first IMAGE type.
     */
    private boolean imageComponentPresent() {
        boolean hasImageComponent = false ;

        for (int i = 0; i < formComponents.size(); i++) {
            if (formComponents.get(i).getType() == FormComponentType.IMAGE ) {
                hasImageComponent = true;
                break;
            }
        }

        return hasImageComponent ;
    }

    private void startFormSubmissionTask() {
        // Builds the request from every component view and its value, the content resolver and the
        // form id.
        FormResponse formResponse = new FormResponse(componentViewMap, formComponentUtil, getActivity().getContentResolver(), formId);

        // SubmitFormTask shows and hides this fragment's progress overlay and reports the outcome
        // in a dialog.
        FormResponseTask formResponseTask = new SubmitFormTask(getActivity(), prefs);
        formResponseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, formResponse);

    }

    private void submitForm() {
        // The single & evaluates both checks every time. On failure, getInvalidFieldMessage
        // decides which message to show, and a disclosure problem takes precedence.
        if (isRequiredFieldsPopulated() & isAcceptDisclosureText()) {
            warnAndSubmit();
        } else {
            String message = getInvalidFieldMessage();
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    private boolean isAcceptDisclosureText() {
        // A hidden checkbox, meaning the form has no disclosure text, counts as accepted.
        return etDisclosureAgreementText.getVisibility() == View.GONE || etDisclosureAgreementText.isChecked();
    }

    @SuppressWarnings("unchecked")
    private String getInvalidFieldMessage() {
        if (!isAcceptDisclosureText()) {
            return getString(R.string.form_disclosure_text_not_accepted);
        }

        String result = null;

        for (FormComponent formComponent : formComponents) {
            if (formComponent.getRequired()) {
                AbstractFormComponentView<?> formComponentView = findComponentViewByComponent(formComponent);

                if(!(formComponentView instanceof LabelFormComponentView)) {
                    if (!formComponentView.hasValidContent()) {
                        result = formComponentUtil.getMessageForInavlidComponentView(getActivity(), formComponentView);
                    }
                }
            }
            if (result != null) {
                break;
            }
        }

        return result;
    }

    /**
     * ANDs hasValidContent over the required components, skipping labels, and stops at the first
     * failure. With no required components it returns true.
     */
    private boolean isRequiredFieldsPopulated() {
        boolean result = true;

        for (FormComponent formComponent : formComponents) {
            if (formComponent.getRequired()) {
                AbstractFormComponentView<?> formComponentView = findComponentViewByComponent(formComponent);
                if (!(formComponentView instanceof LabelFormComponentView)) {
                    result &= formComponentView.hasValidContent();
                }
            }
            if (!result) {
                break;
            }
        }

        return result;
    }

    private AbstractFormComponentView<?> findComponentViewByComponent(FormComponent formComponent) {
        // Searches componentsLayout for the view whose tag equals the component.
        return (AbstractFormComponentView<?>)getComponentsLayout().findViewWithTag(formComponent);
    }

    protected void displayForm(FormEntity form) {

        // Built locally and assigned only at the end, so formComponents becomes an empty list when
        // the JSON is missing or cannot be parsed. Validation then passes with nothing to check.
        ArrayList<FormComponent> cachedFormComponents = new ArrayList<>();

        setTitle(form.getName());

        // Text from the form labels the checkbox. Without text, the checkbox is hidden, and
        // isAcceptDisclosureText then treats it as accepted.
        if(form.getDisclosureAgreementText() != null) {
            etDisclosureAgreementText.setText(form.getDisclosureAgreementText());
        } else {
            //If there is no Disclosure Text then hide Disclosure Text Checkbox
            etDisclosureAgreementText.setVisibility(View.GONE);
        }

        if (form.getComponentsJson() != null) {
            try {
                JSONArray formComponent = new JSONArray(form.getComponentsJson());
                // Same view id as componentsLayout, looked up again from the fragment's root view.
                LinearLayout linearLayout = getView().findViewById(R.id.formDetail_components_linear_layout);

                for (int i = 0; i < formComponent.length(); i++) {
                    // Each entry is parsed on its own, so one malformed entry is logged and
                    // skipped while the others are still shown. For example, three entries where
                    // the second has no type give two views and a formComponents list of two.
                    try {
                        FormComponent component = new FormComponent(formComponent.getJSONObject(i));
                        // If Type Is Not Set, It Will Not Be Ingested
                        if (component.getType() != null) {
                            cachedFormComponents.add(component);
                            AbstractFormComponentView<?> formComponentView = formComponentUtil.instantiateView(getActivity(), component, this, TAG);
                            linearLayout.addView(formComponentView);

                            // Image components wrap their content
                            if (component.getType().getValue().equals("image")) {
                                formComponentView.getLayoutParams().height = FrameLayout.LayoutParams.WRAP_CONTENT;
                                formComponentView.getLayoutParams().width = FrameLayout.LayoutParams.WRAP_CONTENT;
                                formComponentView.requestLayout();
                            }

                            componentViewMap.put(component, formComponentView);

                        } else {
                            Log.d(TAG, "There was a problem creating a FormComponent from: " + formComponent.getJSONObject(i).toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e(TAG, "JSON Exception Parsing Form Component!", e);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "JSON Exception Parsing ALL Form Components!", e);
            }
        }

        formComponents = cachedFormComponents;

        showLinearLayout();
    }

    @Override
    public PluginWebService getPluginService() {
        return pluginWebService;
    }

    public LinearLayout getComponentsLayout() {
        return componentsLayout;
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }

    @Override
    public boolean reloadDataOnResume() {
        return false;
    }

    /**
     * Inner task that updates this fragment's views and reads its form when the submission
     * finishes.
     */
    private class SubmitFormTask extends FormResponseTask {

        private Context appContext;

        public SubmitFormTask(Context applicationContext, SharedPreferencesUtil prefs) {
            super(applicationContext, prefs);
            // Keeps the application context rather than the activity passed in.
            this.appContext = applicationContext.getApplicationContext();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBarHolder.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(RestMethodResult<FormResponse> result) {
            super.onPostExecute(result);

            // Stops before touching views or resources once the fragment has left its activity.
            if (getActivity() == null) {
                return;
            }
            progressBarHolder.setVisibility(View.GONE);

            int messageResource = result.success()
                    ? R.string.form_submission_succeeded
                    : R.string.form_submission_failed;

            // The form's name is substituted into the success or failure string. form is set,
            // because submission starts from a displayed form.
            String message = String.format(getString(messageResource), form.getName());

            new AlertDialog.Builder(getActivity())
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }
}

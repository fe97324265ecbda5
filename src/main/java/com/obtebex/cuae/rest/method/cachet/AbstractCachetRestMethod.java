/*
 * Builds the shared base for the Cachet REST methods. The constructor runs the subclass's
 * injection hook, stores the credentials and hands them to a new CachetRestClient. getBaseUrl
 * joins the server address from the injected RDCProcessor with an API path from string resources.
 * Subclasses must implement injectDependencies so that rdcProcessor is set before getBaseUrl needs
 * it.
 */
package com.obtebex.cuae.rest.method.cachet;

import android.content.Context;

import com.obtebex.cuae.R;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.rest.CachetRestClient;
import com.obtebex.cuae.rest.method.AbstractRestMethod;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.net.URI;

import javax.inject.Inject;

public abstract class AbstractCachetRestMethod<T> extends AbstractRestMethod<T> {
    public static final String TAG = AbstractCachetRestMethod.class.getSimpleName();

    private static final String CACHET_SCHEME = "https://";

    /**
     * Package-private, not private, so the generated members injector in this package can assign
     * it directly.
     */
    @Inject
    RDCProcessor rdcProcessor;

    private UserCredentials userCredentials;

    public AbstractCachetRestMethod(Context context, SharedPreferencesUtil sharedPreferencesUtil, UserCredentials userCredentials) {
        super(context, sharedPreferencesUtil);

        // Runs before the subclass constructor body and its field initializers. The shown
        // implementations only call the application component, so they read no subclass state.
        injectDependencies();

        setUserCredentials(userCredentials);

        // The client is built from the credentials stored on the line above, so that setter must
        // run first.
        setRestClient(new CachetRestClient(getUserCredentials()));
    }

    @Override
    protected String getBaseUrl() {
        return createCachetServerUrl(getRDCProcessor().getCachetServer())
                + getContext().getString(R.string.cachet_mobile_services_api);
    }

    // Keeps only the host of an absolute server address and always uses the https scheme
    private String createCachetServerUrl(String cachetServerUrl) {
        // URI.create throws IllegalArgumentException if the stored server string is not a valid
        // URI.
        URI cachetServerUri = URI.create(cachetServerUrl);

        return !cachetServerUri.isAbsolute() ? CACHET_SCHEME + cachetServerUrl : CACHET_SCHEME + cachetServerUri.getHost();
    }

    protected abstract void injectDependencies();

    protected UserCredentials getUserCredentials() {
        return userCredentials;
    }

    private void setUserCredentials(UserCredentials userCredentials) {
        this.userCredentials = userCredentials;
    }

    public RDCProcessor getRDCProcessor() {
        return rdcProcessor;
    }

    public void setRDCProcessor(RDCProcessor rdcProcessor) {
        this.rdcProcessor = rdcProcessor;
    }
}

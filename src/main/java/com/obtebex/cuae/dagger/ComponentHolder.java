package com.obtebex.cuae.dagger;

/**
 * A holder of the {@link ApplicationComponent}s used in the app.
 * <p/>
 * This is a Singleton class
 */
public class ComponentHolder {

    public static final String TAG = "ComponentHolder";
    /**
     * Created eagerly when the class loads, so getInstance always returns this same holder.
     */
    private static final ComponentHolder COMPONENT_HOLDER = new ComponentHolder();

    /**
     * Stays null until setApplicationComponent is called; any earlier get returns null.
     */
    private ApplicationComponent mApplicationComponent;

    /* Singleton constructor */
    private ComponentHolder() {
    }

    public static ComponentHolder getInstance() {
        return COMPONENT_HOLDER;
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    /**
     * Overwrites any component already held and does not reject null.
     */
    public void setApplicationComponent(ApplicationComponent applicationComponent) {
        mApplicationComponent = applicationComponent;
    }

}

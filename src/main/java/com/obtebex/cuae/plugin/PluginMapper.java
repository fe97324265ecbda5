/*
 * Turns a plugin type string into a new Plugin by scanning PluginEnum for the entry with that type
 * and instantiating its class by reflection. When a SecurityConfigProcessor is supplied, a request
 * for "lookout" or "none" first passes through SecuritySwitcher, which replaces it with the
 * provider named in the processor's settings. getPluginSubItem does the same lookup without that
 * switch and returns the plugin as a PluginSubItem. A type that matches no entry yields null.
 */
package com.obtebex.cuae.plugin;

import android.util.Log;

import com.obtebex.cuae.processor.SecurityConfigProcessor;

public class PluginMapper {

    private PluginMapper() {
    }

    /**
     * Passes a null processor, so no security redirection happens and "lookout" and "none" resolve
     * to their own entries.
     */
    public static Plugin getPlugin(String requestedPluginType) throws InstantiationException, IllegalAccessException {
        return getPlugin(requestedPluginType, null);
    }

    public static Plugin getPlugin(String requestedPluginType, SecurityConfigProcessor securityConfigProcessor)
            throws InstantiationException, IllegalAccessException {

        String actualPluginType = requestedPluginType;
        if (securityConfigProcessor != null) {
            // security plugin requests are redirected to the configured security provider
            SecuritySwitcher securitySwitcher = new SecuritySwitcher(securityConfigProcessor);
            actualPluginType = securitySwitcher.getSecurityPlugin(requestedPluginType);
        }

        // Linear scan in declaration order; the type strings in the table are all distinct, so at
        // most one entry matches.
        for (PluginEnum pluginType : PluginEnum.values()) {
            // equals is called on the enum's string, so a null actual type matches nothing and the
            // method returns null.
            if (pluginType.getPluginType().equals(actualPluginType)) {
                // Class.newInstance builds a fresh object on every call and needs the plugin class
                // to have an accessible no-argument constructor.
                return pluginType.getPluginClass().newInstance();
            }
        }

        return null;
    }

    /**
     * No security switch here; an unknown type returns null, and a match whose class lacks
     * PluginSubItem throws, e.g. "news_items" gives "NewsPlugin does not implement PluginSubItem".
     */
    public static PluginSubItem getPluginSubItem(String pluginType) throws InstantiationException,
            IllegalAccessException, ClassCastException {
        for (PluginEnum pluginEnum : PluginEnum.values()) {
            if (pluginEnum.getPluginType().equals(pluginType)) {
                Plugin plugin = pluginEnum.getPluginClass().newInstance();

                if (plugin instanceof PluginSubItem) {
                    return (PluginSubItem) plugin;
                } else {
                    throw new ClassCastException(plugin.getClass().getSimpleName()
                            + " does not implement " + PluginSubItem.class.getSimpleName());
                }
            }
        }

        return null;
    }

    /**
     * Pairing up {@link SecurityConfigProcessor}s with {@link Plugin}s
     * when the processor can be switched off and the plugin actions replaced by another.
     */
    static class SecuritySwitcher {
        /**
         * These strings equal the type strings of the LOOKOUT and NO_SECURITY entries, so any
         * switched value still resolves to an enum entry.
         */
        static final String PLUGIN_NONE = "none";
        static final String PLUGIN_LOOKOUT = "lookout";

        private final SecurityConfigProcessor mSecurityConfigProcessor;

        SecuritySwitcher(SecurityConfigProcessor securityConfigProcessor) {
            mSecurityConfigProcessor = securityConfigProcessor;
        }


        /**
         * Only "lookout" and "none" consult the settings; any other type, such as "forms", is
         * returned unchanged without reading them. A provider other than those two throws
         * IllegalStateException even when it matches the request, and a null provider fails in the
         * string switch.
         */
        String getSecurityPlugin(String pluginType) {
            if (pluginType.equals(PLUGIN_LOOKOUT)
                    || pluginType.equals(PLUGIN_NONE)) {
                String sub;
                String desiredPlugin = mSecurityConfigProcessor.getSettings().getMobileProvider();
                switch (desiredPlugin) {
                    case PLUGIN_NONE:
                        sub = PLUGIN_NONE;
                        break;
                    case PLUGIN_LOOKOUT:
                        sub = PLUGIN_LOOKOUT;
                        break;
                    default:
                        throw new IllegalStateException("Unknown security provider");
                }
                Log.d("SecurityConfig", "User asked for '" + pluginType + "' plugin; giving them: '" + sub + "'");
                return sub;
            }
            return pluginType;
        }
    }

    /**
     * Lookup table from type string to plugin class; a new screen needs an entry here with a
     * distinct type string.
     */
    public enum PluginEnum {

        NEWS("news_items", NewsPlugin.class),
        MESSAGES("messages", MessagePlugin.class),
        CALCULATOR("calculators", CalculatorPlugin.class),
        QR_READER("qr_codes", QRReaderPlugin.class),
        SPECIALS("specials", SpecialsPlugin.class),
        LINKS("links", LinksPlugin.class),
        SOCIAL_MEDIA("social_media", SocialMediaPlugin.class),
        RATES_GROUP("rate_groups", RatesGroupPlugin.class),
        MEDIA_CENTER("categories", MediaCenterPlugin.class),
        HOME("home_screens", HomePlugin.class),
        CONTACTS("contacts", ContactsPlugin.class),
        LOCATIONS("locations", BranchLocationsPlugin.class),
        ATM_LOCATIONS("atm_locations", ATMLocationsPlugin.class),
        REMOTE_DEPOSIT("remote_deposits", RemoteDepositPlugin.class),
        REMOTE_DEPOSIT_WEB_VIEW("remote_deposits_webview", RemoteDepositWebViewPlugin.class),
        TERMS("terms", TermsOfUsePlugin.class),
        FORMS("forms", FormsPlugin.class),
        LOCATION_SEARCH("location_search", LocationSearchPlugin.class),
        WEBSITES("websites", WebsitesPlugin.class),
        MOBILE_BANKING("mobile_bankings", MobileBankingPlugin.class),
        SHARED_NETWORKS("shared_networks", SharedNetworkPlugin.class),
        LOOKOUT("lookout", LookoutPlugin.class),
        NO_SECURITY("none", NoSecurityPlugin.class),
        CUSTOM_SCREENS("custom_screens", CustomScreenPlugin.class),
        CUSTOM_MENUS("custom_menus", CustomMenuPlugin.class),
        TAP_AND_SAVE("tap_and_saves", TapAndSavePlugin.class),
        SETTINGS("settings", SettingsPlugin.class),
        LANGUAGES("languages", LanguagesPlugin.class),
        MPAO("mpaos", MPAOPlugin.class),
        THUMBPRINTID_SETTINGS("touch_ids", ThumbprintIDSettingsPlugin.class);

        private String pluginType;
        private Class<? extends Plugin> pluginClass;

        PluginEnum(String pluginType, Class<? extends Plugin> pluginClass) {
            this.pluginType = pluginType;
            this.pluginClass = pluginClass;
        }

        public Class<? extends Plugin> getPluginClass() {
            return pluginClass;
        }

        public String getPluginType() {
            return pluginType;
        }
    }
}

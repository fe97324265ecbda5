/*
 * Checks that a manifest survives the trip from JSON to storage and back. Each test builds or
 * loads a manifest and wraps it in a Manifest. It hands the manifest's parts to the service's
 * processors and DAOs through store or storeMenusAndLinks, then reads them back through fetch
 * calls and DAO or processor getters and compares them with the JSON. The default content comes
 * from the CMS stub's content file with {cms} replaced, so stored URLs are expected to start with
 * CMS. Before each test, setUp takes the Application and builds a new PluginWebService.
 */
package com.obtebex.cuae.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.net.Uri;

import com.obtebex.cuae.db.creditunion.config.MobileAppSettingsEntity;
import com.obtebex.cuae.db.creditunion.config.MobileBankingEntity;
import com.obtebex.cuae.db.creditunion.contacts.ContactEntity;
import com.obtebex.cuae.db.creditunion.links.LinkEntity;
import com.obtebex.cuae.db.creditunion.locations.HoursEntity;
import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.db.creditunion.locations.TimeGroupEntity;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterCategoryEntity;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterItemEntity;
import com.obtebex.cuae.db.creditunion.plugins.CategoryEntity;
import com.obtebex.cuae.db.creditunion.plugins.PluginEntity;
import com.obtebex.cuae.db.creditunion.rates.RatesGroupEntity;
import com.obtebex.cuae.model.LocationType;
import com.obtebex.cuae.model.Manifest;
import com.obtebex.cuae.model.UserDataPromptSetting;
import com.obtebex.cuae.model.enums.DisplayOn;
import com.obtebex.cuae.processor.PluginProcessor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import stubs.server.CmsServer;

/**
 * The data layer: a manifest parsed by {@link Manifest}, stored by the processors and DAOs that
 * {@link PluginWebService#fetchManifest} stores it with, and read back by the calls the screens make.
 * It lives in PluginWebService's package to use that class's own injected processors and DAOs.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestStorageTest {

    // The CMS puts its own address in place of {cms}
    private static final String CMS = "http://127.0.0.1:" + CmsServer.DEFAULT_PORT;

    /**
     * Robolectric application used as the Context for building each Manifest and for the fetch
     * calls; setUp takes it again before each test.
     */
    private Application app;
    /**
     * Its processor and DAO fields do both the storing and the reading here; a new instance is
     * made for every test.
     */
    private PluginWebService service;

    /**
     * JUnit runs this before each test, so no test reuses another test's service instance.
     */
    @Before
    public void setUp() {
        // Context that Manifest and the fetch calls take.
        app = RuntimeEnvironment.getApplication();
        // Injects itself from the component CreditUnionApplication built
        service = new PluginWebService();
    }

    /**
     * Stores the default content twice and checks each screen's data against that same JSON, so
     * equal counts show that the second store replaced the first rather than adding to it.
     */
    @Test
    public void theDefaultContentIsStoredAndReadBackAsTheScreensReadIt() throws Exception {
        // One JSON object feeds both stores and every expectation, so expected values are read
        // from it instead of being repeated as literals.
        JSONObject content = defaultContent();
        store(new Manifest(app, content));
        // every start stores the manifest again over the last one
        store(new Manifest(app, content));

        // side menu: categories with their plugins, in the manifest's order
        List<CategoryEntity> categories = service.fetchPluginList(app).getResource();
        // The toolbar array is walked in order, so element i of the JSON must match category i of
        // the result.
        JSONArray toolbar = content.getJSONArray("toolbar");
        // After two stores the sizes must still agree; a toolbar of 3 categories stored twice must
        // read back as 3, not 6.
        assertEquals(toolbar.length(), categories.size());
        for (int i = 0; i < toolbar.length(); i++) {
            assertEquals(toolbar.getJSONObject(i).getString("title"), categories.get(i).getTitle());
            // names takes category i's plugin names from the JSON, and of takes them from the
            // stored plugin list; both keep their order, so order is checked too.
            assertEquals(names(toolbar.getJSONObject(i).getJSONArray("plugins"), "name"), of(categories.get(i).getPluginList(), PluginEntity::getName));
        }
        // First plugin of the first category; its fields are checked one by one below.
        PluginEntity home = categories.get(0).getPluginList().get(0);
        // The url field reads back as a parsed Uri, so it is compared with Uri.parse and not with
        // a string.
        assertEquals(Uri.parse("cuae://home_screens"), home.getUrl());
        assertEquals("home_screens", home.getType());
        // The icon URL is expected with CMS in place of {cms}, and with its size query kept as
        // written.
        assertEquals(CMS + "/images/icon_home_screens.png?w=96&h=96", home.getIconURL());
        assertEquals(DisplayOn.BOTH, home.getDisplayOn());
        assertTrue(home.isHorizontalToolbarItem());
        // the landing screen opens the first plugin of the bottom toolbar
        assertEquals("Home", new PluginProcessor(service.pluginsDao, service.configDao).getStartupPlugin().getName());
        // a custom menu screen (cuae://custom_menus/1)
        JSONObject menu = content.getJSONArray("custom_menus").getJSONObject(0);
        // Custom menu plugins are looked up by the menu's id from the JSON, not by position.
        List<PluginEntity> menuPlugins = service.pluginsDao.getPluginsInCustomMenu(menu.getInt("id"));
        assertEquals(names(menu.getJSONArray("toolbar_items"), "name"), of(menuPlugins, PluginEntity::getName));
        // The third menu plugin's URL starts with CMS, so the {cms} replacement also reached this
        // nested field.
        assertEquals(Uri.parse(CMS + "/web/blog"), menuPlugins.get(2).getUrl());

        // branches with their hours and contacts; ATMs stay apart
        List<LocationEntity> branches = service.fetchLocationList(app, LocationType.BRANCH).getResource();
        // Branch order must follow the branch_locations array.
        assertEquals(names(content.getJSONArray("branch_locations"), "name"), of(branches, LocationEntity::getName));
        LocationEntity main = branches.get(0);
        assertEquals(LocationType.BRANCH, main.getType());
        assertEquals("100 E Broad St", main.getAddress().getStreet());
        assertEquals(39.9632, main.getAddress().getLatitude(), 1e-9);
        // The primary time group id reads back as a boxed Integer, so the expected value is boxed
        // for assertEquals; the ATM check below expects null when there is none.
        assertEquals(Integer.valueOf(10), main.getPrimaryTimeGroupId());
        assertEquals(Arrays.asList("Lobby", "Drive-up"), of(main.getTimeGroupList(), TimeGroupEntity::getName));
        // Hours of the first time group: 7 rows in the manifest's order, with index 5 expected to
        // be Saturday and index 6 a closed day.
        List<HoursEntity> lobby = main.getTimeGroupList().get(0).getHoursList();
        assertEquals(7, lobby.size());
        HoursEntity saturday = lobby.get(5);
        assertEquals("Saturday", saturday.getDay());
        assertEquals("09:00 AM", saturday.getOpensAt());
        assertEquals("12:00 PM", saturday.getClosesAt());
        assertEquals("Appointments available", saturday.getComment());
        // display_comment is stored as its own flag, separate from the comment text checked above
        // it.
        assertTrue(saturday.isDisplayComment());
        assertTrue(lobby.get(6).isClosed());
        assertFalse(lobby.get(0).isClosed());
        assertEquals(7, main.getTimeGroupList().get(1).getHoursList().size());
        assertEquals(Collections.singletonList("Main Office"), of(main.getContactList(), ContactEntity::getName));
        // Contacts are kept per location: the third branch reads back two, the first only one.
        assertEquals(Arrays.asList("Dublin Branch", "Dublin Branch manager"), of(branches.get(2).getContactList(), ContactEntity::getName));
        // ATMs are read with LocationType.ATM and a null second argument; the branch list above
        // already equals branch_locations alone, so the two types stay apart.
        List<LocationEntity> atms = service.locationProcessor.getLocationsFromCMS(LocationType.ATM, null, app);
        assertEquals(names(content.getJSONArray("atm_locations"), "name"), of(atms, LocationEntity::getName));
        // In this content the first ATM reads back with no time groups and null url and primary
        // time group.
        assertTrue(atms.get(0).getTimeGroupList().isEmpty());
        assertNull(atms.get(0).getUrl());
        assertNull(atms.get(0).getPrimaryTimeGroupId());

        // rates: groups with their columns, rows and values
        List<RatesGroupEntity> rates = service.fetchRatesGroupList(app).getResource();
        // Each rate group is compared field by field in order, then its columns and rows by index.
        JSONArray rateGroups = content.getJSONArray("rate_groups");
        assertEquals(rateGroups.length(), rates.size());
        for (int i = 0; i < rateGroups.length(); i++) {
            JSONObject group = rateGroups.getJSONObject(i);
            RatesGroupEntity stored = rates.get(i);
            assertEquals(group.getString("name"), stored.getName());
            assertEquals(group.getString("disclaimer_prompt"), stored.getDisclaimerPrompt());
            assertEquals(group.getString("disclaimer_text"), stored.getDisclaimerText());
            JSONArray columns = group.getJSONArray("columns");
            assertEquals(columns.length(), stored.getColumns().size());
            for (int c = 0; c < columns.length(); c++) {
                assertEquals(columns.getJSONObject(c).getString("title"), stored.getColumns().get(c).getTitle());
                // Column width reads back as a boxed Integer, so the JSON int is boxed to compare.
                assertEquals(Integer.valueOf(columns.getJSONObject(c).getInt("width")), stored.getColumns().get(c).getWidth());
            }
            JSONArray rows = group.getJSONArray("rate_rows");
            assertEquals(rows.length(), stored.getRows().size());
            for (int r = 0; r < rows.length(); r++) {
                // Each row's values array becomes a list of strings and must equal the stored list
                // exactly, in order.
                assertEquals(strings(rows.getJSONObject(r).getJSONArray("values")), stored.getRows().get(r).getValues());
            }
        }

        // media centre: categories, then the items of one
        List<MediaCenterCategoryEntity> mediaCategories = service.fetchMediaCenterCategoryList(app).getResource();
        assertEquals(names(content.getJSONArray("categories"), "name"), of(mediaCategories, MediaCenterCategoryEntity::getName));
        MediaCenterCategoryEntity guides = mediaCategories.get(1);
        // The second category lists item ids 3 and 4; fetchMediaItemsInCategory takes that
        // category and is expected to return those two items in that order.
        assertEquals(Arrays.asList(3, 4), guides.getItemIds());
        List<MediaCenterItemEntity> items = service.fetchMediaItemsInCategory(app, guides).getResource();
        assertEquals(Arrays.asList("Building credit", "Saving for college"), of(items, MediaCenterItemEntity::getTitle));
        assertEquals(CMS + "/web/guide_credit", items.get(0).getUrl());
        assertEquals(CMS + "/images/thumb_credit.png?w=320&h=180", items.get(0).getThumbUrl());
        assertTrue(items.get(0).isContentLink());
        // An item with no thumbnail reads back a null thumb URL.
        assertNull(items.get(1).getThumbUrl());

        // single-row settings
        assertEquals(content.getJSONArray("home_screens").getJSONObject(0).getString("mobile"), service.fetchHome(app).getResource().getHtmlContent(false));
        assertEquals(content.getJSONArray("home_screens").getJSONObject(0).getString("tablet"), service.fetchHome(app).getResource().getHtmlContent(true));
        assertEquals(content.getJSONObject("term").getString("body"), service.fetchTermsOfUse(app).getResource().getBody());
        // The toolbar colour is stored as a colour int, so the JSON string goes through
        // Color.parseColor before comparing.
        assertEquals(Color.parseColor(content.getJSONObject("theme").getString("toolbar")), service.fetchTheme(app).getResource().getToolbarColor());
        // The horizontal toolbar flag is read from configDao directly and not through a fetch
        // call.
        assertTrue(service.configDao.getThemeSettings().hasHorizontalToolbar());
        assertTrue(service.fetchLocationSettings(app).getResource().isUsePocketCU());
        MobileBankingEntity banking = service.fetchMobileBanking(app).getResource();
        assertEquals(CMS + "/web/online_banking", banking.getMobileUrl());
        assertEquals("sign_in", banking.getMbSingleButton());
        assertTrue(banking.getMbIsSingleLoginView());
        // With the default content, optimization insertion reads back null.
        assertNull(banking.getOptimizationInsertion());
        MobileAppSettingsEntity appSettings = service.fetchMobileAppSettings().getResource();
        assertEquals(content.getJSONObject("mobile_app").getString("title"), appSettings.getTitle());
        assertEquals(CMS + "/images/toolbar_logo.png?w=320&h=64", appSettings.getToolbarImageUrl());
        assertEquals(UserDataPromptSetting.OPTIONAL, appSettings.getUserDataPromptSetting());
        assertEquals(content.getJSONObject("tap_and_save").getString("api_key"), service.fetchTapAndSave(app).getResource().getApiKey());
        // The MPAO row is present because the default content has an MPAO section; store skips
        // that update otherwise.
        assertEquals(CMS + "/web/membership", service.fetchMPAO(app).getResource().getUrl());
        assertTrue(service.fetchTouchID(app).getResource().isEnabled());
        assertEquals(content.getJSONObject("security_config").getString("mobile_provider"), service.securityConfigProcessor.getSettings().getMobileProvider());
    }

    /**
     * Stores only menus and links, first with the default qualifiers and then with the large
     * qualifier. Each time, only the items for that device kind are expected back, plus those
     * marked both or left unmarked.
     */
    @Test
    public void displayOnKeepsThePluginsAndLinksOfTheDeviceKind() throws Exception {
        // A hand-built manifest with one category per display_on value, a category mixing both
        // with an unmarked plugin, custom menu 7 and three links.
        JSONObject manifest = new JSONObject()
            .put("toolbar", new JSONArray()
                .put(category("Phone", plugin(1, "Phone only", "mobile")))
                .put(category("Tablet", plugin(2, "Tablet only", "tablet")))
                .put(category("All", plugin(3, "Both", "both"), plugin(4, "Unmarked", null))))
            .put("advertisements", new JSONArray())
            .put("custom_menus", new JSONArray().put(new JSONObject().put("id", 7).put("name", "More")
                .put("toolbar_items", new JSONArray().put(plugin(5, "Menu phone", "mobile")).put(plugin(6, "Menu tablet", "tablet")))))
            .put("links", new JSONArray()
                .put(link("Phone link", "mobile")).put(link("Tablet link", "tablet")).put(link("Any link", JSONObject.NULL)));

        // With the default qualifiers the stored lists are expected to hold the mobile items and
        // drop the tablet ones.
        storeMenusAndLinks(new Manifest(app, manifest));
        // A category whose only plugin is dropped is left out whole: Tablet is missing rather than
        // shown empty.
        assertEquals(Arrays.asList("Phone", "All"), of(service.fetchPluginList(app).getResource(), CategoryEntity::getTitle));
        // Index 1 is All because Tablet was dropped; both a display_on of both and an absent
        // display_on are kept.
        assertEquals(Arrays.asList("Both", "Unmarked"), of(service.fetchPluginList(app).getResource().get(1).getPluginList(), PluginEntity::getName));
        assertEquals(Collections.singletonList("Menu phone"), of(service.pluginsDao.getPluginsInCustomMenu(7), PluginEntity::getName));
        // getLinks takes the device kind; the link whose display_on is a JSON null is returned as
        // well.
        assertEquals(Arrays.asList("Phone link", "Any link"), linkNames(DisplayOn.MOBILE));

        // The manifest is built and stored again after the qualifier changes, and the expected
        // lists switch to the tablet items.
        RuntimeEnvironment.setQualifiers("+large");
        storeMenusAndLinks(new Manifest(app, manifest));
        assertEquals(Arrays.asList("Tablet", "All"), of(service.fetchPluginList(app).getResource(), CategoryEntity::getTitle));
        assertEquals(Collections.singletonList("Menu tablet"), of(service.pluginsDao.getPluginsInCustomMenu(7), PluginEntity::getName));
        assertEquals(Arrays.asList("Tablet link", "Any link"), linkNames(DisplayOn.TABLET));
    }

    /**
     * Stores the full default content, then a manifest cut down to the sections in required, and
     * expects every dropped section to read back empty, null or at its default.
     */
    @Test
    public void optionalSectionsLeftOutClearWhatTheLastManifestStored() throws Exception {
        store(new Manifest(app, defaultContent()));
        JSONObject content = defaultContent();
        // Only these top-level keys are kept; settings stays but loses its locations and themes
        // parts below.
        List<String> required = Arrays.asList("toolbar", "custom_menus", "advertisements", "settings", "remote_deposit");
        // names() lists the keys, and strings copies them into a separate list, so removing keys
        // from content does not disturb the loop.
        for (String section : strings(content.names())) {
            if (!required.contains(section)) {
                content.remove(section);
            }
        }
        // Location and theme settings sit inside settings, so they are removed there, and their
        // stored values are expected to clear too.
        content.getJSONObject("settings").remove("locations");
        content.getJSONObject("settings").remove("themes");
        store(new Manifest(app, content));

        assertTrue(service.fetchLocationList(app, LocationType.BRANCH).getResource().isEmpty());
        assertTrue(service.locationProcessor.getLocationsFromCMS(LocationType.ATM, null, app).isEmpty());
        assertTrue(service.fetchContactList(app, null).getResource().isEmpty());
        assertTrue(service.fetchRatesGroupList(app).getResource().isEmpty());
        assertTrue(service.fetchMediaCenterCategoryList(app).getResource().isEmpty());
        assertTrue(service.fetchNewsList(app).getResource().isEmpty());
        // Single-row sections come back as a null resource rather than the row the first store
        // left.
        assertNull(service.fetchHome(app).getResource());
        assertNull(service.fetchTermsOfUse(app).getResource());
        assertNull(service.fetchMobileBanking(app).getResource());
        assertNull(service.fetchMobileAppSettings().getResource());
        assertNull(service.fetchTapAndSave(app).getResource());
        assertNull(service.fetchLocationSettings(app).getResource());
        // defaults: the app's own theme, no touch ID, no security plugin, no bottom toolbar
        assertEquals(Color.parseColor("#333333"), service.fetchTheme(app).getResource().getToolbarColor());
        assertFalse(service.fetchTouchID(app).getResource().isEnabled());
        assertEquals("none", service.securityConfigProcessor.getSettings().getMobileProvider());
        assertFalse(service.configDao.getThemeSettings().hasHorizontalToolbar());
        // Home is still the startup plugin because the toolbar section was kept.
        assertEquals("Home", new PluginProcessor(service.pluginsDao, service.configDao).getStartupPlugin().getName());
    }

    /**
     * Sets chosen fields of the default content to JSONObject.NULL and expects each to read back
     * as Java null, or as a fixed default for flags, the prompt setting and the username input.
     */
    @Test
    public void jsonNullsAreStoredAsNoValueNotAsText() throws Exception {
        JSONObject content = defaultContent();
        JSONObject plugin = content.getJSONArray("toolbar").getJSONObject(0).getJSONArray("plugins").getJSONObject(0);
        plugin.put("icon_url", JSONObject.NULL);
        JSONObject branch = content.getJSONArray("branch_locations").getJSONObject(0);
        branch.put("url", JSONObject.NULL).put("image_url", JSONObject.NULL).put("primary_time_group_id", JSONObject.NULL);
        branch.getJSONObject("address").put("country", JSONObject.NULL).put("lat", JSONObject.NULL).put("timezone", JSONObject.NULL);
        JSONObject monday = branch.getJSONArray("time_groups").getJSONObject(0).getJSONArray("hours").getJSONObject(0);
        monday.put("display_comment", JSONObject.NULL);
        content.getJSONArray("contacts").getJSONObject(0).put("title", JSONObject.NULL);
        content.getJSONArray("media").getJSONObject(2).put("description", JSONObject.NULL).put("content_type", JSONObject.NULL);
        content.getJSONArray("home_screens").getJSONObject(0).put("tablet", JSONObject.NULL);
        content.getJSONObject("term").put("body", JSONObject.NULL);
        content.getJSONObject("mobile_app").put("title", JSONObject.NULL).put("user_data_prompt_setting", JSONObject.NULL);
        content.getJSONArray("mobile_bankings").getJSONObject(0).put("mobile_url", JSONObject.NULL).put("mb_username_input", JSONObject.NULL);
        content.getJSONObject("settings").getJSONObject("locations").put("charter_number", JSONObject.NULL);
        store(new Manifest(app, content));

        assertNull(service.fetchPluginList(app).getResource().get(0).getPluginList().get(0).getIconURL());
        LocationEntity main = service.fetchLocationList(app, LocationType.BRANCH).getResource().get(0);
        assertNull(main.getUrl());
        assertNull(main.getImageUrl());
        assertNull(main.getPrimaryTimeGroupId());
        assertNull(main.getAddress().getCountry());
        assertNull(main.getAddress().getLatitude());
        assertNull(main.getAddress().getTimezone());
        // City was left set, so nulling the other address fields must not clear it.
        assertEquals("Columbus", main.getAddress().getCity());
        HoursEntity mondayHours = main.getTimeGroupList().get(0).getHoursList().get(0);
        // A null display_comment reads back as false, and the comment is expected to be null.
        assertFalse(mondayHours.isDisplayComment());
        assertNull(mondayHours.getComment());
        assertNull(service.fetchContactList(app, null).getResource().get(0).getTitle());
        MediaCenterCategoryEntity guides = service.fetchMediaCenterCategoryList(app).getResource().get(1);
        MediaCenterItemEntity credit = service.fetchMediaItemsInCategory(app, guides).getResource().get(0);
        assertNull(credit.getDescription());
        assertNull(credit.getContentType());
        // With content_type null, the item is not a content link.
        assertFalse(credit.isContentLink());
        assertNull(service.fetchHome(app).getResource().getHtmlContent(true));
        assertNull(service.fetchTermsOfUse(app).getResource().getBody());
        assertNull(service.fetchMobileAppSettings().getResource().getTitle());
        // A null prompt setting maps to UNKNOWN and not to null.
        assertEquals(UserDataPromptSetting.UNKNOWN, service.fetchMobileAppSettings().getResource().getUserDataPromptSetting());
        assertNull(service.fetchMobileBanking(app).getResource().getMobileUrl());
        // A null mb_username_input reads back as an empty string, unlike mobile_url, which reads
        // back null.
        assertEquals("", service.fetchMobileBanking(app).getResource().getMbUsernameInput());
        assertNull(service.fetchLocationSettings(app).getResource().getCharterNumber());
    }

    // The manifest as the CMS serves it: the "content" of its default content file, {cms} made its address
    private static JSONObject defaultContent() throws Exception {
        // Reads the whole file as UTF-8 text so {cms} can be replaced before parsing. Each call
        // builds a fresh object, so a test may change it without affecting another.
        String file = new String(Files.readAllBytes(Paths.get(CmsServer.DEFAULT_CONTENT)), StandardCharsets.UTF_8);
        // Only the content object is returned; other keys in the file are not used.
        return new JSONObject(file.replace("{cms}", CMS)).getJSONObject("content");
    }

    // What PluginWebService.fetchManifest does with the manifest it fetched, in its order
    private void store(Manifest manifest) {
        // Each call hands one part of the manifest to its processor or DAO. The first and third
        // tests rely on these updates replacing what an earlier store left.
        service.advertisementsProcessor.updateAdvertisementsAndSettings(manifest.getAdvertisements(), manifest.getAdvertisementSettings());
        service.locationSettingsProcessor.updateLocationSettings(manifest.getLocationSettings());
        service.termsProcessor.updateTerms(manifest.getTermsOfUse());
        service.configDao.updateHome(manifest.getHome());
        service.socialMediaDao.updateSocialMedia(manifest.getSocialMediaList());
        service.sharedNetworkProcessor.updateSharedNetworks(manifest.getSharedNetworkList());
        service.calculatorsDao.updateCalculators(manifest.getCalculatorList());
        // Categories are stored well before the custom menus near the end; storeMenusAndLinks
        // keeps the same relative order.
        service.pluginsDao.updateCategoryList(manifest.getCategoryList());
        service.formProcessor.insertForm(manifest.getFormDetailList());
        service.mediaCenterCategoryProcessor.updateCategories(manifest.getMediaCenterCategoryList());
        service.specialsDao.updateSpecialList(manifest.getSpecialsList());
        service.linksProcessor.updateLinks(manifest.getLinkList());
        service.ratesGroupProcessor.insertRatesGroupList(manifest.getRatesGroupList());
        service.contactsDao.updateContacts(manifest.getContactList());
        // Branches and ATMs use the same insert call with a different LocationType, which is how
        // they read back apart.
        service.locationProcessor.insertLocation(manifest.getLocationList(), LocationType.BRANCH);
        service.locationProcessor.insertLocation(manifest.getAtmLocationList(), LocationType.ATM);
        service.rdcProcessor.updateCustomVocabData(manifest.getCustomScreenData());
        service.rdcProcessor.updateAccountTypes(manifest.getAccountTypes());
        service.themeProcessor.insertTheme(manifest.getTheme());
        service.mediaItemProcessor.updateList(manifest.getMediaItemList());
        service.websitesProcessor.updateWebsites(manifest.getWebsitesList());
        service.mobileBankingProcessor.updateMobileBanking(manifest.getMobileBanking());
        service.messageProcessor.insertMessageList(manifest.getMessageList());
        service.newsProcessor.updateNews(manifest.getNewsList());
        service.customScreenProcessor.updateCustomScreens(manifest.getCustomScreenList());
        service.mobileAppSettingsProcessor.updateMobileAppSettings(manifest.getMobileAppSettings());
        service.securityConfigProcessor.updateSecurityConfig(manifest.getSecurityConfig());
        service.pluginsDao.updateCustomMenuList(manifest.getCustomMenuList());
        service.configDao.updateTapAndSave(manifest.getTapAndSave());
        // The MPAO update is skipped when the manifest has none, so a null never reaches
        // updateMPAO.
        if (manifest.getMpao() != null) {
            service.configDao.updateMPAO(manifest.getMpao());
        }
        service.configDao.updateTouchID(manifest.getTouchID());
        // The horizontal toolbar flag read through configDao.getThemeSettings comes from this last
        // call.
        service.configDao.updateThemeSettings(manifest.getThemesSettings());
    }

    /**
     * Stores only what the display_on test reads: categories, custom menus and links.
     */
    private void storeMenusAndLinks(Manifest manifest) {
        service.pluginsDao.updateCategoryList(manifest.getCategoryList());
        service.pluginsDao.updateCustomMenuList(manifest.getCustomMenuList());
        service.linksProcessor.updateLinks(manifest.getLinkList());
    }

    /**
     * Builds a toolbar category JSON with its plugins in the given order.
     */
    private static JSONObject category(String title, JSONObject... plugins) throws Exception {
        return new JSONObject().put("title", title).put("plugins", new JSONArray(Arrays.asList(plugins)));
    }

    /**
     * Priority is set equal to the id. A null displayOn leaves the key out entirely, which tests
     * an absent display_on rather than a JSON null.
     */
    private static JSONObject plugin(int id, String name, String displayOn) throws Exception {
        JSONObject plugin = new JSONObject().put("id", id).put("name", name).put("priority", id).put("type", "links")
            .put("url", "cuae://links").put("icon_url", JSONObject.NULL).put("horizontal_toolbar_item", false);
        return displayOn == null ? plugin : plugin.put("display_on", displayOn);
    }

    /**
     * displayOn is an Object so a caller can pass JSONObject.NULL; JSONObject.put with a Java null
     * would remove the key instead.
     */
    private static JSONObject link(String name, Object displayOn) throws Exception {
        return new JSONObject().put("name", name).put("url", CMS + "/web/fees").put("display_on", displayOn).put("external_browser", false);
    }

    /**
     * Names of the links getLinks returns for the given device kind, in the order returned.
     */
    private List<String> linkNames(DisplayOn device) {
        return of(service.linksProcessor.getLinks(device), LinkEntity::getName);
    }

    /**
     * Collects the string under key from each element in order; getString throws if an element
     * lacks the key.
     */
    private static List<String> names(JSONArray array, String key) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            names.add(array.getJSONObject(i).getString(key));
        }
        return names;
    }

    /**
     * Copies a JSON array of strings into a list, keeping order, so it can be compared with stored
     * lists or iterated apart from its source.
     */
    private static List<String> strings(JSONArray array) throws Exception {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            strings.add(array.getString(i));
        }
        return strings;
    }

    /**
     * Maps each element through the given getter, keeping list order so the result lines up with
     * the JSON order.
     */
    private static <T> List<String> of(List<T> list, Function<T, String> text) {
        return list.stream().map(text).collect(Collectors.toList());
    }
}

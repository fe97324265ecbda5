/*
 * Holds one custom remote-deposit screen configuration as a flat set of fields and converts it to
 * and from the nested CustomScreenData model. The CustomScreenData constructor reads each
 * sub-object (login, deposit menu, help, deposit, push, security and beta info) and copies its
 * values into same-meaning fields here. toCustomScreenData goes the other way: it builds fresh
 * sub-objects from those fields and assembles a new CustomScreenData. Both directions use the same
 * field pairs, so a value read in by the constructor comes back out under the matching getter of
 * the nested model. localId sits outside this mapping and changes only through its own setter.
 */
package com.obtebex.cuae.db.creditunion.rdc;

import com.obtebex.cuae.model.enums.ShowBehavior;
import com.obtebex.cuae.model.vocab.BetaStateEnum;
import com.obtebex.cuae.model.vocab.CustomScreenData;
import com.obtebex.cuae.model.vocab.LoginVocab;
import com.obtebex.cuae.model.vocab.RDCBetaInfo;
import com.obtebex.cuae.model.vocab.RDCDepositVocab;
import com.obtebex.cuae.model.vocab.RDCHelpVocab;
import com.obtebex.cuae.model.vocab.RDCMenuVocab;
import com.obtebex.cuae.model.vocab.RDCPushVocab;
import com.obtebex.cuae.model.vocab.RDCSecurityVocab;

/**
 * Every field is a boxed or reference type with package-private access, so an unset value is null,
 * and code in this package can read or write fields directly without going through the accessors.
 */
public class CustomRdcScreenEntity {

    /**
     * Leaves every field null; callers fill it through setters, and toCustomScreenData on such an
     * instance produces nested objects whose values are all null as well.
     */
    public CustomRdcScreenEntity() {

    }

    /**
     * Copies values in through the setters. screenData must be non-null, and so must each
     * sub-object returned by getLoginScreen, getMobileDepositMenuScreen, getHelpVocab,
     * getDepositVocab, getPushVocab, getSecurityVocab and getBetaInfo. Each one is dereferenced,
     * so a null one throws NullPointerException and no instance is returned. The setters do not
     * depend on each other, so their order carries no meaning. localId is not touched here.
     */
    public CustomRdcScreenEntity(CustomScreenData screenData) {

        // Top-level values come first; they are read straight off screenData with no nested
        // lookup.
        setId(screenData.getId());
        setBanner(screenData.getBanner());
        // The nested model calls this value cachetServer, while the entity stores it under
        // cachetSerevrUrl. Renaming either side means updating both this line and its counterpart
        // in toCustomScreenData.
        setCachetSerevrUrl(screenData.getCachetServer());
        setBluepointUrl(screenData.getBluepointUrl());
        setProvider(screenData.getProvider());
        setLoginAllowSignUp(screenData.getLoginScreen().getAllowSignup());
        // getMobileDepositMenuScreen is called again for each menu value rather than held in a
        // local, so every one of those calls must return a non-null object.
        setMenuTopText(screenData.getMobileDepositMenuScreen().getTopText());
        setMenuBottomText(screenData.getMobileDepositMenuScreen().getBottomText());
        setMenuDepositButtonText(screenData.getMobileDepositMenuScreen().getDepositButtonText());
        setMenuReviewButtonText(screenData.getMobileDepositMenuScreen().getReviewButtonText());
        setMenuHelpButtonText(screenData.getMobileDepositMenuScreen().getHelpButtonText());
        // The accounts button text of the nested menu lands in menuMyAccountButton, one of several
        // places where the names on the two sides differ.
        setMenuMyAccountButton(screenData.getMobileDepositMenuScreen().getAccountsButtonText());
        // The help sub-object contributes a single value, its HTML text, which is stored as
        // helpText.
        setHelpText(screenData.getHelpVocab().getHTMLText());
        // ShowBehavior values are copied by reference with no mapping or default, so a null
        // behavior stays null.
        setDepositEulaBehavior(screenData.getDepositVocab().getEulaBehavior());
        setDepositEulaText(screenData.getDepositVocab().getEulaText());
        setDepositFrontCameraTopText(screenData.getDepositVocab().getFrontCameraTopText());
        setDepositFrontCameraWatermarkText(screenData.getDepositVocab().getFrontCameraWatermarkText());
        setDepositBackCameraTopText(screenData.getDepositVocab().getBackCameraTopText());
        setDepositBackCameraWatermarkText1(screenData.getDepositVocab().getBackCameraWatermarkText1());
        setDepositBackCameraWatermarkText2(screenData.getDepositVocab().getBackCameraWatermarkText2());
        setDepositSurchargeText(screenData.getDepositVocab().getSurchargeText());
        setDepositSurchargeBehavior(screenData.getDepositVocab().getSurchargeBehavior());
        // The four push texts are plain strings copied one to one; the nested names drop the
        // Message suffix used by the fields here.
        setPushAcceptedNotificationMessage(screenData.getPushVocab().getAcceptedNotification());
        setPushRejectedNotificationMessage(screenData.getPushVocab().getRejectedNotification());
        setPushEnrollmentAcceptedMessage(screenData.getPushVocab().getEnrollmentAccepted());
        setPushEnrollmentRejectedMessage(screenData.getPushVocab().getEnrollmentRejected());
        // Security flags are Boolean objects, so a null from the nested model is kept as null here
        // rather than being turned into false.
        setSecurityPreventJailbroken(screenData.getSecurityVocab().getPreventJailbroken());
        setSecurityPreventRooted(screenData.getSecurityVocab().getPreventRooted());
        // getRootedMessage supplies the one message stored for both the jailbroken and the rooted
        // case.
        setSecurityJailbrokenRootedMessage(screenData.getSecurityVocab().getRootedMessage());
        setSecurityDenyBasedOnLocation(screenData.getSecurityVocab().getDenyByLocation());
        // Latitude, longitude and radius are copied as Double values unchanged; no range check or
        // unit conversion happens here.
        setSecurityLatitude(screenData.getSecurityVocab().getLatitude());
        setSecurityLongitude(screenData.getSecurityVocab().getLongitude());
        setSecurityRadius(screenData.getSecurityVocab().getRadius());
        setSecurityInvalidLocationMessage(screenData.getSecurityVocab().getInvalidLocation());
        setSecurityUnableToDetermineLocationAction(screenData.getSecurityVocab().getCannotDetermineLocationAction());
        // getIgnoreGPSinViewer maps to securityIgnoreGpsInCuViewer, another pair whose names
        // differ between the two sides.
        setSecurityIgnoreGpsInCuViewer(screenData.getSecurityVocab().getIgnoreGPSinViewer());
        setSecurityLimitToAllCountries(screenData.getSecurityVocab().getLimitToAllCountries());
        // getLimitToUS here and getLimitToUK next fill fields whose names spell the countries out.
        setSecurityLimitToUnitedStates(screenData.getSecurityVocab().getLimitToUS());
        setSecurityLimitToUnitedKingdom(screenData.getSecurityVocab().getLimitToUK());
        setSecurityLimitToCanada(screenData.getSecurityVocab().getLimitToCanada());
        setSecurityLimitToMexico(screenData.getSecurityVocab().getLimitToMexico());
        setSecurityInvalidCountryMessage(screenData.getSecurityVocab().getInvalidCountry());
        // Beta state, code, failure message and HTML come from getBetaInfo and are later passed
        // back through the RDCBetaInfo constructor and setters.
        setBetaState(screenData.getBetaInfo().getState());
        setBetaCode(screenData.getBetaInfo().getCode());
        setBetafailureMessage(screenData.getBetaInfo().getFailureMessage());
        setBetaHTML(screenData.getBetaInfo().getHtml());
    }

    /**
     * Builds a new CustomScreenData on every call, with new LoginVocab, RDCMenuVocab,
     * RDCHelpVocab, RDCDepositVocab, RDCPushVocab, RDCSecurityVocab and RDCBetaInfo instances.
     * Setting values on the result therefore leaves this entity's fields as they were. For
     * example, take an entity made from screen data whose id is 7 and whose deposit menu top text
     * is "Deposit". It returns a new object whose getId() is 7 and whose
     * getMobileDepositMenuScreen().getTopText() is "Deposit". localId has no counterpart and is
     * not written.
     */
    public CustomScreenData toCustomScreenData() {

        CustomScreenData screenData = new CustomScreenData();

        screenData.setId(getId());
        screenData.setBanner(getBanner());
        screenData.setCachetServer(getCachetSerevrUrl());
        screenData.setBluepointUrl(getBluepointUrl());
        screenData.setProvider(getProvider());

        // Each sub-object is created, filled and passed to screenData before the next one. Every
        // sub-object is created even when all the fields feeding it are null.
        LoginVocab loginVocab = new LoginVocab();
        loginVocab.setAllowSignup(getLoginAllowSignUp());
        screenData.setLoginScreen(loginVocab);

        RDCMenuVocab menuVocab = new RDCMenuVocab();
        menuVocab.setTopText(getMenuTopText());
        menuVocab.setBottomText(getMenuBottomText());
        menuVocab.setDepositButtonText(getMenuDepositButtonText());
        menuVocab.setReviewButtonText(getMenuReviewButtonText());
        menuVocab.setHelpButtonText(getMenuHelpButtonText());
        // menuMyAccountButton goes back out as the accounts button text, mirroring the read in the
        // constructor.
        menuVocab.setAccountsButtonText(getMenuMyAccountButton());
        screenData.setMobileDepositMenuScreen(menuVocab);

        RDCHelpVocab helpVocab = new RDCHelpVocab();
        helpVocab.setHTMLText(getHelpText());
        screenData.setHelpVocab(helpVocab);

        // The deposit values go back in the same grouping they were read from, including both
        // ShowBehavior fields.
        RDCDepositVocab depositVocab = new RDCDepositVocab();
        depositVocab.setEulaBehavior(getDepositEulaBehavior());
        depositVocab.setEulaText(getDepositEulaText());
        depositVocab.setFrontCameraTopText(getDepositFrontCameraTopText());
        depositVocab.setFrontCameraWatermarkText(getDepositFrontCameraWatermarkText());
        depositVocab.setBackCameraTopText(getDepositBackCameraTopText());
        depositVocab.setBackCameraWatermarkText1(getDepositBackCameraWatermarkText1());
        depositVocab.setBackCameraWatermarkText2(getDepositBackCameraWatermarkText2());
        depositVocab.setSurchargeText(getDepositSurchargeText());
        depositVocab.setSurchargeBehavior(getDepositSurchargeBehavior());
        screenData.setDepositVocab(depositVocab);

        RDCPushVocab pushVocab = new RDCPushVocab();
        pushVocab.setAcceptedNotification(getPushAcceptedNotificationMessage());
        pushVocab.setRejectedNotification(getPushRejectedNotificationMessage());
        pushVocab.setEnrollmentAccepted(getPushEnrollmentAcceptedMessage());
        pushVocab.setEnrollmentRejected(getPushEnrollmentRejectedMessage());
        screenData.setPushVocab(pushVocab);

        RDCSecurityVocab securityVocab = new RDCSecurityVocab();
        securityVocab.setPreventJailbroken(getSecurityPreventJailbroken());
        securityVocab.setPreventRooted(getSecurityPreventRooted());
        // The single jailbroken-and-rooted message is written back as the rooted message.
        securityVocab.setRootedMessage(getSecurityJailbrokenRootedMessage());
        securityVocab.setDenyByLocation(getSecurityDenyBasedOnLocation());
        securityVocab.setLatitude(getSecurityLatitude());
        securityVocab.setLongitude(getSecurityLongitude());
        securityVocab.setRadius(getSecurityRadius());
        securityVocab.setInvalidLocation(getSecurityInvalidLocationMessage());
        securityVocab.setCannotDetermineLocationAction(getSecurityUnableToDetermineLocationAction());
        // securityIgnoreGpsInCuViewer returns to the nested name setIgnoreGPSinViewer, mirroring
        // the constructor's read.
        securityVocab.setIgnoreGPSinViewer(getSecurityIgnoreGpsInCuViewer());
        securityVocab.setLimitToAllCountries(getSecurityLimitToAllCountries());
        securityVocab.setLimitToUS(getSecurityLimitToUnitedStates());
        securityVocab.setLimitToUK(getSecurityLimitToUnitedKingdom());
        securityVocab.setLimitToCanada(getSecurityLimitToCanada());
        securityVocab.setLimitToMexico(getSecurityLimitToMexico());
        securityVocab.setInvalidCountry(getSecurityInvalidCountryMessage());
        screenData.setSecurityVocab(securityVocab);

        // Unlike the other sub-objects, RDCBetaInfo takes its state through its constructor, and
        // the remaining beta values are set afterwards.
        RDCBetaInfo betaInfo = new RDCBetaInfo(getBetaState());
        betaInfo.setCode(getBetaCode());
        betaInfo.setFailureMessage(getBetafailureMessage());
        betaInfo.setHtml(getBetaHTML());
        screenData.setBetaInfo(betaInfo);

        // Every field except localId has now been written into the result or one of its
        // sub-objects.
        return screenData;
    }

    //region Top Level

    Integer localId;

    /**
     * localId is separate from id. id mirrors the nested model's identifier, while localId appears
     * in neither conversion and keeps whatever value was last set, null by default.
     */
    public Integer getLocalId() {
        return localId;
    }

    public void setLocalId(Integer localId) {
        this.localId = localId;
    }

    /**
     * Provider, id, cachetSerevrUrl, bluepointUrl and banner are the values read directly from
     * CustomScreenData rather than from one of its sub-objects.
     */
    String provider;

    Integer id;

    String cachetSerevrUrl;

    String bluepointUrl;

    String banner;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * Accessor pair named after the field's spelling; both conversion methods call these exact
     * names.
     */
    public String getCachetSerevrUrl() {
        return cachetSerevrUrl;
    }

    public void setCachetSerevrUrl(String cachetSerevrUrl) {
        this.cachetSerevrUrl = cachetSerevrUrl;
    }

    public String getBluepointUrl() {
        return bluepointUrl;
    }

    public void setBluepointUrl(String bluepointUrl) {
        this.bluepointUrl = bluepointUrl;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    //endregion

    //region Login Screen

    Boolean loginAllowSignUp;

    /**
     * Boolean rather than boolean, so a value that was never set is null and stays distinct from
     * false.
     */
    public Boolean getLoginAllowSignUp() {
        return loginAllowSignUp;
    }

    public void setLoginAllowSignUp(Boolean loginAllowSignUp) {
        this.loginAllowSignUp = loginAllowSignUp;
    }

    //endregion

    //region Menu Screen Vocabulary

    String menuTopText;

    public String getMenuTopText() {
        return menuTopText;
    }

    public void setMenuTopText(String menuTopText) {
        this.menuTopText = menuTopText;
    }

    String menuBottomText;

    public String getMenuBottomText() {
        return menuBottomText;
    }

    public void setMenuBottomText(String menuBottomText) {
        this.menuBottomText = menuBottomText;
    }

    String menuDepositButtonText;

    public String getMenuDepositButtonText() {
        return menuDepositButtonText;
    }

    public void setMenuDepositButtonText(String menuDepositButtonText) {
        this.menuDepositButtonText = menuDepositButtonText;
    }

    String menuReviewButtonText;

    public String getMenuReviewButtonText() {
        return menuReviewButtonText;
    }

    public void setMenuReviewButtonText(String menuReviewButtonText) {
        this.menuReviewButtonText = menuReviewButtonText;
    }

    String menuHelpButtonText;

    public String getMenuHelpButtonText() {
        return menuHelpButtonText;
    }

    public void setMenuHelpButtonText(String menuHelpButtonText) {
        this.menuHelpButtonText = menuHelpButtonText;
    }

    String menuMyAccountButton;

    /**
     * Read from and written to the nested menu's accounts button text, not a property named after
     * this field.
     */
    public String getMenuMyAccountButton() {
        return menuMyAccountButton;
    }

    public void setMenuMyAccountButton(String menuMyAccountButton) {
        this.menuMyAccountButton = menuMyAccountButton;
    }

    //endregion

    //region Help Vocabulary

    String helpText;

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    //endregion

    //region Deposit Screen Vocabulary

    ShowBehavior depositEulaBehavior;

    /**
     * Holds the value from the deposit vocabulary's getEulaBehavior and may be null.
     */
    public ShowBehavior getDepositEulaBehavior() {
        return depositEulaBehavior;
    }

    public void setDepositEulaBehavior(ShowBehavior depositEulaBehavior) {
        this.depositEulaBehavior = depositEulaBehavior;
    }

    String depositEulaText;

    public String getDepositEulaText() {
        return depositEulaText;
    }

    public void setDepositEulaText(String depositEulaText) {
        this.depositEulaText = depositEulaText;
    }

    String depositFrontCameraTopText;

    public String getDepositFrontCameraTopText() {
        return depositFrontCameraTopText;
    }

    public void setDepositFrontCameraTopText(String depositFrontCameraTopText) {
        this.depositFrontCameraTopText = depositFrontCameraTopText;
    }

    String depositFrontCameraWatermarkText;

    public String getDepositFrontCameraWatermarkText() {
        return depositFrontCameraWatermarkText;
    }

    public void setDepositFrontCameraWatermarkText(String depositFrontCameraWatermarkText) {
        this.depositFrontCameraWatermarkText = depositFrontCameraWatermarkText;
    }

    String depositBackCameraTopText;

    public String getDepositBackCameraTopText() {
        return depositBackCameraTopText;
    }

    public void setDepositBackCameraTopText(String depositBackCameraTopText) {
        this.depositBackCameraTopText = depositBackCameraTopText;
    }

    String depositBackCameraWatermarkText1;

    public String getDepositBackCameraWatermarkText1() {
        return depositBackCameraWatermarkText1;
    }

    public void setDepositBackCameraWatermarkText1(String depositBackCameraWatermarkText1) {
        this.depositBackCameraWatermarkText1 = depositBackCameraWatermarkText1;
    }

    String depositBackCameraWatermarkText2;

    public String getDepositBackCameraWatermarkText2() {
        return depositBackCameraWatermarkText2;
    }

    public void setDepositBackCameraWatermarkText2(String depositBackCameraWatermarkText2) {
        this.depositBackCameraWatermarkText2 = depositBackCameraWatermarkText2;
    }

    String depositSurchargeText;

    public String getDepositSurchargeText() {
        return depositSurchargeText;
    }

    public void setDepositSurchargeText(String depositSurchargeText) {
        this.depositSurchargeText = depositSurchargeText;
    }

    ShowBehavior depositSurchargeBehavior;

    public ShowBehavior getDepositSurchargeBehavior() {
        return depositSurchargeBehavior;
    }

    public void setDepositSurchargeBehavior(ShowBehavior depositSurchargeBehavior) {
        this.depositSurchargeBehavior = depositSurchargeBehavior;
    }

    //endregion

    //region Push Screen Vocabulary

    String pushAcceptedNotificationMessage;

    public String getPushAcceptedNotificationMessage() {
        return pushAcceptedNotificationMessage;
    }

    public void setPushAcceptedNotificationMessage(String pushAcceptedNotificationMessage) {
        this.pushAcceptedNotificationMessage = pushAcceptedNotificationMessage;
    }

    String pushRejectedNotificationMessage;

    public String getPushRejectedNotificationMessage() {
        return pushRejectedNotificationMessage;
    }

    public void setPushRejectedNotificationMessage(String pushRejectedNotificationMessage) {
        this.pushRejectedNotificationMessage = pushRejectedNotificationMessage;
    }

    String pushEnrollmentAcceptedMessage;

    public String getPushEnrollmentAcceptedMessage() {
        return pushEnrollmentAcceptedMessage;
    }

    public void setPushEnrollmentAcceptedMessage(String pushEnrollmentAcceptedMessage) {
        this.pushEnrollmentAcceptedMessage = pushEnrollmentAcceptedMessage;
    }

    String pushEnrollmentRejectedMessage;

    public String getPushEnrollmentRejectedMessage() {
        return pushEnrollmentRejectedMessage;
    }

    public void setPushEnrollmentRejectedMessage(String pushEnrollmentRejectedMessage) {
        this.pushEnrollmentRejectedMessage = pushEnrollmentRejectedMessage;
    }

    //endregion

    //region Security Screen Vocabulary

    Boolean securityPreventJailbroken;

    public Boolean getSecurityPreventJailbroken() {
        return securityPreventJailbroken;
    }

    public void setSecurityPreventJailbroken(Boolean securityPreventJailbroken) {
        this.securityPreventJailbroken = securityPreventJailbroken;
    }

    Boolean securityPreventRooted;

    public Boolean getSecurityPreventRooted() {
        return securityPreventRooted;
    }

    public void setSecurityPreventRooted(Boolean securityPreventRooted) {
        this.securityPreventRooted = securityPreventRooted;
    }

    String securityJailbrokenRootedMessage;

    public String getSecurityJailbrokenRootedMessage() {
        return securityJailbrokenRootedMessage;
    }

    public void setSecurityJailbrokenRootedMessage(String securityJailbrokenRootedMessage) {
        this.securityJailbrokenRootedMessage = securityJailbrokenRootedMessage;
    }

    Boolean securityDenyBasedOnLocation;

    public Boolean getSecurityDenyBasedOnLocation() {
        return securityDenyBasedOnLocation;
    }

    public void setSecurityDenyBasedOnLocation(Boolean securityDenyBasedOnLocation) {
        this.securityDenyBasedOnLocation = securityDenyBasedOnLocation;
    }

    /**
     * Double rather than double, so a missing coordinate stays null through both conversions.
     */
    Double securityLatitude;

    public Double getSecurityLatitude() {
        return securityLatitude;
    }

    public void setSecurityLatitude(Double securityLatitude) {
        this.securityLatitude = securityLatitude;
    }

    Double securityLongitude;

    public Double getSecurityLongitude() {
        return securityLongitude;
    }

    public void setSecurityLongitude(Double securityLongitude) {
        this.securityLongitude = securityLongitude;
    }

    Double securityRadius;

    public Double getSecurityRadius() {
        return securityRadius;
    }

    public void setSecurityRadius(Double securityRadius) {
        this.securityRadius = securityRadius;
    }

    String securityInvalidLocationMessage;

    public String getSecurityInvalidLocationMessage() {
        return securityInvalidLocationMessage;
    }

    public void setSecurityInvalidLocationMessage(String securityInvalidLocationMessage) {
        this.securityInvalidLocationMessage = securityInvalidLocationMessage;
    }

    String securityUnableToDetermineLocationAction;

    public String getSecurityUnableToDetermineLocationAction() {
        return securityUnableToDetermineLocationAction;
    }

    public void setSecurityUnableToDetermineLocationAction(String securityUnableToDetermineLocationAction) {
        this.securityUnableToDetermineLocationAction = securityUnableToDetermineLocationAction;
    }

    Boolean securityIgnoreGpsInCuViewer;

    public Boolean getSecurityIgnoreGpsInCuViewer() {
        return securityIgnoreGpsInCuViewer;
    }

    public void setSecurityIgnoreGpsInCuViewer(Boolean securityIgnoreGpsInCuViewer) {
        this.securityIgnoreGpsInCuViewer = securityIgnoreGpsInCuViewer;
    }

    /**
     * The all-countries flag and each per-country flag are stored independently; nothing here
     * makes them mutually exclusive.
     */
    Boolean securityLimitToAllCountries;

    public Boolean getSecurityLimitToAllCountries() {
        return securityLimitToAllCountries;
    }

    public void setSecurityLimitToAllCountries(Boolean securityLimitToAllCountries) {
        this.securityLimitToAllCountries = securityLimitToAllCountries;
    }

    Boolean securityLimitToUnitedStates;

    public Boolean getSecurityLimitToUnitedStates() {
        return securityLimitToUnitedStates;
    }

    public void setSecurityLimitToUnitedStates(Boolean securityLimitToUnitedStates) {
        this.securityLimitToUnitedStates = securityLimitToUnitedStates;
    }

    Boolean securityLimitToUnitedKingdom;

    public Boolean getSecurityLimitToUnitedKingdom() {
        return securityLimitToUnitedKingdom;
    }

    public void setSecurityLimitToUnitedKingdom(Boolean securityLimitToUnitedKingdom) {
        this.securityLimitToUnitedKingdom = securityLimitToUnitedKingdom;
    }

    Boolean securityLimitToCanada;

    public Boolean getSecurityLimitToCanada() {
        return securityLimitToCanada;
    }

    public void setSecurityLimitToCanada(Boolean securityLimitToCanada) {
        this.securityLimitToCanada = securityLimitToCanada;
    }

    Boolean securityLimitToMexico;

    public Boolean getSecurityLimitToMexico() {
        return securityLimitToMexico;
    }

    public void setSecurityLimitToMexico(Boolean securityLimitToMexico) {
        this.securityLimitToMexico = securityLimitToMexico;
    }

    String securityInvalidCountryMessage;

    public String getSecurityInvalidCountryMessage() {
        return securityInvalidCountryMessage;
    }

    public void setSecurityInvalidCountryMessage(String securityInvalidCountryMessage) {
        this.securityInvalidCountryMessage = securityInvalidCountryMessage;
    }

    //endregion

    //region Beta Info

    BetaStateEnum betaState;

    /**
     * Passed to the RDCBetaInfo constructor in toCustomScreenData rather than through a setter.
     */
    public BetaStateEnum getBetaState() {
        return betaState;
    }

    public void setBetaState(BetaStateEnum betaState) {
        this.betaState = betaState;
    }

    String betaCode;

    public String getBetaCode() {
        return betaCode;
    }

    public void setBetaCode(String betaCode) {
        this.betaCode = betaCode;
    }

    /**
     * Read from getFailureMessage of the beta info and written back through setFailureMessage.
     */
    String betafailureMessage;

    public String getBetafailureMessage() {
        return betafailureMessage;
    }

    public void setBetafailureMessage(String betafailureMessage) {
        this.betafailureMessage = betafailureMessage;
    }

    /**
     * Beta HTML is stored as one string, like helpText, and copied unchanged in both directions.
     */
    String betaHTML;

    public String getBetaHTML() {
        return betaHTML;
    }

    public void setBetaHTML(String betaHTML) {
        this.betaHTML = betaHTML;
    }

    //endregion

}

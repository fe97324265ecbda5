/*
 * Collects the server-provided configuration built from one JSON response: an id, a banner URL,
 * the deposit provider with its server address, the nested vocab objects for login, menu, help,
 * deposit, security and push, the account type list and beta info. The JSON constructor reads each
 * section in turn and hands each nested object to that type's own JSON constructor. Any missing
 * required key makes it throw JSONException. The getters for the provider and for the two server
 * addresses return an empty string in place of null.
 */
package com.obtebex.cuae.model.vocab;

import com.obtebex.cuae.db.creditunion.rdc.AccountTypeEntity;
import com.obtebex.cuae.util.SerializationUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomScreenData {
    private Integer id;
    private String banner;
    private String provider;
    private String cachetServer;
    private String bluepointUrl;
    private LoginVocab loginScreen;
    private RDCMenuVocab mobileDepositMenuScreen;
    private RDCHelpVocab helpVocab;
    private RDCDepositVocab depositVocab;
    private RDCSecurityVocab securityVocab;
    private RDCPushVocab pushVocab;
    private List<AccountTypeEntity> accountTypesList;
    private RDCBetaInfo betaInfo;

    public CustomScreenData() {}

    public CustomScreenData(JSONObject response) throws JSONException {
        setId(response.getInt("id"));
        setBanner(response.getString("banner_url"));
        // A missing provider key falls back to cachet, so such responses take the cachet branch
        // below. The provider must be set before that branch because the branch reads it.
        setProvider(response.optString("provider", "cachet"));
        
        // Only one of the two addresses is read. For bluepoint, the bluepoint_url key is required
        // and cachetServer stays null. Otherwise cachet_url_mobile is required and bluepointUrl
        // stays null. The unset side reads back as an empty string.
        if (getProvider().equals("bluepoint")) {
            setBluepointUrl(response.getString("bluepoint_url"));
        } else {
            setCachetServer(response.getString("cachet_url_mobile"));
        }

        // Each nested section is fetched with getJSONObject, so a missing or non-object section
        // throws JSONException and construction stops there.
        setLoginScreen(new LoginVocab(response.getJSONObject("login")));
        setMobileDepositMenuScreen(new RDCMenuVocab(response.getJSONObject("menu")));
        setHelpVocab(new RDCHelpVocab(response.getJSONObject("help")));
        setDepositVocab(new RDCDepositVocab(response.getJSONObject("deposit")));
        setSecurityVocab(new RDCSecurityVocab(response.getJSONObject("security")));
        setPushVocab(new RDCPushVocab(response.getJSONObject("push")));

        // The cachet_accounts array is required even when the provider is bluepoint.
        // SerializationUtil is given that array and the AccountTypeEntity constructor to build the
        // list.
        setAccountTypesList(SerializationUtil.deserializeListFromJsonArray(response.getJSONArray("cachet_accounts"), AccountTypeEntity::new));
        setBetaInfo(new RDCBetaInfo(response.getJSONObject("beta")));
    }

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

    public LoginVocab getLoginScreen() {
        return loginScreen;
    }

    public void setLoginScreen(LoginVocab loginScreen) {
        this.loginScreen = loginScreen;
    }

    public RDCMenuVocab getMobileDepositMenuScreen() {
        return mobileDepositMenuScreen;
    }

    public void setMobileDepositMenuScreen(RDCMenuVocab mobileDepositMenuScreen) {
        this.mobileDepositMenuScreen = mobileDepositMenuScreen;
    }

    public RDCHelpVocab getHelpVocab() {
        return helpVocab;
    }

    public void setHelpVocab(RDCHelpVocab helpVocab) {
        this.helpVocab = helpVocab;
    }

    public RDCDepositVocab getDepositVocab() {
        return depositVocab;
    }

    public void setDepositVocab(RDCDepositVocab depositVocab) {
        this.depositVocab = depositVocab;
    }

    public RDCSecurityVocab getSecurityVocab() {
        return securityVocab;
    }

    public void setSecurityVocab(RDCSecurityVocab securityVocab) {
        this.securityVocab = securityVocab;
    }

    public RDCPushVocab getPushVocab() {
        return pushVocab;
    }

    public void setPushVocab(RDCPushVocab pushVocab) {
        this.pushVocab = pushVocab;
    }

    public List<AccountTypeEntity> getAccountTypesList() {
        return accountTypesList;
    }

    public void setAccountTypesList(List<AccountTypeEntity> accountTypesList) {
        this.accountTypesList = accountTypesList;
    }

    /**
     * Null becomes an empty string, as with a bluepoint provider, so callers can compare or
     * display the value without a null check.
     */
    public String getCachetServer() {
        return (cachetServer == null) ? "" : cachetServer;
    }

    public void setCachetServer(String cachetServer) {
        this.cachetServer = cachetServer;
    }

    public RDCBetaInfo getBetaInfo() {
        return betaInfo;
    }

    public void setBetaInfo(RDCBetaInfo betaInfo) {
        this.betaInfo = betaInfo;
    }

    public String getBluepointUrl() {
        return (bluepointUrl == null) ? "" : bluepointUrl;
    }

    public void setBluepointUrl(String bluepointUrl) {
        this.bluepointUrl = bluepointUrl;
    }

    /**
     * Returns an empty string when provider is unset, as after the no-argument constructor, so
     * equals calls like the one in the JSON constructor cannot throw.
     */
    public String getProvider() {
        return (provider == null) ? "" : provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}

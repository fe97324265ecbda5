/*
 * Holds a single banner URL string, set through the one-argument constructor or the setter, with
 * no parsing.
 */
package com.obtebex.cuae.model.vocab;

public class BannerInfo {

    private String bannerUrl;

    public BannerInfo() {
    }

    public BannerInfo(String bannerUrl) {
        setBannerUrl(bannerUrl);
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}

/*
 * Plain holder for a record's title, subtitle, type, image URL, store URL and web URL strings; it
 * does no parsing or checking. Every field stays null until its setter is called, and the getters
 * return exactly what was stored.
 */
package com.welbenor.kredihesaplama;

public class TextRecord {
    private String title;
    private String imageUrl;
    private String type;
    private String subtitle;
    private String marketUrl;
    private String webUrl;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getMarketUrl() {
        return marketUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setMarketUrl(String marketUrl) {
        this.marketUrl = marketUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}

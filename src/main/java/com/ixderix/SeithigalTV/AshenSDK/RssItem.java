/*
 * Holds one feed entry's title and link, fixed at construction; only classes in this package can
 * create one.
 */
package com.ixderix.SeithigalTV.AshenSDK;

public class RssItem {

    private final String title;
    private final String link;

    RssItem(String title, String link) {
        this.title = title;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}

/*
 * Downloads and parses the feed once, in the constructor, turning each entry into an RssItem kept
 * in a list that getItems returns as is. Network and XML errors reach the caller, and the stream
 * is closed either way.
 */
package com.ixderix.SeithigalTV.AshenSDK;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

// Reads an Atom feed's <entry> elements, or an RSS feed's <item> elements, in order.
public class RssReader {

    private final List<RssItem> items = new ArrayList<>();

    public RssReader(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        try {
            Element feed = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            NodeList entries = feed.getElementsByTagName("entry");
            // Atom entries take priority; RSS's item tag is tried only when the document holds no
            // entry element at all.
            if (entries.getLength() == 0) {
                entries = feed.getElementsByTagName("item");
            }
            for (int i = 0; i < entries.getLength(); i++) {
                Element entry = (Element) entries.item(i);
                Element link = first(entry, "link");
                // Atom links carry the URL in href and RSS links carry it as text; getAttribute
                // gives an empty string when href is absent, which selects the text instead.
                String href = link == null ? "" : link.getAttribute("href");
                items.add(new RssItem(text(first(entry, "title")),
                        href.isEmpty() ? text(link) : href));
            }
        } finally {
            in.close();
        }
    }

    private static Element first(Element parent, String tag) {
        return (Element) parent.getElementsByTagName(tag).item(0);
    }

    private static String text(Element element) {
        return element == null ? null : element.getTextContent().trim();
    }

    public List<RssItem> getItems() {
        return items;
    }
}

// Stand-in for the HTML fetcher that the app calls by its shrunk name; it hands on to jsoup.
package org.a;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;

public class g {
    private final Connection connection;

    private g(Connection connection) {
        this.connection = connection;
    }

    /** Connects to the url. */
    public static g a(String url) {
        return new g(Jsoup.connect(url));
    }

    /** The timeout in milliseconds. */
    public g a(int timeoutMillis) {
        connection.timeout(timeoutMillis);
        return this;
    }

    /** The user agent. */
    public g b(String userAgent) {
        connection.userAgent(userAgent);
        return this;
    }

    /** Fetches the page. */
    public Nodes a() throws IOException {
        return new Nodes(new Elements(connection.get()));
    }

    public static class Nodes {
        private final Elements elements;

        Nodes(Elements elements) {
            this.elements = elements;
        }

        /** The elements that match the CSS query. */
        public Nodes b(String cssQuery) {
            return new Nodes(elements.select(cssQuery));
        }

        /** The first element, or null when there is none. */
        public Nodes c() {
            Element first = elements.first();
            return first == null ? null : new Nodes(new Elements(first));
        }

        /** The text. */
        public String t() {
            return elements.text();
        }
    }
}

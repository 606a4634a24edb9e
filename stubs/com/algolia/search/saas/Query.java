// Replacement for the Algolia search query: text, attributes to retrieve, hits per page.
package com.algolia.search.saas;

public class Query {
    final String text;
    String[] attributes;
    int hitsPerPage = 20;

    public Query(String text) {
        this.text = text == null ? "" : text;
    }

    public Query setAttributesToRetrieve(String... attributes) {
        this.attributes = attributes;
        return this;
    }

    public Query setHitsPerPage(int hitsPerPage) {
        this.hitsPerPage = hitsPerPage;
        return this;
    }
}

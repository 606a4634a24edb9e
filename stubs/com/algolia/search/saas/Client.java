// Replacement for the Algolia search client: indices are local JSON files (see Index), no hosted service.
package com.algolia.search.saas;

public class Client {
    public Client(String applicationID, String apiKey) {
    }

    public Index getIndex(String indexName) {
        return new Index(indexName);
    }
}

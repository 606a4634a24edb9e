// Replacement for the Algolia search error.
package com.algolia.search.saas;

public class AlgoliaException extends Exception {
    public AlgoliaException(String message, Throwable cause) {
        super(message, cause);
    }
}

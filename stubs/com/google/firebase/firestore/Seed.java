package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the Firestore stand-in: the documents the in-memory store starts with. The app checks
 * configuration/configuration when it starts (MapsPresenter): the service works, version 2, no
 * message.
 */
final class Seed {

    private Seed() {
    }

    static void fill(Map<String, Map<String, Object>> documents) {
        Map<String, Object> configuration = new LinkedHashMap<>();
        configuration.put("working", true);
        configuration.put("version", 2L);
        configuration.put("message", "");
        documents.put("configuration/configuration", configuration);
    }
}

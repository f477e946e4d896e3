/*
 * Read-only; id is filled from the JSON key of the same name.
 */
package com.quarino.youp2p.utils;

/**
 * A place category id of res/raw/categories ({"id":"..."}).
 */
public class Id {

    private String id;

    public String getId() {
        return id;
    }
}

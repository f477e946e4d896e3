/*
 * Read-only root object; categories maps the JSON array of the same name.
 */
package com.quarino.youp2p.utils;

import java.util.List;

/**
 * The root of res/raw/categories: {"categories":[...]}.
 */
public class IdPlacesList {

    private List<Categories> categories;

    public List<Categories> getCategories() {
        return categories;
    }
}

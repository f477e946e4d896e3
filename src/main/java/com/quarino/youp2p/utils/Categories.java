/*
 * Has only getters; its fields are filled from the parsed JSON, whose keys match the names icona
 * and ids.
 */
package com.quarino.youp2p.utils;

import java.util.List;

/**
 * A group of place categories of res/raw/categories: the icon name and the category ids it
 * stands for.
 */
public class Categories {

    private String icona;
    private List<Id> ids;

    public String getIcona() {
        return icona;
    }

    public List<Id> getIds() {
        return ids;
    }
}

// Plain stand-in for RongCloud IMLib's io.rong.imlib.model.Discussion (not served; the service can't be had here).
package io.rong.imlib.model;

public class Discussion {
    private final String id;
    private final String name;

    public Discussion(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }
}

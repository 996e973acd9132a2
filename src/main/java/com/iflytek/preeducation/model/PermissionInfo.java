package com.iflytek.preeducation.model;

/**
 * A permission as the permission list shows it: its name, its category, whether it is granted and
 * how often the app asked for it in the last seven days.
 */
public class PermissionInfo {
    private final String permissionDisplayName;
    private final String category;
    private final boolean granted;
    private final int requestCount;

    public PermissionInfo(String permissionDisplayName, String category, boolean granted, int requestCount) {
        this.permissionDisplayName = permissionDisplayName;
        this.category = category;
        this.granted = granted;
        this.requestCount = requestCount;
    }

    public String getPermissionDisplayName() {
        return permissionDisplayName;
    }

    public String getCategory() {
        return category;
    }

    public boolean isGranted() {
        return granted;
    }

    public int getRequestCount() {
        return requestCount;
    }
}

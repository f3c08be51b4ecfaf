package com.drabefen.fastmeetingcloud.model.update;

/**
 * A newer version found by the update check.
 */
public class UpdateResponse {
    public String title;
    public String desc;
    public String downloadUrl;
    public String newVersion;
    public boolean optionalUpdate;
}

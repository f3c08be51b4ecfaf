package com.drabefen.fastmeetingcloud.model.umsuser;

/**
 * Makes the analytics user that reports the meeting screen's events.
 */
public class UmsUserFactory {

    public static UmsUser createUmsUser() {
        return new UmsUser();
    }
}

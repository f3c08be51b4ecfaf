/*
 * Each public method sends one fixed event id for a bottom toolbar button through onEvent.
 */
package com.drabefen.fastmeetingcloud.model.umsuser;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.wbtech.ums.UmsAgent;

/**
 * Reports the bottom toolbar's buttons to the analytics service.
 */
public class UmsUser {

    public void bottomToolbarSpeechEvent() {
        onEvent("toolbar_speech");
    }

    public void bottomToolbarVideoEvent() {
        onEvent("toolbar_video");
    }

    public void bottomToolbarShareEvent() {
        onEvent("toolbar_share");
    }

    public void bottomToolbarUsersEvent() {
        onEvent("toolbar_users");
    }

    public void bottomToolbarChatEvent() {
        onEvent("toolbar_chat");
    }

    public void bottomToolbarMoreEvent() {
        onEvent("toolbar_more");
    }

    private void onEvent(String eventId) {
        // Uses the application context, so callers pass none and no activity is held for the call.
        UmsAgent.onEvent(HstApplication.getContext(), eventId);
    }
}

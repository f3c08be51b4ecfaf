package com.drabefen.fastmeetingcloud.util;

import android.content.Context;

import com.drabefen.fastmeetingcloud.view.VideoChannelListDialog;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.model.user.BaseUser;

/**
 * What a tap on a user's camera icon does.
 */
public class UserAction {

    /**
     * The local user's own camera is switched on or off; a remote user with several cameras gets
     * the camera list, one with a single camera has it switched.
     */
    public static void onVideo(Context context, BaseUser user) {
        if (user.isLocalUser()) {
            CameraDeviceController.getInstance().broadcastLocalVideo(!user.isVideoDone());
        } else if (user.getVideoManager().getChannelCount() > 1) {
            new VideoChannelListDialog(context, user).show();
        } else {
            VideoModel.getInstance().broadcastVideoByUser(user);
        }
    }
}

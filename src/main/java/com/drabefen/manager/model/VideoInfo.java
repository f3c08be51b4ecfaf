/*
 * Holds one video stream's entry: the owner id and media id that identify it, full-screen and
 * local-user flags, a render handle, a position and the owning user object. All other values are
 * public fields set directly.
 */
package com.drabefen.manager.model;

import com.drabefen.manager.model.user.BaseUser;

public class VideoInfo {
    public long userId;
    public byte bMediaID;
    public boolean isFullScreen;
    /**
     * 是否是本地用户（自己）
     */
    public boolean isLocalUser;

    private BaseUser videoUser;

    public long renderID;

    public int  bPosition;


    public void setUser(BaseUser user) {
        videoUser =  user;
    }

    public BaseUser getVideoUser() {
        return videoUser;
    }

    public void setRenderId(long renderID) {
        this.renderID = renderID;
    }


    @Override
    public String toString() {
        return "VideoInfo [userId:" + userId +
                ", bMediaID:" + bMediaID +
                ", isFullScreen:" + isFullScreen +
                ", isLocalUser:" + isLocalUser +
                ",renderID:" + renderID +
                ",bPosition:" + bPosition + "]";
    }
}

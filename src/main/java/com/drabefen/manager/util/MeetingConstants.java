/*
 * Holds meeting-wide constants: the folder where whiteboard pictures are looked up, plus integer
 * result codes. Some codes share values, such as -1 and -2, across different meanings.
 */
package com.drabefen.manager.util;

import com.drabefen.manager.application.BaseApplication;

/**
 * 与会议相关的常量类
 *
 */
public class MeetingConstants {

    /**
     * Evaluated when the class loads, so BaseApplication's context must already exist at that
     * point.
     */
    public static final String WHITE_BOARD_PICTURE_FOLDER_PATH = BaseApplication.getContext().getFilesDir().getAbsolutePath() + "/";

    public static final int SUCCESS = 0;

    public static final int NULL_INT = -1;

    public static final int ROOM_CLOSED = -1;

    public static final int SESSION_CLOSED = -2;

    public static final int FAIL_LOCAL_RIGHT_LOW = -1;

    public static final int FAIL_REMOTE_RIGHT_LOW = -2;

    public static final int FAIL_GROUP_STATE = -3;
}

// Stand-in for the native meeting engine (not available): the room's window layout as broadcast by the main speaker.
package com.drabefen.nativeapi.adaptor;

/** Layout mode with the full-screen, split (video) and tab (data) areas. */
public class RoomWndState {
    public int screenID;
    public int layoutMode;
    public FullArea fullArea;
    public DataBlock fullDataBlock;
    public AreaData splitArea;
    public AreaData tabArea;

    /** What a block shows; value = ordinal, in the order of MeetingModel.DataActive, video last (6). */
    public enum DataType {
        DATA_TYPE_NONE(0),
        DATA_TYPE_WB(1),
        DATA_TYPE_APPSHARE(2),
        DATA_TYPE_BROWSE(3),
        DATA_TYPE_MEDIASHARE(4),
        DATA_TYPE_VOTE(5),
        DATA_TYPE_VIDEO(6);

        private final int value;

        DataType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** How an area lays out its blocks. */
    public enum AreaLayoutStyle {
        AREA_LAYOUT_STYLE_TILED(0),
        AREA_LAYOUT_STYLE_SPLIT(1),
        AREA_LAYOUT_STYLE_TABLE(2);

        private final int value;

        AreaLayoutStyle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** One shown item: its type, id (user or board), extra data (media id) and position. */
    public static class DataBlock {
        public int dataType;
        public long dataID;
        public long userData;
        public byte pos;
    }

    /** Ids of the full-screen areas (1 data, 2 video). */
    public static class FullArea {
        public byte[] idSet;
        public int style;
        public long userData;
    }

    /** An area with its blocks. */
    public static class AreaData {
        public int id;
        public int style;
        public long userData;
        public DataBlock[] dataBlockList;
    }
}

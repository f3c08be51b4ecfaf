// Stand-in for the native meeting engine (not available): the whiteboard engine.
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.WBData;
import com.drabefen.nativeapi.adaptor.WBGraphics;
import com.drabefen.nativeapi.adaptor.WFILELISTITEM;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Boards live only on this machine: opening one gives a new board id and tells the notify its one-page document
 * (an empty board: a blank 1280x720 page; a room document: a blank page under its name; a local picture: the picture
 * as its page, under the file's name); a drawing added to a board is kept on its page under a new object id; nothing
 * is sent elsewhere.
 */
public class WBCore {
    private long lastBoardID;
    private long lastObjectID;
    private MultiWhiteBroadNotify1 notify;
    private final Map<Long, Map<Long, WBGraphics.WBGraphicsObj>> objects = new HashMap<>();

    public void SetNotify(MultiWhiteBroadNotify1 notify) {
        this.notify = notify;
    }

    public void SetWBFolder(String folder) {
    }

    public void SetParentGuid(String parentGuid) {
    }

    public long Open1(WFILELISTITEM item) {
        return open(item.wszFileDisplayName, item.guidFile, null, null);
    }

    /** Without a size an empty board; with one a local picture, which becomes its page under the file's name. */
    public long Open2(String name, WBData.Size size, int bufferSize) {
        WBGraphics.WBPictureGraphics picture = null;
        if (size != null) {
            picture = new WBGraphics.WBPictureGraphics();
            picture.m_file_name = name = new File(name).getName();
        }
        return open(name, null, size, picture);
    }

    private long open(String name, String guid, WBData.Size size, WBGraphics.WBPictureGraphics picture) {
        long id = ++lastBoardID;
        objects.put(id, new LinkedHashMap<Long, WBGraphics.WBGraphicsObj>());
        if (notify != null) {
            WBData.WBPageData page = new WBData.WBPageData();
            page.m_page_index = 1;
            page.m_page_size = size;
            if (size == null) {
                page.m_page_size = new WBData.Size();
                page.m_page_size.cx = 1280;
                page.m_page_size.cy = 720;
            }
            page.m_bg = picture;
            page.m_graphicsobj_list = new WBGraphics.WBGraphicsObj[0];
            WBData.PWBData data = new WBData.PWBData();
            data.m_document = new WBData.WBDocData();
            data.m_document.m_file_guid = guid;
            data.m_document.m_file_name = name;
            data.m_document.m_page_count = 1;
            data.m_document.m_page_size = page.m_page_size;
            data.m_document.m_page_vector = new WBData.WBPageData[]{page};
            notify.OnInitWB(id, data);
        }
        return id;
    }

    public void SetActive(long wbID, boolean active) {
    }

    public void SetCurPage(long wbID, int page) {
    }

    public long AddObject(long wbID, int page, WBGraphics.WBGraphicsObj obj) {
        obj.m_id = ++lastObjectID;
        if (objects.containsKey(wbID)) {
            objects.get(wbID).put(obj.m_id, obj);
        }
        return obj.m_id;
    }

    public void ModifyObject(long wbID, int page, WBGraphics.WBGraphicsObj obj) {
    }

    public void DelObject(long wbID, int page, long objID) {
        if (objects.containsKey(wbID)) {
            objects.get(wbID).remove(objID);
        }
    }

    public void UploadDocument(long wbID, boolean send) {
    }

    public void Close(long wbID) {
        objects.remove(wbID);
    }

    public void CloseAll() {
        objects.clear();
    }

    public void Destroy() {
    }
}

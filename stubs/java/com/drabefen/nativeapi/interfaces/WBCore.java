// Stand-in for the native meeting engine (not available): the whiteboard engine.
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.WBData;
import com.drabefen.nativeapi.adaptor.WBGraphics;
import com.drabefen.nativeapi.adaptor.WFILELISTITEM;

/**
 * Boards live only on this machine: opening one gives a new board id and adding a drawing gives a
 * new object id; nothing is sent elsewhere.
 */
public class WBCore {
    private long lastBoardID;
    private long lastObjectID;

    public void SetNotify(MultiWhiteBroadNotify1 notify) {
    }

    public void SetWBFolder(String folder) {
    }

    public void SetParentGuid(String parentGuid) {
    }

    public long Open1(WFILELISTITEM item) {
        return ++lastBoardID;
    }

    public long Open2(String name, WBData.Size size, int bufferSize) {
        return ++lastBoardID;
    }

    public void SetActive(long wbID, boolean active) {
    }

    public void SetCurPage(long wbID, int page) {
    }

    public long AddObject(long wbID, int page, WBGraphics.WBGraphicsObj obj) {
        return ++lastObjectID;
    }

    public void ModifyObject(long wbID, int page, WBGraphics.WBGraphicsObj obj) {
    }

    public void DelObject(long wbID, int page, long objID) {
    }

    public void UploadDocument(long wbID, boolean send) {
    }

    public void Close(long wbID) {
    }

    public void CloseAll() {
    }

    public void Destroy() {
    }
}

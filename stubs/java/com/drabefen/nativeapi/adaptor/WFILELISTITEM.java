// Stand-in for the native meeting engine (not available): an entry of the room's document list.
package com.drabefen.nativeapi.adaptor;

/** A room file or folder: its guid, parent guid, type (0 folder, 2 file, 4 root) and names. */
public class WFILELISTITEM {
    public String guidFile;
    public String guidParent;
    public long wFileType;
    public String wszFileDisplayName;
    public String wszFileExName;
}

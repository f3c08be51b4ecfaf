/*
 * Keeps one static, process-wide list of document and folder items. addAll replaces the whole
 * list, while add, del, rename and moveDir change single items matched by guidFile. The list is
 * re-sorted after every addition and rename. Folder contents are built on demand by filtering on
 * guidParent, and the root folder is found by its parent marker and root type.
 */
package com.drabefen.manager.meeting.share;

import android.text.TextUtils;

import com.drabefen.nativeapi.adaptor.WFILELISTITEM;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Pattern;

public class DocManager {
    /**
     * Master list. getTotalFileList hands out this same object, so callers see later changes and
     * can alter it.
     */
    private static ArrayList<WFILELISTITEM> docList = new ArrayList<>();
    /**
     * Reused by each getCurDocList call: a list returned earlier is cleared and refilled by the
     * next call.
     */
    private static ArrayList<WFILELISTITEM> curDocList = new ArrayList<>();
    public static final long FILE_TYPE_DIR = 0x00;
    public static final long FILE_TYPE_FILE = 0x02;
    public static final long FILE_TYPE_ROOT_DIR = 0x04;
    /**
     * guidParent value of top-level items; getRootDirGuid also returns it when no root folder is
     * present.
     */
    public static final String ROOT_DIR_PARENT_GUID = "00000000,0000,0000,00,00,00,00,00,00,00,00";
    /**
     * Matches one character in the printable ASCII range 0x21 to 0x7e that is not a letter or
     * digit. The lookahead enforces the range and the class excludes alphanumerics, so "#" matches
     * while "a", a space or "中" do not.
     */
    private static final String REGEX_SPECIAL_CHAR = "((?=[\\x21-\\x7e]+)[^A-Za-z0-9])";

    //文档列表管理

    public static void addAll(WFILELISTITEM[] docs) {
        // A null or empty array leaves the current list untouched instead of clearing it.
        if (docs != null && docs.length > 0) {
            docList.clear();
            docList.addAll(Arrays.asList(docs));

            sort();
        }
    }

    public static void clearAll() {
        docList.clear();
    }

    public static void add(WFILELISTITEM pFileItem) {
        if (pFileItem == null)
            return;

        // Removing any entry with the same guidFile before appending makes add a replace, keeping
        // one entry per guid.
        for (int i = 0; i < docList.size(); i++) {
            WFILELISTITEM dItem = docList.get(i);
            if (dItem.guidFile.equals(pFileItem.guidFile)) {
                docList.remove(dItem);
                break;
            }
        }

        docList.add(pFileItem);
        sort();
    }

    private static boolean isSpecialChar(String str) {
        return Pattern.matches(REGEX_SPECIAL_CHAR, str);
    }

    public static void del(String guidFile) {
        if (TextUtils.isEmpty(guidFile))
            return;

        // Breaking right after remove stops the for-each before its iterator advances again, which
        // avoids a ConcurrentModificationException.
        for (WFILELISTITEM dItem : docList) {
            if (dItem.guidFile.equals(guidFile)) {
                docList.remove(dItem);
                break;
            }
        }
    }

    public static void rename(String guidFile, String wszFileDisaplayName, long wResult) {
        // Only a wResult of 0 applies the change; any other value, or an empty guid or name,
        // leaves the list as is.
        if (wResult != 0 || TextUtils.isEmpty(guidFile) || TextUtils.isEmpty(wszFileDisaplayName)) {
            return;
        }

        for (WFILELISTITEM dItem : docList) {
            if (dItem.guidFile.equals(guidFile)) {
                dItem.wszFileDisplayName = wszFileDisaplayName;
                // Names are a sort key, so a rename re-sorts; moveDir does not, because the parent
                // is not part of the order.
                sort();
                break;
            }
        }
    }

    public static void moveDir(String guidFile, String guidParent, long wResult) {
        if (wResult != 0 || TextUtils.isEmpty(guidFile) || TextUtils.isEmpty(guidParent)) {
            return;
        }

        for (WFILELISTITEM dItem : docList) {
            if (dItem.guidFile.equals(guidFile)) {
                dItem.guidParent = guidParent;
                break;
            }
        }
    }

    public static String getRootDirGuid() {
        String rootGuid = ROOT_DIR_PARENT_GUID;

        for (WFILELISTITEM dItem : docList) {
            // The root is the item whose parent is the marker and whose type is
            // FILE_TYPE_ROOT_DIR. If none exists, the marker is returned, so getCurDocList with it
            // lists the top-level items.
            if (dItem.guidParent.equals(ROOT_DIR_PARENT_GUID) && dItem.wFileType == FILE_TYPE_ROOT_DIR) {
                rootGuid = dItem.guidFile;
                break;
            }
        }

        return rootGuid;
    }

    public static ArrayList<WFILELISTITEM> getCurDocList(String guidFile) {
        // Returns null, not an empty list, for a null or empty guid.
        if (!TextUtils.isEmpty(guidFile)) {
            curDocList.clear();
            for (WFILELISTITEM dItem : docList) {
                if (guidFile.equals(dItem.guidParent)) {
                    curDocList.add(dItem);
                }
            }
            return curDocList;
        }
        return null;
    }

    public static WFILELISTITEM getWFilelistItem(String guidFile) {
        for (WFILELISTITEM dItem : docList) {
            if (dItem.guidFile.equals(guidFile)) {
                return dItem;
            }
        }
        return null;
    }

    public static ArrayList<WFILELISTITEM> getTotalFileList() {
        return docList;
    }

    private static void sort() {
        Collections.sort(docList, new Comparator<WFILELISTITEM>() {
            // One collator is created per sort call and shared by all the comparisons in it.
            Collator collator = Collator.getInstance(Locale.CHINA);
            @Override
            public int compare(WFILELISTITEM lhs, WFILELISTITEM rhs) {
                // Only type 0 counts as a folder, so it sorts before files and before the root
                // type 4. Among the rest, names starting with a special character go last.
                // Example: folder "Zeta" comes before file "abc", and file "#notes" comes after
                // file "报告".
                if (lhs.wFileType == FILE_TYPE_DIR && rhs.wFileType != FILE_TYPE_DIR) {
                    return -1;
                } else if (lhs.wFileType != FILE_TYPE_DIR && rhs.wFileType == FILE_TYPE_DIR) {
                    return 1;
                } else {
                    // substring(0, 1) needs a non-empty display name on every item.
                    boolean isSpecialLhs = isSpecialChar(lhs.wszFileDisplayName.substring(0, 1));
                    boolean isSpecialRhs = isSpecialChar(rhs.wszFileDisplayName.substring(0, 1));
                    if (isSpecialLhs && !isSpecialRhs) {
                        return 1;
                    } else if (!isSpecialLhs && isSpecialRhs) {
                        return -1;
                    } else {
                        // Lower-casing before taking Chinese-locale collation keys keeps "Abc" and
                        // "abc" next to each other.
                        CollationKey c1 = collator.getCollationKey(lhs.wszFileDisplayName.toLowerCase());
                        CollationKey c2 = collator.getCollationKey(rhs.wszFileDisplayName.toLowerCase());
                        return c1.compareTo(c2);
                    }

                }
            }
        });
    }
}

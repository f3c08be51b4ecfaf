/*
 * Static registry of shared items kept in insertion order, where addBean ignores a second item
 * with the same id. setIsShowById and setIsShowByType flag matching items as shown and all others
 * as hidden, and lookups report the shown item's type or index. The list order becomes each item's
 * pos in the DataBlock array. Mutators are protected, so only this package or subclasses change
 * the registry.
 */
package com.drabefen.manager.meeting.share;

import com.drabefen.nativeapi.adaptor.RoomWndState;

import java.util.ArrayList;
import java.util.List;

public class ShareBeanManager {
    /**
     * setBeans assigns the caller's list itself, so later changes the caller makes to that list
     * appear here.
     */
    private static List<BaseShareBean> beans = new ArrayList<>();

    public static List<BaseShareBean> getBeans() {
        // Returns a copy of the list, so callers can iterate while items are added or removed; the
        // bean objects themselves are shared.
        List<BaseShareBean> tempList = new ArrayList<>();
        tempList.addAll(beans);
        return tempList;
    }

    protected static void setBeans(ArrayList<BaseShareBean> beans) {
        ShareBeanManager.beans = beans;
    }

    public static BaseShareBean getBaseShareBeanById(long id) {
        for (BaseShareBean baseShareBean : beans) {
            if (baseShareBean.getId() == id) {
                return baseShareBean;
            }
        }
        return null;
    }

    public static List<BaseShareBean> getBaseShareBeanByType(RoomWndState.DataType dataType) {
        List<BaseShareBean> tempList = new ArrayList<>();
        for (BaseShareBean baseShareBean : beans) {
            if (baseShareBean.getType() == dataType) {
                tempList.add(baseShareBean);
            }
        }
        return tempList;
    }

    public static RoomWndState.DataBlock[] getShareDataBlock() {
        return castShareBeanToDataBlock();
    }

    private static RoomWndState.DataBlock[] castShareBeanToDataBlock() {
        // The array has one slot per bean, and a null bean leaves its slot null; pos stores the
        // list index as a byte, so index 3 gives pos 3.
        RoomWndState.DataBlock[] shareItemPoses = new RoomWndState.DataBlock[beans.size()];
        if (beans.size() > 0) {
            for (int pos = 0; pos < beans.size(); pos++) {
                BaseShareBean shareBean = beans.get(pos);
                if (shareBean != null) {
                    shareItemPoses[pos] = new RoomWndState.DataBlock();
                    shareItemPoses[pos].dataID = shareBean.getId();
                    shareItemPoses[pos].pos = (byte) pos;
                    shareItemPoses[pos].dataType = shareBean.getType().getValue();
                }
            }
        }
        return shareItemPoses;
    }

    /**
     * The first shown bean wins; DATA_TYPE_NONE means no bean is shown.
     */
    public static RoomWndState.DataType getBaseShareBeanActiveType() {
        for (BaseShareBean baseShareBean : beans) {
            if (baseShareBean.isShow()) {
                return baseShareBean.getType();
            }
        }
        return RoomWndState.DataType.DATA_TYPE_NONE;
    }

    /**
     * Also returns 0 when nothing is shown, which cannot be told apart from the first item;
     * getShowingIndex returns -1 in that case.
     */
    public static int getBaseShareBeanActiveIndex() {
        for (BaseShareBean baseShareBean : beans) {
            if (baseShareBean.isShow()) {
                return beans.indexOf(baseShareBean);
            }
        }
        return 0;
    }

    /**
     * 设置beans中某个的id对应的项为Show，将其它的设置为Hide
     */
    protected static boolean setIsShowById(long id) {
        // Checking first means an unknown id returns false and leaves every flag unchanged.
        BaseShareBean tempBaseSharebean = getBaseShareBeanById(id);
        if (tempBaseSharebean == null) {
            return false;
        }
        boolean isSuc = false;
        for (BaseShareBean baseShareBean : beans) {
            if (baseShareBean.id == id) {
                baseShareBean.setIsShow(true);
                isSuc = true;
            } else {
                baseShareBean.setIsShow(false);
            }
        }
        return isSuc;
    }

    /**
     * 获取当前正在Show的位置
     *
     * @return 返回当前正在Show的位置，返回-1表示都没有进行展示
     */
    public static int getShowingIndex() {
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).isShow())
                return i;
        }
        return -1;
    }

    /**
     * 设置beans中某个的type对应的项为Show，将其它的设置为Hide
     *
     * @param type ShareBean类型
     * @return 当前设置是否成功
     */
    protected static boolean setIsShowByType(RoomWndState.DataType type) {
        List<BaseShareBean> tempBaseSharebeans = getBaseShareBeanByType(type);
        if (tempBaseSharebeans == null || tempBaseSharebeans.size() == 0) {
            return false;
        }
        boolean isSuc = false;
        for (BaseShareBean baseShareBean : beans) {
            // Every bean of the type is flagged shown, so more than one can be shown at once.
            if (baseShareBean.type == type) {
                baseShareBean.setIsShow(true);
                isSuc = true;
            } else {
                baseShareBean.setIsShow(false);
            }
        }
        return isSuc;
    }

    protected static void addBean(BaseShareBean baseShareBean) {
        if (baseShareBean != null) {
            for (int i = 0; i < beans.size(); i++) {
                // A duplicate id is ignored and the first bean is kept.
                if (beans.get(i).getId() == baseShareBean.getId()) {
                    return;
                }
            }
            beans.add(baseShareBean);
        }
    }

    protected static void removeById(long id) {
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getId() == id) {
                beans.remove(i);
                break;
            }
        }
    }

    protected static void removeByType(RoomWndState.DataType type) {
        // Ids are collected first and removed afterwards, so the index loop never runs over a list
        // that is shrinking; each removal drops the first bean with that id.
        List<Long> beanIdList = new ArrayList<Long>();
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getType() == type) {
                beanIdList.add(beans.get(i).getId());
            }
        }
        for (Long beanId : beanIdList) {
            beans.remove(getBaseShareBeanById(beanId));
        }
    }

    public static void clear() {
        beans.clear();
    }

    public static boolean isEmpty() {
        return beans.isEmpty();
    }
}

/*
 * Gives a whiteboard-only view of the shared-content store. All lookups and changes go through
 * ShareBeanManager, filtering entries by the whiteboard data type or casting them to WhiteBoard,
 * so the store is the only state apart from the cap on open boards. add ignores null boards and
 * ids already present. The list, size and emptiness are recomputed from the store on every call.
 * isFull compares that count with a cap that setWhiteMaxNum can change at any time.
 */
package com.drabefen.manager.meeting.share;

import com.drabefen.nativeapi.adaptor.RoomWndState;

import java.util.ArrayList;
import java.util.List;

/**
 * 白板管理类
 * 
 */
public class WhiteBoardManager{

	/** 最多打开白板的数目 */
	private static int whiteBoardMaxNum = 5;

	/** 添加一个白板 */
	protected static  void add(WhiteBoard whiteBoard) {
		// A board whose id is already stored is ignored rather than replacing the stored one, so
		// adding the same board twice leaves one entry.
		if (whiteBoard != null && getWhiteBoardById(whiteBoard.getId()) == null) {
			ShareBeanManager.addBean(whiteBoard);
		}
	}

	/** 删除一个共享内容 */
	protected static  void remove(long id) {
		ShareBeanManager.removeById(id);
	}

	/** 获得一个共享内容 */
	public static   WhiteBoard getWhiteBoardById(long id) {
		// The cast expects the bean stored under this id to be a WhiteBoard; a bean of another
		// share type with the same id would make it throw ClassCastException, while an unknown id
		// returns whatever the store gives for a miss.
		return (WhiteBoard)ShareBeanManager.getBaseShareBeanById(id);
	}

	/** 设置哪个共享内容正在显示 */
	protected static boolean setWhiteBoardShowing(long id) {
		return ShareBeanManager.setIsShowById(id);
	}

	/** 获得白板列表 */
	public static List<WhiteBoard> getWhiteBoardList() {
		List<BaseShareBean> baseShareBeans = ShareBeanManager.getBaseShareBeanByType(RoomWndState.DataType.DATA_TYPE_WB);
		List<WhiteBoard> whiteBoardList = new ArrayList<WhiteBoard>();
		// Only beans of the whiteboard type are returned by the filter, so each cast here matches;
		// the result is a new list that callers may change without touching the store.
		for (BaseShareBean baseShareBean : baseShareBeans) {
			whiteBoardList.add((WhiteBoard) baseShareBean);
		}
		return whiteBoardList;
	}
	
	/**
	 * 根据文档GUID获取已打开的白板
	 * 
	 * @param guid 文档GUID
	 * @return 文档GUID一致的白板，没有则返回null
	 */
	public static WhiteBoard getWhiteBoardByGUID(String guid) {
		List<WhiteBoard> whiteBoardList = getWhiteBoardList();
		for (WhiteBoard board : whiteBoardList) {
			// Each open board needs pwbData and its document set, because the comparison
			// dereferences them; a board added but not yet given its data would throw
			// NullPointerException here.
			if (board.pwbData.m_document.m_file_guid.equals(guid)) {
				return board;
			}
		}
		return null;
	}
	
	/**
	 * 是否一个没有打开
	 * 
	 * @return true-没有打开白板   false-已经打开白板
	 */
	public static boolean isEmpty() {
		return size() <= 0;
	}

	/**
	 * 是否打开到最大数目
	 * 
	 * @return true-打开到最大数目   false-可以打开白板
	 */
	public static boolean isFull(){
		// With the default cap of 5 and five boards open, 5 >= 5 gives true and the open methods
		// refuse; lowering the cap below the current count makes this true without closing
		// anything.
		return size() >= whiteBoardMaxNum;
	}

	/**
	 * 获得已经打开白板的数目
	 * 
	 * @return 已经打开白板的数目
	 */
	public static int size() {
		return ShareBeanManager.getBaseShareBeanByType(RoomWndState.DataType.DATA_TYPE_WB).size();
	}
	
	/**
	 * 设置最多可以打开白板的数目
	 * 
	 * @param num 最多打开白板数目
	 */
	public static void setWhiteMaxNum(int num) {
		whiteBoardMaxNum = num;
	}

}

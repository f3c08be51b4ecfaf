/*
 * Singleton model that mirrors native whiteboard state into WhiteBoard objects and broadcasts each
 * change to its observers. Native callbacks and UI actions arrive here; each finds its board
 * through WhiteBoardManager, then updates its pages, graphics or bitmap. When the local user holds
 * the speaker or marking right, the change is also forwarded to the WBCore instance. Observers
 * receive a map holding an event code and a board id. releaseObj destroys the core and clears the
 * singleton, so the next getInstance builds a fresh model.
 */
package com.drabefen.manager.meeting.share;

import android.graphics.Rect;

import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.util.ColorUtils;
import com.drabefen.manager.util.FileShareUtils;
import com.drabefen.manager.util.MeetingConstants;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.adaptor.WBData;
import com.drabefen.nativeapi.adaptor.WBGraphics;
import com.drabefen.nativeapi.adaptor.WFILELISTITEM;
import com.drabefen.nativeapi.interfaces.WBCore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class WhiteBoardModel extends Observable {
	
	public static final int EVENT_SELECT_WB = 2;
	
	public static final int EVENT_UPDATE_WB = 3;
	
	public static final int EVENT_SET_CURPAGE = 4;
	
	public static final int EVENT_LOAD_FINISH = 5;
	
	public static final int EVENT_LOAD_START = 6;
	
	public static final int EVENT_ON_CLOSE_WB = 7;
	
	public static final int EVENT_ON_ADD_WB = 8;
	
	public static final int EVENT_OPEN_WB = 9;
	
	public static final int EVENT_CLOSE_ALL = 10;
	
	/**
	 * Keys of the map passed to observers; both values are Long, with the event code widened from
	 * int.
	 */
	public static final String MAP_EVENT = "event";
	
	public static final String MAP_WHITE_BOARD_ID = "wbid";
	
	/**
	 * Sent in place of a board id with EVENT_LOAD_FINISH when a received page background has a
	 * file type that is not supported; the open methods accept only ids above zero, so it cannot
	 * clash with a real board.
	 */
	public static final long NOT_SUPPORT_FORMAT = -1;
	
	/**
	 * Created on the first getInstance call and cleared by releaseObj.
	 */
	private static WhiteBoardModel instance = null;
	
	/** 无标题白板数量计数器 */
	int emptyWhiteBoardCount = 0;
	
	/** 白板核心对象 */
	WBCore wbCore = new WBCore();
	
	private WhiteBoardModel() {
		
	}
	
	/**
	 * 获取白板类单例
	 * 
	 * @return 白板数据类单例
	 */
	public static WhiteBoardModel getInstance() {
		if (instance == null) {
			instance = new WhiteBoardModel();
		}
		return instance;
	}
	
	/**
	 * Hands the core its notification sink, the picture folder and the root document directory
	 * guid.
	 */
	public void initWhiteBoardModel(WhiteBoardNotify whiteBoardNotify) {
		wbCore.SetNotify(whiteBoardNotify);
		wbCore.SetWBFolder(MeetingConstants.WHITE_BOARD_PICTURE_FOLDER_PATH);
		wbCore.SetParentGuid(DocManager.getRootDirGuid());
	}

	/**
	 * The event code is widened to long so both entries fit one Map<String, Long>; closeAllWb
	 * passes 0 as the id because no single board applies.
	 */
	private Map<String, Long> packMessage(int event, Long wbid) {
		Map<String, Long> map = new HashMap<String, Long>();
		map.put(MAP_EVENT, (long)event);
		map.put(MAP_WHITE_BOARD_ID, wbid);
		return map;
	}
	
	/**
	 * If several boards were marked as showing, the last one in list order wins; null when none is
	 * showing.
	 */
	public WhiteBoard getWhiteBoard() {
		WhiteBoard whiteBoard = null;
		for (WhiteBoard w : WhiteBoardManager.getWhiteBoardList()) {
			if (w.isShow()) {
				whiteBoard = w;
			}
		}
		return whiteBoard;
	}
	
	/**
	 * Only an unknown id creates a board and fires EVENT_ON_ADD_WB; a known id does nothing, so
	 * repeated callbacks do not duplicate boards.
	 */
	public void addWb(long dwWBID, String lpszName, int nDocType) {
		if (null == WhiteBoardManager.getWhiteBoardById(dwWBID)) {
			WhiteBoard whiteBoard = new WhiteBoard();
			whiteBoard.setType(RoomWndState.DataType.DATA_TYPE_WB);
			whiteBoard.setTitle(lpszName);
			whiteBoard.setId(dwWBID);
			WhiteBoardManager.add(whiteBoard);
			setChanged();
			notifyObservers(packMessage(EVENT_ON_ADD_WB, dwWBID));
		}
	}
	
	/**
	 * An unknown board is created from the document's name and made active, then fetched again
	 * because addWb returns nothing. In both cases the data is attached and the view is reset to
	 * page 1, which fires EVENT_SET_CURPAGE.
	 */
	public void initWBData(long dwWBID, WBData.PWBData pwbData) {
		WhiteBoard whiteBoard = WhiteBoardManager.getWhiteBoardById(dwWBID);
		if (null == whiteBoard) {
			addWb(dwWBID, pwbData.m_document.m_file_name, pwbData.m_document.m_doc_type);
			activeWb(dwWBID);
			whiteBoard = WhiteBoardManager.getWhiteBoardById(dwWBID);
		}
		whiteBoard.setPwbData(pwbData);
		setCurPage(dwWBID, 1);
	}
	
	public void setWBColor(long dwWBID, int nColor, long dwColor) {
		WhiteBoard whiteBoard = WhiteBoardManager.getWhiteBoardById(dwWBID);
		if (whiteBoard != null) {
			// The native colour arrives as a long and is narrowed to int before conversion; the
			// redraw shows the new background at once.
			whiteBoard.whiteBoardBackgroundColor = ColorUtils.cppColorToJavaColor((int) dwColor);
			whiteBoard.redrawBitmap();
		}
	}
	
	/** 激活(当前浏览选中)一个白板 */
	public void activeWb(long dwWBID) {
		// Only the main speaker pushes the activation to the core, but observers are notified for
		// every user, so the local view still switches.
		if (UserModel.getInstance().getLocalUser() != null
				&& UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
			wbCore.SetActive(dwWBID, true);
		}
		setChanged();
		notifyObservers(packMessage(EVENT_SELECT_WB, dwWBID));
	}
	
	public void setWhiteboardIsShowing(long wbid) {
		ShareBeanManager.setIsShowById(wbid);
	}
	
	/** 设置白板总页数 */
	public void setTotalPage(long dwWBID, int page) {
		WhiteBoard whiteBoard = WhiteBoardManager.getWhiteBoardById(dwWBID);
		if (whiteBoard != null) {
			whiteBoard.setTotalPage(page);
		}
	}
	
	/** 设置白板当前页 */
	public void setCurPage(long dwWBID, int page) {
		WhiteBoard whiteBoard = WhiteBoardManager.getWhiteBoardById(dwWBID);
		if (whiteBoard != null) {
			whiteBoard.setCurrentPage(page);
			setChanged();
			notifyObservers(packMessage(EVENT_SET_CURPAGE, dwWBID));
		}
	}
	
	/** 关闭一个白板 */
	public void closeWb(long dwWBID) {
		WhiteBoard whiteBoard = WhiteBoardManager.getWhiteBoardById(dwWBID);
		if (whiteBoard != null) {
			// -1 means there is no board to switch to.
			long activeId = -1;
			// A successor is chosen only when the showing board is closed: the previous board in
			// list order, or the next one when it was first. With [A, B, C] and B showing, A is
			// chosen; with A showing, B is chosen; a sole board gives -1.
			if (whiteBoard.isShow()) {
				List<WhiteBoard> tempList = WhiteBoardManager.getWhiteBoardList();
				int index = tempList.indexOf(whiteBoard);
				
				if (index == 0) {
					if (tempList.size() > 1) {
						activeId = tempList.get(1).getId();
					}
				} else {
					activeId = tempList.get(index - 1).getId();
				}
			}
			// The board leaves the store before activeWb runs, so observers reacting to
			// EVENT_SELECT_WB no longer see the closed id.
			WhiteBoardManager.remove(dwWBID);
			if (UserModel.getInstance().getLocalUser() != null
					&& UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
				wbCore.Close(dwWBID);
			}
			// This runs even when activeId is -1 or the closed board was not showing, so observers
			// always get EVENT_SELECT_WB before EVENT_ON_CLOSE_WB.
			activeWb(activeId);
			setChanged();
			notifyObservers(packMessage(EVENT_ON_CLOSE_WB, dwWBID));
		}
	}
	
	public void closeAllWb() {
		// Local boards are cleared for every user; only the main speaker also closes them in the
		// core. Observers get id 0.
		ShareBeanManager.removeByType(RoomWndState.DataType.DATA_TYPE_WB);
		if (UserModel.getInstance().getLocalUser() != null
				&& UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
			wbCore.CloseAll();
		}
		setChanged();
		notifyObservers(packMessage(EVENT_CLOSE_ALL, 0L));
	}
	
	/** 即将接收文件 */
	public void willRecvFile(long dwWBID) {
		setChanged();
		notifyObservers(packMessage(EVENT_LOAD_START, dwWBID));
	}
	
	/** 接收文件完成 */
	public void recvFileComplete(long dwWBID, String fileName) {
		WhiteBoard whiteBoard = WhiteBoardManager.getWhiteBoardById(dwWBID);
		if (whiteBoard != null) {
			// pictureLoadingCount is raised for each picture object received from remote in
			// addWbObject. Each finished file lowers it and redraws; at zero there is no redraw,
			// but EVENT_LOAD_FINISH is still sent.
			if (whiteBoard.pictureLoadingCount > 0) {
				whiteBoard.pictureLoadingCount--;
				whiteBoard.redrawBitmap();
			}
			setChanged();
			notifyObservers(packMessage(EVENT_LOAD_FINISH, dwWBID));
		}
	}
	
	/** 接收子文件完成：接收到每页背景 */
	public void recvSubFileComplete(long dwWBID, String fileName, long page, WBGraphics.WBPictureGraphics wbPictureGraphics) {
		WhiteBoard whiteBoard = WhiteBoardManager.getWhiteBoardById(dwWBID);
		if (whiteBoard != null && wbPictureGraphics != null) {
			// The page is narrowed to int for the background but passed as long to
			// resetPointInPage.
			whiteBoard.setPageBackground((int) page, wbPictureGraphics);
			whiteBoard.resetPointInPage(page, wbPictureGraphics);

			// Only the page on screen is redrawn, and it is fitted to the view rectangle only when
			// the board is the one showing.
			if (whiteBoard.getCurrentPage() == page) {
				whiteBoard.redrawBitmap();
				if (whiteBoard.isShow()) {
					whiteBoard.fitBitmapForRect();
				}
			}
			if (!FileShareUtils.isSupportFormatByFileName(wbPictureGraphics.m_file_name)) {// 不支持的文件类型
				setChanged();
				notifyObservers(packMessage(EVENT_LOAD_FINISH, NOT_SUPPORT_FORMAT));
			} else {
				setChanged();
				notifyObservers(packMessage(EVENT_LOAD_FINISH, dwWBID));
			}
		}
	}
	
	/**
	 * 添加图形对象
	 * 
	 * @param dwWBID	白板ID
	 * @param page	页号
	 * @param wbGraphicsObj	图形
	 * @param sendToRemote	是否发送到服务器端
	 */
	public void addWbObject(long dwWBID, int page, WBGraphics.WBGraphicsObj wbGraphicsObj, boolean sendToRemote) {
		WhiteBoard whiteBoard = WhiteBoardManager.getWhiteBoardById(dwWBID);
		if (whiteBoard != null && wbGraphicsObj != null) {
			
			// Local edits take effect only with the speaker or marking right; otherwise they are
			// dropped without notice. The core assigns the object id, which is stored on the
			// object before it is added locally so later modify and remove calls can match it.
			if (sendToRemote) {
				if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()
						|| UserModel.getInstance().getLocalUser().isWBMarkDone()) {
					wbGraphicsObj.m_id = wbCore.AddObject(dwWBID, page, wbGraphicsObj);
					whiteBoard.addGraphics(page, wbGraphicsObj);
					if (whiteBoard.getCurrentPage() == page) {//有变化的才画
						whiteBoard.drawGrapics(wbGraphicsObj);
					}
				}
			} else {
				whiteBoard.addGraphics(page, wbGraphicsObj);
				// Pictures received from remote are not drawn now: the counter is raised, and
				// recvFileComplete redraws once the file has arrived.
				if (wbGraphicsObj.m_obj_type == WBGraphics.WBObjectType.WB_OBJECT_TYPE_PIC.getValue()) {
					whiteBoard.pictureLoadingCount++;
				} else if (whiteBoard.getCurrentPage() == page) {//有变化的才画
					whiteBoard.drawGrapics(wbGraphicsObj);
				}
			}
		}
	}
	
	/**
	 * 修改一个白板对象
	 * 
	 * @param dwWBID	白板ID
	 * @param page	页号
	 * @param wbGraphicsObj	图形
	 * @param sendToRemote	是否发送到服务器端
	 */
	public void modifyWBObject(long dwWBID, int page, WBGraphics.WBGraphicsObj wbGraphicsObj, boolean sendToRemote) {
		WhiteBoard whiteBoard = WhiteBoardManager.getWhiteBoardById(dwWBID);
		if (whiteBoard != null) {
			if (sendToRemote) {
				if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()
						|| UserModel.getInstance().getLocalUser().isWBMarkDone()) {
					// A modification replaces by id: the object with the same m_id is removed, the
					// new one appended, and the whole page redrawn. The local view is updated
					// before the change is sent to the core.
					whiteBoard.removeGraphics(page, wbGraphicsObj.m_id);
					whiteBoard.addGraphics(page, wbGraphicsObj);
					if (whiteBoard.getCurrentPage() == page) {
						whiteBoard.redrawBitmap();
					}
					wbCore.ModifyObject(dwWBID, page, wbGraphicsObj);
				}
			} else {
				whiteBoard.removeGraphics(page, wbGraphicsObj.m_id);
				whiteBoard.addGraphics(page, wbGraphicsObj);
				if (whiteBoard.getCurrentPage() == page) {
					whiteBoard.redrawBitmap();
				}
			}
		}
	}
	
	/**
	 * 删除一个白板对象
	 * 
	 * @param dwWBID	白板ID
	 * @param page	页号
	 * @param dwObjID	图形对象ID
	 * @param sendToRemote	是否发送到服务器端
	 */
	public void removeWBObject(long dwWBID, int page, long dwObjID, boolean sendToRemote) {
		WhiteBoard whiteBoard = WhiteBoardManager.getWhiteBoardById(dwWBID);
		// Removal acts only on the current page; for any other page nothing happens, and nothing
		// is forwarded to the core either.
		if (whiteBoard != null && whiteBoard.getCurrentPage() == page) {
			whiteBoard.removeGraphics(page, dwObjID);
			if (whiteBoard.getCurrentPage() == page) {//页面有变化才立即更新界面
				whiteBoard.redrawBitmap();
			}
			// The local removal has already happened whatever the user's rights; only forwarding
			// to the core needs the speaker or marking right.
			if(sendToRemote && (UserModel.getInstance().getLocalUser().isMainSpeakerDone()
					|| UserModel.getInstance().getLocalUser().isWBMarkDone()))
			wbCore.DelObject(dwWBID, page, dwObjID);
		}
	}
	
	/**
	 * 删除多个白板对象
	 * 
	 * @param dwWBID	白板ID
	 * @param page	页号
	 * @param idList	对应图形对象ID的列表
	 * @param sendToRemote	是否发送到服务器端
	 */
	public void removeWBObjects(long dwWBID, int page, List<Long> idList, boolean sendToRemote) {
		WhiteBoard whiteBoard = WhiteBoardManager.getWhiteBoardById(dwWBID);
		if (whiteBoard != null && whiteBoard.getCurrentPage() == page) {
			// All ids are removed locally in one call, each is then deleted in the core one by
			// one, and the page is redrawn once at the end.
			whiteBoard.removeGraphicsList(page, idList);
			for (Long dwObjID : idList) {
				if(sendToRemote && (UserModel.getInstance().getLocalUser().isMainSpeakerDone()
						|| UserModel.getInstance().getLocalUser().isWBMarkDone()))
				wbCore.DelObject(dwWBID, page, dwObjID);
			}
			if (whiteBoard.getCurrentPage() == page) {//页面有变化才立即更新界面
				whiteBoard.redrawBitmap();
			}
		}
	}
	
	/**
	 * 上传白板文档
	 * 
	 * @param dwWBID	白板ID
	 * @param isSendFile	是否发送到服务器端
	 */
	public void isSendFileToServer(long dwWBID, boolean isSendFile) {
		wbCore.UploadDocument(dwWBID, isSendFile);
	}
	
	/**
	 * 上一页
	 * @param wbid 白板ID
	 * @return 是否翻页成功
	 */
	public boolean previousPage(long wbid) {
		boolean turned = true;
		WhiteBoard whiteBoard = WhiteBoardManager.getWhiteBoardById(wbid);
		// wbid must name an open board, since the board is dereferenced without a null check.
		// Pages start at 1, so on page 1 nothing changes and false is returned. The core is told
		// before the local state changes, and no observer is notified here.
		if (whiteBoard.getCurrentPage() <= 1) {
			turned = false;
		} else {
			int page = whiteBoard.getCurrentPage() - 1;
			wbCore.SetCurPage(wbid, page);
			whiteBoard.setCurrentPage(page);
		}
		return turned;
	}
	
	/**
	 * 下一页
	 * @param wbid 白板ID
	 * @return 是否翻页成功
	 */
	public boolean nextPage(long wbid) {
		boolean turned = true;
		WhiteBoard whiteBoard = WhiteBoardManager.getWhiteBoardById(wbid);
		// With 3 pages in total, being on page 3 returns false; being on page 2 moves the core and
		// the board to page 3 and returns true.
		if (whiteBoard.getCurrentPage() >= whiteBoard.getTotalPage()) {
			turned = false;
		} else {
			int page = whiteBoard.getCurrentPage() + 1;
			wbCore.SetCurPage(whiteBoard.getId(), page);
			whiteBoard.setCurrentPage(page);
		}
		return turned;
	}
	
	/**
	 * 打开一个白板
	 * @param item 服务器文件列表的对象
	 * @return 是否打开成功
	 */
	public boolean openWb(WFILELISTITEM item) {
		if (null == item) {
			return false;
		}
		boolean res = false;
		if (!WhiteBoardManager.isFull() ) {
			// A non-positive id is taken to mean no new board was opened: the open board with the
			// same file GUID, if any, is activated, and the method returns false.
			long dwwbid = wbCore.Open1(item);
			if (dwwbid <= 0) {
				WhiteBoard whiteBoard = WhiteBoardManager.getWhiteBoardByGUID(item.guidFile);
				if (null != whiteBoard)
					activeWb(whiteBoard.getId());
			} else {
				addWb(dwwbid, null, 1);
				activeWb(dwwbid);
				setChanged();
				notifyObservers(packMessage(EVENT_OPEN_WB, dwwbid));
				res = true;
			}
		}
		return res;
	}
	
	/**
	 * 打开一个空文件
	 * @return 是否打开成功
	 */
	public boolean openWb() {
		boolean res = true;
		if (WhiteBoardManager.isFull()) {
			res = false;
		} else {
			// The counter is raised before the open and not rolled back on failure, so a failed
			// "电子白板 2" makes the next board "电子白板 3".
			emptyWhiteBoardCount++;
			long dwwbid = wbCore.Open2("电子白板 " + emptyWhiteBoardCount, null, 0);
			if (dwwbid <= 0) {
				res = false;
			} else {
				addWb(dwwbid, "电子白板 " + emptyWhiteBoardCount, 1);
				activeWb(dwwbid);
				setChanged();
				notifyObservers(packMessage(EVENT_OPEN_WB, dwwbid));
			}
		}
		return res;
	}
	
	/**
	 * 本地打开一个白板
	 * @param path	文件路径
	 * @param width	文件宽度
	 * @param height	文件高度
	 * @return	是否打开成功
	 */
	public boolean openWb(String path, int width, int height) {
		if (null == path) {
			return false;
		}
		boolean res = false;
		if (!WhiteBoardManager.isFull()) {
			WBData.Size wbSize = new WBData.Size();
			wbSize.cx = width;
			wbSize.cy = height;
			// The last argument is width × height × 4; for example, 800 × 600 gives 1,920,000.
			long dwwbid = wbCore.Open2(path, wbSize, width * height * 4);
			if (dwwbid > 0) {
				addWb(dwwbid, null, 1);
				activeWb(dwwbid);
				// The board was just added, so the lookup finds it; if the id already existed, the
				// existing board gets the path.
				WhiteBoardManager.getWhiteBoardById(dwwbid).setLocalPath(path);
				setChanged();
				notifyObservers(packMessage(EVENT_OPEN_WB, dwwbid));
				res = true;
			}
		}
		return res;
	}
	
	/** 刷新白板，通知观察者更新界面 */
	public void UpdateRect(long dwWBID, Rect rcUpdate, boolean bEraseBk) {
	
		// Observers learn only the board id; the update rectangle and the erase flag are not
		// passed on.
		setChanged();
		notifyObservers(packMessage(EVENT_UPDATE_WB, dwWBID));
	}
	
	/**
	 * Drops all observers, destroys the native core and clears the singleton. The next getInstance
	 * then creates a model with a new WBCore, which has not yet had initWhiteBoardModel applied.
	 */
	public static void releaseObj() {
		if (instance != null) {
			instance.deleteObservers();
			instance.wbCore.Destroy();
			instance.wbCore = null;
			instance = null;
		}

	}
}

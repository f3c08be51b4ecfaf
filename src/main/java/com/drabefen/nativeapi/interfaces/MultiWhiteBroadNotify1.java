/*
 * Callbacks for whiteboard events, nearly all keyed by the long wbID that identifies a board.
 * OnInitWB delivers a whole PWBData, the object callbacks report single changes, and the file
 * callbacks report transfer progress and completion by full path name.
 */
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.WBData;
import com.drabefen.nativeapi.adaptor.WBGraphics;

public interface MultiWhiteBroadNotify1 {

	// 打开白板，返回白板ID，用于后续操作
	void OnInitWB(long wbID, WBData.PWBData data);

	// 新增白板，返回白板ID，用于后续操作
	void OnAddWB(long wbID, String szWBName, int nParentWBIndex);

	void OnCloseAllWB();

	void OnCloseWB(long wbID);

	void OnActiveWB(long wbID);

	// 通知画板准备完成
	void OnWBReady(long wbID);

	void OnSetTotalPage(long wbID, int nPageCount);

	void OnSetCurPage(long wbID, int nPageIndex);

	void OnSetCurZoom(long wbID, int nZoom);

	/**
	 * x and y arrive as long, while WBStatusData keeps points as android.graphics.Point with int
	 * fields, so storing them there needs a narrowing cast.
	 */
	void OnSetIndicator(long wbID, long x, long y);

	void OnSetScrollPosition(long wbID, long x, long y);

	void OnSetWBBkColor(long wbID, int nIndex, long clrBkgnd);

	void OnSetRotateAngle(long wbID, int angle);
	
	/**
	 * graphicsObj is typed as the base class; its concrete subclass or its m_obj_type tells which
	 * kind of object it is.
	 */
	void OnAddWBObject(long wbID, int nPageIndex, WBGraphics.WBGraphicsObj graphicsObj);

	void OnModifyWBObject(long wbID, int nPageIndex,
			WBGraphics.WBGraphicsObj graphicsObj);

	/**
	 * Only the id is given, a long like WBGraphicsObj.m_id.
	 */
	void OnRemoveWBObject(long wbID, int nPagIndex, long nObjectID);

	// 服务端rep接口
	void OnConnectFail();

	void OnLoginRep(int errcode);

	void OnCanSendFile(long wbID, String szFileFullPathName);

	void OnGetDocRep();

	void OnMessage(long wbID, long fromID, String txt);

	void OnAction(long wbID, String param);

	void OnWillRecvFile(long wbID, String szFileFullPathName);

	void OnRecvFileComplete(long wbID, String szFileFullPathName);

	void OnRecvFileProgress(long wbID, String szFileFullPathName,
			int nTransSize);

	void OnSendFileComplete(long wbID, String szFileFullPathName);

	void OnSendFileProgress(long wbID, String szFileFullPathName,
			int nTransSize);

	void OnStopRecvFile(long wbID, String szFileFullPathName);

	void OnRecvSubFileComplete(long wbID, String guid, long nObjectID,
			WBGraphics.WBPictureGraphics pictureGraphics);

	void OnWBFileConvertProgress(long wbID, int nProgress);

	void OnWBFileConvertComplete(long wbID);

	void OnLogout(boolean bLogoutBySvr);

}

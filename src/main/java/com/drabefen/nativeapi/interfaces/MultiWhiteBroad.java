/*
 * Singleton bridge to the native multi-whiteboard engine. InitWB must run first: it passes the
 * MultiWhiteBroadNotify callback and a directory path to Init and keeps the returned id. The Open
 * methods return a long whiteboard id, which most later calls take as wbID.
 */
package com.drabefen.nativeapi.interfaces;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceView;

import com.drabefen.nativeapi.adaptor.WFILELISTITEM;

public class MultiWhiteBroad {
	
	//单例
	private static MultiWhiteBroad s_MultiWhiteBroad = new MultiWhiteBroad();
	
	private int jniObjID = 0;
	
	
	/**
	 * The constructor is private, so the only instance is the static one. It stays reachable, and
	 * finalize is not expected to run while the class is loaded.
	 */
	private MultiWhiteBroad(){
		
	}
	
	public static MultiWhiteBroad getInstance(){
		return s_MultiWhiteBroad;
	}
	//初始化
	public void InitWB(MultiWhiteBroadNotify callback, String strDirPath){
		jniObjID = Init(callback, strDirPath);
	}
	
	public void finalize() {
		if (jniObjID != 0) {
			Destroy(jniObjID);
			jniObjID = 0;
		}
	}
	/**
	 * Explicit release using the same guard as finalize. The id is zeroed after Destroy, so
	 * repeated calls do nothing, and InitWB can set up a new id afterwards.
	 */
	public void ReleaseJniObj(){
		if(jniObjID != 0){
			Destroy(jniObjID);
			jniObjID = 0;
		}
	}
	//初始化接口
	private native int Init(MultiWhiteBroadNotify callback, String strDirPath);
	private native void Destroy( int ConfStateID );
	//从服务器打开白板，返回多白板ID
	public native long OpenFromSvr(WFILELISTITEM FileListItem);
	//从本地打开白板，返回白板ID
	public native long OpenFromLocal(String filePath);
	//新建白板，返回白板ID
	public native long OpenNew();
	//关闭白板
	public native void CloseWB(long wbID);
	//选择白板为当前操作的白板
	public native void SelectWB(long wbID);
	//设置白板对应文件的上级文件guid
	public native void SetParentGuid(String parentGuid);
	//当前显示的文档页
	public native void SetCurrPage(long wbID,int nPage);
	//当前展示的文档页
	public native int GetCurrPage(long wbID);
	//当前可用的总文档页数
	public native int GetTotalPage(long wbID);
	//当前操作的工具
	public native void SelectTool(long wbID, int type);
	//设置当前操作的画笔颜色和粗细
	public native void SetColor(long wbID, int color);
	public native void SetLineWidth(long wbID, int width);
	//设置画布bitmap和关联的surfaceview
	public native void Draw(long wbID, SurfaceView surfaceview, Rect src);
	//设置画布bitmap用来获取图片
	public native void DrawImage(long wbID, Canvas canvas, Rect src);
	//均为触摸事件坐标, x，y
	public native void TouchDown(long wbID, int x, int y);
	public native void TouchMove(long wbID, int x, int y);
	public native void TouchUp(long wbID, int x, int y);
	
	//画布大小变更
	public native void SizeChanged(long wbID,Rect SizeRect);
	
	//画布放大缩小
	public native void ZoomViewSize(long wbID, int cx, int cy);
	//恢复默认大小
	public native void ResetZoom(long wbID);
	//画布移动
	public native void MoveViewPos(long wbID, int viewClientCX, int viewClientCY, int portX, int portY);
	//画布边、角标识
	public native boolean IsCanvasOnEdge(long wbID,int edge);
	
	public native void SetDefaultWBName(long wbID,String name);

}

/*
 * Plain data records for one whiteboard: PWBData pairs the document (WBDocData, whose
 * m_page_vector holds one WBPageData per page with its background picture and its graphics
 * objects) with the view state kept in WBStatusData. They carry no behaviour;
 * MultiWhiteBroadNotify1.OnInitWB receives a whole PWBData.
 */
package com.drabefen.nativeapi.adaptor;

import android.graphics.Point;

public class WBData {
	public static class Size{
		public int cx;
		public int cy;
	}
	
	public static class WBPageData{
		public int m_page_index;
		public Size	m_page_size;
		public WBGraphics.WBPictureGraphics m_bg;
		public boolean m_is_save_bgstream;
		public WBGraphics.WBGraphicsObj[] m_graphicsobj_list;
	}
	
	public static class WBDocData{
		public String m_file_guid;
		public int m_page_count;
		public int m_doc_type;
		public Size	m_page_size;
		public String	m_file_path;
		public String	m_file_name;
		public String	m_filext_name;
		public boolean	m_is_save_stream_in_page;
		public WBPageData[] m_page_vector;
	}
	
	public static class WBStatusData{
		public String m_name;
		public Point m_indicator_point;
		public int m_page; //当前页
		public Point m_lefttop_position;  //左上角点坐标
		public long m_bkcolor; //填充白板颜色
		public int m_bkcolor_index; //填充白板颜色索引
		public int m_zoom; //当前缩放值
		public int m_roatationangle; //当前旋转角度
	}
	
	public static class PWBData{
		public WBDocData m_document;
		public WBStatusData m_status;
	}
	
	
}

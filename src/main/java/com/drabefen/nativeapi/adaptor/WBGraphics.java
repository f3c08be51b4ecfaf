/*
 * Defines the whiteboard drawing vocabulary: int constants and enums for fill mode, line style,
 * brush style and object type, a font record, and the graphics-object classes. Attributes
 * accumulate down the chain WBGraphicsObj (type, id), WBPointGraphics (width, points, colour),
 * WBLineGraphics (line style) and WBPlaneGraphics (brush and fill). A WBTextGraphics or
 * WBPictureGraphics therefore carries every field above it. The object fields store plain ints,
 * not enum references.
 */
package com.drabefen.nativeapi.adaptor;

import android.graphics.Point;

public class WBGraphics {
	public static final int WBEMANGLE_CLOCKWISE = 0;
	public static final int WBEMANGLE_COUNTERCLOCKWISE = 1;
	/**
	 * Each enum stores an explicit int through setValue in its constructor. Here the values run 0,
	 * 1, 2 in declaration order, so compare the int fields against getValue() rather than
	 * ordinal(); the two only agree while that order holds.
	 */
	public enum WBFillMode {
		WB_FILLMODE_FRAME(0),
		WB_FILLMODE_FRAMEBRUSH(1),
		WB_FILLMODE_BRUSH(2);
		
		private WBFillMode(int value){
			setValue(value);
		}
		private int value;
		public int getValue() {
			return value;
		}
		public void setValue(int value) {
			this.value = value;
		}
	};
	public enum WBLineStyle {
		WB_LINESTYLE_SOLID(0),
		WB_LINESTYLE_DASH(1),
		WB_LINESTYLE_DOT(2),
		WB_LINESTYLE_DASHDOT(3),
		WB_LINESTYLE_DASHDOTDOT(4);
		
		private WBLineStyle(int value){
			setValue(value);
		}
		private int value;
		public int getValue() {
			return value;
		}
		public void setValue(int value) {
			this.value = value;
		}
	};
	public enum WBBrushStyle {
		WB_BRUSHSTYLE_SOLID(0),
		WB_BRUSHSTYLE_BDIAGONAL(1),
		WB_BRUSHSTYLE_CROSS(2),
		WB_BRUSHSTYLE_DIAGCROSS(3),
		WB_BRUSHSTYLE_FDIAGONAL(4),
		WB_BRUSHSTYLE_HORIZONTAL(5),
		WB_BRUSHSTYLE_VERTICAL(6);
		private WBBrushStyle(int value){
			setValue(value);
		}
		private int value;
		public int getValue() {
			return value;
		}
		public void setValue(int value) {
			this.value = value;
		}
	};
	/**
	 * Values run 0 to 13 in declaration order. WB_OBJECT_TYPE_EMPTY is 0, the same value an unset
	 * int field such as m_obj_type defaults to.
	 */
	public enum WBObjectType {
		WB_OBJECT_TYPE_EMPTY(0),
		WB_OBJECT_TYPE_BEELINE(1),
		WB_OBJECT_TYPE_ARROW(2),
		WB_OBJECT_TYPE_PENCIL(3),
		WB_OBJECT_TYPE_MASKPENCIL(4),
		WB_OBJECT_TYPE_RECT(5),
		WB_OBJECT_TYPE_ROUNDRECT(6),
		WB_OBJECT_TYPE_ELLIPSE(7),
		WB_OBJECT_TYPE_TEXT(8),
		WB_OBJECT_TYPE_HAND(9),
		WB_OBJECT_TYPE_PIC(10),
		WB_OBJECT_TYPE_POINT(11),
		WB_OBJECT_TYPE_LINE(12),
		WB_OBJECT_TYPE_PLANE(13);
		private WBObjectType(int value){
			setValue(value);
		}
		private int value;
		public int getValue() {
			return value;
		}
		public void setValue(int value) {
			this.value = value;
		}
	};
	
	/**
	 * Font description: the face name is a String, and style flags such as italic, underline and
	 * strike-out are single bytes.
	 */
	public static class LOGFONT {
		    public int lfHeight;
		    public int lfWidth;
		    public int	lfEscapement;
		    public int	lfOrientation;
		    public int	lfWeight;
		    public byte lfItalic;
		    public byte lfUnderline;
		    public byte lfStrikeOut;
		    public byte lfCharSet;
		    public byte lfOutPrecision;
		    public byte lfClipPrecision;
		    public byte lfQuality;
		    public byte lfPitchAndFamily;
		    public String lfFaceName;
	}
	
	public static class WBGraphicsObj {
		public int m_obj_type;
		public long m_id;
	};

	public static class WBPointGraphics extends WBGraphicsObj {
		public byte     m_point_width;
		public Point[] m_point;
		public long m_point_color;
	};

	public static class WBPictureGraphics extends WBPlaneGraphics {
		public String m_file_guid;
		public String m_file_name;	
		public long m_file_stream_pos;
		public long m_file_stream_length;
	};

	public static class WBTextGraphics extends WBPlaneGraphics {
		public LOGFONT m_text_font;
		public String m_text;
		public long m_text_color;
	};

	public static class WBPlaneGraphics extends WBLineGraphics {
		public long m_brush_color;
		public int m_brush_style;
		public int m_fill_mode;
	};

	public static class WBLineGraphics extends WBPointGraphics {
		public int m_line_style;
	};

	/**
	 * The pencil, mask pencil, straight-line and arrow classes add no fields; only their runtime
	 * class sets them apart from a plain WBLineGraphics.
	 */
	public static class WBPencilGraphics extends WBLineGraphics {
	};

	public static class WBMaskPencilGraphics extends WBLineGraphics {
	};

	public static class WBBeeLineGraphics extends WBLineGraphics {
	};

	public static class WBArrowGraphics extends WBLineGraphics {
	};

	public static class WBRectGraphics extends WBPlaneGraphics {
	};

	public static class WBRoundRectGraphics extends WBPlaneGraphics {
	};

	public static class WBEllipseGraphics extends WBPlaneGraphics {
	};

	public static class WBHandGraphics extends WBPointGraphics {
	};
	
	/**
	 * Distinct bit flags that can be ORed together: DOC|PIC is 3, and (mask & WB_SURPPORT_WB) != 0
	 * tests one flag. WB_SURPPORT_ALL is 0x0FF, which sets all three bits and five more.
	 */
	public static final int WB_SURPPORT_DOC = 1;
	public static final int WB_SURPPORT_PIC = 2;
	public static final int WB_SURPPORT_WB = 4;
	public static final int WB_SURPPORT_ALL = 0x0FF;
	
	
}

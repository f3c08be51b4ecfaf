/*
 * Declares the int result codes of the meeting protocol and turns a code into a localized message.
 * switchResult uses reflection to find the constant holding the code, then looks up the string
 * resource named after that constant. Adding a code therefore also needs a matching resource. Most
 * codes are hexadecimal, but NET_ERROR is decimal 2001, which differs from FILENOTFOUND's 0x2001.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;

import com.drabefen.fastmeetingcloud.R;

import java.lang.reflect.Field;

public class ProtocolError {
    
    /**
     * 未知错误 
     */
    public static final int WPROTOCOL_RESULT_UNKNOWN           = 0x1001;
    /**
     * 异常 
     */
    public static final int WPROTOCOL_RESULT_EXCEPTION         = 0X1002;
    /**
     * 服务器内部错误 
     */
    public static final int WPROTOCOL_RESULT_SERVERERROR       = 0x1003;
    /**
     * 当前正在维护 
     */
    public static final int WPROTOCOL_RESULT_NOWMAINTENANCE    = 0x1009;
    /**
     * 访问太频繁 
     */
    public static final int WPROTOCOL_RESULT_TOOACCESS         = 0X100A;
    /**
     * 会话无效 
     */
    public static final int WPROTOCOL_RESULT_INVALIDSESSION    = 0x1004;
    /**
     * 用户名或密码错误 
     */
    public static final int WPROTOCOL_RESULT_USERNOTFOUND      = 0x1005;
    /**
     * 验证失败，请检查网络 
     */
    public static final int WPROTOCOL_RESULT_VERIFYFAILED      = 0x1006;
    /**
     * 服务端拒绝访问 
     */
    public static final int WPROTOCOL_RESULT_ACCESSDENIED      = 0x1007;//4103
    /**
     * 参数错误
     */
    public static final int WPROTOCOL_RESULT_INVALIDARG        = 0x1008;
    /**
     * 网络错误 
     */
    public static final int WPROTOCOL_RESULT_NET_ERROR         = 2001;
    /**
     * 未授权 
     */
    public static final int WPROTOCOL_RESULT_UNAUTHORIZED      = 0x1801;
    /**
     * 不支持该操作 
     */
    public static final int WPROTOCOL_RESULT_UNSUPPORTED       = 0x1802;
    /**
     * 用户名或密码错误 
     */
    public static final int WPROTOCOL_RESULT_PASSWORDERROR     = 0x2101;
    /**
     * 指定的会议室不存在 
     */
    public static final int WPROTOCOL_RESULT_ROOMNOTFOUND      = 0x2102;
    /**
     * 指定的会议室人数已满 
     */
    public static final int WPROTOCOL_RESULT_ROOMOVERFLOW      = 0x2103;
    /**
     * 指定的会议室对应服务器与实际服务器不匹配 
     */
    public static final int WPROTOCOL_RESULT_APPMISMATCH       = 0x2104;
    /**
     * 指定的会议室对应的服务器不匹配 
     */
    public static final int WPROTOCOL_RESULT_SRVMISMATCH       = 0x2105;
    /**
     * 对应的服务器不存在 
     */
    public static final int WPROTOCOL_RESULT_SRVNOTFOUND       = 0x2106;
    /**
     * 对应的服务器已满，请稍后再尝试 
     */
    public static final int WPROTOCOL_RESULT_SRVOVERFLOW       = 0x2107;
    /**
     * 用户已经存在 
     */
    public static final int WPROTOCOL_RESULT_USEREXISTED       = 0x2108;
    /**
     * 指定的组不存在 
     */
    public static final int WPROTOCOL_RESULT_LISTNOTFOUND      = 0x2002;
    /**
     * 指定的组已存在 
     */
    public static final int WPROTOCOL_RESULT_LISTEXISTED       = 0x2003;
    /**
     * 指定的频道不存在 
     */
    public static final int WPROTOCOL_RESULT_CHANNELNOTFOUND   = 0x2004;
    /**
     * 指定文件不存在 
     */
    public static final int WPROTOCOL_RESULT_FILENOTFOUND      = 0x2001;
    /**
     * 有文件正在上传 
     */
    public static final int WPROTOCOL_RESULT_FILEUPLOADING     = 0x2005;
    /**
     * 文件太大 
     */
    public static final int WPROTOCOL_RESULT_FILEOVERSIZE      = 0x2006;
    /**
     * 文件未上传 
     */
    public static final int WPROTOCOL_RESULT_FILENOTUPLOADED   = 0x2007;
    /**
     * 文件已经存在 
     */
    public static final int WPROTOCOL_RESULT_FILEEXISTED       = 0x2008;

    /**
     * Like the documented codes above, each constant here needs a string resource named after it
     * without "WPROTOCOL_", for example RESULT_DENYKNOCK. Otherwise switchResult falls back to the
     * unknown message.
     */
    public static final int WPROTOCOL_RESULT_CHAIR_PASSWORD_ERROR = 0X2114;
    
    public static final int WPROTOCOL_RESULT_DENYKNOCK  = 0x210D;
    
    public static final int WPROTOCOL_RESULT_SERVERCASFAILED  = 0x210F;
    
    public static final int WPROTOCOL_RESULT_SRVNOSTART  = 0x2110;
    
    public static final int WPROTOCOL_RESULT_SRVSTOPED  = 0x2111;
    
    public static final int WPROTOCOL_RESULT_NEEDPAYMENT  = 0x2112;
    
    public static final int WPROTOCOL_RESULT_PRODUCTSRVSTOPED  = 0x2113;

    public static final int WPROTOCOL_RESULT_USERPWDLOG = 0x2116;
    
    public static final int WPROTOCOL_RESULT_NEEDROOMPASSWORD = 0x2109;
    
    public static final int WPROTOCOL_RESULT_ROOMLOCKED = 0x210A;
    
    public static final int WPROTOCOL_RESULT_ROOMOVERTIME = 0x210B;
    
    public static final int WPROTOCOL_RESULT_ROOMOFF = 0x210C;

    public static final int WPROTOCOL_RESULT_MULTIDENYKNOCK = 0x210E;
    
    public static final int WPROTOCOL_RESULT_ROOM_NOT_EXIST = 0x2115;
    
    public static final int WPROTOCOL_RESULT_ROOM_NOT_ALLOW_REQUEST_MAIN = 0x2117;

    public static final int WPROTOCOL_RESULT_NOT_SUPPOTRT_PHONE = 0x211B;

    public static final int WPROTOCOL_RESULT_MEETING_ARRIVE = 0x211C;

    public static final int WPROTOCOL_RESULT_MEETING_FULL = 0x211D;
    public static final int WPROTOCOL_RESULT_ROOM_NUM_NOT_EXIST = 0x2119;//房间号不存在
    
	/**
	 * Maps a protocol result code to its message by looking up the string
	 * resource named after the matching constant without its "WPROTOCOL_" prefix.
	 */
	public static String switchResult(Context context, int wProtocolResult) {
		// This is the fallback when no constant matches or the matching resource cannot be read.
		int resourceId = R.string.RESULT_UNKNOWN;
		Class<ProtocolError> protocolError = ProtocolError.class;
		// Scans every declared field, and the first field whose value equals the code wins.
		Field[] fields = protocolError.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			try {
				// getInt on a static field ignores its object argument. A field that is not an int
				// throws, and the catch skips it.
				if (fields[i].getInt(protocolError) == wProtocolResult) {
					Class<R.string> string = R.string.class;
					Field stringField = string.getDeclaredField(fields[i]
							.getName().substring(10));
					resourceId = stringField.getInt(string);
					break;
				}
			} catch (Exception e) {
				// A missing resource lands here, and the loop goes on without a match, so the
				// default message is used.
				e.printStackTrace();
			}
		}

		return context.getResources().getString(resourceId);
	}
	
}

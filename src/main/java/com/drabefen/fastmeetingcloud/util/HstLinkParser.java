package com.drabefen.fastmeetingcloud.util;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.drabefen.fastmeetingcloud.model.login.ServerParam;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HstLinkParser {

	private static final String FM_SCHEME = "launcher.fsm";
	private static final String PRIVATE_SCHEME = "launcher.fment";

	private static final String KEY_SCHEME = "scheme";

	private static final String KEY_UNAME = "uname";
	private static final String KEY_UPWD = "upwd";
	private static final String KEY_UTYPE = "utype";
	private static final String KEY_RID = "rid";
	private static final String KEY_RPWD = "rpwd";
	private static final String LINK = "link";

	private String tag = "HstLinkParser";
	private HashMap<String, String> dataHashMap;
	private List<ServerParam> servers;

	public HstLinkParser() {
		dataHashMap = new HashMap<>();
		servers = new ArrayList<>();
	}

	/**
	 * Returns null for empty input and an empty string when decoding throws.
	 */
	private String getDecodeBase64(String data) {
		if (TextUtils.isEmpty(data)) {
			return null;
		}
		String res = "";
		try {
			res = new String(Base64.decode(data.getBytes(), Base64.DEFAULT), "UTF-8");
		} catch (Exception e) {
		}
		return res;
	}

	/**
	 * Returns null for empty input and an empty string on failure. A "+" decodes to a space.
	 */
	private String getURLDecoder(String data) {
		if (TextUtils.isEmpty(data)) {
			return null;
		}
		String res = "";
		try {
			res = URLDecoder.decode(data, "UTF-8");
		} catch (Exception e) {
		}
		return res;
	}
	
	public String getRealValue(String content) {
		String temp = null;
		if (!TextUtils.isEmpty(content)) {
			if (content.contains("//")) {
				String[] lazyTemp = content.split("//");
				if (lazyTemp.length >= 2) {
					temp = lazyTemp[1];
				}
			}
		}
		return temp;
	}

	/**
	 * 解析本地链接
	 * @param content 本地链接内容
	 */
	public void parserLocal(String content) {
		if (!TextUtils.isEmpty(content)) {
			if (content.contains("/")) {
				String[] temp = content.split("/");
				for (int i = 0; i < temp.length; i++) {
					if (temp[i].contains("=")) {
						String[] temp2 = temp[i].split("=");
						// A segment with a second "=" inside its value, such as "k=a=b", splits
						// into three parts and is dropped.
						if (temp2 != null && temp2.length == 2) {
							dataHashMap.put(temp2[0], temp2[1]);
						}
					}
				}
			}
		}
	}

	/**
	 * 解析scheme
	 * @param uri scheme link
	 */
	public boolean parserUri(Uri uri) {
		boolean result = false;
		if (uri != null) {
			// The scheme is stored before parsing, so isPrivateServer works even when parsing
			// fails.
			dataHashMap.put(KEY_SCHEME, uri.getScheme());
			String strUri = uri.toString();
			if (!TextUtils.isEmpty(strUri)) {
				result = parser(strUri);
			}
		}
		return result;
	}

	private boolean parser(String content) {
		boolean result =  false;
		String temp = getRealValue(content);

		// Fails when there is no "//" or no "/" after it.
		if (TextUtils.isEmpty(temp) || !temp.contains("/")) {
			return result;
		}
		result = true;
		// passwords are masked before logging
		LogUtil.i(tag, "the uri: " + temp.replaceAll("(?i)((?:" + KEY_UPWD + "|" + KEY_RPWD + ")=)[^/]*", "$1***"));
		String[] keyWords = temp.split("/");
		for (String keyWord : keyWords) {
			if (TextUtils.isEmpty(keyWord) || !keyWord.contains("=")) {
				continue;
			}
			String[] words = keyWord.split("=");
			// The labelled do-while(false) acts as a skip block: continue jumps to the false
			// condition, which ends the loop for this segment.
			overWords:
			do {
				if (words.length != 2) {
					continue overWords;
				}

				String data = getURLDecoder(words[1]);
				if (words[0].equalsIgnoreCase(LINK)) {
					parseHostAndPort(data);
				} else {
					dataHashMap.put(words[0], data);
				}

			} while (false);
		}
		display();
		return result;
	}

	private void parseHostAndPort(String link) {
		LogUtil.i(tag, "link = " + link);
		String[] hostAndPorts;
		if (link.contains(";")) {
			hostAndPorts = link.split(";");
		} else {
			hostAndPorts = new String[] {link};
		}
		// Each link key replaces the servers gathered from any earlier one.
		servers.clear();
		for (String hostAndPort : hostAndPorts) {
			if (hostAndPort.contains(":")) {
				String[] vars = hostAndPort.split(":");
				if (vars.length >= 3) {
					servers.add(new ServerParam(vars[1], vars[2]));
				}
			}
		}
	}

	public void display() {
		for (String s : dataHashMap.keySet()) {
			String value = dataHashMap.get(s);
			if (KEY_UPWD.equalsIgnoreCase(s) || KEY_RPWD.equalsIgnoreCase(s)) {
				value = "***";
			}
			LogUtil.i(tag, s + " : " + value);
		}
		for (ServerParam s : servers) {
			LogUtil.i(tag, s.toString());
		}
	}

	public boolean isPrivateServer() {
		// Compares case-insensitively, and a missing scheme yields false.
		return PRIVATE_SCHEME.equalsIgnoreCase(dataHashMap.get(KEY_SCHEME));
	}

	public List<ServerParam> getServers() {
		return servers;
	}

	public String getUserName() {
		return dataHashMap.get(KEY_UNAME);
	}

	public String getUserPassword() {
		return dataHashMap.get(KEY_UPWD);
	}

	public int getUserType() {
		String utype = dataHashMap.get(KEY_UTYPE);
		return StringUtil.getStringValue(utype);
	}

	public int getRoomId() {
		String rid = dataHashMap.get(KEY_RID);
		return StringUtil.getStringValue(rid);
	}

	public String getRoomPassword() {
		return dataHashMap.get(KEY_RPWD);
	}

}

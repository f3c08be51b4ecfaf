// Stand-in for the UMS analytics SDK (com.wbtech.ums, not served): an update-check request.
package com.wbtech.ums.objects;

public class CheckUpdateReq {
    public String appKey;
    public String curVersion;
    public String channel;
    public String appID;
    public String lang;
}

// Stand-in for the UMS analytics SDK (com.wbtech.ums, not served): an update-check answer.
package com.wbtech.ums.objects;

public class CheckUpdateRet {
    public String title;
    public String desc;
    public String updateUrl;
    public String newVersion;
    public boolean optionalUpdate;
}

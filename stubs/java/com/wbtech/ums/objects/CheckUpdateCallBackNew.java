// Stand-in for the UMS analytics SDK (com.wbtech.ums, not served).
package com.wbtech.ums.objects;

public interface CheckUpdateCallBackNew {
    void onCheckSuccess(CheckUpdateRet ret);

    void onCheckFail(int errorCode, String message);
}

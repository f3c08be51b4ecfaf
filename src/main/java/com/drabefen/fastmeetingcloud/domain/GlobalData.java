/*
 * Holds session-wide state in static fields: the current meeting room, product info, current user,
 * HTTP login info, the bound login response and a private-account flag. Each accessor reads or
 * replaces one static reference, with no locking, so all callers share the same objects and a
 * setter replaces the value for everyone.
 */
package com.drabefen.fastmeetingcloud.domain;

/**
 * 保存全局公共数据
 */
public class GlobalData {
    private static MeetingRoomInfo roomInfo;
    private static ProductInfo productInfo;
    /**
     * Public and written directly, with no accessor. Nothing here keeps it in step with roomInfo's
     * own room id.
     */
    public static long roomId;
    private static CurrentUserInfo currentUserInfo;
    private static HttpLoginInfo httpLoginInfo;

    /**
     * 绑定登录获取到的相关信息
     */
    private static LoginResponse loginResponse;

    // 是否是私有账户登录
    private static boolean isPrivateAccountLogin = false;

    public static void setPrivateAccountLogin(boolean isLogin) {
        isPrivateAccountLogin = isLogin;
    }

    public static boolean isPrivateAccountLogin() {
        return isPrivateAccountLogin;
    }

    public static MeetingRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public static void setRoomInfo(MeetingRoomInfo roomInfo) {
        GlobalData.roomInfo = roomInfo;
    }

    public static ProductInfo getProductInfo() {
        return productInfo;
    }

    public static void setProductInfo(ProductInfo productInfo) {
        GlobalData.productInfo = productInfo;
    }

    public static CurrentUserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public static void setCurrentUserInfo(CurrentUserInfo currentUserInfo) {
        GlobalData.currentUserInfo = currentUserInfo;
    }

    public static HttpLoginInfo getHttpLoginInfo() {
        return httpLoginInfo;
    }

    public static void setHttpLoginInfo(HttpLoginInfo httpLoginInfo) {
        GlobalData.httpLoginInfo = httpLoginInfo;
    }

    public static LoginResponse getBindingLoginResponse() {
        return loginResponse;
    }

    public static void setBindingLoginResponse(LoginResponse loginResponse) {
        GlobalData.loginResponse = loginResponse;
    }

}

/*
 * Runs an account login against the meeting service through a native LoginConfState. login or
 * loginByLastCache writes the credentials into the shared cached login parameters, arms a
 * 30-second timeout on the constructing thread's looper and asks for an update check. Both update
 * callbacks then start the server login, and OnActionResult reports success or failure. When a
 * session closes or cannot be created, the code moves through mServers and restarts the check on
 * the next entry before giving up. Failure and cancellation both end in releaseAndInvokeCallBack,
 * which runs at most once per instance.
 */
package com.drabefen.fastmeetingcloud.model.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.ProtocolError;
import com.drabefen.manager.util.ShareUtil;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.LoginConfState;
import com.drabefen.nativeapi.interfaces.LoginConfStateNotify;

public class PrivateLogin extends BaseLogin implements LoginConfStateNotify
{
	private static final String TAG = "PrivateLogin";

	/**
	 * Delay in milliseconds for postDelayed, so 30000 is 30 seconds.
	 */
	private static final int TIMEOUT = 30000;
	/**
	 * The timeout runnable reports failure only while this is true, so clearing it disarms a
	 * runnable that is already queued.
	 */
	private boolean mTimeout = false;
	/**
	 * Set by the first release and never cleared, so every later release returns early.
	 */
	private boolean isFinalize = false;

	/**
	 * Index in mServers of the next server to try after a session failure.
	 */
	private int failIndex = 0;

	/**
	 * Static, so the login state is shared by every instance and reset by resetParams.
	 */
	private static boolean isLogined = false;

	private static final String XML_PRIVATE_USER_NAME = "private_user_name";
	private static final String XML_PRIVATE_PASSWORD = "private_password";

	private LoginConfState mLoginConfState;
	private LoginParam mLoginParam;

	private Handler mHandler;

	private Runnable loginTimeout = new Runnable() {
		@Override
		public void run() {
			if (mTimeout)
			{
				onLoginFail(ProtocolError.WPROTOCOL_RESULT_NET_ERROR);
			}
		}
	};

	PrivateLogin() {
		mLoginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
		// The timeout runnable is delivered on the looper of whichever thread constructs this
		// object.
		mHandler = new Handler(Looper.myLooper());
	}

	@Override
	protected void login(String userName, String userPsw)
	{
		// Empty input is rejected with an exception rather than through the failure callback.
		if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPsw))
		{
			throw new NullPointerException("用户名/密码不能传空!");
		}

		// The first server is set and failIndex restarts at 0, so dealFailByNewServer retries
		// entry 0 first: with 2 servers, failures retry index 0, then index 1, and the third
		// failure is reported.
		initServerFromServersIfNotEmpty();
		initParamsAndSaveLoginInfo(userName, userPsw);
		// The reply comes back through OnNotNeedUpdate or OnNeedUpdate, which start the actual
		// server login.
		mLoginConfState.CheakUpdate();
	}

	@Override
	protected void loginByLastCache() {
		// The credentials come from the cache read in the constructor. If they are missing, a
		// password error is reported and no native state or timer is created.
		if (TextUtils.isEmpty(mLoginParam.strLastUserName)
				|| TextUtils.isEmpty(mLoginParam.strUserPassword))
		{
			if (null != mLoginCallback)
			{
				mLoginCallback.onLoginFailed(ProtocolError.WPROTOCOL_RESULT_PASSWORDERROR);
			}
			return;
		}
		LogUtil.i(TAG, "NAEM = " + mLoginParam.strLastUserName + "\n" +
				"address = " + mLoginParam.strLastServerAddr + "\n" +
				"bsetAddress = " + mLoginParam.bSetServerAddr);
		initParamsAndSaveLoginInfo(mLoginParam.strLastUserName, mLoginParam.strUserPassword);
		mLoginConfState.CheakUpdate();
	}



	@Override
	protected void saveUserNameAndPassword(String userName, String psw) {
		ShareUtil.setShare(HstApplication.getContext(), XML_PRIVATE_USER_NAME, userName);
		ShareUtil.setShare(HstApplication.getContext(), XML_PRIVATE_PASSWORD, psw);
	}


	@Override
	protected String[] getLastUserNameAndPassword() {
		// Returns a two-element array of name then password, with empty strings when nothing is
		// saved.
		return new String[]{ShareUtil.getString(HstApplication.getContext(), XML_PRIVATE_USER_NAME, ""),
				ShareUtil.getString(HstApplication.getContext(), XML_PRIVATE_PASSWORD, "")};
	}

	@Override
	protected void cancelLogin(AccountLoginManager.OnLoginCanceledCallback mCanceledCallback) {
		LogUtil.i(TAG, "cancelLogin is called!!");
		mLoginCanceledCallback = mCanceledCallback;
		// Once finalized, a release would return without calling back, so the cancel callback is
		// invoked directly here. Otherwise -10004 marks the release as a cancellation.
		if (isFinalize && null != mLoginCanceledCallback) {
			mLoginCanceledCallback.onLoginCanceled();
		} else {
			releaseAndInvokeCallBack(-10004);
		}
	}

	@Override
	public boolean isLogin() {
		return isLogined;
	}

	@Override
	boolean isFinalize() {
		return isFinalize;
	}

	private void initServerFromServersIfNotEmpty() {
		int size = mServers.size();
		if (size == 0) {
			return;
		}
		ServerParam param = mServers.get(0);
		ServerManager.getInstance().setCurServer(param.mServerAddress, param.mServerPort);
		failIndex = 0;
	}

	/**
	 * Each step depends on the one before. The native state must exist before the timer can fire,
	 * and the credentials are saved globally before the check starts.
	 */
	private void initParamsAndSaveLoginInfo(String userName, String userPsw) {
		initLoginConfState();
		cacheLoginParam(userName, userPsw);
		saveLoginInfoToGlobal(mLoginParam);
		setLoginTimeoutAndHandle();
	}

	private void initLoginConfState() {
		if (null == mLoginConfState) {
			mLoginConfState = new LoginConfState();
		}
		// The existing state object is reused, but it is re-bound to this listener on every
		// attempt.
		mLoginConfState.initAction(this);
	}

	private void setLoginTimeoutAndHandle() {
		mTimeout = true;
		mHandler.postDelayed(loginTimeout, TIMEOUT);
	}

	/**
	 * 释放资源，回调登录结果
	 */
	private void releaseAndInvokeCallBack(final int result) {
		if (isFinalize) {
			LogUtil.i(TAG, "login is finalized, so return");
			return;
		}
		isFinalize = true;
		// Clears the timeout before tearing down, so a queued timeout cannot report a second
		// failure.
		resetTimeoutAndHandle();
		// Native cancellation runs off the caller's thread, and the callback is posted to the main
		// looper. resetParams runs after the callback so that the callbacks are still set when
		// invoked.
		new Thread(new Runnable() {
			@Override
			public void run() {
				cancelAndReleaseLogin();
				LogUtil.i(TAG, "cancel login finished");
				Handler mUiHandler = new Handler(Looper.getMainLooper());
				mUiHandler.post(new Runnable() {
					@Override
					public void run() {
						invokeCallbackByResultType(result);
						resetParams();
					}
				});
			}
		}).start();
	}

	private void invokeCallbackByResultType(int result) {
		// -10004 is the code passed by cancelLogin, so it selects the cancel callback over
		// onLoginFailed.
		if (result == -10004) {
			if (null != mLoginCanceledCallback) {
				mLoginCanceledCallback.onLoginCanceled();
			}
		} else {
			if (null != mLoginCallback) {
				mLoginCallback.onLoginFailed(result);
			}
		}
	}

	private void cancelAndReleaseLogin()
	{
		if (null != mLoginConfState)
		{
			mLoginConfState.CancelLogin();
			mLoginConfState.finalize();
			mLoginConfState = null;
		}
	}

	private void resetParams() {
		mHandler = null;
		// Clears the static flag, so every instance reports not logged in afterwards.
		isLogined = false;
		mLoginParam = null;
		mLoginCallback = null;
		mLoginCanceledCallback = null;
	}

	@Override
	public void OnSessionClosed()
	{
		LogUtil.i(TAG, "pte OnSessionClosed");
		if (!dealFailByNewServer()) {
			onLoginFail(ProtocolError.WPROTOCOL_RESULT_NET_ERROR);
		}
	}

	@Override
	public void OnSessionCreateFailed()
	{
		LogUtil.i(TAG, "OnSessionCreateFailed");
		if (!dealFailByNewServer()) {
			onLoginFail(ProtocolError.WPROTOCOL_RESULT_NET_ERROR);
		}
	}

	/**
	 * 不升级
	 */
	@Override
	public void OnNotNeedUpdate()
	{
		LogUtil.i(TAG, "OnNotNeedUpdate");
		resetTimeOutAndStartLogin();
	}

	@Override
	public void OnNeedUpdate(boolean bMustUpdate, String strUpgradeVersion,
							 String[] lsDownloadUrl) {
		LogUtil.i(TAG, "OnNeedUpdate bMustUpdate:" + bMustUpdate + " strUpgradeVersion:" + strUpgradeVersion + " lsDownloadUrl:" + lsDownloadUrl[0]);
		// The update flag and version are only logged. A required update proceeds to login exactly
		// as no update does.
		resetTimeOutAndStartLogin();
	}

	@Override
	public void OnActionResult(int nResult)
	{
		LogUtil.i(TAG, "OnActionResult, result = " + nResult);
		if (nResult == 0) {
			onLoginSuccess();
		} else {
			// A missing user is reported as a wrong password, so callers cannot tell the two
			// apart.
			if (nResult == ProtocolError.WPROTOCOL_RESULT_USERNOTFOUND) {
				nResult = ProtocolError.WPROTOCOL_RESULT_PASSWORDERROR;
			}
			onLoginFail(nResult);
		}
	}


	/**
	 * 用默认服务器重试登录失败，尝试使用新服务器重新连接
	 */
	private boolean dealFailByNewServer() {
		int size = mServers.size();
		if (size != 0 && failIndex < size) {
			ServerParam serverParam = mServers.get(failIndex);
			LogUtil.i(TAG, "reset ip and port, ip = " + serverParam.mServerAddress + ", port = " + serverParam.mServerPort);
			ServerManager.getInstance().setCurServer(serverParam.mServerAddress, serverParam.mServerPort);
			// Reloads the cached parameters after setCurServer has written the new address into
			// them.
			mLoginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
			failIndex++;
			// Disarms the old timer and arms a fresh 30 seconds for the retry.
			resetTimeoutAndHandle();
			setLoginTimeoutAndHandle();
			mLoginConfState.CheakUpdate();
			return true;
		}
		return false;
	}


	private void saveLoginInfoToGlobal(LoginParam loginParam) {
		ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
		ConfDataContainer.getInstance().saveLoginParamFromCache();
	}

	private void onLoginSuccess() {
		// Success keeps the native state and does not finalize, so a later failure callback can
		// still release it.
		isLogined = true;
		resetTimeoutAndHandle();
		if (null != mLoginCallback) {
			mLoginCallback.onLoginSuccess();
		}
	}

	private void onLoginFail(int failCode) {
		releaseAndInvokeCallBack(failCode);
	}

	private void resetTimeoutAndHandle() {
		mTimeout = false;
		// Null removes every pending runnable on this handler, including loginTimeout.
		mHandler.removeCallbacksAndMessages(null);
	}

	private void resetTimeOutAndStartLogin() {
		resetTimeoutAndHandle();
		setLoginTimeoutAndHandle();
		mLoginConfState.LoginServer();
	}
	private void cacheLoginParam(String userName, String password) {
		// Modifies the shared cached object in place. The flags select a registered-account login
		// that stores the password.
		mLoginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
		mLoginParam.strLastUserName = userName;
		mLoginParam.strUserPassword = password;
		//帐号登陆
		mLoginParam.bLoginWithUnRegister = false;
		mLoginParam.bSaveUserPassword = true;
		mLoginParam.nUserLoginType = 1;
	}
}

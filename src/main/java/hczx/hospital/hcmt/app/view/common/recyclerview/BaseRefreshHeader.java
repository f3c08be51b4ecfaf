package hczx.hospital.hcmt.app.view.common.recyclerview;

/**
 * 刷新抽象类
 */
interface BaseRefreshHeader {

    /**
     * 正常处于这个状态状态
     */
    int STATE_NORMAL = 0;

    /**
     * 释放刷新时候出现这个状态
     */
    int STATE_RELEASE_TO_REFRESH = 1;

    /**
     * 正在刷新状态
     */
    int STATE_REFRESHING = 2;

    /**
     * 刷新完成后，这个状态将保持把刷新状态传送到 STATE_NORMAL的延迟
     */
    int STATE_DONE = 3;

    /**
     * Implementations move between the STATE_ values above, which are the only defined states (0
     * to 3).
     */
    boolean releaseAction();

    /**
     * 用 STATE_RELEASE_TO_REFRESH状态去转移所有的刷新视图
     */
    void onMove(float delta);

    /**
     * 刷新将达到 STATE_REFRESHING 状态
     */
    void refreshStart();

    /**
     * 刷新完成后将归为一个正常状态
     */
    void refreshComplete();
}

package com.drabefen.fastmeetingcloud.base;

/**
 * Base of the meeting module's presenters: started by its view, stopped when the view goes.
 */
public interface IBasePresenter {
    void start();

    void onStop();
}

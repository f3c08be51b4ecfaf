package com.drabefen.fastmeetingcloud.base;

/**
 * Base of the meeting module's views; the presenter binds itself through setPresenter.
 */
public interface IBaseView<T> {
    void setPresenter(T presenter);
}

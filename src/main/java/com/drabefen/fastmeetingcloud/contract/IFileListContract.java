/*
 * Pairs a file-list presenter, which opens a native WFILELISTITEM entry or leaves the list, with a
 * view that reloads its adapter for a given path and shows toast messages.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;
import com.drabefen.nativeapi.adaptor.WFILELISTITEM;

public class IFileListContract {
    public interface IFileListPresenter extends IBasePresenter{
        void exitFileList();
        void openFile(WFILELISTITEM file);
    }

    public interface IFileListView extends IBaseView<IFileListPresenter>{
        void updateAdapter(String path);
        void showToast(String msg);
    }
}

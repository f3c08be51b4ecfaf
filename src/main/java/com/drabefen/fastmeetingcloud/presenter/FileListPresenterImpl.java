/*
 * Handles file-list actions. exitFileList closes the list by posting a type-216 bus event.
 * openFile first checks the item against DocManager's total list. A missing item shows a toast and
 * refreshes the adapter with null. A type-2 item closes the list and then posts a type-101 event
 * carrying its GUID. Any other item refreshes the adapter with its GUID, and a null item is
 * ignored.
 */
package com.drabefen.fastmeetingcloud.presenter;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.IFileListContract;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.meeting.share.DocManager;
import com.drabefen.nativeapi.adaptor.WFILELISTITEM;

import org.greenrobot.eventbus.EventBus;

public class FileListPresenterImpl implements IFileListContract.IFileListPresenter {

    IFileListContract.IFileListView fileListContractView;

    public FileListPresenterImpl(IFileListContract.IFileListView mView) {
        this.fileListContractView = mView;
        this.start();
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void exitFileList() {
        BaseDto baseDto = new BaseDto(216);
        EventBus.getDefault().post(baseDto);
    }

    @Override
    public void openFile(WFILELISTITEM fileItem) {
        if (fileItem != null) {
            // contains compares with the item class's equals, so an item that no longer matches
            // any list entry is treated as missing.
            boolean isExist = DocManager.getTotalFileList().contains(fileItem);
            if (!isExist) {
                ToastUtils.shortToast(HstApplication.getContext(), R.string.wb_file_not_exit);
                fileListContractView.updateAdapter(null);
            } else {
                if (fileItem.wFileType == 2) {
                    exitFileList();
                    BaseDto baseDto = new BaseDto(101);
                    baseDto.setStringValue(fileItem.guidFile);
                    EventBus.getDefault().post(baseDto);

                } else {
                    fileListContractView.updateAdapter(fileItem.guidFile);
                }
            }
        }
    }
}

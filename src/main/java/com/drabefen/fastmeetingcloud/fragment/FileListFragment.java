/*
 * Shows the meeting's shared documents one directory at a time, keeping the open directory's guid
 * in currentDirGuid and reloading the list from DocManager whenever it changes. onCreateView wires
 * the views, builds the adapter from the root directory and attaches the listeners, and showing
 * the fragment again resets it to the root. Item taps and exits go to the presenter given through
 * setPresenter. Directory changes arrive through updateAdapter, which the back button also uses to
 * climb to the parent.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.FileListAdapter;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IFileListContract;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.meeting.share.DocManager;
import com.drabefen.nativeapi.adaptor.WFILELISTITEM;

/*************************************************************************
 * Description:文件时tab fragment
 ************************************************************************/

public class FileListFragment extends BaseFragment implements IFileListContract.IFileListView,
        View.OnClickListener, AdapterView.OnItemClickListener {

    private IFileListContract.IFileListPresenter fileListPresenter;

    /**
     * Starts at the root guid, but initAdapter re-reads it and onHiddenChanged resets to it, so
     * this value only holds until the view is built.
     */
    private String currentDirGuid = DocManager.getRootDirGuid();

    Button backButton;
    Button closeButton;
    ListView docsListView;
    private FileListAdapter listAdapter;
    TextView titleTextView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Order matters: initValues sets the adapter on docsListView and initListeners registers
        // on the buttons, and initViews is what finds both.
        initViews(view);
        initValues();
        initListeners();
        return view;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_file_list, null);
    }

    @Override
    protected void initViews(View view) {
        backButton = (Button) view.findViewById(R.id.file_list_back_btn);
        closeButton = (Button) view.findViewById(R.id.file_list_close_btn);
        docsListView = (ListView) view.findViewById(R.id.file_list);
        titleTextView = (TextView) view.findViewById(R.id.file_list_title_tv);

    }

    @Override
    protected void initValues() {
        initAdapter();
        docsListView.setAdapter(listAdapter);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        docsListView.setOnItemClickListener(this);
    }

    private void initAdapter() {
        // DocManager is queried with this fixed literal first, and the root guid is read only
        // afterwards; the adapter's first data comes from the root directory's list, not from this
        // call.
        DocManager.getCurDocList("00000000,0000,0000,00,00,00,00,00,00,00,00");
        currentDirGuid = DocManager.getRootDirGuid();
        listAdapter = new FileListAdapter(getActivity(),
                DocManager.getCurDocList(currentDirGuid));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.file_list_back_btn:
                // With no directory, at the root, or at the same literal used in initAdapter, back
                // leaves the file list; anywhere else it loads the parent recorded in the current
                // directory's item, one level per press.
                if (currentDirGuid == null || currentDirGuid.equals(DocManager.getRootDirGuid())
                        || currentDirGuid.equals("00000000,0000,0000,00,00,00,00,00,00,00,00")) {
                    fileListPresenter.exitFileList();
                } else {
                    updateAdapter(DocManager.getWFilelistItem(currentDirGuid).guidParent);
                }
                break;
            case R.id.file_list_close_btn:
                fileListPresenter.exitFileList();
                break;
            default:
                break;

        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the fragment always returns to the root directory and scrolls to the first
            // row if there is one; hiding changes nothing.
            updateAdapter(DocManager.getRootDirGuid());
            if (listAdapter.getAdapterData() != null && listAdapter.getAdapterData().size() > 0) {
                docsListView.setSelection(0);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's current data, so it refers to the directory last loaded
        // by initAdapter or updateAdapter.
        WFILELISTITEM item = (WFILELISTITEM) listAdapter.getAdapterData().get(position);
        // The fragment does not open folders itself; what happens to the item, file or directory,
        // is left to the presenter.
        fileListPresenter.openFile(item);
    }

    @Override
    public void setPresenter(IFileListContract.IFileListPresenter iFileListPresenter) {
        fileListPresenter = iFileListPresenter;
    }

    @Override
    public void updateAdapter(String Guid) {
        // A null guid keeps the current directory, so updateAdapter(null) just reloads the same
        // listing from DocManager.
        if (Guid != null) {
            currentDirGuid = Guid;
        }
        listAdapter.updateDataAndNotifyDataChanged(DocManager.getCurDocList(currentDirGuid));

    }

    @Override
    public void showToast(String content) {
        ToastUtils.shortToast(getActivity(), content);
    }
}

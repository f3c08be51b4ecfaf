/*
 * Shows the meeting's users in a list and lets the user search them through a dialog, with an
 * IUserPresenter doing the work. The presenter has to be given through setPresenter before the
 * view is created, since view creation starts it; it is stopped when the view is destroyed. The
 * presenter answers through showUsers, showSearchResult and showSearchEmpty.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.UserListAdapter;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IUserContract;
import com.drabefen.fastmeetingcloud.view.UserSearchDialog;
import com.drabefen.manager.model.user.BaseUser;

import java.util.ArrayList;

/**
 * The meeting's user list, opened from the bottom toolbar; each row switches the user's audio,
 * video and main speaker.
 */
public class UserFragment extends BaseFragment implements IUserContract.IUserView, View.OnClickListener {
    ImageView backImageView;
    ImageView searchImageView;
    ListView userListView;
    private UserListAdapter adapter;
    private UserSearchDialog searchDialog;
    private IUserContract.IUserPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class only inflates the layout; views, values and listeners are set up here, in
        // that order.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        initValues();
        initListeners();
        return view;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflating with no parent means the root's layout attributes from the XML are not
        // applied.
        return inflater.inflate(R.layout.fragment_user, null);
    }

    @Override
    protected void initViews(View view) {
        backImageView = (ImageView) view.findViewById(R.id.back_imageview);
        searchImageView = (ImageView) view.findViewById(R.id.search_imageview);
        userListView = (ListView) view.findViewById(R.id.attend_listview);
    }

    @Override
    protected void initValues() {
        // The adapter starts empty and is attached before the presenter starts, so a showUsers
        // call made from start already has an adapter to fill.
        adapter = new UserListAdapter(getContext(), new ArrayList<BaseUser>());
        userListView.setAdapter(adapter);
        presenter.start();
    }

    @Override
    protected void initListeners() {
        backImageView.setOnClickListener(this);
        searchImageView.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped before the base class tears the view down.
        presenter.onStop();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_imageview) {
            presenter.onBack();
        } else if (id == R.id.search_imageview) {
            // Every search click makes a new dialog, and the field keeps the latest one, so
            // results go to the dialog opened last.
            searchDialog = new UserSearchDialog(getContext());
            searchDialog.setSearchClickListener(new UserSearchDialog.ISearchClickListener() {
                @Override
                public void onSearchClick(String searchKeyWord) {
                    presenter.onSearch(searchKeyWord);
                }
            });
            searchDialog.show();
        }
    }

    @Override
    public void setPresenter(IUserContract.IUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showUsers(ArrayList<BaseUser> users) {
        adapter.updateDataAndNotifyDataChanged(users);
    }

    @Override
    public void showSearchResult(ArrayList<BaseUser> users) {
        // Results that arrive before any search dialog has been opened are dropped.
        if (searchDialog != null) {
            searchDialog.refreshSearchUserList(users);
        }
    }

    @Override
    public void showSearchEmpty() {
        if (searchDialog != null) {
            searchDialog.showMatchEmptyToast();
        }
    }
}

/*
 * Shows the user's registrations in a searchable list and routes user actions to the presenter.
 * onResume starts the presenter and searches with the current input, and onPause stops it. The
 * search button and every text change while resumed search again. Taps open the details screen and
 * long presses confirm, then delete. The presenter answers through getList, deleteRegister and
 * refreshSuccess, which update the list or search again.
 */
package hczx.hospital.hcmt.app.view.registrationlist;

import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.MyRegisterModel;
import hczx.hospital.hcmt.app.data.models.MyRegistersModel;
import hczx.hospital.hcmt.app.util.LayoutUtils;
import hczx.hospital.hcmt.app.view.registrationinfo.RegistrationInfoActivity_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_search_registration_list)
public class RegistrationListFragment extends BaseFragment implements RegistrationListContract.View {

    @ViewById(R.id.search_registration_et) EditText searchInputEt;
    @ViewById(R.id.search_recycler_view)
    RecyclerView searchRecyclerList;
    private RegistrationListContract.Presenter mPresenter;
    /**
     * Replaced by the regs list of each result in getList.
     */
    private List<MyRegisterModel> list = new ArrayList<>();
    /**
     * Set only by startSearch, so text-watcher searches leave it unchanged, and refreshSuccess
     * repeats the last button, resume or delete search.
     */
    private String keyWord;

    @Click(R.id.search_registration_btn) void onSearchClick() {

        startSearch();
        LayoutUtils.hideSoftInput(mActivity);
    }

    @AfterViews
    void initViews() {
        // The adapter is the presenter's shared one, so these listeners stay attached when getList
        // later sets it on the list.
        mPresenter.getAdapter().setOnItemClickListener(((view, position, data) -> {
            RegistrationInfoActivity_.intent(this)
                    .mMyRegisterModel(((MyRegisterModel) data))
                    .start();
        }));
        mPresenter.getAdapter().setOnItemLongClickListener((view, position) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.log_title));
            builder.setMessage(getString(R.string.line_list_remove));
            // position is the adapter position of the long-pressed row, which the presenter maps
            // to its own copy of the last results.
            builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                mPresenter.deleteRegistration(position);
            });
            builder.setNegativeButton(getString(R.string.negative), (dialog, which) -> {
                dialog.dismiss();
            });

            builder.show();
        });

        searchInputEt.addTextChangedListener(new EditChangedListener());
    }


    @Override
    public void onResume() {
        super.onResume();
        // start comes before startSearch because the presenter fetches its repository in start.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        startSearch();
    }

    private void startSearch() {
        keyWord = searchInputEt.getText().toString();
        mPresenter.startSearch(keyWord);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(RegistrationListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void deleteRegister() {
        Toast.makeText(getActivity(), getString(R.string.remove_success), Toast.LENGTH_SHORT).show();
        // Searches again with the current input so the deleted entry leaves the list.
        startSearch();
    }

    /**
     * Called from the activity's refresh menu item; the toast and new search follow in
     * refreshSuccess.
     */
    public void refresh() {
        mPresenter.regRefresh();
    }


    @Override
    public void getList(MyRegistersModel myRegistersModel) {
        list = myRegistersModel.getRegs();
        // An empty result only sets the no-registration background image; the layout manager and
        // adapter are left as they were.
        if (list.size() == 0) {
            searchRecyclerList.setBackgroundResource(R.drawable.icon_no_reg);
        } else {
            searchRecyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
            searchRecyclerList.setAdapter(mPresenter.getAdapter());
            searchRecyclerList.setBackgroundColor(Color.parseColor("#efefef"));
        }
    }

    @Override public void refreshSuccess() {
        Toast.makeText(getActivity(), getString(R.string.reg_refresh), Toast.LENGTH_LONG).show();
        // Uses the saved keyWord rather than the field's current text.
        mPresenter.startSearch(keyWord);
    }


    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole field rather than s, so the full current text is searched. Text
            // restored into a rebuilt screen waits for onResume, which starts the presenter first.
            if (isResumed()) {
                mPresenter.startSearch(searchInputEt.getText().toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}

/*
 * Shows the search-filtered reports of type "1" for the test tab, through a
 * SearchReportListAdapter. Typing in the search box, or resuming, asks the shared presenter for
 * reports, and ReportListFragment hands the result back through setList. The presenter must be
 * injected with setPresenter before onResume, which starts it, subscribes to its data events and
 * may request data; onPause undoes the first two.
 */
package hczx.hospital.hcmt.app.view.report;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.MyReportsModel;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.adapter.SearchReportListAdapter;
import hczx.hospital.hcmt.app.view.common.recyclerview.SimpleDividerDecoration;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_testreport)
public class TestReportFragment extends BaseFragment {
    /**
     * Last trimmed keyword sent to the presenter; it starts empty and is kept with the instance
     * state across recreation.
     */
    @InstanceState
    String mKeyword = "";

    ReportListContract.Presenter mPresenter;
    @ViewById(R.id.search_rv)
    RecyclerView searchRv;
    private SearchReportListAdapter searchReportListAdapter;
    @ViewById(R.id.search_registration_et)
    EditText etReport;


    @AfterTextChange(R.id.search_registration_et)
    void searchDoctor() {
        // A request is sent only when the trimmed text changes: with mKeyword "x", the text "x  "
        // trims to "x" and nothing is sent.
        if (!TextUtils.equals(mKeyword, etReport.getText().toString().trim())) {
            mKeyword = etReport.getText().toString().trim();
            mPresenter.getReport(mKeyword, "1");
        }
    }

    @AfterViews
    void initViews() {
        searchReportListAdapter = new SearchReportListAdapter(getContext());
        searchRv.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRv.addItemDecoration(new SimpleDividerDecoration(mActivity));
        searchRv.setAdapter(searchReportListAdapter);
        // Setting the already-trimmed saved keyword fires the text-change hook, but the comparison
        // finds it unchanged, so no extra request is made.
        etReport.setText(mKeyword);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // Each resume reloads the list with the current keyword, and only while an access token is
        // stored.
        if(PrefUtils.loadAccessToken(getContext()) != null){
            mPresenter.getReport(mKeyword,"1");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    public void setPresenter(ReportListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Needs initViews to have created the adapter; the whole list is replaced and redrawn.
     */
    public void setList(MyReportsModel myReportsModel) {
        searchReportListAdapter.setDataSource(myReportsModel.getReports());
        searchReportListAdapter.notifyDataSetChanged();
    }
}

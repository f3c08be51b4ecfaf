/*
 * Shows the search-filtered reports of type "2" for the check tab. Typing in the search box, or
 * resuming the fragment, asks the shared presenter for reports, and ReportListFragment later hands
 * the result back through setList. The presenter must be injected with setPresenter before
 * onResume, which starts it, subscribes to its data events and may request data at once; onPause
 * undoes the first two.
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
import hczx.hospital.hcmt.app.view.adapter.ReportAdapter;
import hczx.hospital.hcmt.app.view.common.recyclerview.SimpleDividerDecoration;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_checkreport)
public class CheckReportFragment extends BaseFragment {

    /**
     * Last trimmed keyword sent to the presenter; it starts empty and is kept with the instance
     * state across recreation.
     */
    @InstanceState
    String mKeyword = "";

    ReportListContract.Presenter mPresenter;
    @ViewById(R.id.search_recycler_view)
    RecyclerView recyclerView;
    private ReportAdapter mReportAdapter;
    @ViewById(R.id.search_registration_et)
    EditText etReport;

    @AfterTextChange(R.id.search_registration_et)
    void searchDoctor() {
        // A request is sent only when the trimmed text differs from the last keyword: with
        // mKeyword "abc", typing a trailing space trims back to "abc" and sends nothing.
        if (!TextUtils.equals(mKeyword, etReport.getText().toString().trim())) {
            mKeyword = etReport.getText().toString().trim();
            mPresenter.getReport(mKeyword, "2");
        }
    }

    @AfterViews
    void initViews() {
        mReportAdapter = new ReportAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDividerDecoration(mActivity));
        recyclerView.setAdapter(mReportAdapter);
        // Restoring the saved keyword fires the text-change hook, but mKeyword is already trimmed,
        // so the comparison finds no change and no duplicate request goes out.
        etReport.setText(mKeyword);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // Each resume reloads the list with the current keyword, and only while an access token is
        // stored.
        if (PrefUtils.loadAccessToken(getContext()) != null) {
            mPresenter.getReport(mKeyword,"2");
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
     * Needs initViews to have run, since it uses the adapter created there; the whole list is
     * replaced and redrawn.
     */
    public void setList(MyReportsModel myReportsModel) {
        mReportAdapter.setDataSource(myReportsModel.getReports());
        mReportAdapter.notifyDataSetChanged();
    }
}

/*
 * Lists the details of one cost record as key/value rows, taking the record at position from one
 * of two models chosen by codes. "1" reads the costDetail list of costRecordListsModel, and "2"
 * reads the costAccDetail list of hosCostRecordListsModel. Each branch hands that entry's keys and
 * values to a VisitAdapter on the ListView. Presenter start and stop follow resume and pause.
 */
package hczx.hospital.hcmt.app.view.costdetail;

import android.widget.ListView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.CostRecordListsModel;
import hczx.hospital.hcmt.app.data.models.HosCostRecordListsModel;
import hczx.hospital.hcmt.app.view.adapter.VisitAdapter;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_costdetail)
public class CostDetailFragment extends BaseFragment implements CostDetailContract.View {

    @FragmentArg
    CostRecordListsModel costRecordListsModel;
    @FragmentArg
    HosCostRecordListsModel hosCostRecordListsModel;
    @FragmentArg
    int position;
    @FragmentArg
    String codes;
    @ViewById(R.id.lv_costDetail)
    ListView costDetail;
    CostDetailContract.Presenter mPresenter;
    private List<String> keys;
    private List<String> values;

    public CostDetailFragment() {
    }

    @AfterViews
    void initViews() {
        // For a codes value other than "1" or "2", no adapter is set and the list shows nothing;
        // the model not chosen is never read.
        if (codes.equals("1")) {
            // position must be in range for the chosen list, for example 0 for its first record.
            keys = costRecordListsModel.getCostDetail().get(position).getKeys();
            values = costRecordListsModel.getCostDetail().get(position).getValues();
            VisitAdapter myAdapter = new VisitAdapter(mActivity, keys, values);
            costDetail.setAdapter(myAdapter);
        } else if (codes.equals("2")) {
            keys = hosCostRecordListsModel.getCostAccDetail().get(position).getKeys();
            values = hosCostRecordListsModel.getCostAccDetail().get(position).getValues();
            VisitAdapter myAdapter = new VisitAdapter(mActivity, keys, values);
            costDetail.setAdapter(myAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on setPresenter having been called by the presenter's constructor in the activity
        // before the fragment resumes.
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(CostDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }
}

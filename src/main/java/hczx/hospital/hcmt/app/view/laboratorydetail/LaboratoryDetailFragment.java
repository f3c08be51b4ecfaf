/*
 * Shows one lab record as a list of key/value rows. The codes argument picks the source: "1" reads
 * the record at position from labListsModel's getLabDetailRecord, and "2" reads it from
 * hosLabsModel's getLabDetRecords. Either way the keys and values feed a VisitAdapter. The
 * presenter is injected through setPresenter and is started and stopped with the fragment's resume
 * and pause.
 */
package hczx.hospital.hcmt.app.view.laboratorydetail;

import android.widget.ListView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.HosLabModel;
import hczx.hospital.hcmt.app.data.models.HosLabsModel;
import hczx.hospital.hcmt.app.data.models.LabListModel;
import hczx.hospital.hcmt.app.data.models.LabListsModel;
import hczx.hospital.hcmt.app.view.adapter.VisitAdapter;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_laboratorydetail)
public class LaboratoryDetailFragment extends BaseFragment implements LaboratoryDetailContract.View {
    @FragmentArg
    LabListsModel labListsModel;
    @FragmentArg
    HosLabsModel hosLabsModel;
    @FragmentArg
    int position;
    @FragmentArg
    String codes;
    @ViewById(R.id.lv_labDetail)
    ListView labDetail;
    LaboratoryDetailContract.Presenter mPresenter;
    /**
     * Both lists come from the same record, so the adapter can pair keys and values by index.
     */
    private List<String> keys, values;

    @AfterViews
    void initViews() {
        // Only the model that matches codes is passed in by the list screen; the other stays null.
        // Any other codes value leaves the list without an adapter.
        if (codes.equals("1")) {
            keys = ((LabListModel) labListsModel.getLabDetailRecord().get(position)).getKeys();
            values = ((LabListModel) labListsModel.getLabDetailRecord().get(position)).getValues();
            VisitAdapter myAdapter = new VisitAdapter(mActivity, keys, values);
            labDetail.setAdapter(myAdapter);
        } else if (codes.equals("2")) {
            keys = ((HosLabModel) hosLabsModel.getLabDetRecords().get(position)).getKeys();
            values = ((HosLabModel) hosLabsModel.getLabDetRecords().get(position)).getValues();
            VisitAdapter myAdapter = new VisitAdapter(mActivity, keys, values);
            labDetail.setAdapter(myAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter is set by the activity's presenter constructor before this runs.
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(LaboratoryDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }
}

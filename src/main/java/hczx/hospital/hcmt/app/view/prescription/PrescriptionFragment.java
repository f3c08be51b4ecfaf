/*
 * Lists the key/value pairs of a single prescription record, taken from the record set at the
 * given index, through a VisitAdapter on the list view. The presenter is only started and stopped
 * along with the fragment's lifecycle.
 */
package hczx.hospital.hcmt.app.view.prescription;

import android.widget.ListView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.PreModel;
import hczx.hospital.hcmt.app.data.models.PresModel;
import hczx.hospital.hcmt.app.view.adapter.VisitAdapter;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_prescription)
public class PrescriptionFragment extends BaseFragment implements PrescriptionContract.View {
    PrescriptionContract.Presenter mPresenter;

    @FragmentArg
    int position;
    @ViewById(R.id.lv_prescription)
    ListView prescription;
    @FragmentArg
    PresModel presModel;
    private List<String> keys;
    private List<String> values;

    @AfterViews
    void initViews() {
        // position must be a valid index into getPreRecord(), and that entry must be a PreModel or
        // the cast throws ClassCastException; keys and values go to the adapter as two separate
        // lists.
        keys = ((PreModel) presModel.getPreRecord().get(position)).getKeys();
        values = ((PreModel) presModel.getPreRecord().get(position)).getValues();
        VisitAdapter visitAdapter = new VisitAdapter(mActivity, keys, values);
        prescription.setAdapter(visitAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(PrescriptionContract.Presenter presenter) {
        mPresenter = presenter;
    }
}

/*
 * Lists the fields of one advice record. After its views are injected, it picks the record at the
 * given index from the model argument and hands that record's keys and values to a list adapter.
 * The presenter set by the hosting activity is started on resume and stopped on pause.
 */
package hczx.hospital.hcmt.app.view.doctoradvice;

import android.widget.ListView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.DoctorAdviceModel;
import hczx.hospital.hcmt.app.data.models.DoctorAdvicesModel;
import hczx.hospital.hcmt.app.view.adapter.VisitAdapter;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_doctoradvice)
public class DoctorAdviceFragment extends BaseFragment implements DoctorAdviceContract.View{

    DoctorAdviceContract.Presenter mPresenter;

    @ViewById(R.id.lv_docAdvice)
    ListView docAdvice;

    @FragmentArg
    DoctorAdvicesModel doctorAdvicesModel;
    @FragmentArg
    int position;

    private List<String> keys;
    private List<String> values;

    @AfterViews
    void initViews(){
        // position must be a valid index into the record list, or get throws. Keys and values are
        // read from the same record, so they form parallel lists for the adapter.
        keys = ((DoctorAdviceModel) doctorAdvicesModel.getDocAdvRecord().get(position)).getKeys();
        values = ((DoctorAdviceModel) doctorAdvicesModel.getDocAdvRecord().get(position)).getValues();
        VisitAdapter myAdapter = new VisitAdapter(mActivity, keys, values);
        docAdvice.setAdapter(myAdapter);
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
    public void setPresenter(DoctorAdviceContract.Presenter presenter) {
        mPresenter = presenter;
    }
}

/*
 * Lists the keys and values of one diagnosis record, taken from whichever model its arguments
 * carry. The codes argument picks the model and position picks the record inside it. The hosting
 * activity hands over the presenter through setPresenter, and this fragment starts and stops that
 * presenter as it resumes and pauses.
 */
package hczx.hospital.hcmt.app.view.diagnosis;

import android.widget.ListView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.DiagnosisModel;
import hczx.hospital.hcmt.app.data.models.HosDiagnosisModel;
import hczx.hospital.hcmt.app.view.adapter.VisitAdapter;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_diagnosis)
public class DiagnosisFragment extends BaseFragment implements DiagnosisContract.View {

    @ViewById(R.id.lv_diagnosis)
    ListView diagnosis;
    DiagnosisContract.Presenter mPresenter;
    private List<String> keys;
    private List<String> values;
    @FragmentArg
    DiagnosisModel diagnosisModel;
    @FragmentArg
    int position;

    @FragmentArg
    HosDiagnosisModel hosDiagnosisModel;

    @FragmentArg
    String codes;

    @AfterViews
    void initViews() {
       // Both branches read the record at position from the chosen model's record list. The model
       // for that code must be non-null, and position must lie within the list, or the lookup
       // throws.
       if (codes.equals("1")){
           keys = diagnosisModel.getDiaRecord().get(position).getKeys();
           values = diagnosisModel.getDiaRecord().get(position).getValues();
           // The adapter gets the record's keys and values as two separate lists taken from the
           // same record.
           VisitAdapter myAdapter = new VisitAdapter(mActivity,keys,values);
           diagnosis.setAdapter(myAdapter);
       }else if (codes.equals("2")){
           keys = hosDiagnosisModel.getDiaRecordList().get(position).getKeys();
           values = hosDiagnosisModel.getDiaRecordList().get(position).getValues();
           VisitAdapter myAdapter = new VisitAdapter(mActivity,keys,values);
           diagnosis.setAdapter(myAdapter);
       }
    }

    @Override
    public void setPresenter(DiagnosisContract.Presenter presenter) {
        mPresenter = presenter;
    }
    @Override
    public void onResume() {
        super.onResume();
        // start runs before event reception begins, and onPause undoes both. mPresenter is
        // dereferenced here, so setPresenter must have been called before the first resume.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }
}

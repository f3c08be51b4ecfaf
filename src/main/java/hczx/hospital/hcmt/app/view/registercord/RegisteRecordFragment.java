/*
 * Lists the key and value pairs of one hang record, picked by index from the records model passed
 * in as fragment arguments. Its presenter is injected through setPresenter and is started and
 * stopped with the fragment's resume and pause.
 */
package hczx.hospital.hcmt.app.view.registercord;

import android.widget.ListView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.RegisteRecordsModel;
import hczx.hospital.hcmt.app.view.adapter.VisitAdapter;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_registerecord)
public class RegisteRecordFragment extends BaseFragment implements RegisteRecordContract.View {
    RegisteRecordContract.Presenter mPresenter;

    @FragmentArg
    int position;

    @FragmentArg
    RegisteRecordsModel registeRecordsModel;

    @ViewById(R.id.lv_hang)
    ListView hang;

    private List<String> keys;
    private List<String> values;

    @AfterViews
    void initViews(){
        // The position must be a valid index into getHangRecord(). For example, position 2 with a
        // list of two records throws before the adapter is built.
        keys = registeRecordsModel.getHangRecord().get(position).getKeys();
        values = registeRecordsModel.getHangRecord().get(position).getValues();
        VisitAdapter myAdapter = new VisitAdapter(mActivity, keys, values);
        hang.setAdapter(myAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter must already be set through setPresenter. start() lazily obtains the
        // repository from this fragment's context.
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
    public void setPresenter(RegisteRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }
}

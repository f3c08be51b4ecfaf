/*
 * Lists a patient's visit information as key-value rows. On each resume it starts the presenter
 * and its event receiving, then requests data for its exam and person numbers. The reply comes
 * back through getFinish, which rebuilds the list adapter.
 */
package hczx.hospital.hcmt.app.view.visit;

import android.widget.ListView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.VisitModel;
import hczx.hospital.hcmt.app.data.models.VisitsModel;
import hczx.hospital.hcmt.app.view.adapter.VisitAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_visit)
public class VisitFragment extends BaseFragment implements VisitContract.View {
    VisitContract.Presenter mPresenter;
    @FragmentArg
    String examNo;
    @FragmentArg
    String perNo;
    private List<String> keys;
    private List<String> values;
    @ViewById(R.id.lv_visit)
    ListView visit;
    @AfterViews
    void initViews() {



    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // This call must follow start, since start is where the presenter obtains the repository
        // that this call uses.
        mPresenter.getVisitInfo(examNo, perNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(VisitContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(VisitsModel data) {
        // New lists are made on every call, so a repeated request replaces the rows instead of
        // appending to them.
        keys=new ArrayList<>();
        values=new ArrayList<>();
        // Flattens each VisitModel in einfo, in order: models with 3 and 2 keys give 5 rows, and
        // an empty einfo gives an empty list.
        for(int i=0;i<data.getEinfo().size();i++){
            keys.addAll(((VisitModel) data.getEinfo().get(i)).getKeys());
            values.addAll(((VisitModel) data.getEinfo().get(i)).getValues());
        }
        VisitAdapter myAdapter=new VisitAdapter(mActivity,keys,values);
        visit.setAdapter(myAdapter);
    }
}

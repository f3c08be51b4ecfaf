/*
 * Fragment that shows visit details as key-value rows in a ListView. On each resume it starts the
 * presenter, subscribes to data events and requests visit info with its exam and person number
 * arguments, and pause stops the first two. When the model arrives, getFinish flattens the keys
 * and values of every info group into two parallel lists and sets a fresh adapter on them.
 */
package hczx.hospital.hcmt.app.view.invisit;

import android.widget.ListView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.VisitsModel;
import hczx.hospital.hcmt.app.view.adapter.VisitAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_invisit)
public class InVisitFragment extends BaseFragment implements InVisitContract.View{

    InVisitContract.Presenter mPresenter;
    @ViewById(R.id.lv_inVisit)
    ListView inVisit;
    @FragmentArg
    String perNo;
    @FragmentArg
    String examNo;
    private List<String> keys;
    private List<String> values;
    @AfterViews
    void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // The exam number comes first, matching the presenter's parameter order.
        mPresenter.getVisitInfo(examNo ,perNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(InVisitContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void getFinish(VisitsModel model) {
        VisitAdapter myAdapter;
        // New lists are made on each delivery, so a reload on resume replaces the rows instead of
        // appending to them.
        keys = new ArrayList<>();
        values = new ArrayList<>();
        // For example, groups with keys [a,b] and [c] give keys [a,b,c]. Values are appended in
        // the same order, so index i pairs keys.get(i) with values.get(i) when each group's two
        // lists have equal length.
        for (int i = 0 ; i < model.getEinfo().size() ; i++){
            keys.addAll(model.getEinfo().get(i).getKeys());
            values.addAll(model.getEinfo().get(i).getValues());
        }
        myAdapter = new VisitAdapter (mActivity , keys , values);
        inVisit.setAdapter(myAdapter);
    }
}

/*
 * Shows one cost entry as key/value rows. It takes the entry at position from the model's cinfo
 * list and hands its keys and values lists to a VisitAdapter on the ListView. Presenter start and
 * stop follow the fragment's resume and pause.
 */
package hczx.hospital.hcmt.app.view.cost;

import android.widget.ListView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.CostsModel;
import hczx.hospital.hcmt.app.view.adapter.VisitAdapter;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_cost)
public class CostFragment extends BaseFragment implements CostContract.View {

    @FragmentArg
    CostsModel costsModel;
    @FragmentArg
    int position;
    @ViewById(R.id.rv_cost)
    ListView cost;
    CostContract.Presenter mPresenter;
    private List<String> keys;
    private List<String> values;

    public CostFragment() {
    }

    @AfterViews
    void initViews() {
        // position must be within the bounds of cinfo, or get throws; for example, 0 selects the
        // first entry shown in the list screen.
        keys = costsModel.getCinfo().get(position).getKeys();
        values = costsModel.getCinfo().get(position).getValues();
        VisitAdapter myAdapter = new VisitAdapter(mActivity, keys, values);
        cost.setAdapter(myAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter is set only by the presenter's constructor through setPresenter, so the
        // activity must create the presenter before the fragment resumes.
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(CostContract.Presenter presenter) {
        mPresenter = presenter;
    }
}

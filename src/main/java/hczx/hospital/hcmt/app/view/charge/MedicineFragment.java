/*
 * Medicine-cost list that mirrors the check list but queries the shared charge presenter with type
 * "1". On resume it requests the unfiltered list, and the search button sends the text in the
 * search box as the keyword. Results arrive through update, which replaces the adapter data, or
 * through updateList, which sets it to null.
 */
package hczx.hospital.hcmt.app.view.charge;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.CostsPayModel;
import hczx.hospital.hcmt.app.view.adapter.MedicineCostAdapter;
import hczx.hospital.hcmt.app.view.common.recyclerview.SimpleDividerDecoration;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_medicine)
public class MedicineFragment extends BaseFragment {

    private MedicineCostAdapter adapter;

    @ViewById(R.id.cost_medicine_lv)
    RecyclerView recyclerView;

    @ViewById(R.id.search_registration_et)
    EditText etSearch;

    @Click(R.id.search_registration_btn)
    void search() {
        mPresenter.getCheckCost("1", etSearch.getText().toString());
    }

    /**
     * Supplied by the parent fragment through setPresenter, and used in onResume and search
     * without a null check.
     */
    ChargeStandardContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        adapter = new MedicineCostAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDividerDecoration(mActivity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty keyword fetches every medicine item; the box is then cleared to match the
        // unfiltered result.
        mPresenter.getCheckCost("1", "");
        etSearch.getText().clear();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setPresenter(ChargeStandardContract.Presenter presenter) {
        mPresenter = presenter;
    }


    public void update(CostsPayModel costsPayModel) {
        adapter.setDataSource(costsPayModel.getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Used when the presenter receives an empty result, leaving the adapter with no data source.
     */
    public void updateList() {
        adapter.setDataSource(null);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Shows one payment record: header fields, a list of its detail entries, and a usage-method list
 * shown only when some detail is flagged as a drug. The model arrives as a fragment argument and
 * is kept in saved state. The presenter is injected through setPresenter by the presenter's
 * constructor, and it is started and stopped with the fragment's resume and pause.
 */
package hczx.hospital.hcmt.app.view.listdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.PayListModel;
import hczx.hospital.hcmt.app.view.adapter.ItemAdapter;
import hczx.hospital.hcmt.app.view.adapter.UseMethodAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_listdetail)
public class ListDetailFragment extends BaseFragment implements ListDetailContract.View {

    @ViewById(R.id.tv_charge)
    TextView chargeTv;
    @ViewById(R.id.tv_payState)
    TextView payStateTv;
    @ViewById(R.id.menCode_tv)
    TextView menCodeTv;
    @ViewById(R.id.recipe_tv)
    TextView recipeTv;
    @ViewById(R.id.docName_tv)
    TextView docNameTv;
    @ViewById(R.id.time_tv)
    TextView timeTv;
    @ViewById(R.id.detail_lv)
    ListView detailLv;
    @ViewById(R.id.layout_useMethod)
    LinearLayout useMethod;
    @ViewById(R.id.metod_lv)
    ListView useMethodLv;

    @FragmentArg
    @InstanceState
    PayListModel payListModel;

    ListDetailContract.Presenter mPresenter;

    private ItemAdapter itemAdapter;
    private UseMethodAdapter useMethodAdapter;

    @AfterViews
    void initViews() {
        // A status of "0" hides the overdue label; any other status shows it with the overdue
        // text.
        if (payListModel.getRecipeSts().equals("0")) {
            payStateTv.setVisibility(View.GONE);
        } else {
            payStateTv.setVisibility(View.VISIBLE);
            payStateTv.setText(getString(R.string.pay_overdue_text));
        }

        // The total is prefixed with the currency string and a single space.
        chargeTv.setText(getString(R.string.rmb)+ " " +payListModel.getTotal());
        menCodeTv.setText(payListModel.getHisMenCode());
        recipeTv.setText(payListModel.getRecipeNo());
        docNameTv.setText(payListModel.getDocName());
        timeTv.setText(payListModel.getOperDate());

        // The detail list receives every detail entry, drug or not.
        itemAdapter = new ItemAdapter(mActivity, payListModel.getDetails());
        detailLv.setAdapter(itemAdapter);

        // Details with a null flag are skipped. A non-drug flag hides the usage section until a
        // drug detail is found, which shows it and ends the scan.
        for (int i = 0; i < payListModel.getDetails().size(); i++) {
            if (payListModel.getDetails().get(i).getDrugFlag() != null) {
                if (payListModel.getDetails().get(i).getDrugFlag().equals(getString(R.string.drug))) {
                    // Example with flags null, other, drug: the first is skipped, the second hides
                    // the section, and the third shows it and stops the scan. If every flag is
                    // null, the section keeps the visibility from the layout.
                    useMethod.setVisibility(View.VISIBLE);
                    // The usage adapter receives the whole detail list, not only the drug entries.
                    useMethodAdapter =
                            new UseMethodAdapter(mActivity, payListModel.getDetails());
                    useMethodLv.setAdapter(useMethodAdapter);
                    break;
                } else {
                    useMethod.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter is set only by the presenter's constructor, so the host must build the
        // presenter before this fragment resumes.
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
    public void setPresenter(ListDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }
}

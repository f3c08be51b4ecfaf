/*
 * Menu of the search-info screen whose three click targets start the visit, cost-list and
 * recipe-list activities, each carrying the perNo and examNo fragment arguments. The code argument
 * chooses the visit activity and is passed on to the cost and recipe lists. The presenter is
 * supplied through setPresenter, started on resume and stopped on pause.
 */
package hczx.hospital.hcmt.app.view.searchinfo;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.view.costlist.CostListActivity_;
import hczx.hospital.hcmt.app.view.invisit.InVisitActivity_;
import hczx.hospital.hcmt.app.view.recipelist.RecipeListActivity_;
import hczx.hospital.hcmt.app.view.visit.VisitActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment(R.layout.fragment_searchinfo)
public class SearchInfoFragment extends BaseFragment implements SearchInfoContract.View {
    SearchInfoContract.Presenter mPresenter;
    @FragmentArg
    String perNo;
    @FragmentArg
    String examNo;
    @FragmentArg
    String code;

    /**
     * Code "1" opens VisitActivity and "2" opens InVisitActivity; any other value makes this click
     * do nothing.
     */
    @Click(R.id.visit_layout)
    void clickVisit() {
        if (code.equals("1")) {
            VisitActivity_.intent(this).perNo(perNo).examNo(examNo).start();
        } else if (code.equals("2")) {
            InVisitActivity_.intent(this).perNo(perNo).examNo(examNo).start();
        }
    }

    @Click(R.id.charge_layout)
    void clickCost() {
        CostListActivity_.intent(this).perNo(perNo).examNo(examNo).code(code).start();
    }

    @Click(R.id.recipe_layout)
    void clickRecipe() {
        RecipeListActivity_.intent(this).perNo(perNo).examNo(examNo).code(code).start();
    }

    @AfterViews
    void initViews() {
    }

    /**
     * Starts the presenter before enabling data events; onPause stops both again, so events are
     * handled only while the screen is in the foreground.
     */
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
    public void setPresenter(SearchInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }
	
}

/*
 * Hosts the search-record screen: once views are bound, it reuses the fragment already in the
 * frame or builds one from the three intent extras. It then wraps that fragment in a presenter and
 * sets a return toolbar. The presenter's constructor hands itself to the fragment, whose onResume
 * depends on it.
 */
package hczx.hospital.hcmt.app.view.searchrecord;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_searchrecord)
public class SearchRecordActivity extends BaseAppCompatActivity {
    @InstanceState
    @Extra
    String heaCardNo, idCardNo, infuType;
    SearchRecordContract.Presenter mPresenter;
    @AfterViews
    void initViews(){

        SearchRecordFragment searchRecordFragment = (SearchRecordFragment) getSupportFragmentManager().findFragmentById(R.id.search_record_frame);
        // Null only on first creation; a restored fragment keeps its own arguments.
        if (searchRecordFragment==null){
            searchRecordFragment = SearchRecordFragment_.builder().idCardNo(idCardNo).heaCardNo(heaCardNo).infuType(infuType).build();
            loadRootFragment(R.id.search_record_frame,searchRecordFragment);
        }

        mPresenter = new SearchRecordPresenterImpl(searchRecordFragment);

        setupToolbarReturn(getString(R.string.search_info));
    }
}

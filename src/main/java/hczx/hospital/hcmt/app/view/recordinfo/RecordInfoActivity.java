/*
 * Hosts the record info screen. It reuses or builds the fragment with the code extra, attaches a
 * presenter, and sets the search_info title whatever the code is.
 */
package hczx.hospital.hcmt.app.view.recordinfo;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_recordinfo)
public class RecordInfoActivity extends BaseAppCompatActivity{
    RecordInfoContract.Presenter mPresenter;
    @InstanceState
    @Extra
    String code;

    @AfterViews
    void initViews(){
        RecordInfoFragment recordInfoFragment = (RecordInfoFragment) getSupportFragmentManager().findFragmentById(R.id.recordinfo_frame);
        // Building only when the frame is empty avoids duplicating a fragment restored after
        // recreation.
        if(recordInfoFragment == null){
            recordInfoFragment =  RecordInfoFragment_.builder()
                    .code(code)
                    .build();
            loadRootFragment(R.id.recordinfo_frame,recordInfoFragment);
        }
        // The constructor registers itself on the fragment, including a restored one.
        mPresenter = new RecordInfoPresenterImpl(recordInfoFragment);
        setupToolbarReturn(getString(R.string.search_info));
    }
}

/*
 * Hosts the collection screen by reusing the fragment already in the content frame or building and
 * loading a new one. It then binds a fresh presenter to that fragment and sets a toolbar with a
 * return action.
 */
package hczx.hospital.hcmt.app.view.mycollection;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_mycollection)
public class MyCollectionActivity extends BaseAppCompatActivity {
    MyCollectionContract.Presenter mPresenter;

    @AfterViews
    void initViews() {

        // Checking the frame first keeps a fragment restored by the system from being added a
        // second time.
        MyCollectionFragment fragment = (MyCollectionFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = MyCollectionFragment_.builder().build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        mPresenter=new MyCollectionPresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.myCollect));
    }

}

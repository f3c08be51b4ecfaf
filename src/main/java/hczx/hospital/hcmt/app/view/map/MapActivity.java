/*
 * Hosts the hospital map screen: once views are bound it reuses the fragment already in the
 * content frame or builds and loads a new one, attaches a new MapPresenterImpl to it, and sets up
 * a returning toolbar titled with the hospital map string.
 */
package hczx.hospital.hcmt.app.view.map;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_map)
public class MapActivity extends BaseAppCompatActivity {
    MapContract.Presenter mPresenter ;


    @AfterViews
    void  initViews(){
        MapFragment fragment=(MapFragment)getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A fragment found in the manager, for example after recreation, is kept; the presenter is
        // still rebuilt and attached to it on every call.
        if (fragment==null){
            fragment=MapFragment_.builder().build();
            loadRootFragment(R.id.content_frame,fragment);
        }
        mPresenter=new MapPresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.hospitalmap));
    }

}

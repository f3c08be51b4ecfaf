/*
 * Hosts the propaganda screen. On first launch it loads the fragment into its frame, and after
 * recreation it reuses the restored one. It then attaches a new presenter and a return toolbar.
 * The options menu comes from the examination register menu resource.
 */
package hczx.hospital.hcmt.app.view.propaganda;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EActivity(R.layout.activity_propaganda)
@OptionsMenu(R.menu.menu_examination_register)
public class PropagandaActivity extends BaseAppCompatActivity {

    PropagandaContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        PropagandaFragment propagandaFragment =
                (PropagandaFragment) getSupportFragmentManager().findFragmentById(R.id.propaganda_frame);
        if (propagandaFragment == null) {
            propagandaFragment = PropagandaFragment.newInstance();
            loadRootFragment(R.id.propaganda_frame, propagandaFragment);
        }
        // Built on every call, also after recreation; its constructor registers it with the
        // fragment.
        mPresenter = new PropagandaPresenterImpl(propagandaFragment);
        setupToolbarReturn(getString(R.string.nams_propaganda_title));
    }

    @OptionsItem(R.id.share)
    void mShare() {


    }
}

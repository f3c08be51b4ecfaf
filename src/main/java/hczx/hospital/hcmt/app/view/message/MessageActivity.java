/*
 * Hosts the message list. It puts a MessageFragment built with the msgFlg extra into
 * content_frame, pairs the fragment with a new presenter and titles the toolbar by flag.
 */
package hczx.hospital.hcmt.app.view.message;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_message)
public class MessageActivity extends BaseAppCompatActivity {

    /**
     * Kept in instance state as well as read from the intent, so the flag survives recreation.
     */
    @InstanceState
    @Extra
    String msgFlg;
    
    MessageContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        MessageFragment messageFragment = (MessageFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (messageFragment == null) {
            messageFragment = MessageFragment_.builder().msgFlg(msgFlg).build();
            loadRootFragment(R.id.content_frame, messageFragment);
        }

        mPresenter = new MessagePresenterImpl(messageFragment);

        // A flag of "99" gives the system title and any other value the news title. msgFlg must be
        // non-null here, since equals is called on it.
        if (msgFlg.equals("99"))
            setupToolbarReturn(getString(R.string.sys));
        else
            setupToolbarReturn(getString(R.string.news));
    }
}

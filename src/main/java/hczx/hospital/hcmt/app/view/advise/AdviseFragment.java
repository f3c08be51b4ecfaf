/*
 * Fragment where the user writes feedback. The commit button checks that the text is not empty and
 * asks the presenter to save it with a fixed version string. Presenter start and stop, and its
 * event reception, follow onResume and onPause. On success, finish shows a toast and closes the
 * hosting activity.
 */
package hczx.hospital.hcmt.app.view.advise;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * @Description:意见反馈
 */
@EFragment(R.layout.fragment_advise)
public class AdviseFragment extends BaseFragment implements AdviseContract.View {

    AdviseContract.Presenter mPresenter;
    @ViewById(R.id.et_advise)
    EditText et_advise;

    public static AdviseFragment newInstance() {
        return AdviseFragment_.builder().build();
    }

    @AfterViews
    void initViews() {

    }

    @Click(R.id.btn_commit)
    void commitClick() {
        // Only a truly empty field is rejected; text made only of spaces passes and is sent.
        if (TextUtils.isEmpty(et_advise.getText().toString())) {
            Toast.makeText(getActivity(), getString(R.string.advise_hint), Toast.LENGTH_SHORT).show();
        } else {
            // The version is the literal "1.901", not a value read at run time.
            mPresenter.saveAdvise(et_advise.getText().toString(),"1.901");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Event reception and the repository both follow the resume and pause cycle, so results
        // only arrive while the fragment is resumed.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(AdviseContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void finish() {
        Toast.makeText(getActivity(), getString(R.string.advise_success), Toast.LENGTH_SHORT).show();
        // Closing the activity ends the screen right after the confirmation toast.
        mActivity.finish();
    }
}

/*
 * Shows one list, chosen by the title code "0" to "3", in a single RecyclerView. The presenter is
 * injected through setPresenter before the views are used. After views are bound it installs the
 * adapter for that kind. On each resume it starts the presenter and event reception, then asks for
 * the matching fetch through Once. On pause it stops both again. Results reach the screen through
 * the shared adapter, so the finish callbacks have nothing left to do.
 */
package hczx.hospital.hcmt.app.view.meeting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.ConsModel;
import hczx.hospital.hcmt.app.data.models.EducationsModel;
import hczx.hospital.hcmt.app.data.models.EmergencysModel;
import hczx.hospital.hcmt.app.data.models.MeetingsModel;
import hczx.hospital.hcmt.app.util.Once;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_meeting)
public class MeetingFragment extends BaseFragment implements MeetingContract.View {
    /**
     * Code for the list kind, set by the hosting activity's builder; it must match the activity's
     * code so the toolbar and list agree.
     */
    @FragmentArg
    String title;

    @ViewById(R.id.rv_meeting)
    RecyclerView rvMeeing;

    MeetingContract.Presenter mPresenter;

    /**
     * Relies on setPresenter having been called already, as the hosting activity does right after
     * loading the fragment; the getter used here also creates the adapter that the presenter later
     * fills.
     */
    @AfterViews
    void initViews() {
        switch (title) {
            case "0":
                rvMeeing.setLayoutManager(new LinearLayoutManager(getContext()));
                rvMeeing.setAdapter(mPresenter.getAdapter());
                break;
            case "1":
                rvMeeing.setLayoutManager(new LinearLayoutManager(getContext()));
                rvMeeing.setAdapter(mPresenter.getConsAdapter());
                break;
            case "2":
                rvMeeing.setLayoutManager(new LinearLayoutManager(getContext()));
                rvMeeing.setAdapter(mPresenter.getEduAdapter());
                break;
            case "3":
                rvMeeing.setLayoutManager(new LinearLayoutManager(getContext()));
                rvMeeing.setAdapter(mPresenter.getEmerAdapter());
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // start must run first because it obtains the repository that each fetch below calls into;
        // event reception lets the success handlers receive the results.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // Every branch uses the same key "getMeeting" with Once.host(this); since the title fixes
        // one branch per fragment, only one fetch kind is ever keyed here.
        switch (title) {
            case "0":
                Once.host(this).run("getMeeting", () -> getMeeting());
                break;
            case "1":
                Once.host(this).run("getMeeting", () -> getCons());
                break;
            case "2":
                Once.host(this).run("getMeeting", () -> getEducations());
                break;
            case "3":
                Once.host(this).run("getMeeting", () -> getEmers());
                break;
        }

    }

    public void getMeeting() {
        mPresenter.getMeeting();
    }

    public void getCons() {
        mPresenter.getCons();
    }

    public void getEducations() {
        mPresenter.getEducations();
    }

    public void getEmers() {
        mPresenter.getEmers();
    }

    /**
     * Mirrors onResume in the same order, so the presenter receives no data events while the
     * fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(MeetingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Left empty because getSuccess has already put the items into the adapter before calling
     * this.
     */
    @Override
    public void getFinish(MeetingsModel meetingsModel) {

    }

    @Override
    public void getConsFinish(ConsModel consModel) {

    }

    @Override
    public void getEduFinish(EducationsModel educationsModel) {

    }

    @Override
    public void getEmerFinish(EmergencysModel emergencysModel) {

    }
}

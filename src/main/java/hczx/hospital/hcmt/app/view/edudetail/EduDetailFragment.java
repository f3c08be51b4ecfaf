/*
 * Displays a course record's fields in text views and passes resume and pause on to its presenter.
 * The model arrives as a fragment argument, the view fields are bound before initViews runs, and
 * setPresenter must be called before the fragment resumes.
 */
package hczx.hospital.hcmt.app.view.edudetail;

import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.EducationModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_edudetail)
public class EduDetailFragment extends BaseFragment implements EduDetailContract.View {

    EduDetailContract.Presenter mPresenter;

    /**
     * Must be non-null by the time initViews runs, because every line there reads from it.
     */
    @FragmentArg
    EducationModel educationModel;

    @ViewById(R.id.etu_name)
    TextView eduName;
    @ViewById(R.id.etu_type)
    TextView eduType;
    @ViewById(R.id.professional)
    TextView professional;
    @ViewById(R.id.hos_name)
    TextView hosName;
    @ViewById(R.id.office_name)
    TextView officeName;
    @ViewById(R.id.doc_content)
    TextView docContent;
    @ViewById(R.id.use_time)
    TextView useTime;
    @ViewById(R.id.start_Time)
    TextView startTime;
    @ViewById(R.id.edu_content_tv)
    TextView eduContent;
    @ViewById(R.id.user_name)
    TextView userName;
    @ViewById(R.id.user_phone)
    TextView userPhone;
    @ViewById(R.id.edu_web)
    TextView eduWeb;
    @ViewById(R.id.remark_content_tv)
    TextView remarkContent;
    @ViewById(R.id.end_Time)
    TextView endTime;

    @AfterViews
    void initViews(){
        eduName.setText(educationModel.getCoursename());
        eduType.setText(educationModel.getCourseclass());
        professional.setText(educationModel.getSpecialname());
        hosName.setText(educationModel.getHospitalname());
        officeName.setText(educationModel.getDeptname());
        docContent.setText(educationModel.getDoctorname());
        // Joins the course size and the localized minute label with a space, e.g. a size of 45
        // gives "45 " followed by that label.
        useTime.setText(String.format("%s %s",educationModel.getCoursesize(),getString(R.string.minute)));
        startTime.setText(educationModel.getStarttime());
        endTime.setText(educationModel.getEndtime());
        eduContent.setText(educationModel.getCourseintro());
        userName.setText(educationModel.getUsername());
        userPhone.setText(educationModel.getCoursetel());
        eduWeb.setText(educationModel.getCourseurl());
        remarkContent.setText(educationModel.getRemark());
    }

    /**
     * Starts the presenter each time the fragment resumes; mPresenter is null unless setPresenter
     * ran first.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    /**
     * Stops the presenter, pairing each start made in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    /**
     * Called from the presenter's constructor, so the fragment and presenter each hold a reference
     * to the other.
     */
    @Override
    public void setPresenter(EduDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }
}

/*
 * Fills the edit form from the handed-in page once the views exist. On every resume it asks the
 * presenter for member info, and on save it sends the edited text and switch back. Changing the
 * photo chains three activity results: picking or capturing leads to the system crop, whose inline
 * bitmap is encoded and uploaded. A successful upload shows a toast and asks for member info
 * again, which reloads the photo. The presenter must be set before onResume, which registers for
 * data events that onPause stops again.
 */
package hczx.hospital.hcmt.app.view.edithomepage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.HomePageModel;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;
import hczx.hospital.hcmt.app.util.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * Edits the member's home page: the member's name, sex and photo come from the member info, the
 * hospital, office, introduction, strengths and the evaluation switch from the page handed in.
 * The photo is picked or taken, cropped and uploaded as Base64 JPEG.
 */
@EFragment(R.layout.fragment_edit_home_page)
public class EditHomePageFragment extends BaseFragment implements EditHomePageContract.View {

    /**
     * Request codes for the three result steps, told apart in onActivityResult. Both PICK_PHOTO
     * and TAKE_PHOTO lead on to CROP_PHOTO.
     */
    private static final int PICK_PHOTO = 1;
    private static final int TAKE_PHOTO = 2;
    private static final int CROP_PHOTO = 3;

    /**
     * Assigned through setPresenter and used without a null check from onResume onward, so it must
     * be set before the fragment resumes.
     */
    EditHomePageContract.Presenter mPresenter;

    @FragmentArg
    HomePageModel homePageModel;

    @ViewById(R.id.home_page_name)
    TextView mName;
    @ViewById(R.id.home_page_sex)
    TextView mSex;
    @ViewById(R.id.home_page_title)
    TextView mTitle;
    @ViewById(R.id.home_page_hospital)
    TextView mHospital;
    @ViewById(R.id.home_page_office)
    TextView mOffice;
    @ViewById(R.id.home_page_personal)
    EditText mPersonal;
    @ViewById(R.id.home_page_advantage)
    EditText mAdvantage;
    @ViewById(R.id.home_page_togg)
    ToggleButton mTogg;
    @ViewById(R.id.home_page_image)
    ImageView mImage;

    @AfterViews
    void initViews() {
        // Without a handed-in page, the page fields keep their layout defaults.
        if (homePageModel != null) {
            mTitle.setText(homePageModel.getLevelName());
            mHospital.setText(homePageModel.getHospName());
            mOffice.setText(homePageModel.getOffName());
            mPersonal.setText(homePageModel.getMemo());
            mAdvantage.setText(homePageModel.getAdvantage());
            // Evaluation type "0" means evaluations are off; the switch shows whether they are on.
            mTogg.setChecked(!"0".equals(homePageModel.getEvaType()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration for data events comes first, then start, then the member info request;
        // onPause undoes the first two in the same order.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        mPresenter.getMemInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(EditHomePageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Click(R.id.home_page_save)
    void mSave() {
        // Nothing is saved without a page, because its id and user type go into the request. The
        // switch is sent as "1" when checked and "0" otherwise, so a loaded type "2" shows checked
        // and is saved back as "1".
        if (homePageModel != null) {
            mPresenter.saveHomepage(homePageModel.getYsptId(), homePageModel.getUserType(),
                    mPersonal.getText().toString(), mAdvantage.getText().toString(),
                    mTogg.isChecked() ? "1" : "0");
        }
    }

    @Click(R.id.home_page_image)
    void mImage() {
        // The dialog is created before the listeners so each option can dismiss it after starting
        // its activity.
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        View view = View.inflate(mActivity, R.layout.dialog_select_photo, null);
        view.findViewById(R.id.tv_select_gallery).setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_PICK, null);
            pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(pick, PICK_PHOTO);
            dialog.dismiss();
        });
        view.findViewById(R.id.tv_select_camera).setOnClickListener(v -> {
            Intent take = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the full photo to the shared file, and the TAKE_PHOTO result crops
            // that file; the camera's result data is not read.
            take.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile()));
            startActivityForResult(take, TAKE_PHOTO);
            dialog.dismiss();
        });
        dialog.setView(view);
        dialog.show();
    }

    private File photoFile() {
        return new File(Environment.getExternalStorageDirectory(), "head.jpg");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed step ends the chain with nothing uploaded.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == PICK_PHOTO) {
            // The gallery returns the address of the picked image in the result data.
            cropPhoto(data.getData());
        } else if (requestCode == TAKE_PHOTO) {
            cropPhoto(Uri.fromFile(photoFile()));
        } else if (requestCode == CROP_PHOTO && data != null && data.getExtras() != null) {
            // Because return-data is set, the cropped bitmap arrives in the extras rather than in
            // a file.
            Bitmap head = data.getExtras().getParcelable("data");
            if (head != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Quality 100 keeps the JPEG at full quality. The bytes are then Base64 encoded
                // with default flags, which wrap the output in lines.
                head.compress(Bitmap.CompressFormat.JPEG, 100, out);
                mPresenter.putPhoto("header.png", Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
            }
        }
    }

    /**
     * A square 150x150 crop, returned inline in the "data" extra.
     */
    private void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // The CROP_PHOTO branch of onActivityResult relies on this flag when it reads the "data"
        // extra.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * Saved: back to the home page, which loads the page again when it resumes.
     */
    @Override
    public void saveHomepageSuccess(Object data) {
        mActivity.finish();
    }

    @Override
    public void savePhotoView() {
        // After an upload the member info is fetched again, and its answer reloads the photo
        // through setValueToView.
        Toast.makeText(mActivity, getString(R.string.img_head_change), Toast.LENGTH_SHORT).show();
        mPresenter.getMemInfo();
    }

    @Override
    public void setValueToView(MemberInfoModel memberInfoModel) {
        mName.setText(memberInfoModel.getName());
        mSex.setText(Constants.SexType.getTypeById(memberInfoModel.getSex()).getNameRes());
        // Caches are skipped so a new photo at an unchanged address is fetched again.
        if (!TextUtils.isEmpty(memberInfoModel.getPhoto())) {
            Picasso.with(mActivity).load(memberInfoModel.getPhoto()).memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE).into(mImage);
        }
    }
}

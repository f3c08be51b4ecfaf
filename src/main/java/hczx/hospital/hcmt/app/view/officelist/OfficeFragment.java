/*
 * Shows offices grouped under pinyin header rows, with a side letter bar that jumps to each group.
 * The fragment holds no data of its own: it takes its adapter from the presenter in initViews, and
 * that adapter calls generateListItem for each row. onResume turns on event delivery and starts
 * loading, and onPause turns both off. Tapping a real office opens the doctor screen for it, while
 * tapping a header row does nothing.
 */
package hczx.hospital.hcmt.app.view.officelist;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.OfficeModel;
import hczx.hospital.hcmt.app.util.Once;
import hczx.hospital.hcmt.app.view.common.SlideBar;
import hczx.hospital.hcmt.app.view.officedoctor.OfficeDoctorActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * View不处理业务逻辑，只处理页面特定的显示及视觉效果设置
 * 它需要的业务处理方法，应该由Presenter提供
 */
@EFragment(R.layout.fragment_office_list)
public class OfficeFragment
        extends BaseFragment
        implements OfficeContract.View, SlideBar.OnTouchLetterChangeListener {

    /**
     * Set through setPresenter by the presenter's constructor; initViews uses it without a check,
     * so it must be set before the views are bound.
     */
    protected OfficeContract.Presenter mPresenter;

    @ViewById(R.id.list_view_office)
    public ListView mListView;

    @ViewById(R.id.float_letter)
    public TextView mFloatLetter;

    @ViewById(R.id.slide_bar)
    public SlideBar mSlideBar;

    @AfterViews
    public void initViews() {
        mListView.setAdapter(mPresenter.getAdapter());
        mSlideBar.setOnTouchLetterChangeListener(this);
    }

    @Click(R.id.telephone_consult_layout)
    public void telephoneConsultClick() {
        Toast.makeText(mActivity, getString(R.string.noPhoneNum), Toast.LENGTH_SHORT).show();
    }

    @ItemClick(R.id.list_view_office)
    public void onItemClicked(int position) {
        OfficeModel data = mPresenter.getOfficeData(position);
        // Header rows are built from a pinyin alone and carry no office id, so the empty check
        // skips them.
        if (!TextUtils.isEmpty(data.getOfficeId())) {
            OfficeDoctorActivity_.intent(this).officeModel(data).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are switched on before start so that the reply to the request made in start can
        // be delivered.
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
    public void setPresenter(OfficeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The dialog passes two Once blocks: one tagged showMessageDialog with the activity as host,
     * and inside showMessageOnStart one tagged showDialog with the fragment as host.
     */
    @Override
    public void showData() {
        // NOTE. 使用Once来判断是否显示Dialog
        Once.host(mActivity).run("showMessageDialog", () -> showMessageOnStart());
    }

    @Override
    public View generateListItem(OfficeModel itemData, int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        OfficeHolder holder;
        // Recycled rows keep their holder in the view tag, so their child views are looked up only
        // once.
        if (convertView == null) {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_office, parent, false);
            holder = new OfficeHolder(rowView);
            rowView.setTag(holder);
        } else {
            holder = (OfficeHolder) rowView.getTag();
        }
        holder.bindData(itemData);
        return rowView;
    }

    public class OfficeHolder {
        private TextView mGroupTitleTextView;
        private TextView mNameTextView;

        OfficeHolder(View itemView) {
            mGroupTitleTextView = (TextView) itemView.findViewById(R.id.office_group_title);
            mNameTextView = (TextView) itemView.findViewById(R.id.office_name);
        }

        void bindData(OfficeModel data) {
            if (data != null) {
                // An empty office name marks a header row. Both branches set both visibilities
                // because a recycled row may have shown the other kind before.
                if (TextUtils.isEmpty(data.getOfficeName())) {
                    mGroupTitleTextView.setVisibility(View.VISIBLE);
                    mNameTextView.setVisibility(View.GONE);
                    mGroupTitleTextView.setText(data.getPy());
                } else {
                    mGroupTitleTextView.setVisibility(View.GONE);
                    mNameTextView.setVisibility(View.VISIBLE);
                    mNameTextView.setText(data.getOfficeName());
                }
            }
        }
    }

    // NOTE. 实现接口OnTouchLetterChangeListener->onTouchLetterChange
    @Override
    public void onTouchLetterChange(boolean isTouched, String letter) {
        mFloatLetter.setText(letter);
        // While the bar is touched the letter bubble stays shown; on release it hides 100 ms later
        // instead of at once.
        if (isTouched) {
            mFloatLetter.setVisibility(View.VISIBLE);
        } else {
            // 延时100毫秒后隐藏
            mFloatLetter.postDelayed(() -> mFloatLetter.setVisibility(View.GONE), 100);
        }
        int position = mPresenter.getIndexOf(letter);
        // getIndexOf gives -1 for a letter with no offices, which leaves the list where it is.
        if (position >= 0) {
            mListView.setSelection(position);
        }
    }

    protected void showMessageOnStart() {
        // NOTE. 将只需运行一次的语句包装在一个 Once 块中，并为其设置一个唯一标签
        Once.host(this).run("showDialog", () -> {
            // Uses the activity as the dialog's context; the single button only dismisses the
            // dialog.
            new AlertDialog.Builder(mActivity)
                    .setTitle(R.string.office_list_dialog_title)
                    .setMessage(R.string.office_list_dialog_message)
                    .setNegativeButton(R.string.office_list_dialog_button_title, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        });
    }

    @Override
    public void showWebView(String url) {

    }

}

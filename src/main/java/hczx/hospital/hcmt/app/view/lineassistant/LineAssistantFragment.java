/*
 * Lets the user pick one of today's codes from a dialog and carry it on to the sign-line screen.
 * Each resume starts the presenter and asks it for codes. Tapping the number field copies the
 * presenter's cached list into codeList, which the shared adapter reads, and shows it in a dialog
 * built around a new ListView. Picking a row fills the field, keeps the model across saved state
 * and closes the dialog; confirm needs a non-empty field.
 */
package hczx.hospital.hcmt.app.view.lineassistant;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.TodayMenCodeModel;
import hczx.hospital.hcmt.app.util.CalendarUtils;
import hczx.hospital.hcmt.app.view.signline.SignLineActivity_;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_line_assistant)
public class LineAssistantFragment extends BaseFragment implements LineAssistantContract.View {
    @ViewById(R.id.sign_assistant_number_tv)
    EditText clinicNumberTv;
    private LineAssistantContract.Presenter mPresenter;
    @InstanceState
    TodayMenCodeModel mTodayMenCodeModel;

    /**
     * A snapshot taken at click time. The adapter's getCount, getItem and the row click all read
     * this field, so it must be set before the dialog is shown.
     */
    private List<TodayMenCodeModel> codeList;
    private AlertDialog mDialog;
    private BaseAdapter dialogListAdapter;

    private ListView dialogList;

    @Click(R.id.sign_assistant_number_tv)
    void onNumberTvClick() {
        // The presenter's list stays null until its fetch response has arrived, so an early tap
        // takes the toast branch.
        codeList = mPresenter.getMenCodeList();
        if (codeList != null && codeList.size() != 0) {//有号码
            showChooseNumberDialog();
        } else {
            Toast.makeText(mActivity, R.string.line_assistant_have_no_code, Toast.LENGTH_SHORT).show();
        }
    }

    private void showChooseNumberDialog() {
        // A fresh ListView is built for each dialog, so the dialog gets a list without a previous
        // parent; the row click also clears the old one.
        initDialogList();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(R.string.sign_assistant_click_to_choose);

        builder.setView(dialogList);
        mDialog = builder.show();
        // Tells the adapter to re-read codeList, whose size may have changed since the last
        // dialog.
        dialogListAdapter.notifyDataSetChanged();
    }

    @Click(R.id.order_one_confirm_btn)
    void onConfirmClick() {
        // Only the text is checked, but mTodayMenCodeModel is what gets passed on; a row click
        // sets both at once.
        if (TextUtils.isEmpty(clinicNumberTv.getText().toString())) {//未选择号码
            Toast.makeText(mActivity, R.string.choose_mencode_notice, Toast.LENGTH_SHORT).show();
        } else {
            SignLineActivity_.intent(this).mMenCodeModel(mTodayMenCodeModel).start();
        }
    }

    @AfterViews
    void initViews() {
        // The adapter must exist before initDialogList, because setAdapter there stores the
        // current dialogListAdapter reference; in the other order the list would get null.
        initListAdapter();
        initDialogList();
    }


    private void initDialogList() {
        dialogList = new ListView(mActivity);
        int margin = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        dialogList.setPadding(margin, 0, margin, 0);
        dialogList.setAdapter(dialogListAdapter);
        dialogList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes codeList directly, which matches the rows because the
                // adapter reads the same field.
                clinicNumberTv.setText(codeList.get(position).getMenCode());
                mTodayMenCodeModel = codeList.get(position);
                mDialog.dismiss();
                // Dropped here; the next showChooseNumberDialog builds a new list anyway.
                dialogList = null;
            }
        });
    }


    private void initListAdapter() {
        dialogListAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // The null check gives zero rows for a list built in initViews before any code
                // list has been copied in.
                return codeList == null ? 0 : codeList.size();
            }

            @Override
            public TodayMenCodeModel getItem(int position) {
                return codeList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Every row reports id 0, so the code relies on positions, not ids.
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused and only inflated when none is given, but its four
                // TextViews are looked up again on each call.
                if (convertView == null) {
                    convertView = View.inflate(mActivity, R.layout.item_choose_mencode_item, null);
                }
                TextView officeTv = (TextView) convertView.findViewById(R.id.order_office_name_tv);
                TextView codeTv = (TextView) convertView.findViewById(R.id.order_mencode_tv);
                TextView timeTv = (TextView) convertView.findViewById(R.id.order_time_tv);
                TextView dateTv = (TextView) convertView.findViewById(R.id.order_date_tv);

                TodayMenCodeModel model = getItem(position);
                officeTv.setText(model.getOfficeName());
                codeTv.setText(model.getMenCode());

                // The model's date string is parsed as yyyyMMdd into a Calendar, then written back
                // out with the point-style formatter.
                String date = CalendarUtils.toyyyyMMddPointString(CalendarUtils
                        .yyyyMMddToCalendar(model.getDate()));

                dateTv.setText(date);
                timeTv.setText(model.getTime());
                return convertView;
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // The order matters: start creates the repository, which getTodayMenCode then uses. A
        // fetch before start would find no repository.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        mPresenter.getTodayMenCode();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so no events reach the presenter while the fragment is paused.
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(LineAssistantContract.Presenter presenter) {
        mPresenter = presenter;
    }
}

/*
 * Shows a hospital's offices as a list grouped under pinyin header rows, with a side letter bar
 * for jumping between groups. On every resume it starts the presenter's event receiving and
 * requests the full list for hosId; on pause it stops both. A click on a row that has an office id
 * records that row and asks the presenter for the office detail. The presenter answers later
 * through showWebView, which opens WebActivity. Letter bar touches show a floating letter and
 * scroll to that group's header row.
 */
package hczx.hospital.hcmt.app.view.office;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.OfficeModel;
import hczx.hospital.hcmt.app.data.models.WebModel;
import hczx.hospital.hcmt.app.view.common.SlideBar;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_office)
public class OfficeListFragment extends BaseFragment implements OfficeListContract.View, SlideBar.OnTouchLetterChangeListener {

    @FragmentArg
    String hosId;

    @ViewById(R.id.list_view_office)
    public ListView mListView;
    @ViewById(R.id.slide_bar)
    public SlideBar mSlideBar;
    @ViewById(R.id.float_letter)
    public TextView mFloatLetter;

    protected OfficeListContract.Presenter mPresenter;

    /**
     * The last clicked row, kept because showWebView runs after the detail request returns and
     * reads its id and name.
     */
    OfficeModel data;
    private String officeName;

    @AfterViews
    public void initViews() {
        // Relies on setPresenter having run first; the activity builds the presenter right after
        // adding this fragment.
        mListView.setAdapter(mPresenter.getAdapter());
        mSlideBar.setOnTouchLetterChangeListener(this);
    }

    @ItemClick(R.id.list_view_office)
    public void onItemClicked(int position){
        data = (OfficeModel) mPresenter.getOfficeData(position);
        // Rows with an empty office id are ignored, so only rows that name a real office start a
        // detail request.
        if(!TextUtils.isEmpty(data.getOfficeId())){
            officeName = data.getOfficeName();
            mPresenter.getOfficeDetail(hosId, data.getOfficeId());
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        // An empty search name requests the whole list, and it is requested again on every resume.
        mPresenter.getData(hosId,"");
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(OfficeListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showData() {
    }

    @Override
    public View generateListItem(OfficeModel itemData, int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        OfficeHolder holder;

        // A recycled row already carries its holder in the tag, so the findViewById lookups run
        // only once per inflated row.
        if (rowView != null) {
            holder = (OfficeHolder) rowView.getTag();
        } else {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_office, parent, false);
            holder = new OfficeHolder(rowView);
            rowView.setTag(holder);
        }
        holder.bindData(itemData);

        return rowView;
    }

    @Override
    public void onTouchLetterChange(boolean isTouched, String selectedLetter) {
        mFloatLetter.setText(selectedLetter);
        if (isTouched) {
            mFloatLetter.setVisibility(View.VISIBLE);
        } else {
            // The letter stays visible for 100 ms after the finger lifts, then hides.
            mFloatLetter.postDelayed(() -> mFloatLetter.setVisibility(View.GONE), 100L);
        }

        // A result of -1 means the letter has no group, and the list is left where it is.
        int index = mPresenter.getIndexOf(selectedLetter);
        if (index >= 0) {
            mListView.setSelection(index);
        }
    }

    public class OfficeHolder {
        private TextView mGroupTitleTextView;
        private TextView mNameTextView;

        OfficeHolder(View rootView) {
            mGroupTitleTextView = (TextView) rootView.findViewById(R.id.office_group_title);
            mNameTextView = (TextView) rootView.findViewById(R.id.office_name);
        }

        /**
         * A null item leaves the row showing whatever it displayed before.
         */
        void bindData(OfficeModel data) {
            if (data != null) {
                // Entries without an office name are group headers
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

    @Override
    public void showWebView(WebModel data) {
        // The parameter data shadows the field, so this.data refers to the clicked office. The
        // title is built from officeName, captured when the row was clicked.
        startActivity(WebActivity.createIntent( getContext(), data.getData(),
                 getString(R.string.office_introduction_format, officeName), "13", this.data.getOfficeId(), this.data.getOfficeName(), "",  data.getData(), "",null));
    }
}

/*
 * Binds itself to the given meeting detail view when constructed and adds no behaviour beyond its
 * base class.
 */
package hczx.hospital.hcmt.app.view.meetingdetail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class MeetingDetailPresenterImpl extends BasePresenterClass implements MeetingDetailContract.Presenter {

    MeetingDetailContract.View mView;

    MeetingDetailPresenterImpl(@NonNull MeetingDetailContract.View view) {
        mView = Preconditions.checkNotNull(view);
        // Without this call the view's mPresenter stays null and its onResume cannot start a
        // presenter.
        mView.setPresenter(this);
    }
}

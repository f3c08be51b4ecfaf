/*
 * Links itself to the education detail view: a null view makes checkNotNull throw
 * NullPointerException; otherwise it calls setPresenter on the view.
 */
package hczx.hospital.hcmt.app.view.edudetail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class EduDetailPresenterImpl extends BasePresenterClass implements EduDetailContract.Presenter {

    EduDetailContract.View mView;

    EduDetailPresenterImpl(@NonNull EduDetailContract.View view){
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

}

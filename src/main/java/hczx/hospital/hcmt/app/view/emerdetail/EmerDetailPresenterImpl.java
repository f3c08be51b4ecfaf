/*
 * Links itself to the emergency detail view: a null view makes checkNotNull throw
 * NullPointerException; otherwise it calls setPresenter on the view.
 */
package hczx.hospital.hcmt.app.view.emerdetail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class EmerDetailPresenterImpl extends BasePresenterClass implements EmerDetailContract.Presenter {

    EmerDetailContract.View mView;

    EmerDetailPresenterImpl(@NonNull EmerDetailContract.View view){
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}

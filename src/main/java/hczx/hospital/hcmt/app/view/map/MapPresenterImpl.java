/*
 * Presenter for the map view that adds nothing beyond the base class; its constructor rejects a
 * null view and registers itself as that view's presenter.
 */
package hczx.hospital.hcmt.app.view.map;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class MapPresenterImpl extends BasePresenterClass implements MapContract.Presenter {

    MapContract.View mView;

    MapPresenterImpl(@NonNull MapContract.View view){
        mView= Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}

/*
 * Rule-screen presenter that only links itself to its view: the constructor rejects a null view,
 * keeps it and registers itself through setPresenter.
 */
package hczx.hospital.hcmt.app.view.rule;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

class RulePresenterImpl extends BasePresenterClass implements RuleContract.Presenter {
    private RuleContract.View mView;

    RulePresenterImpl (@NonNull RuleContract.View view) {
        this.mView = Preconditions.checkNotNull(view);
        this.mView.setPresenter(this);
    }
}

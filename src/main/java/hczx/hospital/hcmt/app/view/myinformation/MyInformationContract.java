/*
 * Pairs the member-information presenter, which exposes the last loaded member model, with a view
 * that renders a model once it arrives.
 */
package hczx.hospital.hcmt.app.view.myinformation;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;

public interface MyInformationContract {
  interface Presenter extends BasePresenter {
      MemberInfoModel getMemberInfoModel();
  }
  interface View extends BaseView<Presenter> {
    void finishView(MemberInfoModel model);
  }
}

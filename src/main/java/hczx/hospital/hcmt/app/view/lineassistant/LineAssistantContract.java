/*
 * Pairs the line-assistant view and presenter. The view only receives its presenter. The presenter
 * requests today's codes and hands back whatever list it last received.
 */
package hczx.hospital.hcmt.app.view.lineassistant;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.TodayMenCodeModel;

import java.util.List;

public interface LineAssistantContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
        void getTodayMenCode();
        List<TodayMenCodeModel> getMenCodeList();
    }

}

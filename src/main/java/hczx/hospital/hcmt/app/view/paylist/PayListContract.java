/*
 * Defines the view–presenter pair for the pay list. The Presenter takes requests to load the
 * lists, delete one by recipe number, and place an order for several recipe numbers with a name.
 * The View exposes completion callbacks carrying a PayListsModel, nothing, or an OrderModel.
 */
package hczx.hospital.hcmt.app.view.paylist;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.OrderModel;
import hczx.hospital.hcmt.app.data.models.PayListsModel;

import java.util.List;

public interface PayListContract {

    interface View extends BaseView<Presenter> {
        void getFinish(PayListsModel payListsModel);
        void deleteFinish();
        void putFinish(OrderModel orderModel);
    }

    interface Presenter extends BasePresenter {
        void getPaysList();
        void deletePay(String recipeNo);
        void putOrder(List<String> recipeNo, String name);
    }

}

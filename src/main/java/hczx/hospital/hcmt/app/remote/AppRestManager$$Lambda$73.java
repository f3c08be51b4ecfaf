/*
 * Adapts RestAAService.canclePay to TaskHelper.ApiAutoRefresh1: lambdaFactory$ binds the service
 * into arg$1, and each run call forwards its argument to that method and returns the ResultModel.
 */
package hczx.hospital.hcmt.app.remote;

import hczx.hospital.hcmt.app.data.models.ResultModel;
import hczx.hospital.hcmt.app.data.models.request.RequestCancelPayModel;

import java.lang.invoke.LambdaForm$Hidden;

final class AppRestManager$$Lambda$73 implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService arg$1;

    private AppRestManager$$Lambda$73(RestAAService restAAService) {
        this.arg$1 = restAAService;
    }

    public static TaskHelper.ApiAutoRefresh1 lambdaFactory$(RestAAService restAAService) {
        return new AppRestManager$$Lambda$73(restAAService);
    }

    @LambdaForm$Hidden
    public ResultModel run(Object obj) {
        // The argument must be a RequestCancelPayModel, or this cast throws ClassCastException.
        return this.arg$1.canclePay((RequestCancelPayModel) obj);
    }
}

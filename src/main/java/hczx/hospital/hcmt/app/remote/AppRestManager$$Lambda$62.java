/*
 * Adapts RestAAService.putQueueConfirm to TaskHelper.ApiAutoRefresh1: lambdaFactory$ binds the
 * service into arg$1, and each run call forwards its single argument to that method and returns
 * the ResultModel.
 */
package hczx.hospital.hcmt.app.remote;

import hczx.hospital.hcmt.app.data.models.ResultModel;
import hczx.hospital.hcmt.app.data.models.request.RequestQueueConfirmModel;

import java.lang.invoke.LambdaForm$Hidden;

final class AppRestManager$$Lambda$62 implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService arg$1;

    private AppRestManager$$Lambda$62(RestAAService restAAService) {
        this.arg$1 = restAAService;
    }

    public static TaskHelper.ApiAutoRefresh1 lambdaFactory$(RestAAService restAAService) {
        return new AppRestManager$$Lambda$62(restAAService);
    }

    @LambdaForm$Hidden
    public ResultModel run(Object obj) {
        // The untyped argument must be a RequestQueueConfirmModel; any other type makes this cast
        // throw ClassCastException.
        return this.arg$1.putQueueConfirm((RequestQueueConfirmModel) obj);
    }
}

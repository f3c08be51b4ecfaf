/*
 * Adapts RestAAService.getMyPay to TaskHelper.ApiAutoRefresh1: lambdaFactory$ binds the service
 * into arg$1, and run forwards its String argument to that method.
 */
package hczx.hospital.hcmt.app.remote;

import hczx.hospital.hcmt.app.data.models.ResultModel;

import java.lang.invoke.LambdaForm$Hidden;

final class AppRestManager$$Lambda$72 implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService arg$1;

    private AppRestManager$$Lambda$72(RestAAService restAAService) {
        this.arg$1 = restAAService;
    }

    public static TaskHelper.ApiAutoRefresh1 lambdaFactory$(RestAAService restAAService) {
        return new AppRestManager$$Lambda$72(restAAService);
    }

    @LambdaForm$Hidden
    public ResultModel run(Object obj) {
        // A non-String argument throws ClassCastException here, while null passes through the
        // cast.
        return this.arg$1.getMyPay((String) obj);
    }
}

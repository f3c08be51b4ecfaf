/*
 * Adapts RestAAService.getEmers to TaskHelper.ApiAutoRefresh0: lambdaFactory$ binds the service
 * into arg$1, and each no-argument run call invokes that method.
 */
package hczx.hospital.hcmt.app.remote;

import hczx.hospital.hcmt.app.data.models.ResultModel;

import java.lang.invoke.LambdaForm$Hidden;

final class AppRestManager$$Lambda$80 implements TaskHelper.ApiAutoRefresh0 {
    private final RestAAService arg$1;

    private AppRestManager$$Lambda$80(RestAAService restAAService) {
        this.arg$1 = restAAService;
    }

    public static TaskHelper.ApiAutoRefresh0 lambdaFactory$(RestAAService restAAService) {
        return new AppRestManager$$Lambda$80(restAAService);
    }

    @LambdaForm$Hidden
    public ResultModel run() {
        // No result is kept, so every run issues a fresh service call.
        return this.arg$1.getEmers();
    }
}

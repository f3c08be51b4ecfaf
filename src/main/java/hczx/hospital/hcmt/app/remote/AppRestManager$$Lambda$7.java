/*
 * Adapts RestAAService.sendReplaceCode to TaskHelper.Api1: lambdaFactory$ binds the service into
 * arg$1, and run forwards its argument and returns the result as a plain Object.
 */
package hczx.hospital.hcmt.app.remote;

import hczx.hospital.hcmt.app.data.models.request.RequestMobileModel;

import java.lang.invoke.LambdaForm$Hidden;

final class AppRestManager$$Lambda$7 implements TaskHelper.Api1 {
    private final RestAAService arg$1;

    private AppRestManager$$Lambda$7(RestAAService restAAService) {
        this.arg$1 = restAAService;
    }

    public static TaskHelper.Api1 lambdaFactory$(RestAAService restAAService) {
        return new AppRestManager$$Lambda$7(restAAService);
    }

    @LambdaForm$Hidden
    public Object run(Object obj) {
        // The argument must be a RequestMobileModel, or the cast throws ClassCastException.
        return this.arg$1.sendReplaceCode((RequestMobileModel) obj);
    }
}

/*
 * Adapts RestAAService.getHomes to TaskHelper.Api0: lambdaFactory$ binds the service into arg$1,
 * and run calls it without arguments and returns the result as a plain Object.
 */
package hczx.hospital.hcmt.app.remote;

import java.lang.invoke.LambdaForm$Hidden;

final class AppRestManager$$Lambda$9 implements TaskHelper.Api0 {
    private final RestAAService arg$1;

    private AppRestManager$$Lambda$9(RestAAService restAAService) {
        this.arg$1 = restAAService;
    }

    public static TaskHelper.Api0 lambdaFactory$(RestAAService restAAService) {
        return new AppRestManager$$Lambda$9(restAAService);
    }

    @LambdaForm$Hidden
    public Object run() {
        return this.arg$1.getHomes();
    }
}

/*
 * Carries a parsed error ResultModel, its HTTP status code and an optional dialog click listener
 * over ErrorHandlerEventBus; AppResponseErrorHandler posts it with a null listener.
 */
package hczx.hospital.hcmt.app.remote.errorhandler;

import android.content.DialogInterface;
import android.support.annotation.NonNull;

import hczx.hospital.hcmt.app.data.models.ResultModel;

public class AppRestErrorEvent {
    public final ResultModel errorMessage;
    public final int errorCode;
    public final DialogInterface.OnClickListener callback;

    public AppRestErrorEvent(@NonNull final ResultModel errorMessage,
                             @NonNull final int errorCode, DialogInterface.OnClickListener inputCallback) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.callback = inputCallback;
    }
}

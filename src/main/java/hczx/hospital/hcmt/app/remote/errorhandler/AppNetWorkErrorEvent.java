/*
 * Carries an error message together with the data call it belongs to; both fields are final and
 * are set only by the constructor.
 */
package hczx.hospital.hcmt.app.remote.errorhandler;

import android.support.annotation.NonNull;

import hczx.hospital.hcmt.app.data.datasource.DataCallWrapper;

public class AppNetWorkErrorEvent {
    public final String errorMessage;
    public final DataCallWrapper callback;

    public AppNetWorkErrorEvent(@NonNull final String errorMessage, DataCallWrapper inputCallback) {
        this.errorMessage = errorMessage;
        this.callback = inputCallback;
    }
}

/*
 * Subclass of SSLRequestFactory that holds a Context and calls the inherited init once on
 * construction through getInstance_.
 */
package hczx.hospital.hcmt.app.remote;

import android.content.Context;

public final class SSLRequestFactory_
        extends SSLRequestFactory {

    private Context context_;

    private SSLRequestFactory_(Context context) {
        context_ = context;
        init_();
    }

    public static SSLRequestFactory_ getInstance_(Context context) {
        return new SSLRequestFactory_(context);
    }

    private void init_() {
        init();
    }

    /**
     * Replaces the held context and runs init again, so the inherited setup is redone each time.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

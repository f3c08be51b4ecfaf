package hczx.hospital.hcmt.app.base;

import android.content.Context;

/**
 * The view side of a screen's contract.
 */
public interface BaseView<P> {
    void setPresenter(P presenter);

    Context getContext();
}

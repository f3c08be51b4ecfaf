/*
 * A plain View subclass that only passes the context to View.
 */
package hczx.hospital.hcmt.app.view.common;

import android.content.Context;
import android.view.View;

public class CommonView extends View {

    public CommonView(Context context) {
        super(context);
    }
}

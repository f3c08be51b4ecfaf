/*
 * Opens the phone dialer with a fixed number prefilled; FLAG_ACTIVITY_NEW_TASK lets a non-Activity
 * context start it.
 */
package hczx.hospital.hcmt.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {

    public static void openTelephone(Context con) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:1008611"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(intent);
    }
}

/*
 * Checks the meeting module's server settings screen. Pressing back keeps the typed server only
 * when the address and port are legal. A kept server is written both to ServerManager's saved list
 * and to the cached login info. A second test saves two servers that share a port and then deletes
 * the one not in use from the drop-down list.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The meeting module's server setting: a server of one's own is kept only with a legal address and port.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {

    @Test
    public void aBadServerIsRefusedAndAGoodOneKept() {
        ServerSettingActivity screen = Robolectric.buildActivity(ServerSettingActivity.class).setup().visible().get();
        ((SwitchCompat) screen.findViewById(R.id.server_setting_switch)).setChecked(true);
        EditText address = screen.findViewById(R.id.server_address_edittext);
        EditText port = screen.findViewById(R.id.server_port_edittext);

        // An octet above 255 makes the address illegal. Back then keeps the screen open and shows
        // the refusal toast instead of saving.
        address.setText("300.1.2.3");
        port.setText("1089");
        screen.findViewById(R.id.back_imageview).performClick();
        assertFalse(screen.isFinishing());
        assertEquals("服务器地址或端口不合法",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText());

        // A host name with the same port passes the check, so the same back click now finishes the
        // screen.
        address.setText("meet.example.org");
        port.setText("1089");
        screen.findViewById(R.id.back_imageview).performClick();
        assertTrue(screen.isFinishing());
        // Saving turns on the user-server flag and puts the new server first in the saved list and
        // in the cached login info.
        assertTrue(ServerManager.getInstance().isUserServerSetting());
        assertEquals("meet.example.org", ServerManager.getInstance().getSavedServers().get(0).mServerAddress);
        assertEquals("meet.example.org", ConfDataContainer.getInstance().getLoginInfoFromCache().strLastServerAddr);
    }

    @Test
    public void deletingAnotherServerOnTheSamePortKeepsTheServerInUse() {
        // Each server is saved through its own screen, both on port 8080. The second one saved is
        // the one left in use.
        for (String server : new String[]{"a.example.org", "b.example.org"}) {
            ServerSettingActivity screen = Robolectric.buildActivity(ServerSettingActivity.class).setup().visible().get();
            ((SwitchCompat) screen.findViewById(R.id.server_setting_switch)).setChecked(true);
            ((EditText) screen.findViewById(R.id.server_address_edittext)).setText(server);
            ((EditText) screen.findViewById(R.id.server_port_edittext)).setText("8080");
            screen.findViewById(R.id.back_imageview).performClick();
        }
        ServerSettingActivity screen = Robolectric.buildActivity(ServerSettingActivity.class).setup().visible().get();
        // The spinner button opens a popup. Idling the looper lets it show before its list is read
        // from the popup's content view.
        screen.findViewById(R.id.spinner_imageview).performClick();
        ShadowLooper.idleMainLooper();
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.server_address_listview);
        // Position 1 holds the first server saved, which is not the one in use.
        View row = list.getChildAt(1);
        assertEquals("a.example.org", ((TextView) row.findViewById(R.id.server_address_textview)).getText().toString());
        row.findViewById(R.id.delete_imageview).performClick();

        // After the delete, the fields still show the server in use and its port. Removing a
        // different entry that shares the port does not clear the current one.
        assertEquals("b.example.org", ((EditText) screen.findViewById(R.id.server_address_edittext)).getText().toString());
        assertEquals("8080", ((EditText) screen.findViewById(R.id.server_port_edittext)).getText().toString());
    }
}

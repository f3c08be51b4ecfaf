package com.drabefen.fastmeetingcloud.activity;

import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

        address.setText("300.1.2.3");
        port.setText("1089");
        screen.findViewById(R.id.back_imageview).performClick();
        assertFalse(screen.isFinishing());
        assertEquals("服务器地址或端口不合法",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText());

        address.setText("meet.example.org");
        port.setText("1089");
        screen.findViewById(R.id.back_imageview).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(ServerManager.getInstance().isUserServerSetting());
        assertEquals("meet.example.org", ServerManager.getInstance().getSavedServers().get(0).mServerAddress);
        assertEquals("meet.example.org", ConfDataContainer.getInstance().getLoginInfoFromCache().strLastServerAddr);
    }
}

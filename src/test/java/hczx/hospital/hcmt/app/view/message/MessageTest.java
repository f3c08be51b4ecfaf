package hczx.hospital.hcmt.app.view.message;

import android.app.Activity;
import android.content.Intent;

import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.web.Ui;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import hospital.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 7: the system messages list; opening an unread message reads it on the server and shows it in the web reader;
 * deleting one (a long press, which opens nothing) takes it off the list. (Nothing in the app opens this screen: it is
 * started as its intent names it.)
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void readingAndDeletingMessagesChangesTheList() throws Exception {
        StubServer.get();
        Screens.newProcess();
        HospitalServer.Member member = StubServer.loggedIn(RuntimeEnvironment.getApplication(), "13900000701", "secret1");
        Activity list = Screens.start(MessageActivity_.intent(RuntimeEnvironment.getApplication()).msgFlg("99").get());
        Ui.until("the messages", () -> Ui.shows(list, "就诊满意度调查"));
        assertFalse(Ui.shows(list, "流感疫苗开始接种"));

        Ui.tap(list, "系统升级通知");
        Intent web = Ui.started(list);
        assertEquals("https://hospital.example/message/M01.html", web.getStringExtra(WebActivity.KEY_URL));
        Ui.until("the message to be read", () -> member.state.containsKey("guide.messagesRead")
                && ((Set<?>) member.state.get("guide.messagesRead")).contains("M01"));

        Ui.longTapAndConfirm(list, "就诊满意度调查");
        assertNull(Screens.nextStarted(list));
        Ui.until("the deleted message to go", () -> !Ui.shows(list, "就诊满意度调查"));
        assertTrue(Ui.shows(list, "系统升级通知"));
    }
}

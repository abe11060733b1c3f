/*
 * Runs each Cordova plugin through AppStart.exec on a freshly set-up MainActivity and checks its
 * answer and its effects: started intents, toasts, dialogs, the "ywj" preference file, application
 * data and the killed process. nextStarted takes recorded activity intents one at a time, in the
 * order they were started, so tests with several steps depend on their order of calls.
 */
package org.apache.cordova.myplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.webkit.WebView;

import com.obrafen.ywj.R;
import com.obrafen.ywj.WBShareActivity;
import com.obrafen.ywj.Webview;

import java.io.File;

import org.apache.cordova.AppStart;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class PluginsTest extends AppStart {
    /**
     * Gives the file test a fresh directory that holds only the files it makes; the directory is
     * removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String answer(String service, String action, Object... args) throws Exception {
        // A plugin that sends no result makes this throw, since exec then answers null.
        return exec(service, action, args).getStrMessage();
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("ywj", 0);
    }

    private Intent nextStarted() {
        // Each call consumes one intent, so repeated calls walk through the starts in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void desEncryptsAndDecrypts() throws Exception {
        // Chinese text and a space check that both directions keep UTF-8 intact.
        String cipher = answer("DES", "desEnc", "张三 pwd123");
        assertNotEquals("张三 pwd123", cipher);
        assertEquals("张三 pwd123", answer("DES", "desDec", cipher));

        // Text that is not Base64 DES ciphertext is expected to give an ERROR status with this
        // message rather than a null answer.
        PluginResult bad = exec("DES", "desDec", "no cipher text");
        // getStatus answers an int, so the enum's ordinal is compared.
        assertEquals(PluginResult.Status.ERROR.ordinal(), bad.getStatus());
        assertEquals("加密或解密出错！", bad.getStrMessage());
    }

    @Test
    public void openFileDeletesTheOthersAndViewsIt() throws Exception {
        File pdf = folder.newFile("report.pdf");
        File old = folder.newFile("old.txt");
        // The plugin is expected to keep the opened file, delete the other file beside it, and
        // view it with a type taken from the .pdf extension.
        exec("FileOpener", "openFile", "file://" + pdf.getPath());
        assertTrue(pdf.exists());
        assertFalse(old.exists());
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("file://" + pdf.getPath(), view.getDataString());
    }

    @Test
    public void finishAppClosesEveryScreenAndEndsTheProcess() throws Exception {
        // A second open screen lets the test see that every tracked screen is finished, not just
        // the current one.
        Activity web = Robolectric.buildActivity(Webview.class,
                new Intent(activity, Webview.class).putExtra("url", "http://localhost/").putExtra("type", "WYF")).setup().get();
        exec("FinishApp", "finishApp");
        assertEquals("0", prefs().getString("sysstatus", null));
        assertTrue(activity.isFinishing());
        assertTrue(web.isFinishing());
        // Under Robolectric, killing the process only records the pid, so the test keeps running
        // to check it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void quitAppMovesTheTaskBack() throws Exception {
        // quitApp only sends the task to the back, and the activity stays alive.
        exec("FinishApp", "quitApp");
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void doubleClickQuitExitsOnTheSecondCall() throws Exception {
        // The first call only shows the toast: sysstatus stays unset and nothing finishes.
        exec("FinishApp", "doubleClickQuit");
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(prefs().getString("sysstatus", null));

        // A second call in a row exits the same way finishApp does.
        exec("FinishApp", "doubleClickQuit");
        assertEquals("0", prefs().getString("sysstatus", null));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void openwebShowsThePageAndFillsTheNumber() throws Exception {
        // The arguments are the page url, a phone number and a type; Webview is built here from
        // the intent that the plugin started, and a dialog shows while the page loads.
        exec("OpenWebview", "openweb", "http://localhost/pay", "13800000000", "SHJF");
        Webview screen = Robolectric.buildActivity(Webview.class, nextStarted()).setup().get();
        WebView view = screen.findViewById(R.id.webView1);
        ShadowWebView web = shadowOf(view);
        assertEquals("http://localhost/pay", web.getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Robolectric's WebView loads nothing, so the page-finished callback is called by hand; it
        // hides the dialog and runs AutoFill() in the page.
        web.getWebViewClient().onPageFinished(view, "http://localhost/pay");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("javascript:AutoFill();", web.getLastLoadedUrl());

        screen.findViewById(R.id.button1).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void getMenusAnswersThePermittedItems() throws Exception {
        // Each character of the permission string marks one menu item: in "101" the first and
        // third characters are 1, so items 1 and 3 are answered and item 2 is left out.
        exec("ReadApplication", "writeSharedPrefs", "permission_key", "101");
        JSONArray menus = new JSONArray(exec("Permission", "getMenus", "menu").getMessage());
        assertEquals(2, menus.length());
        assertEquals("1", menus.getJSONObject(0).getString("itemMark"));
        assertEquals("3", menus.getJSONObject(1).getString("itemMark"));
        assertEquals("contacts.html", menus.getJSONObject(1).getString("itemPage"));
    }

    @Test
    public void applicationDataIsClearedOnlyForPushKeys() throws Exception {
        // A missing key answers "no".
        assertEquals("no", answer("ReadApplication", "readApplication", "docUnid"));
        assertEquals("write success", answer("ReadApplication", "writeApplication", "docUnid", "D42"));
        assertEquals("write success", answer("ReadApplication", "writeApplication", "city", "Xi'an"));
        // docUnid is removed once it is read, so the next read answers "no", while city stays for
        // any number of reads.
        assertEquals("D42", answer("ReadApplication", "readApplication", "docUnid"));
        assertEquals("no", answer("ReadApplication", "readApplication", "docUnid"));
        assertEquals("Xi'an", answer("ReadApplication", "readApplication", "city"));
        assertEquals("Xi'an", answer("ReadApplication", "readApplication", "city"));
    }

    @Test
    public void sharedPrefsAnswerTheStoredSettings() throws Exception {
        // A missing setting answers "no" plus its preference key: version reads app_version, hence
        // "noapp_version".
        assertEquals("nolocalhost", answer("ReadApplication", "readSharedPrefs", "localhost"));
        assertEquals("noapp_version", answer("ReadApplication", "readSharedPrefs", "version"));
        prefs().edit().putString("localhost", "http://localhost:8080").putString("app_version", "2.1").commit();
        assertEquals("http://localhost:8080", answer("ReadApplication", "readSharedPrefs", "localhost"));
        assertEquals("2.1", answer("ReadApplication", "readSharedPrefs", "version"));

        // permission_key is stored under the preference key "ywj", the same name as the file.
        exec("ReadApplication", "writeSharedPrefs", "permission_key", "0110");
        assertEquals("0110", prefs().getString("ywj", null));
        assertEquals("0110", answer("ReadApplication", "readSharedPrefs", "permission_key"));
    }

    @Test
    public void rememberUserKeepsTheLogin() throws Exception {
        String cipher = answer("DES", "desEnc", "zhangsan");
        // saveUsername answers a JSON object holding the key and value it saved.
        assertEquals("{\"useren\":\"" + cipher + "\"}", exec("RememberUser", "saveUsername", "useren", cipher).getMessage());
        exec("RememberUser", "saveUsername", "pwden", "secret");
        assertEquals("{\"useren\":\"" + cipher + "\"}", exec("RememberUser", "getUsername", "useren").getMessage());
        // An unknown key answers an empty string in the same JSON shape.
        assertEquals("{\"nobody\":\"\"}", exec("RememberUser", "getUsername", "nobody").getMessage());
        // Saved values sit under the upper-cased key, which ReadApplication can read.
        assertEquals(cipher, answer("ReadApplication", "readSharedPrefs", "USEREN"));
        assertEquals("secret", answer("ReadApplication", "readSharedPrefs", "PWDEN"));
    }

    @Test
    public void sendStartsAnSms() throws Exception {
        // The arguments are the message first, then the number.
        exec("SMSMessage", "send", "会议改到三点", "10086");
        Intent sms = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:10086", sms.getDataString());
        assertEquals("会议改到三点", sms.getStringExtra("sms_body"));
    }

    @Test
    public void sharePageSharesOnEachPlatform() throws Exception {
        // Each row holds the action, the expected toast, and the platform name carried in the
        // share intent.
        String[][] cases = {{"QQZone", "QQ分享", "QQ"}, {"ShareWB", "微博分享", "SINA"}, {"ShareWC", "微信分享", "WEIXIN_CIRCLE"}};
        for (String[] c : cases) {
            // exec answers null because the share actions send no plugin result.
            assertNull(exec("SharePage", c[0], "标题", "内容", "http://localhost/a.png", "http://localhost/page"));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            Intent share = nextStarted();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(c[2], share.getStringExtra("platform"));
            assertEquals("标题", share.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("内容", share.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals("http://localhost/a.png", share.getStringExtra("image"));
            assertEquals("http://localhost/page", share.getStringExtra("targetUrl"));
        }
        // An empty image url falls back to the app's own icon url.
        exec("SharePage", "ShareWB", "标题", "内容", "", "http://localhost/page");
        assertEquals("http://app.example:7051/www/img/icon96.png", nextStarted().getStringExtra("image"));
    }

    @Test
    public void wbShareActivityOpens() {
        activity.startActivity(new Intent(activity, WBShareActivity.class));
        Intent open = nextStarted();
        // resolveActivity finds WBShareActivity only if the manifest declares it, and after setup
        // the screen stays open.
        assertEquals(WBShareActivity.class.getName(),
                activity.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        assertFalse(Robolectric.buildActivity(WBShareActivity.class, open).setup().get().isFinishing());
    }
}

/*
 * Starts the survey server process once for the whole class and, before each test, makes
 * Robolectric's connectivity service report a connected Wi-Fi network and a disconnected mobile
 * one. Tests drive MenuActivity's buttons and menu. Login, fetch and upload finish on background
 * tasks against the real server, so each test waits with waitFor, which keeps draining the main
 * looper until the expected preference, dialog message or file appears. Results are read back from
 * shared preferences, toasts, the latest AlertDialog and InternalDatabase.
 */
package np.com.softwel.nwash_urban_sanitation.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import np.com.softwel.nwash_urban_sanitation.JSONParser;
import np.com.softwel.nwash_urban_sanitation.R;
import np.com.softwel.nwash_urban_sanitation.StubServer;
import np.com.softwel.nwash_urban_sanitation.databases.InternalDatabase;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The launcher screen's jobs, run against the stand-in server: login, fetch and upload. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    private static final String USER = "surveyor@example.com";
    /**
     * Built from the nwash.server system property, which the build must set; if the property is
     * absent, Java string concatenation yields an address starting with "null".
     */
    private static final String CHECK_USER = System.getProperty("nwash.server") + "/api/fetchData/CheckUser";
    /**
     * Static because JUnit's class-level hooks are static, and one server process serves every
     * test in the class.
     */
    private static StubServer server;
    private SharedPreferences prefs;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    // The device is on Wi-Fi, not on mobile data. Robolectric's default networks have no type name.
    @Before
    public void connectWifi() {
        Context app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Both network entries are replaced before every test, so each test starts from the same
        // connectivity state.
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", true));
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
    }

    private static NetworkInfo network(int type, String name, boolean connected) {
        // The arguments are the detailed state, the type, subtype 0, available true and the
        // connected flag, so the mobile network exists but reports that it is not connected.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
        // The name field is written directly because the factory method takes no name argument.
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    @Test
    public void launcherShowsItsFourButtons() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // isShown needs the view and all its ancestors to be visible, so a button inside a hidden
        // container fails with its resource name.
        for (int id : new int[] {R.id.btn_new, R.id.btn_edit, R.id.btn_upload, R.id.btn_fetch}) {
            assertTrue(activity.getResources().getResourceEntryName(id), activity.findViewById(id).isShown());
        }
    }

    @Test
    public void loginStoresTheUserOrSaysWhyNot() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // An empty password is rejected before any request, so the toast is checked at once
        // without waiting.
        login(activity, USER, "");
        assertEquals("Username or Password is Empty", ShadowToast.getTextOfLatestToast());

        login(activity, USER, "wrong");
        // A wrong password goes to the server, and its answer arrives from a background task, so
        // the test polls for the dialog message.
        waitFor(() -> "Invalid email or password".equals(latestMessage()));
        assertEquals("Invalid email or password", latestMessage());

        login(activity, USER, "secret");
        // user_flag turning 1 signals that login finished; the checks that follow read the values
        // stored along with it.
        waitFor(() -> prefs.getInt("user_flag", 0) == 1);
        assertEquals(USER, prefs.getString("username", null));
        // Only the username and user_id are expected to persist after login, never the password.
        assertFalse(prefs.contains("password"));
        // This test never writes user_id, so "7" can only come from the server's reply.
        assertEquals("7", prefs.getString("user_id", null));
        assertEquals(1, prefs.getInt("user_flag", 0));
    }

    @Test
    public void fetchFillsTheLocationListsOnceLoggedIn() {
        // With no username stored, pressing fetch ends at the "Please Login!!" dialog.
        Robolectric.buildActivity(MenuActivity.class).setup().get().findViewById(R.id.btn_fetch).performClick();
        assertEquals("Please Login!!", latestMessage());

        // The credentials are written straight into preferences, the state a completed login
        // leaves, so fetch can proceed without the dialog.
        prefs.edit().putString("username", USER).putString("password", "secret").commit();
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        activity.findViewById(R.id.btn_fetch).performClick();
        // sync_status turning 1 marks the end of the fetch.
        waitFor(() -> prefs.getInt("sync_status", 0) == 1);
        assertEquals(1, prefs.getInt("sync_status", 0));
        InternalDatabase db = new InternalDatabase(activity);
        // The three provinces, Jhapa as the first district of province 1 and Mechinagar under
        // district 101 are the data the server sends, so these checks tie the fetch to what
        // reached InternalDatabase.
        assertEquals(3, db.getProvinces().size());
        assertEquals("Jhapa", db.getDistrictFromProvince("1").get(0).district_name);
        assertEquals("Mechinagar", db.getMunicipalityFromDistrictCode("101", "1").get(0).mun_name);
    }

    @Test
    public void fetchWithNoAnswerFromTheServerSaysSo() {
        prefs.edit().putString("username", USER).commit();
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The parser has answered a login before; the sync address then does not answer.
        activity.jsonParser = new JSONParser() {
            @Override
            public JSONObject makeHttpRequest(String url, String postMethod, List<NameValuePair> nameValParam) {
                // Only the sync address is redirected, to port 1 on the loopback address, where
                // nothing is expected to listen; the request fails to connect, and every other
                // address passes through unchanged.
                return super.makeHttpRequest(url.contains("SyncData") ? "http://127.0.0.1:1/" : url, postMethod, nameValParam);
            }
        };
        // This earlier successful call on the same parser instance means the later "No response"
        // message comes from the failed sync, not from a parser that never answered.
        assertNotNull(activity.jsonParser.makeHttpRequest(CHECK_USER, "POST", credentials()));
        activity.findViewById(R.id.btn_fetch).performClick();
        waitFor(() -> "No response from server".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("No response from server", ShadowToast.getTextOfLatestToast());
        // sync_status stays 0 when the fetch gets no answer.
        assertEquals(0, prefs.getInt("sync_status", 0));
    }

    @Test
    public void parsersRunningTogetherKeepTheirOwnAnswers() throws Exception {
        // Port 0 lets the system pick a free port. The socket accepts a connection but never
        // replies, so the first request stays pending.
        try (ServerSocket silent = new ServerSocket(0)) {
            JSONParser waiting = new JSONParser();
            FutureTask<JSONObject> first = new FutureTask<>(() -> waiting.makeHttpRequest(
                    "http://127.0.0.1:" + silent.getLocalPort() + "/", "POST", credentials()));
            new Thread(first).start();
            // The first request waits for an answer while a second parser gets its own.
            try (Socket held = silent.accept()) {
                assertNotNull(new JSONParser().makeHttpRequest(CHECK_USER, "POST", credentials()));
            }
            // Leaving the try block closes the held connection, so the first request ends without
            // JSON and returns null; the 10-second bound keeps a stuck request from hanging the
            // test.
            assertNull(first.get(10, TimeUnit.SECONDS));
        }
    }

    @Test
    public void uploadSendsTheChosenReportAndMarksItUploaded() throws Exception {
        prefs.edit().putString("username", USER).putString("password", "secret").commit();
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        String name = "CWIS_12345_20261216_7";
        // getFileFolder(name) gives the report's own folder, and the database inside it carries
        // the same name plus ".db". A single empty table is enough to make it a valid SQLite file
        // to send.
        SQLiteDatabase report = SQLiteDatabase.openOrCreateDatabase(new File(activity.getFileFolder(name), name + ".db"), null);
        report.execSQL("CREATE TABLE t (x INTEGER)");
        report.close();

        activity.findViewById(R.id.btn_upload).performClick();
        // Pressing OK in the picker with nothing chosen leads to the "No report selected" dialog.
        clickOk(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("No report selected. Please select a report.", latestMessage());

        activity.findViewById(R.id.btn_upload).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Idling lets the picker's list fill before its first item is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((ListView) picker.findViewById(R.id.tab_report_listview)).performItemClick(0);
        clickOk(picker);
        // A second dialog follows the picker, and it must also be confirmed before the upload
        // starts.
        clickOk(ShadowAlertDialog.getLatestAlertDialog());
        File root = activity.getFileFolder("");
        // After a successful upload the folder and the file inside it carry a "U_" prefix, and the
        // unprefixed folder must be gone.
        File marked = new File(root, "U_" + name + "/U_" + name + ".db");
        waitFor(marked::exists);
        assertTrue("marked uploaded: " + marked, marked.exists());
        assertFalse(new File(root, name).exists());
        // The server stored the file under its original name; its bytes must equal the renamed
        // local copy, so the rename changed no content.
        assertArrayEquals(Files.readAllBytes(marked.toPath()),
                Files.readAllBytes(new File(server.uploads, name + ".db").toPath()));
    }

    private static List<NameValuePair> credentials() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("Email", USER));
        params.add(new BasicNameValuePair("Password", "secret"));
        return params;
    }

    private static void login(MenuActivity activity, String username, String password) {
        // clickMenuItem fires the options-menu item as if it were tapped, which opens the login
        // dialog.
        shadowOf(activity).clickMenuItem(R.id.action_login);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.username)).setText(username);
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        clickOk(dialog);
    }

    /**
     * Idling after the click processes the dialogs and tasks that the button's handler posted.
     */
    private static void clickOk(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the message of whichever AlertDialog was created last, or null when none exists;
     * String.valueOf turns a dialog without a message into "null".
     */
    private static String latestMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    // Runs the main looper until the background tasks have brought the condition about, or 10 s pass.
    private static void waitFor(BooleanSupplier condition) {
        // On timeout waitFor returns without failing, so the assertion after each call is what
        // reports the failure.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

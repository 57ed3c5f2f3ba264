/*
 * Runs the menu screen that controls report work: logging in, fetching reference data, starting a
 * new report, and editing or uploading a saved one. Login, upload and fetch never start their
 * network task directly; each sets the shared pendingAction field (1 login, 2 upload, 3 fetch) and
 * runs CheckConnectivity, whose onPostExecute starts GetUserDetail, PostUploadFile or GetSyncData.
 * Those tasks reuse the progressDialog that CheckConnectivity creates and dismiss it when they
 * finish. Reports are folders returned by listOfFolders, and a U_ prefix marks uploaded ones.
 * tabForReport lists both groups, records the tapped folder in selectedReport and selectionState,
 * then calls editReport or uploadReport. Login state, user id and sync status persist in the
 * default SharedPreferences and are mirrored in fields loaded in onCreate.
 */
package np.com.softwel.nwash_urban_sanitation.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import np.com.softwel.nwash_urban_sanitation.CommonActivity;
import np.com.softwel.nwash_urban_sanitation.JSONParser;
import np.com.softwel.nwash_urban_sanitation.R;
import np.com.softwel.nwash_urban_sanitation.databases.ExternalDatabase;
import np.com.softwel.nwash_urban_sanitation.databases.InternalDatabase;
import np.com.softwel.nwash_urban_sanitation.models.DistrictsModel;
import np.com.softwel.nwash_urban_sanitation.models.MunicipalityModel;
import np.com.softwel.nwash_urban_sanitation.models.ProvinceModel;
import np.com.softwel.nwash_urban_sanitation.models.ReportListviewModel;

import org.apache.http.NameValuePair;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuActivity extends CommonActivity {

    /**
     * Holds the activity itself so that anonymous listeners and inner tasks can build dialogs,
     * inflaters and toasts without qualifying MenuActivity.this each time.
     */
    public Context context = this;
    public JSONParser jsonParser = new JSONParser();
    /**
     * Created and shown by CheckConnectivity.onPreExecute, then dismissed by whichever follow-up
     * task it starts. It is null until the first connectivity check, so the three network tasks
     * depend on running after that check.
     */
    private ProgressDialog progressDialog; //progess loader
    private ProgressDialog ftpDialog; //progess loader

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Holds 0 or 1 and drives the two-step exit in onBackPressed; nothing resets it over time, so
     * any later second press exits.
     */
    public int backPressCount = 0;
    public EditText usernameField;
    public EditText passwordField;
    public EditText uniqueCodeField;
    public TextView messageView;
    public String username;
    public String password;
    public String userId;
    /**
     * Becomes 1 after a successful login and 0 after a rejected or empty login; saved as
     * user_flag.
     */
    public int userFlag = 0;
    /**
     * Becomes 1 once GetSyncData succeeds and is saved as sync_status; the New and Edit buttons
     * refuse to work while it is 0.
     */
    public int syncStatus = 0;
    /**
     * 0 means no row has been tapped in the current report dialog, and 1 means selectedReport
     * holds a folder name. tabForReport resets it to 0 each time the dialog opens, so a name left
     * over from an earlier dialog is not acted on.
     */
    public int selectionState;
    /**
     * Folder name of the tapped report. The same text is the base name of its .db file, which
     * editReport, PostUploadFile and renameFolder all rely on.
     */
    public String selectedReport;
    public TabHost reportTabHost;
    public ListView pendingListView;
    public ListView uploadedListView;
    public Button fetchButton;
    public Button uploadButton;
    public Button editButton;
    public Button newButton;
    public Button continueButton;
    public Button cancelButton;
    public ExternalDatabase externalDb;
    public InternalDatabase internalDb;
    /**
     * Rebuilt from scratch by tabLoadListViewData each time the report dialog opens; holds folders
     * without the U_ prefix.
     */
    public ArrayList<ReportListviewModel> pendingReports; //listview data(pending):
    /**
     * Rebuilt alongside pendingReports; holds folders whose name starts with U_.
     */
    public ArrayList<ReportListviewModel> uploadedReports; //listview data(uploaded):
    /**
     * Refreshed on every Continue tap in the new-report dialog and used only for the duplicate
     * unique-code check.
     */
    public List<String> folderNames = new ArrayList<String>(); //store all folder names
    public List<String> allFolderNames = new ArrayList<String>(); //store all folder names
    /**
     * Set when Continue launches MainActivity so that a second tap does nothing; cleared by Cancel
     * and by onResume when the user comes back to this screen.
     */
    public boolean isLaunching = false; //check any thread is running
    private static final String url_call_api = "http://legacy-sync.example/Sync/sync_api";
    /**
     * The server base is read from the nwash.server system property, falling back to a built-in
     * default, so the upload, fetch and login endpoints always share one host.
     */
    private static final String url_upload_sync = System.getProperty("nwash.server", "http://field-data.example") + "/service/Service/UrbanSanitationSync";
    private static final String url_get_sync_data = System.getProperty("nwash.server", "http://field-data.example") + "/api/fetchData/SyncData/";
    private static final String url_getRegistrationInfo = System.getProperty("nwash.server", "http://field-data.example") + "/api/fetchData/CheckUser";
    /**
     * Written by a task's background method and read in its onPostExecute on the main thread; each
     * task clears it first so an earlier run's message does not leak into a later one.
     */
    public String statusMessage = "";
    /**
     * Tells CheckConnectivity which task to start once a connection is confirmed: 1 login, 2
     * upload, 3 fetch. It must be set before CheckConnectivity is executed.
     */
    public int pendingAction = 0;
    private ProgressDialog callApiDialog;
    /**
     * Public Downloads directory, resolved once when the activity is created; copyFileToDownloads
     * uses it on API levels up to 29.
     */
    public File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    /**
     * Shows a one-button alert whose OK handler does nothing beyond the dialog's default close.
     */
    private void showAlert(String message) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(MenuActivity.this);
        mBuilder.setTitle("Alert!!!");
        mBuilder.setMessage(message);
        mBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });
        mBuilder.show();
    }

    // opens the selected report for editing after importing its database
    private void editReport() {
        // selectionState 0 means the user pressed EDIT without tapping a row, so only a warning is
        // shown.
        if (selectionState == 0) {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(MenuActivity.this);
            mBuilder.setTitle("Warning!!!!");
            mBuilder.setIcon(android.R.drawable.ic_dialog_alert);
            mBuilder.setMessage("Please select a report to edit.");
            mBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            });
            mBuilder.show();
        } else if (selectionState == 1) {
            // The report opens only if its folder exists and importDBFromSdCard reports success;
            // otherwise the method returns silently with no message.
            File database = getFileFolder(selectedReport);
            if (database.exists()) {
                if (importDBFromSdCard(selectedReport)) {
                    // The first character tells uploaded from pending, and the choice is stored
                    // under the "uploaded" preference key as 1 or 0.
                    String prefix = selectedReport.substring(0, 1); //to check uploaded or not
                    // The unique code sits at a different index depending on the prefix. Tracing
                    // names shaped like the new-report check expects: "CWIS_12345_x" splits to
                    // [CWIS, 12345, x], giving index 1, while "U_CWIS_12345_x" splits to [U, CWIS,
                    // 12345, x], giving index 2.
                    String[] splitData = selectedReport.split("_");
                    String uniqueCode;
                    if (prefix.equals("U")) {
                        prefsEditor = prefs.edit();
                        prefsEditor.putInt("uploaded", 1);
                        prefsEditor.apply();
                        uniqueCode = splitData[2];
                    } else {
                        prefsEditor = prefs.edit();
                        prefsEditor.putInt("uploaded", 0);
                        prefsEditor.apply();
                        uniqueCode = splitData[1];
                    }
                    // Passing edit = 1 together with db_name tells MainActivity this is an
                    // existing report, unlike the New flow, which passes only unique_code.
                    Intent intent = new Intent(MenuActivity.this, MainActivity.class);
                    intent.putExtra("db_name", selectedReport);
                    intent.putExtra("edit", 1);
                    intent.putExtra("unique_code", uniqueCode);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Must run after setContentView, because the four buttons are looked up in the inflated
     * layout; it also creates both database helpers used by the fetch task and the New flow.
     */
    private void init() {
        externalDb = new ExternalDatabase(context);
        internalDb = new InternalDatabase(context);
        newButton = findViewById(R.id.btn_new);
        editButton = findViewById(R.id.btn_edit);
        uploadButton = findViewById(R.id.btn_upload);
        fetchButton = findViewById(R.id.btn_fetch);
    }

    /**
     * One builder serves both cases: a warning when no row is selected, otherwise a confirmation
     * whose OK sets pendingAction to 2 before running CheckConnectivity, so a confirmed connection
     * leads to PostUploadFile.
     */
    private void uploadReport() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(MenuActivity.this);
        if (selectionState == 0) {
            mBuilder.setTitle("Warning!!!!");
            mBuilder.setIcon(android.R.drawable.ic_dialog_alert);
            mBuilder.setMessage("No report selected. Please select a report.");
            mBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            });
        } else {
            mBuilder.setTitle("Alert!!!");
            mBuilder.setMessage("Are you sure you want to Upload project to server?\nIt may take some time to Upload.");
            mBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    pendingAction = 2;
                    new CheckConnectivity().execute();
                }
            });
            mBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            });
        }
        mBuilder.show();
    }

    // copies the file into the public Downloads folder and returns its uri
    public Uri copyFileToDownloads(Context context, File downloadedFile) {
        ContentValues values = new ContentValues();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = null;
        Uri mMediaUri;
        // On API levels above 29 a new entry is inserted into MediaStore Downloads with the file's
        // name, APK MIME type and size; insert can return null, which skips the copy and returns
        // null.
        if (Build.VERSION.SDK_INT > 29) {
            values.put(MediaStore.Downloads.DISPLAY_NAME, downloadedFile.getName());
            values.put(MediaStore.Downloads.MIME_TYPE, "application/vnd.android.package-archive");
            values.put(MediaStore.Downloads.SIZE, downloadedFile.length());

            mMediaUri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            uri = mMediaUri;
        } else {
            // On older levels the uri comes from FileProvider, with the package name plus
            // ".provider" as authority, for a same-named file in downloadDir rather than for the
            // source file.
            File directFile = new File(downloadDir, downloadedFile.getName());
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", directFile);
        }
        // Copies the source in 1024-byte chunks through the resolver's stream. Open or copy errors
        // are only printed, so the returned uri can point to an empty or partial file.
        if (uri != null) {
            try (OutputStream stream = contentResolver.openOutputStream(uri);
                 BufferedInputStream streamIn = new BufferedInputStream(new FileInputStream(downloadedFile.getAbsoluteFile()))) {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = streamIn.read(buffer, 0, 1024)) != -1) {
                    if (stream != null) {
                        stream.write(buffer, 0, len);
                    }
                }
                if (stream != null) {
                    stream.flush();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return uri;
    }

    /**
     * Pings the host named by the nwash.ping system property once and treats exit code 0 as
     * online. waitFor blocks until ping exits, so this is only called from CheckConnectivity's
     * background thread.
     */
    public boolean isOnline() {
        Runtime runtime = Runtime.getRuntime();
        try {
            Process ipProcess = runtime.exec("/system/bin/ping -c 1 " + System.getProperty("nwash.ping", "8.8.8.8"));
            int     exitValue = ipProcess.waitFor();
            return (exitValue == 0);
        } catch (IOException e)          { e.printStackTrace(); }
        catch (InterruptedException e) { e.printStackTrace(); }

        return false;
    }

    //on second back press move app to background
    @Override
    public void onBackPressed() {
        // The first press only shows a toast and arms the counter; the second sends the task to
        // the background instead of finishing the activity, and re-arms the counter.
        if (backPressCount == 0) {
            Toast.makeText(MenuActivity.this, "Press back again to exit", Toast.LENGTH_LONG).show();
            backPressCount = 1;
        } else if (backPressCount == 1) {
            moveTaskToBack(true);
            backPressCount = 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setIcon(R.mipmap.ic_logo);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
        }

        // Cached login and sync state drive the button checks below; user_id defaults to "00", the
        // same fallback GetUserDetail uses when the server omits UserID.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        userId = prefs.getString("user_id", "00");
        userFlag = prefs.getInt("user_flag", 0);
        syncStatus = prefs.getInt("sync_status", 0);

        //Loading Initial data
        init();

        //on click of new button
        newButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new report needs both a stored login and a completed data fetch; the checks
                // run in that order, so a logged-out user sees the login prompt first.
                if (username == null || username.equals("")) {
                    showAlert("Please Login!!");
                } else {
                    if (syncStatus == 0) {
                        showAlert("Please Fetch data!!");
                    } else {
                        // The external table is emptied as soon as the unique-code dialog opens,
                        // before any code is entered, and even if the user then cancels.
                        externalDb.emptyTable();

                        LayoutInflater li = LayoutInflater.from(context);
                        View promptsView = li.inflate(R.layout.unique_code_dialog, null);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                        alertDialogBuilder.setView(promptsView);

                        uniqueCodeField = promptsView.findViewById(R.id.et_unique_code);
                        cancelButton = promptsView.findViewById(R.id.btn_cancel);
                        continueButton = promptsView.findViewById(R.id.btn_continue);
                        messageView = promptsView.findViewById(R.id.tv_message);

                        final AlertDialog alert = alertDialogBuilder.create();
                        alert.show();

                        // Only onTextChanged does work, clearing the validation message as soon as
                        // the user edits the code.
                        uniqueCodeField.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void beforeTextChanged(CharSequence s, int start,
                                                          int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start,
                                                      int before, int count) {
                                messageView.setText("");
                            }

                            @Override
                            public void afterTextChanged(Editable arg0) {
                            }
                        });

                        continueButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Refolders are listed again on each tap so that a report created
                                // since the dialog opened is included in the duplicate check.
                                String uniqueCodeString = getEditTextValue(uniqueCodeField, 1);
                                folderNames = listOfFolders();

                                // Anything other than exactly five characters is rejected, as is
                                // the value "0"; for example "1234" or "123456" shows the 5-digit
                                // message.
                                if (uniqueCodeString.equals("0") || uniqueCodeString.length() != 5) {
                                    messageView.setText("Please enter 5 digit unique code");
                                } else if (folderNames.toString().contains("CWIS_" + uniqueCodeString + "_")) {
                                    messageView.setText("This unique code has already been used, please type another 5 digit code");
                                } else {
                                    // Guards against double taps launching MainActivity twice; the
                                    // flag stays set until Cancel or onResume clears it.
                                    if (isLaunching) {
                                        return;
                                    }
                                    isLaunching = true;
                                    if (alert.isShowing()) {
                                        alert.dismiss();
                                    }
                                    Intent intent = new Intent(MenuActivity.this, MainActivity.class);
                                    intent.putExtra("unique_code", uniqueCodeString);
                                    startActivity(intent);
                                }
                            }
                        });

                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isLaunching = false;
                                alert.dismiss();
                            }
                        });
                    }
                }
            }
        });

        //on click of edit button
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Editing requires fetched reference data, while uploading does not check
                // syncStatus.
                if (syncStatus == 0) {
                    showAlert("Please SYNC data!!");
                } else {
                    tabForReport(1);
                }
            }
        });

        //on click of upload button
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same tabbed dialog in upload mode; passing 0 makes the positive button
                // read SYNC and call uploadReport.
                tabForReport(0);
            }
        });

        //on click of fetch button
        fetchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (username == null || username.equals("")) {
                    showAlert("Please Login!!");
                } else {
                    // Fetching requires only a stored login; pendingAction 3 routes the confirmed
                    // connection to GetSyncData.
                    pendingAction = 3;
                    new CheckConnectivity().execute();
                }
            }
        });
    }

    //inflate options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_menu, menu);
        return true;
    }

    //listener for menu items
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the login item is handled here; other items go to the superclass.
        int id = item.getItemId();
        if (id == R.id.action_login) {
            LayoutInflater li = LayoutInflater.from(context);
            View promptsView = li.inflate(R.layout.user_detail, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

            alertDialogBuilder.setView(promptsView);

            usernameField = promptsView.findViewById(R.id.username);
            passwordField = promptsView.findViewById(R.id.password);

            prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String userName = prefs.getString("username", "");
            String savedPassword = prefs.getString("password", "");

            usernameField.setText(userName);
            passwordField.setText(savedPassword);

            // set dialog message
            alertDialogBuilder
                    .setCancelable(false)
                    .setPositiveButton("Set",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Stored username and password are removed with a synchronous
                                    // commit before the new input is checked. The typed values
                                    // live only in the fields until GetUserDetail succeeds, which
                                    // then saves username, user_id and user_flag but not the
                                    // password.
                                    prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                    prefsEditor = prefs.edit();
                                    prefsEditor.remove("username");
                                    prefsEditor.remove("password");
                                    prefsEditor.commit();

                                    String tempUsername = usernameField.getText().toString().trim();
                                    String tempPassword = passwordField.getText().toString().trim();

                                    if (!tempUsername.equals("") && !tempPassword.equals("")) {
                                        username = tempUsername;
                                        password = tempPassword;

                                        pendingAction = 1;
                                        new CheckConnectivity().execute();
                                    } else {
                                        // On empty input the old stored credentials are already
                                        // gone and userFlag drops to 0, but the in-memory username
                                        // field keeps its earlier value.
                                        userFlag = 0;
                                        Toast.makeText(MenuActivity.this, "Username or Password is Empty", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Returning from MainActivity re-enables the Continue button of the new-report dialog.
        isLaunching = false;
    }


    // marks an uploaded report by prefixing its folder and database with U_
    public void renameFolder() {
        // Names already starting with U are skipped, so uploading an uploaded report again never
        // produces a U_U_ prefix.
        char prefix = selectedReport.charAt(0);
        if (prefix != 'U') {
            File previous_folder_name = getFile("", selectedReport);
            File new_folder_name = getFile("", "U_" + selectedReport);

            boolean isRenamed = false;
            if (previous_folder_name.exists()) {
                isRenamed = previous_folder_name.renameTo(new_folder_name);
            }
            // The database file is renamed only after the folder rename succeeds, and its old path
            // is taken inside the renamed folder. Example: folder X with X.db becomes U_X holding
            // U_X.db, so the folder name and the .db base name stay equal.
            if (isRenamed) {
                File previous_db_name = getFile("U_" + selectedReport + "/", selectedReport + ".db");
                File new_db_name = getFile("U_" + selectedReport + "/", "U_" + selectedReport + ".db");
                if (new_folder_name.exists()) {
                    previous_db_name.renameTo(new_db_name);
                }
            }
        }
    }


    /**
     * checkReport 1 opens the dialog for editing and any other value opens it for uploading; the
     * value also sets the positive button label.
     */
    public void tabForReport(int checkReport) {
        String buttonText = checkReport == 1 ? "EDIT" : "SYNC";

        LayoutInflater li = LayoutInflater.from(context);
        // TabHost.setup with a LocalActivityManager is the variant this dialog's tab host is
        // initialised with; the manager is created fresh for every dialog.
        LocalActivityManager mlam = new LocalActivityManager(this, true);
        View tabView = li.inflate(R.layout.tab_layout_for_sync, null);
        final AlertDialog.Builder reportDialogBuilder = new AlertDialog.Builder(context);

        reportDialogBuilder.setView(tabView);

        // Both list views come from the freshly inflated dialog layout, so the fields always point
        // at the dialog currently on screen.
        pendingListView = tabView.findViewById(R.id.tab_report_listview);
        uploadedListView = tabView.findViewById(R.id.u_tab_report_listview);

        //load listview data
        tabLoadListViewData();

        //uploaded/not uploaded listview adapter
        ListviewAdapter1 adapter = new ListviewAdapter1(MenuActivity.this, R.layout.layout_upload_report_listview_row, pendingReports);
        pendingListView.setAdapter(adapter);
        ListviewAdapter1 adapter2 = new ListviewAdapter1(MenuActivity.this, R.layout.layout_upload_report_listview_row, uploadedReports);
        uploadedListView.setAdapter(adapter2);

        // Resetting here means pressing the positive button without tapping a row in this dialog
        // shows the "select a report" warning.
        selectionState = 0;

        //tabhost
        reportTabHost = tabView.findViewById(R.id.report_tabhost);
        reportTabHost.setup(mlam);

        //listener for listview items
        pendingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The report name is read from the tapped row's TextView, which ListviewAdapter1
                // fills from the row's model.
                TextView report_name = view.findViewById(R.id.backup_report_name);
                selectedReport = report_name.getText().toString();

                selectionState = 1;
            }
        });

        //listener for uploaded report listiview
        uploadedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView report_name = view.findViewById(R.id.backup_report_name);
                selectedReport = report_name.getText().toString();

                selectionState = 1;
            }
        });

        //tab for uploaded/not uploaded
        TabHost.TabSpec firstTabSpec = reportTabHost.newTabSpec("Not Uploaded");
        firstTabSpec.setContent(R.id.tab_report_listview);
        firstTabSpec.setIndicator("Not Uploaded");
        reportTabHost.addTab(firstTabSpec);

        TabHost.TabSpec secondTabSpec = reportTabHost.newTabSpec("Uploaded");
        secondTabSpec.setContent(R.id.u_tab_report_listview);
        secondTabSpec.setIndicator("Uploaded");
        reportTabHost.addTab(secondTabSpec);

        // The dialog cannot be dismissed by tapping outside; only the two buttons close it, and
        // the positive one hands off to editReport or uploadReport.
        reportDialogBuilder
                .setCancelable(false)
                .setPositiveButton(buttonText,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (checkReport == 1) {
                                    editReport();
                                } else {
                                    uploadReport();
                                }
                            }
                        })
                .setNegativeButton("CANCEL",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        // create alert dialog
        AlertDialog reportDialog = reportDialogBuilder.create();
        // show it
        reportDialog.show();

    }

    //(listview)load uploaded/not uploaded report as per U_ prefix of the folder name
    public void tabLoadListViewData() {
        pendingReports = new ArrayList<ReportListviewModel>();
        uploadedReports = new ArrayList<ReportListviewModel>();
        pendingReports.clear();
        uploadedReports.clear();

        // listOfFolders may return null, in which case both lists stay empty.
        allFolderNames = listOfFolders();

        if(allFolderNames !=null){
            for (int i = 0; i < allFolderNames.size(); i++){
                String s = allFolderNames.get(i);
                // Names of 18 characters or fewer are ignored as non-report folders; this also
                // keeps the two-character prefix read below within range.
                boolean isReportFolder = s.length() > 18;
                if(isReportFolder){
                    ReportListviewModel newList = new ReportListviewModel();
                    newList.setReport_name(allFolderNames.get(i));
                    String prefix = allFolderNames.get(i).substring(0, 2);
                    // The second test is always true when the first fails, so every qualifying
                    // folder lands in exactly one of the two lists.
                    if (prefix.equals("U_")) {
                        uploadedReports.add(newList);
                    } else if (!prefix.equals("U_")) {
                        pendingReports.add(newList);
                    }
                }
            }
        }
    }

    // listview adpater for uploaded and not uploaded list
    public class ListviewAdapter1 extends BaseAdapter {

        private ArrayList<ReportListviewModel> tabListdata = new ArrayList<>();
        private LayoutInflater layoutInflater;
        public String reportName;
        public int layoutResId;

        public ListviewAdapter1(Context aContext, int layoutResourceId, ArrayList<ReportListviewModel> listdata) {
            this.tabListdata = listdata;
            this.layoutResId = layoutResourceId;
            layoutInflater = LayoutInflater.from(aContext);
        }

        @Override
        public int getCount() {
            return tabListdata.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Standard holder pattern: a new row is inflated only when no view is recycled, and the
         * holder stored as its tag avoids repeated lookups.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                view = layoutInflater.inflate(layoutResId, null);
                holder = new ViewHolder();
                holder.nameView = view.findViewById(R.id.backup_report_name);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }
            // reportName is overwritten on every bind, so it holds the name of the most recently
            // drawn row, not the selected one.
            reportName = tabListdata.get(position).getReport_name();
            holder.nameView.setText(reportName);
            return view;
        }

        public class ViewHolder {
            public TextView nameView;
        }

    }

    // listview adapter for uploaded list
    public class ListviewAdapter2 extends BaseAdapter {

        private ArrayList<ReportListviewModel> UtabListdata = new ArrayList<>();
        private LayoutInflater layoutInflater;
        public String reportName;
        public int layoutResId;

        public ListviewAdapter2(Context aContext, int layoutResourceId, ArrayList<ReportListviewModel> listdata) {
            this.UtabListdata = listdata;
            this.layoutResId = layoutResourceId;
            layoutInflater = LayoutInflater.from(aContext);
        }

        @Override
        public int getCount() {
            return UtabListdata.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                view = layoutInflater.inflate(layoutResId, null);
                holder = new ViewHolder();
                holder.nameView = view.findViewById(R.id.backup_report_name);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }

            reportName = UtabListdata.get(position).getReport_name();
            holder.nameView.setText(reportName);
            return view;
        }

        public class ViewHolder {
            public TextView nameView;
        }

    }

    @SuppressLint("StaticFieldLeak")
    public class PostUploadFile extends AsyncTask<String, String, Boolean> {
        public Boolean uploadFile(){
            statusMessage = "";

            // The path is the folder named selectedReport holding selectedReport.db, which holds
            // because renameFolder keeps both names in step.
            File DbFile = getFile(selectedReport, selectedReport + ".db");
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            builder.addBinaryBody("Dbfile", DbFile, ContentType.MULTIPART_FORM_DATA, DbFile.getName());
            builder.addTextBody("Username", username);

            // A null reply counts as no response; otherwise the server's boolean "result" decides
            // success and its optional "message" overrides the default text.
            JSONObject responseJson = jsonParser.makePostHttpRequest(url_upload_sync, context, builder);
            if(responseJson != null) {
                Log.i("get_sync_data", "Data: " + responseJson.toString());
                try {
                    // getBoolean throws when "result" is missing or not boolean; the catch then
                    // uses the exception text as the status message.
                    boolean result = responseJson.getBoolean("result");
                    if(result) {
                        if (responseJson.has("message")) {
                            statusMessage = responseJson.get("message").toString();
                        } else {
                            statusMessage = "Uploaded Successfully";
                        }
                    } else {
                        if (responseJson.has("message")) {
                            statusMessage = responseJson.get("message").toString();
                        } else {
                            statusMessage = "Upload Failed";
                        }
                    }
                    return result;
                } catch (JSONException e) {
                    e.printStackTrace();
                    statusMessage = e.getMessage();
                }
            } else {
                statusMessage = "No response from server";
            }
            // Guarantees a non-empty message on every failure path, including a JSON exception
            // with a null message.
            if (statusMessage == null || statusMessage.length() == 0) {
                statusMessage = "Something went wrong";
            }
            return false;
        }

        @Override
        public Boolean doInBackground(String... aurl) {
            return uploadFile();
        }

        @Override
        public void onProgressUpdate(String... progress) {
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(Boolean uploaded) {
            super.onPostExecute(uploaded);
            // Renaming only on success moves the report to the Uploaded tab the next time the
            // report dialog is opened.
            if (uploaded) {
                renameFolder();
                progressDialog.dismiss();
                showAlert(statusMessage);
                Toast.makeText(context, "Uploaded Successfully", Toast.LENGTH_LONG).show();
            } else {
                progressDialog.dismiss();
                showAlert(statusMessage);
                Toast.makeText(context, "Upload failed", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Reconfigures the dialog CheckConnectivity already created and showed, switching it
            // to a horizontal bar and replacing "Checking User....." with the upload message.
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("Uploading file....");
            progressDialog.setProgress(0);
            super.onPreExecute();
        }
    }

    // task for fetching province, district and municipality data
    @SuppressLint("StaticFieldLeak")
    public class GetSyncData extends AsyncTask<String, String, Boolean> {
        /**
         * Posts the username as "Email" and, on a true "result", replaces the province, district
         * and municipality tables with the returned arrays.
         */
        public Boolean fetchSyncData() {
            statusMessage = "";

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("Email", username));

            // getting JSON Object
            JSONObject responseJson = jsonParser.makeHttpRequest(url_get_sync_data, "POST", params);
            if (responseJson == null) {
                statusMessage = "No response from server";
                return false;
            }
            Log.i("get_sync_data", "Data: " + responseJson.toString());
            try {
                boolean result = responseJson.getBoolean("result");
                if (result) {
                    JSONArray provinceData = responseJson.getJSONArray("Province");
                    ContentValues provinceValues[] = new ContentValues[provinceData.length()];
                    for (int i = 0; i < provinceData.length(); i++) {
                        JSONObject province = provinceData.getJSONObject(i);
                        String provinceName = province.getString("ProvinceName");
                        String provinceNameNep = province.getString("ProvinceNameNep");
                        String provinceCode = province.getString("ProvinceCode");
                        ProvinceModel provinceModel = new ProvinceModel();
                        // The name falls back to the Nepali field when the English one is the
                        // literal text "null", which is how getString renders a JSON null.
                        if (provinceName.equals("null")) {
                            provinceModel.province_name = provinceNameNep;
                        } else {
                            provinceModel.province_name = provinceName;
                        }
                        provinceModel.province_code = provinceCode;

                        ContentValues value = new ContentValues();
                        value.put("province_name", provinceModel.province_name);
                        value.put("province_code", provinceModel.province_code);
                        provinceValues[i] = value;
                    }

                    // Each table is emptied and refilled only after its own array is fully parsed,
                    // but a JSON error in a later array leaves earlier tables already replaced.
                    internalDb.emptyProvince();
                    internalDb.addProvinces(provinceValues);


                    JSONArray districtData = responseJson.getJSONArray("District");
                    ContentValues districtValues[] = new ContentValues[districtData.length()];
                    for (int i = 0; i < districtData.length(); i++) {
                        JSONObject district = districtData.getJSONObject(i);
                        String districtCode = district.getString("DistrictCode");
                        String districtName = district.getString("DistrictName");
                        String districtNameNep = district.getString("DistrictNameNep");
                        String provinceCode = district.getString("ProvinceCode");
                        DistrictsModel districtModel = new DistrictsModel();
                        districtModel.district_code = districtCode;
                        // Same English-to-Nepali fallback as for provinces; the province code
                        // keeps each district linked to its province row.
                        if (districtName.equals("null")) {
                            districtModel.district_name = districtNameNep;
                        } else {
                            districtModel.district_name = districtName;
                        }
                        districtModel.province_code = provinceCode;

                        ContentValues value = new ContentValues();
                        value.put("district_code", districtModel.district_code);
                        value.put("district_name", districtModel.district_name);
                        value.put("province_code", districtModel.province_code);
                        districtValues[i] = value;
                    }

                    internalDb.emptyDistricts();
                    internalDb.addDistricts(districtValues);


                    JSONArray muncipalityData = responseJson.getJSONArray("Municipality");
                    ContentValues municipalityValues[] = new ContentValues[muncipalityData.length()];
                    for (int i = 0; i < muncipalityData.length(); i++) {
                        JSONObject mun = muncipalityData.getJSONObject(i);
                        String munName = mun.getString("MunName");
                        String munNameNep = mun.getString("MunNameNep");
                        String munCode = mun.getString("MunCode");
                        String districtCode = mun.getString("DistrictCode");
                        String provinceCode = mun.getString("ProvinceCode");

                        MunicipalityModel munModel = new MunicipalityModel();
                        // Same fallback again; municipalities carry both district and province
                        // codes.
                        if (munName.equals("null")) {
                            munModel.mun_name = munNameNep;
                        } else {
                            munModel.mun_name = munName;
                        }

                        munModel.mun_code = munCode;
                        munModel.district_code = districtCode;
                        munModel.province_code = provinceCode;

                        ContentValues value = new ContentValues();
                        value.put("mun_name", munModel.mun_name);
                        value.put("mun_code", munModel.mun_code);
                        value.put("district_code", munModel.district_code);
                        value.put("province_code", munModel.province_code);
                        municipalityValues[i] = value;
                    }

                    internalDb.emptyMunicipality();
                    internalDb.addMunicipality(municipalityValues);

                    // Reached only after all three tables are written, so a "Sync complete"
                    // message means every table was replaced.
                    statusMessage = "Sync complete";
                    return true;
                } else {
                    if (responseJson.has("message")) {
                        statusMessage = responseJson.get("message").toString();
                    } else {
                        statusMessage = "Sync failed";
                    }
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                statusMessage = e.getMessage();
            }
            if (statusMessage == null || statusMessage.length() == 0) {
                statusMessage = "Something went wrong";
            }
            return false;
        }

        @Override
        public Boolean doInBackground(String... aurl) {
            return fetchSyncData();
        }

        @Override
        public void onPostExecute(Boolean synced) {
            super.onPostExecute(synced);
            // Success persists sync_status 1, which unlocks the New and Edit buttons for this and
            // later sessions.
            if (synced) {
                progressDialog.dismiss();
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                prefsEditor = prefs.edit();
                syncStatus = 1;
                prefsEditor.putInt("sync_status", 1);
                prefsEditor.apply();
                Toast.makeText(getApplicationContext(), statusMessage, Toast.LENGTH_SHORT).show();
            } else {
                progressDialog.dismiss();
                Toast.makeText(context, statusMessage, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Fetching Data....");
        }
    }

    // task for login
    @SuppressLint("StaticFieldLeak")
    public class GetUserDetail extends AsyncTask<String, String, Integer> {
        /**
         * Returns 1 when the server accepts the credentials, 2 when it rejects them, and 0 for no
         * reply or malformed JSON; onPostExecute branches on these three values.
         */
        public Integer fetchUserDetail() {
            try {
                statusMessage = "";

                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("Email", username));
                params.add(new BasicNameValuePair("Password", password));

                // getting JSON Object
                JSONObject responseJson = jsonParser.makeHttpRequest(url_getRegistrationInfo, "POST", params);

                if (responseJson != null) {
                    Log.d("Single Record Details", responseJson.toString());
                    boolean result = responseJson.getBoolean("result");
                    if (result) {
                        // Falls back to "00", matching the default user_id read in onCreate.
                        if (responseJson.has("UserID")) {
                            userId = responseJson.getString("UserID");
                        } else {
                            userId = "00";
                        }
                        if (responseJson.has("message")) {
                            statusMessage = responseJson.getString("message");
                        } else {
                            statusMessage = "Login Successful";
                        }
                        return 1;
                    } else {
                        if (responseJson.has("message")) {
                            statusMessage = responseJson.getString("message");
                        } else {
                            statusMessage = "Login Failed";
                        }
                        return 2;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (statusMessage == null || statusMessage.length() == 0) {
                statusMessage = "Something went wrong";
            }
            return 0;
        }
        @Override
        public Integer doInBackground(String... aurl) {
            return fetchUserDetail();
        }

        @Override
        public void onPostExecute(Integer status) {
            // Success saves username, user_id and user_flag; the password was removed when Set was
            // pressed and is not stored again here.
            if (status == 1) {
                userFlag = 1;

                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                prefsEditor = prefs.edit();
                prefsEditor.putString("username", username);
                prefsEditor.putString("user_id", userId);
                prefsEditor.putInt("user_flag", userFlag);
                prefsEditor.apply();

                progressDialog.dismiss();

                Toast.makeText(getApplicationContext(), statusMessage, Toast.LENGTH_LONG).show();
            } else if (status == 2) {
                // A rejection clears every stored login key with a synchronous commit, so onCreate
                // will treat the user as logged out next time.
                userFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                prefsEditor = prefs.edit();
                prefsEditor.remove("username");
                prefsEditor.remove("password");
                prefsEditor.remove("user_id");
                prefsEditor.remove("user_flag");
                prefsEditor.commit();

                progressDialog.dismiss();

                alertMessage(context, statusMessage);
            } else {
                progressDialog.dismiss();

                Toast.makeText(getApplicationContext(), statusMessage, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    // task for downloading an APK file into the Downloads folder
    @SuppressLint("StaticFieldLeak")
    public class UpdateApp extends AsyncTask<String,Void,Object> {
        private Context context;
        public UpdateApp(){}
        /**
         * The task keeps its own context field, separate from the activity's, set only through
         * this method.
         */
        public void setContext(Context contextf){ context = contextf; }
        @Override
        public Object doInBackground(String... arg0) {
            try {
                URL url = new URL(arg0[0]);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(true);
                c.connect();

                String PATH = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                File file = new File(PATH);
                // mkdirs makes sure the Downloads folder exists before the output file is opened.
                file.mkdirs();
                File outputFile = new File(file, "30.apk");
                if(outputFile.exists()) {
                    outputFile.delete();
                }
                FileOutputStream fos = new FileOutputStream(outputFile);

                InputStream is = c.getInputStream();

                byte[] buffer = new byte[1024];
                int len1 = 0;
                // Copies the response body in 1024-byte chunks until the stream reports end of
                // input.
                while ((len1 = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len1);
                }
                fos.close();
                is.close();
            }catch (Exception e){
                Log.e("UpdateAPP", "Update error! " + e.getMessage());
                e.getMessage();
                throw null;
            }
            return true;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            throw null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute((Boolean)o);
            if((Boolean)o){
                throw null;
            }
        }
    }

    // code for check internet connectivity
    @SuppressLint("StaticFieldLeak")
    public class CheckConnectivity extends AsyncTask<String, Void, Boolean>  {

        /**
         * Checks each Wi-Fi or mobile network that reports connected. It first requests the page
         * named by the nwash.check_page property with a 10-second connect timeout, and treats HTTP
         * 200 as online. Otherwise, it falls back to the ping in isOnline. The first network that
         * passes ends the loop with true, and if none passes the result stays false.
         */
        public Boolean checkConnection(){
            Boolean status = false;
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo) {
                // The network type is matched by name, ignoring case; types other than WIFI and
                // MOBILE are never tested.
                if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                    if (ni.isConnected()) {
                        HttpURLConnection urlConnection;
                        try {
                            URL url = new URL(System.getProperty("nwash.check_page", "http://www.google.com.np"));
                            urlConnection = (HttpURLConnection) url.openConnection();
                            urlConnection.setConnectTimeout(10000);
                            urlConnection.connect();
                            int responseCode = urlConnection.getResponseCode();
                            urlConnection.disconnect();
                            if (responseCode == 200) {
                                status = true;
                                break;
                            }
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Reached when the page request threw or returned a code other than 200; a
                        // failed ping leaves status false and moves on to the next network.
                        if (isOnline()) {
                            status = true;
                            break;
                        } else {
                            status = false;
                        }
                    }
                // Repeats the same page-then-ping test for mobile data networks.
                if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (ni.isConnected()) {
                        HttpURLConnection urlConnection;
                        try {
                            URL url = new URL(System.getProperty("nwash.check_page", "http://www.google.com.np"));
                            urlConnection = (HttpURLConnection) url.openConnection();
                            urlConnection.setConnectTimeout(10000);
                            urlConnection.connect();
                            int responseCode = urlConnection.getResponseCode();
                            urlConnection.disconnect();
                            if (responseCode == 200) {
                                status = true;
                                break;
                            }
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (isOnline()) {
                            status = true;
                            break;
                        } else {
                            status = false;
                        }
                    }
            }
            return status;
        }

        @Override
        public Boolean doInBackground(String... objects) {
            return checkConnection();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Creates the dialog shared with the follow-up task; it is not cancelable, so it stays
            // up until that task or the failure branch dismisses it.
            progressDialog = new ProgressDialog(MenuActivity.this);
            progressDialog.setMessage("Checking User.....");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // On success the dialog is left showing and the task chosen by pendingAction takes it
            // over and dismisses it when it finishes.
            if(aBoolean) {
                if (pendingAction == 1) {
                    new GetUserDetail().execute();
                } else if (pendingAction == 2) {
                    new PostUploadFile().execute();
                } else if (pendingAction == 3) {
                    new GetSyncData().execute();
                }
            } else {
                // On failure the dialog is dismissed here, and no network task runs.
                progressDialog.dismiss();
                connectivityMessage();
            }
        }

        // alert dilog for connectivity problem
        private void connectivityMessage(){
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(MenuActivity.this);
            mBuilder.setTitle("Error!!!");
            mBuilder.setMessage("No Internet Connection!!");
            mBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                }
            });
            mBuilder.show();
        }
    }
}

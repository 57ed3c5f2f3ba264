/*
 * Shared base activity for form screens: it reads and fills EditText and Spinner values, collapses
 * sections, hides the keyboard, fixes photo orientation and shrinks photos so neither side exceeds
 * 1024 pixels. It also copies the app's working database to and from per-export folders. Every
 * path goes through getFileFolder, which picks app-specific external storage above API 29 and
 * export_path otherwise. As a result exportDB, importDBFromSdCard and listOfFolders all see one
 * layout: one subfolder per export, each holding a .db file named after it.
 */
package np.com.softwel.nwash_urban_sanitation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Location;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class CommonActivity extends AppCompatActivity {

    public static final String export_path = Environment.getExternalStorageDirectory() + "/NWASH_URBAN/";
    public static final String db_path = "/data/np.com.softwel.nwash_urban_sanitation/databases/";
    public static final String ex_db_name = "nwash_urban_ex.db";
    public static final String ex_db_name_only = "nwash_urban_ex";
    public static final String export_folder = "NWASH_URBAN";

    /**
     * Absolute path of the working database under the system data directory; it is static but not
     * final, so it can be reassigned at run time.
     */
    public static String CURRENT_DB_PATH = Environment.getDataDirectory() + db_path + ex_db_name;

    /**
     * From API 18 the Location itself reports a mock provider. On older releases any value of the
     * global allow-mock setting other than "0" counts as mock, so the answer reflects the device
     * setting rather than this particular fix.
     */
    public boolean checkMockLocation(Context context, Location location) {
        boolean isMock;
        if(Build.VERSION.SDK_INT >= 18){
            isMock = location.isFromMockProvider();
        }
        else {
            isMock = !Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
        }
        return isMock;
    }

    /**
     * Values are trimmed. A blank or whitespace-only field gives "" when type is 0 and "0" for any
     * other type, so numeric fields never come back empty.
     */
    public String getEditTextValue(EditText editText, int type){
        String val = editText.getText().toString().trim();
        if(type == 0)
            return val.isEmpty()? "": val;
        else
            return val.isEmpty()? "0" : val;
    }

    /**
     * Pads single-digit numbers to two characters: "5" gives "05" and "007" parses to 7 and gives
     * "07". "12" (length 2) and "123" come back unchanged, empty input returns itself and null
     * returns "". Other text that is not two characters long throws NumberFormatException.
     */
    public String returnDoubleIntegerValue(String str_int) {
        if (str_int != null) {
            if (!str_int.equals("") && str_int.length() != 2) {
                int integer = Integer.valueOf(str_int);
                return integer <= 9 ? "0" + integer : str_int;
            } else return str_int;
        }
        return "";
    }

    public String getSpinnerValue(Spinner spinnerObj){
        String selectItem = spinnerObj.getSelectedItem().toString().trim();
        return selectItem.equals("No Data") ? "" : selectItem;
    }

    /**
     * The literal text "null" is handled like a null reference and shows as an empty field.
     */
    public void setEditextValue(String value, EditText editText){
        if(value==null || value.equals("null"))
            editText.setText("");
        else
            editText.setText(value);
    }

    /**
     * Selects the first item equal to value and leaves the selection alone if nothing matches. A
     * value of "0" always ends on position 0, even when an item "0" sits elsewhere.
     */
    public void setSpinnerValue(String value, Spinner spinnerObj){
        for(int i=0; i<spinnerObj.getCount(); i++){
            if(spinnerObj.getItemAtPosition(i).equals(value)){
                spinnerObj.setSelection(i);
                break;
            }
        }
        if(value!=null && value.equals("0"))
            spinnerObj.setSelection(0);
    }

    public void setMultiSpinnerValue(MultiSpinner spinnerObj, String value) {
        // Expects a comma-separated list; split keeps spaces, so "a, b" yields "a" and " b".
        List<String> list = Arrays.asList(value.split(","));
        spinnerObj.setSelection(list);
    }

    public void setSpinnerErrorNull(Spinner spinner){
        spinner.setSelection(0);
    }

    /**
     * hideOrDisable 1 hides the field and any other number only disables it. Either way its text
     * and error marker are cleared.
     */
    public void setEditTextErrorNull(EditText editText, int hideOrDisable){
        if(hideOrDisable==1)
            editText.setVisibility(View.GONE);
        else
            editText.setEnabled(false);
        editText.setText("");
        editText.setError(null);
    }

    /**
     * Bitmaps within maxWidth by maxHeight are returned as the same instance. Larger ones are
     * scaled from their longer side with the aspect ratio kept, and square ones take the height
     * branch. Example: 4000x3000 goes through scaleDimensFromWidth to 1024x768.
     */
    private static Bitmap getScaledBitmap(Bitmap bitmapInput, int width, int height, double ratioWidthPerHeight, double ratioHeightPerWidth, int maxHeight, int maxWidth) {
        Bitmap bitmapOutput = bitmapInput;
        if (width > maxWidth || height > maxHeight) { // resize this, it is too darn heavy!
            Log.v("Response", MessageFormat.format("RESIZING bitmap FROM {0}x{1} ", width, height));
            if(width > height) {
                bitmapOutput = scaleDimensFromWidth(bitmapInput, maxWidth, width, ratioHeightPerWidth);
            } else {
                bitmapOutput = scaleDimensFromHeight(bitmapInput, maxHeight, height, ratioWidthPerHeight);
            }

            Log.v("Response", MessageFormat.format("RESIZED bitmap TO {0}x{1} ", bitmapOutput.getWidth(), bitmapOutput.getHeight()));
        }
        return bitmapOutput;
    }

    private static Bitmap scaleDimensFromHeight(Bitmap bitmapInput, int maxHeight, int height, double ratioWidthPerHeight) {
        // Target height is the smaller of maxHeight and 55% of the original, so a small overshoot
        // shrinks well below the limit: 1000x1200 gives min(1024, 660) = 660 high and
        // 660*1000/1200 = 550 wide.
        int finalHeight = (int) Math.min(maxHeight, 0.55 * height);
        int finalWith = (int) (finalHeight * ratioWidthPerHeight);
        return Bitmap.createScaledBitmap(bitmapInput, finalWith, finalHeight, true);
    }

    private static Bitmap scaleDimensFromWidth(Bitmap bitmapInput, int maxWidth, int width, double ratioHeightPerWidth) {
        // Same as the height case but with 75%: 1200x1000 gives min(1024, 900) = 900 wide and
        // 900*1000/1200 = 750 high. The int casts truncate any fraction.
        int finalWidth = (int) Math.min(maxWidth, 0.75 * width);
        int finalHeight = (int) (finalWidth * ratioHeightPerWidth);
        return Bitmap.createScaledBitmap(bitmapInput, finalWidth, finalHeight, true);
    }

    /**
     * Both limits are 1024, and both aspect ratios are computed up front so whichever branch runs
     * needs only one side.
     */
    public static Bitmap scalePhoto(Bitmap bitmapInput) {
        int width = bitmapInput.getWidth();
        int height = bitmapInput.getHeight();

        int finalWidth = 1024;
        int finalHeight = 1024;

        double ratioWidthPerHeight = (double) width / height;
        double ratioHeightPerWidth = (double) height / width;

        Bitmap bitmapOutput = getScaledBitmap(bitmapInput, width, height, ratioWidthPerHeight, ratioHeightPerWidth, finalHeight, finalWidth);
        return bitmapOutput;
    }

    /**
     * Reads the file's EXIF orientation and rotates the bitmap 90, 180 or 270 degrees to match,
     * returning a mutable ARGB_8888 copy. Any other tag value leaves the bitmap as is. writeFile
     * then stores that same orientation number back into the file. If the EXIF data can't be
     * opened, the bitmap comes back unrotated.
     */
    public Bitmap setImageOrientation(File photo_file, Bitmap bitmap){
        int rotation = 0;
        try{
            ExifInterface exif = new ExifInterface(photo_file.getCanonicalPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                default:
                    break;
            }
            if(rotation!=0) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                Matrix mtx = new Matrix();
                mtx.preRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, false);
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            }

            writeFile(photo_file, orientation);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes the orientation number into the EXIF tag and saves the file in place, then reads the
     * tag back only to log it. I/O errors are printed and swallowed.
     */
    public static void writeFile(File photo_file, int orientation) {
        try {
            ExifInterface exif = new ExifInterface(photo_file.getCanonicalPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + orientation);
            exif.saveAttributes();
            String data = exif.getAttribute(ExifInterface.TAG_ORIENTATION);

            Log.v("Orientation:", "" + data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the TextView into a header that toggles its section. A visible section collapses and
     * gets the plus icon; GONE or INVISIBLE expands and gets the hide icon.
     */
    public void textviewOnClick(final TextView textView, final LinearLayout linearlayout){
        textView.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                if(linearlayout.getVisibility()==View.VISIBLE) {
                    linearlayout.setVisibility(View.GONE);
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_plus, 0);
                }
                else {
                    linearlayout.setVisibility(View.VISIBLE);
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hide, 0);
                }
            }
        });
    }

    /**
     * Always expands the section and sets the hide icon. A hidden header is made visible only when
     * isEnable is 0, but its icon is updated either way.
     */
    public void showLayout(TextView textView, LinearLayout linearlayout, int isEnable){
        if(linearlayout.getVisibility()==View.GONE)
            linearlayout.setVisibility(View.VISIBLE);
        if(textView.getVisibility()==View.GONE) {
            if(isEnable==0)
                textView.setVisibility(View.VISIBLE);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hide, 0);
        }else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hide, 0);
        }
    }

    /**
     * Collapses the section and sets the plus icon. isEnabled 0 also disables the header, so
     * tapping it no longer reopens the section.
     */
    public void hideLayout(TextView textView, LinearLayout linearlayout, int isEnabled){
        if(linearlayout.getVisibility()==View.VISIBLE)
            linearlayout.setVisibility(View.GONE);
        if(isEnabled==0)
            textView.setEnabled(false);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_plus, 0);
    }

    public static void alertMessage(Context context, String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which){
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Walks the view tree from view downward. Every non-EditText gets a touch listener that hides
     * the keyboard, while EditTexts only lose focus. context must be an Activity because the
     * listener casts it.
     */
    public void setupUI(View view, final Context context) {

        // Set up touch listener for non-text box views to hide keyboard.
        if(!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard((Activity)context);
                    // Returning false leaves the touch unconsumed, so the view's own click and
                    // scroll handling still runs.
                    return false;
                }
            });
        }
        else {
            view.clearFocus();
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView, context);
            }
        }
    }

    /**
     * The keyboard is hidden through the focused view's window token, so with no activity or no
     * focused view nothing happens.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if(activity == null)
            return;
        if(activity.getCurrentFocus() == null)
            return;

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if(inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(Activity activity, EditText[] edtArray) {
        if(activity == null)
            return;
        if(activity.getCurrentFocus() == null)
            return;

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if(inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Lists subfolders of the export root, newest first. It sorts by ascending last-modified time
     * (both compare branches give the same order), then inserts each name at index 0, which
     * reverses it. It returns an empty list when there are no folders or listFiles returns null.
     */
    public List<String> listOfFolders(){

        File file = getFileFolder("");
        List<String> filenames = new ArrayList<String>();
        File[] files = file.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isDirectory();
            }
        });
        if(files!=null && files.length > 0) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                        long k = f1.lastModified();
                        long j = f2.lastModified();
                        return k < j ? -1 : (k == j ? 0 : 1);
                    }
                    else
                        return Long.valueOf(f1.lastModified()).compareTo(f2.lastModified());
                }
            });
            for (File f : files) {
                filenames.add(0, f.getName());
            }
        }

        return filenames;
    }

    /**
     * Copies an exported database over the working database and returns true on success. With the
     * "U_" prefix it prefers the folder's full name and falls back to the name without the prefix:
     * "U_abc" tries U_abc/U_abc.db, then U_abc/abc.db. It returns false if the export root is not
     * writable or on any exception, including a folder name shorter than two characters.
     */
    public boolean importDBFromSdCard(String folderName){
        String newDBName = "";
        try {
            File sd = getFileFolder("");
            File backupDB = getDatabasePath(ex_db_name);
            if (sd.canWrite()) {
                if(folderName.substring(0,2).equals("U_")) {
                    File hrdb = getFile(folderName, folderName + ".db");
                    newDBName= hrdb.exists()? folderName+".db": folderName.substring(2) + ".db";
                }
                else
                    newDBName = folderName + ".db";
                String currentDBPath = newDBName;
                File currentDB = getFile(folderName + "/", currentDBPath);
                // FileOutputStream truncates the target on open, transferFrom copies src.size()
                // bytes starting at position 0, and try-with-resources closes both channels even
                // when the copy fails.
                try (FileChannel src = new FileInputStream(currentDB).getChannel();
                     FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                    dst.transferFrom(src, 0, src.size());
                }
            }
            else
                return false;
        } catch (Exception e) {
            return false;
        }
        return true;

    }

    /**
     * Copies the working database to folderName/folderName.db under the export root, creating the
     * folder if needed and overwriting any earlier copy. It returns false only on an I/O error.
     */
    public boolean exportDB(String folderName) {
        String newDBName = "";
        File exportpath = getFileFolder(folderName);
        if (!exportpath.exists()) {
            exportpath.mkdirs();
        }
        newDBName = folderName + ".db";
        File currentDB = getDatabasePath(ex_db_name);
        File backupDB = getFile(folderName + "/", newDBName);

        try (FileChannel src = new FileInputStream(currentDB).getChannel();
             FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
            dst.transferFrom(src, 0, src.size());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public File getFile(String folderName, String fileName){
        File file = new File(getFileFolder(folderName), fileName);
        return file;
    }

    /**
     * Above API 29 getExternalFilesDir supplies and creates the app-specific folder under
     * export_folder. At or below that level the folder is built from export_path and created here.
     * An empty folderName means the export root itself.
     */
    public File getFileFolder(String folderName) {
        File file;
        if (Build.VERSION.SDK_INT > 29) {
            if(folderName.equals(""))
                file = this.getExternalFilesDir(export_folder + "/");
            else
                file = this.getExternalFilesDir(export_folder + "/" + folderName + "/");
        } else {
            if(folderName.equals(""))
                file = new File(export_path);
            else
                file = new File(export_path + folderName + "/");
            if(!file.exists())
                file.mkdirs();
        }
        return file;
    }
}

/*
 * Decides whether a form answer counts as given, and marks the view that holds it when it does
 * not. Text fields are judged on their trimmed text, spinners on their selected item, and
 * multi-choice spinners on MultiSpinner's joined string. The private helpers share the trimming,
 * the zero test and the placing of a spinner's error.
 */
package np.com.softwel.nwash_urban_sanitation;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Checks used by the survey form before a record is saved. Each check returns true when the answer
 * passes. When it fails, the message is shown as an error on the view itself, so the user sees
 * which question is missing. A check that passes clears an error left on the view by an earlier
 * failure.
 */
public class Validation {

    /**
     * Returns true when the trimmed text is not empty. No error is shown, so the caller decides how
     * to report a failure.
     */
    public static boolean hasText(EditText editText) {
        return !getTrimmedText(editText).isEmpty();
    }

    /**
     * Returns true when the trimmed text is not empty. On failure the message is set as the
     * field's error. An empty message still marks the field with the error icon, only without a
     * text.
     */
    public static boolean hasText(EditText editText, String message) {
        if (getTrimmedText(editText).isEmpty()) {
            editText.setError(message);
            return false;
        }
        editText.setError(null);
        return true;
    }

    /**
     * Like hasText, but also refuses a text that reads as the number zero, such as "0", "00" or
     * "0.0". A text that is not a number is not zero, so it passes.
     */
    public static boolean hasTextZero(EditText editText, String message) {
        String text = getTrimmedText(editText);
        // Example: " 0 " trims to "0", parses to 0.0 and fails, while "07" parses to 7.0 and
        // passes.
        if (text.isEmpty() || isZero(text)) {
            editText.setError(message);
            return false;
        }
        editText.setError(null);
        return true;
    }

    /**
     * Returns false when nothing is selected or the selected item is the placeholder, for example
     * "No Data" or the "select" entry of the location spinners. On failure the message is set as
     * the error of the selected view, when that view is a TextView.
     */
    public static boolean checkValidSelectedItem(Spinner spinner, String placeholder, String message) {
        Object selectedItem = spinner.getSelectedItem();
        // The item is trimmed, but the placeholder is compared exactly as given and
        // case-sensitively, so "no data" does not match "No Data".
        if (selectedItem == null || selectedItem.toString().trim().equals(placeholder)) {
            setSpinnerError(spinner, message);
            return false;
        }
        setSpinnerError(spinner, null);
        return true;
    }

    /**
     * Returns false when no item of the multi-choice spinner is checked. An empty message shows no
     * error on the spinner, so the caller can report the failure in its own way.
     */
    public static boolean validateMultispiner(MultiSpinner multiSpinner, String message) {
        if (multiSpinner.getSelectedItemsAsString().isEmpty()) {
            // message must not be null, since isEmpty is called on it.
            if (!message.isEmpty()) {
                setSpinnerError(multiSpinner, message);
            }
            return false;
        }
        setSpinnerError(multiSpinner, null);
        return true;
    }

    private static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    private static boolean isZero(String text) {
        try {
            // Any text parseDouble reads as zero fails the check, including "-0" and "0e3". "NaN"
            // is never equal to 0, so it passes.
            return Double.parseDouble(text) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The selected view is null until the spinner has been laid out, and is not always a TextView
     * with a custom adapter. In both cases nothing is shown. A null message clears the error.
     */
    private static void setSpinnerError(Spinner spinner, String message) {
        View selectedView = spinner.getSelectedView();
        if (selectedView instanceof TextView) {
            ((TextView) selectedView).setError(message);
        }
    }
}

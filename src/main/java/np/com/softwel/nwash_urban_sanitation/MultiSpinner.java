/*
 * Lets the user tick several answers to one question and keeps them as one comma-joined string.
 * setItems fixes the options and clears the ticks, setSelection restores ticks from stored names,
 * and performClick edits them in a dialog. Each of these ends in refreshDisplay, which makes the
 * joined string the spinner's single visible item. items and selected are parallel arrays that
 * every method indexes together, so setItems must run before the other calls.
 */
package np.com.softwel.nwash_urban_sanitation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Spinner on which the user picks several items. A tap opens a dialog of check boxes instead of
 * the usual drop-down. The spinner itself shows a single item, the checked items joined by commas,
 * which is the same text getSelectedItemsAsString returns and the survey stores.
 */
public class MultiSpinner extends Spinner {

    /**
     * Items offered in the dialog, in the order they are shown and joined.
     */
    private String[] items = new String[0];
    /**
     * Checked state of each item, at the same index as items.
     */
    private boolean[] selected = new boolean[0];

    /**
     * Both arrays start empty and no adapter is set, so the spinner shows nothing and the dialog
     * lists no items until setItems is called.
     */
    public MultiSpinner(Context context) {
        super(context);
    }

    /**
     * Used when the spinner is inflated from a layout.
     */
    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the offered items and unchecks all of them.
     */
    public void setItems(String[] items) {
        this.items = items;
        // A fresh array keeps selected the same length as items, with every entry starting false.
        this.selected = new boolean[this.items.length];
        refreshDisplay();
    }

    /**
     * Checks exactly the offered items named in the list and unchecks the rest. Names are compared
     * after trimming, and names that are not offered are ignored. The items must be set first.
     */
    public void setSelection(List<String> selection) {
        Set<String> names = new HashSet<>();
        for (String name : selection) {
            // Trimming lets a stored " b", split from a text like "a, b", still match the item
            // "b". A null list or a null name throws NullPointerException here.
            names.add(name.trim());
        }
        // Every index is rewritten, so ticks not named in the list are cleared rather than kept.
        for (int i = 0; i < items.length; i++) {
            selected[i] = names.contains(items[i].trim());
        }
        refreshDisplay();
    }

    /**
     * Returns the checked items joined by "," with no spaces, in the order of the offered items,
     * or "" when none is checked. Splitting the result on "," and passing it to setSelection
     * checks the same items again.
     */
    public String getSelectedItemsAsString() {
        StringBuilder joined = new StringBuilder();
        // Example: items {"a","b","c"} with selected {true,false,true} gives "a,c", because a
        // comma is added before every item except the first.
        for (int i = 0; i < items.length; i++) {
            if (selected[i]) {
                if (joined.length() > 0) {
                    joined.append(",");
                }
                joined.append(items[i]);
            }
        }
        return joined.toString();
    }

    /**
     * Opens the check box dialog in place of the drop-down. The dialog works on a copy of the
     * checked states, so only OK changes the selection and Cancel or Back leaves it as it was.
     */
    @Override
    public boolean performClick() {
        final boolean[] checked = selected.clone();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checked[which] = isChecked;
            }
        });
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The edited array is adopted as it is, without another copy, because the dialog
                // is finished with it once OK is pressed.
                selected = checked;
                refreshDisplay();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
        // Returning true without calling the superclass means the Spinner's own drop-down never
        // opens.
        return true;
    }

    /**
     * Shows the joined selection as the spinner's only item. A new adapter resets the selected
     * position to 0, which is that item.
     */
    private void refreshDisplay() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                new String[]{getSelectedItemsAsString()});
        // When nothing is ticked the single item is the empty string, so getSelectedItem returns
        // "" rather than null.
        setAdapter(adapter);
    }
}

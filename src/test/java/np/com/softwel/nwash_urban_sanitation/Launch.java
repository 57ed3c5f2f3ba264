/*
 * Builds MenuActivity under Robolectric and drains the main looper so that work posted during
 * start-up has run. It then prints the screen title and a depth-first outline of the visible view
 * tree, indented two spaces per level.
 */
package np.com.softwel.nwash_urban_sanitation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import np.com.softwel.nwash_urban_sanitation.activities.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on the Robolectric host: opens the launcher screen, MenuActivity, and prints what
 * it shows. Surefire's name patterns skip this class; run it with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        // setup() drives create, start, resume and the first layout, so the decor view and its
        // children exist before the tree is walked.
        Activity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all its children, because the
        // recursion below is never reached for it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            // Ids assigned at runtime have no resource entry, and getResourceEntryName throws
            // Resources.NotFoundException, a RuntimeException; the raw number is printed instead.
            try {
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                line += " #" + view.getId();
            }
        }
        // Empty text is left out so that widgets without text print no pair of empty quotes.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

// Stand-in: the obfuscated name of androidx.viewbinding.ViewBindings; a(view, id) = findChildViewById.
package s0;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class a_2 {
    private a_2() {}

    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

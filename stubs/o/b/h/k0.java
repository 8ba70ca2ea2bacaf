// Stand-in for androidx.appcompat.widget.PopupMenu under R8's name o.b.h.k0: hands on to the real
// appcompat PopupMenu.
package o.b.h;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

public class k0 extends PopupMenu {
    /** The live menu that {@code a(int)} inflates into (getMenu()). */
    public final Menu b;
    /** The item click listener, written directly by the callers. */
    public c d;

    public k0(Context context, View anchor, int gravity, int popupStyleAttr, int popupStyleRes) {
        super(context, anchor, gravity, popupStyleAttr, popupStyleRes);
        b = getMenu();
        // A field write cannot reach the real setter, so the real listener reads the field.
        setOnMenuItemClickListener(item -> d != null && d.onMenuItemClick(item));
    }

    /** inflate(menuRes). */
    public void a(int menuRes) {
        inflate(menuRes);
    }

    /** show(). */
    public void b() {
        show();
    }

    /** PopupMenu.OnMenuItemClickListener under R8's name. */
    public interface c extends PopupMenu.OnMenuItemClickListener {
    }
}

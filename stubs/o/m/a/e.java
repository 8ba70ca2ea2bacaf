// Stand-in for androidx.fragment.app.FragmentActivity under R8's name o.m.a.e: hands on to the real
// AppCompatActivity (itself a FragmentActivity), so that o.b.c.h can be both.
package o.m.a;

import androidx.appcompat.app.AppCompatActivity;

public class e extends AppCompatActivity {
    /** getSupportFragmentManager(); valid from construction on (a field initializer calls it). */
    public j_2 m() {
        return new j_2(getSupportFragmentManager());
    }
}

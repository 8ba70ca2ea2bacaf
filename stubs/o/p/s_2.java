// Stand-in for androidx.lifecycle.ViewModel under R8's name o.p.s_2: hands on to the real ViewModel.
package o.p;

import androidx.lifecycle.ViewModel;

public abstract class s_2 extends ViewModel {
}

// Stand-in for androidx.lifecycle.MutableLiveData under R8's name o.p.n_2: hands on to the real
// MutableLiveData.
package o.p;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

public class n_2<T> extends MutableLiveData<T> {
    /** setValue on the main thread; postValue from any other thread. */
    public void i(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}

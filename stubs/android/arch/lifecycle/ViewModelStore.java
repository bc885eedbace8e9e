// Stand-in for the lifecycle library's ViewModelStore, whose served version lacks it: the support library only clears it.
package android.arch.lifecycle;

public class ViewModelStore {

    /**
     * Does nothing here; the library's version clears every stored ViewModel.
     */
    public final void clear() {
    }
}

// Stand-in for the lifecycle library's ViewModelStoreOwner, whose served version lacks it.
package android.arch.lifecycle;

public interface ViewModelStoreOwner {

    ViewModelStore getViewModelStore();
}

/*
 * Stand-in for android.arch.lifecycle ViewModel: lifecycle 1.1.1 (which support 28 names) is not served,
 * so this small working copy covers what the support library calls.
 */
package android.arch.lifecycle;

public abstract class ViewModel {

    protected void onCleared() {
    }
}

package g.p;

import androidx.lifecycle.LifecycleObserver;

/**
 * AndroidX Lifecycle's LifecycleObserver under its renamed build name.
 */
public interface h_2 extends LifecycleObserver {
}

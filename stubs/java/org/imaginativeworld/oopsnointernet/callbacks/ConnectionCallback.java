// Stand-in for the Oops! No Internet library (org.imaginativeworld.oopsnointernet), which the registry
// does not serve: the callback that NoInternetDialogSignal calls each time the connection comes or goes.
package org.imaginativeworld.oopsnointernet.callbacks;

public interface ConnectionCallback {
    void hasActiveConnection(boolean hasActiveConnection);
}

// Stand-in for the ad SDK's full-screen ad observer, which no registry serves: the callbacks
// GetFullScreenAdd makes on the MIDlet.
package smapps;

public interface FullScreenAdsObserver {

    void startMainApp();

    void ExisMainApp();
}

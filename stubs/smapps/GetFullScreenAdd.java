// Stand-in for the ad SDK's start and end-of-session ads, which no registry serves: it shows no
// ad and goes straight on.
package smapps;

import javax.microedition.midlet.MIDlet;

public class GetFullScreenAdd {

    private MIDlet midlet;
    private FullScreenAdsObserver observer;

    public GetFullScreenAdd(MIDlet midlet, int smId, String onOffPath, FullScreenAdsObserver observer) {
        this.midlet = midlet;
        this.observer = observer;
    }

    public void showAtStart() {
        observer.startMainApp();
    }

    /**
     * After the closing ad the session ends: the observer is told, then the MIDlet is destroyed.
     */
    public void showAtEnd() {
        observer.ExisMainApp();
        midlet.notifyDestroyed();
    }
}

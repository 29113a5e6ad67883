// Stand-in for the ad SDK's listener, which no registry serves: the callbacks the canvases take.
package smapps;

public interface AdvertisementsListner {

    void advertisementsCallBack(int addCode);

    void doRepaint();
}

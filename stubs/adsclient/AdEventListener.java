// Stand-in for the ad SDK's ad event listener.
package adsclient;

public interface AdEventListener {
    void onAdFailed(int code);
}

// Stand-in for the ad SDK's placeholder ad request, which holds its listener.
package adsclient;

public class StubAdRequest {
    public AdEventListener listener;
}

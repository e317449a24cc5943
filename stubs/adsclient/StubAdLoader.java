// Stand-in for the ad SDK's placeholder ad loader, which holds its request.
package adsclient;

public class StubAdLoader {
    public StubAdRequest request;
}

// Stand-in for the ad SDK's ad request builder.
package adrequest;

public class RequestBuilder {
    public RequestBuilder(int kind) {
    }
}

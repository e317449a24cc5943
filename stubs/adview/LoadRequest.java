// Stand-in for the ad SDK's ad request handed to a banner to load.
package adview;

import adrequest.RequestBuilder;

public class LoadRequest {
    public LoadRequest(RequestBuilder builder) {
    }
}

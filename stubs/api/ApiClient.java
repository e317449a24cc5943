// Stand-in for play-services' API client.
package api;

public interface ApiClient {
    void disconnect(String reason);
}

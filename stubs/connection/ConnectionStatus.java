// Stand-in for play-services' connection result.
package connection;

public class ConnectionStatus {
    public ConnectionStatus(int code) {
    }
}

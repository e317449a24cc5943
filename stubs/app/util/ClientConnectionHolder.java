// Stand-in for play-services' sign-out runnable, which holds its client connection.
package app.util;

public class ClientConnectionHolder {
    public Object connection;
}

// Stand-in for the user-messaging SDK's consent info request.
package consent;

public class ConsentRequest {
    public void process() {
    }
}

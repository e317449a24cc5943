// Stand-in for the user-messaging SDK's internal error, which turns into a form error.
package consent;

public class ConsentError {
    public ConsentError(int code, String message) {
    }

    public ConsentError toFormError() {
        return this;
    }
}

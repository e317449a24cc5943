// Stand-in for the user-messaging SDK's form load failure callback.
package consent;

public interface FormLoadCallback {
    void onConsentFormLoadFailure(ConsentError error);
}

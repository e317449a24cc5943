// Stand-in for the user-messaging SDK's consent information and its update-success listener.
package com.google.android.ump;

public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}

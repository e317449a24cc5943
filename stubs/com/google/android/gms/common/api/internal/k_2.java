// Stand-in for the play-services sign-in client source.
package com.google.android.gms.common.api.internal;

public class k_2 {
}

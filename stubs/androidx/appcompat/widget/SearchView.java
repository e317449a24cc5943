// Stand-in for androidx's SearchView and its text field.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.EditText;

public class SearchView {
    public static class SearchAutoComplete extends EditText {
        public boolean mHasPendingShowSoftInputRequest;

        /**
         * This stub extends EditText, unlike androidx, whose SearchAutoComplete extends
         * AppCompatAutoCompleteTextView.
         */
        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}

// Stand-in for the support library's alert-dialog builder, under its obfuscated name; hands on to
// android.app.AlertDialog.Builder.
package b.c.a.d_2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class a_2 extends AlertDialog.Builder {
    public a_2(Context context) {
        super(context);
    }

    /** The icon. */
    public a_2 a(int iconId) {
        setIcon(iconId);
        return this;
    }

    @Override
    public a_2 setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    /** The message. */
    public a_2 a(CharSequence message) {
        setMessage(message);
        return this;
    }

    /** Whether Back cancels the dialog. */
    public a_2 a(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /** The positive button. */
    public a_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** The negative button. */
    public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    /** Creates and shows the dialog. */
    public AlertDialog a() {
        return show();
    }
}

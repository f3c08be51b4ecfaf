/*
 * Lazily creates the single DoctorRepository instance on the first getInstance_ call and returns
 * it afterwards. Construction clears the current OnViewChangedNotifier, builds the object with the
 * application context and runs init_ before putting the previous notifier back.
 */
package hczx.hospital.hcmt.app.data.repository;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DoctorRepository_
    extends DoctorRepository
{

    private Context context_;
    /**
     * Static, so every getInstance_ caller gets the same object once it exists.
     */
    private static DoctorRepository_ instance_;

    private DoctorRepository_(Context context) {
        context_ = context;
    }

    public static DoctorRepository_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context rather than the one passed in.
            instance_ = new DoctorRepository_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Sets the base class's context before calling its init, so init can use that context.
        context = context_;
        init();
    }

}

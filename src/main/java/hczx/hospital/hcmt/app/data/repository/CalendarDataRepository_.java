/*
 * Lazily creates the single CalendarDataRepository instance on the first getInstance_ call and
 * returns the same one afterwards. Construction clears the current OnViewChangedNotifier, builds
 * the object from the application context and runs init_, which copies that context into the
 * injected field and then calls init. The previous notifier is put back afterwards.
 */
package hczx.hospital.hcmt.app.data.repository;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CalendarDataRepository_
    extends CalendarDataRepository
{

    private Context context_;
    /**
     * Shared by every caller once set; it is never reset here.
     */
    private static CalendarDataRepository_ instance_;

    private CalendarDataRepository_(Context context) {
        context_ = context;
    }

    public static CalendarDataRepository_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Stores the application context, not the context passed in, so the instance is not
            // tied to the caller's own context.
            instance_ = new CalendarDataRepository_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // The context must be assigned first, because init reads it to look up AppRestManager_.
        context = context_;
        init();
    }

}

/*
 * Registers the in-memory contacts and media providers under their authorities and a default ISms
 * binder, so app code that uses them works under Robolectric; install must run before the app
 * touches them.
 */
package host;

import android.os.Binder;
import android.os.IBinder;
import com.android.internal.telephony.ISms;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowServiceManager;

/** The phone's part that Robolectric lacks: its contacts and media providers and its SMS service. */
public final class PhoneHost {
	private PhoneHost() {
	}

	public static void install() {
		Robolectric.setupContentProvider(PhoneContactsProvider.class, "com.android.contacts");
		Robolectric.setupContentProvider(PhoneMediaProvider.class, "media");
		// SmsManager.divideMessage asks this service for the subscription.
		ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
			@Override
			public IBinder asBinder() {
				return new Binder();
			}
		});
	}
}

/*
 * Stand-in for the platform's hidden install-result callback, which the SDK of this build no
 * longer has. The app implements Stub; SessionInstaller (platform.utils) calls packageInstalled
 * with 1 on success or a negative install error code.
 */
package android.content.pm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPackageInstallObserver extends IInterface {

	void packageInstalled(String packageName, int returnCode) throws RemoteException;

	abstract class Stub extends Binder implements IPackageInstallObserver {
		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}

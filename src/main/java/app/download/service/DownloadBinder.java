/*
 * Binder IPC contract through which a client registers or unregisters a DownloadCallback. Stub is
 * the receiving side: onTransact checks the interface token, turns the incoming binder back into a
 * DownloadCallback, and calls the subclass's method. StubProxy is the sending side: it writes the
 * same token and the callback's binder into a Parcel and makes a blocking transact. asInterface
 * chooses between the two, returning the Stub itself within its own process and a StubProxy around
 * a remote binder.
 */
package app.download.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DownloadBinder extends IInterface {

    abstract class Stub extends Binder implements DownloadBinder {

        /**
         * Runs in the caller's process; each call marshals the callback and blocks until the
         * remote Stub replies.
         */
        public static class StubProxy implements DownloadBinder {
            public IBinder remote;

            public StubProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerCallback(DownloadCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // This token must equal DESCRIPTOR, because the receiving onTransact calls
                    // enforceInterface and rejects a mismatched parcel.
                    data.writeInterfaceToken("com.evlaren.mbitvideostatus.instaSaver.services.service.IDownloadBinder");
                    // A null callback goes over as a null binder, and the receiving asInterface
                    // turns that back into null.
                    data.writeStrongBinder((null != callback ? callback.asBinder() : null));
                    // Flags 0 make this a two-way call, so the thread waits here until the remote
                    // side has run the method.
                    remote.transact(Stub.TRANSACTION_registerCallback, data, reply, 0);
                    // Rethrows in this process any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels come from a shared pool and go back to it in finally, even when
                    // transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterCallback(DownloadCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evlaren.mbitvideostatus.instaSaver.services.service.IDownloadBinder");
                    data.writeStrongBinder((null != callback ? callback.asBinder() : null));
                    remote.transact(Stub.TRANSACTION_unregisterCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        private static final String DESCRIPTOR = "com.evlaren.mbitvideostatus.instaSaver.services.service.IDownloadBinder";
        /**
         * Both sides must agree on these codes: with FIRST_CALL_TRANSACTION equal to 1, unregister
         * is 1 and register is 2.
         */
        private static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 0);
        private static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static DownloadBinder asInterface(IBinder binder) {
            if (null == binder) {
                return null;
            }

            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);

            // A local match skips parceling altogether; any other binder gets wrapped in a proxy.
            if (null != iface && iface instanceof DownloadBinder) {
                return (DownloadBinder) iface;
            }

            return (new StubProxy(binder));
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    this.unregisterCallback(DownloadCallback.CallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    this.registerCallback(DownloadCallback.CallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled here go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }

    void unregisterCallback(DownloadCallback callback) throws RemoteException;

    void registerCallback(DownloadCallback callback) throws RemoteException;
}

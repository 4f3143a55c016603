/*
 * Binder IPC contract for download events, each tied to a page url: started, progress, cancelled,
 * failed and finished. CallbackProxy runs in the process that fires the events. Each method writes
 * the interface token and its arguments into a Parcel, sends them under a fixed transaction code,
 * and waits for the reply. CallbackStub runs where the events are received: onTransact maps each
 * code back to its method and reads the arguments in the order they were written. asInterface
 * returns the stub itself within its own process and wraps any remote binder in a CallbackProxy.
 */
package app.download.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback interface for per-download events. Every method carries the post's page url.
 */
public interface DownloadCallback extends IInterface {

    /**
     * Its transaction code is the highest of the five, FIRST_CALL_TRANSACTION + 4.
     */
    void onFinished(String pageUrl) throws RemoteException;

    /**
     * Subclasses implement the five event methods; this class only decodes incoming calls and
     * forwards them.
     */
    abstract class CallbackStub extends Binder implements DownloadCallback {

        /**
         * Wraps a remote callback binder; every method is a blocking two-way transact.
         */
        public static class CallbackProxy implements DownloadCallback {
            public IBinder remote;

            public CallbackProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onStarted(String pageUrl) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Must equal DESCRIPTOR, since the receiving side calls enforceInterface
                    // before reading any arguments.
                    data.writeInterfaceToken("com.evlaren.mbitvideostatus.instaSaver.services.service.IDownloadCallback");
                    // A null pageUrl is written and read back as null.
                    data.writeString(pageUrl);
                    // Flags 0 make the sender wait until the receiver's onStarted returns, so a
                    // slow receiver delays the caller.
                    remote.transact(CallbackStub.TRANSACTION_onStarted, data, reply, 0);
                    // Rethrows locally any exception the receiving side wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onProgress(String pageUrl, int filesDone, int filePercent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evlaren.mbitvideostatus.instaSaver.services.service.IDownloadCallback");
                    data.writeString(pageUrl);
                    // The write order (pageUrl, filesDone, filePercent) must match the read order in
                    // onTransact.
                    data.writeInt(filesDone);
                    data.writeInt(filePercent);
                    // onProgress has the largest payload, a string and two ints, and must use the
                    // same code that onTransact reads for it.
                    remote.transact(CallbackStub.TRANSACTION_onProgress, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCancelled(String pageUrl) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evlaren.mbitvideostatus.instaSaver.services.service.IDownloadCallback");
                    data.writeString(pageUrl);
                    remote.transact(CallbackStub.TRANSACTION_onCancelled, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFailed(String pageUrl) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evlaren.mbitvideostatus.instaSaver.services.service.IDownloadCallback");
                    data.writeString(pageUrl);
                    // Uses the code that onTransact reads for a failed event.
                    remote.transact(CallbackStub.TRANSACTION_onFailed, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFinished(String pageUrl) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evlaren.mbitvideostatus.instaSaver.services.service.IDownloadCallback");
                    data.writeString(pageUrl);
                    remote.transact(CallbackStub.TRANSACTION_onFinished, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        private static final String DESCRIPTOR = "com.evlaren.mbitvideostatus.instaSaver.services.service.IDownloadCallback";
        /**
         * Sender and receiver must number these the same way: with FIRST_CALL_TRANSACTION equal to
         * 1, onStarted is 1, onCancelled 2, onProgress 3, onFailed 4 and onFinished 5. Renumbering
         * only one side would send events to the wrong methods.
         */
        private static final int TRANSACTION_onFinished = (IBinder.FIRST_CALL_TRANSACTION + 4);
        private static final int TRANSACTION_onFailed = (IBinder.FIRST_CALL_TRANSACTION + 3);
        private static final int TRANSACTION_onCancelled = (IBinder.FIRST_CALL_TRANSACTION + 1);
        private static final int TRANSACTION_onProgress = (IBinder.FIRST_CALL_TRANSACTION + 2);
        private static final int TRANSACTION_onStarted = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public CallbackStub() {
            // Lets queryLocalInterface find this stub, so callers in the same process skip
            // parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the stub itself when it is local, and a new
         * CallbackProxy otherwise.
         */
        public static DownloadCallback asInterface(IBinder binder) {
            if (null == binder) {
                return null;
            }

            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);

            if (null != iface && iface instanceof DownloadCallback) {
                return (DownloadCallback) iface;
            }

            return (new CallbackProxy(binder));
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a request for the interface name with DESCRIPTOR.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onFinished: {
                    data.enforceInterface(DESCRIPTOR);
                    // enforceInterface has already consumed the token, so the next value read is
                    // the pageUrl.
                    this.onFinished(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFailed: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onFailed(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the two readInt calls yield
                    // filesDone and then filePercent, matching the write order. Splitting them into
                    // locals must keep that order.
                    this.onProgress(data.readString(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCancelled: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onCancelled(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onStarted: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onStarted(data.readString());
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }

    void onStarted(String pageUrl) throws RemoteException;

    /**
     * filesDone and filePercent are passed through as they are, with no range check on either side
     * of the call.
     */
    void onProgress(String pageUrl, int filesDone, int filePercent) throws RemoteException;

    void onCancelled(String pageUrl) throws RemoteException;

    void onFailed(String pageUrl) throws RemoteException;
}

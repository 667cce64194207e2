/*
 * IPC contract for handing a JSON string to the service. Stub is the receiving side: onTransact
 * unpacks a transaction and calls onCloudWsMsg. Proxy is the calling side: it writes the string
 * into a Parcel and calls transact. asInterface chooses between them, returning a same-process
 * implementation directly and wrapping any other binder in a Proxy. A static default
 * implementation takes over when the remote side does not handle the call.
 */
package com.tencent.server;

public interface IWsAidlInterface extends android.os.IInterface {
    public void onCloudWsMsg(java.lang.String jsonStr) throws android.os.RemoteException;

    /**
     * Default implementation for IWsAidlInterface.
     */
    class Default implements IWsAidlInterface {
        @Override
        public void onCloudWsMsg(java.lang.String jsonStr) {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder implements IWsAidlInterface {
        private static final @SuppressWarnings("unused")
        java.lang.String DESCRIPTOR = "com.tencent.server.IWsAidlInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it for same-process callers, and calls then skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.tencent.server.IWsAidlInterface interface,
         * generating a proxy if needed.
         */
        public static IWsAidlInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IWsAidlInterface))) {
                return ((IWsAidlInterface) iin);
            }
            return new IWsAidlInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // The system's descriptor query. Answering it lets a caller check which interface
                // the binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onCloudWsMsg: {
                    // Checks the token written by the proxy's writeInterfaceToken and throws
                    // SecurityException on a mismatch, so both sides must share the same
                    // DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.onCloudWsMsg(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * The default can be installed only once per process. Passing null returns false and
         * leaves the slot empty, so a later call with a real implementation still succeeds.
         */
        public static boolean setDefaultImpl(IWsAidlInterface impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if ((impl != null)) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IWsAidlInterface getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Both sides must use the same code. FIRST_CALL_TRANSACTION is the lowest code available
         * for user calls, so this method is code FIRST_CALL_TRANSACTION plus 0.
         */
        public static final int TRANSACTION_onCloudWsMsg = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public static class Proxy implements IWsAidlInterface {
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            public static IWsAidlInterface sDefaultImpl;

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onCloudWsMsg(java.lang.String jsonStr) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(jsonStr);
                    // transact returns false when the remote side did not handle the code. In that
                    // case the default implementation, if any, runs locally and the reply is not
                    // read.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onCloudWsMsg, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onCloudWsMsg(jsonStr);
                        return;
                    }
                    // Rethrows on this side any exception that the remote side recorded in the
                    // reply.
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

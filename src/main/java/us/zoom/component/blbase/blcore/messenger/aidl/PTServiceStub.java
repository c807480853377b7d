/*
 * Declares the calls a business line makes into the main process, and the binder stub that unpacks
 * them, mirroring the line-side interface. The parcel layout matches: interface token, line and
 * thread mode, the request id for all but the native message, the call's own values, then the
 * param bytes, with a no-exception marker before any result. The codes do not match, though. Here
 * the response is FIRST_CALL_TRANSACTION + 1 and the byte query is last, so a code from one
 * interface must never be sent to the other.
 */
package us.zoom.component.blbase.blcore.messenger.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The main (PT) process's binder interface: what a business line calls in the main process. Each
 * call names the line it comes from (from) and the thread mode it runs in.
 */
public interface PTServiceStub extends IInterface {

    void sendNativeMessageToPT(int from, int threadMode, byte[] message);

    /**
     * Returns nothing; only the request id and the response bytes travel.
     */
    void responseToPT(int from, int threadMode, String requestId, byte[] response);

    boolean doActionInPT(int from, int threadMode, String requestId, int action, byte[] param);

    boolean queryBooleanResultInPT(int from, int threadMode, String requestId, int query, boolean fallback, byte[] param);

    long queryLongResultInPT(int from, int threadMode, String requestId, int query, long fallback, byte[] param);

    String queryStringResultInPT(int from, int threadMode, String requestId, int query, String fallback, byte[] param);

    byte[] queryResultInPT(int from, int threadMode, String requestId, int query, byte[] fallback, byte[] param);

    /**
     * The main side of the binder: a transaction's arguments are read in the order the methods
     * declare them, and the result written back.
     */
    abstract class Stub extends Binder implements PTServiceStub {
        public static final String DESCRIPTOR = "us.zoom.component.blbase.blcore.messenger.aidl.PTServiceStub";

        /**
         * Codes run from 1 to 7 in declaration order. The range check in onTransact needs the
         * native message to be lowest and the byte query highest.
         */
        static final int TRANSACTION_SEND_NATIVE_MESSAGE = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_RESPONSE = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_DO_ACTION = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_QUERY_BOOLEAN = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_QUERY_LONG = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_QUERY_STRING = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_QUERY_BYTES = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            // Lets queryLocalInterface return this object to callers in the same process, so those
            // calls skip parceling.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes outside 1 to 7, such as the interface and dump transactions, fall to Binder's
            // own handling.
            if (code < TRANSACTION_SEND_NATIVE_MESSAGE || code > TRANSACTION_QUERY_BYTES) {
                return super.onTransact(code, data, reply, flags);
            }
            // A caller whose token is not this DESCRIPTOR gets a SecurityException before anything
            // else is read.
            data.enforceInterface(DESCRIPTOR);
            int from = data.readInt();
            int threadMode = data.readInt();
            if (code == TRANSACTION_SEND_NATIVE_MESSAGE) {
                sendNativeMessageToPT(from, threadMode, data.createByteArray());
                reply.writeNoException();
                return true;
            }
            // Codes 2 to 7, the response included, all read the request id next, so its position
            // never depends on the call.
            String requestId = data.readString();
            switch (code) {
                case TRANSACTION_RESPONSE: {
                    responseToPT(from, threadMode, requestId, data.createByteArray());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_DO_ACTION: {
                    int action = data.readInt();
                    boolean result = doActionInPT(from, threadMode, requestId, action, data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_QUERY_BOOLEAN: {
                    int query = data.readInt();
                    // The fallback boolean arrives as an int, where any nonzero value is true; the
                    // result goes back as 1 or 0.
                    boolean fallback = data.readInt() != 0;
                    boolean result = queryBooleanResultInPT(from, threadMode, requestId, query, fallback, data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_QUERY_LONG: {
                    int query = data.readInt();
                    long fallback = data.readLong();
                    long result = queryLongResultInPT(from, threadMode, requestId, query, fallback, data.createByteArray());
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_QUERY_STRING: {
                    int query = data.readInt();
                    String fallback = data.readString();
                    String result = queryStringResultInPT(from, threadMode, requestId, query, fallback, data.createByteArray());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // Only code 7, TRANSACTION_QUERY_BYTES, is left for this branch; its fallback
                // bytes come before the param bytes.
                default: {
                    int query = data.readInt();
                    byte[] fallback = data.createByteArray();
                    byte[] result = queryResultInPT(from, threadMode, requestId, query, fallback, data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
            }
        }
    }
}

/*
 * Declares the calls the main process makes into a business line's process, and the binder stub
 * that turns each incoming transaction back into one of those calls. Each parcel carries the
 * interface token, then the line and thread mode, then the request id for every call but the
 * native message, then the call's own values, with the param bytes last. The stub reads them in
 * that fixed order and writes a no-exception marker before any result, so the writing side must
 * keep the same order and codes.
 */
package us.zoom.component.blbase.blcore.messenger.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A business line's binder interface: what the main (PT) process calls in the line's process. Each
 * call names the line it is for (to) and the thread mode it runs in.
 */
public interface IBLService extends IInterface {

    /**
     * This is the only call with no request id and no result; the message bytes follow the thread
     * mode directly.
     */
    void sendNativeMessageToBL(int to, int threadMode, byte[] message);

    boolean doActionInBL(int to, int threadMode, String requestId, int action, byte[] param);

    boolean queryBooleanResultInBL(int to, int threadMode, String requestId, int query, boolean fallback, byte[] param);

    long queryLongResultInBL(int to, int threadMode, String requestId, int query, long fallback, byte[] param);

    String queryStringResultInBL(int to, int threadMode, String requestId, int query, String fallback, byte[] param);

    byte[] queryResultInBL(int to, int threadMode, String requestId, int query, byte[] fallback, byte[] param);

    void responseToBL(int to, int threadMode, String requestId, byte[] response);

    /**
     * The line's side of the binder: a transaction's arguments are read in the order the methods
     * declare them, and the result written back.
     */
    abstract class BLServiceStub extends Binder implements IBLService {
        public static final String DESCRIPTOR = "us.zoom.component.blbase.blcore.messenger.aidl.IBLService";

        /**
         * Codes follow declaration order from FIRST_CALL_TRANSACTION, which is 1, so they run from
         * 1 to 7. The range check in onTransact needs the native message to be lowest and the
         * response highest.
         */
        static final int TRANSACTION_SEND_NATIVE_MESSAGE = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_DO_ACTION = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_QUERY_BOOLEAN = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_QUERY_LONG = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_QUERY_STRING = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_QUERY_BYTES = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_RESPONSE = IBinder.FIRST_CALL_TRANSACTION + 6;

        public BLServiceStub() {
            // Registering the descriptor lets queryLocalInterface hand this object back to a
            // caller in the same process, which then calls it directly without a parcel.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any other code, such as the interface or dump transactions, goes to Binder's own
            // handling.
            if (code < TRANSACTION_SEND_NATIVE_MESSAGE || code > TRANSACTION_RESPONSE) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the caller's token is not this DESCRIPTOR, before any
            // argument is read.
            data.enforceInterface(DESCRIPTOR);
            int to = data.readInt();
            int threadMode = data.readInt();
            if (code == TRANSACTION_SEND_NATIVE_MESSAGE) {
                sendNativeMessageToBL(to, threadMode, data.createByteArray());
                reply.writeNoException();
                return true;
            }
            // Past the native message, codes 2 to 7 each read the request id here, before their
            // own values.
            String requestId = data.readString();
            switch (code) {
                case TRANSACTION_DO_ACTION: {
                    int action = data.readInt();
                    boolean result = doActionInBL(to, threadMode, requestId, action, data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_QUERY_BOOLEAN: {
                    int query = data.readInt();
                    // A boolean travels as an int: any nonzero value reads as true, and the result
                    // is written back as 1 or 0.
                    boolean fallback = data.readInt() != 0;
                    boolean result = queryBooleanResultInBL(to, threadMode, requestId, query, fallback, data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_QUERY_LONG: {
                    int query = data.readInt();
                    long fallback = data.readLong();
                    long result = queryLongResultInBL(to, threadMode, requestId, query, fallback, data.createByteArray());
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_QUERY_STRING: {
                    int query = data.readInt();
                    String fallback = data.readString();
                    String result = queryStringResultInBL(to, threadMode, requestId, query, fallback, data.createByteArray());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_QUERY_BYTES: {
                    int query = data.readInt();
                    // Two byte arrays come in a row, the fallback first and the param second, so a
                    // sender that swaps them swaps the values without any error.
                    byte[] fallback = data.createByteArray();
                    byte[] result = queryResultInBL(to, threadMode, requestId, query, fallback, data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                // After the range check and the five cases, only code 7, TRANSACTION_RESPONSE,
                // reaches here, and its reply carries no result.
                default: {
                    responseToBL(to, threadMode, requestId, data.createByteArray());
                    reply.writeNoException();
                    return true;
                }
            }
        }
    }
}

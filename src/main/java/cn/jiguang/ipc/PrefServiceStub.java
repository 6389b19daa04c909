/*
 * Server side of IPrefService: subclasses implement the interface methods, and onTransact unpacks
 * each incoming Parcel by transaction code, calls the matching method, then writes a no-exception
 * header followed by any result. asInterface returns the local object when the binder lives in the
 * same process and otherwise wraps it in PrefServiceProxy, so callers use one interface either
 * way. The constructor attaches this object under DESCRIPTOR, which is what lets
 * queryLocalInterface find it.
 */
package cn.jiguang.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PrefServiceStub extends Binder implements IPrefService {
    private static final String DESCRIPTOR;

    public PrefServiceStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Null gives null. The instanceof check keeps a local interface registered under this
     * descriptor by an unrelated class from being cast; such a binder is wrapped in a proxy
     * instead.
     */
    public static IPrefService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        } else {
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (IPrefService) (iin != null && iin instanceof IPrefService ? (IPrefService) iin : new PrefServiceProxy(obj));
        }
    }

    @Override
    public IBinder asBinder() {
        // The stub is itself the binder, so it returns this.
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Every case first checks that the request starts with the token the proxy writes
                // and throws if it does not, before any argument is read.
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the reads consume the parcel in the
                // proxy's write order: int, long, boolean as int, float, double, string.
                this.report(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
                // Written before any result; the proxy's readException consumes it.
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface(DESCRIPTOR);
                int intResult = this.getInt(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(intResult);
                return true;
            case 3:
                data.enforceInterface(DESCRIPTOR);
                this.putInt(data.readString(), data.readInt());
                reply.writeNoException();
                return true;
            case 4:
                data.enforceInterface(DESCRIPTOR);
                long longResult = this.getLong(data.readString(), data.readLong());
                reply.writeNoException();
                reply.writeLong(longResult);
                return true;
            case 5:
                data.enforceInterface(DESCRIPTOR);
                this.putLong(data.readString(), data.readLong());
                reply.writeNoException();
                return true;
            case 6:
                data.enforceInterface(DESCRIPTOR);
                // The boolean result goes back as 1 or 0, reusing the int slot.
                intResult = this.getBoolean(data.readString(), data.readInt() != 0) ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(intResult);
                return true;
            case 7:
                data.enforceInterface(DESCRIPTOR);
                this.putBoolean(data.readString(), data.readInt() != 0);
                reply.writeNoException();
                return true;
            case 8:
                data.enforceInterface(DESCRIPTOR);
                String stringResult = this.getString(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeString(stringResult);
                return true;
            case 9:
                data.enforceInterface(DESCRIPTOR);
                this.putString(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case 10:
                data.enforceInterface(DESCRIPTOR);
                intResult = this.isConnected() ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(intResult);
                return true;
            case 11:
                data.enforceInterface(DESCRIPTOR);
                IBinder binderResult = this.getBinder(data.readString(), data.readString());
                reply.writeNoException();
                // A null binder is written as null, and the proxy's readStrongBinder returns null
                // for it.
                reply.writeStrongBinder(binderResult);
                return true;
            // Same value as IBinder.INTERFACE_TRANSACTION; answers a descriptor query without
            // checking the token.
            case 1598968902:
                reply.writeString(DESCRIPTOR);
                return true;
            default:
                // Other codes are left to Binder's own handling.
                return super.onTransact(code, data, reply, flags);
        }
    }

    // XOR-decodes the interface descriptor.
    static {
        char[] chars = "".toCharArray();
        int len = chars.length;
        int pos = 0;
        if (len <= 1 || len > pos) {
            do {
                int keyIndex = pos;
                while (true) {
                    char c = chars[pos];
                    int key;
                    // These keys differ from the proxy's, yet both blocks must produce the same
                    // DESCRIPTOR or enforceInterface rejects every proxied call.
                    switch (keyIndex % 5) {
                        case 0:
                            key = 12;
                            break;
                        case 1:
                            key = 109;
                            break;
                        case 2:
                            key = 72;
                            break;
                        case 3:
                            key = 38;
                            break;
                        default:
                            key = 42;
                            break;
                    }

                    chars[pos] = (char) (c ^ key);
                    ++keyIndex;
                    if (len != 0) {
                        break;
                    }

                    pos = len;
                }
                pos = keyIndex;
            } while (len > pos);
        }

        // Assigned after the loop, so attachInterface and enforceInterface see the transformed
        // characters.
        DESCRIPTOR = (new String(chars)).intern();
    }
}

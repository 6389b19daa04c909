/*
 * Client side of IPrefService: each method writes the interface token and its arguments into a
 * pooled Parcel, sends them over the remote IBinder with a fixed transaction code, rethrows any
 * exception the other side recorded, and reads the result. The codes must match
 * PrefServiceStub.onTransact: 1 report, 2 getInt, 3 putInt, 4 getLong, 5 putLong, 6 getBoolean, 7
 * putBoolean, 8 getString, 9 putString, 10 isConnected, 11 getBinder. Booleans travel as ints.
 * Both parcels are recycled in finally even when transact or readException throws.
 */
package cn.jiguang.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class PrefServiceProxy implements IPrefService {
    /**
     * Token written first in every request; it must equal the stub's DESCRIPTOR or
     * enforceInterface on the receiving side rejects the call.
     */
    private static final String DESCRIPTOR;
    /**
     * The only channel for calls; asBinder returns it as well.
     */
    private IBinder remote;

    PrefServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final int getInt(String name, int def) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        int result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(name);
            data.writeInt(def);
            // Flag 0 makes this a blocking two-way call, so reply is filled when transact returns.
            this.remote.transact(2, data, reply, 0);
            // Must come before reading the result: it consumes the no-exception header the stub
            // writes first and rethrows an exception if one was recorded instead.
            reply.readException();
            result = reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public final long getLong(String name, long def) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        long result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(name);
            // Arguments go in the order the stub reads them back: name, then default.
            data.writeLong(def);
            this.remote.transact(4, data, reply, 0);
            reply.readException();
            result = reply.readLong();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public final String getString(String name, String def) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        String result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(name);
            data.writeString(def);
            // The reply may carry a null string, which readString returns as null.
            this.remote.transact(8, data, reply, 0);
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public final void report(int ver, long time, boolean b, float f, double d, String s) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Written in declaration order; the stub reads int, long, int, float, double, string
            // in the same order, so changing either side alone mixes up the values.
            data.writeInt(ver);
            data.writeLong(time);
            // The boolean is sent as 1 or 0; the stub treats any non-zero int as true.
            data.writeInt(b ? 1 : 0);
            data.writeFloat(f);
            data.writeDouble(d);
            data.writeString(s);
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final boolean isConnected() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        boolean result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(10, data, reply, 0);
            reply.readException();
            // Any non-zero reply counts as true.
            result = 0 != reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public final boolean getBoolean(String name, boolean defaultValue) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        boolean result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(name);
            data.writeInt(defaultValue ? 1 : 0);
            this.remote.transact(6, data, reply, 0);
            reply.readException();
            result = 0 != reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void putInt(String name, int value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(name);
            data.writeInt(value);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final void putLong(String name, long value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(name);
            data.writeLong(value);
            this.remote.transact(5, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final void putString(String name, String value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(name);
            data.writeString(value);
            this.remote.transact(9, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final void putBoolean(String name, boolean value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(name);
            data.writeInt(value ? 1 : 0);
            this.remote.transact(7, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final IBinder getBinder(String className, String action) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        IBinder result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(className);
            data.writeString(action);
            // Without a reply value this call would still block until the stub finishes, since the
            // flag is 0.
            this.remote.transact(11, data, reply, 0);
            reply.readException();
            // Returns whatever binder the stub wrote, which can be null.
            result = reply.readStrongBinder();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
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
                    // Key chosen by the character's index modulo 5; these five keys must yield the
                    // same DESCRIPTOR as the stub's block.
                    switch (keyIndex % 5) {
                        case 0:
                            key = 112;
                            break;
                        case 1:
                            key = 21;
                            break;
                        case 2:
                            key = 66;
                            break;
                        case 3:
                            key = 98;
                            break;
                        default:
                            key = 18;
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

        // Assigned only after the loop, so every request carries the transformed characters.
        DESCRIPTOR = (new String(chars)).intern();
    }
}

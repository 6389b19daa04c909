/*
 * Binder interface for reading and writing typed preference values in another process, plus a
 * report call, a connection check and a lookup that returns a binder for a class name and action.
 * Each method can throw RemoteException because the call may cross processes; PrefServiceProxy
 * sends these calls and PrefServiceStub dispatches them.
 */
package cn.jiguang.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPrefService extends IInterface {
    int getInt(String key, int defValue) throws RemoteException;

    long getLong(String key, long defValue) throws RemoteException;

    String getString(String key, String defValue) throws RemoteException;

    void report(int ver, long time, boolean b, float f, double d, String s) throws RemoteException;

    boolean isConnected() throws RemoteException;

    boolean getBoolean(String key, boolean defValue) throws RemoteException;

    void putInt(String key, int value) throws RemoteException;

    void putLong(String key, long value) throws RemoteException;

    void putString(String key, String value) throws RemoteException;

    void putBoolean(String key, boolean value) throws RemoteException;

    IBinder getBinder(String className, String action) throws RemoteException;
}

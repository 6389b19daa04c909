/*
 * Subclasses a class from the update plugin library and overrides its three boolean methods, each
 * of which returns false without looking at its arguments.
 */
package com.melnefen.kqservicecar.update;

import org.lzh.framework.updatepluginlib.a.n;

public class UpdateErrorHandler extends n {
    @Override
    public boolean a() {
        return false;
    }

    @Override
    public boolean a(org.lzh.framework.updatepluginlib.d.b_2 updateEntity) {
        return false;
    }

    @Override
    public boolean b() {
        return false;
    }

}

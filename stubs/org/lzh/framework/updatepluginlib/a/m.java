// Stand-in for UpdatePlugin (obfuscated UpdateParser: the server's reply -> update information), written from its callers.
package org.lzh.framework.updatepluginlib.a;

import org.lzh.framework.updatepluginlib.d.b_2;

public abstract class m {
    public abstract b_2 a(String response) throws Exception;
}

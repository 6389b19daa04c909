// Stand-in for UpdatePlugin (obfuscated CheckCallback), written from its callers.
package org.lzh.framework.updatepluginlib.a;

import org.lzh.framework.updatepluginlib.d.b_2;

public interface a_2 {
    /** onCheckStart */
    void a();

    /** hasUpdate */
    void a(b_2 update);

    /** noUpdate */
    void b();

    /** onCheckError */
    void a(Throwable t);

    /** onUserCancel */
    void c();

    /** onCheckIgnore */
    void b(b_2 update);
}

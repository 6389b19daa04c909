// Stand-in for UpdatePlugin (obfuscated UpdateConfig: where to ask for updates and how to read the reply), written from
// its callers.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.a.m;

public class b_2 {
    private String url;
    private m parser;

    /** createConfig */
    public static b_2 a() {
        return new b_2();
    }

    /** url: where the update information is read (its scheme/host/port give way to the system property kq.server) */
    public b_2 a(String url) {
        this.url = url;
        return this;
    }

    /** jsonParser */
    public b_2 a(m parser) {
        this.parser = parser;
        return this;
    }

    String getUrl() {
        String server = System.getProperty("kq.server");
        if (server != null && server.length() > 0 && url != null) {
            return url.replaceFirst("^[a-zA-Z]+://[^/]+", server.replaceAll("/+$", ""));
        }
        return url;
    }

    m getParser() {
        return parser;
    }
}

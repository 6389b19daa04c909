/*
 * A packet whose body carries a single error code. parseBody reads the code from the body buffer
 * as a short, but only when isNeedParseeErrorMsg allows it. writeBody emits the code only when it
 * is non-negative. All three constructors pass false as the first argument to BasePacket.
 */
package cn.jiguang.protocol;

import cn.jiguang.core.util.ByteBufferReader;

import java.nio.ByteBuffer;

public abstract class ErrorResponse extends BasePacket {
    private static final String toStringPrefix;
    /**
     * Besides parsing and construction, ByteBufferReader also sets this to 10000 when a read that
     * was given this response fails.
     */
    public int code;

    public ErrorResponse(int cmd, int version, long streamId, long sid, int code, String rid) {
        super(false, cmd, version, streamId, -1, sid);
        this.code = code;
    }

    public ErrorResponse(Object keepAlive, ByteBuffer body) {
        super(false, keepAlive, body);
    }

    public ErrorResponse(ByteBuffer head, byte[] in) {
        super(false, head, in);
    }

    @Override
    protected void parseBody() {
        if (this.isNeedParseeErrorMsg()) {
            // readShort advances the body buffer by two bytes; when no message is to be parsed,
            // code keeps whatever value it already had.
            this.code = ByteBufferReader.readShort(this.body, this);
        }
    }

    @Override
    public String toString() {
        // Renders as the fixed prefix, then the code, then a closing brace.
        return (new StringBuilder(toStringPrefix)).append(this.code).append('}').toString();
    }

    @Override
    protected void writeBody() {
        // A negative code adds nothing to the body.
        if (this.code >= 0) {
            this.writeInt2(this.code);
        }
    }

    // Decodes the obfuscated string constant.
    static {
        // Each character is XORed with one of five keys, chosen by its index modulo 5, giving the
        // prefix that toString uses.
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 69;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 108;
                    break;
                case 3:
                    key = 51;
                    break;
                default:
                    key = 96;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        toStringPrefix = new String(chars).intern();
    }
}

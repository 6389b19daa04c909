/*
 * Converts between Java values and the big-endian byte layouts read from and written to a socket
 * connection: ints and shorts to bytes, strings to and from 2-byte-length-prefixed arrays, and raw
 * buffer contents to arrays. readString takes its length and bytes through SocketBufferReader with
 * the connection. readShortString, readRemaining and readAll read straight from the ByteBuffer.
 * Log tags, messages and the charset name are entries of the strings table that the static
 * initializer fills. Most failures return null instead of throwing.
 */
package cn.jiguang.core.util;

import cn.jiguang.core.SocketConnection;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferUtil {
    /**
     * Filled once by the static block below; the methods use entries 1 to 5 as log tag, log
     * messages and the charset name passed to String encoding and decoding.
     */
    private static final String[] strings;

    // XOR-decodes the obfuscated string table.
    static {
        // Six slots are filled in order 0 to 5; padChar starts at -1 so the default branch of the
        // switch below stores the first result in slot 0.
        String[] strs = new String[6];
        String pad = "";
        int padChar = -1;
        int index = 0;

        // Each outer pass transforms one char array in place and stores it; the loop is left only
        // through case 4, after the sixth slot is filled.
        outer:
        while (true) {
            char[] padChars = pad.toCharArray();
            int len = padChars.length;
            int pos;
            boolean flag;
            // Arrays of length 0 or 1 go straight to the XOR step; longer ones first reach the
            // length check below, which sets flag and loops back.
            if (len <= 1) {
                pos = 0;
                flag = true;
            } else {
                pos = 0;
                flag = false;
            }

            // Alternates between the XOR step (flag true) and the end check (flag false) until pos
            // reaches len.
            while (true) {
                if (flag) {
                    int i = pos;
                    while (true) {
                        char originChar = padChars[pos];
                        int key;
                        // The key depends only on the character's index modulo 5, so running the
                        // same pass again restores the input.
                        switch (i % 5) {
                            case 0:
                                key = 7;
                                break;
                            case 1:
                                key = 121;
                                break;
                            case 2:
                                key = 15;
                                break;
                            case 3:
                                key = 5;
                                break;
                            default:
                                key = 113;
                                break;
                        }
                        padChars[pos] = (char) (originChar ^ key);
                        ++i;
                        if (len != 0) {
                            break;
                        }

                        pos = len;
                    }
                    // Resume at the next index, then let the end check decide whether more
                    // characters remain.
                    pos = i;
                    flag = false;
                    continue;
                }

                if (len <= pos) {
                    String decoded = new String(padChars).intern();
                    // padChar acts as a step counter: each case stores the finished string at
                    // index and moves index and padChar one step on; case 4 publishes the array to
                    // strings, the only place that field is assigned.
                    switch (padChar) {
                        case 0:
                            strs[index] = decoded;
                            pad = "";
                            index = 2;
                            padChar = 1;
                            break;
                        case 1:
                            strs[index] = decoded;
                            pad = "";
                            padChar = 2;
                            index = 3;
                            break;
                        case 2:
                            strs[index] = decoded;
                            pad = "";
                            padChar = 3;
                            index = 4;
                            break;
                        case 3:
                            strs[index] = decoded;
                            pad = "";
                            padChar = 4;
                            index = 5;
                            break;
                        case 4:
                            strs[index] = decoded;
                            strings = strs;
                            break outer;
                        default:
                            strs[index] = decoded;
                            pad = "";
                            padChar = 0;
                            index = 1;
                            break;
                    }
                    break;
                }

                flag = true;
            }
        }
    }

    /**
     * Reads a 2-byte length through SocketBufferReader, then that many bytes, and decodes them
     * with the charset named in strings[3]; an unsupported charset also gives null.
     */
    public static String readString(ByteBuffer byteBuffer, SocketConnection socketConnection) {
        short len = SocketBufferReader.readShort(byteBuffer, socketConnection);
        // The length is a signed short, so a stored 0x8000 reads as -32768 and is logged and
        // rejected here instead of sizing the array.
        if (len < 0) {
            cn.jiguang.log.Logger.warn(strings[2], strings[1]);
            return null;
        } else {
            byte[] bytes = new byte[len];
            SocketBufferReader.readBytes(byteBuffer, bytes, socketConnection);

            try {
                return new String(bytes, strings[3]);
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }
    }

    /**
     * Writes value big-endian into src[offset..offset+3]; src needs at least offset + 4 bytes or
     * System.arraycopy throws IndexOutOfBoundsException.
     */
    public static void putInt(byte[] src, int value, int offset) {
        byte[] to = intToBytes(value);
        System.arraycopy(to, 0, src, offset, 4);
    }

    /**
     * Uses the platform default charset, not strings[3], and writes no length prefix; src must
     * have room for every encoded byte after offset.
     */
    public static void putString(byte[] src, String value, int offset) {
        byte[] to = value.getBytes();
        System.arraycopy(to, 0, src, offset, to.length);
    }

    /**
     * Big-endian: 0x12345678 becomes {0x12, 0x34, 0x56, 0x78}; the unsigned shifts keep the sign
     * bit out of the higher bytes.
     */
    public static byte[] intToBytes(int i) {
        byte[] intBuf = new byte[]{(byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i};
        return intBuf;
    }

    /**
     * Output is a 2-byte big-endian length followed by the encoded bytes, e.g. a 3-byte encoding
     * gives {0, 3, b0, b1, b2}; null, empty and unencodable strings all give {0, 0}.
     */
    public static byte[] toPrefixedBytes(String value) {
        if (value != null && !"".equals(value)) {
            byte[] b = null;

            try {
                b = value.getBytes(strings[3]);
            } catch (UnsupportedEncodingException e) {
                b = null;
            }

            if (b != null) {
                short len = (short) b.length;
                byte[] nb = new byte[len + 2];
                byte[] sLen = shortToBytes(len);
                System.arraycopy(sLen, 0, nb, 0, 2);
                System.arraycopy(b, 0, nb, 2, len);
                return nb;
            }
        }

        return new byte[]{0, 0};
    }

    /**
     * Copies every byte from position to limit and leaves position at limit; any failure returns
     * null, and only NegativeArraySizeException is logged.
     */
    public static byte[] readRemaining(ByteBuffer byteBuffer) {
        try {
            byte[] data = new byte[byteBuffer.remaining()];
            byteBuffer.get(data);
            return data;
        } catch (NegativeArraySizeException e) {
            cn.jiguang.log.Logger.warn(strings[2], strings[4]);
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Big-endian: 300 (0x012C) becomes {0x01, 0x2C}.
     */
    public static byte[] shortToBytes(short i) {
        byte[] shortBuf = new byte[]{(byte) (i >>> 8), (byte) i};
        return shortBuf;
    }

    public static byte[] readAll(ByteBuffer byteBuffer) {
        try {
            byte[] data = new byte[byteBuffer.remaining()];
            ((Buffer) byteBuffer.asReadOnlyBuffer()).flip();
            // The flip above works on a read-only view with its own position and limit, so this
            // read starts at the original buffer's current position and takes its remaining bytes.
            byteBuffer.get(data);
            return data;
        } catch (NegativeArraySizeException e) {
            cn.jiguang.log.Logger.warn(strings[2], strings[5]);
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Reads the length and bytes straight from the buffer with no connection; a negative length,
     * too few bytes or an unsupported charset all return null, and the position may already have
     * moved by then.
     */
    public static String readShortString(ByteBuffer byteBuffer) {
        try {
            short len = byteBuffer.getShort();
            byte[] bytes = new byte[len];
            byteBuffer.get(bytes);
            return new String(bytes, strings[3]);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Holds one protocol packet and converts it to and from an Envelope. Command subclasses create
 * outgoing packets through the four-argument constructor, and toProto serializes them. Incoming
 * bytes go through the byte-array constructor, which parses an Envelope and takes the body from
 * the Payload slot that matches the type code. Both directions use the same crossed header mapping
 * and the same set of type codes, so a parsed packet re-encodes with the same type, version, msgId
 * and body slot. An unknown code only prints a line and leaves the body out.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.Record;
import cn.jpush.im.android.core.protocol.account.SessionData;
import cn.jpush.im.android.proto.Token;
import cn.jpush.im.android.proto.Ack;
import cn.jpush.im.android.proto.Batch;
import cn.jpush.im.android.proto.Cursor2;
import cn.jpush.im.android.proto.Digest;
import cn.jpush.im.android.proto.Limit;
import cn.jpush.im.android.proto.Notice;
import cn.jpush.im.android.proto.Pagination;
import cn.jpush.im.android.proto.Progress;
import cn.jpush.im.android.proto.Range;
import cn.jpush.im.android.proto.Receipt;
import cn.jpush.im.android.proto.Span;
import cn.jpush.im.android.proto.Window;
import cn.jpush.im.android.proto.Chunk;
import cn.jpush.im.android.proto.Envelope;
import cn.jpush.im.android.proto.Header;
import cn.jpush.im.android.proto.Payload;
import cn.jpush.im.android.proto.ByteRecord;
import cn.jpush.im.android.proto.Detail;
import cn.jpush.im.android.proto.SequenceInfo;
import cn.jpush.im.android.proto.SequenceList;
import cn.jpush.im.android.proto.Stamp;
import cn.jpush.im.android.proto.BytesPayloadMessage;
import cn.jpush.im.android.proto.ExtendedPayloadMessage;
import cn.jpush.im.android.proto.LongArrayMessage;
import cn.jpush.im.android.proto.LongListMessage;
import cn.jpush.im.android.proto.LongValueMessage;
import com.google.a.a.b_2;
import com.google.a.a.i;

//Packet是通信的数据包
public final class Packet {

    /**
     * Labels used by toString and by the unknown-type log lines; the static block fills it once.
     */
    private static final String[] decodestring;

    /**
     * Type code that selects the Payload slot for body; it is stored in the header's version
     * field.
     */
    int type;
    /**
     * Set to 1 for outgoing packets; it travels in the header's type field, and msgId travels in
     * the header's timestamp field.
     */
    int version;
    long msgId;
    /**
     * Header content; for packets built by Command.toMessage this is the from argument.
     */
    String content;

    /**
     * Proto message whose class must fit type, e.g. Record for 1, Token for 2, Ack for 3;
     * otherwise the cast in toProto throws ClassCastException.
     */
    Object body;
    /**
     * Poll section of the payload; the parsing constructor sets it, and toProto copies it back
     * when non-null.
     */
    Chunk headerInfo;

    /**
     * Written into the header by toProto; the parsing constructor does not read it back, so a
     * re-encoded packet carries this default.
     */
    int flags = 1;
    /**
     * A negative value means no error: toString prints the code, and extraInfo, only when the code
     * is 0 or above.
     */
    int errorCode = -1;
    String extraInfo;


    /**
     * Outgoing constructor: version is fixed at 1 and headerInfo stays null, so toProto emits no
     * poll section unless that field is set later.
     */
    public Packet(int type, long msgId, String content, Object body) {
        this.type = type;
        this.version = 1;
        this.msgId = msgId;
        this.content = content;
        this.body = body;
    }


    /**
     * Any i thrown by Envelope.parseFrom for an unreadable buffer propagates unchanged.
     */
    public Packet(final byte[] buffer) throws i {
        final Envelope envelope = Envelope.parseFrom(buffer);

        final Header header = envelope.getHeader();

        final Payload payload = envelope.getPayload();

        // The header fields are crossed, type from version and version from type, in the same way
        // toProto writes them, so both values survive a parse and re-encode.
        type = header.getVersion();
        version = header.getType();
        msgId = header.getTimestamp();

        if (header.getContent() != null) {
            content = header.getContent().b();
        }

        // The poll section is kept for every type, known or not, before the body is chosen.
        headerInfo = payload.getPoll();

        // Codes with no case here, such as 17, 20 to 22 or 24 to 30, fall to default; toProto has
        // cases for exactly the same codes.
        switch (type) {
            case 1:
                body = payload.getAccount();
                break;

            case 2:
                body = payload.getTarget();
                break;

            case 3:
                body = payload.getText();
                break;

            case 4:
                body = payload.getImage();
                break;

            case 5:
                body = payload.getLocation();
                break;

            case 6:
                body = payload.getVoice();
                break;

            case 7:
                body = payload.getVideo();
                break;

            case 8:
                body = payload.getFile();
                break;

            case 9:
                body = payload.getLink();
                break;

            case 10:
                body = payload.getContact();
                break;

            case 11:
                body = payload.getCard();
                break;

            case 12:
                body = payload.getSticker();
                break;

            case 13:
                body = payload.getEmoji();
                break;

            case 14:
                body = payload.getReply();
                break;

            case 15:
                body = payload.getForward();
                break;

            case 16:
                body = payload.getMention();
                break;

            case 18:
                body = payload.getQuote();
                break;

            case 19:
                body = payload.getReaction();
                break;

            case 31:
                body = payload.getNotice();
                break;

            case 32:
                body = payload.getReadState();
                break;

            case 33:
                body = payload.getReceipt();
                break;

            case 34:
                body = payload.getCall();
                break;

            case 35:
                body = payload.getTimestamp();
                break;

            case 36:
                body = payload.getRange();
                break;

            case 23:
                body = payload.getSessionData();
                break;

            // Unknown type: body stays null and a line is printed, but the constructor still
            // completes without throwing.
            default:
                final String logstr = decodestring[8];
                final String unknown = logstr + type;
                System.out.println(decodestring[7] + unknown);

                break;
        }
    }

    /**
     * Replaces the content set at construction and returns this so calls can be chained.
     */
    public final Packet setContent(final String content) {
        this.content = content;

        return this;
    }

    /**
     * Builds the header first, then a payload that holds the poll section and the body in the slot
     * chosen by type, and wraps both in an Envelope.
     */
    public final Envelope toProto() {
        final Header.Builder headerBuilder = Header.newBuilder()
                .setVersion(type)
                .setType(version)
                .setFlags(flags)
                .setTimestamp(msgId);

        // Null or whitespace-only content is left out: "  " is skipped, while " a " is sent
        // untrimmed with its spaces.
        if (content != null && !"".equalsIgnoreCase(content.trim())) {
            headerBuilder.setContent(b_2.a(content));
        }

        final Envelope.Builder envelopeBuilder = Envelope.newBuilder()
                .setHeader(headerBuilder.buildChecked());

        final int t = type;
        final Object b = body;
        final Chunk h = headerInfo;

        final Payload.Builder payloadBuilder = Payload.newBuilder();

        // Outgoing packets normally have no headerInfo, so this branch mostly fires for packets
        // that came from the parsing constructor.
        if (h != null) {
            payloadBuilder.setPoll(h);
        }

        // A null body leaves the payload holding at most the poll section, whatever the type code.
        if (b != null) {
            // Each cast assumes body matches type; for example, type 12 with a Record body throws
            // ClassCastException here.
            switch (t) {
                case 1:
                    payloadBuilder.setAccount((Record) b);
                    break;

                case 2:
                    payloadBuilder.setTarget((Token) b);
                    break;

                case 3:
                    payloadBuilder.setText((Ack) b);
                    break;

                case 4:
                    payloadBuilder.setImage((Receipt) b);
                    break;

                case 5:
                    payloadBuilder.setLocation((ExtendedPayloadMessage) b);
                    break;

                case 6:
                    payloadBuilder.setVoice((LongValueMessage) b);
                    break;

                case 7:
                    payloadBuilder.setVideo((BytesPayloadMessage) b);
                    break;

                case 8:
                    payloadBuilder.setFile((Detail) b);
                    break;

                case 9:
                    payloadBuilder.setLink((Stamp) b);
                    break;

                case 10:
                    payloadBuilder.setContact((SequenceList) b);
                    break;

                case 12:
                    payloadBuilder.setSticker((ByteRecord) b);
                    break;

                case 13:
                    payloadBuilder.setEmoji((Digest) b);
                    break;

                case 14:
                    payloadBuilder.setReply((Batch) b);
                    break;

                case 15:
                    payloadBuilder.setForward((Notice) b);
                    break;

                case 16:
                    payloadBuilder.setMention((Progress) b);
                    break;

                case 11:
                    payloadBuilder.setCard((SequenceInfo) b);
                    break;

                case 18:
                    payloadBuilder.setQuote((LongArrayMessage) b);
                    break;

                case 19:
                    payloadBuilder.setReaction((LongListMessage) b);
                    break;

                case 31:
                    payloadBuilder.setNotice((Window) b);
                    break;

                case 32:
                    payloadBuilder.setReadState((Pagination) b);
                    break;

                case 33:
                    payloadBuilder.setReceipt((Cursor2) b);
                    break;

                case 34:
                    payloadBuilder.setCall((Limit) b);
                    break;

                case 35:
                    payloadBuilder.setTimestamp((Span) b);
                    break;

                case 36:
                    payloadBuilder.setRange((Range) b);
                    break;

                case 23:
                    payloadBuilder.setSessionData((SessionData) b);
                    break;

                // A known body with an unknown type is dropped from the payload, and only a line
                // is printed.
                default:
                    final String logstr = decodestring[9];
                    final String unknown = logstr + t;
                    System.out.println(decodestring[7] + unknown);
                    break;
            }
        }

        return envelopeBuilder.setPayload(payloadBuilder.buildChecked()).buildChecked();
    }


    /**
     * There is no check against type; a mismatch only shows up later as a ClassCastException in
     * toProto.
     */
    public final void setBody(final Object b) {
        this.body = b;
    }


    public final int getType() {
        return type;
    }


    public final long getMsgId() {
        return msgId;
    }


    public final Chunk getHeaderInfo() {
        return headerInfo;
    }


    public final Object getBody() {
        return body;
    }


    public final String getContent() {
        return content;
    }


    /**
     * Appends labelled type, version, msgId and content, then the error code and extra info when
     * errorCode is 0 or above, then the body when non-null. With the default errorCode of -1,
     * neither error part appears even if extraInfo is set.
     */
    @Override
    public final String toString() {
        final String str1 = decodestring[1];
        final String str2 = decodestring[6];
        final String str3 = decodestring[0];
        final String str4 = decodestring[2];
        final String str5 = decodestring[5];
        final String str6 = decodestring[3];
        final String str7 = decodestring[4];
        final StringBuilder typebuilder = new StringBuilder(str1).append(type);
        final StringBuilder vbuilder = typebuilder.append(str2).append(version);
        final StringBuilder mbuilder = vbuilder.append(str3).append(msgId);
        final StringBuilder cbuilder = mbuilder.append(str4).append(content);

        String ebc;
        if (errorCode >= 0) {
            ebc = new StringBuilder(str5).append(errorCode).toString();
        } else {
            ebc = "";
        }

        final StringBuilder e_builder = cbuilder.append(ebc);

        String eic;
        // extraInfo is shown only alongside a non-negative error code, never on its own.
        if (errorCode >= 0 && extraInfo != null) {
            eic = new StringBuilder(str6).append(extraInfo).toString();
        } else {
            eic = "";
        }

        final StringBuilder exbuilder = e_builder.append(eic);

        String bss;
        // A null body adds nothing, so a packet with an unknown type prints only its header parts.
        if (body == null) {
            bss = "";
        } else {
            bss = new StringBuilder(str7).append(body.toString()).toString();
        }

        return exbuilder.append(bss).toString();
    }

    // decodes the obfuscated string table
    static {
        final String[] objectlist = new String[10];
        String strings = "";
        int lenght = -1;
        int coder = 0;

        NEWSTAG93:
        while (true) {
            final char[] achar = strings.toCharArray();
            final int len = achar.length;
            int index = 0;
            boolean flag = len <= 1;
            while (true) {
                if (flag) {
                    int currentchar = index;
                    while (true) {
                        char c = achar[index];
                        int byte0;
                        switch (currentchar % 5) {
                            case 0:
                                byte0 = 114;
                                break;

                            case 1:
                                byte0 = 20;
                                break;

                            case 2:
                                byte0 = 63;
                                break;

                            case 3:
                                byte0 = 18;
                                break;

                            default:
                                byte0 = 21;
                                break;
                        }
                        achar[index] = (char) (c ^ byte0);
                        currentchar++;
                        if (len != 0) {
                            break;
                        }
                        index = len;
                    }
                    index = currentchar;
                    flag = false;
                    continue;
                }
                if (len <= index) {
                    strings = (new String(achar)).intern();

                    switch (lenght) {
                        default:
                            objectlist[coder] = strings;
                            lenght = 0;
                            coder = 1;
                            strings = "";
                            break;

                        case 0:
                            objectlist[coder] = strings;
                            lenght = 1;
                            coder = 2;
                            strings = "";

                            break;

                        case 1:
                            objectlist[coder] = strings;
                            lenght = 2;
                            coder = 3;
                            strings = "";

                            break;

                        case 2:
                            objectlist[coder] = strings;
                            lenght = 3;
                            coder = 4;
                            strings = "";
                            break;

                        case 3:
                            objectlist[coder] = strings;
                            lenght = 4;
                            coder = 5;
                            strings = "";
                            break;

                        case 4:
                            objectlist[coder] = strings;
                            coder = 6;
                            lenght = 5;
                            strings = "";
                            break;

                        case 5:
                            objectlist[coder] = strings;
                            lenght = 6;
                            coder = 7;
                            strings = "";
                            break;

                        case 6:
                            objectlist[coder] = strings;
                            lenght = 7;
                            coder = 8;
                            strings = "";
                            break;

                        case 7:
                            objectlist[coder] = strings;
                            coder = 9;
                            strings = "";
                            lenght = 8;
                            break;

                        case 8:
                            objectlist[coder] = strings;
                            decodestring = objectlist;

                            break NEWSTAG93;
                    }
                    break;
                }
                flag = true;
            }
        }

    }
}

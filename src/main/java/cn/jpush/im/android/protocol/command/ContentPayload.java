/*
 * Holds a long field, a type code and a text content as command type 5, and encodes them into a
 * ContentMessage inside a type-5 Packet. The three string fields are optional. Each one is
 * converted with com.google.a.a.b_2.a and set only when it is non-null.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.MessageProtos;

public final class ContentPayload extends Command {
   @com.google.gson.c.a.a_2
   String title;
   @com.google.gson.c.a.a_2
   int type;
   @com.google.gson.c.a.a_2
   String content;
   @com.google.gson.c.a.a_2
   long nickname;
   @com.google.gson.c.a.a_2
   String remark;

   public ContentPayload(long nickname, int type, String content, long id, long timestamp) {
      this.commandType = 5;
      this.id = id;
      this.timestamp = timestamp;
      this.nickname = nickname;
      // title and remark are always null after this constructor. buildPacket therefore sets only
      // the third bytes field, unless another class in the package assigns these two fields.
      this.title = null;
      this.remark = null;
      this.type = type;
      this.content = content;
   }

   @Override
   final Packet buildPacket(long rid, String name) {
      // The long field goes to setNumber and type goes to setCount. Both are always set, even when
      // they are zero.
      MessageProtos.ContentMessage.Builder builder = MessageProtos.ContentMessage.newBuilder().setNumber(this.nickname).setCount(this.type);
      if(this.title != null) {
         builder.setFirstBytes(com.google.a.a.b_2.a(this.title));
      }

      if(this.remark != null) {
         builder.setSecondBytes(com.google.a.a.b_2.a(this.remark));
      }

      if(this.content != null) {
         builder.setThirdBytes(com.google.a.a.b_2.a(this.content));
      }

      return new Packet(5, rid, name, builder.buildChecked());
   }

   public final long getUserId() {
      return this.nickname;
   }

   public final int getType() {
      return this.type;
   }

   public final String getContent() {
      return this.content;
   }
}

/*
 * Sends a user id and an optional alias as command type 4. The id goes to setSentAt on a Receipt
 * builder. A non-null alias becomes the single label of a Labels message attached to that builder.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.MessageProtos3;

public class UserAliasPayload extends Command {
   @com.google.gson.c.a.a_2
   String alias;
   @com.google.gson.c.a.a_2
   long userId;

   public UserAliasPayload(long userId, String alias, long id, long timestamp) {
      this.commandType = 4;
      this.id = id;
      this.timestamp = timestamp;
      this.userId = userId;
      this.alias = alias;
   }

   @Override
   final Packet buildPacket(long rid, String name) {
      MessageProtos3.Receipt.ReceiptBuilder builder = MessageProtos3.Receipt.newBuilder().setSentAt(this.userId);
      if(this.alias != null) {
         // When the alias is null, no Labels message is attached at all.
         builder.setLabels(MessageProtos3.Labels.newBuilder().addLabel(com.google.a.a.b_2.a(this.alias)).build());
      }

      return new Packet(4, rid, name, builder.buildChecked());
   }
}

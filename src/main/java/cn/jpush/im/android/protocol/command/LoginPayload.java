/*
 * Bundles a username and password as command type 8 and encodes them into a Detail message inside
 * a type-8 Packet. The constructor fixes platform at 1 and version at 3. buildPacket sends
 * platform through setCode and version through setPriority, and sets each string only when it is
 * non-null.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.MessageProtos2;

public class LoginPayload extends Command {
   @com.google.gson.c.a.a_2
   String password;
   @com.google.gson.c.a.a_2
   int platform;
   @com.google.gson.c.a.a_2
   String username;
   @com.google.gson.c.a.a_2
   int version;

   public LoginPayload(String username, String password, long id, long timestamp) {
      this.commandType = 8;
      this.id = id;
      this.timestamp = timestamp;
      this.username = username;
      this.password = password;
      // Platform and version are not constructor parameters. Every instance built here therefore
      // sends platform 1 and version 3.
      this.platform = 1;
      this.version = 3;
   }

   public final String getUsername() {
      return this.username;
   }

   public final String getPassword() {
      return this.password;
   }

   public final int getPlatform() {
      return this.platform;
   }

   public final int getVersion() {
      return this.version;
   }

   @Override
   protected final Packet buildPacket(long rid, String name) {
      MessageProtos2.Detail.Builder builder = MessageProtos2.Detail.newBuilder().setCode(this.platform).setPriority(this.version);
      if(this.username != null) {
         builder.setName(com.google.a.a.b_2.a(this.username));
      }

      // A null password leaves the content field unset rather than failing the build.
      if(this.password != null) {
         builder.setContent(com.google.a.a.b_2.a(this.password));
      }

      return new Packet(8, rid, name, builder.buildChecked());
   }
}

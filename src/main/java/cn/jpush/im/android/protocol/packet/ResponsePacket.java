/*
 * A frame built from a received header and a byte buffer that are handed to the i base class; its
 * body carries one command Packet. parseBody lets the base class parse first, then reads a 16-bit
 * value and decodes the rest with PayloadReader. writeBody lets the base class write first, then
 * appends the serialized Packet behind its length. Names and toString text come from a five-entry
 * static table filled once when the class loads.
 */
package cn.jpush.im.android.protocol.packet;

import cn.jiguang.protocol.i;
import cn.jpush.im.android.protocol.proto.wire.codec.PayloadReader;
import cn.jpush.im.android.protocol.command.Packet;

import java.nio.ByteBuffer;

public final class ResponsePacket extends i {
   /**
    * Filled in slot order 0 to 4. getName uses slot 3, toString uses slots 0 to 2, and the parse
    * and write steps use slot 4.
    */
   private static final String[] lookupStrings;
   /**
    * Holds the short read by parseBody, or the payload byte length after writeBody.
    */
   int code;
   /**
    * Stays null after construction until parseBody decodes a payload successfully.
    */
   Packet message;

   // Decodes the obfuscated lookup strings.
   static {
      // The outer loop decodes one string per pass. stage selects the slot, and the final stage
      // stores the last string and publishes the array.
      String[] strings = new String[5];
      String encoded = "";
      int stage = -1;
      int index = 0;
      decode: while (true) {
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int position;
         int pending;
         if (length <= 1) {
            position = 0;
            pending = 1;
         } else {
            position = 0;
            pending = 0;
         }
         while (true) {
            if (pending != 0) {
               int keyIndex = position;
               while (true) {
                  char c = chars[position];
                  int key;
                  // Characters are XORed with a five-key cycle chosen by position modulo 5. These
                  // keys differ from the ones used in MessagePacket's table.
                  switch (keyIndex % 5) {
                  case 0:
                     key = 123;
                     break;
                  case 1:
                     key = 93;
                     break;
                  case 2:
                     key = 110;
                     break;
                  case 3:
                     key = 3;
                     break;
                  default:
                     key = 47;
                     break;
                  }
                  chars[position] = (char) (c ^ key);
                  keyIndex++;
                  if (length != 0) {
                     break;
                  }
                  position = length;
               }
               position = keyIndex;
               pending = 0;
               continue;
            }
            if (length <= position) {
               String decoded = new String(chars).intern();
               // Stages -1, 0, 1, 2, 3 write slots 0, 1, 2, 3, 4 in turn. The loop exits only
               // after stage 3 assigns lookupStrings.
               switch (stage) {
               case 0:
                  strings[index] = decoded;
                  encoded = "";
                  index = 2;
                  stage = 1;
                  break;
               case 1:
                  strings[index] = decoded;
                  encoded = "";
                  stage = 2;
                  index = 3;
                  break;
               case 2:
                  strings[index] = decoded;
                  index = 4;
                  encoded = "";
                  stage = 3;
                  break;
               case 3:
                  strings[index] = decoded;
                  lookupStrings = strings;
                  break decode;
               default:
                  strings[index] = decoded;
                  encoded = "";
                  stage = 0;
                  index = 1;
                  break;
               }
               break;
            }
            pending = 1;
         }
      }
   }

   public ResponsePacket(byte[] header, ByteBuffer buffer) {
      // The arguments reach the base constructor in swapped order, buffer first and then header.
      super(buffer, header);
   }

   public final Packet getMessage() {
      return this.message;
   }

   @Override
   public final String getName() {
      return lookupStrings[3];
   }

   @Override
   protected final boolean isNeedParseeErrorMsg() {
      return false;
   }

   @Override
   public final void parseBody() {
      // The base class parses first, which matches writeBody, where the base write also comes
      // before the payload.
      super.parseBody();
      // Reads two bytes as a signed short into code, ahead of the payload decode.
      this.code = this.body.getShort();
      (new StringBuilder(lookupStrings[4])).append(this.code);
      ByteBuffer buffer = this.body;

      try {
         // On a com.google.a.a.i failure the stack trace is printed. message then stays null, and
         // getMessage returns null.
         this.message = new Packet(PayloadReader.read(buffer));
      } catch (com.google.a.a.i e) {
         e.printStackTrace();
      }

   }

   @Override
   public final String toString() {
      String text;
      // A missing message is shown with table entry 2 in place of its own text.
      if(this.message == null) {
         text = lookupStrings[2];
      } else {
         text = this.message.toString();
      }

      return (new StringBuilder(lookupStrings[1])).append(text).append(lookupStrings[0]).append(super.toString()).toString();
   }

   @Override
   public final void writeBody() {
      // The base class writes its part before the length and payload are appended. Reversing this
      // order would break the order parseBody expects.
      super.writeBody();
      if(this.message != null) {
         byte[] bytes = this.message.toProto().toByteArray();
         // code becomes the payload length. For 40 serialized bytes, the value 40 is written
         // through writeInt2, followed by the 40 bytes.
         this.code = bytes.length;
         (new StringBuilder(lookupStrings[4])).append(this.code);
         this.writeInt2(this.code);
         this.writeBytes(bytes);
      }

   }
}

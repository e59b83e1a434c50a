/*
 * Decodes a 16-bit or_r16r16 image whose first 10 bits are fixed. The 6 bits left after the prefix
 * are read as two R16 fields, op1 first and then op2, which are passed in that order to a new
 * or_r16r16. Any failed step returns null, and one instance built on the first get() is reused.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.or_r16r16;

/**
 * Decoder item for the {@code or_r16r16} operation.
 */
public final class DecoderOr_r16r16 extends DecoderItem {

   private static DecoderOr_r16r16 instance = null;

   public static DecoderOr_r16r16 get() {
      if (null == instance) {
         instance = new DecoderOr_r16r16();
      }
      return instance;
   }

   private DecoderOr_r16r16() {
      super(16, true, "0000101111000000", "1111111111000000");
   }

   @Override
   public DecoderResult decode(BitVector img) {
      if (!isOpcMatch(img)) {
         return null;
      }

      BitVector image = img.field(0, getMaxImageSize() - 1);
      resetPosition();

      R16 op1 = null;
      R16 op2 = null;
      // This prefix is 10 bits long rather than the 13 of the immediate forms, which matches the
      // ten leading ones of the mask passed in the constructor.
      if (!matchNextOpc(image, BitVector.valueOf("0000101111", 2, 10))) {
         return null;
      }
      op1 = (R16) readNextPrimitive(image, DecoderR16.get());
      if (null == op1) {
         return null;
      }
      op2 = (R16) readNextPrimitive(image, DecoderR16.get());
      if (null == op2) {
         return null;
      }

      return newResult(new or_r16r16(op1, op2));
   }
}

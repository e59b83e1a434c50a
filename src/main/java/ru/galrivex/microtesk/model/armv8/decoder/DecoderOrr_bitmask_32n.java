/*
 * Turns a 32-bit image into an orr_bitmask_32n operation over REG_32 operands. decode checks the
 * image, resets the cursor and passes the leading bits to the lix decoder. It copies N, imms and
 * immr, then reads rn and rd. The same shared instance is also called from the orr_bitmask_32
 * decoder.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.lix;
import ru.galrivex.microtesk.model.armv8.op.orr_bitmask_32n;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderOrr_bitmask_32n extends DecoderItem {
   private static DecoderOrr_bitmask_32n instance = null;

   public static DecoderOrr_bitmask_32n get() {
      if (null == instance) {
         instance = new DecoderOrr_bitmask_32n();
      }
      return instance;
   }

   private DecoderOrr_bitmask_32n() {
      // The mask fixes the first nine positions. The value differs from the REG-based orr_bitmask
      // pattern only in bit 0, which is 0 here and 1 there.
      super(32, true,"00110010000000000000000000000000","11111111100000000000000000000000");
   }

   @Override
   public DecoderResult decode(BitVector img) {
      if (!isOpcMatch(img))
         return null;
      BitVector image = img.field(0, getMaxImageSize() - 1);

      resetPosition();

      REG_32 rd = null;
      REG_32 rn = null;
      Immediate N = null, imms = null, immr = null;

      // Reading starts at bit 0, because no fixed field is matched first.
      lix lix_instance = (lix) readNextPrimitive(image, DecoderLix.get());
      if (null == lix_instance)
         return null;
      else {
         N = lix_instance.N_in;
         imms = lix_instance.imms_in;
         immr = lix_instance.immr_in;
      }

      rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
      if (null == rn)
         return null;
      rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
      if (null == rd)
         return null;

      // Unlike the orr_bitmask_32 wrapper, this result keeps N next to rd, rn, imms and immr.
      return newResult(new orr_bitmask_32n(rd, rn, N, imms, immr));
   }

}

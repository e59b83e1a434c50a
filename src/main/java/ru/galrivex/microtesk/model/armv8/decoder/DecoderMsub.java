/*
 * Turns a 32-bit image into an msub operation over REG operands, using the one instance that get
 * hands out. decode first tests the whole image against the constructor's pattern. It then reads
 * fixed bits and register fields in order from the first bit, and returns null at the first
 * mismatch or failed register read, so callers get either a full result or nothing.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.msub;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMsub extends DecoderItem {
   private static DecoderMsub instance = null;

   public static DecoderMsub get() {
      if (null == instance) {
         instance = new DecoderMsub();
      }
      return instance;
   }

   private DecoderMsub() {
      // Mask ones sit at positions 0 to 10 and 16, the same spots decode matches below. The twenty
      // bits left over hold the four register fields.
      super(32, true,"10011011000000001000000000000000","11111111111000001000000000000000");
   }

   @Override
   public DecoderResult decode(BitVector img) {
      if (!isOpcMatch(img))
         return null;
      BitVector image = img.field(0, getMaxImageSize() - 1);

      // Reset so every call reads from the first bit of the image, even though the same instance
      // serves all calls.
      resetPosition();

      REG rd = null;
      REG rn = null;
      REG rm = null;
      REG ra = null;

      if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
         return null;
      if (!matchNextOpc(image, BitVector.valueOf("0011011000", 2, 10)))
         return null;
      // Registers are read in image order rm, ra, rn, rd. The msub constructor below takes rd, rn,
      // rm, ra, so the names carry the mapping.
      rm = (REG) readNextPrimitive(image, DecoderREG.get());
      if (null == rm)
         return null;
      if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
         return null;
      ra = (REG) readNextPrimitive(image, DecoderREG.get());
      if (null == ra)
         return null;
      rn = (REG) readNextPrimitive(image, DecoderREG.get());
      if (null == rn)
         return null;
      rd = (REG) readNextPrimitive(image, DecoderREG.get());
      if (null == rd)
         return null;

      return newResult(new msub(rd, rn, rm, ra));
   }

}

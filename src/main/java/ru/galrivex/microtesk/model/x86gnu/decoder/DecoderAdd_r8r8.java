/*
 * Recognizes the add_r8r8 encoding in a 16-bit image and builds it from two R8 operands. One
 * shared instance does the work. decode checks the opcode, narrows the image to its width, resets
 * the read position, matches the ten-bit opcode, and reads two registers in order, returning null
 * if any step fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.model.x86gnu.op.add_r8r8;

/**
 * Decoder item for the {@code add_r8r8} operation.
 */
public final class DecoderAdd_r8r8 extends DecoderItem {

   private static DecoderAdd_r8r8 instance = null;

   public static DecoderAdd_r8r8 get() {
      if (null == instance) {
         instance = new DecoderAdd_r8r8();
      }
      return instance;
   }

   private DecoderAdd_r8r8() {
      super(16, true, "0000001011000000", "1111111111000000");
   }

   @Override
   public DecoderResult decode(BitVector img) {
      if (!isOpcMatch(img)) {
         return null;
      }

      BitVector image = img.field(0, getMaxImageSize() - 1);
      // The shared instance's read position is reset on each call, so the opcode and the two
      // registers are read in turn from the start of this image.
      resetPosition();

      R8 op1 = null;
      R8 op2 = null;
      if (!matchNextOpc(image, BitVector.valueOf("0000001011", 2, 10))) {
         return null;
      }
      op1 = (R8) readNextPrimitive(image, DecoderR8.get());
      if (null == op1) {
         return null;
      }
      op2 = (R8) readNextPrimitive(image, DecoderR8.get());
      if (null == op2) {
         return null;
      }

      return newResult(new add_r8r8(op1, op2));
   }
}

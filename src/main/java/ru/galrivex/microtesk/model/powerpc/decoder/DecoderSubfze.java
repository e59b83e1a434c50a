package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subfze;
import ru.galrivex.microtesk.model.powerpc.op.subfze_general;

/**
 * Decoder for the *subfze* instruction.
 * 
 */

public final class DecoderSubfze extends DecoderItem {

  /** Returns instance of this singleton. (Lazy initialization) */
  public static DecoderSubfze get() {
    if (null == instance) {
      instance = new DecoderSubfze();
    }

    return instance;
  }

  private static DecoderSubfze instance = null;

  private DecoderSubfze() {
    // Bits 16-20 must be zero and bits 21 and 31 must both be 0. Bits 6-15 stay free for rd and
    // ra.
    super(   32,   // Bit width of the instruction.
          true,   // True for a primitive.
             "01111100000000000000000110010000",   // Values of the opcode fields.
             "11111100000000001111111111111111");   // Bitmask of the opcode fields.
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    // reading temporary attributes
    TempVars tempVars0 = TempVars.newFactory().create(); 
  
    // reading instruction attributes
  R rd=null;
  R ra=null;
   // The general decoder's mask is a subset of this one, so its opcode check passes for any image
   // accepted above. Its OE_op and Rc_op are discarded.
   subfze_general subfze_general_instance = (subfze_general) readNextPrimitive(image, DecoderSubfze_general.get());
          if (null == subfze_general_instance) return null;
          rd = subfze_general_instance.rd;
    ra = subfze_general_instance.ra;
  return newResult(
      new subfze(rd,ra));
  }
}

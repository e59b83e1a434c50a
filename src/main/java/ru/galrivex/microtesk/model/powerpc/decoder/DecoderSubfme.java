package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subfme;
import ru.galrivex.microtesk.model.powerpc.op.subfme_general;

/**
 * Decoder for the *subfme* instruction.
 * 
 */

public final class DecoderSubfme extends DecoderItem {

  /** Returns instance of this singleton. (Lazy initialization) */
  public static DecoderSubfme get() {
    if (null == instance) {
      instance = new DecoderSubfme();
    }

    return instance;
  }

  private static DecoderSubfme instance = null;

  private DecoderSubfme() {
    // The mask checks bits 0-5 and 16-31. Bits 16-20 must be zero and bits 21 and 31 must both be
    // 0. The _d, o and o_d decoders differ only in those two bits.
    super(   32,   // Bit width of the instruction.
          true,   // True for a primitive.
             "01111100000000000000000111010000",   // Values of the opcode fields.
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
   // accepted above. Its OE_op and Rc_op are dropped because this opcode value already fixes them.
   subfme_general subfme_general_instance = (subfme_general) readNextPrimitive(image, DecoderSubfme_general.get());
          if (null == subfme_general_instance) return null;
          rd = subfme_general_instance.rd;
    ra = subfme_general_instance.ra;
  return newResult(
      new subfme(rd,ra));
  }
}

package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subfme_general;
import ru.galrivex.microtesk.model.powerpc.op.subfmeo_d;

/**
 * Decoder for the *subfmeo.* instruction.
 * 
 */

public final class DecoderSubfmeo_d extends DecoderItem {

  /** Returns instance of this singleton. (Lazy initialization) */
  public static DecoderSubfmeo_d get() {
    if (null == instance) {
      instance = new DecoderSubfmeo_d();
    }

    return instance;
  }

  private static DecoderSubfmeo_d instance = null;

  private DecoderSubfmeo_d() {
    // Both bit 21 and bit 31 must be 1. Bits 16-20 must be zero, which the general decoder also
    // checks, so any other value there is rejected here first.
    super(   32,   // Bit width of the instruction.
          true,   // True for a primitive.
             "01111100000000000000010111010001",   // Values of the opcode fields.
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
   // The flag bits read by the general decoder are ignored, since the opcode value above already
   // set both.
   subfme_general subfme_general_instance = (subfme_general) readNextPrimitive(image, DecoderSubfme_general.get());
          if (null == subfme_general_instance) return null;
          rd = subfme_general_instance.rd;
    ra = subfme_general_instance.ra;
  return newResult(
      new subfmeo_d(rd,ra));
  }
}

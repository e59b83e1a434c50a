package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subfme_general;
import ru.galrivex.microtesk.model.powerpc.op.subfmeo;

/**
 * Decoder for the *subfmeo* instruction.
 * 
 */

public final class DecoderSubfmeo extends DecoderItem {

  /** Returns instance of this singleton. (Lazy initialization) */
  public static DecoderSubfmeo get() {
    if (null == instance) {
      instance = new DecoderSubfmeo();
    }

    return instance;
  }

  private static DecoderSubfmeo instance = null;

  private DecoderSubfmeo() {
    // Bit 21 must be 1 and bit 31 must be 0. The subfme decoders are otherwise identical, so at
    // most one of the four accepts a given image.
    super(   32,   // Bit width of the instruction.
          true,   // True for a primitive.
             "01111100000000000000010111010000",   // Values of the opcode fields.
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
   // rd and ra come from the general decoder. A null result from it makes this decode return null
   // too.
   subfme_general subfme_general_instance = (subfme_general) readNextPrimitive(image, DecoderSubfme_general.get());
          if (null == subfme_general_instance) return null;
          rd = subfme_general_instance.rd;
    ra = subfme_general_instance.ra;
  return newResult(
      new subfmeo(rd,ra));
  }
}

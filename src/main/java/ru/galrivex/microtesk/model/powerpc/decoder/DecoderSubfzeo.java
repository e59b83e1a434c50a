package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subfze_general;
import ru.galrivex.microtesk.model.powerpc.op.subfzeo;

/**
 * Decoder for the *subfzeo* instruction.
 * 
 */

public final class DecoderSubfzeo extends DecoderItem {

  /** Returns instance of this singleton. (Lazy initialization) */
  public static DecoderSubfzeo get() {
    if (null == instance) {
      instance = new DecoderSubfzeo();
    }

    return instance;
  }

  private static DecoderSubfzeo instance = null;

  private DecoderSubfzeo() {
    // Bit 21 must be 1 and bit 31 must be 0. The other subfze decoders differ only in these two
    // bits.
    super(   32,   // Bit width of the instruction.
          true,   // True for a primitive.
             "01111100000000000000010110010000",   // Values of the opcode fields.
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
   // rd and ra come from the general decoder, and its flag values are dropped. A null result from
   // it makes this decode return null.
   subfze_general subfze_general_instance = (subfze_general) readNextPrimitive(image, DecoderSubfze_general.get());
          if (null == subfze_general_instance) return null;
          rd = subfze_general_instance.rd;
    ra = subfze_general_instance.ra;
  return newResult(
      new subfzeo(rd,ra));
  }
}

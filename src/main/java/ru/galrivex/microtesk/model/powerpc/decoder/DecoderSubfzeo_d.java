package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subfze_general;
import ru.galrivex.microtesk.model.powerpc.op.subfzeo_d;

/**
 * Decoder for the *subfzeo.* instruction.
 * 
 */

public final class DecoderSubfzeo_d extends DecoderItem {

  /** Returns instance of this singleton. (Lazy initialization) */
  public static DecoderSubfzeo_d get() {
    // The first call builds the decoder, and every later call returns that same object.
    if (null == instance) {
      instance = new DecoderSubfzeo_d();
    }

    return instance;
  }

  private static DecoderSubfzeo_d instance = null;

  private DecoderSubfzeo_d() {
    // Both bit 21 and bit 31 must be 1, with bits 16-20 zero. Bits 6-15 are left free for rd and
    // ra.
    super(   32,   // Bit width of the instruction.
          true,   // True for a primitive.
             "01111100000000000000010110010001",   // Values of the opcode fields.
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
   // set both. A null result rejects the image.
   subfze_general subfze_general_instance = (subfze_general) readNextPrimitive(image, DecoderSubfze_general.get());
          if (null == subfze_general_instance) return null;
          rd = subfze_general_instance.rd;
    ra = subfze_general_instance.ra;
  return newResult(
      new subfzeo_d(rd,ra));
  }
}

package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subf_general;
import ru.galrivex.microtesk.model.powerpc.op.subfo_d;

/**
 * Decoder for the *subfo.* instruction.
 * 
 */

public final class DecoderSubfo_d extends DecoderItem {

  /** Returns instance of this singleton. (Lazy initialization) */
  public static DecoderSubfo_d get() {
    // The first call builds the decoder, and every later call returns that same object.
    if (null == instance) {
      instance = new DecoderSubfo_d();
    }

    return instance;
  }

  private static DecoderSubfo_d instance = null;

  private DecoderSubfo_d() {
    // Differs from DecoderSubfo only in the last bit, which must be 1 here, so an image matches at
    // most one of the two.
    super(   32,   // Bit width of the instruction.
          true,   // True for a primitive.
             "01111100000000000000010001010001",   // Values of the opcode fields.
             "11111100000000000000011111111111");   // Bitmask of the opcode fields.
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
  R rb=null;
   // Only rd, ra and rb are copied from the subf_general result. A null from it means this image
   // is rejected.
   subf_general subf_general_instance = (subf_general) readNextPrimitive(image, DecoderSubf_general.get());
          if (null == subf_general_instance) return null;
          rd = subf_general_instance.rd;
    ra = subf_general_instance.ra;
    rb = subf_general_instance.rb;
  return newResult(
      new subfo_d(rd,ra,rb));
  }
}

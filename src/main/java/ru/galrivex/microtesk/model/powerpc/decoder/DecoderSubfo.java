package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subf_general;
import ru.galrivex.microtesk.model.powerpc.op.subfo;

/**
 * Decoder for the *subfo* instruction.
 * 
 */

public final class DecoderSubfo extends DecoderItem {

  /** Returns instance of this singleton. (Lazy initialization) */
  public static DecoderSubfo get() {
    if (null == instance) {
      instance = new DecoderSubfo();
    }

    return instance;
  }

  private static DecoderSubfo instance = null;

  private DecoderSubfo() {
    // Bit 21 must be 1 and bit 31 must be 0, with bits 22-30 fixed as well. Bits 6-20 are not
    // checked, so any register numbers match.
    super(   32,   // Bit width of the instruction.
          true,   // True for a primitive.
             "01111100000000000000010001010000",   // Values of the opcode fields.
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
   // The three register fields are taken from the subf_general decode of the same image. A null
   // from it rejects this image.
   subf_general subf_general_instance = (subf_general) readNextPrimitive(image, DecoderSubf_general.get());
          if (null == subf_general_instance) return null;
          rd = subf_general_instance.rd;
    ra = subf_general_instance.ra;
    rb = subf_general_instance.rb;
  return newResult(
      new subfo(rd,ra,rb));
  }
}

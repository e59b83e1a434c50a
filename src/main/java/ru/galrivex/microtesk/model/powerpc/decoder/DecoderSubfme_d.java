package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subfme_d;
import ru.galrivex.microtesk.model.powerpc.op.subfme_general;

/**
 * Decoder for the *subfme.* instruction.
 * 
 */

public final class DecoderSubfme_d extends DecoderItem {

  /** Returns instance of this singleton. (Lazy initialization) */
  public static DecoderSubfme_d get() {
    if (null == instance) {
      instance = new DecoderSubfme_d();
    }

    return instance;
  }

  private static DecoderSubfme_d instance = null;

  private DecoderSubfme_d() {
    // Same mask as DecoderSubfme, but bit 31 must be 1 and bit 21 must be 0. Bits 6-15 are left
    // free for rd and ra.
    super(   32,   // Bit width of the instruction.
          true,   // True for a primitive.
             "01111100000000000000000111010001",   // Values of the opcode fields.
             "11111100000000001111111111111111");   // Bitmask of the opcode fields.
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;
    // Field reading restarts at the first bit once the opcode matches.
    resetPosition();

    // reading temporary attributes
    TempVars tempVars0 = TempVars.newFactory().create(); 
  
    // reading instruction attributes
  R rd=null;
  R ra=null;
   // Only rd and ra are kept from the general result. The two flag bits it reads are implied by
   // this decoder's opcode value.
   subfme_general subfme_general_instance = (subfme_general) readNextPrimitive(image, DecoderSubfme_general.get());
          if (null == subfme_general_instance) return null;
          rd = subfme_general_instance.rd;
    ra = subfme_general_instance.ra;
  return newResult(
      new subfme_d(rd,ra));
  }
}

package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subfic;

/**
 * Decoder for the *subfic* instruction.
 * 
 */

public final class DecoderSubfic extends DecoderItem {

  /** Returns instance of this singleton. (Lazy initialization) */
  public static DecoderSubfic get() {
    if (null == instance) {
      instance = new DecoderSubfic();
    }

    return instance;
  }

  private static DecoderSubfic instance = null;

  private DecoderSubfic() {
    // Only the first six bits are checked, so every combination of the remaining 26 bits decodes
    // as subfic.
    super(   32,   // Bit width of the instruction.
          true,   // True for a primitive.
             "00100000000000000000000000000000",   // Values of the opcode fields.
             "11111100000000000000000000000000");   // Bitmask of the opcode fields.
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
  Immediate simm=null;
   // isOpcMatch already checked the primary opcode. Matching it again here moves past those six
   // bits before the register fields are read.
   if ( ! matchNextOpc(image, BitVector.valueOf("001000", 2, 6))) return null;
          rd = (R) readNextPrimitive(image, DecoderR.get());
          if (null == rd) return null;
          ra = (R) readNextPrimitive(image, DecoderR.get());
          if (null == ra) return null;
          // Whatever follows ra is read as a TypeDefs.SHORT immediate with no further check.
          simm = readNextImmediate(image, TypeDefs.SHORT);
  return newResult(
      new subfic(rd,ra,simm));
  }
}

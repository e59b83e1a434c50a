package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subfze_d;
import ru.galrivex.microtesk.model.powerpc.op.subfze_general;

/**
 * Decoder for the *subfze.* instruction.
 * 
 */

public final class DecoderSubfze_d extends DecoderItem {

  /** Returns instance of this singleton. (Lazy initialization) */
  public static DecoderSubfze_d get() {
    // The first call builds the decoder, and every later call returns that same object.
    if (null == instance) {
      instance = new DecoderSubfze_d();
    }

    return instance;
  }

  private static DecoderSubfze_d instance = null;

  private DecoderSubfze_d() {
    // Same as DecoderSubfze except that bit 31 must be 1.
    super(   32,   // Bit width of the instruction.
          true,   // True for a primitive.
             "01111100000000000000000110010001",   // Values of the opcode fields.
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
   // Only rd and ra are taken from the general result. The flag bits are already fixed by this
   // decoder's opcode value.
   subfze_general subfze_general_instance = (subfze_general) readNextPrimitive(image, DecoderSubfze_general.get());
          if (null == subfze_general_instance) return null;
          rd = subfze_general_instance.rd;
    ra = subfze_general_instance.ra;
  return newResult(
      new subfze_d(rd,ra));
  }
}

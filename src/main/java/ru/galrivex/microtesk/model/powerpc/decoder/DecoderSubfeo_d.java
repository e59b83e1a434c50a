package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subfe_general;
import ru.galrivex.microtesk.model.powerpc.op.subfeo_d;

/**
 * Decoder for the *subfeo.* instruction.
 * 
 */

public final class DecoderSubfeo_d extends DecoderItem {

  /** Returns instance of this singleton. (Lazy initialization) */
  public static DecoderSubfeo_d get() {
    if (null == instance) {
      instance = new DecoderSubfeo_d();
    }

    return instance;
  }

  private static DecoderSubfeo_d instance = null;

  /**
   * Bits count from the left of these strings. The mask checks the first six bits and bits 21-31
   * exactly, with bits 21 and 31 both set. Bits 6-20 may hold anything.
   */
  private DecoderSubfeo_d() {
    super(   32,   // Bit width of the instruction.
          true,   // True for a primitive.
             "01111100000000000000010100010001",   // Values of the opcode fields.
             "11111100000000000000011111111111");   // Bitmask of the opcode fields.
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;
    // The operand fields are read from the start of the image, so the position is reset once the
    // opcode matches.
    resetPosition();

    // reading temporary attributes
    TempVars tempVars0 = TempVars.newFactory().create(); 
  
    // reading instruction attributes
  R rd=null;
  R ra=null;
  R rb=null;
   // The operands come from the subfe_general decoder run on the same image. If it returns null,
   // this instruction is rejected as well.
   subfe_general subfe_general_instance = (subfe_general) readNextPrimitive(image, DecoderSubfe_general.get());
          if (null == subfe_general_instance) return null;
          rd = subfe_general_instance.rd;
    ra = subfe_general_instance.ra;
    rb = subfe_general_instance.rb;
  return newResult(
      new subfeo_d(rd,ra,rb));
  }
}

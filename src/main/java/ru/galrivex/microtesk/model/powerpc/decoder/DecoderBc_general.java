/*
 * Reads the conditional branch fields in this order: the 6-bit opcode 010000, BO_op and BI_op as
 * SHIFT immediates, a 14-bit BD, and the single-bit AA_op and LK_op. It builds a bc_general from
 * all five. The mask constrains only the opcode, so every combination of the low 26 bits is
 * accepted, including the 00 ending that DecoderBc selects. get creates the single instance on
 * first use.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.op.bc_general;

public final class DecoderBc_general extends DecoderItem {
  private static DecoderBc_general instance = null; 

  public static DecoderBc_general get() {
    if (null == instance) {
      instance = new DecoderBc_general();
    }

    return instance;
  }

  private DecoderBc_general() 
  {
    super(32, true, 
            "01000000000000000000000000000000",
            "11111100000000000000000000000000");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    // The read position belongs to this shared instance and must restart at the first bit.
    resetPosition();

    final TempVars vars = TempVars.newFactory().create();

    Immediate BO_op = null, BI_op = null, BD = null, AA_op = null, LK_op = null;

    if (!matchNextOpc(image, BitVector.valueOf("010000", 2, 6))) {
      return null;
    }

    // The opcode (6 bits), BD (14) and the two flag bits (2) account for 22 of the 32 bits, so
    // BO_op and BI_op share the remaining 10.
    BO_op = readNextImmediate(image, TypeDefs.SHIFT);
    BI_op = readNextImmediate(image, TypeDefs.SHIFT);



    // BD uses a 14-bit INT type rather than a TypeDefs entry, and it must be read after BI_op and
    // before the flag bits to stay aligned with the encoding.
    BD = readNextImmediate(image, Type.INT(14));

    AA_op = readNextImmediate(image, TypeDefs.BIT);
    // None of the immediate reads are null-checked, so once the opcode matches, a result is always
    // built.
    LK_op = readNextImmediate(image, TypeDefs.BIT);
    return newResult(new bc_general(BO_op, BI_op, BD, AA_op, LK_op));
  }
}

/*
 * Reads the andc encoding field by field: a 6-bit opcode, then rs, ra and rb through DecoderR, a
 * 10-bit extended opcode and a one-bit Rc_op. From these it builds an andc_general. Its mask
 * leaves the last bit free, so it serves both DecoderAndc and DecoderAndc_d. Any failed field
 * match returns null. Its fixed bits differ from DecoderAnd_general only inside the extended
 * opcode, 0000111100 here against 0000011100 there.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.andc_general;

public final class DecoderAndc_general extends DecoderItem {
  private static DecoderAndc_general instance = null; 

  public static DecoderAndc_general get() {
    if (null == instance) {
      instance = new DecoderAndc_general();
    }

    return instance;
  }

  private DecoderAndc_general() 
  {
    // The mask's trailing 0 lets both Rc values through. For example, images ending ...01111000
    // and ...01111001 both match.
    super(32, true, 
            "01111100000000000000000001111000",
            "11111100000000000000011111111110");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    // The read position is kept in this shared instance, so it must be reset before reading the
    // first field.
    resetPosition();

    final TempVars vars = TempVars.newFactory().create();

    Immediate Rc_op = null;
    R ra = null, rs = null, rb = null;

    if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6))) {
      return null;
    }
    // Reads follow the encoding order rs, ra, rb, while the constructor takes ra first. Reordering
    // these reads would swap the operands.
    rs = (R)readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }
    ra = (R)readNextPrimitive(image, DecoderR.get());
    if (null == ra) {
      return null;
    }
    rb = (R)readNextPrimitive(image, DecoderR.get());
    if (null == rb) {
      return null;
    }
    // These 10 bits equal bits 21 to 30 of the constructor pattern.
    if (!matchNextOpc(image, BitVector.valueOf("0000111100", 2, 10))) {
      return null;
    }

    // The final bit is read without a check, so Rc_op may be 0 or 1.
    Rc_op = readNextImmediate(image, TypeDefs.BIT);

    return newResult(new andc_general(Rc_op, ra, rs, rb));
  }
}

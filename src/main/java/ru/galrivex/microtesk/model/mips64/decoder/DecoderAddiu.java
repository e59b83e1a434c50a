/*
 * Decodes a 32-bit addiu word whose only fixed field is the top six bits, 001001. rs and rt are
 * read through DecoderR, and the rest is read as a TypeDefs.SHORT immediate, giving addiu(rt, rs,
 * immediate). A mismatch in the prefix or either register read returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.addiu;

public final class DecoderAddiu extends DecoderItem {

  private static DecoderAddiu instance = null;

  public static DecoderAddiu get() {
    if (null == instance) {
      instance = new DecoderAddiu();
    }

    return instance;
  }

  private DecoderAddiu() {
    // The mask's ones cover only the six top bits, so isOpcMatch checks nothing in the operand
    // fields.
    super(32, true, "00100100000000000000000000000000",
          "11111100000000000000000000000000");
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    R rt = null;
    R rs = null;
    Immediate immediate = null;

    // This rechecks the same six bits that isOpcMatch already tested, and moves the read past
    // them.
    if (!matchNextOpc(image, BitVector.valueOf("001001", 2, 6))) {
      return null;
    }

    // rs comes first in the word, as the image of addiu writes it, and rt second.
    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }

    immediate = readNextImmediate(image, TypeDefs.SHORT);

    // rt is passed before rs, the reverse of the order in which they were read.
    return newResult(new addiu(rt, rs, immediate));
  }
}

/*
 * Recognizes a word whose top 6 bits are 101011 and builds an sw operation from a base register,
 * an rt register and a 16-bit offset. The mask fixes only those 6 bits, and the other 26 hold
 * base, rt and offset as 5 + 5 + 16. Because the offset runs to the end of the word, no fixed tail
 * is matched after it.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.sw;

public final class DecoderSw extends DecoderItem {

  private static DecoderSw instance = null;

  public static DecoderSw get() {
    if (null == instance) {
      instance = new DecoderSw();
    }

    return instance;
  }

  private DecoderSw() {
    super(32, true, "10101100000000000000000000000000",
          "11111100000000000000000000000000");
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    R base = null;
    R rt = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("101011", 2, 6))) {
      return null;
    }

    base = (R) readNextPrimitive(image, DecoderR.get());
    if (null == base) {
      return null;
    }

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }

    offset = readNextImmediate(image, TypeDefs.SHORT);

    // sw receives rt, offset, base, while the word stores base, rt, offset.
    return newResult(new sw(rt, offset, base));
  }
}

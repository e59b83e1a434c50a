/*
 * Decodes words whose top six bits are 001111 into aui(rt, rs, immediate). It reads rs, rt and a
 * SHORT immediate in encoding order, and any failed check returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.aui;

/**
 * Also decodes the words of lui, whose own image is empty: lui is aui with rs = 0.
 */
public final class DecoderAui extends DecoderItem {

  private static DecoderAui instance = null;

  /**
   * Creates the decoder lazily and returns that same object on every later call.
   */
  public static DecoderAui get() {
    if (null == instance) {
      instance = new DecoderAui();
    }

    return instance;
  }

  private DecoderAui() {
    // Only bits 31..26 are fixed, so any register and immediate values pass the mask test.
    super(32, true, "00111100000000000000000000000000",
          "11111100000000000000000000000000");
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // Rewinds the read position so matchNextOpc starts at the opcode.
    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    R rt = null;
    R rs = null;
    Immediate immediate = null;

    if (!matchNextOpc(image, BitVector.valueOf("001111", 2, 6))) {
      return null;
    }

    // rs precedes rt in the word, though the aui constructor takes rt first.
    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }

    // Read as SHORT, a 16-bit INT type; no null check follows.
    immediate = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new aui(rt, rs, immediate));
  }
}

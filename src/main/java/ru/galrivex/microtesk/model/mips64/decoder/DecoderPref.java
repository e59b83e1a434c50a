/*
 * Decodes a 32-bit pref image: after the fixed 6-bit prefix 110011 it reads a base register
 * through DecoderR, a CARD(5) hint and a SHORT offset, then builds a pref from them.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.pref;

public final class DecoderPref                      
    extends DecoderItem {
  private static DecoderPref instance = null;
  public static DecoderPref get() {
    if (null == instance) {
      instance = new DecoderPref();
    }
    return instance;
  }
  private DecoderPref() {
    super(32, true, 
      "11001100000000000000000000000000",
      "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();
    
    Immediate hint_op = null; 
    Immediate offset = null; 
    R base = null; 
    
    if (!matchNextOpc(image, BitVector.valueOf("110011", 2, 6))) {
      return null;
    }

    base = (R) readNextPrimitive(image, DecoderR.get());
    if (null == base) {
      return null;
    } 

    hint_op = readNextImmediate(image, Type.CARD(5));

    // The 6 + 5 + 5 bits before it leave the offset the final 16 of the 32 bits, and nothing is
    // checked after it.
    offset = readNextImmediate(image, TypeDefs.SHORT);

    // The arguments follow the pref constructor's order, with hint and offset before base, not the
    // read order.
    return newResult(new pref( 
      hint_op, 
      offset, 
      base));
  }
}

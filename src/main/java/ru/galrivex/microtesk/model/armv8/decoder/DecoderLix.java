/*
 * Splits a 22-bit image into immediates around a fixed 6-bit literal and builds a lix operation
 * from them. The mask has zeros in its first three positions, so the sf and opc bits may take any
 * value. Of the 22 bits, 3 come before the literal and 13 after it.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.op.lix;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLix extends DecoderItem {
  private static DecoderLix instance = null;
  public static DecoderLix get() {
    if (null == instance) { instance = new DecoderLix(); }
    return instance;
  }
  private DecoderLix() {
    // Mask positions 3 to 8 are ones, and the opcode string has 100100 there, which is the literal
    // matched in decode.
    super(22, true, "0001001000000000000000","0001111110000000000000");
  }
  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) { return null; }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    Immediate sf_in = null;
    Immediate N_in = null;
    Immediate imms_in = null;
    Immediate immr_in = null;
    Immediate opc_in = null;
    // The BIT and CARD(2) reads take the 3 masked-out leading bits, before the literal is checked.
    sf_in = readNextImmediate(image, TypeDefs.BIT);
    opc_in = readNextImmediate(image, Type.CARD(2));
    // This literal falls exactly on the six ones of the mask.
    if (!matchNextOpc(image, BitVector.valueOf("100100",2,6))) { return null; }
    // The N, immr and imms reads fill the remaining 13 bits. Unlike register reads, their results
    // are not checked for null.
    N_in = readNextImmediate(image, TypeDefs.BIT);
    immr_in = readNextImmediate(image, Type.CARD(6));
    imms_in = readNextImmediate(image, Type.CARD(6));
    // The constructor takes imms before immr and opc last, which differs from the order the fields
    // are read in.
    return newResult(new lix(sf_in, N_in, imms_in, immr_in, opc_in));
  }
}

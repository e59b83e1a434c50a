/*
 * Decodes one 32-bit instruction form into an mflo operation with a single R operand. decode
 * checks the whole image first and then calls resetPosition. It then matches sixteen fixed zero
 * bits, reads the register through DecoderR and matches eleven fixed bits. Any failed step returns
 * null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.mflo;

public final class DecoderMflo extends DecoderItem {

  private static DecoderMflo m_instance = null;

  public static DecoderMflo get() {
    if (null == m_instance)
      m_instance = new DecoderMflo();
    return m_instance;
  }

  private DecoderMflo() {
    // The second string's only zeros are the five bits between the sixteen-bit and eleven-bit
    // fixed runs, which is where rd is read.
    super(32, true, "00000000000000000000000000010010",
        "11111111111111110000011111111111");
  }

  public DecoderResult decode(final BitVector image) {
    if (isOpcMatch(image) == false) return null;

    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    R rd = null;

    if (matchNextOpc(image, BitVector.valueOf("0000000000000000", 2, 16)) == false)
      return null;

    rd = (R)readNextPrimitive(image, DecoderR.get());
    if (null == rd)
      return null;

    if (matchNextOpc(image, BitVector.valueOf("00000010010", 2, 11)) == false)
      return null;
    return newResult(new mflo(rd));
  }
}

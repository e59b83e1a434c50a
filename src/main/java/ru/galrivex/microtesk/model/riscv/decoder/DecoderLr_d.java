package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.lr_d;

/**
 * Decoder for operation <b>lr_d</b>.
 */
public final class DecoderLr_d extends DecoderItem
{
  /** Only one instance of this decoder class is allowed. */
  private static DecoderLr_d instance = null;

  /**
   * Getter for instance of this class (a simple form of the GoF Singleton pattern).
   * @return instance of this class (the only one).
   */
  public static DecoderLr_d get()
  {
    if (null == instance)
    {
      instance = new DecoderLr_d();
    }
    return instance;
  }

  /** Private constructor (a simple form of the GoF Singleton pattern). */
  private DecoderLr_d()
  {
    // The mask fixes the top 12 bits, bits 14..12 (011) and the low 7; the fixed steps in decode
    // must repeat exactly these pattern values.
    super(32, true, "00010000000000000011000000101111", "11111111111100000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    final X rd;
    final X rs1;
    // The first four matches consume the 12 fixed top bits (5 + 1 + 1 + 5), and both single bits
    // must be zero. They also advance the read position to rs1.
    if (!matchNextOpc(image, BitVector.valueOf("00010", 2, 5))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) return null;
    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) return null;
    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) return null;
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) return null;
    if (!matchNextOpc(image, BitVector.valueOf("0101111", 2, 7))) return null;

    return newResult(new lr_d(rd, rs1));
  }
}

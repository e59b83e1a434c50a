package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.INSTRET;

/**
 * Decoder for mode <b>INSTRET</b>.
 */
public final class DecoderINSTRET extends DecoderItem
{
  /** Only one instance of this decoder class is allowed. */
  private static DecoderINSTRET instance = null;

  /**
   * Getter for instance of this class (a simple form of the GoF Singleton pattern).
   * @return instance of this class (the only one).
   */
  public static DecoderINSTRET get()
  {
    if (null == instance)
    {
      instance = new DecoderINSTRET();
    }
    return instance;
  }

  /** Private constructor (a simple form of the GoF Singleton pattern). */
  private DecoderINSTRET()
  {
    // Pattern and mask cover all 12 bits, so exactly one 12-bit value is accepted; it must stay
    // equal to the constant matched in decode.
    super(12, true, "110000000010", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    // The instance is shared, so the read position left by an earlier call is cleared before
    // reading.
    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    // Rechecks the whole 12-bit value and moves the read position past it.
    if (!matchNextOpc(image, BitVector.valueOf("110000000010", 2, 12))) return null;

    return newResult(new INSTRET());
  }
}

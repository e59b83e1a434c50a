package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.jal;

/**
 * Decoder for operation <b>jal</b>.
 */
public final class DecoderJal extends DecoderItem
{
  /** Only one instance of this decoder class is allowed. */
  private static DecoderJal instance = null;

  /**
   * Getter for instance of this class (a simple form of the GoF Singleton pattern).
   * @return instance of this class (the only one).
   */
  public static DecoderJal get()
  {
    if (null == instance)
    {
      instance = new DecoderJal();
    }
    return instance;
  }

  /** Private constructor (a simple form of the GoF Singleton pattern). */
  private DecoderJal()
  {
    // The mask fixes only the low 7 bits; they must stay equal to the constant matched last in
    // decode.
    super(32, true, "00000000000000000000000001101111", "00000000000000000000000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    // The instance is shared, so the read position is cleared before fields are read.
    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    final X rd;
    final IsaPrimitive imm;
    // Fields are read from the top bit down: 20 address bits, then rd, then 7 fixed bits, so rd
    // takes the remaining 5 of 32.
    imm = readNextPrimitive(image, DecoderJUMP_ADDR_JAL.get());
    if (null == imm) return null;
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) return null;
    if (!matchNextOpc(image, BitVector.valueOf("1101111", 2, 7))) return null;

    return newResult(new jal(rd, imm));
  }
}

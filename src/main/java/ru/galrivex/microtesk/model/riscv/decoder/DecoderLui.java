package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.lui;

/**
 * Decoder for operation <b>lui</b>.
 */
public final class DecoderLui extends DecoderItem
{
  /** Only one instance of this decoder class is allowed. */
  private static DecoderLui instance = null;

  /**
   * Getter for instance of this class (a simple form of the GoF Singleton pattern).
   * @return instance of this class (the only one).
   */
  public static DecoderLui get()
  {
    if (null == instance)
    {
      instance = new DecoderLui();
    }
    return instance;
  }

  /** Private constructor (a simple form of the GoF Singleton pattern). */
  private DecoderLui()
  {
    // Only the low 7 bits are fixed; they must equal the constant matched at the end of decode.
    super(32, true, "00000000000000000000000000110111", "00000000000000000000000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    final X rd;
    final Immediate imm;
    // The top 20 bits become the immediate in their image order, unlike the reshuffled 20 bits of
    // DecoderJUMP_IMM. rd then takes 5 bits and the fixed 7 close the 32.
    imm = readNextImmediate(image, Type.CARD(20));
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) return null;
    if (!matchNextOpc(image, BitVector.valueOf("0110111", 2, 7))) return null;

    return newResult(new lui(rd, imm));
  }
}

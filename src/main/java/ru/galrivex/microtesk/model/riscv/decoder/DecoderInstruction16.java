package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.op.instruction16;

/**
 * Decoder for operation <b>instruction16</b>.
 */
public final class DecoderInstruction16 extends DecoderItem
{
  /** Only one instance of this decoder class is allowed. */
  private static DecoderInstruction16 instance = null;

  /**
   * Getter for instance of this class (a simple form of the GoF Singleton pattern).
   * @return instance of this class (the only one).
   */
  public static DecoderInstruction16 get()
  {
    if (null == instance)
    {
      instance = new DecoderInstruction16();
    }
    return instance;
  }

  /** Private constructor (a simple form of the GoF Singleton pattern). */
  private DecoderInstruction16()
  {
    // Width 16 with no pattern or mask: which 16-bit encodings are accepted is decided entirely by
    // DecoderOp16.
    super(16, true, null, null);
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    // The instance is shared, so the read position from an earlier call is cleared first.
    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    final IsaPrimitive operation;
    // A null from DecoderOp16 means no 16-bit operation matched, so the result is null too.
    operation = readNextPrimitive(image, DecoderOp16.get());
    if (null == operation) return null;

    return newResult(new instruction16(operation));
  }
}

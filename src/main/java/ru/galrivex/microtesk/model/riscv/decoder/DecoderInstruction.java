package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.op.instruction;

/**
 * Decoder for operation <b>instruction</b>.
 */
public final class DecoderInstruction extends DecoderItem
{
  /** Only one instance of this decoder class is allowed. */
  private static DecoderInstruction instance = null;

  /**
   * Getter for instance of this class (a simple form of the GoF Singleton pattern).
   * @return instance of this class (the only one).
   */
  public static DecoderInstruction get()
  {
    if (null == instance)
    {
      instance = new DecoderInstruction();
    }
    return instance;
  }

  /** Private constructor (a simple form of the GoF Singleton pattern). */
  private DecoderInstruction()
  {
    // Width 32 with no pattern or mask: which encodings are accepted is decided entirely by
    // DecoderOp.
    super(32, true, null, null);
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    // The instance is shared, so the read position from an earlier call is cleared first.
    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    final IsaPrimitive operation;
    // A null from DecoderOp means no 32-bit operation matched, so the whole decode returns null.
    operation = readNextPrimitive(image, DecoderOp.get());
    if (null == operation) return null;

    return newResult(new instruction(operation));
  }
}

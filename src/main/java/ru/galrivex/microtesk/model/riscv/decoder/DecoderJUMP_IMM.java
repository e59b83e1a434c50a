package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.JUMP_IMM;

/**
 * Decoder for mode <b>JUMP_IMM</b>.
 */
public final class DecoderJUMP_IMM extends DecoderItem
{
  /** Only one instance of this decoder class is allowed. */
  private static DecoderJUMP_IMM instance = null;

  /**
   * Getter for instance of this class (a simple form of the GoF Singleton pattern).
   * @return instance of this class (the only one).
   */
  public static DecoderJUMP_IMM get()
  {
    if (null == instance)
    {
      instance = new DecoderJUMP_IMM();
    }
    return instance;
  }

  /** Private constructor (a simple form of the GoF Singleton pattern). */
  private DecoderJUMP_IMM()
  {
    super(20, true, null, null);
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    final Immediate imm;
    // Image bits arrive out of order: reads of 1, 10, 1 and 8 bits fill value bits 19, 9..0, 10
    // and 18..11. E.g. the lowest bit of the 8-bit field gives 2048, and the lowest bit of the
    // 10-bit field gives 1.
    imm = new Immediate(Type.INT(20));
    // Each read consumes the next image bits, so these four lines must keep this order.
    imm.access().bitField(19, 19).store(readNextImmediate(image, Type.INT(1)).access());
    imm.access().bitField(9, 0).store(readNextImmediate(image, Type.INT(10)).access());
    imm.access().bitField(10, 10).store(readNextImmediate(image, Type.INT(1)).access());
    imm.access().bitField(18, 11).store(readNextImmediate(image, Type.INT(8)).access());

    return newResult(new JUMP_IMM(imm));
  }
}

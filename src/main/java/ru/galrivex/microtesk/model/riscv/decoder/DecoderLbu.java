package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.lbu;

/**
 * Decoder for operation <b>lbu</b>.
 */
public final class DecoderLbu extends DecoderItem
{
  /** Only one instance of this decoder class is allowed. */
  private static DecoderLbu instance = null;

  /**
   * Getter for instance of this class (a simple form of the GoF Singleton pattern).
   * @return instance of this class (the only one).
   */
  public static DecoderLbu get()
  {
    if (null == instance)
    {
      instance = new DecoderLbu();
    }
    return instance;
  }

  /** Private constructor (a simple form of the GoF Singleton pattern). */
  private DecoderLbu()
  {
    // The mask fixes the low 7 bits and bits 14..12 (100 here); both must equal the constants
    // matched in decode.
    super(32, true, "00000000000000000100000000000011", "00000000000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    final X rd;
    final X rs1;
    final Immediate imm;
    // Fields come from the top bit down: 12-bit offset, rs1, 3 fixed bits, rd, 7 fixed bits. Only
    // the register and fixed-bit steps can reject the image.
    imm = readNextImmediate(image, Type.CARD(12));
    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) return null;
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3))) return null;
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) return null;
    if (!matchNextOpc(image, BitVector.valueOf("0000011", 2, 7))) return null;

    return newResult(new lbu(rd, rs1, imm));
  }
}

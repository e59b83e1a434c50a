package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.jalr;

/**
 * Decoder for operation <b>jalr</b>.
 */
public final class DecoderJalr extends DecoderItem
{
  /** Only one instance of this decoder class is allowed. */
  private static DecoderJalr instance = null;

  /**
   * Getter for instance of this class (a simple form of the GoF Singleton pattern).
   * @return instance of this class (the only one).
   */
  public static DecoderJalr get()
  {
    if (null == instance)
    {
      instance = new DecoderJalr();
    }
    return instance;
  }

  /** Private constructor (a simple form of the GoF Singleton pattern). */
  private DecoderJalr()
  {
    // The mask fixes the low 7 bits and bits 14..12; their pattern values must equal the constants
    // checked in decode.
    super(32, true, "00000000000000000000000001100111", "00000000000000000111000001111111");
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
    // Reads go from the top bit down: 12 + 5 (rs1) + 3 + 5 (rd) + 7 = 32, so reordering these
    // steps shifts every field. The immediate is not null-checked.
    imm = readNextImmediate(image, Type.CARD(12));
    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) return null;
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) return null;
    if (!matchNextOpc(image, BitVector.valueOf("1100111", 2, 7))) return null;

    return newResult(new jalr(rd, rs1, imm));
  }
}

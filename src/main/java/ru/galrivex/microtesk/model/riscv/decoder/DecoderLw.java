/*
 * Decodes a 32-bit image into an lw operation. A masked pattern test rejects other encodings
 * first. decode then reads the fields in order (12-bit immediate, rs1, the 3 bits "010", rd, the 7
 * bits "0000011") and returns null on any mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.lw;

public final class DecoderLw
  extends DecoderItem
{
  // instance — экземпляр для паттерна "Одиночка" (Singleton).
  private static DecoderLw instance = null;
  
  /**
   * Creates the instance on first call and returns that same object afterwards, so every caller
   * shares it.
   */
  public static DecoderLw get()
  {
    if (null == instance)
    {
      instance = new DecoderLw();
    }
    return instance;
  }

  /**
   * The mask has ones only in the rightmost seven bits and in bits 12–14 from the right, so only
   * the "010" and "0000011" parts of the pattern are tested.
   */
  private DecoderLw()
  {
    // Вызов конструктора суперкласса с поразрядной маской опкода.
    super(32, true, "00000000000000000010000000000011", "00000000000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    // Первым делом проверяем опкод. Если он отличается
    // от ожидаемого опкода — выходим с пустым результатом.
    if(!isOpcMatch(image))
    {
      return null;
    }
    

    // Rewinds the field cursor, because the shared instance would otherwise start reading where
    // the previous decode stopped.
    resetPosition();

    final TempVars tempVars = TempVars.newFactory().create();
    
    X rd = null;
    X rs1 = null;
    Immediate imm = null;
    
    // operand
    imm = readNextImmediate(image, Type.CARD(12));

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    // A failed register read aborts the decode, so no lw with a missing operand is ever built.
    if(null == rs1)
    {
      return null;
    }

    if(!matchNextOpc(image, BitVector.valueOf("010", 2, 3)))
    {
      return null;
    }
    
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if(null == rd)
    {
      return null;
    }

    if(!matchNextOpc(image, BitVector.valueOf("0000011", 2, 7)))
    {
      return null;
    }

    return newResult(new lw(rd, rs1, imm));
  }
}

package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.MCOUNTEREN;

/**
 * Decoder for the 12-bit MCOUNTEREN image. get() builds the shared instance on first call.
 */
public final class DecoderMCOUNTEREN
  extends DecoderItem
{
  // instance — экземпляр для паттерна "Одиночка" (Singleton).
  private static DecoderMCOUNTEREN instance = null;
  
  public static DecoderMCOUNTEREN get()
  {
    if (null == instance)
    {
      instance = new DecoderMCOUNTEREN();
    }
    return instance;
  }

  /**
   * All twelve mask bits are set, so only the exact pattern 001100000110 passes isOpcMatch.
   */
  private DecoderMCOUNTEREN()
  {
    // Вызов конструктора суперкласса с поразрядной маской опкода.
    super(12, true, "001100000110", "111111111111");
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
    

    resetPosition();

    final TempVars tempVars = TempVars.newFactory().create();
    
    // No operand fields follow, so this match consumes all 12 bits.
    if(!matchNextOpc(image, BitVector.valueOf("001100000110", 2, 12)))
    {
      return null;
    }

    return newResult(new MCOUNTEREN());
  }
}

package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.MHPMCOUNTER13;

/**
 * Decoder for the 12-bit MHPMCOUNTER13 image. get() builds the shared instance on first call.
 */
public final class DecoderMHPMCOUNTER13
  extends DecoderItem
{
  // instance — экземпляр для паттерна "Одиночка" (Singleton).
  private static DecoderMHPMCOUNTER13 instance = null;
  
  public static DecoderMHPMCOUNTER13 get()
  {
    if (null == instance)
    {
      instance = new DecoderMHPMCOUNTER13();
    }
    return instance;
  }

  /**
   * All twelve mask bits are set, so only the exact pattern 101100001101 passes isOpcMatch.
   */
  private DecoderMHPMCOUNTER13()
  {
    // Вызов конструктора суперкласса с поразрядной маской опкода.
    super(12, true, "101100001101", "111111111111");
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
    if(!matchNextOpc(image, BitVector.valueOf("101100001101", 2, 12)))
    {
      return null;
    }

    return newResult(new MHPMCOUNTER13());
  }
}

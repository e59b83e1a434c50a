package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.MHPMCOUNTER11;

/**
 * Decoder for the 12-bit MHPMCOUNTER11 image. get() builds the shared instance on first call.
 */
public final class DecoderMHPMCOUNTER11
  extends DecoderItem
{
  // instance — экземпляр для паттерна "Одиночка" (Singleton).
  private static DecoderMHPMCOUNTER11 instance = null;
  
  public static DecoderMHPMCOUNTER11 get()
  {
    if (null == instance)
    {
      instance = new DecoderMHPMCOUNTER11();
    }
    return instance;
  }

  /**
   * All twelve mask bits are set, so only the exact pattern 101100001011 passes isOpcMatch.
   */
  private DecoderMHPMCOUNTER11()
  {
    // Вызов конструктора суперкласса с поразрядной маской опкода.
    super(12, true, "101100001011", "111111111111");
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
    if(!matchNextOpc(image, BitVector.valueOf("101100001011", 2, 12)))
    {
      return null;
    }

    return newResult(new MHPMCOUNTER11());
  }
}

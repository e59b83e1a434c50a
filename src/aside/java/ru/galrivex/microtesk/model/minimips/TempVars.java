/*
 * Declares the model's scratch variables as named single-entry VAR memories and registers each one
 * with the TemporaryVariables base. A nested factory builds a new set on each create() call, so
 * separate users of the factory never share this storage.
 */
package ru.galrivex.microtesk.model.minimips;

import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.memory.Memory;

public final class TempVars extends TemporaryVariables
{
  /* Delay Slot Variables */
  public final Memory is_delay_slot;
  public final Memory jump_address;
  public final Memory nia;

  /* Auxiliary Variables */
  public final Memory temp;
  public final Memory temp_jump;
  public final Memory mult_result;
  public final Memory mult_result_unsigned;

  private TempVars()
  {
    // Every variable has exactly one entry (1L), so each acts as a single value rather than an
    // array.
    is_delay_slot = Memory.def(Memory.Kind.VAR, "is_delay_slot", TypeDefs.BIT, 1L);
    jump_address = Memory.def(Memory.Kind.VAR, "jump_address", TypeDefs.WORD, 1L);
    nia = Memory.def(Memory.Kind.VAR, "nia", TypeDefs.WORD, 1L);

    // INT(33) is one bit wider than WORD, which is enough to hold the sum of two 32-bit signed
    // values without losing the top bit.
    temp = Memory.def(Memory.Kind.VAR, "temp", Type.INT(33), 1L);
    temp_jump = Memory.def(Memory.Kind.VAR, "temp_jump", Type.CARD(28), 1L);
    // A 64-bit signed result can hold any product of two 32-bit signed operands in full. The
    // unsigned variant does the same for 32-bit unsigned operands.
    mult_result = Memory.def(Memory.Kind.VAR, "mult_result", Type.INT(64), 1L);
    mult_result_unsigned = Memory.def(Memory.Kind.VAR, "mult_result_unsigned", Type.CARD(64), 1L);

    // The registration order here mirrors the field order. Any variable left out of these calls is
    // not registered with the base class.
    addVariable(is_delay_slot);
    addVariable(jump_address);
    addVariable(nia);

    addVariable(temp);
    addVariable(temp_jump);
    addVariable(mult_result);
    addVariable(mult_result_unsigned);
  }

  private static final class TempVarsFactory implements TemporaryVariables.Factory
  {
    @Override
    public TempVars create()
    {
      return new TempVars();
    }
  }

  /**
   * The factory is returned as the base Factory type, so callers only see create().
   */
  public static Factory newFactory()
  {
    return new TempVarsFactory();
  }
}

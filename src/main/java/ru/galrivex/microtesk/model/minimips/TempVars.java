/*
 * Defines the scratch variables of the minimips model, each a one-element VAR memory with its own
 * type. The private constructor registers all eight with addVariable, so instances can come only
 * from the factory returned by newFactory.
 */
package ru.galrivex.microtesk.model.minimips;

import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Memory;

public final class TempVars extends TemporaryVariables {
  public final Memory tmp =
      Memory.def(Memory.Kind.VAR, "tmp", TypeDefs.INDEX, 1);

  public final Memory is_delay_slot =
      Memory.def(Memory.Kind.VAR, "is_delay_slot", TypeDefs.BIT, 1);

  public final Memory jump_address =
      Memory.def(Memory.Kind.VAR, "jump_address", TypeDefs.WORD, 1);

  public final Memory nia =
      Memory.def(Memory.Kind.VAR, "nia", TypeDefs.WORD, 1);

  /**
   * temp, mult_result and mult_result_unsigned differ in width and signedness: 33-bit signed,
   * 64-bit signed and 64-bit unsigned.
   */
  public final Memory temp =
      Memory.def(Memory.Kind.VAR, "temp", Type.INT(33), 1);

  public final Memory temp_jump =
      Memory.def(Memory.Kind.VAR, "temp_jump", Type.CARD(28), 1);

  public final Memory mult_result =
      Memory.def(Memory.Kind.VAR, "mult_result",Type.INT(64), 1);

  public final Memory mult_result_unsigned =
      Memory.def(Memory.Kind.VAR, "mult_result_unsigned",Type.CARD(64), 1);

  private TempVars() {
    // Field initializers run before this constructor body, so every Memory passed here is already
    // defined.
    addVariable(tmp);
    addVariable(is_delay_slot);
    addVariable(jump_address);
    addVariable(nia);
    addVariable(temp);
    addVariable(temp_jump);
    addVariable(mult_result);
    addVariable(mult_result_unsigned);
  }

  private static final class TempVarsFactory implements Factory {
    @Override
    public TempVars create() {
      return new TempVars();
    }
  }

  public static Factory newFactory() {
    // Each call to create on the factory yields a separate TempVars, so the instances it produces
    // do not share variables.
    return new TempVarsFactory();
  }
}

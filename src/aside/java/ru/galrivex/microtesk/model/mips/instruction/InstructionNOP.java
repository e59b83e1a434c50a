/*
 * Defines the NOP instruction for the MIPS model, which has no operands and no situations. Its
 * builder's getCall reads nothing and returns an InstructionCall wrapping an instruction op around
 * a new NOP op.
 */
package ru.galrivex.microtesk.model.mips.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.mips.op.NOP;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionNOP extends InstructionBase {
  public static final String NAME = "NOP";

  /**
   * Both arrays are empty, so no operands are declared and no situations are registered for NOP.
   */
  public static final ParamDecl[] PARAMS = new ParamDecl[0];
  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[0];

  public InstructionNOP() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * Returns a new Builder each time, even though NOP has no arguments to set.
   */
  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      // No getArgument call is made, so the result never depends on builder state. The throws
      // clause is kept from the overridden method.
      return new InstructionCall(Shared.__RESETTER, new instruction(new NOP()));
    }
  }
}

/*
 * Defines the MSUB instruction for the MIPS model, which takes two source operands and no
 * destination operand. The constructor registers the name, the rs and rt declarations and the
 * random and zero situations. Builders from createCallBuilder return, through getCall, an
 * InstructionCall whose instruction op wraps an MSUB op built from both modes.
 */
package ru.galrivex.microtesk.model.mips.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.RandomSituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.MSUB;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionMSUB extends InstructionBase {
  public static final String NAME = "MSUB";

  /**
   * The declaration has no rd entry, so AddressingModeImm is not imported or used here. Both
   * operands are REG_IND_ZERO modes.
   */
  public static final ParamDecl[] PARAMS = new ParamDecl[] {
      new ParamDecl("rs", REG_IND_ZERO.INFO),
      new ParamDecl("rt", REG_IND_ZERO.INFO)
  };

  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
      RandomSituation.INFO, ZeroSituation.INFO
  };

  public InstructionMSUB() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * Returns a new Builder each time it is called.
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
      final IAddressingMode rs = getArgument("rs");
      final IAddressingMode rt = getArgument("rt");

      // Because there is no rd, no access() call is made. rs and rt reach MSUB as addressing-mode
      // objects, in declaration order.
      return new InstructionCall(Shared.__RESETTER, new instruction(new MSUB(rs, rt)));
    }
  }
}

/*
 * Declares the B instruction for the model with two parameters, a condition mode and an immediate
 * offset, plus two test situations. The static block fills PARAMS and SITUATIONS during class
 * initialization, ahead of the constructor passing them to InstructionBase. A Builder comes from
 * createCallBuilder, and its getCall reads both arguments by name and wraps a B operation in an
 * instruction and an InstructionCall.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingModeImm;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.op.B;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionB extends InstructionBase {
  public static final String NAME = "B";
  public static final InstructionBase.ParamDecl[] PARAMS = new InstructionBase.ParamDecl[2];
  public static final ISituation.IInfo[] SITUATIONS;

  public InstructionB() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends InstructionBase.CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    /*
     * Return a call built from the arguments set in this builder.
     */
    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode cond = getArgument("cond");
      // B receives cond as a mode object. The offset mode is read through access, and B gets what
      // access returns rather than the mode itself.
      final IAddressingMode offset = getArgument("offset");
      
      return new InstructionCall(Shared.__RESETTER,
	                              new instruction(new B(cond, offset.access())));
    }
  }

  static {
    PARAMS[0] = new InstructionBase.ParamDecl("cond", Condition.INFO);
    // The offset is declared as an immediate of type Shared.Int24, not as a named addressing mode
    // like cond.
    PARAMS[1] = new InstructionBase.ParamDecl("offset", AddressingModeImm.INFO(Shared.Int24));
    SITUATIONS = new ISituation.IInfo[] { _Random.INFO, ZeroSituation.INFO };
  }
}

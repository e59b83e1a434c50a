/*
 * Declares the BLX2 instruction for the model with a condition mode, an immediate r and two test
 * situations. The static block fills PARAMS and SITUATIONS during class initialization, before the
 * constructor hands them to InstructionBase. A Builder from createCallBuilder reads both arguments
 * by name in getCall and wraps a BLX2 operation in an instruction and then an InstructionCall.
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
import ru.galrivex.microtesk.model.arm.op.BLX2;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionBLX2 extends InstructionBase {
  public static final String NAME = "BLX2";
  public static final InstructionBase.ParamDecl[] PARAMS = new InstructionBase.ParamDecl[2];
  public static final ISituation.IInfo[] SITUATIONS;

  public InstructionBLX2() {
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
      // BLX2 receives cond as a mode object, while r is passed as the result of its access call.
      final IAddressingMode r = getArgument("r");
      
      return new InstructionCall(Shared.__RESETTER,
	                              new instruction(new BLX2(cond, r.access())));
    }
  }

  static {
    PARAMS[0] = new InstructionBase.ParamDecl("cond", Condition.INFO);
    // r is declared as an immediate of type Shared.index, rather than as the REG mode that AND and
    // BIC use for their register operands.
    PARAMS[1] = new InstructionBase.ParamDecl("r", AddressingModeImm.INFO(Shared.index));
    SITUATIONS = new ISituation.IInfo[] { _Random.INFO, ZeroSituation.INFO };
  }
}

/*
 * Declares the BIC_IMMEDIATE instruction for the model: its name, five typed parameters and two
 * test situations, passed to InstructionBase by the constructor. PARAMS is allocated with five
 * slots, and the static block fills it and SITUATIONS during class initialization, before any
 * instance is built. createCallBuilder returns a Builder. Once its arguments are set, getCall
 * reads them back by name and wraps a BIC_IMMEDIATE operation in an instruction and then an
 * InstructionCall.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;
import ru.galrivex.microtesk.model.arm.op.BIC_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionBIC_IMMEDIATE extends InstructionBase {
  public static final String NAME = "BIC_IMMEDIATE";
  public static final InstructionBase.ParamDecl[] PARAMS = new InstructionBase.ParamDecl[5];
  public static final ISituation.IInfo[] SITUATIONS;

  public InstructionBIC_IMMEDIATE() {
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
      // These names must equal the ParamDecl names below. All five modes go to BIC_IMMEDIATE as
      // mode objects, and access is called on none of them.
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");
      final IAddressingMode src3 = getArgument("src3");
      
      return new InstructionCall(Shared.__RESETTER,
	                              new instruction(new BIC_IMMEDIATE(cond, sets, src1, src2, src3)));
    }
  }

  static {
    PARAMS[0] = new InstructionBase.ParamDecl("cond", Condition.INFO);
    PARAMS[1] = new InstructionBase.ParamDecl("sets", setS.INFO);
    PARAMS[2] = new InstructionBase.ParamDecl("src1", REG.INFO);
    PARAMS[3] = new InstructionBase.ParamDecl("src2", REG.INFO);
    // Apart from the name and the operation built, only this declaration differs from
    // InstructionBIC: src3 is an IMMEDIATE mode instead of DATA_PROCESSING.
    PARAMS[4] = new InstructionBase.ParamDecl("src3", IMMEDIATE.INFO);
    SITUATIONS = new ISituation.IInfo[] { _Random.INFO, ZeroSituation.INFO };
  }
}

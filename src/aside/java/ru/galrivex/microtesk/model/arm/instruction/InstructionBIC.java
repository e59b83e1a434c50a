/*
 * Declares the BIC instruction for the model: a name, five typed parameters and two test
 * situations, all passed to InstructionBase by the constructor. The static block fills PARAMS and
 * SITUATIONS during class initialization, so no instance sees an unfilled slot. A caller takes a
 * Builder from createCallBuilder and sets its arguments. getCall then reads them back by name and
 * nests a BIC operation inside an instruction inside an InstructionCall.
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
import ru.galrivex.microtesk.model.arm.mode.DATA_PROCESSING;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;
import ru.galrivex.microtesk.model.arm.op.BIC;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionBIC extends InstructionBase {
  public static final String NAME = "BIC";
  public static final InstructionBase.ParamDecl[] PARAMS = new InstructionBase.ParamDecl[5];
  public static final ISituation.IInfo[] SITUATIONS;

  public InstructionBIC() {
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
      // Each key must match a ParamDecl name in the static block. The five modes are handed to BIC
      // unchanged, in the order cond, sets, src1, src2, src3.
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");
      final IAddressingMode src3 = getArgument("src3");

      return new InstructionCall(Shared.__RESETTER,
          new instruction(new BIC(cond, sets, src1, src2, src3)));
    }
  }

  static {
    PARAMS[0] = new InstructionBase.ParamDecl("cond", Condition.INFO);
    PARAMS[1] = new InstructionBase.ParamDecl("sets", setS.INFO);
    PARAMS[2] = new InstructionBase.ParamDecl("src1", REG.INFO);
    PARAMS[3] = new InstructionBase.ParamDecl("src2", REG.INFO);
    // The third source uses a DATA_PROCESSING mode, and this is what separates this class from
    // InstructionBIC_IMMEDIATE.
    PARAMS[4] = new InstructionBase.ParamDecl("src3", DATA_PROCESSING.INFO);
    SITUATIONS = new ISituation.IInfo[] {_Random.INFO, ZeroSituation.INFO};
  }
}

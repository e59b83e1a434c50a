/*
 * Declares one load instruction to the framework by giving InstructionBase its name, five typed
 * parameters and two test situations. createCallBuilder hands out a Builder. Callers set its
 * arguments and then call getCall, which reads them back by name. getCall wraps a new
 * LDRBT_REGISTER_POST_INDEXED operation in an instruction, and that instruction in an
 * InstructionCall together with Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.op.LDRBT_REGISTER_POST_INDEXED;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionLDRBT_REGISTER_POST_INDEXED extends InstructionBase {

  public final static String NAME = "LDRBT_REGISTER_POST_INDEXED";

  /**
   * Builder.getCall looks up each parameter by these exact names, so renaming an entry here means
   * changing the matching getArgument string too. Both r and offset are immediates typed by
   * Shared.index.
   */
  public final static ParamDecl[] PARAMS = new ParamDecl[] {
    new ParamDecl("cond",Condition.INFO),
    new ParamDecl("src1",REG.INFO),
    new ParamDecl("r",AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("offset",AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("Ubit",setU.INFO)
};

  /**
   * Situations listed for this instruction; the constructor passes them unchanged to the base
   * class.
   */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {  _Random.INFO, ZeroSituation.INFO  };

  public InstructionLDRBT_REGISTER_POST_INDEXED() {
    super(NAME,PARAMS,SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder() {
    return new  Builder();
  }

  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      // cond, src1 and Ubit reach the operation as addressing modes, while r and offset are
      // unwrapped with access() first. The name Ubit must keep its capital U to match PARAMS.
      final IAddressingMode cond_alias=getArgument("cond");
      final IAddressingMode src1_alias=getArgument("src1");
      final IAddressingMode r_alias=getArgument("r");
      final IAddressingMode offset_alias=getArgument("offset");
      final IAddressingMode ubit_alias=getArgument("Ubit");
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(new LDRBT_REGISTER_POST_INDEXED(cond_alias,src1_alias,r_alias.access(),offset_alias.access(),ubit_alias))
      );
    }
  }
}

/*
 * Describes the register-offset byte load to the framework. It passes a name, five parameter
 * declarations and two situations to InstructionBase. Arguments are collected in a Builder
 * obtained from createCallBuilder. Its getCall assembles an InstructionCall from Shared.__RESETTER
 * and an instruction wrapping a new LDRB_REGISTER_OFF operation.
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
import ru.galrivex.microtesk.model.arm.op.LDRB_REGISTER_OFF;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionLDRB_REGISTER_OFF extends InstructionBase {

  public final static String NAME = "LDRB_REGISTER_OFF";

  /**
   * The order here differs from the sibling load instructions: offset and Ubit come before r. The
   * LDRB_REGISTER_OFF constructor takes its arguments in this same order, so reordering the
   * entries also means reordering the call in getCall.
   */
  public final static ParamDecl[] PARAMS = new ParamDecl[] {
    new ParamDecl("cond",Condition.INFO),
    new ParamDecl("src1",REG.INFO),
    new ParamDecl("offset",AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("Ubit",setU.INFO),
    new ParamDecl("r",AddressingModeImm.INFO(Shared.index))
};

  /**
   * Situations for this instruction, handed to the base constructor.
   */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {  _Random.INFO, ZeroSituation.INFO  };

  public InstructionLDRB_REGISTER_OFF() {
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
      // Lookups follow the PARAMS order. offset and r, both typed by Shared.index, are unwrapped
      // with access() at their positions, the third and fifth arguments. Ubit stays an addressing
      // mode and goes in as the fourth argument.
      final IAddressingMode cond_alias=getArgument("cond");
      final IAddressingMode src1_alias=getArgument("src1");
      final IAddressingMode offset_alias=getArgument("offset");
      final IAddressingMode ubit_alias=getArgument("Ubit");
      final IAddressingMode r_alias=getArgument("r");
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(new LDRB_REGISTER_OFF(cond_alias,src1_alias,offset_alias.access(),ubit_alias,r_alias.access()))
      );
    }
  }
}

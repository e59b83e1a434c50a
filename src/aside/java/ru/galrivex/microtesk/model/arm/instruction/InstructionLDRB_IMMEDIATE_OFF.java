/*
 * Defines the immediate-offset byte load for the framework. Construction passes the name,
 * parameter declarations and situation list to InstructionBase. Each Builder obtained from
 * createCallBuilder is filled with arguments. Its getCall then produces an InstructionCall, in
 * which Shared.__RESETTER accompanies an instruction built around a new LDRB_IMMEDIATE_OFF
 * operation.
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
import ru.galrivex.microtesk.model.arm.op.LDRB_IMMEDIATE_OFF;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionLDRB_IMMEDIATE_OFF extends InstructionBase {

  public final static String NAME = "LDRB_IMMEDIATE_OFF";

  /**
   * Here offset is an immediate typed by Shared.Bit12, while r keeps the Shared.index type.
   * getCall looks up all five entries by exactly these names.
   */
  public final static ParamDecl[] PARAMS = new ParamDecl[] {
    new ParamDecl("cond",Condition.INFO),
    new ParamDecl("src1",REG.INFO),
    new ParamDecl("r",AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("offset",AddressingModeImm.INFO(Shared.Bit12)),
    new ParamDecl("Ubit",setU.INFO)
};

  /**
   * Situations for this instruction, stored by the base class through the constructor.
   */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {  _Random.INFO, ZeroSituation.INFO  };

  public InstructionLDRB_IMMEDIATE_OFF() {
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
      // The two immediates, r and offset, are passed to the operation through access(). The
      // remaining modes go in as they are, in the order declared in PARAMS. Ubit must be spelled
      // with a capital U to be found.
      final IAddressingMode cond_alias=getArgument("cond");
      final IAddressingMode src1_alias=getArgument("src1");
      final IAddressingMode r_alias=getArgument("r");
      final IAddressingMode offset_alias=getArgument("offset");
      final IAddressingMode ubit_alias=getArgument("Ubit");
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(new LDRB_IMMEDIATE_OFF(cond_alias,src1_alias,r_alias.access(),offset_alias.access(),ubit_alias))
      );
    }
  }
}

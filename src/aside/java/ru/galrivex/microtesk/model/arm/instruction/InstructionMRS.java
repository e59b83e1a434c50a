/*
 * Describes MRS to the model API with three parameters (a condition, a FLAGREG operand and an
 * immediate over Shared.index) plus two situation descriptors, all given to InstructionBase. A
 * Builder from createCallBuilder has its arguments bound by name. getCall reads them and returns
 * an InstructionCall wrapping a new MRS op.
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
import ru.galrivex.microtesk.model.arm.mode.FLAGREG;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionMRS extends InstructionBase
{
  public static final String NAME = "MRS";

  /**
   * getCall looks up these three names and passes them to the op constructor in this order, so
   * both lists must stay in step.
   */
  public static final ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase.ParamDecl[] PARAMS =
  {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("src1", FLAGREG.INFO),
    new ParamDecl("src2", AddressingModeImm.INFO(Shared.index))
  };

  public static final ISituation.IInfo[] SITUATIONS =
  {
      _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionMRS()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    return new Builder();
  }

  /**
   * Builder is a non-static inner class, so each one is tied to this instruction, and each
   * createCallBuilder call makes a fresh one.
   */
  private class Builder extends CallBuilderBase
  {
    public Builder()
    {
      super(InstructionMRS.PARAMS);
    }

    @Override
    public IInstructionCall getCall()
      throws ConfigurationException
    {
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode src1 = getArgument("src1");
      // src2 is declared through AddressingModeImm over Shared.index, so the op receives
      // src2.access(), while cond and src1 go in as addressing modes.
      final IAddressingMode src2 = getArgument("src2");

      return new InstructionCall(Shared.__RESETTER, new instruction(new ru.galrivex.microtesk.model.arm.op.MRS(cond, src1, src2.access())));
    }
  }
}

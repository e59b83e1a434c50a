/*
 * Describes MVN to the model API with the same four parameter kinds as InstructionMOV (a
 * condition, a setS flag, a register and a DATA_PROCESSING operand) and the same two situation
 * descriptors. A Builder from createCallBuilder has its arguments bound by name. getCall then
 * reads them and returns an InstructionCall wrapping a new MVN op. Only the name and the op class
 * differ from MOV.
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
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionMVN extends InstructionBase
{
  public static final String NAME = "MVN";

  /**
   * getCall uses these names as lookup keys and passes the values to the MVN op in this order, so
   * both must change together.
   */
  public static final ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase.ParamDecl[] PARAMS =
  {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("sets", setS.INFO),
    new ParamDecl("src1", REG.INFO),
    new ParamDecl("src2", DATA_PROCESSING.INFO)
  };

  public static final ISituation.IInfo[] SITUATIONS =
  {
      _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionMVN()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    return new Builder();
  }

  /**
   * Builder is a non-static inner class, so each one is tied to this instruction instance, and
   * each createCallBuilder call produces a new one.
   */
  private class Builder extends CallBuilderBase
  {
    public Builder()
    {
      super(InstructionMVN.PARAMS);
    }

    @Override
    public IInstructionCall getCall()
      throws ConfigurationException
    {
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");

      // The four addressing modes go to the MVN op unchanged and in declaration order, with src2
      // passed as its DATA_PROCESSING mode object.
      return new InstructionCall(Shared.__RESETTER, new instruction(new ru.galrivex.microtesk.model.arm.op.MVN(cond, sets, src1, src2)));
    }
  }
}

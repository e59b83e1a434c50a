/*
 * Describes MOV to the model API: a condition, a setS flag, a register and a DATA_PROCESSING
 * operand are declared as parameters and passed to InstructionBase with two situation descriptors.
 * A Builder from createCallBuilder has its arguments bound by name. Its getCall reads the four
 * arguments back and returns an InstructionCall wrapping a new MOV op.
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

public final class InstructionMOV extends InstructionBase
{
  public static final String NAME = "MOV";

  /**
   * getCall uses these names as lookup keys and passes the values to the MOV op in this same
   * order, so both places must change together.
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

  public InstructionMOV()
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
   * each createCallBuilder call makes a new one.
   */
  private class Builder extends CallBuilderBase
  {
    public Builder()
    {
      super(InstructionMOV.PARAMS);
    }

    @Override
    public IInstructionCall getCall()
      throws ConfigurationException
    {
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");

      // src2 keeps its DATA_PROCESSING mode and is passed as that mode object, not as an access()
      // result. The arguments are forwarded in declaration order.
      return new InstructionCall(Shared.__RESETTER, new instruction(new ru.galrivex.microtesk.model.arm.op.MOV(cond, sets, src1, src2)));
    }
  }
}

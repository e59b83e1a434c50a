/*
 * Describes the immediate form of MOV: a condition, a setS flag, a register and an IMMEDIATE
 * operand are declared and handed to InstructionBase with two situation descriptors. Each Builder
 * from createCallBuilder binds arguments by name. getCall then reads all four and wraps a new
 * MOV_IMMEDIATE op in an instruction inside an InstructionCall. Only the type of src2 and the op
 * class differ from InstructionMOV.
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
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionMOV_IMMEDIATE extends InstructionBase
{
  public static final String NAME = "MOV_IMMEDIATE";

  /**
   * The four names are the keys getCall uses, and their order is the op constructor's argument
   * order.
   */
  public static final ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase.ParamDecl[] PARAMS =
  {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("sets", setS.INFO),
    new ParamDecl("src1", REG.INFO),
    new ParamDecl("src2", IMMEDIATE.INFO)
  };

  public static final ISituation.IInfo[] SITUATIONS =
  {
      _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionMOV_IMMEDIATE()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    return new Builder();
  }

  /**
   * Builder is a non-static inner class, so each one holds this instruction instance, and
   * createCallBuilder returns a new one each time.
   */
  private class Builder extends CallBuilderBase
  {
    public Builder()
    {
      super(InstructionMOV_IMMEDIATE.PARAMS);
    }

    @Override
    public IInstructionCall getCall()
      throws ConfigurationException
    {
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode src1 = getArgument("src1");
      // src2 is declared with the IMMEDIATE mode type, not AddressingModeImm. It therefore goes to
      // the op as the mode object, with no access() call like the one MRS makes for its immediate.
      final IAddressingMode src2 = getArgument("src2");

      return new InstructionCall(Shared.__RESETTER, new instruction(new ru.galrivex.microtesk.model.arm.op.MOV_IMMEDIATE(cond, sets, src1, src2)));
    }
  }
}

/*
 * Defines the RSC_IMMEDIATE instruction entry: a name, five parameters and two situations, all
 * given to InstructionBase by the constructor. Building a concrete call goes through a fresh
 * Builder. The Builder's getCall fetches the five arguments by name and hands them, in declared
 * order, to an RSC_IMMEDIATE operation. That operation is then wrapped in instruction and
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
import ru.galrivex.microtesk.model.arm.op.RSC_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionRSC_IMMEDIATE extends InstructionBase
{
  public static final String NAME = "RSC_IMMEDIATE";

  /**
   * Same layout as the register form except the last slot, which takes an IMMEDIATE mode. getCall
   * relies on this order when it calls the RSC_IMMEDIATE constructor.
   */
  public static final ParamDecl[] PARAMS =
  {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("sets", setS.INFO),
    new ParamDecl("src1", REG.INFO),
    new ParamDecl("src2", REG.INFO),
    new ParamDecl("src3", IMMEDIATE.INFO)
  };

  /**
   * Just two situations are declared: the random one and ZeroSituation.
   */
  public static final ISituation.IInfo[] SITUATIONS =
  {
    _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionRSC_IMMEDIATE()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    // Every request gets its own Builder instance.
    return new Builder();
  }

  private class Builder extends CallBuilderBase
  {
    public Builder()
    {
      // The builder receives this class's PARAMS, which is where the names read below come from.
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException
    {
      // The lookup strings are the parameter names from PARAMS, and they must stay identical to
      // them.
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");
      final IAddressingMode src3 = getArgument("src3");

      // The five modes pass straight into the operation. The operation is then wrapped twice, with
      // the shared resetter given to InstructionCall alongside it.
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(
          new RSC_IMMEDIATE(
            cond,
            sets,
            src1,
            src2,
            src3
          )
        )
      );
    }
  }
}

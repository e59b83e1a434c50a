/*
 * Describes MLA to the model API as six parameters (a condition, a setS flag and four registers)
 * plus two situation descriptors, all given to InstructionBase. A Builder obtained from
 * createCallBuilder has its arguments bound by name. getCall then fetches all six and returns an
 * InstructionCall holding a new MLA op wrapped in an instruction.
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
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionMLA extends InstructionBase
{
  public static final String NAME = "MLA";

  /**
   * These six names are the lookup keys in getCall, and their order is the argument order of the
   * op constructor. src1 to src4 share the REG kind, so only their position tells them apart.
   */
  public static final ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase.ParamDecl[] PARAMS =
  {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("sets", setS.INFO),
    new ParamDecl("src1", REG.INFO),
    new ParamDecl("src2", REG.INFO),
    new ParamDecl("src3", REG.INFO),
    new ParamDecl("src4", REG.INFO)
  };

  public static final ISituation.IInfo[] SITUATIONS =
  {
      _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionMLA()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    return new Builder();
  }

  /**
   * Each call to createCallBuilder creates a new inner Builder bound to this instruction instance.
   */
  private class Builder extends CallBuilderBase
  {
    public Builder()
    {
      // The builder gets the same PARAMS array as the instruction, so both work from one parameter
      // list.
      super(InstructionMLA.PARAMS);
    }

    @Override
    public IInstructionCall getCall()
      throws ConfigurationException
    {
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");
      final IAddressingMode src3 = getArgument("src3");
      final IAddressingMode src4 = getArgument("src4");

      // Every argument is passed to the MLA op as the addressing mode itself. Unlike the load
      // instructions, no parameter here is an immediate read through access().
      return new InstructionCall(Shared.__RESETTER, new instruction(new ru.galrivex.microtesk.model.arm.op.MLA(cond, sets, src1, src2, src3, src4)));
    }
  }
}

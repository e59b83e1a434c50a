/*
 * Describes the "SWP" instruction: one condition operand and three register operands, with no setS
 * parameter. The constructor gives NAME, PARAMS and SITUATIONS to InstructionBase, and
 * createCallBuilder hands out a Builder set up with PARAMS. getCall fetches cond, rn, rd and rm by
 * name, builds a SWP operation, and wraps it first in instruction and then in an InstructionCall
 * carrying Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.op.SWP;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionSWP extends InstructionBase
{
  public static final String NAME = "SWP";

  /**
   * All three register operands share REG.INFO, so only their names tell them apart. Those names
   * must match the getArgument lookups.
   */
  public static final ParamDecl[] PARAMS =
  {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("rn", REG.INFO),
    new ParamDecl("rd", REG.INFO),
    new ParamDecl("rm", REG.INFO),
  };

  public static final ISituation.IInfo[] SITUATIONS =
  {
    _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionSWP()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    return new Builder();
  }

  private final class Builder extends CallBuilderBase
  {
    public Builder()
    {
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException
    {
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode rn = getArgument("rn");
      final IAddressingMode rd = getArgument("rd");
      final IAddressingMode rm = getArgument("rm");

      // The operands are passed to SWP as cond, rn, rd, rm. That positional order is what binds
      // each register to its role.
      return new InstructionCall(
          Shared.__RESETTER,
          new instruction(new SWP(cond, rn, rd, rm))
          );
    }
  }
}

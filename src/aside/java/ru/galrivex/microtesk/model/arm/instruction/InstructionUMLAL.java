/*
 * Describes the six-operand "UMLAL" instruction: a condition, a setS flag and four register
 * operands named low, high, src1 and src2. The constructor gives NAME, PARAMS and SITUATIONS to
 * InstructionBase. createCallBuilder returns a new Builder set up with PARAMS. getCall fetches all
 * six arguments by name, creates a UMLAL operation, and wraps it in instruction and then in an
 * InstructionCall alongside Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.op.UMLAL;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionUMLAL extends InstructionBase
{
  public static final String NAME = "UMLAL";

  /**
   * Four entries share REG.INFO, so low, high, src1 and src2 differ only by name. Each name must
   * match its getArgument string exactly.
   */
  public static final ParamDecl[] PARAMS =
  {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("sets", setS.INFO),
    new ParamDecl("low", REG.INFO),
    new ParamDecl("high", REG.INFO),
    new ParamDecl("src1", REG.INFO),
    new ParamDecl("src2", REG.INFO),
  };

  public static final ISituation.IInfo[] SITUATIONS =
  {
    _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionUMLAL()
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
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode low = getArgument("low");
      final IAddressingMode high = getArgument("high");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");

      // UMLAL receives cond, sets, low, high, src1, src2 by position. Mixing up low and high here
      // would swap their roles without any error at this level.
      return new InstructionCall(
          Shared.__RESETTER,
          new instruction(new UMLAL(cond, sets, low, high, src1, src2))
          );
    }
  }
}

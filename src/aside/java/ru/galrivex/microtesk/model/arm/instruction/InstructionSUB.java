/*
 * Describes the "SUB" instruction to the InstructionBase framework and turns its named arguments
 * into an executable call. The constructor passes the static NAME, PARAMS and SITUATIONS tables to
 * the superclass. createCallBuilder returns a Builder set up with the same PARAMS. Its getCall
 * reads each of the five arguments back by name and nests them in a SUB operation, which is
 * wrapped in instruction and then in an InstructionCall together with Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.op.SUB;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionSUB extends InstructionBase
{
  public static final String NAME = "SUB";

  /**
   * The constructor and every Builder use this parameter list, so each name here must match a
   * string later passed to getArgument. src3 is the only operand declared with
   * DATA_PROCESSING.INFO.
   */
  public static final ParamDecl[] PARAMS =
  {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("sets", setS.INFO),
    new ParamDecl("src1", REG.INFO),
    new ParamDecl("src2", REG.INFO),
    new ParamDecl("src3", DATA_PROCESSING.INFO),
  };

  public static final ISituation.IInfo[] SITUATIONS =
  {
    _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionSUB()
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
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");
      final IAddressingMode src3 = getArgument("src3");

      // Each value was fetched by name, so the argument order in this SUB constructor call, not
      // the order of PARAMS, decides which operand goes where.
      return new InstructionCall(
          Shared.__RESETTER,
          new instruction(new SUB(cond, sets, src1, src2, src3))
          );
    }
  }
}

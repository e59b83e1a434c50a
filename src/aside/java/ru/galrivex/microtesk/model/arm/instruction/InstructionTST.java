/*
 * Describes the three-operand "TST" instruction: a condition, a register source and a
 * DATA_PROCESSING source. The constructor gives the static tables to InstructionBase.
 * createCallBuilder returns a new Builder set up with PARAMS. Its getCall fetches cond, src1 and
 * src2 by name, creates a TST operation, and wraps it in instruction and then in an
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
import ru.galrivex.microtesk.model.arm.mode.DATA_PROCESSING;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.op.TST;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionTST extends InstructionBase
{
  public static final String NAME = "TST";

  /**
   * The same three names appear as getArgument strings in Builder.getCall. Changing one side alone
   * breaks the match.
   */
  public static final ParamDecl[] PARAMS =
  {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("src1", REG.INFO),
    new ParamDecl("src2", DATA_PROCESSING.INFO),
  };

  public static final ISituation.IInfo[] SITUATIONS =
  {
    _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionTST()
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
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");

      // cond, src1, src2 go to the TST constructor by position, so reordering them changes the
      // operand roles.
      return new InstructionCall(
          Shared.__RESETTER,
          new instruction(new TST(cond, src1, src2))
          );
    }
  }
}

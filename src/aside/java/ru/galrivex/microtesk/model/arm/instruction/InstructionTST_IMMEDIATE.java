/*
 * Same flow as the TST description, except that src2 is declared with IMMEDIATE.INFO and the
 * nested operation is a TST_IMMEDIATE. The static tables go to InstructionBase. Each
 * createCallBuilder call returns a new Builder, and its getCall fetches the three arguments by
 * name. It then wraps the operation in instruction and in an InstructionCall carrying
 * Shared.__RESETTER, with random and zero as the listed situations.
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
import ru.galrivex.microtesk.model.arm.op.TST_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionTST_IMMEDIATE extends InstructionBase
{
  public static final String NAME = "TST_IMMEDIATE";

  /**
   * Only the kind of src2 sets this list apart from the register-operand TST list. Keep these
   * names in step with the getArgument strings.
   */
  public static final ParamDecl[] PARAMS =
  {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("src1", REG.INFO),
    new ParamDecl("src2", IMMEDIATE.INFO),
  };

  public static final ISituation.IInfo[] SITUATIONS =
  {
    _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionTST_IMMEDIATE()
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

      // The TST_IMMEDIATE constructor receives the operands positionally as cond, src1, src2. This
      // order decides each value's role.
      return new InstructionCall(
          Shared.__RESETTER,
          new instruction(new TST_IMMEDIATE(cond, src1, src2))
          );
    }
  }
}

/*
 * Describes the three-operand "TEQ" instruction, which has a condition, a register and a
 * DATA_PROCESSING operand, and no setS parameter. InstructionBase receives the static NAME, PARAMS
 * and SITUATIONS tables. A Builder created per createCallBuilder call reads cond, src1 and src2 by
 * name and nests them in a TEQ operation. That operation is wrapped in instruction and then in an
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
import ru.galrivex.microtesk.model.arm.op.TEQ;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionTEQ extends InstructionBase
{
  public static final String NAME = "TEQ";

  /**
   * Only src2 uses DATA_PROCESSING.INFO. Each name must be spelled exactly as in the matching
   * getArgument call inside Builder.getCall.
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

  public InstructionTEQ()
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

      // The TEQ constructor takes cond, src1, src2 positionally, so this order fixes the meaning
      // of each operand.
      return new InstructionCall(
          Shared.__RESETTER,
          new instruction(new TEQ(cond, src1, src2))
          );
    }
  }
}

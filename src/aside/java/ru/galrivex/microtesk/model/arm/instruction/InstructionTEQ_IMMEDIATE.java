/*
 * Follows the same registration and call-building flow as the TEQ description, with src2 declared
 * as IMMEDIATE.INFO rather than DATA_PROCESSING.INFO. getCall fetches cond, src1 and src2 by name
 * and builds a TEQ_IMMEDIATE operation. That operation is wrapped in instruction and then in an
 * InstructionCall carrying Shared.__RESETTER. Random and zero are the two situations listed for
 * it.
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
import ru.galrivex.microtesk.model.arm.op.TEQ_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionTEQ_IMMEDIATE extends InstructionBase
{
  public static final String NAME = "TEQ_IMMEDIATE";

  /**
   * The declared kind of src2 is the only difference from the register-operand TEQ list. These
   * names must match the strings used in getCall.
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

  public InstructionTEQ_IMMEDIATE()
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

      // Arguments are matched to the TEQ_IMMEDIATE constructor by position. This line, not PARAMS,
      // decides which value becomes which operand.
      return new InstructionCall(
          Shared.__RESETTER,
          new instruction(new TEQ_IMMEDIATE(cond, src1, src2))
          );
    }
  }
}

/*
 * Works the same way as the plain SUB description: the static tables go to InstructionBase, a
 * fresh Builder is handed out, and getCall looks up the arguments by name to build the operation.
 * The only differences are that src3 is declared with IMMEDIATE.INFO rather than
 * DATA_PROCESSING.INFO, and that the nested operation is a SUB_IMMEDIATE. Both descriptions offer
 * the same two situations, random and zero.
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
import ru.galrivex.microtesk.model.arm.op.SUB_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionSUB_IMMEDIATE extends InstructionBase
{
  public static final String NAME = "SUB_IMMEDIATE";

  /**
   * The five names here have to stay in step with the getArgument strings in Builder.getCall. The
   * declared kind of src3 is the one change from the register-operand form.
   */
  public static final ParamDecl[] PARAMS =
  {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("sets", setS.INFO),
    new ParamDecl("src1", REG.INFO),
    new ParamDecl("src2", REG.INFO),
    new ParamDecl("src3", IMMEDIATE.INFO),
  };

  public static final ISituation.IInfo[] SITUATIONS =
  {
    _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionSUB_IMMEDIATE()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * Each request gets its own Builder instance, and that instance reads the shared static PARAMS
   * array.
   */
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

      // The five arguments are passed to SUB_IMMEDIATE by position. Reordering them here changes
      // operand roles even if PARAMS stays the same.
      return new InstructionCall(
          Shared.__RESETTER,
          new instruction(new SUB_IMMEDIATE(cond, sets, src1, src2, src3))
          );
    }
  }
}

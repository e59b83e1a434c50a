/*
 * Provides the model entry for SBC_IMMEDIATE: a name, five parameters and the two situations it
 * accepts, passed to InstructionBase on construction. A call is made by obtaining a Builder,
 * setting arguments, then invoking getCall. That method reads each argument by name and builds
 * SBC_IMMEDIATE from them, then wraps it in instruction and InstructionCall.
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
import ru.galrivex.microtesk.model.arm.op.SBC_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionSBC_IMMEDIATE extends InstructionBase
{
  public static final String NAME = "SBC_IMMEDIATE";

  /**
   * The final parameter is an IMMEDIATE mode. The order of the table is the order in which getCall
   * passes the values to SBC_IMMEDIATE.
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
   * Two situations: random and zero.
   */
  public static final ISituation.IInfo[] SITUATIONS =
  {
    _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionSBC_IMMEDIATE()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    // A fresh builder each time, so separate calls are built by separate objects.
    return new Builder();
  }

  private class Builder extends CallBuilderBase
  {
    public Builder()
    {
      // The builder takes its parameter list from the enclosing class's PARAMS array.
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException
    {
      // Keys here must equal the ParamDecl names above, and the two must be edited together.
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");
      final IAddressingMode src3 = getArgument("src3");

      // All five modes reach the operation untouched. The shared resetter is the first argument of
      // InstructionCall.
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(
          new SBC_IMMEDIATE(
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

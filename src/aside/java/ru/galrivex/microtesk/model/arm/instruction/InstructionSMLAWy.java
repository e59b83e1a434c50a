/*
 * Defines SMLAWy for the model. A name, six parameters and two situations go to InstructionBase.
 * Four operands (rd, rn, rs, rm) are immediate modes of type Shared.index, while cond and the setY
 * bit selector are modes passed whole. getCall on a fresh Builder fetches the arguments by name,
 * unwraps the index ones with access(), and wraps the resulting SMLAWy in instruction and
 * InstructionCall.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingModeImm;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.setY;
import ru.galrivex.microtesk.model.arm.op.SMLAWy;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionSMLAWy extends InstructionBase
{
  public static final String NAME = "SMLAWy";

  /**
   * ybit sits between rs and rm, and SMLAWy takes its arguments in this same sequence. There is no
   * x selector and no sets parameter here.
   */
  public static final ParamDecl[] PARAMS =
  {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("rn", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("rs", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("ybit", setY.INFO),
    new ParamDecl("rm", AddressingModeImm.INFO(Shared.index))
  };

  /**
   * Only random and zero situations are declared.
   */
  public static final ISituation.IInfo[] SITUATIONS =
  {
    _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionSMLAWy()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    // Each request yields a separate builder.
    return new Builder();
  }

  private class Builder extends CallBuilderBase
  {
    public Builder()
    {
      // Passes the outer PARAMS table, so the six names read below are the declared ones.
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException
    {
      // The lookup names follow PARAMS exactly and must be kept in step with it.
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode rd = getArgument("rd");
      final IAddressingMode rn = getArgument("rn");
      final IAddressingMode rs = getArgument("rs");
      final IAddressingMode ybit = getArgument("ybit");
      final IAddressingMode rm = getArgument("rm");

      // The four index operands are unwrapped with access() before the call, while cond and ybit
      // are passed as modes. The shared resetter goes to InstructionCall together with the wrapped
      // operation.
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(
          new SMLAWy(
            cond,
            rd.access(),
            rn.access(),
            rs.access(),
            ybit,
            rm.access()
          )
        )
      );
    }
  }
}

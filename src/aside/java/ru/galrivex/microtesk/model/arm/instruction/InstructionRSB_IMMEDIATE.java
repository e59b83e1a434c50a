/*
 * Describes one instruction to the model: its name, five typed parameters and the two situations
 * it supports. All three are handed to InstructionBase when the object is built. Each call to
 * createCallBuilder yields a fresh Builder. That builder's getCall reads the argument set for each
 * parameter by name and nests them as RSB_IMMEDIATE inside instruction inside an InstructionCall.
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
import ru.galrivex.microtesk.model.arm.op.RSB_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionRSB_IMMEDIATE extends InstructionBase
{
  public static final String NAME = "RSB_IMMEDIATE";

  /**
   * Order matters: getCall forwards the arguments to the RSB_IMMEDIATE constructor in this same
   * order. The last parameter takes an IMMEDIATE mode where the register-register forms use
   * DATA_PROCESSING.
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
   * Only two situations are listed for this instruction: the random one and the built-in zero one.
   */
  public static final ISituation.IInfo[] SITUATIONS =
  {
    _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionRSB_IMMEDIATE()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    // A new builder per request, so each call is assembled in its own builder object.
    return new Builder();
  }

  private class Builder extends CallBuilderBase
  {
    public Builder()
    {
      // Hands the builder the outer class's parameter table; the names looked up in getCall are
      // the ones declared there.
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException
    {
      // These keys must match the ParamDecl names letter for letter, so renaming a parameter means
      // changing both places.
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");
      final IAddressingMode src3 = getArgument("src3");

      // All five modes go to the operation unchanged, with no access() call. The result is wrapped
      // in instruction and paired with the shared resetter.
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(
          new RSB_IMMEDIATE(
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

/*
 * Registers SMLAL with the model using a name, a six-entry parameter table and two situations
 * supplied to InstructionBase. Unlike the data-processing forms, every operand after cond and sets
 * is a REG mode, and there is no immediate or shifted operand. createCallBuilder returns a new
 * Builder. Its getCall collects the six arguments by name and builds SMLAL inside instruction and
 * InstructionCall.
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
import ru.galrivex.microtesk.model.arm.op.SMLAL;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionSMLAL extends InstructionBase
{
  public static final String NAME = "SMLAL";

  /**
   * low and high come before the two sources, and SMLAL receives them in that order. Swapping
   * entries here without changing getCall would misroute the registers.
   */
  public static final ParamDecl[] PARAMS =
  {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("sets", setS.INFO),
    new ParamDecl("low", REG.INFO),
    new ParamDecl("high" , REG.INFO),
    new ParamDecl("src1", REG.INFO),
    new ParamDecl("src2", REG.INFO)
  };

  /**
   * Only random and zero situations are declared for SMLAL.
   */
  public static final ISituation.IInfo[] SITUATIONS =
  {
    _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionSMLAL()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    // Each request receives its own Builder object.
    return new Builder();
  }

  private class Builder extends CallBuilderBase
  {
    public Builder()
    {
      // Sets up the builder with the same six declarations as the outer class.
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException
    {
      // The six lookups use the PARAMS names verbatim, including low and high, so renaming must be
      // done in both places.
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode low = getArgument("low");
      final IAddressingMode high = getArgument("high");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");

      // The register modes go in as modes, without access(). The SMLAL operation is wrapped in
      // instruction and then in InstructionCall together with the shared resetter.
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(
          new SMLAL(
            cond,
            sets,
            low,
            high,
            src1,
            src2
          )
        )
      );
    }
  }
}

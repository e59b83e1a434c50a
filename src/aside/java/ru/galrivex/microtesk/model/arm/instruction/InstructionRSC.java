/*
 * Registers one instruction with the model by passing its name, parameter table and situation list
 * to InstructionBase. Callers obtain a Builder from createCallBuilder, fill in the arguments and
 * then call getCall. That method pulls each argument out by its declared name and builds an RSC
 * operation from them, wrapped in instruction and then in an InstructionCall.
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
import ru.galrivex.microtesk.model.arm.op.RSC;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionRSC extends InstructionBase
{
  public static final String NAME = "RSC";

  /**
   * The third source is a DATA_PROCESSING mode, not an immediate; the two sources before it are
   * REG modes. The positions here match the argument order of the RSC constructor used in getCall.
   */
  public static final ParamDecl[] PARAMS =
  {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("sets", setS.INFO),
    new ParamDecl("src1", REG.INFO),
    new ParamDecl("src2", REG.INFO),
    new ParamDecl("src3", DATA_PROCESSING.INFO)
  };

  /**
   * Situations the instruction offers: random and zero, nothing else.
   */
  public static final ISituation.IInfo[] SITUATIONS =
  {
    _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionRSC()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    // Returns a separate builder on every call rather than reusing one.
    return new Builder();
  }

  private class Builder extends CallBuilderBase
  {
    public Builder()
    {
      // The builder is configured from the same static PARAMS array, so the outer table and the
      // builder always agree.
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException
    {
      // Each lookup key repeats a name from PARAMS. A mismatch between the two would break the
      // link between a declared parameter and its value.
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");
      final IAddressingMode src3 = getArgument("src3");

      // Nesting runs InstructionCall, then instruction, then RSC. The modes are passed in PARAMS
      // order without unwrapping.
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(
          new RSC(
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

/*
 * Declares the SBC instruction to the model. Its name, a five-entry parameter table and two
 * situations are stored through the InstructionBase constructor. To produce a call, a client takes
 * the Builder from createCallBuilder. getCall then turns the named arguments into an SBC operation
 * inside instruction, inside an InstructionCall that also carries the shared resetter.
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
import ru.galrivex.microtesk.model.arm.op.SBC;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionSBC extends InstructionBase
{
  public static final String NAME = "SBC";

  /**
   * cond and sets come first, then two REG sources, then a DATA_PROCESSING operand. The SBC
   * constructor in getCall receives them in exactly this order.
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
   * Situations available for SBC: random and zero only.
   */
  public static final ISituation.IInfo[] SITUATIONS =
  {
    _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionSBC()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    // No builder is shared; each request creates one.
    return new Builder();
  }

  private class Builder extends CallBuilderBase
  {
    public Builder()
    {
      // Builds on the outer PARAMS table, so the builder's parameters are those declared above.
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException
    {
      // Names used here copy those in PARAMS, and renaming one side alone would leave them out of
      // step.
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");
      final IAddressingMode src3 = getArgument("src3");

      // The modes are forwarded as they are, with no access() unwrapping. The operation is wrapped
      // in instruction and then InstructionCall.
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(
          new SBC(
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

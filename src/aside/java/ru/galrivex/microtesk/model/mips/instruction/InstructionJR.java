/*
 * Registers the JR instruction with a single register parameter, rs, declared through
 * REG_IND_ZERO, and with the random and zero situations. createCallBuilder hands out a Builder.
 * Its getCall reads rs by name and wraps a JR operation in an executable InstructionCall.
 */
package ru.galrivex.microtesk.model.mips.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.RandomSituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.JR;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * {@link InstructionJR} implements the JR instruction call builder.
 */

public final class InstructionJR extends InstructionBase
{
  /** Instruction name. */
  public final static String NAME = "JR";

  /** Parameter information. */
  public final static ParamDecl[] PARAMS = new ParamDecl[]
  {
    new ParamDecl("rs", REG_IND_ZERO.INFO)
  };

  /** List of supported situations. */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]
  {
    RandomSituation.INFO,
    ZeroSituation.INFO
  };

  public InstructionJR()
  {
    // The static NAME, PARAMS and SITUATIONS are shared by every InstructionJR object.
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    // Each call yields a new Builder, which is bound to this instance because Builder is an inner
    // class.
    return new Builder();
  }

  private final class Builder extends CallBuilderBase
  {
    public Builder()
    {
      super(InstructionJR.PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException
    {
      // The key must equal the name declared in PARAMS; no other link joins the declaration to
      // this read.
      final IAddressingMode rs = getArgument("rs");
      // rs is passed to JR as the addressing-mode object itself. The operation is then wrapped in
      // instruction and in an InstructionCall with Shared.__RESETTER.
      return new InstructionCall(Shared.__RESETTER, new instruction(new JR(rs)));
    }
  }
}

/*
 * Registers the J instruction with a single parameter, target, declared through IMM26, and with
 * the random and zero situations. createCallBuilder hands out a Builder. Its getCall reads target
 * by name and wraps a J operation in an executable InstructionCall.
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
import ru.galrivex.microtesk.model.mips.mode.IMM26;
import ru.galrivex.microtesk.model.mips.op.J;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * {@link InstructionJ} implements the J instruction call builder.
 */

public final class InstructionJ extends InstructionBase
{
  /** Instruction name. */
  public final static String NAME = "J";

  /** Parameter information. */
  public final static ParamDecl[] PARAMS = new ParamDecl[]
  {
    new ParamDecl("target", IMM26.INFO)
  };

  /** List of supported situations. */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]
  {
    RandomSituation.INFO,
    ZeroSituation.INFO
  };

  public InstructionJ()
  {
    // The static NAME, PARAMS and SITUATIONS are shared by every InstructionJ object.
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
      super(InstructionJ.PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException
    {
      // The key must equal the name declared in PARAMS; no other link joins the declaration to
      // this read.
      final IAddressingMode target = getArgument("target");
      // target is passed to J as the addressing-mode object itself. The operation is then wrapped
      // in instruction and in an InstructionCall together with Shared.__RESETTER.
      return new InstructionCall(Shared.__RESETTER, new instruction(new J(target)));
    }
  }
}

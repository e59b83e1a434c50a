/*
 * Registers the LBU instruction with three parameters and builds calls to it. base is declared
 * through REG_IND_ZERO, rt through REG_IND and offset through IMM16. createCallBuilder hands out a
 * Builder, whose getCall reads all three arguments by name and wraps an LBU operation in an
 * executable call.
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
import ru.galrivex.microtesk.model.mips.mode.IMM16;
import ru.galrivex.microtesk.model.mips.mode.REG_IND;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.LBU;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * {@link InstructionLBU} implements the LBU instruction call builder.
 */

public final class InstructionLBU extends InstructionBase
{
  /** Instruction name. */
  public final static String NAME = "LBU";

  /** Parameter information. */
  public final static ParamDecl[] PARAMS = new ParamDecl[]
  {
    new ParamDecl("base", REG_IND_ZERO.INFO),
    new ParamDecl("rt", REG_IND.INFO),
    new ParamDecl("offset", IMM16.INFO)
  };

  /** List of supported situations. */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]
  {
    RandomSituation.INFO,
    ZeroSituation.INFO
  };

  public InstructionLBU()
  {
    // The static arrays are shared by every InstructionLBU object and go unchanged to
    // InstructionBase.
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    // Each request yields a new inner Builder bound to this instance.
    return new Builder();
  }

  private final class Builder extends CallBuilderBase
  {
    public Builder()
    {
      super(InstructionLBU.PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException
    {
      // Each key must equal its ParamDecl name in PARAMS, since renaming one side alone separates
      // a declaration from its read.
      final IAddressingMode base = getArgument("base");
      final IAddressingMode rt = getArgument("rt");
      final IAddressingMode offset = getArgument("offset");
      // The three modes go to LBU in declared order, base, rt, offset, and none is passed through
      // access(). The operation is wrapped in instruction and in an InstructionCall with
      // Shared.__RESETTER.
      return new InstructionCall(Shared.__RESETTER, new instruction(new LBU(base, rt, offset)));
    }
  }
}

/*
 * Registers the CLZ instruction under its name with two parameters, rd and rs, and two situations,
 * random and zero, and builds calls to it. createCallBuilder hands out a Builder. After arguments
 * are set on that Builder, getCall reads them by name and wraps a CLZ operation for execution.
 */
package ru.galrivex.microtesk.model.mips.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingModeImm;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.RandomSituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.CLZ;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * {@link InstructionCLZ} implements the CLZ instruction call builder.
 */

public final class InstructionCLZ extends InstructionBase
{
  /** Instruction name. */
  public final static String NAME = "CLZ";

  /** Parameter information. */
  public final static ParamDecl[] PARAMS = new ParamDecl[]
  {
    new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("rs", REG_IND_ZERO.INFO)
  };

  /** List of supported situations. */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]
  {
    RandomSituation.INFO,
    ZeroSituation.INFO
  };

  public InstructionCLZ()
  {
    // NAME, PARAMS and SITUATIONS are static, so every InstructionCLZ object passes the same
    // arrays to InstructionBase.
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    // Each request creates a new Builder that is bound to this instance, because Builder is an
    // inner class.
    return new Builder();
  }

  private final class Builder extends CallBuilderBase
  {
    public Builder()
    {
      super(InstructionCLZ.PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException
    {
      // The lookup keys must match the names declared in PARAMS, rd and rs; these strings are the
      // only link between a declaration and its read.
      final IAddressingMode rd = getArgument("rd");
      final IAddressingMode rs = getArgument("rs");
      // rd reaches CLZ through its access() result, while rs is passed as the addressing-mode
      // object itself. The operation is wrapped in instruction, then in an InstructionCall paired
      // with Shared.__RESETTER.
      return new InstructionCall(Shared.__RESETTER, new instruction(new CLZ(rd.access(), rs)));
    }
  }
}

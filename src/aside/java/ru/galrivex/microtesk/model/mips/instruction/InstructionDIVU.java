/*
 * Registers the DIVU instruction with two register parameters, rs and rt, and the random and zero
 * situations, and builds calls to it. A Builder from createCallBuilder collects the arguments.
 * getCall then reads both arguments by name and wraps a DIVU operation in an executable call.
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
import ru.galrivex.microtesk.model.mips.op.DIVU;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * {@link InstructionDIVU} implements the DIVU instruction call builder.
 */

public final class InstructionDIVU extends InstructionBase
{
  /** Instruction name. */
  public final static String NAME = "DIVU";

  /** Parameter information. */
  public final static ParamDecl[] PARAMS = new ParamDecl[]
  {
    new ParamDecl("rs", REG_IND_ZERO.INFO),
    new ParamDecl("rt", REG_IND_ZERO.INFO),
  };

  /** List of supported situations. */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]
  {
    RandomSituation.INFO,
    ZeroSituation.INFO
  };

  public InstructionDIVU()
  {
    // The static arrays are shared by every InstructionDIVU object and go unchanged to
    // InstructionBase.
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    // Each call returns a new Builder tied to this instance, because Builder is an inner class.
    return new Builder();
  }

  private final class Builder extends CallBuilderBase
  {
    public Builder()
    {
      super(InstructionDIVU.PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException
    {
      // The lookup keys must equal the ParamDecl names in PARAMS, rs and rt.
      final IAddressingMode rs = getArgument("rs");
      final IAddressingMode rt = getArgument("rt");
      // rs and rt are passed to DIVU in their declared order, both as addressing-mode objects
      // without access(). The result is wrapped in instruction and in an InstructionCall with
      // Shared.__RESETTER.
      return new InstructionCall(Shared.__RESETTER, new instruction(new DIVU(rs, rt)));
    }
  }
}

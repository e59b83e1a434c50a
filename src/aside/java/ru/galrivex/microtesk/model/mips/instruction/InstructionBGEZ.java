/*
 * Describes the BGEZ instruction: register rs of kind REG_IND_ZERO, offset of kind IMM16, and two
 * selectable situations. createCallBuilder gives each caller its own Builder built on PARAMS.
 * getCall reads rs and offset by name and passes them in that order to a BGEZ op. It wraps the op
 * in an instruction and returns it alongside Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.BGEZ;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionBGEZ extends InstructionBase
{
  public static final String NAME = "BGEZ";

  /**
   * The declared names are the exact strings getCall passes to getArgument, so the two must be
   * edited together.
   */
  public static final ParamDecl[] PARAMS =
  {
    new ParamDecl("rs", REG_IND_ZERO.INFO),
    new ParamDecl("offset", IMM16.INFO)
  };

  public static final ISituation.IInfo[] SITUATIONS =
  {
    RandomSituation.INFO,
    ZeroSituation.INFO
  };

  public InstructionBGEZ()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    return new Builder();
  }

  private final class Builder extends InstructionBase.CallBuilderBase
  {
    public Builder()
    {
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException
    {
      final IAddressingMode rs = getArgument("rs");
      final IAddressingMode offset = getArgument("offset");
      // rs comes before offset in the BGEZ constructor call, matching the order of PARAMS.
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(
          new BGEZ(rs, offset)
        )
      );
    }
  }
}

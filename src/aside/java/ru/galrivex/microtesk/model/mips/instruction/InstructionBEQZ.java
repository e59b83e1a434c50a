/*
 * Describes the BEQZ instruction with two parameters, register rs of kind REG_IND_ZERO and offset
 * of kind IMM16, plus two selectable situations. A Builder built on PARAMS collects the arguments.
 * getCall then reads them by name, builds a BEQZ op from rs and offset, and nests it in an
 * instruction. It returns that with Shared.__RESETTER as one InstructionCall.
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
import ru.galrivex.microtesk.model.mips.op.BEQZ;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionBEQZ extends InstructionBase
{
  public static final String NAME = "BEQZ";

  /**
   * Only two parameters are declared, with no rt. getCall must therefore ask for exactly rs and
   * offset.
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

  public InstructionBEQZ()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    return new Builder();
  }

  /**
   * Inner class, so each builder belongs to the InstructionBEQZ that created it; passing PARAMS
   * tells the base which names and kinds to accept.
   */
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
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(
          new BEQZ(rs, offset)
        )
      );
    }
  }
}

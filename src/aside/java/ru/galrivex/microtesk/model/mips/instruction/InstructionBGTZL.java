/*
 * Describes the BGTZL instruction with one REG_IND_ZERO register rs, an IMM16 offset, and two
 * selectable situations. A Builder built on PARAMS collects the arguments. getCall then reads them
 * by name and constructs a BGTZL op from rs and offset. It nests the op in an instruction and
 * returns that with Shared.__RESETTER as one InstructionCall.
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
import ru.galrivex.microtesk.model.mips.op.BGTZL;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionBGTZL extends InstructionBase
{
  public static final String NAME = "BGTZL";

  /**
   * The names declared here must equal the strings passed to getArgument in getCall, since those
   * lookups go by name.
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

  public InstructionBGTZL()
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
      // rs precedes offset in the BGTZL constructor call, the same order in which PARAMS declares
      // them.
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(
          new BGTZL(rs, offset)
        )
      );
    }
  }
}

/*
 * Describes the BGTZ instruction: register rs of kind REG_IND_ZERO, offset of kind IMM16, and two
 * selectable situations. Each Builder from createCallBuilder is built on PARAMS. Its getCall looks
 * up rs and offset by name and passes them in order to a BGTZ op. It wraps the op in an
 * instruction and returns it together with Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.mips.op.BGTZ;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionBGTZ extends InstructionBase
{
  public static final String NAME = "BGTZ";

  /**
   * getCall fetches arguments by these exact names, so renaming a parameter here also requires
   * renaming its getArgument key.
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

  public InstructionBGTZ()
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
      // Fresh op objects are created on each getCall, so calls built earlier are not altered by
      // later argument changes.
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(
          new BGTZ(rs, offset)
        )
      );
    }
  }
}

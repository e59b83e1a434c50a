/*
 * Describes the BGEZAL instruction with one REG_IND_ZERO register rs, an IMM16 offset, and two
 * selectable situations. Its builders are built on PARAMS. getCall reads both arguments by name
 * and hands them in order to a BGEZAL op. It places the op inside an instruction and returns it
 * paired with Shared.__RESETTER as an InstructionCall.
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
import ru.galrivex.microtesk.model.mips.op.BGEZAL;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionBGEZAL extends InstructionBase
{
  public static final String NAME = "BGEZAL";

  /**
   * The names here are the getArgument keys in getCall, so a rename on one side needs the same
   * rename on the other.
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

  public InstructionBGEZAL()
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
      // A new InstructionCall is built on every getCall from the arguments the builder holds at
      // that point.
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(
          new BGEZAL(rs, offset)
        )
      );
    }
  }
}

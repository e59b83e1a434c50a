/*
 * Declares the "SWPB" instruction with the same four parameters and the same two situations as the
 * SWP description. getCall fetches cond, rn, rd and rm by name and builds a SWPB operation from
 * them, which is wrapped in instruction and then in an InstructionCall alongside
 * Shared.__RESETTER. The Builder is a fresh instance for each createCallBuilder call and is set up
 * with the static PARAMS.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.op.SWPB;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionSWPB extends InstructionBase
{
  public static final String NAME = "SWPB";

  /**
   * rn, rd and rm are all declared with REG.INFO. Renaming one here requires the same change to
   * its getArgument string.
   */
  public static final ParamDecl[] PARAMS =
  {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("rn", REG.INFO),
    new ParamDecl("rd", REG.INFO),
    new ParamDecl("rm", REG.INFO),
  };

  public static final ISituation.IInfo[] SITUATIONS =
  {
    _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionSWPB()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    return new Builder();
  }

  private final class Builder extends CallBuilderBase
  {
    public Builder()
    {
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException
    {
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode rn = getArgument("rn");
      final IAddressingMode rd = getArgument("rd");
      final IAddressingMode rm = getArgument("rm");

      // The constructor call receives the operands by position: cond, rn, rd, rm. Swapping two
      // arguments here silently swaps their roles.
      return new InstructionCall(
          Shared.__RESETTER,
          new instruction(new SWPB(cond, rn, rd, rm))
          );
    }
  }
}

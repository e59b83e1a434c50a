/*
 * Describes the BAL instruction to the model: one parameter, offset, of kind IMM16, and two
 * selectable situations. createCallBuilder hands out a fresh Builder built on PARAMS. Once its
 * argument is set, getCall reads offset back by name, nests it in a BAL op inside an instruction,
 * and pairs that with Shared.__RESETTER as one InstructionCall.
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
import ru.galrivex.microtesk.model.mips.op.BAL;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionBAL extends InstructionBase
{
  public static final String NAME = "BAL";

  /**
   * The name declared here is the key getCall passes to getArgument, so both strings must change
   * together.
   */
  public static final ParamDecl[] PARAMS =
  {
    new ParamDecl("offset", IMM16.INFO)
  };

  public static final ISituation.IInfo[] SITUATIONS =
  {
    RandomSituation.INFO,
    ZeroSituation.INFO
  };

  public InstructionBAL()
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
      final IAddressingMode offset = getArgument("offset");
      // Each getCall builds new op objects from the arguments held at that moment, so later
      // argument changes affect only later calls.
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(
          new BAL(offset)
        )
      );
    }
  }
}

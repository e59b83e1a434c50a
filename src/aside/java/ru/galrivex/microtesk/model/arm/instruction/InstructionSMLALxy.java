/*
 * Describes SMLALxy with seven parameters and two situations, registered through InstructionBase.
 * It differs from the REG-based forms: four operands are declared as immediate modes of type
 * Shared.index, and the two bit selectors use setX and setY. There is no sets parameter. A Builder
 * from createCallBuilder reads the arguments by name. It unwraps the index-typed ones with
 * access() before building SMLALxy inside instruction and InstructionCall.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingModeImm;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.setX;
import ru.galrivex.microtesk.model.arm.mode.setY;
import ru.galrivex.microtesk.model.arm.op.SMLALxy;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionSMLALxy extends InstructionBase
{
  public static final String NAME = "SMLALxy";

  /**
   * rdHi, rdLo, rs and rm are plain values of type Shared.index rather than REG modes. That is why
   * getCall calls access() on them. The declaration order here is the order SMLALxy receives its
   * arguments.
   */
  public static final ParamDecl[] PARAMS =
  {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("rdHi", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("rdLo", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("rs", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("xbit", setX.INFO),
    new ParamDecl("ybit", setY.INFO),
    new ParamDecl("rm", AddressingModeImm.INFO(Shared.index))
  };

  /**
   * Situations offered: random and zero.
   */
  public static final ISituation.IInfo[] SITUATIONS =
  {
    _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionSMLALxy()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    // Returns a new builder for every call being assembled.
    return new Builder();
  }

  private class Builder extends CallBuilderBase
  {
    public Builder()
    {
      // The builder is set up from PARAMS, so it works with these seven names.
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException
    {
      // Every key must match a name in PARAMS. Note that rdHi is declared and passed before rdLo.
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode rdHi = getArgument("rdHi");
      final IAddressingMode rdLo = getArgument("rdLo");
      final IAddressingMode rs = getArgument("rs");
      final IAddressingMode xbit = getArgument("xbit");
      final IAddressingMode ybit = getArgument("ybit");
      final IAddressingMode rm = getArgument("rm");

      // Only the four index operands are unwrapped with access(). cond, xbit and ybit stay as
      // addressing modes, so changing a parameter's declared kind means changing how it is passed
      // here too.
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(
          new SMLALxy(
            cond,
            rdHi.access(),
            rdLo.access(),
            rs.access(),
            xbit,
            ybit,
            rm.access()
          )
        )
      );
    }
  }
}

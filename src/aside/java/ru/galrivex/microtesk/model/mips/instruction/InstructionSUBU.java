/*
 * Defines the SUBU instruction for InstructionBase, with a mnemonic, parameters rd, rs and rt, and
 * the random and zero situations. rd is declared with AddressingModeImm.INFO(Shared.index), and rs
 * and rt with REG_IND_ZERO. A caller takes a new Builder from createCallBuilder, sets its
 * arguments through CallBuilderBase and calls getCall. getCall reads each argument by name and
 * nests a SUBU operation in an instruction and an InstructionCall bound to Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.mips.op.SUBU;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionSUBU extends InstructionBase
{
  // mnemonic of operation
  public static final String NAME = "SUBU";

  // params
  public static final ParamDecl [] PARAMS = getParams();
  /**
   * The order rd, rs, rt sets how the base class and the builder list the parameters. The names
   * must stay identical to the keys read in getCall.
   */
  private static ParamDecl[] getParams()
  {
    return new ParamDecl[]
    {
      new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("rs", REG_IND_ZERO.INFO),
      new ParamDecl("rt", REG_IND_ZERO.INFO)
    };
  }

  // situations identifiers
  public static final ISituation.IInfo [] SITUATIONS = getSituations();
  /**
   * The random and zero situations are the only ones listed for SUBU. This runs once, when the
   * class initializes.
   */
  private static ISituation.IInfo[] getSituations()
  {
    return new ISituation.IInfo[]
    {
      RandomSituation.INFO,
      ZeroSituation.INFO
    };
  }

  // constructor
  public InstructionSUBU()
  {
    // The static arrays are populated during class initialization, before any InstructionSUBU
    // object is built.
    super(NAME, PARAMS, SITUATIONS);
  }

  // creates builder in order to make real call
  public IInstructionCallBuilderEx createCallBuilder()
  {
    return new Builder();
  }

  // builder
  private class Builder extends CallBuilderBase
  {
    // is constructor
    public Builder()
    {
      // The builder reuses the static PARAMS array, so it takes the same three parameters the
      // instruction declares.
      super(PARAMS);
    }

    // return instruction call
    public IInstructionCall getCall() throws ConfigurationException
    {
      // settings arguments
      final IAddressingMode mode_rd = this.getArgument("rd");
      final IAddressingMode mode_rs = this.getArgument("rs");
      // rd goes through access() before reaching SUBU. rs and rt are passed as addressing modes,
      // keeping the declared order.
      final IAddressingMode mode_rt = this.getArgument("rt");

      // creating instruction call
      return new InstructionCall(Shared.__RESETTER, new instruction(
          new SUBU(
              mode_rd.access(),
              mode_rs,
              mode_rt
              )));
    }
  }
}

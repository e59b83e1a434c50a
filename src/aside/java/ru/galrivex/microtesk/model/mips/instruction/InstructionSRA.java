/*
 * Defines the SRA instruction for InstructionBase with a mnemonic, the parameters rd, rt and sa,
 * and the random and zero situations. A Builder from createCallBuilder collects arguments through
 * CallBuilderBase, and getCall then fetches them by name. It builds an SRA operation, wraps it in
 * an instruction and wraps that in an InstructionCall using Shared.__RESETTER. Unlike the
 * register-register forms, two of the three parameters, rd and sa, are declared with
 * AddressingModeImm.INFO(Shared.index).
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
import ru.galrivex.microtesk.model.mips.op.SRA;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionSRA extends InstructionBase
{
  // mnemonic of operation
  public static final String NAME = "SRA";

  // params
  public static final ParamDecl [] PARAMS = getParams();
  /**
   * Here rd and sa share the AddressingModeImm.INFO(Shared.index) declaration and rt is
   * REG_IND_ZERO. The names must equal the strings getCall passes to getArgument.
   */
  private static ParamDecl[] getParams()
  {
    return new ParamDecl[]
    {
      new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("rt", REG_IND_ZERO.INFO),
      new ParamDecl("sa", AddressingModeImm.INFO(Shared.index))
    };
  }

  // situations identifiers
  public static final ISituation.IInfo [] SITUATIONS = getSituations();
  /**
   * Both built-in situations, random and zero, apply to SRA. The array is created once, at class
   * initialization.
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
  public InstructionSRA()
  {
    // The static arrays are already initialized when the constructor passes them to the base
    // class.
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
      // Passes the static PARAMS array, so the builder's parameters are the three declared in
      // getParams.
      super(PARAMS);
    }

    // return instruction call
    public IInstructionCall getCall() throws ConfigurationException
    {
      // settings arguments
      final IAddressingMode mode_rd = this.getArgument("rd");
      final IAddressingMode mode_rt = this.getArgument("rt");
      // rd and sa both go through access() before reaching SRA, matching their shared
      // AddressingModeImm declaration. rt is passed as the addressing mode itself.
      final IAddressingMode mode_sa = this.getArgument("sa");

      // creating instruction call
      return new InstructionCall(Shared.__RESETTER, new instruction(
          new SRA(
              mode_rd.access(),
              mode_rt,
              mode_sa.access()
              )));
    }
  }
}

/*
 * Defines the SLTIU instruction for the InstructionBase framework by giving it a mnemonic, three
 * parameter declarations and two situations. A caller gets a fresh Builder from createCallBuilder
 * and supplies arguments through the inherited CallBuilderBase. It then calls getCall, which reads
 * rt, rs and immediate by name and nests an SLTIU operation inside an instruction, inside an
 * InstructionCall built with Shared.__RESETTER. The static PARAMS array goes both to the base
 * constructor and to every Builder, so one parameter list serves both.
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
import ru.galrivex.microtesk.model.mips.mode.IMM16;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.SLTIU;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionSLTIU extends InstructionBase
{
  // mnemonic of operation
  public static final String NAME = "SLTIU";

  // params
  public static final ParamDecl [] PARAMS = getParams();
  /**
   * The array order fixes the parameter order, rt then rs then immediate, for the base class and
   * for each Builder. The name strings must match the ones getCall passes to getArgument, because
   * arguments are looked up by name.
   */
  private static ParamDecl[] getParams()
  {
    return new ParamDecl[]
    {
      new ParamDecl("rt", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("rs", REG_IND_ZERO.INFO),
      new ParamDecl("immediate", IMM16.INFO)
    };
  }

  // situations identifiers
  public static final ISituation.IInfo [] SITUATIONS = getSituations();
  /**
   * The random and zero built-in situations are offered for SLTIU. This runs once, during class
   * initialization, to fill SITUATIONS.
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
  public InstructionSLTIU()
  {
    // NAME, PARAMS and SITUATIONS are static and set when the class initializes, so they already
    // hold their values when this constructor runs.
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
      // Gives the builder the same static PARAMS array as the instruction, so it expects exactly
      // the rt, rs and immediate parameters declared above.
      super(PARAMS);
    }

    // return instruction call
    public IInstructionCall getCall() throws ConfigurationException
    {
      // settings arguments
      final IAddressingMode mode_rt = this.getArgument("rt");
      final IAddressingMode mode_rs = this.getArgument("rs");
      // Only rt goes through access() before reaching SLTIU. rs and immediate are handed over as
      // the addressing mode objects themselves.
      final IAddressingMode mode_immediate = this.getArgument("immediate");

      // creating instruction call
      return new InstructionCall(Shared.__RESETTER, new instruction(
          new SLTIU(
              mode_rt.access(),
              mode_rs,
              mode_immediate
              )));
    }
  }
}

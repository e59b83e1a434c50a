/*
 * Registers PLD and builds calls for it, with every operand given as a typed immediate instead of
 * a mode object. The constructor passes NAME, PARAMS and SITUATIONS up to InstructionBase.
 * createCallBuilder supplies a Builder keyed to PARAMS. Its getCall fetches ibit, ubit, rn and
 * aamode, calls access() on each, and feeds the accessed values to PLD. The result is wrapped in
 * instruction and InstructionCall with Shared.__RESETTER. Unlike the data-processing entries, PLD
 * has no condition parameter.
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
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.op.PLD;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionPLD extends InstructionBase {
  public static final String NAME = "PLD";

  /**
   * Every parameter is an AddressingModeImm over a type: Shared.bit for the two flag operands,
   * Shared.index for rn, and a 12-wide CARD type built inline for aamode.
   */
  public static final ParamDecl[] PARAMS = {
      new ParamDecl("ibit", AddressingModeImm.INFO(Shared.bit)),
      new ParamDecl("ubit", AddressingModeImm.INFO(Shared.bit)),
      new ParamDecl("rn", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("aamode", AddressingModeImm.INFO(new Type(ETypeID.CARD, 12)))
  };

  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
      _Random.INFO,
      ZeroSituation.INFO
  };

  public InstructionPLD() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends CallBuilderBase {
    public Builder() {
      super(InstructionPLD.PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode ibit = getArgument("ibit");
      final IAddressingMode ubit = getArgument("ubit");
      final IAddressingMode rn = getArgument("rn");
      final IAddressingMode aamode = getArgument("aamode");
      // PLD takes accessed values, not mode objects, so access() is called on each argument here,
      // in the order ibit, ubit, rn, aamode.
      return new InstructionCall(Shared.__RESETTER, new instruction(new PLD(ibit.access(), ubit.access(), rn.access(), aamode.access())));
    }
  }
}

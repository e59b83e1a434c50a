/*
 * Registers QDADD and builds calls for it, using the same parameter shape as the other saturating
 * entries: a Condition mode followed by three Shared.index immediates. The constructor passes
 * NAME, PARAMS and SITUATIONS to InstructionBase. createCallBuilder yields a Builder over PARAMS.
 * Its getCall reads the four arguments by name, calls access() on rn, rd and rm, and builds QDADD.
 * That operation is wrapped in instruction and then in InstructionCall, alongside
 * Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.op.QDADD;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionQDADD extends InstructionBase {
  public static final String NAME = "QDADD";

  /**
   * Each name here is the key used in getCall. The immediates rn, rd and rm are all typed by
   * Shared.index, so nothing in their types distinguishes one from another.
   */
  public static final ParamDecl[] PARAMS = {
      new ParamDecl("cond", Condition.INFO),
      new ParamDecl("rn", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("rm", AddressingModeImm.INFO(Shared.index))
  };

  /**
   * The situations are _Random and ZeroSituation, in that order.
   */
  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
      _Random.INFO,
      ZeroSituation.INFO
  };

  public InstructionQDADD() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends CallBuilderBase {
    public Builder() {
      super(InstructionQDADD.PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode rn = getArgument("rn");
      final IAddressingMode rd = getArgument("rd");
      final IAddressingMode rm = getArgument("rm");
      // cond is passed as a mode object, while rn, rd and rm go in as accessed values; all are
      // passed positionally in declaration order.
      return new InstructionCall(Shared.__RESETTER, new instruction(new QDADD(cond, rn.access(), rd.access(), rm.access())));
    }
  }
}

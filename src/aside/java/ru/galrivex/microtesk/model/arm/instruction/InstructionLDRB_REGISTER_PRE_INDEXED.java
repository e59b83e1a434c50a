/*
 * Declares the LDRB_REGISTER_PRE_INDEXED instruction to the model by passing a name, a parameter
 * table and a situation list to InstructionBase, and turns the arguments a caller supplies into an
 * executable call. createCallBuilder hands out a Builder. The Builder's getCall reads the five
 * arguments by name and nests a LDRB_REGISTER_PRE_INDEXED operation inside an instruction object.
 * That object is in turn wrapped in an InstructionCall together with Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.op.LDRB_REGISTER_PRE_INDEXED;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

/**
 * {@link InstructionLDRB_REGISTER_PRE_INDEXED} - specifies the interface of the model primitive.
 * 
 */

public final class InstructionLDRB_REGISTER_PRE_INDEXED extends InstructionBase {
  public static final String NAME = "LDRB_REGISTER_PRE_INDEXED";

  /**
   * The entries follow the argument order of the operation's constructor in getCall. r and offset
   * are immediates typed by Shared.index, and cond, src1 and Ubit are described by their mode INFO
   * objects.
   */
  public static final ParamDecl[] PARAMS = {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("src1", REG.INFO),
    new ParamDecl("r", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("offset", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("Ubit", setU.INFO)
  };

  public static final ISituation.IInfo[] SITUATIONS = {
    _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionLDRB_REGISTER_PRE_INDEXED() {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * Builder is a non-static inner class, and createCallBuilder makes a new one on each call, so
   * builders never share argument state.
   */
  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      // Each string must equal a name declared in PARAMS, because arguments are looked up only by
      // that text.
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode r = getArgument("r");
      final IAddressingMode offset = getArgument("offset");
      final IAddressingMode Ubit = getArgument("Ubit");

      // The immediates are passed as r.access() and offset.access(), while the mode arguments go
      // in as the addressing-mode objects themselves.
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(new LDRB_REGISTER_PRE_INDEXED(
          cond,
          src1,
          r.access(),
          offset.access(),
          Ubit
          ))
      );
    }
  }
}

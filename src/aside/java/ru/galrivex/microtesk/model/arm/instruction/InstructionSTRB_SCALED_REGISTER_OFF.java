/*
 * Declares a scaled-register instruction variant for the generator. The constructor registers the
 * static name, five parameters and two situations with InstructionBase. createCallBuilder supplies
 * Builders that share those declarations. When getCall runs, it fetches cond, src1, r, shift and
 * Ubit by name and unwraps only r with access(). It then builds a STRB_SCALED_REGISTER_OFF op,
 * wraps it in an instruction op and returns it inside an InstructionCall carrying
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
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.REGISTER_SHIFT_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.op.STRB_SCALED_REGISTER_OFF;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

/**
 * RTL OP Instruction (basic class) {@link InstructionSTRB_SCALED_REGISTER_OFF}
 * 
 */
public final class InstructionSTRB_SCALED_REGISTER_OFF extends InstructionBase {
  public  final static String NAME = "STRB_SCALED_REGISTER_OFF";
  /**
   * The fourth entry is a REGISTER_SHIFT_IMMEDIATE mode instead of an immediate, so it is not
   * unwrapped in getCall. r is the only parameter declared through AddressingModeImm. Names here
   * must match the strings used in getCall.
   */
  public  final static ParamDecl[] PARAMS =  new ParamDecl[] {
      new ParamDecl("cond", Condition.INFO),
      new ParamDecl("src1", REG.INFO),
      new ParamDecl("r", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("shift", REGISTER_SHIFT_IMMEDIATE.INFO),
      new ParamDecl("Ubit", setU.INFO)
    };
  
  /**
   * The array is static, so every instance exposes the same two situation infos.
   */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
    _Random.INFO,
    ZeroSituation.INFO
  };
  
  public InstructionSTRB_SCALED_REGISTER_OFF() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * Returns a separate Builder on each call, so callers do not share one builder.
   */
  @Override
  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private final class Builder extends CallBuilderBase {
    /**
     * The builder is given the same PARAMS array the constructor registered, so both use one list
     * of declarations.
     */
    public Builder() { super(PARAMS); }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      IAddressingMode cond = getArgument("cond");
      IAddressingMode src1 = getArgument("src1");
      // Of the five arguments, only r is unwrapped with access(), because it is the only one
      // declared as an immediate.
      IAddressingMode r = getArgument("r");
      IAddressingMode shift = getArgument("shift");
      IAddressingMode Ubit = getArgument("Ubit");

        // The op receives cond, src1, r's accessed value, shift and Ubit in PARAMS order, and is
        // wrapped in instruction and then in an InstructionCall. Any ConfigurationException is not
        // caught here and propagates.
        return new InstructionCall(Shared.__RESETTER,
          new instruction(new STRB_SCALED_REGISTER_OFF(
            cond,
            src1,
            r.access(),
            shift,
            Ubit))
          );
      }
  }
}

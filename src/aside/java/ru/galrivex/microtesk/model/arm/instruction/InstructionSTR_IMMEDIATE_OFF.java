/*
 * Declares an immediate-offset store instruction variant for the generator. The constructor
 * registers the static name, five parameters and two situations with InstructionBase.
 * createCallBuilder returns Builders working from those same declarations. When getCall runs, it
 * reads cond, src1, r, Ubit and offset by name and unwraps r and offset with access(). It then
 * returns a STR_IMMEDIATE_OFF op wrapped in an instruction op and an InstructionCall with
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
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.op.STR_IMMEDIATE_OFF;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

/**
 * RTL OP Instruction (basic class) {@link InstructionSTR_IMMEDIATE_OFF}
 * 
 */
public final class InstructionSTR_IMMEDIATE_OFF extends InstructionBase {
  public  final static String NAME = "STR_IMMEDIATE_OFF";
  /**
   * Ubit comes before offset here, unlike in the post-indexed STR file, and getCall keeps this
   * order when building the op. offset's type is built inline from ETypeID.CARD and 12 rather than
   * taken from Shared.
   */
  public  final static ParamDecl[] PARAMS =  new ParamDecl[] {
      new ParamDecl("cond", Condition.INFO),
      new ParamDecl("src1", REG.INFO),
      new ParamDecl("r", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("Ubit", setU.INFO),
      new ParamDecl("offset", AddressingModeImm.INFO(new Type(ETypeID.CARD, 12)))
    };
  
  /**
   * The array is static, so all instances share the same two situations.
   */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
    _Random.INFO,
    ZeroSituation.INFO
  };
  
  public InstructionSTR_IMMEDIATE_OFF() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * Each call produces a new Builder, so separate callers never share one.
   */
  @Override
  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private final class Builder extends CallBuilderBase {
    /**
     * Reusing PARAMS ties the builder to the same declaration list that the constructor
     * registered.
     */
    public Builder() { super(PARAMS); }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      IAddressingMode cond = getArgument("cond");
      IAddressingMode src1 = getArgument("src1");
      // r and offset are declared through AddressingModeImm, so they are the two values unwrapped
      // with access() below.
      IAddressingMode r = getArgument("r");
      IAddressingMode Ubit = getArgument("Ubit");
      IAddressingMode offset = getArgument("offset");

        // The op takes cond, src1, r, Ubit and offset in PARAMS order. Swapping Ubit and offset
        // here would no longer match that order. Any ConfigurationException raised while building
        // is not caught.
        return new InstructionCall(Shared.__RESETTER,
          new instruction(new STR_IMMEDIATE_OFF(
            cond,
            src1,
            r.access(),
            Ubit,
            offset.access()))
          );
      }
  }
}

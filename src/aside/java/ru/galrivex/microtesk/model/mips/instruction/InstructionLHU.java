/*
 * Describes the LHU instruction to the test-program model and builds calls to it. The constructor
 * registers the name, three parameter declarations and two situation descriptors with
 * InstructionBase. createCallBuilder hands out a Builder whose getCall fetches the arguments by
 * their declared names and passes them to an LHU operation. That operation is wrapped first in an
 * instruction and then in an InstructionCall.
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
import ru.galrivex.microtesk.model.mips.mode.REG_IND;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.LHU;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionLHU extends InstructionBase {
  public static final String NAME = "LHU";

  /**
   * The order is base, rt, offset, and getCall passes the arguments to LHU positionally in this
   * same order; base uses REG_IND_ZERO while rt uses REG_IND.
   */
  public static final ParamDecl[] PARAMS = {
    new ParamDecl("base", REG_IND_ZERO.INFO),
    new ParamDecl("rt", REG_IND.INFO),
    new ParamDecl("offset", IMM16.INFO)
  };

  public static final ISituation.IInfo[] SITUATIONS = {
    RandomSituation.INFO,
    ZeroSituation.INFO
  };

  public InstructionLHU() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /* Creates a new instruction call builder for class 'LHU. */
  @Override
  public IInstructionCallBuilderEx createCallBuilder() {
    // A fresh Builder is created on every call; nothing is cached on the instruction object.
    return new Builder();
  }

  /* Instruction call builder for class 'LHU. */
  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    /* Returns the built instruction call. */
    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      // Lookups are by string, so each name must equal a ParamDecl name above; a
      // ConfigurationException thrown while building is not caught here and reaches the caller of
      // getCall.
      final IAddressingMode base = getArgument("base");
      final IAddressingMode rt = getArgument("rt");
      final IAddressingMode offset = getArgument("offset");
      // Every call built here receives the same Shared.__RESETTER object.
      return new InstructionCall(Shared.__RESETTER, new instruction(new LHU(base, rt, offset)));
    }
  }
}

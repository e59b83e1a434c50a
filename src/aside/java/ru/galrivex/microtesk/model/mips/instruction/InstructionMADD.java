/*
 * Describes the MADD instruction and builds calls to it. The constructor registers the name, two
 * register parameters and two situation descriptors with InstructionBase. Each Builder from
 * createCallBuilder reads rs and rt by name and passes them, in that order, to a MADD operation,
 * which is wrapped in an instruction and an InstructionCall.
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
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.MADD;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionMADD extends InstructionBase {
  public static final String NAME = "MADD";

  /**
   * Both rs and rt use the REG_IND_ZERO mode, and there is no offset or immediate parameter.
   */
  public static final ParamDecl[] PARAMS = {
    new ParamDecl("rs", REG_IND_ZERO.INFO),
    new ParamDecl("rt", REG_IND_ZERO.INFO)
  };

  public static final ISituation.IInfo[] SITUATIONS = {
    RandomSituation.INFO,
    ZeroSituation.INFO
  };

  public InstructionMADD() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /* Creates a new instruction call builder for class 'MADD. */
  @Override
  public IInstructionCallBuilderEx createCallBuilder() {
    // Returns a new Builder every time; nothing is kept between calls.
    return new Builder();
  }

  /* Instruction call builder for class 'MADD. */
  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    /* Returns the built instruction call. */
    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      // The strings must equal the ParamDecl names above; a ConfigurationException thrown here is
      // not caught and passes to whoever called getCall.
      final IAddressingMode rs = getArgument("rs");
      final IAddressingMode rt = getArgument("rt");
      return new InstructionCall(Shared.__RESETTER, new instruction(new MADD(rs, rt)));
    }
  }
}

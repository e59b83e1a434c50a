/*
 * Describes the MFLO instruction and builds calls to it. Its one parameter rd is an immediate
 * addressing mode created from Shared.index. Each Builder from createCallBuilder fetches rd by
 * name and gives the MFLO operation the value of rd.access() rather than the addressing mode
 * object. The operation is then wrapped in an instruction and an InstructionCall.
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
import ru.galrivex.microtesk.model.mips.op.MFLO;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionMFLO extends InstructionBase {
  public static final String NAME = "MFLO";

  /**
   * Built through AddressingModeImm.INFO with Shared.index, so rd's declaration follows that
   * shared definition instead of a register mode class.
   */
  public static final ParamDecl[] PARAMS = {
    new ParamDecl("rd", AddressingModeImm.INFO(Shared.index))
  };

  public static final ISituation.IInfo[] SITUATIONS = {
    RandomSituation.INFO,
    ZeroSituation.INFO
  };

  public InstructionMFLO() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /* Creates a new instruction call builder for class 'MFLO. */
  @Override
  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /* Instruction call builder for class 'MFLO. */
  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    /* Returns the built instruction call. */
    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode rd = getArgument("rd");
      // rd.access() is called at build time and only its result reaches MFLO; any
      // ConfigurationException propagates to the caller.
      return new InstructionCall(Shared.__RESETTER, new instruction(new MFLO(rd.access())));
    }
  }
}

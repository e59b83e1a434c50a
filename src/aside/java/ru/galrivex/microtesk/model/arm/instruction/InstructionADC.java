/*
 * Describes the ADC instruction whose third source uses the DATA_PROCESSING addressing mode. It
 * gives the instruction's name, the five parameters a test must supply, the situations the
 * generator may pick, and a builder that turns bound arguments into an executable call. The
 * instruction set creates one instance of this class. Each test call gets a fresh Builder, fills
 * in the parameters, and calls getCall, which wraps the ADC operation in the top-level instruction
 * operation.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.DATA_PROCESSING;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;
import ru.galrivex.microtesk.model.arm.op.ADC;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionADC extends InstructionBase {
    public static final String NAME = "ADC";

    /**
     * The parameter names here are the keys getCall passes to getArgument, so renaming one means
     * changing both places.
     */
    public static final ParamDecl[] PARAMS =
    {
        new ParamDecl("cond", Condition.INFO),
        new ParamDecl("sets", setS.INFO),
        new ParamDecl("src1", REG.INFO),
        new ParamDecl("src2", REG.INFO),
        new ParamDecl("src3", DATA_PROCESSING.INFO)
    };

    public static final ISituation.IInfo[] SITUATIONS =
    {
        _Random.INFO,
        ZeroSituation.INFO
    };

    public InstructionADC() {
        super(NAME, PARAMS, SITUATIONS);
    }

    @Override
    public IInstructionCallBuilderEx createCallBuilder() {
        return new Builder();
    }

    private class Builder extends CallBuilderBase {
        public Builder() {
            super(PARAMS);
        }

        @Override
        public IInstructionCall getCall() throws ConfigurationException {
            final IAddressingMode cond   = getArgument("cond");
            final IAddressingMode sets   = getArgument("sets");
            final IAddressingMode src1   = getArgument("src1");
            final IAddressingMode src2   = getArgument("src2");
            final IAddressingMode src3   = getArgument("src3");

            // Shared.__RESETTER goes into the call alongside the nested ADC operation. The
            // arguments reach the ADC constructor in the order cond, sets, src1, src2, src3, the
            // same order as PARAMS.
            return new InstructionCall(
                    Shared.__RESETTER,
                    new instruction(new ADC(cond, sets, src1, src2, src3))
                    );
        }
    }
}
